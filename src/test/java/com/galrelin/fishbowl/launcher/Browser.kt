package com.galrelin.fishbowl.launcher

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web browser of the host, and the person using it to sign in. [register] installs a browser
 * package whose activity handles every http and https page, as AppAuth looks for one. [serve] does
 * what that browser and a person signing in do when the app has started AppAuth's sign-in: it opens
 * the sign-in page (the authorization endpoint), and hands the redirect it answers with (the app's
 * redirect URI with a code) to AppAuth's redirect activity, whose result goes back to the app.
 */
object Browser {
    private val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")

    fun register(app: Application) {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(browser.packageName.toByteArray()))
        })
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        // It also takes mailto: addresses, as the host has no mail app either
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
    }

    /** Signs in if [activity] has started AppAuth's sign-in since the last step. */
    fun serve(activity: Activity) {
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .lastOrNull { it.requestCode >= 0 && it.intent.component?.className == AuthorizationManagementActivity::class.java.name } ?: return
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent).setup()
        val app = RuntimeEnvironment.getApplication()
        val page = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW && it.data?.scheme == "https" }
            ?: return println("browser: no page to open")
        println("browser: opened ${page.dataString}")
        val connection = (URL(page.dataString).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        val location = connection.getHeaderField("Location")
        println("browser: ${connection.responseCode}" + (location?.let { " -> $it" } ?: " " + (connection.errorStream ?: connection.inputStream).reader().readText()))
        connection.disconnect()
        if (location == null) return
        // The redirect URI is the app's: Android hands it to the activity the manifest names for it
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(location))).create()
        val back = shadowOf(receiver.get()).nextStartedActivity
        receiver.destroy()
        management.newIntent(back)
        if (!management.get().isFinishing) management.pause().resume()
        val result = shadowOf(management.get())
        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
        management.pause().stop().destroy()
    }
}
