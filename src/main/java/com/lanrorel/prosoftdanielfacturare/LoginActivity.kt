/*
 * Runs the login screen: it restores the saved Bluetooth device and login settings, starts
 * MyService, fills the form from the shared MyApplication.logare1, and sends a LOGIN request
 * through DoPost. onCreate reads the stored "login" JSON only while MyApplication.first_start is
 * false, then sets that flag. As a result, the saved entry and the automatic login apply only to
 * the first creation in the process. The host button copies the form into logare1 before it opens
 * HostActivity, so the values survive when this screen is created again. exec_login checks the
 * form and builds the request.
 */
package com.lanrorel.prosoftdanielfacturare

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.CryptoHelper
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoPost
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyService
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.loadDB
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.msg
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityLoginBinding
import kotlinx.serialization.json.Json

class LoginActivity : AppCompatActivity() {
    var binding: ActivityLoginBinding? = null
    var logare_tosave = logare("", "", "", false)
    override fun onDestroy() {
        super.onDestroy()
        Log.i("destroy: ", "login mainact")
    }
    /**
     * Refreshes the host label when the screen comes back. A blank host shows the placeholder
     * "specificati host", which exec_login treats as having no host.
     */
    override fun onRestart() {
        super.onRestart()
        if (MyApplication.logare1.host.trim().length > 0) {
            binding!!.btnHost.setText(MyApplication.logare1.host)
        } else {
            binding!!.btnHost.setText("specificati host")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding!!.lblvers.setText(MyApplication.versiune)
        Global.deviceAddress = ""
        Global.deviceName = ""
        // valoarea salvata are forma "adresa|nume"
        val a1 = Global.loadDB(this,this,"deviceAddress").toString().split("|").toTypedArray()
        try{Global.deviceAddress = a1[0]}catch (e: Exception){}
        try{Global.deviceName = a1[1]}catch (e: Exception){}
        Global.initializeBluetoothOrRequestPermission(this,this)
        val intent = Intent(applicationContext, MyService::class.java)
        applicationContext.startService(intent)

        // Later creations skip the saved entry and reuse whatever logare1 holds in memory.
        if (!MyApplication.first_start) {
            val login_salvat = loadDB(this,this, "login")
            if (login_salvat != null) {
                try {
                    // If decoding fails, logare1 keeps its current values.
                    MyApplication.logare1 = Json.decodeFromString<logare>(login_salvat)
                } catch (e: Exception) {

                }

            }
        }
        binding!!.txtUsername.setText(MyApplication.logare1.user_name)
        try {
            // user_psw is held in encrypted form. If it cannot be decrypted, the password field is
            // left empty.
            binding!!.txtPassword.setText(CryptoHelper.decrypt(MyApplication.logare1.user_psw))

        } catch (e: Exception) {
            binding!!.txtPassword.setText("")
        }
        if (MyApplication.logare1.host.trim().length > 0) {
            binding!!.btnHost.setText(MyApplication.logare1.host)
        } else {
            binding!!.btnHost.setText("specificati host")
        }
        if (MyApplication.logare1.save_psw == true) {
            binding!!.tineminte.isChecked = true
        } else {
            binding!!.tineminte.isChecked = false
        }
        binding!!.btnHost.setOnClickListener {
            MyApplication.logare1.user_name = binding!!.txtUsername.text.toString()

            // Saves the current form entries into logare1 so that HostActivity and the next
            // creation of this screen see them.
            MyApplication.logare1.user_psw = CryptoHelper.encrypt(binding!!.txtPassword.text.toString())
            MyApplication.logare1.host = binding!!.btnHost.text.toString()
            MyApplication.logare1.save_psw = binding!!.tineminte.isChecked
            val intent = Intent(this, HostActivity::class.java)
            startActivity(intent)
            finish()
        }

        binding!!.btnLogin.setOnClickListener {

            exec_login()
        }

        // Logs in automatically only when "remember" is checked and this is the first start.
        if (binding!!.tineminte.isChecked) {
            if (MyApplication.first_start == false) {
                exec_login()
            }
        }
        MyApplication.first_start = true // dupa prima pornire nu se mai executa login automat, chiar daca checkbox-ul e bifat
    }


    /**
     * Sends a login only when the host is not the placeholder and both username and password are
     * non-empty. Otherwise it shows an error message.
     */
    fun exec_login() {

        var parola_criptata:String = ""
        // If encryption throws, the request carries an empty password.
        try {
            parola_criptata = CryptoHelper.encrypt(binding!!.txtPassword.text.toString())
        } catch ( e:Exception) {

        }

        if (binding!!.btnHost.text.toString() != "specificati host") {
            if (binding!!.txtPassword.text.toString() != "") {
                if (binding!!.txtUsername.text.toString() != "") {
                    MyApplication.utilizator = binding!!.txtUsername.text.toString()
                    MyApplication.logare1.user_name = binding!!.txtUsername.text.toString()
                    MyApplication.logare1.host = binding!!.btnHost.text.toString()
                    // The encrypted password stays in logare1 only when "remember" is checked.
                    // Otherwise the stored password is cleared.
                    if (binding!!.tineminte.isChecked) {
                        MyApplication.logare1.save_psw = true
                        MyApplication.logare1.user_psw = parola_criptata
                    } else {
                        MyApplication.logare1.save_psw = false
                        MyApplication.logare1.user_psw = ""
                    }

                    // Wraps the credentials and host in a LoginModel, tags the request as LOGIN
                    // and passes it to DoPost. The return skips the error message.
                    var ticket_login = ticket_group()
                    ticket_login.login = LoginModel(
                        0,binding!!.txtUsername.text.toString(),parola_criptata,
                        binding!!.btnHost.text.toString(),true)
                   ticket_login.messegeRequest?.tip = tip_operatie.LOGIN.toString()
                    DoPost(ticket_login, this,this).execute()
                    return
                }
            }
        }
        msg(this@LoginActivity,"Date incorecte: username, password sau host!")
    }
}
