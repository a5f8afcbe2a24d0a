/*
 * Reversible password cipher shared by the app and its server: AES/CBC with PKCS5 padding, a
 * random IV sent ahead of the ciphertext, the whole in base64.
 */
package com.lanrorel.prosoftdanielfacturare.claseDeLucru

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoHelper {
    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("prosoft-facturare".toByteArray()).copyOf(16), "AES")

    fun encrypt(text: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    fun decrypt(text: String): String {
        val all = Base64.getDecoder().decode(text)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(all.copyOf(16)))
        return String(cipher.doFinal(all.copyOfRange(16, all.size)), Charsets.UTF_8)
    }
}
