/*
 * Lists the table kinds, each built with a string equal to its own name.
 */
package com.lanrorel.prosoftdanielfacturare

enum class tip_tabelsql(op: String) {
    PARTENERI("PARTENERI"),
    TICKETE("TICKETE"),
    OTHER("OTHER")
}
