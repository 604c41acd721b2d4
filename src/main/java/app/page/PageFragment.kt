/*
 * Builds one first-run guide page from its stored index. setupViews picks the image and two texts
 * for that index and hides the ad frame. setupListeners makes Next either select the next pager
 * position or, on the last page, open the scan screen.
 */
package app.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.GuidePageBinding
import app.res.R
import com.lorvono.junk.app.activity.DeviceScanActivity
import com.lorvono.junk.app.activity.FirstGuestActivity
import storage.scan.BaseFragment

/**
 * One page of the first-run guide (indexes 0, 1, 3 and 4). Next moves the pager on by one
 * position; the last page (index 4) starts the device scan and closes the guide.
 */
class PageFragment : BaseFragment<GuidePageBinding>() {
    /**
     * Inflated on first use and then kept, so both setup methods and requireBinding work on the
     * same views.
     */
    private val binding by lazy { GuidePageBinding.inflate(layoutInflater) }

    override fun requireBinding(): GuidePageBinding = binding

    /** Kept in the arguments, so a page the pager restores keeps its index. */
    fun setPageIndex(index: Int) {
        arguments = (arguments ?: Bundle()).apply { putInt("pageIndex", index) }
    }

    /**
     * Reads 0 when no arguments were set or the key is absent, so a page with no index shows the
     * index-0 content.
     */
    val pageIndex: Int get() = arguments?.getInt("pageIndex") ?: 0

    override fun setupViews() {
        // Index 2, and any other value not listed, falls to the else branch, the scan page.
        val (image, title, text) = when (pageIndex) {
            0 -> Triple(R.drawable.guide_junk, "Clean junk files", "Find cache, leftover and temporary files that fill your storage.")
            1 -> Triple(R.drawable.guide_space, "Free up space", "Large files, similar photos and screenshots, found in one place.")
            3 -> Triple(R.drawable.guide_speed, "Speed up your phone", "Stop apps running in the background and check your battery.")
            else -> Triple(R.drawable.guide_scan, "Check your device", "Scan your device to get started.")
        }
        binding.guideImage.setImageResource(image)
        binding.guideTitle.text = title
        binding.guideText.text = text
        binding.guideAd.visibility = View.GONE
        // Only the label changes here; the other pages keep the button's text from the layout.
        if (pageIndex == 4) binding.guideNext.text = "Start"
    }

    override fun setupListeners() {
        binding.guideNext.setOnClickListener {
            val activity = requireActivity() as FirstGuestActivity
            if (pageIndex == 4) {
                startActivity(Intent(activity, DeviceScanActivity::class.java))
                activity.finish()
            } else {
                // A pager position, not a page index: index 2 is missing when ads are off.
                activity.selectPage(FirstGuestActivity.pagesOf(activity).indexOf(this) + 1)
            }
        }
    }
}
