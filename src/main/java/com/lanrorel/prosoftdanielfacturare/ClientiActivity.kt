/*
 * Shows a searchable list of clients held in MyApplication and can send a partner-list SQL query
 * to the server. On creation, and after every edit of the search box, text_changed clears the
 * shared MyApplication.storedClienti and refills it from MyApplication.catalogClienti, then binds
 * a new ClientAdapter to it. The online-search button builds a SELECT over the parteneri table,
 * wraps it with the stored login data in a ticket_group and hands it to DoPost.
 */
package com.lanrorel.prosoftdanielfacturare

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoPost
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityClientiBinding

class ClientiActivity : AppCompatActivity() {
    override fun onDestroy() {
        super.onDestroy()
        Log.i("destroy: ", "clienti search")
    }
    var binding: ActivityClientiBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityClientiBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.tabela?.layoutManager= LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        val adapter = ClientAdapter(MyApplication.storedClienti)
        binding?.tabela?.adapter = adapter
        binding?.toolbar?.title="Search By Name"
        // Runs the filter once with the still-empty search box, so the list starts with the whole
        // catalog.
        text_changed()
        binding?.txtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(text: Editable?) {
                text_changed()
            }
        })
        binding?.onlineSearch?.setOnClickListener {
            // Column aliases nume, contract_cif and contract_alte_detalii name the result fields;
            // the alte_detalii value joins fiscal attribute, trade register, address and bank data
            // into one text.
            val sql="select partener as [nume] "+
                    ",cf AS [contract_cif]"+
                    ",convert(varchar(max),'AtrFiscal: ['+atribut_fiscal+']"+
                    " RegCom: ['+isnull(reg_c,'')+'], Adresa: Loc: ['+localitate+']"+
                    " Jud: ['+judet+'] sediul: ['+sediul+'], Banca/Cont: ['+banca+']/['+cont+']') "+
                    " as [contract_alte_detalii] from parteneri "+
                    " order by partener"
            // Copies user name, password and host from MyApplication.logare1 into a new
            // LoginModel.
            val logare=LoginModel( -1,MyApplication.logare1.user_name,MyApplication.logare1.user_psw,MyApplication.logare1.host,true)
            // Tags the SQL as a SELECTSQL operation with the label "LISTA-PARTENERI".
            val mesaj=MessegeRequest(tip_operatie.SELECTSQL.toString(),sql,"LISTA-PARTENERI")
            val ticket = ticket_group()
            ticket.login=logare
            ticket.messegeRequest=mesaj
            DoPost(ticket,this,this).execute()
        }
        binding?.toolbar?.setNavigationOnClickListener {

            onBackPressed()
        }
    }
    // Filters the client catalog by name (case-insensitive) and refreshes the list
    fun text_changed(){
        val filter=binding?.txtSearch?.text.toString()
        // A blank or spaces-only box shows every client, but a non-blank filter is matched
        // untrimmed, so " ab" only matches names containing a space followed by "ab".
        if (filter.trim().isNotEmpty()) {
            MyApplication.storedClienti.clear()
            for (agent in MyApplication.catalogClienti) {
                // Case-insensitive substring match; the !! throws if a catalog entry has a null
                // nume.
                if (agent.nume!!.lowercase().contains(filter.lowercase())) {
                    MyApplication.storedClienti.add(agent)
                }
            }
        }else{
            MyApplication.storedClienti.clear()
            for (agent in MyApplication.catalogClienti) {
                MyApplication.storedClienti.add(agent)
            }
        }
        Log.i("result-get-refresh",MyApplication.storedClienti.size.toString())
        // A new adapter is bound on every call, over the same storedClienti list the earlier
        // adapter used.
        val adapter = ClientAdapter(MyApplication.storedClienti)
        binding?.tabela?.adapter=adapter
        binding?.tabela?.adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
