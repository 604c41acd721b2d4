/*
 * Gives every screen a fixed start-up order, an optional interstitial step before actions, and
 * ownership of one dialog. onCreate shows the binding and then runs the three hooks, so subclasses
 * override those hooks rather than onCreate. showLoading goes through showAdThen, which ends by
 * calling onPageVisible(true).
 */
package storage.scan

import android.app.Dialog
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import e5.AdHelper

/**
 * Base of every screen: shows the binding's root, then runs the hooks setupBackHandler,
 * setupViews and setupListeners in that order.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Read in onCreate before any hook runs, so a subclass must be able to produce it by then.
     */
    abstract val binding: ViewBinding

    /** Whether this page may show an interstitial before an action (see showAdThen). */
    open val adsEnabled: Boolean? = false

    /** Registered at construction, before STARTED, as the Activity Result API requires. */
    private val launcher = ActivityLauncher(this)

    /** The dialog this page holds; dismissed when the page is destroyed. */
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupBackHandler()
        setupViews()
        setupListeners()
    }

    /** The base handler leaves the page; callbacks a page adds later run before it. */
    open fun setupBackHandler() {
        onBackPressedDispatcher.addCallback { closePage() }
    }

    open fun setupViews() {
    }

    open fun setupListeners() {
    }

    /**
     * Shows an interstitial when showAd and adsEnabled allow it, then runs action: once the ad is
     * dismissed, or at once when no ad shows (not allowed, not loaded, failed, page closing).
     */
    fun showAdThen(showAd: Boolean = true, action: () -> Unit) {
        // Checked before any ad call, so a finishing or destroyed page never reaches AdHelper.
        if (!showAd || adsEnabled != true || isFinishing || isDestroyed) {
            action()
            return
        }
        // The same guarded callback goes into two slots of the ad call, so whichever fires first
        // runs the action and any later call does nothing.
        var done = false
        val once: () -> Unit = {
            if (!done) {
                done = true
                action()
            }
        }
        AdHelper.INSTANCE.showInterstitialAd(this, once, null, once, false)
    }

    /** Shows the loading step (an ad where allowed), then makes the page visible. */
    fun showLoading(show: Boolean = true) {
        // showLoading(false) skips the ad and calls onPageVisible(true) directly.
        showAdThen(show) { onPageVisible(true) }
    }

    /** Called when loading ends; false means the page is left. */
    open fun onPageVisible(isVisible: Boolean) {
    }

    fun closePage() {
        finish()
    }

    fun permissionLauncher(): ActivityLauncher = launcher

    fun setDialog(dialog: Dialog?) {
        this.dialog = dialog
    }

    fun hasNotificationPermission(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

    override fun onDestroy() {
        // Dismissed before super so the dialog does not outlive the page's window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }
}
