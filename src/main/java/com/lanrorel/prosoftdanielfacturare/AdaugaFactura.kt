/*
 * Builds a new invoice from the shared product list storedProduse and the client held in
 * MyApplication, and shows the products in a list with their running total in the sumaPlatita
 * field. onCreate fills the toolbar and client name through populate_, then binds the list and
 * computes the total through refresh and calculeaza. Two buttons open the product catalog and
 * client screens, and onRestart re-reads the client name on return. Validation checks the client,
 * the products and the sum, then asks for confirmation before execSend packs the login, a
 * pipe-joined header and the product JSON into a ticket_group for DoPost. gata_FACTURA clears the
 * shared state and opens the print screen.
 */
package com.lanrorel.prosoftdanielfacturare

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoPost
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.dataDeLucru
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.storedProduse
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.arata_butoane_in_ferestra_catalog
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.msg
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.xmsg_ok
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityAdaugaFacturaBinding
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

class AdaugaFactura : AppCompatActivity() {
    /**
     * Sum of VAL_BAZA plus VAL_TVA over every stored product, rebuilt from 0.0 on each calculeaza
     * call.
     */
    var total: Double = 0.0
    var de_plata: Double = 0.0
    private val TAG = "Adauga Factura+Chitanta"
    /**
     * Text handed to PrintActivity by gata_FACTURA; execSend resets it before each send.
     */
    var mesaj_chitanta = "empty message"

    var binding: ActivityAdaugaFacturaBinding? = null

    lateinit var adapter: MyAdapter
    lateinit var listView: ListView

    override fun onRestart() {
        super.onRestart()
        // Only the toolbar and client name are refreshed here, not the product list or total.
        populate_()
    }

    fun populate_() {
        // txtProdus receives the client's name, and validation later rejects an empty value there.
        binding?.toolbar?.subtitle ="Factura Noua. "+"Azi: ["+dataDeLucru+"]"
        binding?.txtProdus?.setText(MyApplication.curentClient.nume)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdaugaFacturaBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        Log.i("====== ", "====start create factura")

        populate_()
        // Must be assigned before refresh, which sets the adapter on this view.
        listView = binding!!.listView

        refresh()

        binding?.toolbar?.setNavigationOnClickListener {
            startActivity(
                Intent(
                    this,
                    mainMenu::class.java
                )
            )
            finish()
        }

        binding?.btnAdaugaProduse?.setOnClickListener {
            arata_butoane_in_ferestra_catalog = true
            startActivity(Intent(this, ProduseActivity::class.java))
        }

        binding?.cautClient?.setOnClickListener {
            startActivity(Intent(this, ClientiActivity::class.java))
        }

        binding?.btnValidare?.setOnClickListener(View.OnClickListener {
            // Runs first so that sumaPlatita matches the current list before the checks below read
            // it.
            calculeaza()

            if (binding?.txtProdus?.text.toString().length == 0) {
                xmsg_ok(this, "Alege un destinatar!")
                return@OnClickListener
            }

            if (storedProduse.size == 0) {
                xmsg_ok(this, "Adaugati produse!")
                return@OnClickListener
            }

            // The field holds total.toString() from calculeaza, so one line with VAL_BAZA 10.0 and
            // VAL_TVA 2.0 gives "12.0", while an empty list gives "0.0" and stops here.
            if (binding?.sumaPlatita?.text.toString().toDouble() == 0.0) {
                xmsg_ok(this, "Suma totala este ZERO! Nu se accepta!")
                return@OnClickListener
            }

            var builder = AlertDialog.Builder(this)
            builder.setTitle("Validati crearea de factura si chitanta?")
            // Only YES sends the request; NO just reports the abandon.
            builder.setPositiveButton("YES") { dialog, which ->
                execSend()

                dialog.dismiss()
            }
            builder.setNegativeButton("NO") { dialog, which ->
                xmsg_ok(this, "Ati selectat ABANDON VALIDARE!")
                dialog.dismiss()
            }

            var alert = builder.create()
            alert.show()

        })
    }

