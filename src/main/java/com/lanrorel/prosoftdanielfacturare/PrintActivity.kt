/*
 * Shows the text passed in the "mesaj" intent extra in a scrollable field, lets the user pick a
 * device through DeviceListActivity, and sends the field's text to Global.conect_and_print.
 * onCreate checks Global.bluetoothAdapter first. When it is null, onCreate shows a dialog and
 * leaves the screen without wiring any buttons. onResume calls init_ each time the screen comes to
 * the foreground, including after returning from DeviceListActivity, so the print button label
 * shows the current Global.deviceName. scrie_text and scrie_status write to the status views and
 * ignore any failure.
 */
package com.lanrorel.prosoftdanielfacturare

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

import com.lanrorel.prosoftdanielfacturare.databinding.ActivityPrintBinding

class PrintActivity : AppCompatActivity() {
    private var binding: ActivityPrintBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrintBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.let{
            it.mesajPrint.movementMethod= ScrollingMovementMethod()
            // Returning here skips loading the message and setting every click listener below.
            if(Global.bluetoothAdapter==null) {
                Global.mesajDialog("Nu aveti BT pe telefon! Nu se poate printa!",this, this)
                onBackPressed()
                return
            }  else{
                it.currentPrinterTXT.setText("OK: BT functioneaza")

            }
            // A missing extra becomes the literal text "null", because toString on a null String?
            // yields that word.
            val mesajDeImprimat = intent.getStringExtra("mesaj").toString()
            it.mesajPrint.setText(mesajDeImprimat)
            it.toolbar.setNavigationOnClickListener{
                onBackPressed()
                finish()
            }

            it.btnConectare.setOnClickListener{
                Log.i("PrinterActivity", "start Intent(this, DeviceListActivity::class.java)")
                startActivity(Intent(this@PrintActivity, DeviceListActivity::class.java))
                Log.i("PrinterActivity", "end Intent(this, DeviceListActivity::class.java)")
            }
            it.btnPrint.setOnClickListener{
                // Reads mesajPrint at click time rather than the original extra, so what is
                // printed is whatever the field holds then.
                Global.conect_and_print(this@PrintActivity,this@PrintActivity,binding!!.mesajPrint.text.toString())

            }


        }


    }
    fun init_(){
        binding!!.btnPrint.text="Print\n"+Global.deviceName
        // Called with an empty string on every resume, after the button label has been refreshed.
        Global.conect_and_print(this@PrintActivity,this@PrintActivity,"")
    }
    override fun onResume() {
        super.onResume()
        init_()

    }

    fun scrie_text(txt:String){
        try{
            binding!!.currentPrinterTXT.setText(txt)
        }catch (ex:Exception){}

    }
    fun scrie_text2(txt:String){
    }

    fun append_text2(txt:String){
    }
    fun scrie_status(txt:String){

        // Any exception, including binding still being null, is swallowed, so the status view is
        // simply left unchanged.
        try{
            binding!!.btnSocketStatus.setText(txt)
        }catch (ex:Exception){}
    }
}
