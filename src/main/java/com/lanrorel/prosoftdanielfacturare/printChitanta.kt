/*
 * Lists the current operator's documents for the working date, unit and stock, filtered by
 * third-party name, and sends the query through DoPost. onCreate first shows
 * MyApplication.storedProduse through ProduseAdapter, then load_data builds a SELECTSQL request
 * with the login from MyApplication.logare1 and hands it to DoPost with this activity. refresh
 * swaps in a PrintChitantaAdapter over MyApplication.dataModel, which must be set before it runs.
 * printeaza opens PrintActivity with mesajFactura and the current date, and back navigation goes
 * to FinanciarMenu.
 */
package com.lanrorel.prosoftdanielfacturare

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoPost
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityPrintChitantaBinding
import java.util.Date

class printChitanta : AppCompatActivity() {
    var binding: ActivityPrintChitantaBinding? = null
    val TAG = "LISTA FACTURI"
    var mesajFactura = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrintChitantaBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding!!.toolbar.title = TAG
        binding?.tabela?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val rvproduse = ProduseAdapter(MyApplication.storedProduse)
        binding?.tabela?.adapter = rvproduse
        // Runs the query once on open; the search button reruns it with the current filter text.
        load_data()
        binding!!.onlineSearch.setOnClickListener() {
            load_data()
        }
        binding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun load_data() {
        // single quotes are doubled so the filter stays inside its SQL literal
        val filtru = binding!!.txtSearch.text.toString().replace("'", "''")
        // Sums the values without and with VAT per document, with isnull turning an empty sum into
        // 0, and groups by number, third party and id. Each row is then formatted as one display
        // line plus its id i, ordered by document number.
        val select = "with a as (SELECT nr_doc,tert,isnull(SUM(valv_ftva+valv_tva),0) AS valoare,G_DOCUMENTE.I AS i FROM g_documente,g_documente_detalii WHERE g_documente.UNITATE='${MyApplication.UNITATE_}' AND g_documente.gestiune='${MyApplication.GESTIUNE}' AND g_documente.DATA_doc='${MyApplication.dataDeLucru}' and g_documente.document_id=g_documente_detalii.document_id and g_documente.operator='${MyApplication.utilizator}' and tert like '%$filtru%' group by NR_doc,tert,g_documente.i)select 'Nr: ['+nr_doc+']->['+tert+']\nValoare = '+str(valoare)+' lei' as tert,i from a order by nr_doc"
        val logare = LoginModel(-1, MyApplication.logare1.user_name, MyApplication.logare1.user_psw, MyApplication.logare1.host, true)
        val req = MessegeRequest(tip_operatie.SELECTSQL.toString(), select, "LISTA-FACTURI")
        val tg = ticket_group()
        tg.login = logare
        tg.messegeRequest = req
        DoPost(tg, this, this).execute()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("destroy: ", "FACTURI search")
    }

    fun refresh() {
        // Throws if dataModel is still null, and builds a new adapter from it on every call.
        val rvDatamodel = PrintChitantaAdapter(MyApplication.dataModel!!)
        binding?.tabela?.adapter = rvDatamodel
        binding?.tabela?.adapter?.notifyDataSetChanged()

    }

    override fun onBackPressed() {
        val intent = Intent(this, FinanciarMenu::class.java)
        startActivity(intent)
        finish()
    }

    fun printeaza(mesaj: String) {
        val intent = Intent(this, PrintActivity::class.java)
        MyApplication.lastActivity="ListaChitante"
        // The text is mesajFactura, then a newline, then Date() in its default toString form.
        intent.putExtra("mesaj", mesajFactura + "\n" + Date())
        startActivity(intent)
    }
}
