/*
 * Runs an AppAuth authorization-code login against Google or Microsoft and keeps the resulting
 * AuthState persisted in local settings. A login runs as a chain of asynchronous callbacks. login
 * starts service discovery, then finishServiceDiscovery picks the provider's credentials, and
 * startUserAuth hands a browser intent to the listener. The caller must return the activity result
 * to onOAuthResult, which records the response and triggers the code exchange that reports
 * success. The mutable fields carry state between these callbacks, and every progress and failure
 * event goes to the one stored login listener. getFreshTokenIfNeeded serves tokens to callers, and
 * logout resets the in-memory and stored state.
 */
package com.galrelin.fishbowl.repositories.auth

import com.galrelin.fishbowl.di.NetworkModule
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.repositories.DeviceInterface
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.galrelin.fishbowl.utils.models.ServerType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

import timber.log.Timber

class OAuthManager(
    private val appContext: Context,
    private val localSettingsRepository: LocalSettingsRepository,
    fishbowlRepository: DeviceInterface,
    private val coroutineScope: CoroutineScope,
    private val appAuthConfiguration: AppAuthConfiguration
) {
    private val deviceRepository: DeviceInterface = fishbowlRepository;

    private val authService = AuthorizationService(
        appContext,
        appAuthConfiguration
    )

    /**
     * Eager sharing with replay 1 starts collecting at construction, so init's first() can read
     * the stored settings.
     */
    private val settingsState = localSettingsRepository.observeLocalSettings()
        .shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)

    /**
     * startServiceDiscovery reads the latest emitted device synchronously from this flow's replay
     * cache.
     */
    private val deviceState = deviceRepository.observeDevice()
        .shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Loaded from settings in init and replaced with a fresh state on each service discovery; null
     * after logout, which makes isLoggedIn false.
     */
    private var authState: AuthState? = null
    /**
     * Set only by login when not already authorized; the discovery, user-auth and exchange steps
     * dereference it with !!, so they rely on login having stored it first.
     */
    private var loginListener: AuthLoginListener? = null
    private var discoveryHash: String? = null
    /**
     * Set per provider in finishServiceDiscovery and read by startUserAuth.
     */
    private var clientId: String? = null
    private var redirectUri: String? = null
    private var scope: String? = null

    init {
        // Blocks the constructing thread until local settings emit once, so authState reflects
        // stored state before isLoggedIn or token requests run.
        runBlocking {
            val localSettings = settingsState.first()
            authState = localSettings.authState
            // Logs only whether an access token exists, printing a placeholder rather than the
            // token itself.
            Timber.e(
                "Loaded auth state with token %s",
                if (localSettings.authState.accessToken != null) "[redacted]" else null
            )
            Timber.e("Loaded auth state with state %s", localSettings.authState.toString())
        }
    }

    /**
     * With no registered listener, such as a result arriving before login, the failure is only
     * logged.
     */
    private fun failLogin(ex: AuthException) {
        Timber.e("Failing login")

        loginListener?.onLoginFailure(
            this, AuthEvent.AUTH_LOGIN_FAILURE, ex
        )
    }

    /**
     * Invoked by fetchFromUrl; a null config ends the login. Otherwise authState is replaced with
     * one bound to the new config, which drops any earlier tokens. The provider's client id,
     * redirect URI and scope must be assigned before startUserAuth, which reads them.
     */
    private fun finishServiceDiscovery(config: AuthorizationServiceConfiguration?, ex: AuthorizationException?, signInType: String) {
        if (config == null) {
            failLogin(AuthException("Failed to retrieve authorization service discovery document"))
            return
        }

        authState = AuthState(config)

        // Persistence runs asynchronously; the flow continues without waiting for the write.
        coroutineScope.launch {
            saveAuthState(AuthState(config))
        }

        discoveryHash = config.discoveryDoc!!.hashCode().toString()

        loginListener!!.onAuthStep(
            this, AuthEvent.AUTH_SERVICE_DISCOVERY_FINISH
        )

        // Only MICROSOFT selects the Microsoft values; any other signInType gets the Google
        // values.
        clientId = if (signInType == OAuthManager.MICROSOFT) MSClientId else GoogleClientId

        redirectUri = if (signInType == OAuthManager.MICROSOFT) MSRedirectUri else GoogleRedirectUri

        scope = if (signInType == OAuthManager.MICROSOFT) MSScope else GoogleScope

        startUserAuth(signInType)
    }

    /**
     * Token-exchange callback. A null response is reported as a failure using the exception's
     * message. Otherwise the tokens are merged into authState and persisted, then the
     * exchange-finish step and login success are reported in that order.
     */
    private fun onTokenRequestCompleted(
        resp: TokenResponse?,
        ex: AuthorizationException?
    ) {
        if (resp == null) {
            val message = ex!!.message
            failLogin(AuthException(message))
            return
        }

        authState!!.update(resp, ex)

        coroutineScope.launch {
            saveAuthState(authState!!)
        }

        Timber.e("Finishing code exchange")

        loginListener!!.onAuthStep(
            this,
            AuthEvent.AUTH_CODE_EXCHANGE_FINISH
        )

        Timber.e("Finishing login")

        loginListener?.onLoginSuccess(
            this, AuthEvent.AUTH_LOGIN_SUCCESS
        )
    }

    private fun exchangeCode() {
        Timber.e("Starting code exchange")

        loginListener!!.onAuthStep(
            this, AuthEvent.AUTH_CODE_EXCHANGE_START
        )

        val lastResponse = authState?.lastAuthorizationResponse

        // Uses the authorization response stored by onOAuthResult; when none is stored, no request
        // is made and the listener hears nothing further.
        if (lastResponse != null) {
            authService.performTokenRequest(
                lastResponse.createTokenExchangeRequest()
            ) { resp, e ->
                onTokenRequestCompleted(resp, e)
            }
        }
    }

    private fun startServiceDiscovery() {
        // Throws NoSuchElementException if observeDevice has not emitted yet. A Google
        // calendarType selects GOOGLE, and any other type selects MICROSOFT.
        val signInType = if (deviceState.replayCache.first().calendarType == ServerType.Google) GOOGLE else MICROSOFT

        Timber.e("Starting service config")

        val discoveryUrl = if (signInType == OAuthManager.MICROSOFT) MSDiscoveryUrl else GoogleDiscoveryUrl

        Timber.e("Using discovery service config")

        val uri = Uri.parse(discoveryUrl)

        loginListener!!.onAuthStep(
            this, AuthEvent.AUTH_SERVICE_DISCOVERY_START
        )

        // Asynchronous fetch through the configured connection builder; the callback carries
        // signInType into finishServiceDiscovery.
        AuthorizationServiceConfiguration.fetchFromUrl(
            uri,
            { config, ex -> finishServiceDiscovery(config, ex, signInType) },
            appAuthConfiguration.connectionBuilder
        )
    }

    private fun startUserAuth(signInType: String) {
        Timber.e("Starting user auth")

        loginListener!!.onAuthStep(
            this, AuthEvent.AUTH_USER_AUTH_START
        )

        // Requires the configuration that finishServiceDiscovery placed in authState.
        val serviceConfig = authState!!.authorizationServiceConfiguration!!

        val requestBuilder = AuthorizationRequest.Builder(
            serviceConfig,
            clientId!!,
            ResponseTypeValues.CODE,
            Uri.parse(redirectUri)
        ).setScope(scope)

        if (signInType == MICROSOFT) {
            // The OpenID Connect prompt value asks the provider to show its account chooser.
            requestBuilder.setPrompt("select_account")
        }

        val authRequest = requestBuilder.build()

        // The listener must launch the resulting intent and pass its activity result to
        // onOAuthResult.
        val authIntent = authService.createCustomTabsIntentBuilder(authRequest.toUri()).build()

        try {
            val intent = authService.getAuthorizationRequestIntent(
                authRequest,
                authIntent
            )

            loginListener!!.onAuthIntentReady(
                this,
                intent
            )
        } catch (e: ActivityNotFoundException) {
            failLogin(AuthException("You do not have a web browser installed on this device to handle the authentication flow. Please install a browser, then try again."))
        }
    }

    private suspend fun saveAuthState(freshAuthState: AuthState) {
        localSettingsRepository.setAuthState(freshAuthState)
    }

    /**
     * Obtains a token through performActionWithFreshTokens and then persists authState, so any
     * refreshed tokens are stored. A null authState makes the !! throw. Every exception is caught,
     * recorded to Crashlytics, and the state is saved where present. The caller then gets a
     * failure carrying the message or a default text.
     */
    suspend fun getFreshTokenIfNeeded(): Outcome<String> {
        try {
            val accessToken = authState?.let {
                it.performActionWithFreshTokens(authService)
            }

            saveAuthState(authState!!)

            return Outcome.success(accessToken!!)
        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)

            authState?.let { saveAuthState(it) }

            return Outcome.failure(ex.localizedMessage ?: "Invalid access token")
        }
    }

    fun isLoggedIn(): Boolean {
        return authState?.isAuthorized == true
    }

    /**
     * An already authorized state reports AUTH_EXISTING_LOGIN at once without storing the
     * listener. Otherwise the listener is kept for the asynchronous chain that discovery starts.
     */
    fun login(loginListener: AuthLoginListener) {
        Timber.e("login called")

        if (isLoggedIn()) {
            loginListener.onLoginSuccess(
                this, AuthEvent.AUTH_EXISTING_LOGIN
            )

            return
        }

        this.loginListener = loginListener

        loginListener.onLoginStart(
            this, AuthEvent.AUTH_LOGIN_START
        )

        startServiceDiscovery()
    }

    /**
     * Clears the in-memory fields synchronously and stores an empty AuthState in a launched
     * coroutine. Success is reported right after the launch, so the write may still be pending.
     */
    fun logout(logoutListener: AuthLogoutListener) {
        logoutListener.onLogoutStart(
            this, AuthEvent.AUTH_LOGOUT_START
        )

        authState = null
        clientId = null
        redirectUri = null
        discoveryHash = null

        coroutineScope.launch {
            saveAuthState(AuthState())
        }

        logoutListener.onLogoutSuccess(
            this, AuthEvent.AUTH_LOGOUT_SUCCESS
        )
    }

    fun onOAuthResult(data: Intent?, returnCode: Int) {
        // Any result code other than 100 means the user left the authorization flow
        if (returnCode != 100) {
            failLogin(AuthException("User authorization was cancelled"))

            return
        }

        // data is assumed non-null once the return code passed; a null response from fromIntent
        // ends the login.
        val authResult = AuthorizationResponse.fromIntent(data!!)
        val authEx = AuthorizationException.fromIntent(data)

        if (authResult == null) {
            failLogin(AuthException("User authorization failed"))
        } else {
            // With a null authState the response is not recorded, so exchangeCode then makes no
            // request.
            authState?.let {
                it.update(authResult, authEx)
                coroutineScope.launch {
                    saveAuthState(it)
                }
            }

            Timber.e("Finishing user auth")

            loginListener?.onAuthStep(
                this, AuthEvent.AUTH_USER_AUTH_FINISH
            )

            exchangeCode()
        }
    }

    /**
     * MICROSOFT and GOOGLE are the signInType values; each provider has its own discovery URL,
     * client id, redirect URI and scope.
     */
    companion object {
        const val MICROSOFT = "MS"
        private val MSDiscoveryUrl = NetworkModule.baseUrl("ms-discovery", "https://login.microsoftonline.com/common/v2.0/.well-known/openid-configuration")
        private const val MSClientId = "YOUR_MS_CLIENT_ID"
        private const val MSRedirectUri = "msauth://com.galrelin.fishbowl/YOUR_SIGNATURE_HASH"
        private const val MSScope = "User.ReadBasic.All Calendars.ReadWrite.Shared offline_access"

        const val GOOGLE = "Google"
        private val GoogleDiscoveryUrl = NetworkModule.baseUrl("google-discovery", "https://accounts.google.com/.well-known/openid-configuration")
        private const val GoogleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
        private const val GoogleRedirectUri = "com.googleusercontent.apps.YOUR_GOOGLE_CLIENT_ID:/oauth2redirect"
        private const val GoogleScope = "openid email https://www.googleapis.com/auth/calendar.readonly https://www.googleapis.com/auth/calendar.events"
    }
}
