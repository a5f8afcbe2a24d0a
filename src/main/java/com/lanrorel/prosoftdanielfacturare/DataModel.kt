/*
 * Holds a nullable tert string and an integer i, serializable by kotlinx.serialization.
 */
package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

@Serializable
data class DataModel(
    var tert: String?,
    var i: Int
)
