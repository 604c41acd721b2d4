/*
 * Lazy initializer used by FirstGuestActivity that builds the fourth guide page, tagging a new
 * PageFragment with index 3.
 */
package com.lorvono.junk.app.activity;

import app.page.PageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ThreePageFactory extends Lambda implements Function0 {
    public static final ThreePageFactory instance = new ThreePageFactory();

    public ThreePageFactory() {
        super(0);
    }

    @Override
    public final PageFragment invoke() {
        PageFragment page = new PageFragment();
        page.setPageIndex(3);
        return page;
    }
}
