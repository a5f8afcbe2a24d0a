/*
 * Serializable holder of a nullable list of poze, which starts out empty.
 */
package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

@Serializable
data class documente_atasate(
    var poze: ArrayList<poze>? = arrayListOf()
)
