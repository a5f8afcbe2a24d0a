package com.lanrorel.prosoftdanielfacturare

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.CompanyServer

/** Starts the server stand-in on a free local port and resets the app's process-wide state. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTestBase {
    lateinit var server: CompanyServer
    val host get() = "127.0.0.1:${server.port}"

    @Before
    fun startServer() {
        server = CompanyServer(0)
        MyApplication.first_start = false
        MyApplication.logare1 = logare("", "", "", false)
        MyApplication.catalogProduse = ArrayList()
        MyApplication.catalogFiltratProduse = ArrayList()
        MyApplication.storedProduse.clear()
        MyApplication.catalogClienti = ArrayList()
        MyApplication.storedClienti.clear()
        MyApplication.curentClient = clientTable()
        MyApplication.dataModel = ArrayList()
        Global.deviceAddress = ""
        Global.socket = null
        Global.bluetoothAdapter = null
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until the condition holds (DoPost answers on a worker thread). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; last toast: ${ShadowToast.getTextOfLatestToast()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The next screen the activity opens (permission requests passed over). */
    fun nextIntent(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor {
            intent = shadowOf(activity).nextStartedActivity
            intent != null && intent!!.component != null
        }
        return intent!!
    }

    fun nextStarted(activity: Activity): String = nextIntent(activity).component!!.className

    /** Lays the list out and returns the holder of one row, as a tap on the screen would find it. */
    @Suppress("UNCHECKED_CAST")
    fun <VH : RecyclerView.ViewHolder> row(list: RecyclerView, position: Int): VH {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position) as VH
    }

    /** A paired printer that the app may see (Bluetooth permissions granted, adapter on). */
    fun pairPrinter(address: String = "00:11:22:33:44:55") {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val printer = adapter.getRemoteDevice(address)
        shadowOf(printer).setName("Printer")
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setBondedDevices(setOf(printer))
    }

    /** The login screen pointed at the server stand-in, with the form filled in. */
    fun loginScreen(user: String, password: String): LoginActivity {
        MyApplication.logare1.host = host
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding!!.txtUsername.setText(user)
        login.binding!!.txtPassword.setText(password)
        return login
    }

    /** Logs the seeded agent in as the app does from the login screen. */
    fun logIn() {
        val login = loginScreen("agent", "parola1")
        login.binding!!.btnLogin.performClick()
        check(nextStarted(login) == mainMenu::class.java.name)
    }

    /** Taps YES on the dialog on screen. */
    fun answerYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Issues an invoice with a receipt for one line (2 x 12.1 lei, 21 % VAT) from the invoice screen. */
    fun createInvoice(client: String = "Alfa Comert SRL"): AdaugaFactura {
        logIn()
        MyApplication.curentClient = clientTable(client, "RO111111", "")
        MyApplication.storedProduse.add(produsTable("P001", "Apa minerala 2L", "BUC", 21.0, 2.0, 12.1, 20.0, 4.2))
        val invoice = Robolectric.buildActivity(AdaugaFactura::class.java).setup().get()
        invoice.binding!!.btnValidare.performClick()
        answerYes()
        return invoice
    }
}
