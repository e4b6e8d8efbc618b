package com.galrelin.fishbowl.utils

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PublicKey
import java.security.interfaces.RSAKey
import javax.crypto.Cipher
import timber.log.Timber as Log

/**
 * The device's RSA key pair: the server encrypts the device payload with the public key, the app
 * decrypts it with the private one. The pair lives in the Android KeyStore where there is one; where
 * there is none (Robolectric) it is generated with the default provider and kept in memory for the
 * life of the process. Texts are Base64 of RSA/PKCS#1 blocks, as many as the text needs.
 * [context] is what the app module builds it with; neither key store needs it.
 */
class RSAEncryptionHandler(context: Context) {

    /**
     * Built once, on first use. If both stores fail the pair is null, and encrypt, decrypt and
     * getPublicKey all return null.
     */
    private val keyPair: KeyPair? by lazy { loadKeyStorePair() ?: generateInMemoryPair() }

    fun getPublicKey(): PublicKey? = keyPair?.public

    /**
     * Empty text yields no blocks and returns "". decrypt returns null for "".
     */
    fun encrypt(text: String): String? {
        val publicKey = getPublicKey() ?: return null
        // A 2048-bit key gives 256-byte blocks, and PKCS#1 padding takes 11 bytes, leaving 245
        // plaintext bytes per block. So 500 bytes split 245/245/10 and encrypt to 768 bytes.
        val blockSize = blockSize(publicKey) - PKCS1_OVERHEAD
        val cipher = Cipher.getInstance(TRANSFORMATION)
        val out = ByteArrayOutputStream()
        text.toByteArray(Charsets.UTF_8).asList().chunked(blockSize).forEach { block ->
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            out.write(cipher.doFinal(block.toByteArray()))
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String?): String? {
        if (encrypted.isNullOrEmpty()) return null
        val pair = keyPair ?: return null
        // Ciphertext is read back in 256-byte blocks. A length that is not a multiple of 256
        // leaves a short last block that doFinal rejects, and that exception reaches the caller.
        val blockSize = blockSize(pair.public)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        val out = ByteArrayOutputStream()
        Base64.decode(encrypted, Base64.DEFAULT).asList().chunked(blockSize).forEach { block ->
            cipher.init(Cipher.DECRYPT_MODE, pair.private)
            out.write(cipher.doFinal(block.toByteArray()))
        }
        return String(out.toByteArray(), Charsets.UTF_8)
    }

    /**
     * This rounds bits up to whole bytes: (2048 + 7) / 8 = 256.
     */
    private fun blockSize(key: PublicKey): Int = ((key as RSAKey).modulus.bitLength() + 7) / 8

    private fun loadKeyStorePair(): KeyPair? = try {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        // The pair is only generated on the first run. Later launches reuse the stored pair, so
        // earlier ciphertext stays readable.
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEYSTORE).apply {
                initialize(
                    KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(KEY_SIZE)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build()
                )
            }.generateKeyPair()
        }
        // The public key comes from the entry's certificate, since a private-key entry holds no
        // separate public key.
        val entry = keyStore.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry
        KeyPair(entry.certificate.publicKey, entry.privateKey)
    } catch (e: Exception) {
        Log.w("Android KeyStore not available (%s), using an in-memory key pair", e.message)
        null
    }

    private fun generateInMemoryPair(): KeyPair? = try {
        // This pair only lives for the process. Text encrypted under it cannot be decrypted after
        // a restart.
        KeyPairGenerator.getInstance("RSA").apply { initialize(KEY_SIZE) }.generateKeyPair()
    } catch (e: Exception) {
        Log.e(e, "Could not generate an RSA key pair")
        null
    }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "fishbowl_rsa_key"
        private const val KEY_SIZE = 2048
        private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        private const val PKCS1_OVERHEAD = 11
    }
}

/** The public key as PEM (X.509 SubjectPublicKeyInfo), the form sent to the server as public_key. */
fun encodePublicKey(publicKey: PublicKey): String =
    Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP).chunked(64)
        .joinToString("\n", "-----BEGIN PUBLIC KEY-----\n", "\n-----END PUBLIC KEY-----")
