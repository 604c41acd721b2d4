/*
 * Inflates new_main with no parent and binds its banner frame and page pager for the Home
 * activity.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.R;

/**
 * View binding for Home's activity: the page pager above the banner.
 */
public final class NewMainBinding implements ViewBinding {
    public final View root;
    public final FrameLayout banner;
    public final ViewPager2 viewPager;

    public NewMainBinding(View root, FrameLayout banner, ViewPager2 viewPager) {
        this.root = root;
        this.banner = banner;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NewMainBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from the XML; the container it is
        // later added to supplies them.
        View root = inflater.inflate(R.layout.new_main, null, false);
        // A child not found leaves that field null, and nothing here checks for it.
        return new NewMainBinding(root, ViewBindings.findChildViewById(root, R.id.banner),
                ViewBindings.findChildViewById(root, R.id.viewPager));
    }
}
