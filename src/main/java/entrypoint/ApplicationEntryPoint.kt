// Missing from the first commit: the application component (BaseAppComponent) implements it. Written as
// what Hilt generates in that place, BootReceiver_GeneratedInjector (a guess from Hilt's order of the
// component's interfaces: App, BootReceiver, WakeBroadcastReceiver); DaggerAppComponent implements its method.
package entrypoint

import com.galrelin.fishbowl.receivers.BootReceiver

interface ApplicationEntryPoint {
    fun injectBootReceiver(bootReceiver: BootReceiver)
}
