/*
 * Base for data-binding fragments that also control the host activity's system bars and screen
 * timeout. On view creation it inflates through the shared interface, then applies immersive or
 * normal bar mode according to isKeepScreenOn. It also registers a listener that re-applies that
 * choice whenever bar visibility changes. keepScreenOn and allowScreenSleep toggle the window's
 * keep-on flag on their own, and every window call does nothing when no activity is attached.
 */
package com.galrelin.fishbowl.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import timber.log.Timber as Log

abstract class BaseFragment<T : ViewDataBinding> : Fragment(), IBaseFragment<T> {

    override var currentBinding: T? = null

    private var keepScreenOn = false

    private val useDataBinding = true

    /**
     * Subclasses override this to choose immersive mode; by default it returns the private flag,
     * which starts false.
     */
    open fun isKeepScreenOn(): Boolean = keepScreenOn

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateView(inflater, container, savedInstanceState)
        // Bars revealed by the system would otherwise stay visible. The handler ignores the new
        // visibility value and simply restores the chosen mode.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
            if (isKeepScreenOn()) {
                setImmersiveMode()
            } else {
                setNormalMode()
            }
        }

        // The mode is applied here once because the listener fires only on later changes.
        if (isKeepScreenOn()) {
            setImmersiveMode()
        } else {
            setNormalMode()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBinding()
    }

    /**
     * This hides the status and navigation bars and lays content out behind them; sticky immersive
     * lets a swipe show the bars only briefly.
     */
    private fun setImmersiveMode() {
        activity?.window?.decorView?.systemUiVisibility =
            (SYSTEM_UI_FLAG_LAYOUT_STABLE
            or SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or SYSTEM_UI_FLAG_FULLSCREEN
            or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or SYSTEM_UI_FLAG_IMMERSIVE
                     )
    }

    private fun setNormalMode() {
        // Keeping only LAYOUT_STABLE clears the hide flags, so both bars show again.
        activity?.window?.decorView?.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    fun keepScreenOn() {
        Log.i("device will keep screen on")
        activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    fun allowScreenSleep() {
        Log.i("device will allow screen to sleep")
        context?.let {
            Toast.makeText(it, "Device will allow screen to sleep", Toast.LENGTH_SHORT)
                .show()
        }
        activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
    }

}
