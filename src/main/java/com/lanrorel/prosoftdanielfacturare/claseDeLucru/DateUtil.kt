/*
 * Tells whether a string parses as a date shaped like 05-Jan-2024, with month names taken from the
 * device locale.
 */
package com.lanrorel.prosoftdanielfacturare.claseDeLucru

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtil {

    fun isValidDate(inDate: String): Boolean {
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        try {
            dateFormat.parse(inDate)
        } catch (pe: ParseException) {
            return false
        }
        return true
    }
}
