/*
 * Runs the main home screen. Setup styles the status bar, loads a bottom banner ad, may open a
 * notification settings prompt, and gives a ViewPager2 one page that is a lazily created
 * HomeFragment. The back button opens a bottom sheet instead of leaving. Each resume launches a
 * main-thread coroutine that may show the rating popup, and destroy dismisses that popup.
 */
package com.lorvono.junk.app.activity.home

import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import e5.AdHelper
import storage.scan.BaseActivity
import app.binding.NewMainBinding
import app.dialog.DialogHelper
import app.dialog.NotificationSettingsPopup
import app.dialog.RatePopup
import app.home.ExtraHolder
import app.home.HomeFragment
import app.util.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewMainActivity : BaseActivity() {

    /**
     * Set to true in onPause and read by nothing shown here.
     */
    var paused = false

    private val homeFragment: HomeFragment by lazy { HomeFragment() }
    private val extraHolder: ExtraHolder by lazy { ExtraHolder() }
    /**
     * Backs the pager adapter: with one entry, getItemCount returns 1 and createFragment(0)
     * returns the same homeFragment instance.
     */
    private val fragmentList: List<HomeFragment> by lazy { listOf(homeFragment) }

    override val binding: NewMainBinding by lazy { NewMainBinding.inflate(layoutInflater) }

    override val adsEnabled: Boolean = true

    override fun setupViews() {

        WindowInsetsHelper.apply {

            setLightStatusBar(this@NewMainActivity, enabled = true)
            setStatusBarColor(this@NewMainActivity, Color.TRANSPARENT)
        }

        AdHelper.INSTANCE.loadBannerWhenLaidOut(this, binding.banner, "bottom", null, null)

        // Shown on every setupViews call while notification permission is missing; its callback
        // does nothing.
        if (!hasNotificationPermission()) {
            NotificationSettingsPopup(this) {}.show()
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        // Created with enabled = true, so it consumes every back press and shows the bottom sheet
        // instead of finishing the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                DialogHelper.showBottomSheet(this@NewMainActivity)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        RatePopup.companion.dismissAfterCreate(this)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Running in lifecycleScope cancels the coroutine if the activity is destroyed before
        // showIfDue completes.
        lifecycleScope.launch(Dispatchers.Main) {
            RatePopup.companion.showIfDue(this@NewMainActivity, false)
        }
    }
}
