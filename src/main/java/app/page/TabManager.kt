/*
 * Builds the ad page of the guide. setupViews hides the image and both texts and fills the ad
 * frame with a native ad, and Next selects the pager position after this fragment's own.
 */
package app.page

import android.os.Bundle
import android.view.View
import app.binding.GuidePageBinding
import com.lorvono.junk.app.activity.FirstGuestActivity
import e5.AdHelper
import storage.scan.BaseFragment

/**
 * The guide page with index 2, present only when native ads are on: a native ad in the page,
 * and Next to go on.
 */
class TabManager : BaseFragment<GuidePageBinding>() {
    private val binding by lazy { GuidePageBinding.inflate(layoutInflater) }

    override fun requireBinding(): GuidePageBinding = binding

    fun setPageIndex(index: Int) {
        arguments = (arguments ?: Bundle()).apply { putInt("pageIndex", index) }
    }

    override fun setupViews() {
        binding.guideImage.visibility = View.GONE
        binding.guideTitle.visibility = View.GONE
        binding.guideText.visibility = View.GONE
        AdHelper.showNativeAd(requireActivity(), binding.guideAd)
    }

    override fun setupListeners() {
        binding.guideNext.setOnClickListener {
            val activity = requireActivity() as FirstGuestActivity
            // The position comes from this fragment's place in the activity's page list, so it
            // follows whatever order that list has.
            activity.selectPage(FirstGuestActivity.pagesOf(activity).indexOf(this) + 1)
        }
    }
}
