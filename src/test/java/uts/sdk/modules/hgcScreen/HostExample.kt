/*
 * Runs the plug-in's four calls once against a Robolectric activity and prints each call with its
 * result. Inputs come from JVM system properties.
 */
package uts.sdk.modules.hgcScreen

import android.app.Activity
import io.dcloud.uts.UTSAndroid
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLog

/** Does the uni-app host's part: opens an activity, then calls the plug-in as a page's script does. */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        // Sends android.util.Log output, such as the toast call's log line, to standard output
        // beside the printed results.
        ShadowLog.stream = System.out
        // Must come before the calls, since setSecureModeByJs and isRecordingByJs return false
        // while uniActivity is null.
        UTSAndroid.uniActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The displays property (default 0) adds that many extra displays, and IndexTest expects
        // isRecordingByJs to return true after one.
        repeat(Integer.getInteger("displays", 0)) { ShadowDisplayManager.addDisplay("") }
        val msg = System.getProperty("msg", "hello")
        // Any value other than true, in any case, parses as false.
        val secure = System.getProperty("secure", "true").toBoolean()
        println("showTestToastByJs(\"$msg\") = " + showTestToastByJs(msg))
        println("setSecureModeByJs($secure) = " + setSecureModeByJs(secure))
        println("isRecordingByJs() = " + isRecordingByJs())
        println("getVersionByJs() = " + getVersionByJs())
    }
}
