package com.lanrorel.prosoftdanielfacturare

import android.graphics.Bitmap
import android.graphics.Color

/**
 * ESC/POS helpers for PrinterCommands.
 */
object Utils {
    /** A separator line of 32 '-' characters. */
    val UNICODE_TEXT: ByteArray = ByteArray(32) { '-'.code.toByte() }

    /**
     * The bitmap as one GS v 0 raster image: a dark pixel (luminance under half) is a printed dot.
     */
    fun decodeBitmap(bmp: Bitmap): ByteArray {
        val widthBytes = (bmp.width + 7) / 8
        val height = bmp.height
        val out = ByteArray(8 + widthBytes * height)
        val header = byteArrayOf(0x1D, 0x76, 0x30, 0x00, (widthBytes % 256).toByte(), (widthBytes / 256).toByte(),
            (height % 256).toByte(), (height / 256).toByte())
        header.copyInto(out)
        for (y in 0 until height) {
            for (x in 0 until bmp.width) {
                val c = bmp.getPixel(x, y)
                val lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000
                if (Color.alpha(c) > 127 && lum < 128) {
                    val i = 8 + y * widthBytes + x / 8
                    out[i] = (out[i].toInt() or (0x80 ushr (x % 8))).toByte()
                }
            }
        }
        return out
    }
}
