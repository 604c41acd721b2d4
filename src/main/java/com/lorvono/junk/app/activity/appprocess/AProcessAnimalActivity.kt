/*
 * Runs a timed waiting screen that leads to AprocessActivity. On each resume it plays primaryAnim,
 * starts a loop that swaps iconView through 17 frames, and starts a completion timer. After 3 to
 * 4.5 s the timer hides primaryAnim, which also ends the frame loop, then shows secondaryAnim and
 * "Completed!". A second later it opens AprocessActivity through showAdThen and finishes. onPause
 * cancels both jobs, so returning to the page restarts the whole wait.
 */
package com.lorvono.junk.app.activity.appprocess

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.binding.LottieIconBinding
import res.AppIcons
import e5.AdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.scan.BaseActivity
import kotlin.random.Random

class AProcessAnimalActivity : BaseActivity() {

    override val binding: LottieIconBinding by lazy {
        LottieIconBinding.inflate(layoutInflater)
    }


    private val adEnabled = true

    override fun setupBackHandler() {
        // This callback is enabled and takes every back press, so back never leaves this screen;
        // only the completion timer navigates away.
        onBackPressedDispatcher.addCallback {
            Toast.makeText(this@AProcessAnimalActivity, "wait a moment", Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupViews() {
        setupAd()

    }

    private fun setupAd() {
        AdHelper.showNativeAd(this, binding.contentFrame, AdHelper.INSTANCE.isBottomNativeEnabled())
    }

    override val adsEnabled get() = adEnabled

    // Frame animation
    private val frameIds = intArrayOf(
        AppIcons.icon01, AppIcons.icon02, AppIcons.icon03,
        AppIcons.icon04, AppIcons.icon05, AppIcons.icon06,
        AppIcons.icon07, AppIcons.icon08, AppIcons.icon09,
        AppIcons.icon10, AppIcons.icon11, AppIcons.icon12,
        AppIcons.icon13, AppIcons.icon14, AppIcons.icon15,
        AppIcons.icon16, AppIcons.icon17
    )
    private fun startFrameAnimation() {
        binding.primaryAnim.playAnimation()
        // Tied to this page: a pause ends the loop and the resume starts a new one.
        frameJob = lifecycleScope.launch(Dispatchers.Main) {
            // The inner launch is a child of frameJob, so cancelling frameJob in onPause also
            // stops this loop.
            launch {
                var frameIndex = 0
                // The loop runs until primaryAnim is no longer VISIBLE; the completion timer
                // hides it, which ends the frame stepping. With 17 frames, index 17 wraps back to
                // the first frame.
                while (binding.primaryAnim.visibility == View.VISIBLE) {
                    binding.iconView.setImageResource(frameIds[frameIndex % frameIds.size])
                    // Each frame stays 100 to 199 ms, because the upper bound of nextLong is
                    // exclusive.
                    frameIndex++
                    delay(Random.nextLong(100, 200))
                }
            }
        }
    }

    private var loadingJob: Job? = null // Store job to control lifecycle
    private var frameJob: Job? = null

    /**
     * The returned Job is kept in loadingJob, so onPause can cancel it before it navigates. The
     * first delay is 3000 to 4499 ms.
     */
    private fun startCompletionTimer() = lifecycleScope.launch(Dispatchers.Main) {
        delay(Random.nextLong(3000, 4500))
        // primaryAnim becomes GONE here, so the frame loop exits at its next visibility check.
        binding.primaryAnim.cancelAnimation()
        binding.iconView.visibility = View.GONE
        binding.primaryAnim.visibility = View.GONE
        binding.secondaryAnim.visibility = View.VISIBLE
        binding.secondaryAnim.playAnimation()
        binding.messageText.text = "Completed!"
        // This pause leaves "Completed!" on screen for one second before the ad and navigation.
        delay(1000)
        showAdThen {
            val intent = Intent(this@AProcessAnimalActivity, AprocessActivity::class.java)
            startActivity(intent)
            // finish removes this screen, so back from AprocessActivity does not return to the
            // animation.
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.primaryAnim.pauseAnimation()
        // Without these cancels, a timer from before the pause would still fire, and the resume
        // would start a second timer and a second frame loop.
        frameJob?.cancel()
        loadingJob?.cancel() // Cancel the coroutine job
    }

    override fun onResume() {
        super.onResume()
        startFrameAnimation()
        loadingJob = startCompletionTimer() // Restart timer on resume.
    }

}
