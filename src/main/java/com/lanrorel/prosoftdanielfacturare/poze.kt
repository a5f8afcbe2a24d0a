/*
 * Serializable image record; every field is nullable and has a default, so payloads missing any
 * field still deserialize.
 */
package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

@Serializable
data class poze(
    var idt: Int? = -1,
    var poza: String? = "",
    var tip: String? = ".PNG",
    var departament: String? = "CENTRAL",
    var detalii: String? = "NONE",
    var titlu: String? = "NONAME",
    var unitate: String? = ""
)
