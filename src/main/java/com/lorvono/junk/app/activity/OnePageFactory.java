/*
 * Lazy initializer used by FirstGuestActivity that builds the second guide page, tagging a new
 * PageFragment with index 1.
 */
package com.lorvono.junk.app.activity;

import app.page.PageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OnePageFactory extends Lambda implements Function0 {
    public static final OnePageFactory instance = new OnePageFactory();

    public OnePageFactory() {
        super(0);
    }

    @Override
    public final PageFragment invoke() {
        PageFragment page = new PageFragment();
        page.setPageIndex(1);
        return page;
    }
}
