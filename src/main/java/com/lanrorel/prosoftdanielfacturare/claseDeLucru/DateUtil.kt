/*
 * Tells whether a string parses as a date shaped like 05-Jan-2024, with month names taken from the
 * device locale.
 */
package com.lanrorel.prosoftdanielfacturare.claseDeLucru

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtil {

    fun isValidDate(inDate: String): Boolean {
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        // strict: no day 32 or month 13 rolled over, and no text left after the date
        dateFormat.isLenient = false
        val position = ParsePosition(0)
        return dateFormat.parse(inDate, position) != null && position.index == inDate.length
    }
}
