/*
 * Stand-in for the company server the app talks to (the real one cannot be had here): an HTTP
 * server on this machine that takes the ticket_group JSON that DoPost POSTs to URL1's path, runs
 * the app's requests on an H2 database (MODE=MSSQLServer) made from schema.sql beside this file,
 * and answers with a ticket_group whose messegeResponse.descriere ends in "ok" on success.
 * Start: see README.md (the port is the system property "port", default 8085).
 */
package stubserver

import com.lanrorel.prosoftdanielfacturare.MessegeResponse
import com.lanrorel.prosoftdanielfacturare.privilegii
import com.lanrorel.prosoftdanielfacturare.produsTable
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.CryptoHelper
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.URL1
import com.lanrorel.prosoftdanielfacturare.ticket_group
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.sql.Connection
import java.sql.DriverManager
import java.sql.ResultSet

/** T-SQL's STR(number): rounded to a whole number, right-aligned in 10 characters. */
fun str(value: Double): String = String.format(java.util.Locale.ROOT, "%10.0f", value)

class CompanyServer(port: Int, schema: File = File("stubs/server/schema.sql")) {
    private val json = Json { ignoreUnknownKeys = true }
    private val db: Connection = DriverManager.getConnection(
        "jdbc:h2:mem:;MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE")
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = http.address.port