    override fun onBackPressed() {
        startActivity(Intent(this, mainMenu::class.java))
    }

    override fun onDestroy() {
        Log.i("destroy: ", "curent")
        super.onDestroy()
    }

    fun printeaza(mesaj: String) {
        val i = Intent(this, PrintActivity::class.java)
        MyApplication.lastActivity = "FacturaNoua"
        i.putExtra("mesaj", mesaj + "\n" + Date())
        startActivity(i)
    }

    fun execSend() {
        // Credentials and host are copied from MyApplication.logare1 at the moment of sending.
        val m = LoginModel(-1, MyApplication.logare1.user_name, MyApplication.logare1.user_psw, host = MyApplication.logare1.host, true)

        mesaj_chitanta = "empty message" //reinitializez

        var list_json_string_fact: String
        try {
            list_json_string_fact = Json.encodeToString(storedProduse)
        } catch (ex: Exception) {
            Log.i("error encode json create storeProduse: ", ex.toString())
            msg(this, "eroare la incercare de creare JsonString<produse>!\n[$ex]")
            return
        }

        var tip_chitanta = "yes"
        // An unchecked cuChitanta box sends "no" as the last header field.
        if (binding!!.cuChitanta.isChecked == false) tip_chitanta = "no"

        // Header fields are joined with "|" in this fixed order, and the amount is the field text
        // as currently shown.
        var antet_factura = MyApplication.utilizator + "|" +
                dataDeLucru + "|" +
                MyApplication.curentClient.nume + "|" +
                MyApplication.UNITATE_ + "|" +
                MyApplication.GESTIUNE + "|" +
                MyApplication.CODFACT + "|" +
                binding!!.sumaPlatita.text + "|" +
                MyApplication.NUME_PRENUME_UTILIZATOR + "|" +
                tip_chitanta   // tip chitanta

        Log.v(TAG, list_json_string_fact);
        //cere serverului crearea facturii si a chitantei
        val t = ticket_group()
        val r = MessegeResponse()
        // The product JSON travels in the response object's other_table, alongside a request typed
        // SELECTSQL with "CREAZA-FACTURA".
        r.other_table = list_json_string_fact
        t.login = m
        t.messegeRequest =
            MessegeRequest(tip_operatie.SELECTSQL.toString(), antet_factura, "CREAZA-FACTURA")
        t.messegeResponse = r


        // The current activity is passed as both context arguments to DoPost.
        DoPost(t, this, this).execute()
    }

    fun gata_FACTURA() {
        MyApplication.curentClient.nume = ""
        // The shared list is cleared in place, so the adapter is only notified rather than
        // rebuilt, and calculeaza then writes "0.0".
        storedProduse.clear()
        calculeaza()
        adapter.notifyDataSetChanged()

        printeaza(mesaj_chitanta)
    }

    fun refresh() {
        Log.i("========refresh", storedProduse.size.toString())

        // A new adapter is created over the same shared list on every call.
        adapter = MyAdapter(this, storedProduse)
        listView.adapter = adapter
        adapter.notifyDataSetChanged()

        calculeaza()
    }

    fun calculeaza() {
        total = 0.0
        if (storedProduse != null) {
            for (i in 0..storedProduse.size - 1) {
                // Each line adds its base value and its VAT, so a line with 20.0 and 4.2 adds
                // about 24.2.
                total += storedProduse[i].VAL_BAZA + storedProduse[i].VAL_TVA
            }

            val df = DecimalFormat("#.##")
            df.roundingMode = RoundingMode.CEILING
        }


        // The raw double is written unrounded.
        binding!!.sumaPlatita.setText(total.toString())
    }

    fun goleste_client() {
        // Clears the client's contract fields as well as the name, and empties the cautClient
        // text.
        MyApplication.curentClient.contract_cif = ""
        MyApplication.curentClient.contract_alte_detalii = ""
        MyApplication.curentClient.nume = ""
        binding!!.cautClient.setText("")
    }

    fun goleste_produse() {
        storedProduse.clear()
        // refresh rebuilds the adapter and resets the total after the list is emptied.
        refresh()
    }
}
