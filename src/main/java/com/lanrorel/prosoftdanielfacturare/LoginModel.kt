package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

/**
 * Who sends a request: user, encrypted password and server address, as every ticket_group carries.
 */
@Serializable
data class LoginModel(
    var id: Int = 0,
    var user_name: String? = "",
    var user_psw: String? = "",
    var host: String? = "",
    var activ: Boolean = true
)
