/*
 * Checks issuing an invoice: the checks made before saving, deleting a line, the text handed to
 * PrintActivity in the mesaj extra, the day's register and the reprint list. createInvoice logs
 * in, sets a client and one line of 2 x 12.1 lei, and confirms. The later tests start from the
 * invoice it creates.
 */
package com.lanrorel.prosoftdanielfacturare

import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class InvoiceTest : ServerTestBase() {
    /**
     * Title of the latest alert, which is where the invoice screen reports a refused validation.
     */
    private fun latestDialogTitle() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString()

    @Test
    fun invoiceNeedsAClientProductsAndANonZeroSumAndDeletesARow() {
        val invoice = Robolectric.buildActivity(AdaugaFactura::class.java).setup().get()
        // Each click is made with one more requirement met, so the dialog title shows the next
        // check: destination first, then products, then a non-zero sum.
        invoice.binding!!.btnValidare.performClick()
        assertEquals("Alege un destinatar!", latestDialogTitle())
        invoice.binding!!.txtProdus.setText("Alfa Comert SRL")
        invoice.binding!!.btnValidare.performClick()
        assertEquals("Adaugati produse!", latestDialogTitle())
        // This line carries no values, so its row shows 0.0 lei and the sum check refuses it.
        MyApplication.storedProduse.add(produsTable("P001", "Apa minerala 2L", "BUC", 21.0, 0.0, 12.1))
        // Calls refresh so that the screen takes in the line added directly to storedProduse.
        invoice.refresh()
        invoice.binding!!.btnValidare.performClick()
        assertEquals("Suma totala este ZERO! Nu se accepta!", latestDialogTitle())
        val list = invoice.binding!!.listView
        val row = list.adapter.getView(0, null, list)
        assertEquals("0.0 lei", row.findViewById<android.widget.TextView>(R.id.valori).text.toString())
        // Deleting asks for confirmation. After YES, the line is gone and the paid sum reads 0.0.
        row.findViewById<android.view.View>(R.id.btnDelete).performClick()
        answerYes()
        assertEquals(0, MyApplication.storedProduse.size)
        assertEquals("0.0", invoice.binding!!.sumaPlatita.text.toString())
    }

    @Test
    fun createdInvoiceOpensItsReceiptForPrinting() {
        val invoice = createInvoice()
        val print = nextIntent(invoice)
        assertEquals(PrintActivity::class.java.name, print.component!!.className)
        val text = print.getStringExtra("mesaj")!!
        // The total of 24.20 is the base of 20.0 plus VAT of 4.2 from the seeded line, printed
        // with two decimals.
        assertTrue(text, text.contains("FACTURA FCT 1") && text.contains("Client: Alfa Comert SRL CIF: RO111111"))
        assertTrue(text, text.contains("TOTAL: 24.20 lei") && text.contains("CHITANTA CHT 1"))
        // Issuing clears the invoice lines and the current client, ready for the next invoice.
        assertEquals(0, MyApplication.storedProduse.size)
        assertEquals("", MyApplication.curentClient.nume)
    }

    @Test
    fun invoiceKeepsTheDiacriticsOfTheClientName() {
        // A client name with Romanian diacritics must reach the printed text unchanged.
        val text = nextIntent(createInvoice("Ștefănescu Împex SRL")).getStringExtra("mesaj")!!
        assertTrue(text, text.contains("Client: Ștefănescu Împex SRL CIF"))
    }

    @Test
    fun registerListsTheDaysInvoicesWithTheirTotal() {
        nextIntent(createInvoice())
        val reports = Robolectric.buildActivity(FinanciarMenu::class.java).setup().get()
        reports.findViewById<android.view.View>(R.id.btnRegistru).performClick()
        val text = nextIntent(reports).getStringExtra("mesaj")!!
        // The register title carries the working date from MyApplication.dataDeLucru.
        assertTrue(text, text.contains("REGISTRU FACTURI ${MyApplication.dataDeLucru}"))
        assertTrue(text, text.contains("FCT 1 Alfa Comert SRL 24.20") && text.contains("TOTAL: 24.20 lei"))
    }

    @Test
    fun reprintListsTheDaysInvoicesAndPrintsThePickedOne() {
        nextIntent(createInvoice())
        val reprint = Robolectric.buildActivity(printChitanta::class.java).setup().get()
        // The reprint list comes from the server, so the test waits for its single entry in
        // dataModel.
        waitFor { MyApplication.dataModel!!.size == 1 }
        // The label shows the value without decimals, so 24.20 appears as 24, padded after Valoare
        // =.
        assertEquals("Nr: [FCT 1]->[Alfa Comert SRL]\nValoare =         24 lei", MyApplication.dataModel!![0].tert)
        val list = reprint.binding!!.tabela
        row<PrintChitantaAdapter.ViewHolder>(list, 0).itemBinding.btnCheck.performClick()
        val text = nextIntent(reprint).getStringExtra("mesaj")!!
        assertTrue(text, text.contains("FACTURA FCT 1") && text.contains("CHITANTA CHT 1"))
    }
}
