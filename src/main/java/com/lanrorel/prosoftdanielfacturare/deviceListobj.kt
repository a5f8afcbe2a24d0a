/*
 * Holds a device's name and address as two nullable strings, both empty by default.
 */
package com.lanrorel.prosoftdanielfacturare

data class deviceListobj(
    var deviceName: String? = "",
    var deviceAddress: String? = ""
)
