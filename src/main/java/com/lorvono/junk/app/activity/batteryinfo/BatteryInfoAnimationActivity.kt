/*
 * Plays a Lottie animation from the dd/ asset folder as a waiting screen, then opens
 * BatteryInfoActivity. onResume restarts the animation and starts a completion timer. onPause
 * pauses the animation and cancels that timer, so the wait starts over whenever the page returns
 * to the foreground. The back action here only shows a toast, which leaves the timer as the way to
 * move on.
 */
package com.lorvono.junk.app.activity.batteryinfo

import android.content.Intent
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import e5.AdHelper
import storage.scan.BaseActivity
import app.binding.LottieDoubleFrameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class BatteryInfoAnimationActivity : BaseActivity() {

    override fun setupListeners() {
        onBackPressedDispatcher.addCallback {
            Toast.makeText(this@BatteryInfoAnimationActivity, "wait a moment", Toast.LENGTH_SHORT)
                .show()
        }
    }


    override fun setupViews() {
        AdHelper.showNativeAd(this, binding.container, AdHelper.INSTANCE.isBottomNativeEnabled())

        startAnimation()
    }

    override val adsEnabled: Boolean = true

    private val bindingLazy = lazy {
        LottieDoubleFrameBinding.inflate(layoutInflater)
    }

    override val binding: LottieDoubleFrameBinding
        get() = bindingLazy.value

    private fun startAnimation() {
        binding.animationView.setImageAssetsFolder("dd/images/")
        binding.animationView.setAnimation("dd/data.json")
        binding.animationView.playAnimation()
    }

    private fun launchCompletionTimer(): Job = lifecycleScope.launch(Dispatchers.Main) {
        // Waits a random 3000 to 4499 ms, because the upper bound of nextLong is exclusive, before
        // swapping to the second animation and the completion text.
        delay(Random.nextLong(3000L, 4500L))
        binding.animationView.isVisible = false
        binding.secondAnimationView.isVisible = true
        binding.secondAnimationView.playAnimation()
        binding.titleView.text = "Completed!"
        delay(1000)

        // The one-second pause lets the completion state show before the ad, and finish() then
        // keeps this screen out of the back stack.
        showAdThen {
            binding.animationView.clearAnimation()
            startActivity(
                Intent(
                    this@BatteryInfoAnimationActivity,
                    BatteryInfoActivity::class.java
                )
            )
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.animationView.pauseAnimation()
        animationJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startAnimation()
        animationJob = launchCompletionTimer()
    }

    /**
     * Holds the running timer so onPause can cancel it. It stays null until the first onResume.
     */
    private var animationJob: Job? = null

}
