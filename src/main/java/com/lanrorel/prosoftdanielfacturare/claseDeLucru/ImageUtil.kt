package com.lanrorel.prosoftdanielfacturare.claseDeLucru

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object ImageUtil {
    /** Decodes a base64 image (a product's POZA); throws when the text holds no image. */
    fun convert(base64Str: String): Bitmap {
        val bytes = Base64.decode(base64Str.substringAfter("base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("no image")
    }
}
