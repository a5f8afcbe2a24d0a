/*
 * Top-level helpers shared by the app's activities, built around the ticket list in
 * MyApplication.storedTicket and its index curentTicketIndex. loadStoredTicket replaces that list
 * from an app-private file, saveStoredTicket writes it back, and delete_curent removes the
 * selected entry. After load and delete, checkNewMissing appends a "NewTicket" placeholder
 * whenever none is present. Other helpers keep strings in SharedPreferences, send the
 * favourite-product query through DoPost, and show toasts or dialogs.
 */
package com.lanrorel.prosoftdanielfacturare.claseDeLucru

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast

import com.lanrorel.prosoftdanielfacturare.LoginModel
import com.lanrorel.prosoftdanielfacturare.MessegeRequest
import com.lanrorel.prosoftdanielfacturare.ticket
import com.lanrorel.prosoftdanielfacturare.ticket_group
import com.lanrorel.prosoftdanielfacturare.tip_operatie
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.curentTicketIndex
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.storedTicket

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.ArrayList

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

var URL1="https://api.tickets.example/api/tickets"
/**
 * Name of the SharedPreferences file used by saveDB and loadDB.
 */
val bundle_id="com.example.serviceticket"
/**
 * App-private file written by saveStoredTicket and read by loadStoredTicket.
 */
val fileDB="tickets.ser"

/**
 * Default servicii_executate text for the placeholder ticket: five headings, each followed by a
 * blank line, using the platform line separator.
 */
val descriere_ticket_default="DEFECTIUNE CONSTATATA:"+System.lineSeparator()+System.lineSeparator()+
        "SERVICII EXECUTATE:"+System.lineSeparator()+System.lineSeparator()+
        "PIESE SCHIMBATE:"+System.lineSeparator()+System.lineSeparator()+
        "PERSONAL FOLOSIT:"+System.lineSeparator()+System.lineSeparator()+
        "UTILAJE/SCULE:"+System.lineSeparator()+System.lineSeparator()+
        "TOTAL ORE:"+System.lineSeparator()
var arata_butoane_in_ferestra_catalog=false

/** URL1's path on the server the user set in HostActivity (address:port), over plain HTTP. */
@JvmName("urlOfHost") fun getURL1(): String = "http://" + MyApplication.logare1.host + java.net.URI(URL1).path

/**
 * The message is the dialog title, and the single OK button only dismisses it. The context must be
 * able to host a window, such as an Activity.
 */
fun xmsg_ok(context: Context, mesaj:String) {
    var alertDialogBuilder = AlertDialog.Builder(context)
    alertDialogBuilder.setTitle(mesaj)
    alertDialogBuilder.setNegativeButton(
        "OK"
    ) { dialog, which ->
        dialog.dismiss()
    }
    var alertDialog = alertDialogBuilder.create()
    alertDialog.show()

}


/**
 * Asks the server for favourite products (FAVORIT=1) of type MARFA or PRODUS FINIT in the current
 * UNITATE_ and GESTIUNE, with prices rounded to 4 decimals. The reply is handled by DoPost under
 * the label "LISTA-PRODUSE".
 */
fun incarca_catalog_produse(cont: Context,activ:Activity, verbose:Boolean){
    if(verbose) msg(cont,"Initiem Refresh Catalog Produse din Baza de Date!")
    val select_produse="select COD_MAT, DEN_MAT, UM, TVA_PR, round(pret_vanzare,4) as PRET, POZA " +
            " from g_produse " +
            " where unitate='${MyApplication.UNITATE_}' and gestiune='"+MyApplication.GESTIUNE+"' " +
            "and (cod='MARFA' or cod='PRODUS FINIT') " +
            "AND FAVORIT=${1} order by den_mat"

    Log.i("result-get-decoded",select_produse)

    Log.i("result-get-decoded", "CXTXT: " + cont)
    Log.i("result-get-decoded", "ACTIV: " + activ)


    // Credentials and host are copied from MyApplication.logare1 at call time.
    val login: LoginModel = LoginModel(
        -1,
        user_name = MyApplication.logare1.user_name,
        user_psw = MyApplication.logare1.user_psw,
        host = MyApplication.logare1.host,
        true
    )

    val messegeRequest = MessegeRequest(
        tip_operatie.SELECTSQL.toString(),
        select_produse,"LISTA-PRODUSE"
    )

    val tik2 = ticket_group()
    tik2.login = login
    tik2.messegeRequest = messegeRequest

    DoPost(tik2,cont,activ).execute()
}

/**
 * curentTicketIndex must be a valid index, otherwise indexing throws before anything is removed.
 * If the removed entry was the placeholder, checkNewMissing adds a fresh one.
 */
fun delete_curent(){
    val currentTicket:ticket? = storedTicket[curentTicketIndex].ticket
    Log.i("destroy","delete curent "+ currentTicket?.titlu)
    // Removes by element rather than by position.
    storedTicket.remove(storedTicket[curentTicketIndex])
    checkNewMissing()

}


