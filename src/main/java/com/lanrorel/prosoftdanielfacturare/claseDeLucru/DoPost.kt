/*
 * Sends one ticket_group to a server as a JSON POST on a background thread, then acts on the reply
 * on the UI thread. The action depends on the request's operation type and, for the select
 * operations, on its table name. onPreExecute shows a progress dialog. doInBackground serializes
 * the ticket, writes it and returns the body, the HTTP status text or an error string.
 * onPostExecute closes the dialog and decodes that string as a ticket_group. When the reply's
 * description says the call succeeded, it fills MyApplication fields and calls back into the
 * activity held as the context. AsyncTask runs these three methods in that order, so the dialog
 * field is always set before it is dismissed.
 */
package com.lanrorel.prosoftdanielfacturare.claseDeLucru

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log

import com.lanrorel.prosoftdanielfacturare.AdaugaFactura
import com.lanrorel.prosoftdanielfacturare.ClientiActivity
import com.lanrorel.prosoftdanielfacturare.DataModel
import com.lanrorel.prosoftdanielfacturare.FinanciarMenu
import com.lanrorel.prosoftdanielfacturare.ProduseActivity
import com.lanrorel.prosoftdanielfacturare.R
import com.lanrorel.prosoftdanielfacturare.clientTable
import com.lanrorel.prosoftdanielfacturare.logare
import com.lanrorel.prosoftdanielfacturare.mainMenu
import com.lanrorel.prosoftdanielfacturare.printChitanta
import com.lanrorel.prosoftdanielfacturare.privilegii
import com.lanrorel.prosoftdanielfacturare.produsTable
import com.lanrorel.prosoftdanielfacturare.ticket_group
import com.lanrorel.prosoftdanielfacturare.tip_operatie

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The ticket to send, the context used for the dialog, messages and activity casts, and the
 * activity passed on to saveDB and loadStoredTicket all come in through the constructor. As an
 * AsyncTask, each instance can be executed only once, so every request needs a new DoPost.
 */
class DoPost(val ticket_get: ticket_group, c: Context, curentAct:Activity) : AsyncTask<Any, Void, String>() {

    /**
     * Assigned in onPreExecute and read in onPostExecute, so cancelProgressDialog depends on
     * onPreExecute having run first.
     */
    private lateinit var customProgressDialog: Dialog
    /**
     * In onPostExecute this context is cast to specific activity classes. A cast to the wrong
     * class throws ClassCastException, and the surrounding try decides whether that shows up as a
     * message or is only logged.
     */
    private val cont: Context = c
    private val c_act: Activity = curentAct

    override fun onPreExecute() {
        super.onPreExecute()
        showProgressDialog(cont)
    }

