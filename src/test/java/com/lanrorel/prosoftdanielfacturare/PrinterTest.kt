/*
 * Covers the Bluetooth printer path: listing paired devices, saving the chosen printer and
 * restoring it when the login screen starts, and the permission rule below Android 12. It also
 * covers sending a receipt through the printer's RFCOMM socket, showing a failed write in a
 * dialog, and the service the login screen starts. pairPrinter sets up one bonded device named
 * Printer, with Bluetooth permissions granted. The tests then read Global fields, the socket's
 * output or the dialogs to see what the app did.
 */
package com.lanrorel.prosoftdanielfacturare

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.io.IOException
import java.io.PipedOutputStream

class PrinterTest : ServerTestBase() {
    @Test
    fun printerIsListedPickedSavedAndRestoredAtLogin() {
        pairPrinter()
        val screen = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.btnIncarca).performClick()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tabela)
        row<DeviceListAdapter.ViewHolder>(list, 0).itemBinding.btnCheck.performClick()
        screen.findViewById<android.view.View>(R.id.btnAlege).performClick()
        // The choice is saved as the address and the name joined by a pipe. Starting the login
        // screen splits it back into Global.deviceAddress and deviceName.
        assertEquals("00:11:22:33:44:55|Printer", Global.loadDB(screen, screen, "deviceAddress"))
        Global.deviceAddress = ""
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        assertEquals("00:11:22:33:44:55", Global.deviceAddress)
        assertEquals("Printer", Global.deviceName)
    }

    @Test
    fun belowAndroid12ThePrinterListNeedsNoConnectPermission() {
        pairPrinter()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Only location is granted, so listing the paired printer must not depend on the connect
        // or scan permissions.
        app.denyPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
        // SDK_INT is changed after setup, so only the listing click sees the older version.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        screen.findViewById<android.view.View>(R.id.btnIncarca).performClick()
        assertEquals(1, screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tabela).adapter!!.itemCount)
    }

    @Test
    fun printSendsTheTextToThePrinterSocket() {
        pairPrinter()
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The address is empty while the print screen starts and is set just before Print is
        // tapped, when the socket connects.
        Global.deviceAddress = ""
        val intent = Intent(RuntimeEnvironment.getApplication(), PrintActivity::class.java).putExtra("mesaj", "FACTURA FCT 1")
        val print = Robolectric.buildActivity(PrintActivity::class.java, intent).setup().get()
        Global.deviceAddress = "00:11:22:33:44:55"
        print.findViewById<android.view.View>(R.id.btnPrint).performClick()
        waitFor { Global.socket?.isConnected == true }
        // The bytes written to the socket land in the shadow's sink. Reading them as ISO-8859-1
        // keeps each byte one character until the closing Thank you text has arrived.
        val sink = shadowOf(Global.socket).outputStreamSink
        val printed = StringBuilder()
        waitFor {
            if (sink.available() > 0) printed.append(String(sink.readNBytes(sink.available()), Charsets.ISO_8859_1))
            printed.contains("Thank you")
        }
        assertTrue(printed.toString(), printed.contains("FACTURA FCT 1\n"))
        // The output must begin with a newline and then an ESC control byte, ahead of the text.
        assertTrue(printed.startsWith("\n\u001B"))
    }

    @Test
    fun aFailedWriteToThePrinterIsShownInADialog() {
        pairPrinter()
        val printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        // The socket created for this printer gets a stream whose flush throws, and that
        // exception's message must reach the dialog title.
        shadowOf(printer.createRfcommSocketToServiceRecord(Global.MY_UUID)).setOutputStream(object : PipedOutputStream() {
            override fun flush() = throw IOException("printer off")
        })
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), PrintActivity::class.java).putExtra("mesaj", "FACTURA FCT 1")
        val print = Robolectric.buildActivity(PrintActivity::class.java, intent).setup().get()
        Global.deviceAddress = "00:11:22:33:44:55"
        print.findViewById<android.view.View>(R.id.btnPrint).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("EroarePrintare: printer off", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    @Test
    fun loginStartsTheServiceThatLogsItsLifecycle() {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(MyService::class.java.name, started.component!!.className)
        // Creates and destroys the service directly, then checks the two lines it logs under the
        // MyService tag.
        Robolectric.buildService(MyService::class.java, started).create().destroy()
        assertEquals(listOf("MyService-start", "MyService-destroy"), ShadowLog.getLogsForTag("MyService").map { it.msg })
    }
}
