/*
 * Lists produsTable items as produs_adaugat rows, each with a delete button. getView inflates and
 * binds a new row. Confirming the delete dialog removes the item from the list shared with the
 * caller, redraws the list, and calls refresh on the hosting AdaugaFactura.
 */
package com.lanrorel.prosoftdanielfacturare

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.lanrorel.prosoftdanielfacturare.claseDeLucru.ImageUtil

class MyAdapter(private val context: Context, private val arrayList: java.util.ArrayList<produsTable>) : BaseAdapter() {
	/**
	 * These fields are overwritten on every getView call, so they only point at the most recently
	 * bound row.
	 */
	private lateinit var txtDenMat: TextView
	private lateinit var txtDetalii: TextView
	private lateinit var txtValori: TextView
	private lateinit var imgPoza: ImageView
	private lateinit var btnDelete: Button

	override fun getCount(): Int {
		return arrayList.size
	}

	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	override fun getItem(position: Int): Any {
		return position
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val inflater: LayoutInflater = LayoutInflater.from(context)
		val view: View = inflater.inflate(R.layout.produs_adaugat, parent, false)
		Log.i("=====================" , "======"+view.id.toString())
		try {
			txtDenMat = view.findViewById(R.id.txtDenMat)
			txtDetalii = view.findViewById(R.id.txtDetalii)
			txtValori = view.findViewById(R.id.valori)
			imgPoza = view.findViewById(R.id.imageProduct)
			btnDelete = view.findViewById(R.id.btnDelete)

			btnDelete.setOnClickListener {
				val builder: AlertDialog.Builder = AlertDialog.Builder(context)
				builder.setTitle("Atentie! Acceptati Stergerea Produsului?")
				builder.setPositiveButton("YES") { dialog, which ->
					arrayList.removeAt(position)
					notifyDataSetChanged()
					(context as AdaugaFactura).refresh()
					dialog.dismiss()
				}
				builder.setNegativeButton("NO") { dialog, which ->
					dialog.dismiss()
				}
				val alertDialog: AlertDialog = builder.create()
				alertDialog.show()
			}

			// set the data to the views here
			val item: produsTable = arrayList[position]
			// Numbering is one-based: position 0 with DEN_MAT "Pix", COD_MAT "P1" and PRET 2.5
			// shows "1. Pix(P1)" and then "PU=2.5 lei" on a second line.
			txtDenMat.text = (position + 1).toString() + ". " + item.DEN_MAT + "(" + item.COD_MAT + ")" + "\n" + "PU=" + item.PRET + " lei"

			txtDetalii.text = item.CANTITATE.toString() + " " + item.UM
			txtValori.text = (item.VAL_BAZA + item.VAL_TVA).toString() + " lei"
			imgPoza.setImageBitmap(ImageUtil.convert(item.POZA.toString()))

		} catch (ex: Exception) {
			// Any failure while binding is only logged, and the row is still returned, possibly
			// only partly filled.
			Log.i("=====================Err:" , "======Err:"+ex.message)
		}
		return view
	}

}