    init {
        db.createStatement().use { st ->
            st.execute("CREATE ALIAS STR FOR 'stubserver.CompanyServerKt.str'")
            schema.readText().split(Regex(";\\s*\\n")).filter { it.lines().any { l -> l.isNotBlank() && !l.trim().startsWith("--") } }
                .forEach { st.execute(it) }
        }
        http.createContext(URI(URL1).path) { exchange ->
            val request = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val reply = json.encodeToString(ticket_group.serializer(), answer(request)).toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        http.start()
    }

    fun stop() {
        http.stop(0)
        db.close()
    }

    @Synchronized
    fun answer(request: String): ticket_group {
        val response = MessegeResponse()
        try {
            val t = json.decodeFromString(ticket_group.serializer(), request)
            val req = t.messegeRequest!!
            val text = req.comanda.orEmpty()
            val done: String = when {
                req.tip == "LOGIN" -> login(t.login?.user_name.orEmpty(), t.login?.user_psw.orEmpty(), response)
                req.tip != "SELECTSQL" -> "Cerere necunoscuta: ${req.tip}"
                req.tabela_for_select in listOf("LISTA-PRODUSE", "LISTA-PARTENERI", "LISTA-FACTURI", "CLIENT-CURENT") -> {
                    response.other_table = rows(text)
                    "select: ok"
                }
                req.tabela_for_select == "CREAZA-FACTURA" -> {
                    response.other_table = createInvoice(text.split("|"), t.messegeResponse?.other_table ?: "[]")
                    "factura: ok"
                }
                req.tabela_for_select == "INCARCA REGISTRU FACTURI" -> {
                    response.other_table = register(text.split("|"))
                    "registru: ok"
                }
                req.tabela_for_select == "INCARCA-FACTURA" -> {
                    response.other_table = invoiceText(text.substringAfter("IDX|").trim().toInt())
                    "factura: ok"
                }
                else -> "Cerere necunoscuta: ${req.tabela_for_select}"
            }
            response.rezultat = done.endsWith("ok")
            response.descriere = done
        } catch (e: Exception) {
            response.rezultat = false
            response.descriere = "Eroare server: ${e.message}"
        }
        return ticket_group(messegeResponse = response)
    }

    private fun login(user: String, encrypted: String, response: MessegeResponse): String {
        val password = try { CryptoHelper.decrypt(encrypted) } catch (e: Exception) { null }
        db.prepareStatement("select * from utilizatori where user_name = ? and parola = ?").use { st ->
            st.setString(1, user)
            st.setString(2, password)
            st.executeQuery().use { rs ->
                if (!rs.next()) return "Utilizator sau parola gresita!"
                val rights = privilegii(rs.getBoolean("contabilitate"), rs.getBoolean("gestiune"),
                    rs.getBoolean("facturare"), rs.getString("unitate"), rs.getString("detalii"))
                response.other_table = json.encodeToString(ListSerializer(privilegii.serializer()), listOf(rights))
                return "login ok"
            }
        }
    }

    /** Runs the app's own SQL and returns its rows as a JSON array of objects keyed by column label. */
    private fun rows(sql: String): String = db.createStatement().use { st ->
        st.executeQuery(sql).use { rs ->
            val meta = rs.metaData
            val list = ArrayList<JsonObject>()
            while (rs.next()) {
                list.add(JsonObject((1..meta.columnCount).associate { c ->
                    meta.getColumnLabel(c) to when (val v = rs.getObject(c)) {
                        null -> JsonNull
                        is Number -> JsonPrimitive(v)
                        is Boolean -> JsonPrimitive(v)
                        else -> JsonPrimitive(v.toString())
                    }
                }))
            }
            JsonArray(list).toString()
        }
    }

    /** Header user|date|client|unit|stock|invoiceCode|paid|fullName|yes/no; lines in produsTable JSON. */
    private fun createInvoice(h: List<String>, products: String): String {
        val lines = json.decodeFromString(ListSerializer(produsTable.serializer()), products)
        require(lines.isNotEmpty()) { "Factura fara produse" }
        val (series, receiptSeries) = db.prepareStatement("select detalii from utilizatori where user_name = ?").use { st ->
            st.setString(1, h[0])
            st.executeQuery().use { rs ->
                require(rs.next()) { "Utilizator necunoscut: ${h[0]}" }
                val d = rs.getString(1).split(";")
                d[5] to d[6]
            }
        }
        val number = next("numar", "serie", series)
        val receipt = if (h[8] == "yes") next("nr_chitanta", "serie_chitanta", receiptSeries) else null
        val cf = db.prepareStatement("select cf from parteneri where partener = ?").use { st ->
            st.setString(1, h[2])
            st.executeQuery().use { rs -> if (rs.next()) rs.getString(1) else "" }
        }
        db.autoCommit = false
        try {
            val id = db.prepareStatement("insert into g_documente (serie, numar, nr_doc, serie_chitanta, nr_chitanta, tert, cf," +
                    " UNITATE, gestiune, DATA_doc, operator, nume_operator, achitat) values (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                arrayOf("i")).use { st ->
                listOf(series, number, "$series $number", receiptSeries.takeIf { receipt != null }, receipt, h[2], cf,
                    h[3], h[4], h[1], h[0], h[7], h[6].toDouble()).forEachIndexed { k, v -> st.setObject(k + 1, v) }
                st.executeUpdate()
                st.generatedKeys.use { it.next(); it.getInt(1) }
            }
            db.prepareStatement("update g_documente set document_id = i where i = ?").use { it.setInt(1, id); it.executeUpdate() }
            db.prepareStatement("insert into g_documente_detalii values (?,?,?,?,?,?,?,?,?)").use { st ->
                for (p in lines) {
                    listOf(id, p.COD_MAT, p.DEN_MAT, p.UM, p.CANTITATE, p.PRET, p.TVA_PR, p.VAL_BAZA, p.VAL_TVA)
                        .forEachIndexed { k, v -> st.setObject(k + 1, v) }
                    st.executeUpdate()
                }
            }
            db.commit()
            return invoiceText(id)
        } catch (e: Exception) {
            db.rollback()
            throw e
        } finally {
            db.autoCommit = true
        }
    }

    private fun next(column: String, seriesColumn: String, series: String): Int =
        db.prepareStatement("select coalesce(max($column), 0) + 1 from g_documente where $seriesColumn = ?").use { st ->
            st.setString(1, series)
            st.executeQuery().use { rs -> rs.next(); rs.getInt(1) }
        }

    /** The invoice as it is printed: header, client, one block per line, totals and the receipt part. */
    private fun invoiceText(i: Int): String {
        val sb = StringBuilder()
        var total = 0.0
        db.prepareStatement("select * from g_documente where i = ?").use { st ->
            st.setInt(1, i)
            st.executeQuery().use { doc ->
                require(doc.next()) { "Factura IDX $i nu exista" }
                sb.append("${doc.getString("UNITATE")}\nFACTURA ${doc.getString("nr_doc")}\nData: ${doc.getString("DATA_doc")}\n")
                sb.append("Client: ${doc.getString("tert")} CIF: ${doc.getString("cf")}\n--------------------------------\n")
                db.prepareStatement("select * from g_documente_detalii where document_id = ?").use { d ->
                    d.setInt(1, doc.getInt("document_id"))
                    d.executeQuery().use { rs ->
                        while (rs.next()) {
                            val value = rs.getDouble("valv_ftva") + rs.getDouble("valv_tva")
                            total += value
                            sb.append("${rs.getString("DEN_MAT")}\n ${rs.getDouble("cantitate")} ${rs.getString("UM")} x " +
                                    "${money(rs.getDouble("pret"))} TVA ${rs.getDouble("TVA_PR")}% = ${money(value)}\n")
                        }
                    }
                }
                sb.append("--------------------------------\nTOTAL: ${money(total)} lei\nAchitat: ${money(doc.getDouble("achitat"))} lei\n")
                if (doc.getString("serie_chitanta") != null) {
                    sb.append("\nCHITANTA ${doc.getString("serie_chitanta")} ${doc.getInt("nr_chitanta")}\n" +
                            "Am primit de la ${doc.getString("tert")} suma de ${money(doc.getDouble("achitat"))} lei\n" +
                            "reprezentand c/v factura ${doc.getString("nr_doc")}\nCasier: ${doc.getString("nume_operator")}\n")
                }
            }
        }
        return sb.toString()
    }

    /** Header user|date|X|unit|stock|code|0|name: that day's invoices of the user, with the total. */
    private fun register(h: List<String>): String {
        val sb = StringBuilder("REGISTRU FACTURI ${h[1]}\n${h[3]} / ${h[4]}\nOperator: ${h[7]}\n--------------------------------\n")
        var total = 0.0
        db.prepareStatement("select nr_doc, tert, sum(valv_ftva + valv_tva) from g_documente d join g_documente_detalii l" +
                " on d.document_id = l.document_id where operator = ? and DATA_doc = ? and UNITATE = ? and gestiune = ?" +
                " group by d.i, nr_doc, tert order by d.i").use { st ->
            listOf(h[0], h[1], h[3], h[4]).forEachIndexed { k, v -> st.setString(k + 1, v) }
            st.executeQuery().use { rs ->
                while (rs.next()) {
                    total += rs.getDouble(3)
                    sb.append("${rs.getString(1)} ${rs.getString(2)} ${money(rs.getDouble(3))}\n")
                }
            }
        }
        return sb.append("--------------------------------\nTOTAL: ${money(total)} lei\n").toString()
    }

    private fun money(v: Double) = String.format(java.util.Locale.ROOT, "%.2f", v)
}

fun main() {
    val server = CompanyServer(System.getProperty("port", "8085").toInt())
    println("Company server stand-in on 127.0.0.1:${server.port}${URI(URL1).path}")
}
