// Stand-in for the third-party SDK that App.initSdks() starts after Firebase (`startup.SdkInitializer`): the
// first commit names no library for it. Only the member the app calls; it does nothing.
package startup

import android.content.Context

object SdkInitializer {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
