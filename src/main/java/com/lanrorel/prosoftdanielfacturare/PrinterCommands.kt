/*
 * Builds raw byte commands for a receipt printer and writes them, together with text, to an
 * OutputStream the caller supplies. The object holds control-byte constants and prebuilt command
 * arrays. The print helpers write these arrays before the text, so each setting applies to what
 * follows. The writing helpers accept a null stream and then write nothing, and they catch write
 * failures themselves, printing the stack trace instead of passing the error on. leftRightAlign
 * and getDateTime only build strings for callers to print.
 */
package com.lanrorel.prosoftdanielfacturare

import android.graphics.Bitmap
import android.util.Log
import java.io.IOException
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.util.Calendar

object PrinterCommands {
    /**
     * Single control bytes used to build the commands below.
     */
    const val ESC: Byte = 0x1B
    const val FS: Byte = 0x1C
    const val GS: Byte = 0x1D
    const val US: Byte = 0x1F
    const val DLE: Byte = 0x10
    const val STX: Byte = 0x02
    const val HT: Byte = 0x09
    const val EOT: Byte = 0x04
    const val LF: Byte = 0x0A
    const val CR: Byte = 0x0D //LF or CR is line break
    const val CAN: Byte = 0x18
    const val CLR: Byte = 0x0c

    //Initialize printer
    val INIT = byteArrayOf(ESC, 64)
    /**
     * These command arrays are declared var, so reassigning one changes the bytes every later
     * caller sends.
     */
    var FEED_LINE = byteArrayOf(LF)
    var SELECT_FONT_A = byteArrayOf(ESC, 33, 0)
    var SET_BAR_CODE_HEIGHT = byteArrayOf(GS, 104, 100)
    var PRINT_BAR_CODE_1 = byteArrayOf(GS, 107, 2)
    var SEND_NULL_BYTE = byteArrayOf(0x00)
    var SELECT_PRINT_SHEET = byteArrayOf(ESC, 0x63, 0x30, 0x02)
    var FEED_PAPER_AND_CUT = byteArrayOf(GS, 0x56, 66, 0x00)
    var SELECT_CYRILLIC_CHARACTER_CODE_TABLE = byteArrayOf(ESC, 0x74, 0x11)
    var SELECT_BIT_IMAGE_MODE = byteArrayOf(ESC, 0x2A, 33, -128, 0x00)
    var SET_LINE_SPACING_24 = byteArrayOf(ESC, 0x33, 24)
    var SET_LINE_SPACING_30 = byteArrayOf(ESC, 0x33, 30)
    var TRANSMIT_DLE_PRINTER_STATUS = byteArrayOf(DLE, EOT, 0x01)
    var TRANSMIT_DLE_OFFLINE_PRINTER_STATUS = byteArrayOf(DLE, EOT, 0x02)
    var TRANSMIT_DLE_ERROR_STATUS = byteArrayOf(DLE, EOT, 0x03)
    var TRANSMIT_DLE_ROLL_PAPER_SENSOR_STATUS = byteArrayOf(DLE, EOT, 0x04)

    val ESC_FONT_COLOR_DEFAULT = byteArrayOf(ESC, 'r'.code.toByte(), 0x00)
    val FS_FONT_ALIGN = byteArrayOf(FS, 33, 1, ESC, 33, 1)
    val ESC_ALIGN_LEFT = byteArrayOf(ESC, 'a'.code.toByte(), 0x00)
    val ESC_ALIGN_RIGHT = byteArrayOf(ESC, 'a'.code.toByte(), 0x02)
    val ESC_ALIGN_CENTER = byteArrayOf(ESC, 'a'.code.toByte(), 0x01)
    val ESC_CANCEL_BOLD = byteArrayOf(ESC, 69, 0)
    val ESC_HORIZONTAL_CENTERS = byteArrayOf(ESC, 68, 20, 28, 0)
    val ESC_CANCLE_HORIZONTAL_CENTERS = byteArrayOf(ESC, 68, 0)
    val ESC_ENTER = byteArrayOf(ESC, 0x4A, 0x40)
    val PRINTE_TEST = byteArrayOf(GS, 0x28, 0x41)

