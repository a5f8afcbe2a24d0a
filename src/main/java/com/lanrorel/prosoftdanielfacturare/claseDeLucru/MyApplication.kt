/*
 * Holds process-wide state in the companion object so every screen reads and writes the same
 * values: Bluetooth socket, working date, user identity and document series, product and client
 * catalogs with their filtered and stored copies, tickets, and the current selections. Nothing
 * here is saved, so all of it resets when the process restarts. Screens are expected to fill the
 * catalogs and user fields before others read them.
 */
package com.lanrorel.prosoftdanielfacturare.claseDeLucru

import android.app.Application
import android.bluetooth.BluetoothSocket
import com.lanrorel.prosoftdanielfacturare.DataModel
import com.lanrorel.prosoftdanielfacturare.clientTable
import com.lanrorel.prosoftdanielfacturare.logare
import com.lanrorel.prosoftdanielfacturare.privilegii
import com.lanrorel.prosoftdanielfacturare.produsTable
import com.lanrorel.prosoftdanielfacturare.ticket
import com.lanrorel.prosoftdanielfacturare.ticket_group
import java.text.SimpleDateFormat
import java.util.Date

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }

    companion object{
        var btsocket: BluetoothSocket? = null
        val mbtSocket: BluetoothSocket? = null
        var lastActivity=""
        var versiune="v.26.11.2023"
        /**
         * Computed once, when the companion is first used, as for example 2023-11-26; it does not
         * change at midnight unless reassigned.
         */
        var dataDeLucru=SimpleDateFormat("yyyy-MM-dd").format(Date())
        var DINAMIC_ID="";
        var utilizator=""
        var SERIE_CHITANTA=""
        var SERIE_FACTURA=""
        var NUME_PRENUME_UTILIZATOR=""
        var CNP_UTILIZATOR=""
        var CI_UTILIZATOR=""
        var ADRESA_UTILIZATOR=""
        var TELEFON_UTILIZATOR=""
        var UNITATE_=""
        var GESTIUNE=""
        var CODFACT=""
        var dataModel: ArrayList<DataModel>? = ArrayList<DataModel>()
        var catalogProduse = ArrayList<produsTable>()
        var catalogFiltratProduse = ArrayList<produsTable>()
        var storedProduse = ArrayList<produsTable>()
        /**
         * Empty and zero placeholder so the current product is never null before a real one is
         * chosen.
         */
        var curentProduse=produsTable("", "", "", 0.0, 0.0, 0.0, 0.0, 0.0, 0, "", true)
        var listaBluetooth=ArrayList<produsTable>()
        var curentClient = clientTable()
        var onlineTickets = ArrayList<ticket>()
        var storedTicket=ArrayList<ticket_group>()
        var storedClienti=ArrayList<clientTable>()
        var catalogClienti = ArrayList<clientTable>()
        var logare1= logare("", "", "", false)
        var first_start=false
        /**
         * Index -1 means nothing is selected.
         */
        var curentPozaIndex=-1
        var curentTicketIndex=-1
        var curentCautaTicket=ticket_group()
        var curentCautaTicketIndex=-1
        var isnewTicket=true
        var priv_primite= privilegii(false, false, false)
    }

}