// The ticket list is stored as a JSON string written through an object stream
fun saveStoredTicket(cont: Context,a: Activity){
    val ctx2 = cont.applicationContext
    Log.i("destroy","save by "+a.title)
    try {
        // MODE_PRIVATE replaces the file on each save, so it only ever holds the latest list.
        val fileOut = ctx2.openFileOutput(fileDB, MODE_PRIVATE)
        try {
            val out = ObjectOutputStream(fileOut)

            // The whole list becomes one JSON string, written as a single object. loadStoredTicket
            // must read it back with readObject and cast it to String.
            out.writeObject(Json.encodeToString(serializer =
            ListSerializer(ticket_group.serializer()), storedTicket))

            out.close()
        } finally {
            // Closes the file even if building or writing the object stream throws.
            fileOut.close()
        }

        Log.i("savedb-ok", "Serialized  in tickete.ser ")
    }
    catch (err:IOException){
        // The tickets in memory are kept, so a later save can still write them.
        Log.i("savedb-er","Error: $err")
    }
}

fun loadStoredTicket(cont: Context,act: Activity){

    // Reset first, so that any failed load still leaves an empty list for checkNewMissing.
    storedTicket=ArrayList()

    val ctx2 = cont.applicationContext
    try {
        var fileIn = ctx2.openFileInput(fileDB)
        try {
            var input = ObjectInputStream(fileIn)
            var lista_object = input.readObject() as String
            input.close()
            fileIn.close()
            storedTicket = Json.decodeFromString(deserializer = ListSerializer(ticket_group.serializer()), string = lista_object) as ArrayList<ticket_group>
            Log.i("loaddb-ok","DESerialized ok  ")

            checkNewMissing()

        }catch (e: ClassNotFoundException){
            Log.i("loaddb-er1","Error: $e")
            storedTicket= ArrayList()
            checkNewMissing()
        } finally {
            fileIn.close()
        }

    }
    catch (err:IOException){
        Log.i("loaddb-er-i","Error: $err")
        storedTicket= ArrayList()
        checkNewMissing()
    }

}

// Makes sure the list always holds an empty "NewTicket" entry
fun checkNewMissing(){
    var foundNew=false
    // With an empty list the range 0..-1 has no elements, so the placeholder is added.
    for (i in 0..(storedTicket.size-1)){
        var tik:ticket? = storedTicket[i].ticket
        if (tik?.titlu=="NewTicket") foundNew=true
    }

    if (!foundNew){
        var  new_ticket= ticket_group()
        // Safe calls: these fields are set only if ticket_group() creates a non-null ticket.
        new_ticket.ticket?.titlu="NewTicket"
        new_ticket.ticket?.client_nume=""
        new_ticket.ticket?.client_email=""
        new_ticket.ticket?.client_tel=""
        new_ticket.ticket?.stare="DESCHIS"
        new_ticket.ticket?.servicii_executate= descriere_ticket_default
        storedTicket.add(new_ticket)

    }
    Log.i("back:load: ",""+ storedTicket.size)
}

fun saveDB(cont: Context,act: Activity, json:String, numeReferinta:String){
    val ctx2 = cont.applicationContext
    val preferences:SharedPreferences=ctx2.getSharedPreferences(bundle_id,MODE_PRIVATE)
    val editor=preferences.edit()
    editor.putString(numeReferinta,json)
    // commit() writes synchronously and returns a success flag that is not checked here.
    editor.commit()
}
fun loadDB(cont: Context,act: Activity, numeReferinta:String):String? {
    val ctx1 = cont.applicationContext
    val preferences: SharedPreferences = ctx1.getSharedPreferences(bundle_id, MODE_PRIVATE)
    // Returns "" when the key is absent.
    return preferences.getString(numeReferinta, "")
}

fun msg(c: Context, msg:String){
    Toast.makeText(c,msg,Toast.LENGTH_SHORT).show()

}

/**
 * Uses preferences scoped to the given activity, a separate store from bundle_id. Values are
 * readable only through loadDBold with the same activity class.
 */
fun saveDBold(cont: Context,act: Activity, json:String, numeReferinta:String){
    //varianta 2
    val preferences=act.getPreferences(Context.MODE_PRIVATE)
    val editor=preferences.edit()
    editor.putString(numeReferinta,json)
    editor.commit()
}
fun loadDBold(cont: Context,act: Activity, numeReferinta:String):String? {
    //varianta 2
    val preferences=act.getPreferences(Context.MODE_PRIVATE)
    return preferences.getString(numeReferinta,"")
}

 /**
  * Stores the JSON-encoded list under the key "tickete" through saveDB, and logs any exception
  * instead of throwing.
  */
 fun save_shared_notused(c: Context, a: Activity){

    try {
        var save_tikets=Json.encodeToString(serializer = ListSerializer(ticket_group.serializer()), storedTicket)

        saveDB(c,a,save_tikets,"tickete")
        Log.i("back:save: ",""+ storedTicket.size)

    } catch (e:Exception ){
        Log.i("back:error: ",e.toString())
    }


}

 fun loadDb_notused(cont: Context,act: Activity){

    storedTicket =ArrayList()
    try {

        // An absent key yields "", which fails to decode. The exception is caught and the list
        // stays empty.
        var tik2:String = loadDB(cont,act,"tickete").toString()
        var save= Json.decodeFromString(deserializer = ListSerializer(ticket_group.serializer()), string = tik2) as ArrayList<ticket_group>

        if (save != null) {
            storedTicket = save
        }
    } catch (  e:Exception){
        Log.i("back:LoadexER: ", e.toString())
    }
    // Runs on success and failure alike, so the placeholder is present either way.
    checkNewMissing()
}
