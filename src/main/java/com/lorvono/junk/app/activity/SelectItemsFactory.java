/*
 * Lazy initializer for SelectTypeActivity's items: a new mutable list of four file-type options,
 * none selected at first.
 */
package com.lorvono.junk.app.activity;

import com.lorvono.junk.app.bean.SelectBean;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.res.DrawableRes;

import kotlin.collections.CollectionsKt;

public final class SelectItemsFactory extends Lambda implements Function0 {
    public static final SelectItemsFactory instance = new SelectItemsFactory();

    public SelectItemsFactory() {
        super(0);
    }

    @Override
    public final List invoke() {
        // Order here is the order of rows on screen; each entry holds an icon, a label and a
        // selected flag.
        return CollectionsKt.mutableListOf(
                new SelectBean(DrawableRes.iconPhotos, "Photos, Videos, and Audio", false),
                new SelectBean(DrawableRes.iconDocuments, "Documents", false),
                new SelectBean(DrawableRes.iconApk, "APK Files", false),
                new SelectBean(DrawableRes.iconOther, "Other Files", false)
        );
    }
}