    /**
     * Writes a mode command chosen by size, then an alignment command chosen by align, then the
     * text and one line feed.
     */
    fun printCustom(outputStream: OutputStream?, msg: String, size: Int, align: Int) {
        //Print config "mode"
        val cc = byteArrayOf(ESC, 0x21, 0x03) // 0- normal size text
        val bb = byteArrayOf(ESC, 0x21, 0x08) // 1- only bold text
        val bb2 = byteArrayOf(ESC, 0x21, 0x20) // 2- bold with medium text
        val bb3 = byteArrayOf(ESC, 0x21, 0x10) // 3- bold with large text
        try {
            // A size outside 0..3, or an align outside 0..2, writes nothing for that setting, so
            // the printer keeps whatever mode or alignment it was last sent.
            when (size) {
                0 -> outputStream?.write(cc)
                1 -> outputStream?.write(bb)
                2 -> outputStream?.write(bb2)
                3 -> outputStream?.write(bb3)
            }
            when (align) {
                0 -> outputStream?.write(ESC_ALIGN_LEFT) //left align
                1 -> outputStream?.write(ESC_ALIGN_CENTER) //center align
                2 -> outputStream?.write(ESC_ALIGN_RIGHT) //right align
            }
            // Kotlin's toByteArray() encodes as UTF-8, and the trailing LF ends the line.
            outputStream?.write(msg.toByteArray())
            outputStream?.write(byteArrayOf(LF))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The img argument is not read; only bmp is converted and printed.
     */
    fun printPhoto(outputStream: OutputStream?, img: Int, bmp: Bitmap) {

        try {
            val command = Utils.decodeBitmap(bmp)
            outputStream?.write(ESC_ALIGN_CENTER)
            // Resolves to the ByteArray overload, which appends a line feed and catches its own
            // IOException, so the catch here mainly sees failures from decodeBitmap or the
            // alignment write.
            printText(outputStream, command)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("PrintTools", "the file isn't exists")
        }
    }

    fun printUnicode(outputStream: OutputStream?) {
        try {
            outputStream?.write(ESC_ALIGN_CENTER)
            printText(outputStream, Utils.UNICODE_TEXT)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun printNewLine(outputStream: OutputStream?) {
        try {
            outputStream?.write(FEED_LINE)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the reset commands in a fixed order and ends with a line feed; an IOException on any
     * write skips the writes after it.
     */
    fun resetPrint(outputStream: OutputStream?) {
        try {
            outputStream?.run { write(ESC_FONT_COLOR_DEFAULT) }
            outputStream?.run { write(FS_FONT_ALIGN) }
            outputStream?.run { write(ESC_ALIGN_LEFT) }
            outputStream?.run { write(ESC_CANCEL_BOLD) }
            outputStream?.run { write(byteArrayOf(LF)) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the ByteArray overload, this one appends no line feed, so consecutive calls print on
     * the same line.
     */
    fun printText(outputStream: OutputStream?, msg: String) {
        try {
            // Print normal text
            outputStream?.write(msg.toByteArray())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun printText(outputStream: OutputStream?, msg: ByteArray?) {
        try {
            // Print normal text
            outputStream?.write(msg)
            printNewLine(outputStream)
        }catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Pads between two strings so the line is 31 characters wide, for example "Total" and "12.50"
     * (10 characters) get 21 spaces between them. When the combined length is already 31 or more,
     * the strings are joined with no space and nothing is cut.
     */
    fun leftRightAlign(str1: String, str2: String): String {
        var ans = str1 + str2
        if (ans.length < 31) {
            // pad with spaces so the line is 31 characters wide
            val n = 31 - (str1.length + str2.length)
            // CharArray(n) holds n NUL characters, and replacing each one with a space gives
            // exactly n spaces.
            ans =
                str1 + String(CharArray(n)).replace("\u0000", " ") + str2
        }
        return ans
    }

    /**
     * Reads the current device time through Calendar and returns a two-element array, with the
     * date at index 0 and the time at index 1.
     */
    fun getDateTime(): Array<String?> {
        val c = Calendar.getInstance()
        val mi: Int = c.get(Calendar.MINUTE)
        val hh: Int = c.get(Calendar.HOUR_OF_DAY)
        val day: Int = c.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based
        val month: Int = c.get(Calendar.MONTH) + 1
        val year: Int = c.get(Calendar.YEAR)
        val formattedDate = "" + day + "/" + month + "/" + year
        // Neither part is zero-padded, so 9 hours and 5 minutes gives "9:5", and day 5 of month
        // index 2 gives "5/3/" followed by the year.
        val formattedTime = "" + hh + ":" + mi

        return arrayOf(formattedDate, formattedTime)
    }

}
