/*
 * Displays live battery details (level, charging state, temperature, voltage, health, capacity and
 * an estimated time left) plus an averaged current draw. setupViews registers a BatteryReceiver
 * whose callback runs updateBatteryInfo, which reads the latest values through BatteryReceiver's
 * companion functions and writes them into the views. A separate coroutine polls BatteryManager
 * every second. The header icon and the system back action both lead to an exit-confirm dialog,
 * while the action button moves on to ResultActivity.
 */
package com.lorvono.junk.app.activity.batteryinfo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import e5.AdHelper
import storage.scan.AppContextHolder
import storage.scan.BaseActivity
import app.binding.ItemProgressBinding
import com.lorvono.junk.app.activity.ResultActivity
import app.dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import receiver.BatteryReceiver
import app.res.DrawableRes

class BatteryInfoActivity : BaseActivity() {

    /**
     * Inflated on the first read of binding and reused after that.
     */
    private val bindingLazy = lazy {
        ItemProgressBinding.inflate(layoutInflater)
    }

    override val binding: ItemProgressBinding
        get() = bindingLazy.value

    override fun setupListeners() {
        // Sends the header icon through the dispatcher so it gets the same confirm-dialog callback
        // as the system back action.
        binding.headerIcon.setOnClickListener { onBackButtonClicked(it) }
        // Replaces the default back handling: closePage runs only inside the callbacks of the
        // confirm dialog and showAdThen, so the page stays open unless the user confirms.
        onBackPressedDispatcher.addCallback {
            DialogHelper.showExitConfirm(this@BatteryInfoActivity, "Battery Info") {
                showAdThen(AdHelper.INSTANCE.isBackInterEnabled()) {
                    closePage()
                }
            }
        }

        binding.actionButton.setOnClickListener { onCleanButtonClicked(it) }
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onCleanButtonClicked(view: View) {
        showAdThen {
            val intent = Intent(this, ResultActivity::class.java)
            // ResultActivity gets the page name under the key "from", and finish() removes this
            // page so going back from the result does not return here.
            intent.putExtra("from", "Battery Info")
            startActivity(intent)
            finish()
        }
    }


    override fun setupViews() {
        AdHelper.showNativeAd(this, binding.contentContainer)

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state
        // right after registering and the views fill without waiting for a change.
        batteryReceiver = BatteryReceiver {
            updateBatteryInfo()
        }
        registerReceiver(
            batteryReceiver,
            IntentFilter().apply { addAction(Intent.ACTION_BATTERY_CHANGED) })

        lifecycleScope.launch(Dispatchers.Main) {
            launch {
                // Running average of the current draw, refreshed every second
                var sum = 0.0f
                // Neither sum nor count is reset, so the figure shown is the mean since the page
                // opened.
                var count = 0
                val batteryManager = AppContextHolder.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                // Runs until lifecycleScope is cancelled when the activity is destroyed; the
                // cancellation takes effect at delay.
                while (true) {
                    // CURRENT_NOW is in microamperes, so dividing by 1000 gives mA: a reading of
                    // -450000 adds -450.0.
                    sum += batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)/1000.0f
                    count += 1
                    binding.headerText.text = String.format("%.1f mA",sum / count)
                    delay(1000)
                }
            }
        }

    }

    override val adsEnabled: Boolean = true

    /**
     * Called from the receiver on each battery broadcast. percent is level over scale, so 45/100
     * gives 0.45 and percentInt 45.
     */
    private fun updateBatteryInfo() {
        val percent = BatteryReceiver.level()
            .toFloat() / BatteryReceiver.scale()
        binding.statusIcon.isVisible = BatteryReceiver.status() == BatteryManager.BATTERY_STATUS_CHARGING
        val percentInt = (percent * 100).roundToInt()
        binding.detailText.text = "${percentInt}%"
        // Bands: 20 or below is low, 21 to 49 is mid, and 50 and above is high. The mid check
        // comes first but does not overlap the high check.
        when {
            percentInt in 21..49 -> {
                binding.resultIcon.setImageResource(DrawableRes.batteryMid)
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(this, DrawableRes.progressMid)
            }

            percentInt >= 50 -> {
                binding.resultIcon.setImageResource(DrawableRes.batteryHigh)
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(this, DrawableRes.progressHigh)
            }

            else -> {
                binding.resultIcon.setImageResource(DrawableRes.batteryLow)
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(this, DrawableRes.progressLow)
            }
        }
        binding.progressBar.progress = percentInt

        // The temperature value is divided by ten, so 315 shows as 31.5 °C.
        val temp = BatteryReceiver.temperature() / 10.0f
        binding.subtitleText.text = String.format("%.1f °C", temp)

        binding.sizeText.text = BatteryReceiver.voltage().toString() + "mV"
        binding.hintText.text = BatteryReceiver.health()

        // The remaining charge in mAh is divided by 4.5, and the result is split by 60 into
        // quotient and remainder. A capacity of 4000 at 45% gives 1800 / 4.5 = 400, shown as 6 and
        // 40.
        val timeLeft = (BatteryReceiver.capacity() * percent / 4.5f).toInt()
        binding.progressText.text = (timeLeft / 60).toString()
        binding.percentText.text = (timeLeft % 60).toString()

        binding.summaryText.text = BatteryReceiver.capacity().toInt().toString() + "mAh"
        // The remaining charge is capacity times percent, so 4000 at 0.45 shows 1800mAh.
        binding.tipText.text = (BatteryReceiver.capacity() * percent).roundToInt().toString() + "mAh"
    }

    override fun onDestroy() {
        super.onDestroy()
        // batteryReceiver is assigned in setupViews, which must have run before this line
        // unregisters it.
        unregisterReceiver(batteryReceiver)
    }

    private lateinit var batteryReceiver: BatteryReceiver
}
