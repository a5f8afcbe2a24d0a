/*
 * Shows a list of devices, each with a name and an address, and lets the user pick one. A single
 * tap highlights the tapped row. A double tap or the row's check button copies that entry into
 * Global and passes control to the hosting DeviceListActivity.
 */
package com.lanrorel.prosoftdanielfacturare

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.DoubleClickListener
import com.lanrorel.prosoftdanielfacturare.databinding.DevicemodelBinding

class DeviceListAdapter(private val dataSet: ArrayList<deviceListobj>):
    RecyclerView.Adapter<DeviceListAdapter.ViewHolder>() {

    /**
     * Position of the highlighted row; -1 means no row is highlighted, so every row starts white.
     */
    var row_index = -1
    class ViewHolder(val itemBinding: DevicemodelBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItem(t: deviceListobj, ds: ArrayList<deviceListobj>) {
            itemBinding.DeviceName.setText(t.deviceName.toString())
            itemBinding.DeviceAddress.setText(t.deviceAddress.toString())
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create new views (invoked by the layout manager)
        val itemBinding = DevicemodelBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = dataSet[position]
        holder.bindItem(element, dataSet)

        // A new listener is set on every bind, so a recycled view always acts on the position it
        // was last bound to.
        holder.itemView.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                /**double click-incarca numele in textbox-ul de sus*/
                Log.i("TapDouble:", position.toString())
                incarca_si_back(position, holder)
            }

            override fun onSingleClick() {
                // notifyDataSetChanged rebinds every visible row, which repaints the old row white
                // and this one grey; e.g. tapping row 3 while row 1 is grey leaves only row 3
                // grey.
                row_index = position
                notifyDataSetChanged()
                Log.i("TapSingle:", position.toString())
            }
        })
        //evidentierea liniei
        if (row_index == position) {
            holder.itemView.setBackgroundColor(Color.LTGRAY)
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
        /**click pe buton - alege dispozitivul**/
        holder.itemBinding.btnCheck.setOnClickListener {
            incarca_si_back(position, holder)
        }
    }

    fun incarca_si_back(
        position: Int,
        holder: ViewHolder
    ) {
        // The cast throws ClassCastException if this adapter is shown in any other activity.
        val deviceListActivity = holder.itemView.context as DeviceListActivity
        // The entry is read from Global.deviceListobjects, not dataSet, so both lists must hold
        // the same devices in the same order.
        Global.deviceName = Global.deviceListobjects[position].deviceName.toString()
        Global.deviceAddress = Global.deviceListobjects[position].deviceAddress.toString()
        deviceListActivity.scrie_text(Global.deviceName + "\n" + "[" + Global.deviceAddress + "]")
        Global.initializeBluetoothOrRequestPermission(deviceListActivity, deviceListActivity)

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet.size


}
