/*
 * Shows product rows in a RecyclerView, with name and code, price per unit and an image decoded
 * from POZA. A single tap stores the row position and redraws every row, so only that row is grey.
 * A double tap, when arata_butoane_in_ferestra_catalog is true, or a tap on the select button
 * copies the entry at the same position in MyApplication.catalogFiltratProduse into
 * MyApplication.curentProduse, sets its quantity to 0.0 and opens CantitateActivity.
 */
package com.lanrorel.prosoftdanielfacturare

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoubleClickListener
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.ImageUtil
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.arata_butoane_in_ferestra_catalog
import com.lanrorel.prosoftdanielfacturare.databinding.RecyclemodelBinding

class ProduseAdapter(private val dataSet: ArrayList<produsTable>) :
    RecyclerView.Adapter<ProduseAdapter.ViewHolder>() {

    /**
     * Position of the highlighted row; -1 matches no position, so no row is grey at first.
     */
    var row_index = -1

    class ViewHolder(val itemBinding: RecyclemodelBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItem(t: produsTable, ds: ArrayList<produsTable>) {
            itemBinding.denMat.setText(t.DEN_MAT+"("+t.COD_MAT+")")
            itemBinding.um.setText(t.PRET.toString()+" lei pe "+t.UM)

            try{
                val foto: Bitmap = ImageUtil.convert(t.POZA.toString())
                itemBinding.imageProduct.setImageBitmap(foto)
            }catch (e: Exception){
                // no picture: the layout's placeholder, not the image of a product this row showed before
                itemBinding.imageProduct.setImageResource(R.drawable.placeholder)
            }
            // INVISIBLE hides the select button but keeps its space in the layout.
            if (arata_butoane_in_ferestra_catalog==false) {
                itemBinding.btnSel.setVisibility(View.INVISIBLE)
            }

        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view by inflating the row item xml.
        val binding = RecyclemodelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataSet.size

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        var produs: produsTable = dataSet.get(position)
        holder.bindItem(produs, dataSet)

        // Listeners are set again on every bind, so each one captures the position of this bind.
        holder.itemView.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                Log.i("TapDouble:", position.toString())
                if(arata_butoane_in_ferestra_catalog){
                    incarca_si_continua(position, holder)
                }
            }
            override fun onSingleClick() {
                row_index = position
                // Rebinding all rows lets the previously highlighted row fall back to white in the
                // check below.
                notifyDataSetChanged()
                Log.i("TapSingle:", position.toString())
            }
        })

        holder.itemBinding.btnSel.setOnClickListener {
            Log.i("ButonselClick:",position.toString())
            incarca_si_continua(position, holder)
        }

        // Both branches set a colour because recycled holders keep the background from their last
        // row.
        if (row_index == position) {
            holder.itemView.setBackgroundColor(Color.LTGRAY);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }

    }

    fun incarca_si_continua(
        position: Int,
        holder: ViewHolder
    ) {
        // The cast throws ClassCastException if the row's context is not an Activity.
        var a: Activity = (holder.itemView.context as Activity)

        MyApplication.curentProduse.COD_MAT = MyApplication.catalogFiltratProduse[position].COD_MAT
        MyApplication.curentProduse.DEN_MAT = MyApplication.catalogFiltratProduse[position].DEN_MAT
        MyApplication.curentProduse.UM = MyApplication.catalogFiltratProduse[position].UM
        MyApplication.curentProduse.PRET = MyApplication.catalogFiltratProduse[position].PRET
        MyApplication.curentProduse.TVA_PR = MyApplication.catalogFiltratProduse[position].TVA_PR
        MyApplication.curentProduse.POZA = MyApplication.catalogFiltratProduse[position].POZA

        MyApplication.curentProduse.CANTITATE = 0.0
        a.startActivity(Intent(a, CantitateActivity::class.java))
    }


}
