/*
 * Lists the operation kinds, each built with a string equal to its own name.
 */
package com.lanrorel.prosoftdanielfacturare

enum class tip_operatie(op: String) {
    LOGIN("LOGIN"),
    INSERT("INSERT"),
    UPDATE("UPDATE"),
    DELETE("DELETE"),
    SELECT("SELECT"),
    EXECSQL("EXECSQL"),
    SELECTSQL("SELECTSQL")
}