    /**
     * Runs on a worker thread and turns every exception raised inside the try into a plain string.
     * onPostExecute therefore always receives text: a JSON body, an HTTP status phrase such as
     * "Not Found", "Connection Timeout" or "Error : " plus the exception message.
     */
    override fun doInBackground(vararg params: Any?): String {
        val endpoint = URL(getURL1())
        // Nullable and declared outside the try, so the finally block disconnects only when a
        // connection was actually opened.
        var urlConnection: HttpURLConnection? = null
        val response_final: String = try {
            urlConnection = endpoint.openConnection() as HttpURLConnection
            // doOutput must be true before getOutputStream is called, otherwise there is no
            // request body to write to.
            urlConnection.doOutput = true
            urlConnection.doInput = true
            // Redirects are not followed, so a 3xx reply lands in the non-OK branch and only its
            // status phrase is returned.
            urlConnection.instanceFollowRedirects = false
            urlConnection.setRequestMethod("POST")
            urlConnection.setRequestProperty("Content-Type", "application/json")
            urlConnection.setRequestProperty("charset", "utf-8")
            urlConnection.setRequestProperty("Accept", "application/json")
            urlConnection.useCaches = false

            // Uses the default Json configuration, so encoding follows the ticket_group serializer
            // exactly.
            val result_ = Json.encodeToString(ticket_group.serializer(), ticket_get)
            val wr = DataOutputStream(urlConnection.getOutputStream())
            wr.write(result_.toByteArray(Charsets.UTF_8))
            // The stream is flushed and closed before responseCode is read. Reading responseCode
            // sends the request and waits for the reply, so the whole body must be written first.
            wr.flush()
            wr.close()
            Log.i("NetwException", "ok")
            // Only status 200 has its body read. Any other status, 201 included, returns just the
            // status phrase.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                val responseStream: InputStream = urlConnection.inputStream
                val responseStreamReader = BufferedReader(InputStreamReader(responseStream))

                val stringBuilder = StringBuilder()
                var line: String? = null
                try {
                    // also assigns each line before the null test. Every line is appended with a
                    // "\n", so the result ends in a newline, which JSON decoding treats as
                    // whitespace.
                    while (responseStreamReader.readLine().also { line = it } != null) {
                        stringBuilder.append("$line\n")
                    }
                }
                catch (e: IOException) {
                    // A read error is logged and the lines read so far are kept, so a truncated
                    // body can still reach onPostExecute and fail to decode there.
                    e.printStackTrace()
                }
                finally {
                    try {
                        responseStream.close()
                    }
                    catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                stringBuilder.toString()
            } else {
                // For example, status 500 returns "Internal Server Error". That text is not JSON,
                // so decoding it in onPostExecute throws and the outer catch shows it to the user.
                urlConnection.responseMessage
            }
        } catch (ex: SocketTimeoutException) {
            "Connection Timeout"
        } catch (ex: Exception) {
            "Error : " + ex.message
        } finally {
            // Runs on every path, success and error alike, releasing the connection after the
            // string has been built.
            urlConnection?.disconnect()
        }
        return response_final
    }

