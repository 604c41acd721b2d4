/*
 * Lazy initializer used by FirstGuestActivity that builds the tab manager page, tagged with index
 * 2, which setupViews may remove.
 */
package com.lorvono.junk.app.activity;

import app.page.TabManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TabManagerFactory extends Lambda implements Function0 {
    public static final TabManagerFactory instance = new TabManagerFactory();

    public TabManagerFactory() {
        super(0);
    }

    @Override
    public final TabManager invoke() {
        TabManager manager = new TabManager();
        manager.setPageIndex(2);
        return manager;
    }
}
