/*
 * Shows each DataModel as a row with its tert and index, highlights the last row tapped once, and
 * makes each row's check button post a request to load that record. row_index holds the
 * highlighted position, with -1 meaning no row is highlighted. A single tap stores the tapped
 * position, and notifyDataSetChanged rebinds every row so that only the stored row turns light
 * grey. incarca_si_continua puts a login, a request and an empty response into a ticket_group and
 * hands it to DoPost with the row's Activity.
 */
package com.lanrorel.prosoftdanielfacturare

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoPost
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoubleClickListener
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import com.lanrorel.prosoftdanielfacturare.databinding.ClientimodelBinding

import java.util.ArrayList

import android.app.Activity

class PrintChitantaAdapter(private val dataSet: ArrayList<DataModel>) :
    RecyclerView.Adapter<PrintChitantaAdapter.ViewHolder>() {
    var row_index=-1
    class ViewHolder(val itemBinding: ClientimodelBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItem(t:DataModel, ds:ArrayList<DataModel>){

            itemBinding.Nume.setText("${t.tert}")
            itemBinding.contractCif.setText("IDX: ${t.i}")

        }


    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val binding = ClientimodelBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val o=dataSet.get(position)
        holder.bindItem(o,dataSet)
        holder.itemView.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                Log.i("TapDouble:","${position}")
            }

            override fun onSingleClick() {
                row_index=position
                notifyDataSetChanged()
                Log.i("TapSingle:","${position}")
            }
        })

        if (row_index==position){
            holder.itemView.setBackgroundColor(Color.LTGRAY);
        }else{
            holder.itemView.setBackgroundColor(Color.WHITE);
        }


        holder.itemBinding.btnCheck.setOnClickListener {
            incarca_si_continua(position,holder)
            notifyDataSetChanged()

        }


    }

    override fun getItemCount() = dataSet.size
    fun incarca_si_continua(position: Int, holder: ViewHolder){
        // Looks the record up in MyApplication.dataModel, not in dataSet, so the two lists must
        // share order for the position to name the same record.
        var dataModel= MyApplication.dataModel!!
        // For a record whose i is 42, the request text becomes IDX|42.
        val op2="IDX|${dataModel.get(position).i}"
        // The login reuses the stored credentials and host, with id -1 and the flag set to true.
        val login1= LoginModel(-1,MyApplication.logare1.user_name,MyApplication.logare1.user_psw,MyApplication.logare1.host,true)
        val messegeRequest1= MessegeRequest(tip_operatie.SELECTSQL.toString(),op2,"INCARCA-FACTURA")
        val messegeResponse1= MessegeResponse()
        messegeResponse1.other_table=""
        val t_g= ticket_group()
        t_g.login=login1
        t_g.messegeRequest=messegeRequest1
        t_g.messegeResponse=messegeResponse1
        // The cast throws if the row's context is not an Activity.
        val cont=holder.itemView.context as Activity
        DoPost(t_g,cont,cont).execute()
    }
}
