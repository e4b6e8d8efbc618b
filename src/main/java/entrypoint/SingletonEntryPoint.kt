// The injector of WakeBroadcastReceiver, as Hilt's WakeBroadcastReceiver_GeneratedInjector: the application
// component (BaseAppComponent) implements it; DaggerAppComponent's method injects nothing.
package entrypoint

import com.galrelin.fishbowl.receivers.WakeBroadcastReceiver

interface SingletonEntryPoint {
    fun injectWakeBroadcastReceiver(wakeBroadcastReceiver: WakeBroadcastReceiver)
}
