package app.ui

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the string values AppPrefs stores: AES under a key made from the passphrase, Base64
 * text in the file. A value that does not decrypt reads as null.
 */
object CryptoHelper {

    private fun key(passphrase: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(passphrase.toByteArray()).copyOf(16), "AES")

    @JvmStatic
    fun encrypt(value: String?, passphrase: String): String? {
        if (value == null) return null
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key(passphrase))
        return Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(value: String?, passphrase: String): String? {
        if (value == null) return null
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key(passphrase))
            String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)))
        } catch (e: Exception) {
            null
        }
    }
}
