/*
 * Saves, reads and removes one provisioning token under a single key in its own private
 * preferences file. saveToken writes to disk synchronously with commit, while clearToken uses
 * apply, which updates memory at once and writes in the background.
 */
package com.galrelin.fishbowl.utils

import android.content.Context

/**
 * Stores the provisioning token in a separate, plain SharedPreferences file.
 */
object ProvisioningTokenStore {

    private const val PREFS_NAME = "fishbowl_provisioning"
    private const val KEY_TOKEN = "fishbowl_provisioning_token"

    fun saveToken(context: Context, token: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_TOKEN, token)
            .commit()
    }

    /**
     * Returns null when no token was saved or it has been cleared.
     */
    fun getToken(context: Context): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_TOKEN, null)
    }

    fun clearToken(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(KEY_TOKEN)
            .apply()
    }
}
