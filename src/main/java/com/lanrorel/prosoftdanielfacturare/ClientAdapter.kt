/*
 * Shows clients as rows of name and contract CIF. A single tap highlights a row by storing its
 * position and redrawing the list. A double tap or the check button copies that client's name, CIF
 * and other contract details into the shared MyApplication.curentClient, then finishes the hosting
 * activity, and the screen underneath reads the choice from that shared object.
 */
package com.lanrorel.prosoftdanielfacturare

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoubleClickListener
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.databinding.ClientimodelBinding

/**
 * Client rows for ClientiActivity; picking one (button or double tap) makes it the invoice's
 * client and returns to the invoice.
 */
class ClientAdapter(private val dataSet: ArrayList<clientTable>) :
    RecyclerView.Adapter<ClientAdapter.ViewHolder>() {
    /**
     * Position of the highlighted row. -1 matches no position, so every row starts white until a
     * tap.
     */
    var row_index = -1

    class ViewHolder(val itemBinding: ClientimodelBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItem(t: clientTable) {
            itemBinding.Nume.setText(t.nume)
            itemBinding.contractCif.setText(t.contract_cif)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ClientimodelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(dataSet[position])
        // Each bind sets new listeners that capture the position being bound, so a reused holder
        // acts on the row it shows now and not the one it showed before.
        holder.itemView.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                incarca_si_back(position, holder)
            }

            override fun onSingleClick() {
                row_index = position
                // Redraws the whole list so that the row highlighted before also goes back to
                // white.
                notifyDataSetChanged()
            }
        })
        holder.itemBinding.btnCheck.setOnClickListener {
            incarca_si_back(position, holder)
        }
        // Both branches set a colour because a reused holder keeps the background of the row it
        // showed before.
        if (row_index == position) {
            holder.itemView.setBackgroundColor(Color.LTGRAY)
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Copies the fields one by one into the shared curentClient rather than replacing the object.
     * The cast needs the row to have been inflated with an Activity context, and finishing that
     * activity returns to the previous screen.
     */
    fun incarca_si_back(position: Int, holder: ViewHolder) {
        MyApplication.curentClient.nume = dataSet[position].nume
        MyApplication.curentClient.contract_cif = dataSet[position].contract_cif
        MyApplication.curentClient.contract_alte_detalii = dataSet[position].contract_alte_detalii
        (holder.itemView.context as Activity).finish()
    }
}
