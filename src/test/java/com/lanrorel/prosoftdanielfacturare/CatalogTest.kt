/*
 * Drives the host, main menu, product catalog, quantity and client screens under Robolectric
 * against the CompanyServer that ServerTestBase starts. Tests that need server data log in first.
 * They click through a screen, then idle the main looper until replies from the worker thread fill
 * MyApplication's catalogs or an adapter reaches the expected count. Results are read from the
 * shared MyApplication fields and from the activity started next, so each test relies on
 * ServerTestBase resetting that state before it runs.
 */
package com.lanrorel.prosoftdanielfacturare

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CatalogTest : ServerTestBase() {
    @Test
    fun hostScreenSetsTheServerAddressAndRejectsAnEmptyOne() {
        val screen = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        screen.binding!!.txtHost.setText("")
        screen.binding!!.btnAlege.performClick()
        // An empty address is refused with a toast before anything is stored. The same button then
        // accepts the real address and opens the login screen.
        assertEquals("Trebuie sa specificati adresa de conectare!", ShadowToast.getTextOfLatestToast())
        screen.binding!!.txtHost.setText(host)
        screen.binding!!.btnAlege.performClick()
        assertEquals(host, MyApplication.logare1.host)
        assertEquals(LoginActivity::class.java.name, nextStarted(screen))
    }

    @Test
    fun mainMenuLoadsTheUnitsProductsAndTheClients() {
        logIn()
        val menu = Robolectric.buildActivity(mainMenu::class.java).setup().get()
        // Both lists arrive asynchronously, so the test waits until each holds at least one entry.
        waitFor { MyApplication.catalogProduse.size > 0 && MyApplication.catalogClienti.size > 0 }
        assertEquals(listOf("Apa minerala 2L", "Cafea boabe 1kg", "Paine alba"), MyApplication.catalogProduse.map { it.DEN_MAT })
        // The first product's price is checked exactly, with a delta of zero.
        assertEquals(12.1, MyApplication.catalogProduse[0].PRET, 0.0)
        assertEquals(listOf("Alfa Comert SRL", "Beta Market SA", "Client Persoana Fizica"), MyApplication.catalogClienti.map { it.nume })
        assertTrue(MyApplication.catalogClienti[0].contract_alte_detalii!!.contains("RegCom: [J08/1/2001]"))
        assertEquals("RO222222", MyApplication.catalogClienti[1].contract_cif)
        // The label changes only after the catalog has loaded, so it is awaited rather than read
        // at once.
        waitFor { menu.findViewById<android.widget.TextView>(R.id.lblUserCurent).text.contains("Linii in catalog: 3") }
    }

    @Test
    fun mainMenuKeepsTheTicketsWhenSavingThemFails() {
        logIn()
        // A directory at the tickets.ser path makes writing that file fail when the menu is
        // destroyed. The one ticket held in storedTicket must survive that failure.
        java.io.File(RuntimeEnvironment.getApplication().filesDir, "tickets.ser").mkdirs()
        Robolectric.buildActivity(mainMenu::class.java).setup().destroy()
        assertEquals(1, MyApplication.storedTicket.size)
    }

    @Test
    fun catalogRefreshesFiltersAndPicksAProduct() {
        logIn()
        val catalog = Robolectric.buildActivity(ProduseActivity::class.java).setup().get()
        // Refresh fetches the three products from the server. Filtering afterwards works on the
        // loaded rows without a new request.
        catalog.binding!!.executeRefresh.performClick()
        waitFor { catalog.binding!!.tabela.adapter!!.itemCount == 3 }
        // The filter ignores case and applies at once. Of the three products, only Cafea boabe 1kg
        // matches CAFEA, so the count is read without waiting.
        catalog.binding!!.txtProdus.setText("CAFEA")
        assertEquals(1, catalog.binding!!.tabela.adapter!!.itemCount)
        // Row 0 of the filtered list is the coffee product, so its select button must make P003
        // the current product, with 21 % VAT, and open the quantity screen.
        row<ProduseAdapter.ViewHolder>(catalog.binding!!.tabela, 0).itemBinding.btnSel.performClick()
        assertEquals(CantitateActivity::class.java.name, nextStarted(catalog))
        assertEquals("P003", MyApplication.curentProduse.COD_MAT)
        assertEquals(21.0, MyApplication.curentProduse.TVA_PR, 0.0)
    }

    @Test
    fun scrolledCatalogRowsWhosePictureCannotBeDecodedShowThePlaceholder() {
        val png = java.io.ByteArrayOutputStream()
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        val picture = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
        MyApplication.catalogProduse = arrayListOf(produsTable("P0", "Cu poza", POZA = picture))
        // Twenty more products carry only the first five characters of the PNG text, which cannot
        // decode to an image. Only P0 has a full 4x4 picture.
        for (i in 1..20) MyApplication.catalogProduse.add(produsTable("P$i", "Poza taiata $i", POZA = picture.take(5)))
        val list = Robolectric.buildActivity(ProduseActivity::class.java).setup().get().binding!!.tabela
        // A list 400 pixels high shows only a few rows, so each scroll reuses holders for later
        // products.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        // rows scrolled off are bound again to later products
        val pictures = HashSet<Int>()
        repeat(15) {
            for (c in 0 until list.childCount) {
                val holder = list.getChildViewHolder(list.getChildAt(c)) as ProduseAdapter.ViewHolder
                // Collects the positions whose image view holds a BitmapDrawable. A reused row
                // that kept row 0's bitmap would add its own position here.
                if (holder.itemBinding.imageProduct.drawable is BitmapDrawable) pictures.add(holder.adapterPosition)
            }
            list.scrollBy(0, 100)
        }
        // Only position 0 may ever show a decoded picture. Every product with a truncated picture
        // must show the placeholder.
        assertEquals(setOf(0), pictures)
    }

    @Test
    fun quantitySplitsTheVatOutOfThePriceAndRejectsZero() {
        // The price 12.1 includes 21 % VAT. For quantity 2 the total 24.2 splits into a base of
        // 24.2 / 1.21 = 20.0 and VAT of 4.2.
        MyApplication.curentProduse = produsTable("P001", "Apa minerala 2L", "BUC", 21.0, 0.0, 12.1)
        val screen = Robolectric.buildActivity(CantitateActivity::class.java).setup().get()
        // A quantity of zero is refused with a toast, and nothing is added to storedProduse.
        screen.findViewById<android.widget.EditText>(R.id.txtCantitate).setText("0")
        screen.findViewById<android.view.View>(R.id.btnValideaza).performClick()
        assertEquals("Atentie! Cantitatea trebuie sa fie diferita de ZERO ", ShadowToast.getTextOfLatestToast())
        assertEquals(0, MyApplication.storedProduse.size)
        screen.findViewById<android.widget.EditText>(R.id.txtCantitate).setText("2")
        screen.findViewById<android.view.View>(R.id.btnValideaza).performClick()
        val line = MyApplication.storedProduse.single()
        assertEquals(20.0, line.VAL_BAZA, 1e-9)
        assertEquals(4.2, line.VAL_TVA, 1e-9)
        assertEquals(AdaugaFactura::class.java.name, nextStarted(screen))
    }

    @Test
    fun clientsAreFetchedFilteredAndPicked() {
        logIn()
        val screen = Robolectric.buildActivity(ClientiActivity::class.java).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tabela)
        // The online search button fetches the clients. Typing then filters the loaded list
        // regardless of case, and beta matches only Beta Market SA.
        screen.findViewById<android.view.View>(R.id.onlineSearch).performClick()
        waitFor { list.adapter!!.itemCount == 3 }
        screen.findViewById<android.widget.EditText>(R.id.txtSearch).setText("beta")
        assertEquals(1, list.adapter!!.itemCount)
        // Picking copies the client into curentClient and finishes the screen instead of starting
        // another one.
        row<ClientAdapter.ViewHolder>(list, 0).itemBinding.btnCheck.performClick()
        assertEquals("Beta Market SA", MyApplication.curentClient.nume)
        assertEquals("RO222222", MyApplication.curentClient.contract_cif)
        assertTrue(screen.isFinishing)
    }
}
