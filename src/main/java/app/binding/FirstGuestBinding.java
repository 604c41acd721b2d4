/*
 * The inflated layout root is cast to ViewPager2 and kept as both the pager and getRoot, so the
 * layout's top element must be a ViewPager2 or inflate throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for the first-run guide: the pager is the whole screen.
 */
public final class FirstGuestBinding implements ViewBinding {
    public final ViewPager2 viewPager;

    public FirstGuestBinding(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return viewPager;
    }

    public static FirstGuestBinding inflate(LayoutInflater inflater) {
        return new FirstGuestBinding((ViewPager2) inflater.inflate(app.res.R.layout.first_guest, null, false));
    }
}
