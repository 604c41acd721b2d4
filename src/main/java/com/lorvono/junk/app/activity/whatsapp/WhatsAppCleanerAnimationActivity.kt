/*
 * Plays a waiting animation for a random 3 to 4.5 seconds, then swaps in a second animation with
 * "Completed!" and, a second later, opens WhatsAppCleanerActivity through showAdThen. The timed
 * sequence starts in onResume and is cancelled in onPause, so leaving the screen restarts the wait
 * from zero. Back presses only show a toast. When AppUtils reports enabled, the screen closes at
 * once.
 */
package com.lorvono.junk.app.activity.whatsapp

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.binding.LottieSimpleBinding
import e5.AdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.scan.AppUtils
import storage.scan.BaseActivity
import kotlin.random.Random

class WhatsAppCleanerAnimationActivity : BaseActivity() {

    /**
     * Holds the sequence started in the latest onResume, so onPause cancels that one.
     */
    private var job: Job? = null
    private val showAd =  true

    // Binding 
    override val binding: LottieSimpleBinding by lazy {
        LottieSimpleBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {

        // Consumes every back press, so the user cannot leave before the sequence ends.
        onBackPressedDispatcher.addCallback {
            Toast.makeText(this@WhatsAppCleanerAnimationActivity, "wait a moment", Toast.LENGTH_SHORT).show()
        }

    }

    override fun setupViews() {

        // Returns before the ad and animation are set up.
        if(AppUtils.INSTANCE.isEnabled()){
            finish()
            return
        }

        // Load banner ad
        AdHelper.showNativeAd(this, binding.container)

        // Start animation
        playAnimation()
    }

    /**
     * Always reports true, because showAd is a constant.
     */
    override val adsEnabled: Boolean get() {
        return showAd
    }


    // Start the animation
    fun playAnimation() {
        binding.animationView.playAnimation()
    }

    fun startCompletionSequence(): Job {

        return lifecycleScope.launch(Dispatchers.Main) {
            // The upper bound is exclusive, so the wait is 3,000 to 4,499 ms.
            val delayMillis: Long = Random.nextLong(3000L, 4500L)
            delay(delayMillis)

            // First animation disappears
            binding.animationView.cancelAnimation()
            binding.animationView.visibility = View.GONE

            // Second animation appears
            binding.secondAnimationView.visibility = View.VISIBLE
            binding.secondAnimationView.playAnimation()

            // Change text
            binding.textView.text = "Completed!"

            // Wait and navigate
            delay(1000L)

            // Navigation and finish run only in the callback given to showAdThen.
            showAdThen {
                // Navigate
                val intent = Intent(
                    this@WhatsAppCleanerAnimationActivity,
                    WhatsAppCleanerActivity::class.java
                )
                startActivity(intent)
                finish()
            }

        }

    }

    override fun onPause() {
        super.onPause()
        binding.animationView.pauseAnimation()
        // Cancelling stops a pending delay, so navigation never fires while the screen is paused.
        job?.cancel()
    }


    override fun onResume() {
        super.onResume()
        playAnimation()
        job = startCompletionSequence()
    }
}
