/*
 * Checks each of the plug-in's four calls under Robolectric, including how they behave when the
 * host has no activity. Tests that need a window or display first call host, which builds an
 * activity and publishes it as UTSAndroid.uniActivity. Tests that need no activity skip it.
 */
package uts.sdk.modules.hgcScreen

import android.app.Activity
import android.util.Log
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class IndexTest {
    /**
     * setup drives the activity through create, start and resume, so its window exists before any
     * flag checks.
     */
    private fun host(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.uniActivity = activity
        return activity
    }

    @Test
    fun showTestToastLogsTheMessage() {
        assertTrue(showTestToastByJs("hi"))
        // Takes the newest entry under that tag, so earlier lines logged in the same run don't
        // decide the check.
        val log = ShadowLog.getLogsForTag("UTS_ScreenMonitor").last()
        assertEquals(Log.ERROR, log.type)
        assertEquals(">>>>> Native Method Executed: hi", log.msg)
    }

    @Test
    fun setSecureModeFlagsTheActivityWindow() {
        val window = host().window
        assertTrue(setSecureModeByJs(true))
        // Masks the flags so only FLAG_SECURE is compared, whatever other window flags are set.
        assertEquals(FLAG_SECURE, window.attributes.flags and FLAG_SECURE)
        assertTrue(setSecureModeByJs(false))
        assertEquals(0, window.attributes.flags and FLAG_SECURE)
        // With no activity there is no window to flag, so the call reports false.
        UTSAndroid.uniActivity = null
        assertFalse(setSecureModeByJs(true))
    }

    @Test
    fun isRecordingSeesAnExtraDisplay() {
        host()
        assertFalse(isRecordingByJs())
        // One display beyond the default is enough to make the result true.
        ShadowDisplayManager.addDisplay("")
        assertTrue(isRecordingByJs())
        UTSAndroid.uniActivity = null
        assertFalse(isRecordingByJs())
    }

    @Test
    fun getVersionIsOneZeroZero() {
        assertEquals("1.0.0", getVersionByJs())
    }
}
