/*
 * Shows the product catalog in a vertical RecyclerView and narrows it as the user types into
 * txtProdus. The filtered list is the shared MyApplication.catalogFiltratProduse, which refresh()
 * clears and refills from MyApplication.catalogProduse on every text change, when the clear button
 * is pressed, and once at startup. The refresh button passes this context and activity to
 * incarca_catalog_produse.
 */
package com.lanrorel.prosoftdanielfacturare

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.incarca_catalog_produse
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityCatalogProduseBinding

class ProduseActivity : AppCompatActivity() {
    /**
     * Set in onCreate, so reading it before onCreate runs throws.
     */
    lateinit var context_: Context
    var binding: ActivityCatalogProduseBinding? = null
    override fun onDestroy() {
        super.onDestroy()
        Log.i("destroy: ","clienti search")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context_ = this
        binding = ActivityCatalogProduseBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding?.tabela?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        binding?.toolbar?.setTitle("Search Product by Name")

        // Fills the list once before any listener fires, so the whole catalog shows on open.
        this.refresh()
        binding?.executeClear?.setOnClickListener {
            binding?.txtProdus?.setText("")
            this.refresh()
        }
        binding?.txtProdus?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, including the setText("") from the clear button, so that
            // button triggers two refreshes in a row.
            override fun afterTextChanged(s: Editable?) {
                this@ProduseActivity.refresh()
            }
        })

        binding?.executeRefresh?.setOnClickListener {

            incarca_catalog_produse(this, this, true)
        }
        binding?.toolbar?.setNavigationOnClickListener {
            this.onBackPressed()
        }
    }
    /**
     * Matching is a case-insensitive substring test on DEN_MAT, for example the filter "lap" keeps
     * "Laptop X".
     */
    fun refresh() {

        var filtru = binding?.txtProdus?.text.toString()
        // A filter that is empty or only whitespace shows the whole catalog, but a non-blank
        // filter is matched untrimmed, so " lap" needs the leading space.
        if(filtru.trim().length >0){
            //filtram dupa filtru
            MyApplication.catalogFiltratProduse.clear()
            for (single in MyApplication.catalogProduse){
                // Every product needs a non-null DEN_MAT, because !! throws otherwise.
                if(single.DEN_MAT!!.toString().lowercase().contains(filtru.lowercase()) ){
                    MyApplication.catalogFiltratProduse.add(single)
                }
            }
        }else{
            //filtru dude gol, recreez
            MyApplication.catalogFiltratProduse.clear()
            for (single in MyApplication.catalogProduse){
                MyApplication.catalogFiltratProduse.add(single)
            }
        }
        // A new adapter is built over the shared list on each refresh, so the view always reflects
        // the list as just rebuilt.
        var customAdapter = ProduseAdapter(MyApplication.catalogFiltratProduse)
        binding?.tabela?.adapter = customAdapter

        binding?.tabela?.adapter?.notifyDataSetChanged()
        Log.i("result-get-refresh",MyApplication.catalogFiltratProduse.size.toString())

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
