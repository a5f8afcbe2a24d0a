/*
 * Groups the login, ticket, request, response and attached documents into one payload that
 * kotlinx.serialization can serialize.
 */
package com.lanrorel.prosoftdanielfacturare

import kotlinx.serialization.Serializable

/**
 * Each field defaults to a new instance but can be set to null.
 */
@Serializable
data class ticket_group(
    var login: LoginModel? = LoginModel(),
    var ticket: ticket? = ticket(),
    var messegeResponse: MessegeResponse? = MessegeResponse(),
    var messegeRequest: MessegeRequest? = MessegeRequest(),
    var documente_atasate: documente_atasate? = documente_atasate(),

    )
