// The injector of BootReceiver, as Hilt's BootReceiver_GeneratedInjector: the application component
// (BaseAppComponent) implements it, DaggerAppComponent its method.
package entrypoint

import com.galrelin.fishbowl.receivers.BootReceiver

interface ApplicationEntryPoint {
    fun injectBootReceiver(bootReceiver: BootReceiver)
}
