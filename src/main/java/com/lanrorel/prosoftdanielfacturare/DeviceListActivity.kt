/*
 * Lists the Bluetooth devices in Global.deviceListobjects and lets the user test or save the
 * printer held in Global. The label shows the current Global.deviceName and Global.deviceAddress.
 * The load button asks Global to start Bluetooth or request permission, and refresh rebinds the
 * list to whatever Global.deviceListobjects holds then. The test and choose buttons both save the
 * address and name joined by "|" under the key "deviceAddress"; test then connects and prints
 * "TEST".
 */
package com.lanrorel.prosoftdanielfacturare

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityDeviceListBinding

class DeviceListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDeviceListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("PrinterActivity","1")
        binding = ActivityDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.i("PrinterActivity","2")
        binding.tabela.layoutManager= LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        Log.i("PrinterActivity","3")
        // The adapter reads the device list as it is at creation; later changes need refresh.
        val adapter = DeviceListAdapter(Global.deviceListobjects)
        Log.i("PrinterActivity","4")
        binding.tabela.adapter = adapter
        Log.i("PrinterActivity","5")
        binding.tabela.adapter?.notifyDataSetChanged()
        Log.i("PrinterActivity","6")

        binding.toolbar.setNavigationOnClickListener {

            onBackPressed()
            finish()
        }
        binding.currentPrinterTXT.text = Global.deviceName+"\n["+Global.deviceAddress+"]"

        binding.btnIncarca.setOnClickListener {
            incarca()
        }
        // Replaces the navigation listener set above, so back navigation only calls onBackPressed.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.btnTest.setOnClickListener {
            // Saving before the test print stores the tested device even if printing fails.
            Global.saveDB(this,this,Global.deviceAddress+"|"+Global.deviceName,"deviceAddress")
            Global.conect_and_print(this,this,"TEST")
        }
        binding.btnAlege.setOnClickListener {
            Global.saveDB(this,this,Global.deviceAddress+"|"+Global.deviceName,"deviceAddress")
            Global.mesajDialog("Salvare efectuata!",this,this)
        }
    }

    /**
     * Overwrites the current-printer label, which onCreate filled with name and address.
     */
    fun scrie_text(msg:String){

        binding.currentPrinterTXT.text = msg

    }

    fun incarca() {
        Log.i("PrinterActivity","Start incarca()")
        Global.initializeBluetoothOrRequestPermission(this,this)


    }

    /**
     * Binds a new adapter to the current Global.deviceListobjects so devices added since onCreate
     * appear.
     */
    fun refresh(){
        Log.i("PrinterActivity","DevObjs: "+Global.deviceListobjects.size)
        val adapter = DeviceListAdapter(Global.deviceListobjects)
        binding.tabela.adapter = adapter
        binding.tabela.adapter?.notifyDataSetChanged()
    }
}
