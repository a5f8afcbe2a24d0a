/*
 * A reports menu that shows the working date and routes three actions. The back arrow returns to
 * mainMenu and closes this screen, and the reprint button opens printChitanta. The register button
 * sends a request for the invoice register, built only from values held in MyApplication, so login
 * and working date must already be set.
 */
package com.lanrorel.prosoftdanielfacturare

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoPost
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityRapoarteMenuBinding
import java.util.Date

class FinanciarMenu : AppCompatActivity() {
    private lateinit var binding: ActivityRapoarteMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRapoarteMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //afiseaza data de lucru
        binding.lblTotal.text =
            MyApplication.dataDeLucru
        binding.toolbar.setNavigationOnClickListener {
            val intent = Intent(this, mainMenu::class.java)
            startActivity(intent)
            finish()
        }


        binding.btnReprintare.setOnClickListener {
            val intent = Intent(this, printChitanta::class.java)
            startActivity(intent)
        }

        binding.btnRegistru.setOnClickListener {
           print_registru()
        }
    }

    /**
     * Joins user, working date, the literal X, unit, GESTIUNE, CODFACT, a literal 0 and the user's
     * full name with "|", as user|date|X|unit|gest|code|0|name. It then sends that as a SELECTSQL
     * request labelled INCARCA REGISTRU FACTURI, using the saved credentials and host.
     */
    private fun print_registru() {
        /**
         * cere registrul facturilor pentru data de lucru
         * */
        val optiuni =
            MyApplication.utilizator + "|" + MyApplication.dataDeLucru + "|" + "X" + "|" + MyApplication.UNITATE_ + "|" + MyApplication.GESTIUNE + "|" + MyApplication.CODFACT+"|0"+"|" + MyApplication.NUME_PRENUME_UTILIZATOR
        val localLogare = LoginModel(
            -1,
            MyApplication.logare1.user_name,
            MyApplication.logare1.user_psw,
            MyApplication.logare1.host,
            true
        )

        val localMessegeRequest = MessegeRequest(
            tip_operatie.SELECTSQL.toString(),
            optiuni,
            "INCARCA REGISTRU FACTURI"
        )
        val localMessegeResponse = MessegeResponse()

        // The empty response travels with the login and request in one ticket_group handed to
        // DoPost.
        val new_ticket_group = ticket_group()
        new_ticket_group.login = localLogare
        new_ticket_group.messegeRequest = localMessegeRequest
        new_ticket_group.messegeResponse = localMessegeResponse
        DoPost(new_ticket_group, this, this).execute()

    }

    fun printeaza(mesaj: String) {

        val intent = Intent(this, PrintActivity::class.java)
        // Records this screen as the last one in MyApplication before opening PrintActivity.
        MyApplication.lastActivity = "Rapoarte"
        // The current date and time go on a new line under the message, so the printout shows when
        // it was made.
        val data = Date()
        intent.putExtra("mesaj", mesaj + "\n" + data)

        startActivity(intent)
    }


}
