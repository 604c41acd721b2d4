/*
 * Shows a loading animation for a random 2.5 to 4 seconds, then a completion animation, then an
 * ad, and finally opens ScreenShotActivity and closes itself. onResume starts both the loading
 * animation and a fresh completion coroutine. onPause pauses the animation and cancels that
 * coroutine, so leaving the screen restarts the whole wait on return.
 */
package com.lorvono.junk.app.activity.screenshot

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import e5.AdHelper
import storage.scan.BaseActivity
import app.binding.LottieFrameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class ScreenShotAnimationActivity : BaseActivity() {
    override val binding: LottieFrameBinding by lazy { LottieFrameBinding.inflate(layoutInflater) }
    override val adsEnabled: Boolean = true
    private var coroutineJob: Job? = null

    override fun setupBackHandler() {
        super.setupBackHandler()
        // This callback is registered after the base handler, so it is asked first, and back
        // presses only show a toast instead of leaving mid-animation.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Toast.makeText(this@ScreenShotAnimationActivity, "wait a moment", Toast.LENGTH_SHORT).show()
                }
        })
    }

    override fun setupViews() {
        AdHelper.showNativeAd(this, binding.idFlAd, AdHelper.INSTANCE.isBottomNativeEnabled())
    }

    fun playLoadingAnimation() {
        binding.idLoadingAnim.playAnimation()
    }

    fun startCompletionFlow() = lifecycleScope.launch(Dispatchers.Main) {
        // Random.nextLong excludes its upper bound, so the wait is 2500 to 3999 ms.
        delay(Random.nextLong(2500L, 4000L))
        binding.idLoadingAnim.cancelAnimation()
        binding.idLoadingAnim.visibility = View.GONE
        binding.idCompletedAnim.visibility = View.VISIBLE
        binding.idCompletedAnim.playAnimation()
        binding.idTvStatus.text = "Completed!"
        // Keeps "Completed!" and the completion animation on screen for one second before the ad.
        delay(1000L)
        showAdThen(action = {
            startActivity(Intent(this@ScreenShotAnimationActivity, ScreenShotActivity::class.java))
            finish()
        })
    }

    override fun onPause() {
        super.onPause()
        binding.idLoadingAnim.pauseAnimation()
        coroutineJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        playLoadingAnimation()
        coroutineJob = startCompletionFlow()
    }
}
