/*
 * Page callback registered by FirstGuestActivity; it ignores every selection.
 */
package com.lorvono.junk.app.activity;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
    }
}
