/*
 * Holds a kotlinx-serialized response: nullable rezultat and descriere, three lists that default
 * to empty, and an optional other_table string.
 */
package com.lanrorel.prosoftdanielfacturare

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
data class MessegeResponse(
    var rezultat: Boolean?=null,
    var descriere: String?=null,
    var ticket_table: ArrayList<ticket> = arrayListOf(),
    var docs_table: ArrayList<poze> = arrayListOf(),
    var client_table: ArrayList<clientTable> = arrayListOf(),
    var other_table: String? =null
    )
