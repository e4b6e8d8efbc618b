package com.galrelin.fishbowl

import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galrelin.fishbowl.utils.LogSyncManager
import com.galrelin.fishbowl.utils.StartupGuard
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber as Log

class App : BaseApplication(), ImageLoaderFactory {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var logSyncManager: LogSyncManager

    var isSafeMode: Boolean = false
        private set

    private val initialized = AtomicBoolean(false)

    override fun newImageLoader(): ImageLoader = imageLoader

    fun initSdks() {
        isSafeMode = false
        if (!initialized.compareAndSet(false, true)) return
        try {
            FirebaseApp.initializeApp(this)
            FirebaseCrashlytics.getInstance()
        } catch (e: Exception) {
            Log.e(e)
        }
        try {
            startup.SdkInitializer.initialize(applicationContext)
        } catch (e: Exception) {
            Log.e(e)
        }
    }

    override fun onCreate() {
        // Crash-loop guard MUST run before any SDK init that can hard-crash
        // the process (Firebase and the other startup SDK). If we are already in safe mode,
        // skip new SDK initialization for this launch — recovery path.
        StartupGuard.prepare(this)
        isSafeMode = StartupGuard.isCrashLooping(this)

        if (!isSafeMode) {
            initSdks()
        }

        super.onCreate()

        if (isSafeMode) {
            Log.w("App.onCreate — crash-loop guard active, starting in GMS-dark safe mode")
        }

        logSyncManager.start()
    }
}
