/*
 * Holds one mutable record of text and numeric fields, plus an index, an optional POZA and a
 * visibility flag.
 */
package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional and fills absent
 * fields with those defaults.
 */
@Serializable
data class produsTable(
    var COD_MAT: String="",
    var DEN_MAT: String="",
    var UM: String="",
    var TVA_PR: Double=0.0,
    var CANTITATE: Double=0.0,
    var PRET: Double=0.0,
    var VAL_BAZA: Double=0.0,
    var VAL_TVA:Double=0.0,
    var i:Int=0,var POZA:String?="",var visible_:Boolean=true)
