/*
 * Plays a scanning animation for a few seconds, then a completion animation, and then opens
 * AppsActivity and finishes. onResume starts the icon loop and a randomly timed completion job.
 * onPause pauses the animation and cancels both jobs, so returning to the page restarts the wait
 * from the beginning. Back presses only show a toast, so the sequence cannot be left by going
 * back. If AppUtils reports enabled, the page closes during setupViews before any ad or animation
 * starts.
 */
package com.lorvono.junk.app.activity.appmanager

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import e5.AdHelper
import storage.scan.AppUtils
import storage.scan.BaseActivity
import app.binding.LottieIconBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.AppIcons
import kotlin.random.Random

class AppsAnimationActivity : BaseActivity() {
    override val binding: LottieIconBinding by lazy { LottieIconBinding.inflate(layoutInflater) }

    /**
     * Reads useAd, which is fixed at true.
     */
    override val adsEnabled: Boolean get() = useAd

    override fun setupBackHandler() {
        onBackPressedDispatcher.addCallback {
            Toast.makeText(this@AppsAnimationActivity, "wait a moment", Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupViews() {
        if (AppUtils.INSTANCE.isEnabled()) {
            finish(); return
        }
        AdHelper.showNativeAd(this, binding.contentFrame, AdHelper.INSTANCE.isBottomNativeEnabled())

        startAnimations()
    }

    private fun startAnimations() {
        binding.primaryAnim.playAnimation()

        // One icon loop at a time, tied to this page: a pause ends it and the resume starts anew.
        iconJob?.cancel()
        iconJob = lifecycleScope.launch(Dispatchers.Main) {
            launch {
                // Cycle through the icons while the scanning animation is shown
                var i = 0
                // The loop ends when the completion sequence hides primaryAnim, or when the job is
                // cancelled at its delay.
                while (binding.primaryAnim.visibility == View.VISIBLE) {
                    // The modulo wraps the counter: with 17 icons, i = 17 shows index 0 again.
                    binding.iconView.setImageResource(iconIds[i % iconIds.size])
                    i++
                    delay(Random.nextLong(100, 200))
                }
            }
        }
    }

    private fun startCompletionSequence() = lifecycleScope.launch(Dispatchers.Main) {
        // Waits between 3000 and 4499 ms, because the upper bound of nextLong is exclusive.
        delay(Random.nextLong(3000, 4500))
        binding.iconView.visibility = View.GONE
        binding.primaryAnim.visibility = View.GONE
        binding.secondaryAnim.visibility = View.VISIBLE
        binding.secondaryAnim.playAnimation()
        binding.messageText.text = "Completed!"
        delay(1000)
        // The hand-off to AppsActivity and finish run as the block passed to showAdThen.
        showAdThen {
            binding.primaryAnim.cancelAnimation()
            startActivity(Intent(this@AppsAnimationActivity, AppsActivity::class.java))
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.primaryAnim.pauseAnimation()
        iconJob?.cancel()
        // Cancelling during the delay stops the completion step from running while the page is
        // paused; onResume then launches a new job with a new random delay.
        completionJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startAnimations()
        completionJob = startCompletionSequence()
    }

    /**
     * Both jobs are kept so that onPause can cancel them and startAnimations can replace the icon
     * loop.
     */
    private var completionJob: Job? = null
    private var iconJob: Job? = null
    private val useAd = true

    /**
     * The array order sets the cycle order of the 17 icons.
     */
    val iconIds = intArrayOf(
        AppIcons.icon01, AppIcons.icon02, AppIcons.icon03, AppIcons.icon04, AppIcons.icon05, AppIcons.icon06,
        AppIcons.icon07, AppIcons.icon08, AppIcons.icon09, AppIcons.icon10, AppIcons.icon11,
        AppIcons.icon12, AppIcons.icon13, AppIcons.icon14, AppIcons.icon15, AppIcons.icon16, AppIcons.icon17
    )

    private val loadedItems = mutableListOf<Any>()
}
