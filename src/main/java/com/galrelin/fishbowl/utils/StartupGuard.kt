package com.galrelin.fishbowl.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Crash-loop guard. Each launch is "pending" until it has run stably for a while (markStable) or
 * has gone to the background (onActivityStopped). A launch that dies while pending counts as a
 * crash when the next one starts (prepare); [CRASH_LIMIT] crashes in a row mean a crash loop and the
 * app starts in safe mode. From safe mode it retries after [backoffDelayMs], doubling the wait each
 * time it is re-armed, until a launch reaches markStable. State is kept in SharedPreferences,
 * written with commit() because the process may die right after.
 */
object StartupGuard {

    private const val PREFS_NAME = "fishbowl_startup_guard"
    private const val KEY_PENDING = "launch_pending"
    private const val KEY_CRASHES = "consecutive_crashes"
    private const val KEY_REARMS = "rearm_count"

    private const val CRASH_LIMIT = 3
    private const val BASE_BACKOFF_MS = 30_000L
    private const val MAX_BACKOFF_MS = 15 * 60_000L

    // Whether this process has been marked stable; then resuming does not make the launch pending.
    @Volatile
    private var stable = false

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Called first thing in Application.onCreate: counts an unfinished previous launch as a crash. */
    fun prepare(context: Context) {
        stable = false
        val prefs = prefs(context)
        val crashes = prefs.getInt(KEY_CRASHES, 0) + if (prefs.getBoolean(KEY_PENDING, false)) 1 else 0
        prefs.edit().putInt(KEY_CRASHES, crashes).putBoolean(KEY_PENDING, true).commit()
    }

    fun isCrashLooping(context: Context): Boolean = prefs(context).getInt(KEY_CRASHES, 0) >= CRASH_LIMIT

    fun onActivityResumed(context: Context) {
        if (!stable) prefs(context).edit().putBoolean(KEY_PENDING, true).commit()
    }

    /** In the background the process may be killed by the system: that is not a crash. */
    fun onActivityStopped(context: Context) {
        prefs(context).edit().putBoolean(KEY_PENDING, false).commit()
    }

    /** The launch has run long enough: clears the crash count and the backoff. */
    fun markStable(context: Context) {
        stable = true
        prefs(context).edit()
            .putBoolean(KEY_PENDING, false)
            .putInt(KEY_CRASHES, 0)
            .putInt(KEY_REARMS, 0)
            .commit()
    }

    /** How long safe mode waits before retrying: doubles with each re-arm, up to 15 minutes. */
    fun backoffDelayMs(context: Context): Long {
        val rearms = prefs(context).getInt(KEY_REARMS, 0).coerceIn(0, 10)
        return (BASE_BACKOFF_MS shl rearms).coerceAtMost(MAX_BACKOFF_MS)
    }

    /** Leaves safe mode for one more try: a single further crash before markStable re-enters it. */
    fun rearm(context: Context) {
        val prefs = prefs(context)
        prefs.edit()
            .putInt(KEY_REARMS, prefs.getInt(KEY_REARMS, 0) + 1)
            .putInt(KEY_CRASHES, CRASH_LIMIT - 1)
            .putBoolean(KEY_PENDING, true)
            .commit()
    }
}
