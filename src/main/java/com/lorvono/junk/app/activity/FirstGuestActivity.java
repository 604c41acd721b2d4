/*
 * Hosts a guided sequence of fragment pages in a ViewPager2. Each page is created once by its
 * factory through a Lazy field, and the pages list gathers them in the order zero, one, tab
 * manager, three, four. When native ads are off, setupViews removes the tab manager entry before
 * attaching the adapter, and the adapter then reads the list on every call. selectPage moves the
 * pager to a position in that current list.
 */
package com.lorvono.junk.app.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.binding.FirstGuestBinding;
import app.page.PageFragment;
import app.page.TabManager;
import app.util.WindowInsetsHelper;

import e5.AdHelper;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import storage.scan.BaseActivity;
import storage.scan.BaseFragment;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

public final class FirstGuestActivity extends BaseActivity {
    public final Lazy binding = LazyKt.lazy(new GuestBindingFactory());
    /**
     * Each factory runs at most once per activity, so the getters and the static Of helpers always
     * return the same fragment instance.
     */
    public final Lazy zeroPage = LazyKt.lazy(ZeroPageFactory.instance);
    public final Lazy onePage = LazyKt.lazy(OnePageFactory.instance);
    public final Lazy tabManager = LazyKt.lazy(TabManagerFactory.instance);
    public final Lazy threePage = LazyKt.lazy(ThreePageFactory.instance);
    public final Lazy fourPage = LazyKt.lazy(FourPageFactory.instance);
    /**
     * Built on the first getPages call from the cached pages; the list is mutable so that
     * setupViews can drop an entry.
     */
    public final Lazy pages = LazyKt.lazy(new PagesProvider());

    @Override
    public FirstGuestBinding getBinding() {
        return (FirstGuestBinding) this.binding.getValue();
    }

    public final List getPages() {
        return (List) this.pages.getValue();
    }

    public final PageFragment getZeroPage() {
        return (PageFragment) this.zeroPage.getValue();
    }

    public final PageFragment getOnePage() {
        return (PageFragment) this.onePage.getValue();
    }

    public final TabManager getTabManager() {
        return (TabManager) this.tabManager.getValue();
    }

    public final PageFragment getThreePage() {
        return (PageFragment) this.threePage.getValue();
    }

    public final PageFragment getFourPage() {
        return (PageFragment) this.fourPage.getValue();
    }

    @Override
    public void setupViews() {
        WindowInsetsHelper.INSTANCE.setLightStatusBar(this, true);
        if (!AdHelper.INSTANCE.isNativeEnabled()) {
            // Index 2 holds the tab manager; removing it before the adapter is set keeps
            // getItemCount consistent. Afterwards positions shift, so the page with index 3 sits
            // at position 2.
            getPages().remove(2);
        }

        // The adapter copies nothing: both methods go through pagesOf to the live list.
        getBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return pagesOf(FirstGuestActivity.this).size();
            }

            @Override
            public Fragment createFragment(int position) {
                return (Fragment) pagesOf(FirstGuestActivity.this).get(position);
            }
        });
        getBinding().viewPager.registerOnPageChangeCallback(new PageChangeListener());
    }

    /**
     * Takes a pager position in the current list, not a setPageIndex value; the two differ once
     * the tab manager page has been removed.
     */
    public final void selectPage(int position) {
        getBinding().viewPager.setCurrentItem(position);
    }

    private final class GuestBindingFactory extends Lambda implements Function0 {
        GuestBindingFactory() {
            super(0);
        }

        @Override
        public FirstGuestBinding invoke() {
            FirstGuestBinding inflated = FirstGuestBinding.inflate(FirstGuestActivity.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            return inflated;
        }
    }

    private final class PagesProvider extends Lambda implements Function0 {
        PagesProvider() {
            super(0);
        }

        @Override
        public List invoke() {
            return CollectionsKt.mutableListOf(new BaseFragment[]{zeroPageOf(FirstGuestActivity.this),
                    onePageOf(FirstGuestActivity.this), tabManagerOf(FirstGuestActivity.this),
                    threePageOf(FirstGuestActivity.this), fourPageOf(FirstGuestActivity.this)});
        }
    }

    /**
     * Static accessors through which the anonymous adapter and PagesProvider reach the lazy
     * getters.
     */
    public static final TabManager tabManagerOf(FirstGuestActivity activity) {
        return activity.getTabManager();
    }

    public static final List pagesOf(FirstGuestActivity activity) {
        return activity.getPages();
    }

    public static final PageFragment zeroPageOf(FirstGuestActivity activity) {
        return activity.getZeroPage();
    }

    public static final PageFragment onePageOf(FirstGuestActivity activity) {
        return activity.getOnePage();
    }

    public static final PageFragment threePageOf(FirstGuestActivity activity) {
        return activity.getThreePage();
    }

    public static final PageFragment fourPageOf(FirstGuestActivity activity) {
        return activity.getFourPage();
    }
}
