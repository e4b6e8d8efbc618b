// Stand-in for the third-party SDK that App.initSdks() starts after Firebase (`startup.SdkInitializer`),
// a library the app does not name. Only the member the app calls; it does nothing.
package startup

import android.content.Context

object SdkInitializer {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
