/*
 * Shows the result screen after one of the cleaning tools has finished. It reads the "from" extra
 * to pick the status text and to drop that tool from the FunListAdapter list of other tools.
 * Tapping a listed tool starts its activity and finishes this one. Once the first layout is done,
 * buttonLayout is stretched to the scroll view's height and then shrunk back, which fades
 * resultFrame out, fades contentLayout in, and at the end loads a bottom banner. Both system back
 * and the back image go through showAdThen and then closePage.
 */
package com.lorvono.junk.app.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import app.binding.ScreenBinding
import app.junk.ui.FunListAdapter
import app.util.DimensionUtils
import app.util.SpUtils
import app.util.WindowInsetsHelper
import com.lorvono.junk.app.activity.appmanager.AppsAnimationActivity
import com.lorvono.junk.app.activity.batteryinfo.BatteryInfoAnimationActivity
import com.lorvono.junk.app.activity.largefile.LargeFileAnimationActivity
import com.lorvono.junk.app.activity.photocompress.photo.StartCompressionPhotoActivity
import com.lorvono.junk.app.activity.scanjunk.PrepareScanActivity
import com.lorvono.junk.app.activity.screenshot.ScreenShotAnimationActivity
import com.lorvono.junk.app.activity.similarphotos.RepeatPhotoAnimationActivity
import com.lorvono.junk.app.activity.whatsapp.WhatsAppCleanerAnimationActivity
import e5.AdHelper
import storage.scan.BaseActivity
import storage.scan.FileSizeFormatter

class ResultActivity : BaseActivity() {
    override val binding: ScreenBinding by lazy { ScreenBinding.inflate(layoutInflater) }
    private lateinit var adapter: FunListAdapter

