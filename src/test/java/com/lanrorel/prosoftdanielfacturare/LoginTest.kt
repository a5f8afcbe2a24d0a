/*
 * Checks the login screen against the local CompanyServer. A good login decodes the user's details
 * into MyApplication fields and saves the login for the next start. A wrong password shows the
 * server's message, an empty field is refused before any request, and user details with fewer
 * parts leave the missing fields empty.
 */
package com.lanrorel.prosoftdanielfacturare

import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.loadDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import stubserver.CompanyServer
import java.io.File

class LoginTest : ServerTestBase() {
    @Test
    fun logsInDecodesTheUserOpensTheMainMenuAndLogsInAgainAtTheNextStart() {
        val login = loginScreen("agent", "parola1")
        // Remembering the password saves the login, and the restart below depends on that saved
        // record.
        login.binding!!.tineminte.isChecked = true
        login.binding!!.btnLogin.performClick()
        assertEquals(mainMenu::class.java.name, nextStarted(login))
        assertEquals("SC DANIEL SRL", MyApplication.UNITATE_)
        assertEquals("Popescu Ion", MyApplication.NUME_PRENUME_UTILIZATOR)
        assertEquals("FCT", MyApplication.SERIE_FACTURA)
        assertEquals("MAGAZIN", MyApplication.GESTIUNE)
        assertEquals("FD", MyApplication.CODFACT)
        assertTrue(MyApplication.priv_primite.facturare)
        val saved = loadDB(login, login, "login").toString()
        assertTrue(saved, saved.contains("\"user_name\":\"agent\"") && saved.contains(host))
        MyApplication.first_start = false
        // With logare1 cleared and first_start false, the new login screen can only use the saved
        // record, and it must go straight to the main menu.
        MyApplication.logare1 = logare("", "", "", false)
        val restarted = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(mainMenu::class.java.name, nextStarted(restarted))
    }

    @Test
    fun aWrongPasswordShowsTheServersText() {
        val login = loginScreen("agent", "gresit")
        login.binding!!.btnLogin.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Utilizator sau parola gresita!", ShadowToast.getTextOfLatestToast())
        assertTrue(!login.isFinishing)
    }

    @Test
    fun anEmptyFieldIsRejectedBeforeAnyRequest() {
        val login = loginScreen("agent", "")
        login.binding!!.btnLogin.performClick()
        assertEquals("Date incorecte: username, password sau host!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun userDetailsWithoutStockOrInvoiceCodeLeaveThemEmpty() {
        // Each pair holds the user details written into the schema and the GESTIUNE expected. With
        // the stock part the value is MAGAZIN, and without it the value is empty. CODFACT is empty
        // in both cases because the FD part is gone.
        for ((details, stock) in listOf(";CHT;MAGAZIN'" to "MAGAZIN", ";CHT'" to "")) {
            server.stop()
            val schema = File.createTempFile("schema", ".sql").apply { deleteOnExit() }
            // Restarts the server on a copy of the schema in which the seeded details are
            // replaced.
            schema.writeText(File("stubs/server/schema.sql").readText().replace(";CHT;MAGAZIN;FD'", details))
            server = CompanyServer(0, schema)
            // The ? marks show that the login overwrites these fields rather than leaving values
            // from an earlier run.
            MyApplication.GESTIUNE = "?"
            MyApplication.CODFACT = "?"
            logIn()
            assertEquals("CHT", MyApplication.SERIE_CHITANTA)
            assertEquals(stock, MyApplication.GESTIUNE)
            assertEquals("", MyApplication.CODFACT)
        }
    }
}
