/*
 * Shows a waiting screen with three spinning circles and a Lottie animation, then switches to a
 * completed animation and opens CleanJunkActivity through showAdThen. onResume starts the spinners
 * and launches the timed job, storing it in scanJob. onPause pauses the Lottie animation and
 * cancels that job, so leaving and returning restarts the whole wait. The back button stays
 * blocked until the job finishes the activity.
 */
package com.lorvono.junk.app.activity.scanjunk

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import databinding.PrepareScanBinding
import app.util.WindowInsetsHelper
import e5.AdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.scan.AppUtils
import storage.scan.BaseActivity

class PrepareScanAt2 : BaseActivity() {

    /**
     * Inflated lazily on first access, so setupViews, the animators and onDestroy all work on the
     * same view tree.
     */
    override val binding by lazy { PrepareScanBinding.inflate(layoutInflater) }

    /**
     * Null until the first onResume, then kept and reused on every later resume.
     */
    private var firstAnimator: ValueAnimator? = null
    private var secondAnimator: ValueAnimator? = null
    private var thirdAnimator: ValueAnimator? = null
    /**
     * Replaced on each onResume and cancelled in onPause.
     */
    private var scanJob: Job? = null

    fun viewBinding(): PrepareScanBinding {
        return binding
    }

    override fun setupViews() {
        // When AppUtils.INSTANCE.isEnabled() returns true, the activity finishes before any window
        // or ad setup runs.
        if (AppUtils.INSTANCE.isEnabled()) { finish(); return }
        WindowInsetsHelper.setLightStatusBar(this, true)
        WindowInsetsHelper.setStatusBarColor(this, Color.TRANSPARENT)
        // Push the content below the status bar
        val root = binding.root
        val statusBarHeight = WindowInsetsHelper.statusBarHeight()
        // Only the top padding changes. For example, with a status bar height of 72 px the top
        // padding becomes 72 and the other sides keep their values, so content is not drawn under
        // the transparent status bar.
        root.setPadding(root.paddingLeft, statusBarHeight, root.paddingRight, root.paddingBottom)
        AdHelper.showNativeAd(this, binding.idFlAd)

        // Block back button
        onBackPressedDispatcher.addCallback {
            // Consumes every back press and only shows a toast, so the screen closes only through
            // finish() in the scan job.
            Toast.makeText(this@PrepareScanAt2, "wait a moment", Toast.LENGTH_SHORT).show()
        }
    }

    fun startAnimations() {
        // The null checks keep one animator per spinner across repeated onResume calls; start() on
        // an existing one runs it again from 0.
        if (firstAnimator == null) {
            firstAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                // One full 360-degree turn every 900 ms at constant speed, repeating until
                // onDestroy cancels it.
                duration = 900
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { updateFirstSpinner(it) }
            }
        }
        firstAnimator?.start()

        if (secondAnimator == null) {
            secondAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 900
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { updateSecondSpinner(it) }
            }
        }
        secondAnimator?.start()

        if (thirdAnimator == null) {
            thirdAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 900
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { updateThirdSpinner(it) }
            }
        }
        thirdAnimator?.start()
        binding.lottieScanning.apply {
            setImageAssetsFolder("mm/images/")
            setAnimation("mm/data.json")
            playAnimation()
        }
    }

    /**
     * Runs on the main thread in lifecycleScope; cancelling it during either delay skips the
     * status change and the navigation.
     */
    fun startScanJob(): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            // The completed state appears after 5000 ms, and showAdThen is reached after about
            // 6000 ms in total.
            delay(5000)
            binding.lottieScanning.visibility = View.GONE
            binding.lottieCompleted.apply {
                visibility = View.VISIBLE
                playAnimation()
            }
            binding.tvStatus.text = "Completed!"

            delay(1000)
            // CleanJunkActivity is started and this screen finished only when showAdThen runs this
            // block.
            showAdThen {
                val intent = Intent(this@PrepareScanAt2, CleanJunkActivity::class.java)
                startActivity(intent)
                finish()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The spinners are cancelled only here, not in onPause, so they keep updating while the
        // activity is paused.
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        thirdAnimator?.cancel()
        binding.lottieScanning.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.lottieScanning.pauseAnimation()
        // Because the job is cancelled here, the next onResume starts a fresh job and the full
        // wait begins again.
        scanJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startAnimations()
        scanJob = startScanJob()
    }

    private fun updateFirstSpinner(animator: ValueAnimator) {
        // ofFloat yields floats from 0 to 360, which are used directly as rotation degrees.
        val angle = animator.animatedValue as Float
        binding.circleFirst.rotation = angle
    }

    private fun updateSecondSpinner(animator: ValueAnimator) {
        val angle = animator.animatedValue as Float
        binding.circleSecond.rotation = angle
    }

    private fun updateThirdSpinner(animator: ValueAnimator) {
        val angle = animator.animatedValue as Float
        binding.circleThird.rotation = angle
    }
}
