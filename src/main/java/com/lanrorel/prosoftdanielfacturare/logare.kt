package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

/**
 * The saved login: user, encrypted password (empty unless remembered), server address:port.
 */
@Serializable
data class logare(
    var user_name: String = "",
    var user_psw: String = "",
    var host: String = "",
    var save_psw: Boolean = false
)
