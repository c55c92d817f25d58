/*
 * Native helpers that switch screen-capture protection on the current uni activity and check
 * whether any display other than the default one is attached. setSecureMode adds or clears
 * FLAG_SECURE on the activity window. isRecording asks DisplayManager for all displays and stops
 * at the first valid one that is not the default display. The logging, secure-mode and
 * display-check functions catch any Throwable and report failure as false instead of throwing.
 */
package uts.sdk.modules.hgcScreen

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.util.Log
import android.view.Display
import android.view.Window
import android.view.WindowManager
import io.dcloud.uts.UTSAndroid

/**
 * 测试方法：输出一条日志
 */
fun showTestToast(msg: String): Boolean {
    try {
        Log.e("UTS_ScreenMonitor", ">>>>> Native Method Executed: " + msg)
        return true
    }
    catch (e: Throwable) {
        Log.e("UTS_ScreenMonitor", "Test method failed: " + e)
        return false
    }
}

/**
 * 设置是否开启屏幕保护（防止截屏、录屏及后台预览）
 */
fun setSecureMode(enable: Boolean): Boolean {
    try {
        // Without a current activity there is no window to flag, so the call reports false rather
        // than failing.
        val activity: Activity? = UTSAndroid.uniActivity
        if (activity != null) {
            val window: Window = activity.getWindow()
            if (enable) {
                // FLAG_SECURE makes the system block screenshots and recordings of this window and
                // blank it in recent-apps previews; it stays set until cleared.
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                Log.d("UTS_ScreenMonitor", "Secure Mode ENABLED (FLAG_SECURE added)")
            }
            else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                Log.d("UTS_ScreenMonitor", "Secure Mode DISABLED (FLAG_SECURE cleared)")
            }
            return true
        }
        else {
            Log.e("UTS_ScreenMonitor", "setSecureMode failed: Activity is null")
            return false
        }
    }
    catch (e: Throwable) {
        Log.e("UTS_ScreenMonitor", "Android setSecureMode failed: " + e)
        return false
    }
}

/**
 * 检测是否存在默认显示器以外的有效显示器（如录屏、镜像投影）
 */
fun isRecording(): Boolean {
    try {
        val context: Context? = UTSAndroid.getAppContext()
        if (context == null) {
            Log.e("UTS_ScreenMonitor", "isRecording: context is null")
            return false
        }
        val dm: DisplayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays = dm.getDisplays()
        if (displays == null) return false
        if (displays.size > 0) {
            val total = displays.size
            Log.d("UTS_ScreenMonitor", "Checking " + total + " displays...")
            // The loop returns on the first match, so a mirror with id 1 next to the default id 0
            // yields true, while a list holding only the default display falls through to false.
            for(i in 0 until total) {
                val display = displays.get(i)
                if (display == null) continue
                val id = display.getDisplayId()
                val flags = display.getFlags()
                val name = display.getName()
                val isValid = display.isValid()
                Log.d("UTS_ScreenMonitor", "Display[" + i + "]: id=" + id + ", name=" + name + ", flags=" + flags + ", isValid=" + isValid)
                if (id == Display.DEFAULT_DISPLAY) continue
                // A display that is no longer valid is skipped, so it never counts as a match.
                if (!isValid) continue
                Log.w("UTS_ScreenMonitor", "Suspicious display detected! id=" + id + ", flags=" + flags)
                return true
            }
        }
    }
    catch (e: Throwable) {
        Log.e("UTS_ScreenMonitor", "Android isRecording check error: " + e)
    }
    // This is reached on no match, a null or empty list, or an exception, so false does not tell
    // these cases apart.
    return false
}
fun getVersion(): String {
    return "1.0.0"
}
/**
 * Each ByJs function forwards to its native counterpart with the same argument and result.
 */
fun showTestToastByJs(msg: String): Boolean {
    return showTestToast(msg)
}
fun setSecureModeByJs(enable: Boolean): Boolean {
    return setSecureMode(enable)
}
fun isRecordingByJs(): Boolean {
    return isRecording()
}
fun getVersionByJs(): String {
    return getVersion()
}
