package com.galrelin.fishbowl.utils

import com.squareup.moshi.Moshi
import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.auth.repository.IAuthRepository
import com.galrelin.fishbowl.models.fishbowl.EncryptedPayload
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
import com.galrelin.fishbowl.repositories.ExchangeInformation
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.constants.LogLevel
import com.galrelin.fishbowl.utils.models.RequestType
import kotlinx.coroutines.flow.first
import timber.log.Timber as Log

/**
 * Turns RSA-encrypted JSON payloads into stored auth or Exchange settings.
 */
class EncryptedPayloadManager(
    private val rsaEncryptionHandler: RSAEncryptionHandler,
    private val moshi: Moshi,
    private val authRepository: IAuthRepository,
    private val cryptoManager: CryptoManager,
    private val errorRepository: ErrorRepositoryInterface,
    private val localSettingsRepository: LocalSettingsRepository
) {
    /**
     * Returns null instead of throwing when serialization or encryption fails.
     */
    fun encryptPayload(payload: EncryptedPayload): String? {
        return try {
            val json = moshi.adapter(EncryptedPayload::class.java).toJson(payload)
            rsaEncryptionHandler.encrypt(json)
        } catch (e: Exception) {
            Log.i(e, "Failed to encrypt payload")
            null
        }
    }

    /**
     * Decrypts and parses the payload, then saves the first complete credential set found, checked
     * in order: MS365 App-Only, Google Service Account, Exchange. A payload holding both MS365 and
     * Google fields is saved as MS365 only. The parsed payload is returned even when no set is
     * complete, and null is returned on any failure.
     */
    suspend fun processPayload(encryptedPayload: String?, impersonationAccount: String? = null): EncryptedPayload? {
        return try {
            // If decryption or parsing gives null, this returns null without writing to the error
            // log.
            val decryptedJson = rsaEncryptionHandler.decrypt(encryptedPayload) ?: return null
            val payload = moshi.adapter(EncryptedPayload::class.java).fromJson(decryptedJson) ?: return null

            // 1. Check for MS365 App Only credentials
            if (payload.clientId != null && payload.tenantId != null && payload.clientSecret != null) {
                authRepository.saveAuthConfig(
                    AuthConfig.MicrosoftGraphAppOnlyAccess(
                        clientSecret = payload.clientSecret,
                        tenantId = payload.tenantId,
                        clientId = payload.clientId
                    )
                )
                errorRepository.addLog("Encrypted payload processed: MS365 App-Only credentials configured", RequestType.AUTH, level = LogLevel.DEBUG)
                return payload
            }

            // 2. Check for Google Service Account credentials
            if (payload.clientEmail != null && payload.privateKey != null && payload.privateKeyId != null && payload.tokenUri != null) {
                authRepository.saveAuthConfig(
                    AuthConfig.GoogleServiceAccount(
                        clientEmail = payload.clientEmail,
                        privateKey = payload.privateKey,
                        privateKeyId = payload.privateKeyId,
                        tokenUri = payload.tokenUri,
                        impersonationAccount = impersonationAccount ?: ""
                    )
                )
                errorRepository.addLog("Encrypted payload processed: Google Service Account configured", RequestType.AUTH, level = LogLevel.DEBUG)
                return payload
            }

            // 3. Check for Exchange Information
            if (payload.serverAddress != null && payload.username != null && payload.password != null) {
                localSettingsRepository.saveExchangeInformation(
                    ExchangeInformation(
                        serverUrl = payload.serverAddress,
                        username = payload.username,
                        encryptedPassword = payload.password,
                        useImpersonation = payload.isApplicationImpersonator ?: false
                    )
                )
                errorRepository.addLog("Encrypted payload processed: Exchange credentials configured", RequestType.AUTH, level = LogLevel.DEBUG)
                return payload
            }
            
            // No complete credential set was found, so nothing is saved.
            payload
        } catch (e: Exception) {
            // This also catches failures from the save calls, so a partly failed save still
            // returns null.
            Log.i(e, "Failed to process encrypted payload")
            errorRepository.addLog("Failed to process encrypted payload: ${e.message}", RequestType.AUTH, level = LogLevel.CRITICAL)
            null
        }
    }

    /**
     * Same order and rules as processPayload, except that nothing is saved when the stored values
     * already match. A null or empty input is ignored with no log entry. Failures are logged as
     * critical and are not rethrown.
     */
    suspend fun processPayloadIfChanged(encryptedPayload: String?, impersonationAccount: String?) {
        if (encryptedPayload.isNullOrEmpty()) return

        try {
            val decryptedJson = rsaEncryptionHandler.decrypt(encryptedPayload) ?: return
            val payload = moshi.adapter(EncryptedPayload::class.java).fromJson(decryptedJson) ?: return

            // 1. Check for MS365 App Only credentials
            if (payload.clientId != null && payload.tenantId != null && payload.clientSecret != null) {
                val existing = authRepository.observeAuthConfig().first()
                // Only the current stored value is read, once. A stored config of a different type
                // never matches, so switching credential type always saves.
                if (existing is AuthConfig.MicrosoftGraphAppOnlyAccess && 
                    existing.clientId == payload.clientId && 
                    existing.tenantId == payload.tenantId && 
                    existing.clientSecret == payload.clientSecret) {
                    Log.e("MS365 App-Only credentials unchanged, skipping update")
                    return
                }

                authRepository.saveAuthConfig(
                    AuthConfig.MicrosoftGraphAppOnlyAccess(
                        clientSecret = payload.clientSecret,
                        tenantId = payload.tenantId,
                        clientId = payload.clientId
                    )
                )
                errorRepository.addLog("Encrypted payload processed: MS365 App-Only credentials configured", RequestType.AUTH, level = LogLevel.DEBUG)
                return
            }

            // 2. Check for Google Service Account credentials
            if (payload.clientEmail != null && payload.privateKey != null && payload.privateKeyId != null && payload.tokenUri != null) {
                val existing = authRepository.observeAuthConfig().first()
                // A null impersonation account is turned into an empty string before the
                // comparison, the same way it is saved. So null and "" count as unchanged, and
                // neither causes a rewrite.
                val currentImpersonation = impersonationAccount ?: ""
                if (existing is AuthConfig.GoogleServiceAccount && 
                    existing.clientEmail == payload.clientEmail &&
                    existing.privateKey == payload.privateKey &&
                    existing.privateKeyId == payload.privateKeyId &&
                    existing.tokenUri == payload.tokenUri &&
                    existing.impersonationAccount == currentImpersonation) {
                    Log.e("Google Service Account credentials unchanged, skipping update")
                    return
                }

                authRepository.saveAuthConfig(
                    AuthConfig.GoogleServiceAccount(
                        clientEmail = payload.clientEmail,
                        privateKey = payload.privateKey,
                        privateKeyId = payload.privateKeyId,
                        tokenUri = payload.tokenUri,
                        impersonationAccount = currentImpersonation
                    )
                )
                errorRepository.addLog("Encrypted payload processed: Google Service Account configured", RequestType.AUTH, level = LogLevel.DEBUG)
                return
            }

            // 3. Check for Exchange Information
            if (payload.serverAddress != null && payload.username != null && payload.password != null) {
                val localSettings = localSettingsRepository.observeLocalSettings().first()
                val existing = localSettings.exchangeInformation
                // The stored password is kept encrypted with the device id
                val decryptedExistingPassword = cryptoManager.decrypt(existing.encryptedPassword, localSettings.deviceId)

                // The stored password is decrypted before it is compared with the payload value. A
                // missing impersonator flag counts as false on both sides, matching the value that
                // gets saved below.
                if (existing.serverUrl == payload.serverAddress &&
                    existing.username == payload.username &&
                    decryptedExistingPassword == payload.password &&
                    existing.useImpersonation == (payload.isApplicationImpersonator ?: false)) {
                    Log.e("Exchange credentials unchanged, skipping update")
                    return
                }

                localSettingsRepository.saveExchangeInformation(
                    ExchangeInformation(
                        serverUrl = payload.serverAddress,
                        username = payload.username,
                        encryptedPassword = payload.password,
                        useImpersonation = payload.isApplicationImpersonator ?: false
                    )
                )
                errorRepository.addLog("Encrypted payload processed: Exchange credentials configured", RequestType.AUTH, level = LogLevel.DEBUG)
                return
            }
        } catch (e: Exception) {
            Log.i(e, "Failed to process encrypted payload during sync")
            errorRepository.addLog("Failed to process encrypted payload during sync: ${e.message}", RequestType.AUTH, level = LogLevel.CRITICAL)
        }
    }
}
