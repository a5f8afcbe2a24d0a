/*
 * Lets the user set the server address used for login, stores it in MyApplication.logare1.host and
 * then opens LoginActivity in place of this screen.
 */
package com.lanrorel.prosoftdanielfacturare

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityHostBinding

class HostActivity : AppCompatActivity() {
    var binding: ActivityHostBinding? = null
    override fun onDestroy() {
        super.onDestroy()
        Log.i("destroy: ", "host")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHostBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The placeholder text means no host has been set yet, so a default address and a format
        // hint are filled in. Otherwise the saved host is shown for editing.
        if (MyApplication.logare1.host == "specificati host") {
            binding!!.txtHost.setText("10.0.0.251")
            binding!!.txtHost.setHint("xxxxx.xxx.xx:port")
        } else {
            binding!!.txtHost.setText(MyApplication.logare1.host)
        }
        binding!!.btnAlege.setOnClickListener {
            // Only an empty field is rejected; any other text is saved as typed, with no format
            // check.
            if (binding!!.txtHost.text.toString().length == 0) {
                Toast.makeText(
                    this,
                    "Trebuie sa specificati adresa de conectare!",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                MyApplication.logare1.host = binding!!.txtHost.text.toString()
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        // Cancel returns to login and leaves logare1.host unchanged.
        binding!!.btnCancel.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }

    }

}
