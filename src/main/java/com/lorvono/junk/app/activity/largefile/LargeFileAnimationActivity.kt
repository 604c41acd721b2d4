/*
 * Shows a loading animation above a native ad. After a random wait it swaps to a completion
 * animation with text, then opens LargeFileCleanActivity through showAdThen and finishes. The
 * timed sequence is a coroutine started in onResume and cancelled in onPause, so leaving the
 * screen restarts the wait on return. Back presses only show a toast, and setup ends at once when
 * AppUtils.INSTANCE.isEnabled() is true.
 */
package com.lorvono.junk.app.activity.largefile

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import e5.AdHelper
import storage.scan.AppUtils
import storage.scan.BaseActivity
import app.binding.LottiePanelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class LargeFileAnimationActivity : BaseActivity() {

    override val binding: LottiePanelBinding by lazy { LottiePanelBinding.inflate(layoutInflater) }

    override val adsEnabled: Boolean = true

    /**
     * Latest completion sequence; onResume replaces it, and onPause cancels it.
     */
    private var animationJob: Job? = null

    override fun setupBackHandler() {
        onBackPressedDispatcher.addCallback {
            Toast.makeText(this@LargeFileAnimationActivity, "wait a moment", Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupViews() {

        // When true the activity finishes before any ad is requested or animation started.
        if (AppUtils.INSTANCE.isEnabled()) {
            finish()
            return
        }

        AdHelper.showNativeAd(
            this,
            binding.contentFrame,
        )
        playAnimation()
    }

    private fun playAnimation() {
        binding.primaryAnim.playAnimation()
    }

    /**
     * Returns the launched Job for onResume to store. The first delay is 3000 to 4499 ms, so about
     * 4000 to 5499 ms pass before showAdThen runs.
     */
    private fun startCompletionAnimation() = lifecycleScope.launch(Dispatchers.Main) {
        // Simulated work: wait a random time before showing the result
        delay(Random.nextLong(3000L, 4500L))
        binding.primaryAnim.visibility = View.GONE
        binding.primaryAnim.clearAnimation()
        binding.secondaryAnim.visibility = View.VISIBLE
        binding.secondaryAnim.playAnimation()
        binding.messageText.text = "Completed!"
        delay(1000)
        // Navigation happens only inside this callback, so the next screen opens after showAdThen
        // invokes it.
        showAdThen {
            startActivity(Intent(this@LargeFileAnimationActivity, LargeFileCleanActivity::class.java))
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.primaryAnim.pauseAnimation()
        // Cancelling during either delay abandons the sequence, and the next onResume starts it
        // again from a fresh random wait.
        animationJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        playAnimation()
        animationJob = startCompletionAnimation()
    }

}
