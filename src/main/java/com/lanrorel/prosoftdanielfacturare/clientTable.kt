package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

/**
 * Serializable client record whose name and contract fields are nullable and default to empty
 * strings.
 */
@Serializable
data class clientTable (
    var nume:String?="",
    var contract_cif:String?="",
    var contract_alte_detalii:String?=""
)
