/*
 * Lazy initializer used by FirstGuestActivity that builds the first guide page, tagging a new
 * PageFragment with index 0.
 */
package com.lorvono.junk.app.activity;

import app.page.PageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ZeroPageFactory extends Lambda implements Function0 {
    public static final ZeroPageFactory instance = new ZeroPageFactory();

    public ZeroPageFactory() {
        super(0);
    }

    @Override
    public final PageFragment invoke() {
        PageFragment page = new PageFragment();
        page.setPageIndex(0);
        return page;
    }
}
