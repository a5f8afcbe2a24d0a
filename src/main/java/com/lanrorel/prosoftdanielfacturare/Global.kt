/*
 * Holds process-wide Bluetooth printer state in the Application's companion object, along with the
 * routines that check the adapter and permissions, list paired devices, connect over RFCOMM and
 * send a receipt. Control runs from start_BTmanager into initializeBluetoothOrRequestPermission
 * when BLUETOOTH_CONNECT is missing (which calls start_BTmanager again once its own list of
 * missing permissions is empty) or into cauta_paired, which fills deviceListobjects and picks
 * curDevice by the stored deviceAddress. conect_and_print finds curDevice again, opens socket on a
 * background thread and then calls printEaza, so the companion fields are mutable state read and
 * written from both the caller's thread and that worker thread. Status text reaches the calling
 * screen by casting the context to PrintActivity or DeviceListActivity, with failed casts
 * swallowed, so any caller can use the same routines. saveDB and loadDB separately persist strings
 * by key in one private SharedPreferences file.
 */
package com.lanrorel.prosoftdanielfacturare

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar
import java.util.UUID

/**
 * Application subclass used only as a holder for its companion object; nothing here overrides
 * lifecycle callbacks, so every member is reached statically as Global.x.
 */
class Global : Application() {
    companion object {

        /**
         * Service UUID passed to createRfcommSocketToServiceRecord in conect_and_print; the socket
         * is built for the service record with this UUID on the remote device.
         */
        public val MY_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

        /**
         * Stream to the connected printer. printEaza resets it to null and takes it from the
         * current socket on every call; the connect thread writes its test bytes to whatever
         * stream a previous print left here and skips them while it is null.
         */
        private var outputStream: OutputStream? = null;

        /**
         * Set by start_BTmanager; bluetoothAdapter stays null when the system has no Bluetooth
         * adapter, and every later use goes through ?. so those paths do nothing then.
         */
        public var bluetoothManager: BluetoothManager? = null
        public var bluetoothAdapter: BluetoothAdapter? = null
        /**
         * Single shared RFCOMM socket: conect_and_print closes and clears the previous one before
         * its worker thread assigns a new one, and printEaza reads it from that thread.
         */
        public var socket: BluetoothSocket? = null
        /**
         * Bonded device whose MAC equals deviceAddress; cauta_paired and conect_and_print both
         * reset it to null and then rescan, so it stays null when the saved address is not among
         * the paired devices.
         */
        public var curDevice: BluetoothDevice? = null
        /**
         * Request code for the system enable-Bluetooth dialog; the user's answer reaches the
         * calling activity's onActivityResult tagged with this value.
         */
        const val REQUEST_ENABLE_BT = 8888
        /**
         * Request code handed to requestPermissions; the grant result comes back to the activity's
         * onRequestPermissionsResult under this code.
         */
        const val BLUETOOTH_PERMISSION_REQUEST_CODE = 9999


        /**
         * Name of the private SharedPreferences file used by both saveDB and loadDB, so a key
         * saved by one is found by the other.
         */
        private val bundle_id =  "com.lanrorel.proftdanielticket"
        public var deviceName: String = ""
        /**
         * MAC address of the chosen printer, compared by exact string equality with
         * BluetoothDevice.address; nothing in this file assigns it, so it must be set elsewhere
         * before cauta_paired or conect_and_print can find a device.
         */
        public var deviceAddress: String = ""
        /**
         * Rebuilt from scratch by cauta_paired, one entry per bonded device in the order the
         * adapter's set yields them.
         */
        public var deviceListobjects: ArrayList<deviceListobj> = ArrayList<deviceListobj>()


        fun saveDB(
            cont: Context,
            act: Activity,
            json: String,
            numeReferinta: String
        ) {
            // Goes through the application context, so the same preferences file is reached
            // whichever screen calls.
            val sharedPreferences: SharedPreferences = cont.applicationContext.getSharedPreferences(bundle_id, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString(numeReferinta, json);
            // commit() writes synchronously and blocks until the value is stored, unlike apply();
            // its boolean result is not checked.
            editor.commit()
        }

        fun loadDB(
            cont: Context,
            act: Activity,
            numeReferinta: String
        ): String? {
            val sharedPreferences: SharedPreferences = cont.applicationContext.getSharedPreferences(bundle_id, Context.MODE_PRIVATE)
            // A missing key returns the supplied default instead of null, so callers only get null
            // if a null value was stored.
            return sharedPreferences.getString(numeReferinta, "")
        }

        /**
         * Entry point for Bluetooth setup. With no adapter it only reports; with the adapter off
         * it launches the enable dialog and returns without listing devices, and nothing here runs
         * it again after that dialog; with the adapter on it lists paired devices when
         * BLUETOOTH_CONNECT is granted (or, below Android 12, not needed) and otherwise hands over
         * to the permission request.
         */
        fun start_BTmanager(act: Activity, cont: ContextWrapper) {
            // Initialize the Bluetooth adapter
            bluetoothManager = ContextCompat.getSystemService(act, BluetoothManager::class.java)
            bluetoothAdapter = bluetoothManager?.adapter;
            // Default message for the missing-adapter branch; every other branch overwrites it
            // before reporting.
            var strLog: String = "ERROR: BT not available"

            try {
                // Each report casts cont to PrintActivity inside its own try: when cont is another
                // class the ClassCastException is swallowed and only the log line remains.
                if (bluetoothAdapter == null ) {
                    try {
                        (cont as PrintActivity).scrie_text(strLog)
                    } catch (e: Exception) {}
                    Log.i("PrinterActivity",  strLog)
                } else {
                    strLog = "OK: BT functioneaza"
                    try {
                        (cont as PrintActivity).scrie_text(strLog)
                    } catch (e: Exception) {}
                    Log.i("PrinterActivity",  strLog)
                    // Check if Bluetooth is enabled
                    if (bluetoothAdapter?.isEnabled == false) {
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // Check for BLUETOOTH_CONNECT permission (Android 12+)
                        if (ActivityCompat.checkSelfPermission(
                                cont,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED) {
                            // This branch only adds a report; the enable request below is launched
                            // whether or not the permission is held.
                            strLog = "ERROR: BT CERE PERMISIUNI"
                            try {
                                (cont as PrintActivity).scrie_text(strLog)
                            } catch (e: Exception) {
                            }
                            Log.i("PrinterActivity", strLog)
                        }
                        // Request user to enable Bluetooth
                        act.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
                        strLog = "ERROR: BT CERE PERMISIUNI"
                        try {
                            (cont as PrintActivity).scrie_text(strLog)
                        } catch (e: Exception) {
                        }
                        Log.i("PrinterActivity", strLog)
                    } else {
                        // Bluetooth is enabled; BLUETOOTH_CONNECT is a runtime permission only
                        // from Android 12 (S) on, so below S there is nothing to ask for here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                                cont,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            strLog = "ERROR: BT CERE PERMISIUNI"
                            try {
                                (cont as PrintActivity).scrie_text(strLog)
                            } catch (e: Exception) {
                            }
                            Log.i("PrinterActivity", strLog)
                            // Hands off to the permission flow, which calls start_BTmanager again
                            // only when none of the permissions it checks are missing.
                            initializeBluetoothOrRequestPermission(act, cont)
                        } else {
                            // Permission is granted, list the paired devices
                            cauta_paired(act, cont)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown during setup is logged and shown here instead of
                // propagating to the caller.
                Log.i("PrinterActivity", "EROARE: " + e.message)
                try {
                    (cont as PrintActivity).scrie_text("EROARE: " + e.message)
                } catch (e1: Exception) {
                }
            }
        }

        /**
         * Requests the runtime permissions Bluetooth needs on this API level: fine location below
         * Android 12 (S), BLUETOOTH_CONNECT and BLUETOOTH_SCAN from 12 on. Missing ones are
         * requested asynchronously with BLUETOOTH_PERMISSION_REQUEST_CODE and the method returns;
         * when none are missing it reruns start_BTmanager directly.
         */
        fun initializeBluetoothOrRequestPermission(act: Activity, cont: ContextWrapper) {
            var strLog = ""
            // this is list of parmissions requested to acces Bluetooth
            val missingPermissions: MutableList<String> =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    mutableListOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } else {
                    mutableListOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                    )
                }

            // Keep only the permissions that are not granted
            missingPermissions.removeAll { permission ->
                cont.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            }

            // Example: on Android 12 with CONNECT granted and SCAN denied, filtering leaves
            // [BLUETOOTH_SCAN], so only that permission is requested.
            if(missingPermissions.size > 0) {
                // Request the missing permissions
                strLog = "start denyPermissions " + missingPermissions
                Log.i("PrinterActivity", strLog)
                // requestPermissions returns at once and the user's choice arrives later through
                // the activity, so nothing after this call may assume the grant.
                act.requestPermissions(
                    missingPermissions.toTypedArray(),
                    BLUETOOTH_PERMISSION_REQUEST_CODE // Request code to identify the request
                )

                try {
                    (cont as PrintActivity).scrie_text("start denyPermissions")
                } catch (e: Exception) {
                }
            } else {
                // Keep only the permissions that are not granted
                missingPermissions.removeAll { permission ->
                    cont.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                }

                // All checked permissions are held: report and rerun start_BTmanager, which takes
                // its paired-device branch if BLUETOOTH_CONNECT now checks as granted.
                if (missingPermissions.isEmpty()){
                    // permissions granted
                    strLog = "missingPermissions.isEmpty() deci FULL grant"
                    Log.i("PrinterActivity", strLog)
                    try {
                        (cont as PrintActivity).scrie_text("ok FULL GRANT - start BTmanager()")
                    } catch (e: Exception) {
                    }
                    // start BT manager
                    start_BTmanager(act,  cont)
                }  else {
                    // Request the missing permissions
                    strLog = "start requestPermissions"
                    Log.i("PrinterActivity", strLog)
                    act.requestPermissions(
                        missingPermissions.toTypedArray(),
                        BLUETOOTH_PERMISSION_REQUEST_CODE // Request code to identify the request
                    )

                    try {
                        (cont as PrintActivity).scrie_text("start requestPermissions")
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Shows an alert whose title is the message and whose only button dismisses it; show()
         * returns immediately without waiting for the user.
         */
        fun mesajDialog(mesaj: String, act: Activity, cont: ContextWrapper) {
            // alert Window
            val builder = AlertDialog.Builder(cont)
            builder.setTitle(mesaj)

            // Set up the buttons
            builder.setPositiveButton(
                ("OK")
            ) { dialog, which ->
                // User clicked OK button
                dialog.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }

        /**
         * Rebuilds deviceListobjects and curDevice from the adapter's bonded devices and shows a
         * text listing of them. The lint suppression relies on the caller having checked
         * BLUETOOTH_CONNECT, as start_BTmanager does before calling here.
         */
        @SuppressLint("MissingPermission")
        fun cauta_paired(act: Activity, cont: ContextWrapper) {
            // this function is looking at paired devices.
            var strLOG: String = "Lista dispozitive:"

            // reset the BT device
            curDevice = null
            // Clearing first means a null adapter or null bonded set leaves an empty list and no
            // current device rather than entries from an earlier scan.
            deviceListobjects.clear()

            bluetoothAdapter?.bondedDevices?.let { pairedDevices ->
                for (device in pairedDevices) {
                    var tmpObj: deviceListobj = deviceListobj()
                    tmpObj.deviceName = device.name
                    tmpObj.deviceAddress = device.address
                    deviceListobjects.add(tmpObj) // Add the object to the list

                    val deviceName = device.name
                    val deviceHardwareAddress = device.address // MAC address - aka the adress
                    // Each device adds a Name line, a MAC line and a dashed separator to the
                    // listing.
                    strLOG += "\n" + "Name: " + deviceName + "\nMAC: " + deviceHardwareAddress + "\n--------"

                    // pair device
                    if (deviceHardwareAddress == deviceAddress) {
                        curDevice = device
                    }
                }
            }


            val currentTime = Calendar.getInstance().time
            // curDevice?.address prints as null when the saved address matched no bonded device;
            // the timestamp shows when this scan ran.
            strLOG += "\nCurent= [" + curDevice?.address + "]" +  "\n" + currentTime
            // Each screen update is tried in its own try, so a failed cast for one does not
            // prevent the other.
            try {
                (cont as PrintActivity).scrie_text2(strLOG)
            } catch (e: Exception) { }
            try {
                (cont as DeviceListActivity).refresh()
            } catch (e: Exception) { }
            }

        // BT handelig functions
        fun conect_and_print(act: Activity, cont: ContextWrapper, mesaj: String){
            // Runs on the caller's thread up to Thread.start: it finds the printer again by
            // deviceAddress and clears the old socket, then connects and prints in the background
            // so the blocking connect() does not hold the caller.
            Log.i("PrinterActivity", "conect_and_print... ")
            // find the selected printer among the paired devices
            curDevice = null
            bluetoothAdapter?.bondedDevices?.let { pairedDevices ->
                for (device in pairedDevices) {
                    val deviceHardwareAddress = device.address // MAC address - aka the adress

                    // pair device
                    if (deviceHardwareAddress == deviceAddress) {
                        curDevice = device
                        Log.i("PrinterActivity", "Global.curDevice == " + device.name + "/" + device.address )
                    }
                }
            }
            // Without a bonded match there is nothing to connect to, so it stops before touching
            // the socket or starting the thread.
            if (curDevice == null){
                Log.i("PrinterActivity", "Conect_to > Global.curDevice == null")
                try { (cont as PrintActivity).scrie_status("NO DEVICE \nSELECTED") }  catch (e: Exception) { }
                return
            }


            var strLog = ""
            // Now we have a paired device, lets conect
            // close the BT discovery to speed up the process
            bluetoothAdapter?.cancelDiscovery()

            // strLog collects these steps and is sent to the screen as one block after the socket
            // cleanup.
            strLog = "start conect_to()...\ncancelDiscovery()"

            // close the socket if was started
            if (socket != null){
                try {
                    // Closed whether or not it connected, so a failed attempt leaks no socket.
                    socket!!.close() // Close the socket if it exists
                    Log.i("PrinterActivity", "Socket" + ": Global.socket!!.close() SO EXIST AND IS OK")
                    strLog += "\nSocket: Global.socket!!.close()"
                } catch (e: IOException) {
                    e.printStackTrace() // Print any exceptions that might occur
                    Log.i("PrinterActivity", "Socket" + ": e.message=" + e.message)
                    strLog += "\nSocket: e.message=" + e.message
                }
                // Clearing the field means the worker thread's null check sees only the socket it
                // creates itself.
                socket = null
            }

            try { (cont as PrintActivity).append_text2(strLog) }  catch (e: Exception) { }

            // Create the connection
            if (deviceAddress == "")  {
                try { (cont as PrintActivity).append_text2("\nGlobal.deviceAddress = NU ATI SELECTAT IMPRIMANTA") }  catch (e: Exception) { }
                try { (cont as PrintActivity).scrie_status("NU ATI SELECTAT \nIMPRIMANTA") }  catch (e: Exception) { }
            } else {
                try { (cont as PrintActivity).append_text2("\nGlobal.deviceAddress = [" + deviceAddress +"]") }  catch (e: Exception) { }
            }

            // connect and print on a background thread
            Thread(Runnable {
                // ioe keeps a connect failure so the finally block can report it after the try has
                // ended.
                var ioe: IOException? = null
                try {
                    // createRfcommSocketToServiceRecord only builds the socket; connect() below
                    // does the blocking link-up and throws IOException when it fails.
                    socket = curDevice?.createRfcommSocketToServiceRecord(MY_UUID)
                    if (socket != null){
                        Log.i("PrinterActivity", "start socket.connect().. ")
                        try {  (cont as PrintActivity).append_text2("\nstart socket.connect().. ") }  catch (e: Exception) { }
                        socket!!.connect()
                    }
                } catch (e: IOException) {
                    ioe = e
                    val strLOG = e.message
                    Log.i("PrinterActivity", "Socket: IOException: $strLOG")
                } finally {
                    if (ioe != null) {
                        try {  (cont as PrintActivity).append_text2("\nSocket: IOException: " + ioe?.message) }  catch (e: Exception) { }
                        try { (cont as PrintActivity).scrie_status("DISCONNECTED") } catch (e: Exception) { }
                    }
                    // The outcome is judged from socket.isConnected rather than from ioe, so a
                    // null socket (curDevice null) also ends as DISCONNECTED.
                    Log.i("PrinterActivity", "Socket: Conected? " + socket?.isConnected)
                    try {  (cont as PrintActivity).append_text2("\nSocket: Conected? " + socket?.isConnected) }  catch (e: Exception) { }
                    if (socket == null || !socket!!.isConnected()) {
                        try { (cont as PrintActivity).scrie_status("DISCONNECTED") } catch (e: Exception) { }
                    } else {
                        try { (cont as PrintActivity).scrie_status("CONNECTED") } catch (e: Exception) { }
                        // The test bytes go to the outputStream left by a previous printEaza; on
                        // the first connection it is still null and nothing is written here.
                        try {
                            // send the control characters to test
                            if (outputStream != null) {
                                outputStream!!.write("ESC @.".toByteArray(charset("UTF-8"))) }
                            if (outputStream != null) { outputStream!!.write("......PrSoFT...".toByteArray(
                                charset("UTF-8"))) }


                            socket?.getOutputStream()
                        } catch (ioe2: IOException) {
                            ioe2.printStackTrace()
                            Log.i("PrinterActivity", "Imprimanta s-a deconectat! Poate este oprita. Lansam testarea!" )
                        } finally {
                            // Placed in finally so printing is attempted after the test writes
                            // whether or not they threw; printEaza fetches a fresh stream itself.
                            printEaza(mesaj, act, cont, "2025")
                        }
                    }
                }
            }).start()
        }

        /**
         * Sends mesaj to the printer through socket's output stream in a fixed sequence and
         * flushes it. An empty mesaj writes nothing; failing to get the stream reports
         * DISCONNECTED and returns, and a failed write shows an error dialog and returns.
         */
        fun printEaza(mesaj : String, act: Activity, cont : ContextWrapper, moment: String) {
            Log.i("PrinterActivity",  "Printer urmeaza Outpustream..."  )
            outputStream = null
            Log.i("PrinterActivity",  "Printer testam conecsiunea..."  )
            try {
                // When socket is null, outputStream stays null and the PrinterCommands calls below
                // receive null.
                outputStream = if (socket != null) socket!!.outputStream else null
            }  catch (e1: IOException) {
                    Log.i("PrinterActivity",  "Printer err OutputStream..." + e1.message  )
                    e1.printStackTrace()
                    Log.i("PrinterActivity", "Imprimanta s-a deconectat! Poate este oprita. Lansam testarea!")
                    try { (cont as PrintActivity).scrie_status("DISCONNECTED") }  catch (e: Exception) { }
                    return
                }
            if (mesaj != ""){
                try {
                    try {
                        // Waits 500 ms on the calling thread before the first write; an interrupt
                        // aborts the print with a dialog.
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        act.runOnUiThread { mesajDialog("EroarePrintare: " + e.message, act, cont) }
                        return
                    }

                    // initialization
                    Log.i("PrinterActivity",  "PrinterCommands.printNewLine(outputStream)"  )
                    // Write order: printNewLine, printUnicode, the message via printCustom with
                    // both extra arguments 0, printNewLine, the closing thank-you text,
                    // printUnicode, two printNewLine calls, then flush so buffered bytes go out
                    // before returning.
                    PrinterCommands.printNewLine(outputStream)
                    PrinterCommands.printUnicode(outputStream)

                    // print the message
                    Log.i("PrinterActivity",  "BEFORE PrinterCommands.printCustom(outputStream, mesaj, 0, 0)" )
                    PrinterCommands. printCustom(outputStream, mesaj, 0, 0)
                    Log.i("PrinterActivity",  "AFTER PrinterCommands.printCustom(outputStream, mesaj, 0, 0)" )
                    PrinterCommands.printNewLine(outputStream)

                    PrinterCommands.printText(outputStream, "     >>>>   Thank you  <<<<     ")
                    PrinterCommands.printUnicode(outputStream)

                    PrinterCommands.printNewLine(outputStream)
                    PrinterCommands.printNewLine(outputStream)
                    outputStream?.flush() // clear buffers
                } catch (e: IOException) {
                    Log.i("PrinterActivity",  "Printer printercommands..." +  e.message  )
                    e.printStackTrace()
                    act.runOnUiThread { mesajDialog("EroarePrintare: " + e.message, act, cont) }
                    return
                }
                // Reached only when every write and the flush succeeded.
                Log.i("PrinterActivity",  "Printer End func"  )
            }
        }
    }
}
