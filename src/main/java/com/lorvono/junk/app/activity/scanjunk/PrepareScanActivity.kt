/*
 * Shows a scanning screen with three spinning rings and an asset animation, and after a wait moves
 * on to CleanJunkActivity through showAdThen. Storage permission gates the work: setupViews asks
 * for it, and onResume starts the rings and the completion timer only once it is held. onPause
 * cancels the timer, so each return to the foreground restarts the full 5000 + 1000 ms wait. Back
 * presses only show a toast.
 */
package com.lorvono.junk.app.activity.scanjunk

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import e5.AdHelper
import app.binding.PrepareScanBinding
import app.dialog.DialogHelper
import app.util.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.scan.AppUtils
import storage.scan.BaseActivity
import storage.scan.PermissionHelper

class PrepareScanActivity : BaseActivity() {
    override val binding: PrepareScanBinding by lazy { PrepareScanBinding.inflate(layoutInflater) }


    /**
     * The ring animators are created on the first startRingAnimations call and reused after that;
     * null means not built yet.
     */
    private var ring1Animator: ValueAnimator? = null
    private var ring2Animator: ValueAnimator? = null
    private var ring3Animator: ValueAnimator? = null
    /**
     * Holds the latest completion timer. Each onResume replaces it and each onPause cancels it.
     */
    private var completionJob: Job? = null


    override fun setupViews() {

        // Returns before the status bar setup, the ad, the back handler and the permission dialog.
        if (AppUtils.INSTANCE.isEnabled()) {
            finish()
            return
        }

        WindowInsetsHelper.setLightStatusBar(this, true)

        WindowInsetsHelper.setStatusBarColor(this, Color.TRANSPARENT)
        binding.root.setPadding(
            binding.root.paddingLeft,
            WindowInsetsHelper.statusBarHeight(),
            binding.root.paddingRight,
            binding.root.paddingBottom,
        )

        AdHelper.showNativeAd(
            this@PrepareScanActivity,
            binding.idFlAd,
        )

        // This callback is always enabled and consumes the back press, so back never leaves this
        // page; it only shows the toast.
        onBackPressedDispatcher.addCallback {
            Toast.makeText(
                this@PrepareScanActivity,
                "wait a moment",
                Toast.LENGTH_SHORT
            ).show()
        }

        // Without permission no scan starts; a denial or a dismissal calls closePage, and
        // a later grant is picked up by the check in onResume.
        if (!PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            DialogHelper.showStoragePermissionDialog(
                this@PrepareScanActivity,
                onDenyClick = {
                    closePage()
                },
                onAllowClick = {
                    PermissionHelper.INSTANCE.requestStoragePermission(
                        this@PrepareScanActivity,
                        permissionLauncher(),
                        { isGranted ->
                            if (!isGranted) closePage()
                        }
                    )
                }
            )
        }

    }


    /**
     * Each ring is built once and started on every call, so later onResume calls reuse the same
     * animators. All three share the same 900 ms linear turn and differ only in which view they
     * rotate.
     */
    private fun startRingAnimations() {
        if (ring1Animator == null) {
            ring1Animator = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 900
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { anim ->
                    binding.ring1.rotation = anim.animatedValue as Float
                }
            }
        }
        ring1Animator?.start()

        if (ring2Animator == null) {
            ring2Animator = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 900
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { anim ->
                    binding.ring2.rotation = anim.animatedValue as Float
                }
            }
        }
        ring2Animator?.start()

        if (ring3Animator == null) {
            ring3Animator = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 900
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { anim ->
                    binding.ring3.rotation = anim.animatedValue as Float
                }
            }
        }
        ring3Animator?.start()

        binding.scanAnimation.setImageAssetsFolder("mm/images/")
        binding.scanAnimation.setAnimation("mm/data.json")
        binding.scanAnimation.playAnimation()
    }


    /**
     * The job is returned so onResume can store it and onPause can cancel it. delay can be
     * cancelled, so a pause during either wait stops the chain before it reaches navigation. For
     * example, a pause 3000 ms in leads to a fresh 5000 ms wait after resuming.
     */
    private fun launchCompletion(): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            delay(5000)

            // After 5000 ms the scan animation is swapped for the completion animation, and the
            // text changes, before a further 1000 ms wait.
            binding.scanAnimation.isGone = true
            binding.completeAnimation.isVisible = true
            binding.completeAnimation.playAnimation()
            binding.statusText.text = "Completed!"

            delay(1000)
            // Navigation is passed as a block to showAdThen rather than run directly.
            showAdThen {
                startActivity(
                    Intent(
                        this@PrepareScanActivity,
                        CleanJunkActivity::class.java
                    )
                )
                // Finishing removes this page from the back stack, so returning from
                // CleanJunkActivity does not come back here.
                finish()
            }
        }
    }


    /**
     * The rings are only cancelled here. onPause does not stop them, so they keep running while
     * the page is paused.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 清理ring动画
        ring1Animator?.cancel()
        ring2Animator?.cancel()
        ring3Animator?.cancel()

        // 清理scanAnimation
        binding.scanAnimation.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.scanAnimation.pauseAnimation()
        // Stops the pending move to CleanJunkActivity while the page is in the background;
        // onResume starts a new timer.
        completionJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked on every resume, so a grant made outside the page starts the
        // scan when the user comes back.
        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            startRingAnimations()
            completionJob = launchCompletion()
        }
    }
}
