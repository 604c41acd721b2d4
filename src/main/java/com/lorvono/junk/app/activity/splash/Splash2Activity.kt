/*
 * Runs the splash flow: first-time users see a privacy prompt and a Start button, and once
 * agreement is stored a progress bar runs while ads load. The ad-load callback sets canNavigate
 * and fast-forwards the bar. From then on, navigation comes from the ad path: an app-open ad after
 * a countdown, an interstitial, or a direct jump. If no callback arrives, the bar reaching 100
 * after 15 seconds navigates instead. navigateByAction picks the next screen from the actionId
 * extra and always finishes this activity.
 */
package com.lorvono.junk.app.activity.splash

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import e5.AdHelper
import com.lorvono.junk.app.AppInitializer
import com.lorvono.junk.app.activity.SelectTypeActivity
import com.lorvono.junk.app.activity.appmanager.AppsAnimationActivity
import com.lorvono.junk.app.activity.batteryinfo.BatteryInfoAnimationActivity
import com.lorvono.junk.app.activity.home.NewMainActivity
import com.lorvono.junk.app.activity.largefile.LargeFileAnimationActivity
import com.lorvono.junk.app.activity.photocompress.photo.StartCompressionPhotoActivity
import com.lorvono.junk.app.activity.scanjunk.PrepareScanActivity
import com.lorvono.junk.app.activity.screenshot.ScreenShotAnimationActivity
import com.lorvono.junk.app.activity.similarphotos.RepeatPhotoAnimationActivity
import com.lorvono.junk.app.activity.whatsapp.WhatsAppCleanerAnimationActivity
import storage.scan.AppSettings
import storage.scan.BaseActivity
import databinding.Resource
import app.tracking.EventReporter
import app.util.WindowInsetsHelper

class Splash2Activity : BaseActivity() {
    override val binding by lazy { Resource.inflate(layoutInflater) }
    override val adsEnabled: Boolean = true

    private var selectedAction: Int = 0
    private var canNavigate = false
    private var progressAnimator: ValueAnimator? = null
    /**
     * A three-second countdown that updates the ad notice each second, then shows an app-open ad
     * whose two passed callbacks both route to postNavigate.
     */
    private val countdownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so a tick at 2999 ms remaining shows 2.
            val secondsLeft = (millisUntilFinished / 1000).toInt()
            binding.idTvAdTip.text = "This process may contain ads ($secondsLeft)"
        }

        override fun onFinish() {
            AdHelper.INSTANCE.showAppOpenAd(this@Splash2Activity, { postNavigate() }, null, { postNavigate() }, false)
        }

    }

    override fun setupViews() {
        WindowInsetsHelper.setStatusBarColor(this, Color.TRANSPARENT)
        selectedAction = intent.getIntExtra("actionId", 0)

        val spannable = SpannableString("Privacy Policy")
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.idTvPrivacy.text = spannable

        binding.idTvStart.setOnClickListener { view ->
            binding.idTvStart.isEnabled = false
            AppSettings.INSTANCE.ifAgreePrivacy = true
            // Runs after the agreement is saved, so it hides the prompt and starts the progress
            // bar and ad loading.
            updateViews()
            EventReporter.reportSimpleEvent("startApp")
            AppInitializer.initialize()
        }

        selectedAction = intent.getIntExtra("actionId", 0)
        updateViews()

        binding.idTvPrivacy.setOnClickListener { view ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home")))
        }

        // The notification permission exists only from Android 13; the result is ignored and the
        // flow continues either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            }.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    /**
     * Shows either the privacy prompt with Start, or the progress layout, according to the stored
     * agreement. With agreement it also starts progress and ad loading, so a returning user goes
     * straight into that path.
     */
    private fun updateViews() {
        binding.idLlYinsi.visibility = if (!AppSettings.INSTANCE.ifAgreePrivacy) View.VISIBLE else View.GONE
        binding.idTvStart.visibility = if (!AppSettings.INSTANCE.ifAgreePrivacy) View.VISIBLE else View.GONE
        binding.idLlJindu.visibility = if (!AppSettings.INSTANCE.ifAgreePrivacy) View.GONE else View.VISIBLE
        if (AppSettings.INSTANCE.ifAgreePrivacy) {
            startProgress()
            showInterstitialAd()
        }
    }

    private fun startProgress(from: Int = 1, durationMs: Long = 15000L) {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(from, 100).apply {
            duration = durationMs
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.idProgressBar.progress = value
                // canNavigate stops the bar from navigating once the ad callback has taken over;
                // before that, reaching 100 acts as a timeout.
                if (value == 100 && !canNavigate) {
                    navigateByAction()
                }
            }
            start()
        }
    }

    private fun navigateByAction() {
        if (isFinishing || isDestroyed) return
        when (selectedAction) {
            1 -> startActivity(Intent(this, PrepareScanActivity::class.java))
            2 -> startActivity(Intent(this, LargeFileAnimationActivity::class.java))
            3 -> startActivity(Intent(this, StartCompressionPhotoActivity::class.java))
            4 -> startActivity(Intent(this, AppsAnimationActivity::class.java))
            5 -> startActivity(Intent(this, RepeatPhotoAnimationActivity::class.java))
            6 -> startActivity(Intent(this, ScreenShotAnimationActivity::class.java))
            7 -> startActivity(Intent(this, BatteryInfoAnimationActivity::class.java))
            8 -> startActivity(Intent(this, WhatsAppCleanerAnimationActivity::class.java))
            else -> {
                // On a hot launch nothing new is started, and the activity just finishes.
                val isHotLaunch = intent?.extras?.getBoolean("isHotLaunch", false) ?: false
                if (!isHotLaunch) {
                    val nextActivity = if (!AppSettings.INSTANCE.ifGuest) SelectTypeActivity::class.java else NewMainActivity::class.java
                    startActivity(Intent(this, nextActivity))
                }
            }
        }
        finish()
    }

    private fun showInterstitialAd() {
        AdHelper.INSTANCE.loadAds(this, { status ->
            if (isFinishing || isDestroyed) return@loadAds
            canNavigate = true
            // Finishes the bar quickly from where it stood: at progress 40 it animates 40 to 100
            // over 10 ms. Since canNavigate is already true, reaching 100 does not navigate.
            startProgress(from = binding.idProgressBar.progress, durationMs = 10L)
            // 0: countdown, then open ad; 1: interstitial; otherwise navigate directly
            when (status) {
                0 -> {
                    countdownTimer.start()
                }
                1 -> {
                    AdHelper.INSTANCE.showInterstitialAd(this@Splash2Activity, { postNavigate() }, null, { postNavigate() }, false)
                }
                else -> navigateByAction()
            }
        }, {
            // Called when loading fails, navigating after postNavigate's delay.
            postNavigate()
        })
    }

    /**
     * Delays navigation by 300 ms on the view's message queue, so it runs on the main thread after
     * the ad callback returns. navigateByAction then skips if the activity is already finishing or
     * destroyed.
     */
    private fun postNavigate() { binding.root.postDelayed({ navigateByAction() }, 300) }

}
