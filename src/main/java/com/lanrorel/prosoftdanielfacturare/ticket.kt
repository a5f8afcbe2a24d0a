/*
 * Serializable record of a ticket's title, client contact details, stare, servicii_executate and
 * datat, all nullable strings that are empty by default.
 */
package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

@Serializable
data class ticket(
    var titlu: String? = "",
    var client_nume: String? = "",
    var client_email: String? = "",
    var client_tel: String? = "",
    var stare: String? = "",
    var servicii_executate: String? = "",
    var datat: String? = ""
)
