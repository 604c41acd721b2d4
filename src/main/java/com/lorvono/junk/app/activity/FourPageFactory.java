/*
 * Lazy initializer used by FirstGuestActivity that builds the last guide page, tagging a new
 * PageFragment with index 4.
 */
package com.lorvono.junk.app.activity;

import app.page.PageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FourPageFactory extends Lambda implements Function0 {
    public static final FourPageFactory instance = new FourPageFactory();

    public FourPageFactory() {
        super(0);
    }

    @Override
    public final PageFragment invoke() {
        PageFragment page = new PageFragment();
        page.setPageIndex(4);
        return page;
    }
}