    /**
     * Runs on the UI thread. The dialog is dismissed before any decoding, so it closes even when
     * the reply is an error string. Branches are tried in order and the first match on operation
     * type and table name wins. A request that matches no branch leaves the reply unused. Decoding
     * failures and anything not caught inside a branch end in the outer catch.
     */
    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        cancelProgressDialog()
        try {
        Log.i("result-get-decoded", "curentDoPost CXTXT: ${cont}")
        Log.i("result-get-decoded1", ticket_get.messegeRequest?.tip.toString())
        Log.i("result-get-decoded2", tip_operatie.LOGIN.toString())
        // Operation types are compared through their toString text, so the request's tip must
        // print exactly like the tip_operatie constant.
        if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.LOGIN.toString()) {
            var t = Json.decodeFromString(ticket_group.serializer(),result)
            Log.i("result-get-decoded", t.messegeResponse?.descriere.toString())
            // The success test is case-sensitive: a description such as "login ok" passes, while
            // "login OK" goes to the else branch and is shown as a message.
            if(t.messegeResponse?.descriere.toString().endsWith("ok")){
                try{
                    // other_table holds a JSON array as text. If it is null, !! throws, the
                    // exception is logged below and priv_primite keeps its earlier value.
                    val s1:String = t.messegeResponse?.other_table!!
                    // Only the first privilege record is used. An empty array throws
                    // IndexOutOfBoundsException, which is caught in the same way.
                    MyApplication.priv_primite = Json.decodeFromString(ListSerializer(privilegii.serializer()),s1)[0]

                }
                catch (ex:Exception){
                    Log.i("privilegii-Err: ", ex.message.toString())
                }
                // These logs and the UNITATE_ copy read priv_primite even when decoding above
                // failed, so they then use whatever value was held before.
                Log.i("privilegii: ", MyApplication.priv_primite.contabilitate.toString())
                Log.i("privilegii: ", MyApplication.priv_primite.gestiune.toString())
                Log.i("privilegii: ", MyApplication.priv_primite.facturare.toString())
                Log.i("privilegii: ", MyApplication.priv_primite.unitate.toString())
                MyApplication.UNITATE_ = MyApplication.priv_primite.unitate

                try {
                    // fields separated by ';': name, CNP, ID card, address, phone, invoice series, receipt series, [stock], [invoice code]
                    val array_detalii_user = MyApplication.priv_primite.utilizator.toString().split(";").toTypedArray()
                    // With fewer than seven fields, an index past the end throws. The fields
                    // assigned up to that point stay set, and the exception text is shown through
                    // msg.
                    MyApplication.NUME_PRENUME_UTILIZATOR  = array_detalii_user[0]
                    MyApplication.CNP_UTILIZATOR  = array_detalii_user[1]
                    MyApplication.CI_UTILIZATOR  = array_detalii_user[2]
                    MyApplication.ADRESA_UTILIZATOR = array_detalii_user[3]
                    MyApplication.TELEFON_UTILIZATOR = array_detalii_user[4]

                    MyApplication.SERIE_FACTURA = array_detalii_user[5]
                    MyApplication.SERIE_CHITANTA = array_detalii_user[6]

                    // For example, "a;b;c;d;e;f;g;h" has eight fields, so GESTIUNE is "h" and
                    // CODFACT is empty. Seven fields leave both empty.
                    if (array_detalii_user.size >= 8) {
                        MyApplication.GESTIUNE = array_detalii_user[7]
                    } else {
                        MyApplication.GESTIUNE = ""
                    }
                    if (array_detalii_user.size >= 9) {
                        MyApplication.CODFACT = array_detalii_user[8]
                    } else {
                        MyApplication.CODFACT = ""
                    }
                }
                catch (ex:Exception){
                    msg(cont,ex.message.toString())
                }

                // The login data held in MyApplication.logare1 is encoded to JSON text before it
                // is handed to saveDB.
                val logare_encoded = Json.encodeToString(logare.serializer(),MyApplication.logare1)
                // saveDB receives that JSON text together with the tag "login".
                saveDB(cont,c_act,logare_encoded,"login")
                // Called after the login has been saved and before navigation, so it runs while
                // the login activity is still the current one.
                loadStoredTicket(cont,c_act)

                // Opens the main menu and finishes the current screen. If the context is not an
                // Activity, the cast throws and the outer catch shows the error.
                val intent = Intent(cont, mainMenu::class.java)
                cont.startActivity(intent)
                (cont as Activity).finish()
            }
            else{
                // A failed reply with a null description shows nothing at all.
                if(t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont,t.messegeResponse?.descriere.toString())
                    }
                    catch (ex:Exception){
                        Log.i("errorMsg", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.SELECTSQL.toString()
            && ticket_get.messegeRequest?.tabela_for_select=="LISTA-PRODUSE") {
            // Handles the product list. other_table carries the list as JSON text.
            var t = Json.decodeFromString(ticket_group.serializer(), result)
            Log.i("result-get-decoded", t.messegeResponse?.descriere.toString())
            Log.i("result-get-decoded", t.messegeResponse?.other_table.toString())
            if (t.messegeResponse?.descriere.toString().endsWith("ok")) {
                // Both lists are reset to empty first, so a decoding failure leaves empty catalogs
                // rather than the old ones.
                MyApplication.catalogProduse = ArrayList<produsTable>()
                MyApplication.catalogFiltratProduse = ArrayList<produsTable>()
                try {
                    var s = t.messegeResponse?.other_table.toString()
                    // The same JSON is decoded twice, giving two independent lists, so changing
                    // the filtered list leaves the full catalog unchanged.
                    MyApplication.catalogProduse = Json.decodeFromString(ListSerializer(produsTable.serializer()), s) as ArrayList<produsTable>
                    var s1 = t.messegeResponse?.other_table.toString()
                    MyApplication.catalogFiltratProduse = Json.decodeFromString(ListSerializer(produsTable.serializer()), s1) as ArrayList<produsTable>
                    // An empty list logs null here and still refreshes the screen.
                    Log.i("result-get-passed after PRET=", MyApplication.catalogProduse.firstOrNull()?.PRET.toString())
                    Log.i("result-get-passed after SIZE=", MyApplication.catalogProduse.size.toString())
                    // The context is tried as mainMenu first. A ClassCastException moves on to
                    // ProduseActivity, and a second mismatch is only logged.
                    try {
                        (cont as mainMenu).rescrie_lblUser()
                        msg(cont, "Finalizat incarcarea din baza de date in zona Meniu!")
                    }
                    catch (ex: Exception) {
                        Log.i("result-get-passed ER LISTA-PRODUSE context-ul nu era de la mainmenu", ex.message.toString())
                        try {
                            (cont as ProduseActivity).refresh()
                            msg(cont, "Finalizat incarcarea din baza de date in zona Catalog!")
                        }
                        catch (ex: Exception) {
                            Log.i("result-get-passed ER LISTA-PRODUSE context-ul nu era de la catalogproduse", ex.message.toString())
                        }
                    }
                }
                catch (ex:Exception) {
                    Log.i("result-get-passed ER LISTA-PRODUSE ", ex.message.toString())
                }
            } else {
                if (t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont, t.messegeResponse?.descriere.toString())
                    } catch (ex: Exception) {
                        Log.i("errorMsg", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.SELECT.toString()
            && ticket_get.messegeRequest?.tabela_for_select=="PARTENERI") {
            // Takes the client list directly from the typed client_table field rather than from
            // JSON text.
            var t = Json.decodeFromString(ticket_group.serializer(), result)
            Log.i("result-get-decoded", t.messegeResponse?.descriere.toString())
            Log.i("result-get-decoded", t.messegeResponse?.client_table?.size.toString())
            if (t.messegeResponse?.descriere.toString().endsWith("ok")) {
                try {
                    MyApplication.storedClienti = ArrayList<clientTable>()
                    // A null client_table makes !! throw, and the exception is swallowed below,
                    // leaving storedClienti as the empty list set on the line above.
                    MyApplication.storedClienti = t.messegeResponse?.client_table!!
                    Log.i("result-get-passed", MyApplication.storedClienti.size.toString())
                    (cont as ClientiActivity).text_changed()
                }
                catch (ex:Exception) {
                    // ignored
                }
            } else {
                if (t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont, t.messegeResponse?.descriere.toString())
                    } catch (ex: Exception) {
                        Log.i("errorMsg", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.SELECTSQL.toString()
            && ticket_get.messegeRequest?.tabela_for_select=="CREAZA-FACTURA") {
            // Handles the result of creating an invoice. The reply text is handed to
            // AdaugaFactura.
            var t = Json.decodeFromString(ticket_group.serializer(), result)
            Log.i("result-get-decodedCREAZA-FACTURA", t.messegeResponse?.descriere.toString())
            Log.i(
                "result-get-decodedCREAZA-FACTURA",
                t.messegeResponse?.other_table.toString()
            )
            if (t.messegeResponse?.descriere.toString().endsWith("ok")) {
                // mesaj_chitanta is set before gata_FACTURA is called. A null other_table arrives
                // as the text "null".
                try {
                    (cont as AdaugaFactura).mesaj_chitanta =
                        t.messegeResponse?.other_table.toString()
                    (cont as AdaugaFactura).gata_FACTURA()
                } catch (ex: Exception) {
                    Log.i("result-get-passed CREAZA-FACTURA er af", ex.message.toString())
                }
            } else {
                if (t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont, t.messegeResponse?.descriere.toString())
                    } catch (ex: Exception) {
                        Log.i("errorMsgCREAZA-FACTURA", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.SELECTSQL.toString()
            && ticket_get.messegeRequest?.tabela_for_select=="INCARCA-FACTURA") {
            var t = Json.decodeFromString(ticket_group.serializer(), result)
            Log.i("result-get-decodedINCARCA-FACTURA", t.messegeResponse?.descriere.toString())
            Log.i("result-get-decodedINCARCA-FACTURA", t.messegeResponse?.other_table.toString())
            if (t.messegeResponse?.descriere.toString().endsWith("ok")) {
                // mesajFactura is stored and the same text is then passed to printeaza. Both
                // require the context to be a printChitanta.
                try {
                    (cont as printChitanta).mesajFactura = t.messegeResponse?.other_table.toString()
                    (cont as printChitanta).printeaza(t.messegeResponse?.other_table.toString())

                } catch (ex: Exception) {
                    Log.i("result-get-passed INCARCA-FACTURA er af", ex.message.toString())
                }
            } else {
                if (t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont, t.messegeResponse?.descriere.toString())
                    } catch (ex: Exception) {
                        Log.i("errorMsgINCARCA-FACTURA", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.SELECTSQL.toString()
            && ticket_get.messegeRequest?.tabela_for_select == "INCARCA REGISTRU FACTURI") {
            var t = Json.decodeFromString(ticket_group.serializer(), result)
            Log.i("result-get-decoded", t.messegeResponse?.descriere.toString())
            Log.i("result-get-decoded", t.messegeResponse?.other_table.toString())
            if (t.messegeResponse?.descriere.toString().endsWith("ok")) {
                // Passes the invoice register text to FinanciarMenu.printeaza. With any other
                // context, the cast fails and the failure is only logged.
                try {
                    (cont as FinanciarMenu).printeaza(t.messegeResponse?.other_table.toString())
                }
                catch (ex: Exception) {
                    Log.i("result-get-passed er af", ex.message.toString())
                }
            } else {
                if (t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont, t.messegeResponse?.descriere.toString())
                    } catch (ex: Exception) {
                        Log.i("errorMsg", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.SELECTSQL.toString()
            && ticket_get.messegeRequest?.tabela_for_select == "LISTA-PARTENERI") {
            var t = Json.decodeFromString(ticket_group.serializer(), result)
            Log.i("result-get-decoded", t.messegeResponse?.descriere.toString())
            Log.i("result-get-decoded", t.messegeResponse?.other_table.toString())
            if (t.messegeResponse?.descriere.toString().endsWith("ok")) {
                try {
                    // The client catalog is reset before decoding, so a failed decode leaves it
                    // empty. ClientiActivity.text_changed then redraws from it.
                    MyApplication.catalogClienti = ArrayList<clientTable>()
                    Log.i("result-get-passed bef", MyApplication.catalogClienti.size.toString())
                    var s_array = t.messegeResponse?.other_table.toString()
                    MyApplication.catalogClienti = Json.decodeFromString(ListSerializer(clientTable.serializer()), s_array) as ArrayList<clientTable>
                    Log.i("result-get-passed after", MyApplication.catalogClienti.size.toString())
                    (cont as ClientiActivity).text_changed()
                }
                catch (ex: Exception) {
                    Log.i("result-get-passed er af", ex.message.toString())
                }
            } else {
                if (t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont, t.messegeResponse?.descriere.toString())
                    } catch (ex: Exception) {
                        Log.i("errorMsg", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.SELECTSQL.toString()
            && ticket_get.messegeRequest?.tabela_for_select == "CLIENT-CURENT") {
            var t = Json.decodeFromString(ticket_group.serializer(), result)
            Log.i("result-get-decoded", t.messegeResponse?.descriere.toString())
            Log.i("result-get-decoded", t.messegeResponse?.other_table.toString())
            if (t.messegeResponse?.descriere.toString().endsWith("ok")) {
                try {
                    // Looks up the client named on a scanned invoice. Exactly one match is
                    // required.
                    MyApplication.storedClienti = ArrayList<clientTable>()
                    Log.i("result-get-passed bef", MyApplication.storedClienti.size.toString())
                    var s_array = t.messegeResponse?.other_table.toString()
                    MyApplication.storedClienti = Json.decodeFromString(ListSerializer(clientTable.serializer()), s_array) as ArrayList<clientTable>
                    Log.i("result-get-passed after", MyApplication.storedClienti.size.toString())
                    // Only a single match copies name, CIF and other contract details into the
                    // existing curentClient object. Zero or two or more matches show a message
                    // instead.
                    if(MyApplication.storedClienti.size == 1) {
                        MyApplication.curentClient.nume = MyApplication.storedClienti[0].nume
                        MyApplication.curentClient.contract_cif = MyApplication.storedClienti[0].contract_cif
                        MyApplication.curentClient.contract_alte_detalii = MyApplication.storedClienti[0].contract_alte_detalii
                    }
                    else{
                        msg(cont, "Nu se poate identifica clientul de pe factura scanata!")
                    }
                }
                catch (ex: Exception) {
                    Log.i("result-get-passed er CLIENT CURE", ex.message.toString())
                    msg(cont, "Eroare interogare server: ${ex.message}")
                }
            } else {
                if (t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont, t.messegeResponse?.descriere.toString())
                    } catch (ex: Exception) {
                        Log.i("errorMsg", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.SELECTSQL.toString()
            && ticket_get.messegeRequest?.tabela_for_select == "LISTA-FACTURI") {
            var t = Json.decodeFromString(ticket_group.serializer(), result)
            Log.i("result-get-decoded", t.messegeResponse?.descriere.toString())
            Log.i("result-get-decoded", t.messegeResponse?.other_table.toString())
            if (t.messegeResponse?.descriere.toString().endsWith("ok")) {
                try {
                    // A decoding failure leaves dataModel empty.
                    MyApplication.dataModel = ArrayList<DataModel>()
                    // ignoreUnknownKeys and isLenient let rows with extra or loosely formatted
                    // fields decode instead of throwing.
                    val json = Json {
                        encodeDefaults = true
                        useAlternativeNames = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                    var s_array = t.messegeResponse?.other_table.toString()
                    MyApplication.dataModel = json.decodeFromString(ListSerializer(DataModel.serializer()), s_array) as ArrayList<DataModel>
                    Log.i("result-get-passed after", MyApplication.dataModel?.size.toString())
                    (cont as printChitanta).refresh()
                }
                catch (ex: Exception) {
                    Log.i("result-get-passed er af LISTA-FACTURI", ex.message.toString())
                    msg(cont, "Eroare interogare server: ${ex.message}")
                }
            } else {
                if (t.messegeResponse?.descriere != null) {
                    try {
                        // Errors from this branch are shown with a ">>>>" prefix.
                        msg(cont, ">>>>${t.messegeResponse?.descriere.toString()}")
                    } catch (ex: Exception) {
                        Log.i("errorMsg", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.SELECT.toString()
            && ticket_get.messegeRequest?.tabela_for_select == "OTHER") {
            // coerceInputValues replaces nulls or unknown enum values in non-nullable fields with
            // defaults. ignoreUnknownKeys is not set here, so an unexpected key throws and ends in
            // the outer catch.
            val json = Json {
                encodeDefaults = true
                useAlternativeNames = true
                coerceInputValues = true
            }
            var t = json.decodeFromString(ticket_group.serializer(), result)
            Log.i("result-get-decoded", t.messegeResponse?.descriere.toString())
            Log.i("result-get-decoded", t.messegeResponse?.ticket_table?.size.toString())
            // Unlike the other branches, this test ignores case and checks the start of the text.
            // For example, "SELECT: OK, 1 rows" passes.
            if ((t.messegeResponse?.descriere.toString()).lowercase().startsWith("select: ok")) {
                try{
                    // Replaces the searched ticket with a fresh ticket_group and keeps only the
                    // first returned ticket. An empty ticket_table throws, which is logged, and no
                    // screen is opened.
                    MyApplication.curentCautaTicket = ticket_group()
                    MyApplication.curentCautaTicket.ticket = t.messegeResponse?.ticket_table!![0]
                    // Uses a safe call, so the pictures are attached only when the new
                    // ticket_group has a non-null documente_atasate.
                    MyApplication.curentCautaTicket.documente_atasate?.poze = t.messegeResponse?.docs_table
                    Log.i("result-get-passedT", MyApplication.curentCautaTicket.ticket?.titlu.toString())
                    Log.i("result-get-passedT", MyApplication.curentCautaTicket.ticket?.datat.toString())
                    Log.i("result-get-passedD", MyApplication.curentCautaTicket.documente_atasate?.poze?.size.toString())
                    // Opens AdaugaFactura without extras. That screen gets the ticket through
                    // MyApplication.curentCautaTicket.
                    val intent = Intent(cont, AdaugaFactura::class.java)
                    cont.startActivity(intent)
                }
                catch (ex: Exception) {
                    Log.i("result-get-passedERR", ex.toString())
                }
            }
            else{
                if(t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont,t.messegeResponse?.descriere.toString())
                    }
                    catch (ex:Exception){
                        Log.i("errorMsg", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.INSERT.toString()){
            val t = Json.decodeFromString(ticket_group.serializer(),result)
            Log.i("result-INSERT-decoded", t.messegeResponse?.descriere.toString())
            if(t.messegeResponse?.descriere.toString().endsWith("ok")){
                try{
                    // Removes the entry at curentCautaTicketIndex. An index out of range throws
                    // and is silently ignored, and the screen then stays open.
                    MyApplication.onlineTickets.removeAt(MyApplication.curentCautaTicketIndex)
                    (cont as AdaugaFactura).onBackPressed()
                    (cont as AdaugaFactura).finish()
                }
                catch(ex: Exception){
                    // ignored
                }
            }
            else{
                if(t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont,t.messegeResponse?.descriere.toString())
                    }
                    catch(ex: Exception){
                        Log.i("result-INSERTerr", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.UPDATE.toString()){
            val t = Json.decodeFromString(ticket_group.serializer(),result)
            Log.i("result-INSERT-decoded", t.messegeResponse?.descriere.toString())
            if(t.messegeResponse?.descriere.toString().endsWith("ok")){
                try{
                    // If delete_curent or the cast to AdaugaFactura throws, the exception is
                    // ignored and the screen stays open.
                    delete_curent()
                    (cont as AdaugaFactura).onBackPressed()
                    (cont as AdaugaFactura).finish()
                }
                catch(ex: Exception){
                    // ignored
                }
            }
            else{
                if(t.messegeResponse?.descriere != null) {
                    try {
                        msg(cont,t.messegeResponse?.descriere.toString())
                    }
                    catch(ex: Exception){
                        Log.i("result-UPDATEerr", ex.toString())
                    }
                }
            }
        }
        else if(ticket_get.messegeRequest?.tip.toString()==tip_operatie.EXECSQL.toString()){
                // On success this branch only writes a log entry. Nothing is stored and no screen
                // is refreshed.
                var t = Json.decodeFromString(ticket_group.serializer(), result)
                Log.i("result-get-decoded", t.messegeResponse?.descriere.toString())
                Log.i("result-get-decoded", t.messegeResponse?.client_table?.size.toString())
                if (t.messegeResponse?.descriere.toString().endsWith("ok")) {
                    Log.i("insertOK", "insert client ok")
                } else {
                    if (t.messegeResponse?.descriere != null) {
                        try {
                            msg(cont, t.messegeResponse?.descriere.toString())
                        } catch (ex: Exception) {
                            Log.i("errorMsg", ex.toString())
                        }
                    }
                }
        }
        } catch (ex: Exception) {
            // Catches decoding failures of non-JSON replies, such as "Connection Timeout" or a
            // status phrase, and shows the exception text through msg.
            msg(cont,ex.message.toString())
            Log.i("result1-err", ex.toString())
        }

    }

    /**
     * The dialog is created on the given context and shows the dialog_custom_progress layout.
     */
    private fun showProgressDialog(c: Context) {
        customProgressDialog = Dialog(c)
        customProgressDialog.setContentView(R.layout.dialog_custom_progress)
        customProgressDialog.show()
    }

    private fun cancelProgressDialog() {
        // Dismisses the dialog created in showProgressDialog. It must not run before
        // showProgressDialog, or the lateinit field is still unassigned.
        customProgressDialog.dismiss()
    }
}
