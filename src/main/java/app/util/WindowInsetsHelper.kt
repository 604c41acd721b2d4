/*
 * Thin wrappers over the window and insets APIs of a given Activity. Each call acts on that
 * activity's window at once and keeps no state here, so a caller that enables light status bar or
 * full screen must call again with false to undo it.
 */
package app.util

import android.app.Activity
import android.content.res.Resources
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar helpers: the page drawn under a transparent status bar, its colour, its height, and
 * full screen (status bar hidden).
 */
object WindowInsetsHelper {

    /** Draws the page under the status bar, with dark status bar icons when enabled. */
    fun setLightStatusBar(activity: Activity, enabled: Boolean) {
        val window = activity.window
        // Passing !enabled lets content draw behind the system bars only while light mode is on; a
        // later call with false puts the fitted layout back.
        WindowCompat.setDecorFitsSystemWindows(window, !enabled)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = enabled
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** The height of the status bar in pixels, from the system resources. */
    fun statusBarHeight(): Int {
        val resources = Resources.getSystem()
        // The framework dimension is looked up by name; getIdentifier returns 0 when it is not
        // found, so the height then falls back to 0 pixels.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun setFullScreen(activity: Activity, enabled: Boolean) {
        val window = activity.window
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Only the status bar is hidden or shown; the navigation bar is left as it is.
        if (enabled) {
            controller.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars())
        }
    }
}
