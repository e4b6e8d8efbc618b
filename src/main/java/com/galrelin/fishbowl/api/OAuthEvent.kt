package com.galrelin.fishbowl.api

import android.content.Intent
import com.galrelin.fishbowl.repositories.auth.AuthEvent
import com.galrelin.fishbowl.repositories.auth.AuthException

/**
 * Result event for Oauth process
 *
 * @param event Type of oath event
 * @param error <[Nullable]> Exception object if error is present
 */
data class OAuthEvent(val event: AuthEvent, val intent: Intent? = null, val error: AuthException? = null)
