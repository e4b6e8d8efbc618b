package com.galrelin.fishbowl.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reads stored secrets (the Exchange password) with a key bound to the device id.
 *
 * A value it can decrypt is Base64 of a 12-byte IV followed by AES/GCM ciphertext, keyed with the
 * SHA-256 of the device id. Nothing in the app encrypts: passwords are stored as the user typed
 * them or as the decrypted device payload carried them. Such a value fails the GCM check and is
 * returned as it is, so [decrypt] always gives a usable password.
 */
class CryptoManager {

    fun decrypt(value: String, deviceId: String): String {
        return try {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key(deviceId), GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            value
        }
    }

    private fun key(deviceId: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(deviceId.toByteArray(Charsets.UTF_8)), "AES")

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128
    }
}
