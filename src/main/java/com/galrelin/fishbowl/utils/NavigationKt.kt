/*
 * Fragment extensions for opening system settings or a URL and for Navigation component moves,
 * plus plain-function forms that take the fragment first and delegate to the extensions.
 * navigateForResult watches a destination's back-stack entry: on each ON_RESUME of that entry it
 * takes a Screen stored under "target" in the entry's SavedStateHandle, passes it to onTarget,
 * then calls onEntryResumed. If the entry is not on the back stack yet, the lookup is retried on
 * the view's ON_START and ON_RESUME until it succeeds or the view is destroyed. A shared flag
 * makes sure the entry observer is attached only once.
 */
package com.galrelin.fishbowl.utils

import android.content.Intent
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import timber.log.Timber as Log
import java.security.InvalidParameterException
import kotlin.jvm.internal.Ref

fun Fragment.openAppSettings() {
    // Below API 28 (P) this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // With a null context the URI reads "package:null", and the safe call below skips
            // startActivity.
            data = Uri.parse("package:${context?.packageName}")
        }
        context?.startActivity(intent)
    }
}

fun Fragment.openDeveloperSettings() {
    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
    startActivity(intent)
}

fun Fragment.openSecuritySettings() {
    val intent = Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS)
    startActivity(intent)
}

fun Fragment.navigateTo(directions: NavDirections) {
    // Fragment.id is compared with the action id; on a match the function logs and throws
    // InvalidParameterException to the caller instead of navigating.
    if (id == directions.actionId) {
        Log.d("Can't navigate to $directions.actionId")
        throw InvalidParameterException("Can't navigate to $directions.actionId")
    } else {
        try {
            // NavController throws IllegalArgumentException when the action cannot be used from
            // the current destination; that case is only logged here.
            findNavController().navigate(directions)
        } catch (e: IllegalArgumentException) {
            Log.d(e.localizedMessage)
        }
    }
}

// Java-style form the screens call: navigateTo(this, directions)
@JvmName("navigateToFrom")
fun navigateTo(fragment: Fragment, directions: NavDirections) = fragment.navigateTo(directions)

private fun Fragment.tryNavigate(
    handled: Ref.BooleanRef,
    @IdRes destinationId: Int,
    onEntryResumed: () -> Unit,
    onTarget: (screen: Screen) -> Unit,
): Boolean {
    // Already handled returns true, so the retry observer removes itself without attaching a
    // second entry observer.
    if (handled.element) return true

    val entryResult = runCatching {
        // getBackStackEntry throws IllegalArgumentException while the destination is not on the
        // back stack.
        findNavController().getBackStackEntry(destinationId)
    }

    entryResult.exceptionOrNull()?.let { e ->
        Log.w("Back-stack entry %s not available yet: %s", destinationId, e.message)
        return false
    }

    val entry = entryResult.getOrThrow()
    // The flag is set before the observers are added, so any later attempt through the same flag
    // stops at the first check.
    handled.element = true

    val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // remove takes the result out of the handle, so each returned Screen reaches onTarget
            // once and not again on later resumes.
            entry.savedStateHandle.remove<Screen?>("target")?.let { result ->
                Log.i("returned screen: %s", result)
                onTarget(result)
            }
            // Runs on every resume of the entry, whether or not a result was waiting.
            onEntryResumed.invoke()
        }
    }

    entry.lifecycle.addObserver(lifecycleObserver)

    // The entry can outlive this fragment's view, so its observer is detached when the view is
    // destroyed, and no callbacks reach a dead view.
    viewLifecycleOwner.lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                entry.lifecycle.removeObserver(lifecycleObserver)
            }
        })

    return true
}

/**
 * Observes the back-stack entry of a destination for a returned screen.
 *
 * @param destinationId The destination ID whose back-stack entry is observed.
 * @param onTarget Callback receiving the screen returned to the back-stack entry.
 * @param onEntryResumed Callback invoked whenever the back-stack entry resumes.
 * @param T the id's type (always Int), so that the call form navigateForResult<Int>(..) compiles.
 */
fun <T : Int> Fragment.navigateForResult(
    @IdRes destinationId: T,
    onTarget: (screen: Screen) -> Unit,
    onEntryResumed: () -> Unit,
) {
    // One BooleanRef is shared by the first attempt and the retry observer's closure, so both see
    // the same handled flag.
    val handled = Ref.BooleanRef()

    if (!tryNavigate(handled, destinationId, onEntryResumed, onTarget)) {
        // Retries the lookup as the view starts or resumes, and drops this observer once the entry
        // is found or the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_RESUME -> {
                        if (tryNavigate(
                                handled = handled,
                                destinationId = destinationId,
                                onEntryResumed = onEntryResumed,
                                onTarget = onTarget
                            )
                        ) source.lifecycle.removeObserver(this)
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        source.lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        })
    }
}

// Form with the parameter names ErrorFragment uses: navigateForResult(owner = this, key = .., navigate = .., onResultApproved = ..)
@JvmName("navigateForResultOf")
fun navigateForResult(
    owner: Fragment,
    @IdRes key: Int,
    navigate: (screen: Screen) -> Unit,
    onResultApproved: () -> Unit,
) = owner.navigateForResult(key, navigate, onResultApproved)

/**
 * Uri.parse does no validation; a string no activity can open ends in ActivityNotFoundException,
 * which is only printed.
 */
fun Fragment.openUrl(urlString: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // NEW_TASK starts the browser in its own task.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

// Java-style form the screens call: openUrl(this, url)
@JvmName("openUrlFrom")
fun openUrl(fragment: Fragment, url: String) = fragment.openUrl(url)
