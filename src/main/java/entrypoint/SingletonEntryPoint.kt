// Missing from the first commit: the application component (BaseAppComponent) implements it. Written as
// what Hilt generates in that place, WakeBroadcastReceiver_GeneratedInjector (a guess, see ApplicationEntryPoint);
// DaggerAppComponent implements its method (it injects nothing).
package entrypoint

import com.galrelin.fishbowl.receivers.WakeBroadcastReceiver

interface SingletonEntryPoint {
    fun injectWakeBroadcastReceiver(wakeBroadcastReceiver: WakeBroadcastReceiver)
}
