/*
 * Main menu screen: on creation it shows the version, the user details and the working date, and
 * fills the shared product catalog and client list when they are empty. Its buttons open a new
 * invoice, the product catalog, the reports or the login screen. A new invoice opens only when the
 * shared working date, kept as a yyyy-MM-dd string, equals today's date. The date picker rewrites
 * that date, and the stored ticket is saved when the activity is destroyed.
 */
package com.lanrorel.prosoftdanielfacturare

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoPost
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.ADRESA_UTILIZATOR
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.CI_UTILIZATOR
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.CNP_UTILIZATOR
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.CODFACT
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.GESTIUNE
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.NUME_PRENUME_UTILIZATOR
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.SERIE_CHITANTA
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.UNITATE_
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.catalogProduse
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.dataDeLucru
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.logare1
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.storedClienti
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.versiune
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.arata_butoane_in_ferestra_catalog
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.incarca_catalog_produse
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.saveStoredTicket
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityMainMenuBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class mainMenu : AppCompatActivity() {

/**
 * Set in onCreate. Because it is lateinit, any use before onCreate throws instead of returning
 * null.
 */
private lateinit var binding:ActivityMainMenuBinding
    override fun onDestroy() {
        Log.i("destroy: ", "menu")
        // Saves the stored ticket before super.onDestroy, while this activity can still serve as
        // the context.
        saveStoredTicket(this,this)
        super.onDestroy()

    }
    /**
     * Returns without calling super, so the back key never closes this menu. The logout button is
     * the way out.
     */
    override fun onBackPressed() {
       return

    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
     binding= ActivityMainMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.lblvers.text= versiune
        // The shared catalog is loaded only when it is empty, so coming back to the menu after it
        // is filled does not reload it. The flag is set to false before the load starts.
        if (catalogProduse.size == 0) {
            arata_butoane_in_ferestra_catalog = false
            incarca_catalog_produse(this, this, false)
        }
        // The client list is requested only when nothing is stored yet.
        if (storedClienti.size == 0)
            load_client_catalog()


        binding.ticketNou.setOnClickListener {
            val dataact =
                SimpleDateFormat("yyyy-MM-dd").format(Date())
            // Compares plain strings, so dataDeLucru must use the same zero-padded yyyy-MM-dd form
            // that clickdatepicker writes. For example, a date written as 3 instead of 03 for the
            // month would never match.
            if (dataDeLucru != dataact) {
                val builder =
                    AlertDialog.Builder(this)
                builder.setTitle("Atentie! ACTUALIZATI DATA DE LUCRU!")
                builder.setPositiveButton(
                    "OK"
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                val alertDialog = builder.create()
                alertDialog.show()
                // Leaves the listener right after showing the warning, so AdaugaFactura is not
                // started while the working date differs from today.
                return@setOnClickListener
            }

            startActivity(
                Intent(
                    this@mainMenu,
                    AdaugaFactura::class.java
                )
            )



        }
        binding.  catalogProd.setOnClickListener {
            arata_butoane_in_ferestra_catalog = false
            startActivity(
                Intent(
                    this@mainMenu,
                    ProduseActivity::class.java
                )
            )
        }
        binding. btnRapoarte.setOnClickListener { startActivity(Intent(this,FinanciarMenu::class.java)) }

        // Starts LoginActivity without finishing this activity.
        binding.  btnLogout.setOnClickListener {
            startActivity(
                Intent(
                    this@mainMenu,
                    LoginActivity::class.java
                )
            )
        }
        // Shows the working date as it is when the screen is created. Later changes come only from
        // the date picker callback.
        binding. dataStart.text = dataDeLucru
        binding. dataStart.setOnClickListener { clickdatepicker(binding. dataStart,binding. dataStart) }

        rescrie_lblUser()
    }
    /**
     * Builds a request that reuses the stored user name, password and host, with -1 as the id. It
     * pairs a SELECTSQL query tagged "LISTA-PARTENERI" with that login and hands both to DoPost.
     */
    fun load_client_catalog() {
        val logare = LoginModel(
            -1,
            logare1.user_name,
            logare1.user_psw,
            logare1.host,
            true
        )
        // Returns the columns nume, contract_cif and contract_alte_detalii, sorted by partner
        // name. The third column packs the fiscal, address and bank fields into one labelled
        // string.
        val mesaj = MessegeRequest(
            tip_operatie.SELECTSQL.toString(),
            "select partener as [nume]" +
                    " ,cf AS [contract_cif]," +
                    "convert(varchar(max),'AtrFiscal: ['+atribut_fiscal+']" +
                    " RegCom: ['+isnull(reg_c,'')+']," +
                    " Adresa: Loc: ['+localitate+']" +
                    " Jud: ['+judet+']" +
                    " sediul: ['+sediul+']," +
                    " Banca/Cont: ['+banca+']/['+cont+']')  as [contract_alte_detalii]" +
                    " from parteneri " +
                    " order by partener",
            "LISTA-PARTENERI"
        )

        val cerere = ticket_group()

        cerere.login = logare

        cerere.messegeRequest = mesaj


        DoPost(cerere, this, this).execute()
    }
    /**
     * Rebuilds the label from the shared user fields. The catalog line count is read at call time,
     * so it reflects only the products loaded so far.
     */
    fun rescrie_lblUser(){
        binding.lblUserCurent.text =
            UNITATE_ + "\n" + (NUME_PRENUME_UTILIZATOR
                    + "\n CNP: " + CNP_UTILIZATOR + "; CI: " + CI_UTILIZATOR + "; " +
                    "\nADRESA: " + ADRESA_UTILIZATOR + "; TELEFON: " + SERIE_CHITANTA + "\n" +
                    "GESTIUNE: " + GESTIUNE + "\n" +
                    "SERIE-FACTURI-GESTIUNE: " + CODFACT + "\n" +
                    "Linii in catalog: " + catalogProduse.size)

    }


    /**
     * Opens a date picker set to today. On confirm, it writes the chosen date both to dataDeLucru
     * and to the sender button's text.
     */
    fun clickdatepicker(v: View, sender: Button) {
        // Calendar instance
        val calendar: Calendar = Calendar.getInstance()
        // on below line we are getting
        // our day, month and year.
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // on below line we are creating a variable for date picker dialog.
        val datePickerDialog = DatePickerDialog(
            // on below line we are passing context.
            this, { view, year, monthOfYear, dayOfMonth ->
                var data_selectata: String

                // monthOfYear starts at 0, so 1 is added. The checks below add a leading zero to a
                // month or day under 10. For example, monthOfYear 2 with day 5 gives "-03-05", and
                // monthOfYear 11 with day 9 gives "-12-09".
                data_selectata =
                    "${year}-${monthOfYear + 1}-${dayOfMonth}"
                if ((monthOfYear + 1) < 10 && dayOfMonth < 10)
                    data_selectata =
                        "${year}-0${(monthOfYear + 1)}-0${dayOfMonth}"
                if ((monthOfYear + 1) < 10 && dayOfMonth >= 10)
                    data_selectata =
                        "$year-0${(monthOfYear + 1)}-${dayOfMonth}"
                if ((monthOfYear + 1) >= 10 && dayOfMonth < 10)
                    data_selectata =
                        "${year}-${monthOfYear + 1}-0${dayOfMonth}"
                dataDeLucru = data_selectata;
                sender.text = data_selectata
            },
            // on below line we are passing year, month
            // and day for the selected date in our date picker.
            year,
            month,
            day
        )
        // Blocks future dates. Any past date picked here also blocks new invoices until today's
        // date is chosen again.
        datePickerDialog.datePicker.maxDate = Date().time
        // at last we are calling show to
        // display our date picker dialog.
        datePickerDialog.show()


    }

}
