/*
 * Lists produsTable items in the row layout, showing COD_MAT with a leading space, DEN_MAT and UM.
 * Each getView call inflates a new row, so the view fields only hold the last bound row.
 */
package com.lanrorel.prosoftdanielfacturare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import java.util.ArrayList

class MyAdapter2(private val context: Context, private val arrayList: ArrayList<produsTable>) : BaseAdapter() {
	private lateinit var txtCodMat: TextView
	private lateinit var txtDenMat: TextView
	private lateinit var txtUm: TextView

	override fun getCount(): Int {
		return arrayList.size
	}

	/**
	 * Ids are just positions, so they shift when items are removed from the list.
	 */
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	/**
	 * getItem returns the position itself, not the produsTable at it.
	 */
	override fun getItem(position: Int): Any {
		return position
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val inflater: LayoutInflater = LayoutInflater.from(context)
		val view: View = inflater.inflate(R.layout.row, parent, false)
		txtCodMat = view.findViewById(R.id.serialNumber)
		txtDenMat = view.findViewById(R.id.studentName)
		txtUm = view.findViewById(R.id.mobileNum)
		// set the data to the views here
		val item: produsTable = arrayList[position]
		txtCodMat.text = " "+ item.COD_MAT
		txtDenMat.text = item.DEN_MAT
		txtUm.text = item.UM
		return view
	}
}
