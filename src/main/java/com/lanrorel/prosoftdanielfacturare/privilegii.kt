package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

/**
 * The user's rights and unit as the LOGIN reply sends them; utilizator holds the user details
 * separated by ';'.
 */
@Serializable
data class privilegii(
    var contabilitate: Boolean = false,
    var gestiune: Boolean = false,
    var facturare: Boolean = false,
    var unitate: String = "",
    var utilizator: String = ""
)
