// Stand-in for the uni-app runtime's UTSAndroid (the host, which no registry serves):
// only the members that the plug-in calls.
package io.dcloud.uts

import android.app.Activity
import android.content.Context

object UTSAndroid {
    /** The host's current activity, set by the host. */
    var uniActivity: Activity? = null

    /** The application context of the current activity, null while there is none. */
    fun getAppContext(): Context? = uniActivity?.applicationContext
}
