/*
 * Deletes the paths handed over in the starting intent on a background coroutine while a spinning
 * arrow and a 0-to-100 counter play. When the counter ends, it opens ResultActivity with the size
 * and closes. The size from the "size" extra is added to the stored running total before any
 * deletion is tried. Both animators go into one list so that onDestroy can stop them.
 */
package com.lorvono.junk.app.activity.scanjunk

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.view.animation.LinearInterpolator
import app.binding.ItemConstraintBinding
import app.util.FileUtils
import app.util.WindowInsetsHelper
import com.lorvono.junk.app.activity.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.random.Random
import storage.scan.BaseActivity
import storage.scan.AppSettings
import storage.scan.FileScanner

class CleaningActivity : BaseActivity() {
    override val adsEnabled: Boolean
        get() = true

    override val binding: ItemConstraintBinding by lazy { ItemConstraintBinding.inflate(layoutInflater) }

    /**
     * Read lazily from the intent, and -1 when the extra is absent; the same value feeds both the
     * stored total and the result screen.
     */
    private val cleanSize by lazy { intent.getLongExtra("size", -1) }
    private val junkList by lazy { intent.getStringArrayExtra("list") ?: emptyArray() }

    override fun setupViews() {
        WindowInsetsHelper.setStatusBarColor(this, Color.TRANSPARENT)
        binding.root.setPadding(
            binding.root.paddingLeft, WindowInsetsHelper.statusBarHeight(),
            binding.root.paddingRight, binding.root.paddingBottom,
        )

        // The total grows by the requested size at once, not by what the deletions below manage to
        // remove.
        AppSettings.INSTANCE.junkSizeClean = AppSettings.INSTANCE.junkSizeClean + cleanSize

        // 清理
        MainScope().launch(Dispatchers.IO) {
            // A path that fails to delete is passed over; the rest are deleted and refreshed, and
            // nothing is reported to the screen.
            try {
                for (path in junkList) runCatching { FileUtils.deleteFile(path) }
                // Runs after the loop over every path, so it is also given paths whose deletion
                // failed.
                FileScanner.scanFiles(this@CleaningActivity, junkList)
            } catch (_: Exception) {
            }
        }

        startScanAnimations()
    }

    /**
     * Although declared below setupViews, it is set when the object is built, so it already exists
     * when startScanAnimations adds to it.
     */
    private val animators = mutableListOf<ValueAnimator>()

    override fun onDestroy() {
        // The endless rotation stops, and a counter still running when the page is left opens no
        // result screen later.
        animators.forEach { it.removeAllListeners(); it.cancel() }
        super.onDestroy()
    }

    private fun startScanAnimations() {

        // One linear turn of 0 to 360 degrees per 1000 ms, repeated forever. It never ends by
        // itself, which is why onDestroy cancels it.
        animators += ValueAnimator.ofFloat(0f, 360f).apply {
            setDuration(1000)
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { binding.arrowIcon.rotation = it.animatedValue as Float }
            start()
        }

        animators += ValueAnimator.ofInt(0, 100).apply {
            // nextLong excludes its upper bound, so the run lasts 7000 to 7999 ms. At 3750 ms of a
            // 7500 ms run the text reads 50. Leaving this page does not wait for the deletion to
            // finish.
            duration = Random.nextLong(7000, 8000)
            interpolator = LinearInterpolator()
            addUpdateListener { binding.nameText.text = (it.animatedValue as Int).toString() }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Android also calls onAnimationEnd after cancel(), which is why onDestroy removes
                // the listeners before cancelling.
                override fun onAnimationEnd(animation: Animator) {
                    startActivity(
                        Intent(this@CleaningActivity, ResultActivity::class.java)
                            .putExtra("from", "Junk Cleaner")
                            .putExtra("clean_size", cleanSize),
                    )
                    finish()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

}
