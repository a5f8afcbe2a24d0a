package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

/**
 * What the server is asked: the operation kind, its text (SQL or a "|"-joined header) and the name
 * that tells which reply handler runs.
 */
@Serializable
data class MessegeRequest(
    var tip: String? = "",
    var comanda: String? = "",
    var tabela_for_select: String? = ""
)