    override fun setupViews() {
        WindowInsetsHelper.setStatusBarColor(this, Color.TRANSPARENT)
        binding.root.updatePadding(top = WindowInsetsHelper.statusBarHeight())

        // Posting to the root waits until the views are laid out; before that, the heights read by
        // startHeightAnimation would all be zero.
        binding.root.post {
            startHeightAnimation(this@ResultActivity)
        }

        // The callback gets the tool's display name. A name not in this list starts nothing, but
        // the activity still finishes.
        adapter = FunListAdapter { from ->
            when (from) {
                "Photo Compress" -> {
                    startActivity(Intent(this, StartCompressionPhotoActivity::class.java))
                }

                "Battery Info" -> {
                    startActivity(Intent(this, BatteryInfoAnimationActivity::class.java))
                }

                "Large File Cleaner" -> {
                    startActivity(Intent(this, LargeFileAnimationActivity::class.java))
                }

                "Junk Cleaner" -> {
                    startActivity(Intent(this, PrepareScanActivity::class.java))
                }
                "Screenshot Cleaner" -> {
                    startActivity(Intent(this, ScreenShotAnimationActivity::class.java))
                }
                "Similar Photos" -> {
                    startActivity(Intent(this, RepeatPhotoAnimationActivity::class.java))
                }
                "App Manager" -> {
                    startActivity(Intent(this, AppsAnimationActivity::class.java))
                }
                "WhatsApp Cleaner" -> {
                    startActivity(Intent(this, WhatsAppCleanerAnimationActivity::class.java))
                }
            }

            // Finishing after the launch keeps the result screen off the back stack, so back from
            // the new tool does not return here.
            finish()
        }

        binding.resultList.adapter = adapter
        // The list is reordered in the adapter first, and then fully redrawn.
        adapter.rotateRecent()
        adapter.notifyDataSetChanged()

        // A null or unlisted value, such as "Similar Photos" or "App Manager", leaves statusText
        // as the layout set it. "Large File Cleaner" clears it.
        val from = intent.getStringExtra("from")
        when (from) {
            "Photo Compress" -> {
                // Missing extras read as 0, so a bare intent gives 0 photos and a formatted zero
                // size.
                val totalSize = FileSizeFormatter.INSTANCE.formatSize(intent.getLongExtra("size", 0), 1)
                val photoCount = intent.getIntExtra("num", 0)
                binding.statusText.text = "Compress $photoCount photo, $totalSize space freed"
            }

            "Battery Info" -> binding.statusText.text = "Battery scan completed."
            "Large File Cleaner" -> binding.statusText.text = ""
            "Junk Cleaner" -> {
                val size = intent.getLongExtra("clean_size", 0)
                // A missing or zero clean_size is treated as nothing found.
                if (size > 0) {
                    val totalSize = FileSizeFormatter.INSTANCE.formatSize(size, 1)
                    binding.statusText.text = "Cleaned up $totalSize"
                } else {
                    binding.statusText.text = "No junk files found."
                }
                // Record the last time the junk cleaner was used
                SpUtils.getDefault()
                    .putLong("last_use_junk_cleaner", System.currentTimeMillis())
            }
            "WhatsApp Cleaner" -> binding.statusText.text = "WhatsApp scan completed."
        }

        // The tool just used is shown as the title and removed from the suggestions by its name.
        if (from != null) {
            binding.contentText.text = from
            adapter.removeByName(from)
        }

        // The callback is created enabled, so it intercepts every back press. The AdHelper flag
        // decides whether showAdThen shows an ad before closing.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showAdThen(AdHelper.INSTANCE.isBackInterEnabled()) {
                    dismissAndReturn(this@ResultActivity)
                }
            }
        })

        // Forwarding to the dispatcher sends the back image through the same ad-then-close path as
        // the system back.
        binding.backImage.setOnClickListener { handleBackClick(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.backgroundAnim.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private fun dismissAndReturn(activity: ResultActivity) {
            activity.closePage()
        }

        /**
         * The mask height is min(header + 30dp, fullHeight) − shortHeight − 25dp. At 3x density
         * with fullHeight 2000, shortHeight 300 and header 400, that is min(490, 2000) − 300 − 75
         * = 115 px.
         */
        private fun startHeightAnimation(activity: ResultActivity) {
            val fullHeight = activity.binding.scrollView.height
            val shortHeight = activity.binding.buttonLayout.height // 固定初始值

            activity.binding.maskView.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height =
                        (activity.binding.headerFrame.height + DimensionUtils.INSTANCE.dpToPx(30f)).coerceAtMost(
                            fullHeight,
                        ) - shortHeight - DimensionUtils.INSTANCE.dpToPx(25f)
                }
            }
            // buttonLayout is stretched over the whole scroll area while resultFrame is visible,
            // and then animated back down.
            activity.binding.buttonLayout.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = fullHeight
                }
            }
            activity.binding.resultFrame.visibility = View.VISIBLE
            // Shrink the top area back to its original height after a delay
            ValueAnimator.ofInt(fullHeight, shortHeight).apply {
                startDelay = 2500
                duration = 1000
                addUpdateListener { updateTopHeight(activity, it) }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The result frame fades out while the content fades in 200 ms later, so
                        // the two overlap only briefly.
                        activity.binding.resultFrame.animate()
                            .alpha(0f)
                            .setDuration(400)
                            .withEndAction {
                                // Setting GONE after the fade stops the invisible frame from
                                // taking up layout space or taking touches.
                                activity.binding.resultFrame.visibility = View.GONE
                            }
                            .start()
                        activity.binding.contentLayout.animate()
                            .alpha(1f)
                            .setStartDelay(200)
                            .setDuration(400)
                            .start()
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // The banner is requested only once the height animation ends, when
                    // bottomFrame has its final position.
                    override fun onAnimationEnd(animation: Animator) {
                        AdHelper.INSTANCE.loadBannerWhenLaidOut(activity, activity.binding.bottomFrame, "bottom", null, null)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                start()
            }
        }

        /**
         * The animator was built with ofInt, so animatedValue is an Int. Reassigning layoutParams
         * makes the view lay out again at each frame's height.
         */
        private fun updateTopHeight(
            activity: ResultActivity,
            animator: ValueAnimator,
        ) {
            activity.binding.buttonLayout.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = animator.animatedValue as Int
                }
            }
        }

        /**
         * The tapped view is not used; the click is only forwarded to the back dispatcher.
         */
        private fun handleBackClick(
            activity: ResultActivity,
            view: View,
        ) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
