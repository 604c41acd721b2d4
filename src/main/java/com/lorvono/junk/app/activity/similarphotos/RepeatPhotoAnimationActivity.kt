/*
 * Shows a loading animation while StorageUtils scans for similar images, then swaps to a
 * completion animation, shows an ad and opens RepeatPhotoActivity. There is no timed wait here:
 * completion depends only on the scan's callback. onResume starts the scan once, and
 * completeOnMain moves the result onto the UI thread.
 */
package com.lorvono.junk.app.activity.similarphotos

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import e5.AdHelper
import storage.scan.BaseActivity
import storage.scan.StorageUtils
import app.binding.LottieFrameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RepeatPhotoAnimationActivity : BaseActivity() {
    override val binding: LottieFrameBinding by lazy { LottieFrameBinding.inflate(layoutInflater) }
    override val adsEnabled: Boolean = true
    private var coroutineJob: Job? = null

    override fun setupBackHandler() {
        // Added without calling super, and this callback stays enabled, so back presses during the
        // scan only show a toast.
        onBackPressedDispatcher.addCallback {
            Toast.makeText(this@RepeatPhotoAnimationActivity, "wait a moment", Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupViews() {
        AdHelper.showNativeAd(this, binding.idFlAd, AdHelper.INSTANCE.isBottomNativeEnabled())
        playLoadingAnimation()
    }

    fun playLoadingAnimation() {
        binding.idLoadingAnim.playAnimation()
    }

    fun startCompletionFlow() = lifecycleScope.launch(Dispatchers.Main) {
        // The coroutine only starts the scan; completeOnMain runs when the scan invokes its
        // callback.
        StorageUtils.scanSimilarImages { completeOnMain() }
    }

    /**
     * runOnUiThread posts the view updates to the main thread, since the scan's callback thread is
     * not assumed to be main.
     */
    private fun completeOnMain() = runOnUiThread {
        binding.idLoadingAnim.cancelAnimation()
        binding.idLoadingAnim.visibility = View.GONE
        binding.idCompletedAnim.visibility = View.VISIBLE
        binding.idCompletedAnim.playAnimation()
        binding.idTvStatus.text = "Completed!"
        showAdThen(action = {
            startActivity(Intent(this@RepeatPhotoAnimationActivity, RepeatPhotoActivity::class.java))
            finish()
        })
    }

    override fun onPause() {
        super.onPause()
        binding.idLoadingAnim.pauseAnimation()
        coroutineJob?.cancel()
    }

    /**
     * The scan starts on the first resume only: onPause cancels just the coroutine that started it,
     * so a second scan would report twice and open RepeatPhotoActivity twice.
     */
    override fun onResume() {
        super.onResume()
        playLoadingAnimation()
        if (coroutineJob == null) coroutineJob = startCompletionFlow()
    }


}
