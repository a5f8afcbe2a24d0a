/*
 * Lets the user enter a quantity for the product held in curentProduse, showing its picture, code,
 * VAT rate, price and unit. Validation turns the quantity into a base value and a VAT value,
 * treating PRET as VAT-inclusive. It then copies the product into a new produsTable appended to
 * storedProduse and opens AdaugaFactura. Cancel sets the quantity to 0.0 and goes back without
 * adding anything.
 */
package com.lanrorel.prosoftdanielfacturare

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.ImageUtil
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.curentProduse
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication.Companion.storedProduse
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.msg
import com.lanrorel.prosoftdanielfacturare.databinding.ActivityCantitateBinding

class CantitateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCantitateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCantitateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The quantity starts at 1 by default.
        binding.txtCantitate.setText("1")
        //imagineBitmap

        try {
            binding.imgPoza.setImageBitmap(
                ImageUtil.convert(
                    curentProduse.POZA.toString()
                )
            )
        } catch (ex: Exception) {
        }

        var detalii:String = curentProduse.DEN_MAT +"\n\n"+"Cod= "+curentProduse.COD_MAT+"; "+("TVA%="+curentProduse.TVA_PR)+"\n\n"+curentProduse.PRET+" lei per ["+curentProduse.UM+"]"
        binding.editDetaliiProdus.setText(detalii)

        binding.btnCancel.setOnClickListener { v ->

            curentProduse.CANTITATE = 0.0 //inseamna ca a abandonat
            super.onBackPressed()

        }

        binding.btnValideaza.setOnClickListener { v ->

            curentProduse.CANTITATE = 0.0

            //cantitate
            try {
                // Non-numeric text throws here; the catch below shows the error, and no line is
                // added.
                val d = binding.txtCantitate.text.toString().toDouble()
                if (d == 0.0) {
                    msg(this, "Atentie! Cantitatea trebuie sa fie diferita de ZERO ")
                    return@setOnClickListener
                }

                curentProduse.CANTITATE = d
                // Splits the VAT out of the gross price: with d=2, PRET=12.1 and TVA_PR=21, the
                // base is 2*12.1*100/121 = 20.0 and the VAT is 24.2-20.0, about 4.2.
                curentProduse.VAL_BAZA = (d * curentProduse.PRET * 100) / (100 + curentProduse.TVA_PR)
                curentProduse.VAL_TVA = d * curentProduse.PRET - curentProduse.VAL_BAZA

                // A fresh object is filled, so the stored line does not share the curentProduse
                // instance.
                var p = produsTable("", "", "", 0.0, 0.0, 0.0, 0.0, 0.0, 0, "", true)
                p.COD_MAT = curentProduse.COD_MAT
                p.DEN_MAT = curentProduse.DEN_MAT
                p.UM = curentProduse.UM
                p.PRET = curentProduse.PRET
                p.TVA_PR = curentProduse.TVA_PR
                p.CANTITATE = curentProduse.CANTITATE
                p.VAL_BAZA = curentProduse.VAL_BAZA
                p.VAL_TVA = curentProduse.VAL_TVA
                p.POZA = curentProduse.POZA

                // Every validation appends a new line, so the same COD_MAT can appear more than
                // once.
                storedProduse.add(p)

                startActivity(
                    Intent(
                        this@CantitateActivity,
                        AdaugaFactura::class.java
                    )
                )
            } catch (ex: Exception) {
                msg(this, "Eroare: " + ex.message)
                return@setOnClickListener
            }
       }
    }
}
