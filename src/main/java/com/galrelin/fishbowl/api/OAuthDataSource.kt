package com.galrelin.fishbowl.api

import android.content.Intent
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import com.galrelin.fishbowl.repositories.auth.AuthException
import com.galrelin.fishbowl.repositories.auth.AuthLoginListener
import com.galrelin.fishbowl.repositories.auth.AuthLogoutListener
import com.galrelin.fishbowl.repositories.auth.OAuthManager
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Interface for any network/local manager to support oauth
 */
interface OAuthDataSource : AuthLoginListener, AuthLogoutListener {
	/**
	 * Stores current oauth event
	 */
	val oAuthEvents: MutableStateFlow<Outcome<OAuthEvent>>

	/**
	 * Interceptor that attaches the access token to requests
	 */
	val bearerTokenInterceptor: BearerTokenInterceptor

	/**
	 * Cached [OAuthManager] for http calls
	 */
	val authManager: OAuthManager

	/**
	 * Fetches the profile of the signed-in user
	 */
	suspend fun fetchUser(): Outcome<Any>

	/**
	 * Executes [callback] after setting a fresh access token. If retrieval of token fails, [callback] is not executed
	 *
	 * @param callback Callback to execute
	 * @return Result of [callback], or a failure if the token could not be retrieved
	 */
	suspend fun <T> authenticedCall(callback: suspend () -> Outcome<out T>): Outcome<out T> {
		// The token is stored in the interceptor before the callback runs, so every request the
		// callback makes carries it. On failure only the message is kept and the callback never
		// runs.
		val token = authManager.getFreshTokenIfNeeded()
		when (token) {
			is Outcome.Success -> bearerTokenInterceptor.setAccessToken(token.value)
			is Outcome.Failure -> return Outcome.failure(token.message)
		}
		return callback()
	}

	/**
	 * Manually attaches listener
	 */
	fun attachListener() {
		authManager.login(this)
	}

	/**
	 * Manually detaches listener
	 */
	fun detachListener() {
		authManager.logout(this)
	}

	/**
	 * Passes oauth authentication activity result to the auth manager
	 *
	 * @param data intent data from [Intent]
	 * @param requestCode Request code from [Intent]
	 */
	fun handleActivityResult(data: Intent?, requestCode: Int) {
		authManager.onOAuthResult(data, requestCode)
	}

	override fun onAuthStep(authManager: OAuthManager, event: AuthEvent) {
		Timber.d("onLoginEvent: ${event.description}")
		// The flow holds only the latest event, so a newer one replaces any event not yet
		// collected.
		oAuthEvents.value = Outcome.success(OAuthEvent(event))
	}

	override fun onLoginFailure(authManager: OAuthManager, event: AuthEvent, ex: AuthException) {
		Timber.d("onLoginFailure")
		// The exception reaches collectors only through its message, which falls back to "OAuth
		// failed" when it has none. The event's error field stays null.
		oAuthEvents.value = Outcome.failure(ex.localizedMessage ?: "OAuth failed", null, OAuthEvent(event))
	}

	override fun onLoginStart(authManager: OAuthManager, event: AuthEvent) {
		Timber.d("onLoginStart")
		oAuthEvents.value = Outcome.success(OAuthEvent(event))
	}

	override fun onLoginSuccess(authManager: OAuthManager, event: AuthEvent) {
		Timber.d("onLoginSuccess")
		oAuthEvents.value = Outcome.success(OAuthEvent(event))
	}

	override fun onLogoutStart(authManager: OAuthManager, event: AuthEvent) {
		Timber.d("onLogoutStart")
		oAuthEvents.value = Outcome.success(OAuthEvent(event))
	}

	override fun onLogoutSuccess(authManager: OAuthManager, event: AuthEvent) {
		Timber.d("onLogoutSuccess")
		oAuthEvents.value = Outcome.success(OAuthEvent(event))
	}

	override fun onAuthIntentReady(authManager: OAuthManager, intent: Intent) {
		Timber.d("onUserAgentRequest")
		// The intent travels with the event so a collector can launch the user-facing auth step.
		oAuthEvents.value = Outcome.success(OAuthEvent(AuthEvent.AUTH_USER_AUTH_ACTION_REQUESTED, intent))
	}
}
