package com.lorvono.junk.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectTypeBinding;
import app.dialog.DialogHelper;

import com.lorvono.junk.app.bean.SelectBean;

import e5.AdHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import storage.scan.BaseActivity;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * File-type selection screen. Continuing requires at least one selected item; otherwise a dialog
 * is shown.
 */
public final class SelectTypeActivity extends BaseActivity {
    public final Lazy binding = LazyKt.lazy(new SelectBindingFactory());
    /**
     * The list is built once and shared with the adapter, whose row taps flip these same beans.
     * That is how onContinueClick sees the user's choices.
     */
    public final Lazy items = LazyKt.lazy(SelectItemsFactory.instance);
    public final Lazy adapter = LazyKt.lazy(new SelectAdapterFactory());
    public final boolean adEnabled = true;

    @Override
    public SelectTypeBinding getBinding() {
        return (SelectTypeBinding) binding.getValue();
    }

    public final SelectItemAdapter getAdapter() {
        return (SelectItemAdapter) adapter.getValue();
    }

    @Override
    public Boolean getAdsEnabled() {
        return adEnabled;
    }

    public final List getItems() {
        return (List) items.getValue();
    }

    @Override
    public void setupListeners() {
        getBinding().continueButton.setOnClickListener((v) -> onContinueClick(SelectTypeActivity.this, v));
    }

    @Override
    public void setupViews() {
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectTypeActivity.this));
        recyclerView.setAdapter(getAdapter());

        // Handle ad loading
        AdHelper adHelper = AdHelper.INSTANCE;
        FrameLayout adContainer = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "idFlAd");
        AdHelper.showNativeAd$default(adHelper, SelectTypeActivity.this, adContainer, 0, false, false, 28, null);
    }

    private final class SelectBindingFactory extends Lambda implements Function0 {
        SelectBindingFactory() {
            super(0);
        }

        @Override
        public SelectTypeBinding invoke() {
            final SelectTypeBinding inflated = SelectTypeBinding.inflate(SelectTypeActivity.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            return inflated;
        }
    }

    private final class SelectAdapterFactory extends Lambda implements Function0 {
        SelectAdapterFactory() {
            super(0);
        }

        @Override
        public SelectItemAdapter invoke() {
            return new SelectItemAdapter(SelectTypeActivity.this);
        }
    }

    /**
     * With nothing selected, a dialog shows and the screen stays open. Otherwise
     * FirstGuestActivity starts and this screen finishes.
     */
    private static void onContinueClick(SelectTypeActivity host, View view) {
        Iterable items = itemsOf(host);
        boolean noneSelected;
        // An empty list counts as none selected without iterating.
        if (items instanceof Collection && ((Collection) items).isEmpty()) {
            noneSelected = true;
        } else {
            Iterator iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    noneSelected = true;
                    break;
                }
                Object element = iterator.next();
                SelectBean bean = (SelectBean) element;
                boolean selected = bean.isSelect();
                // The first selected bean ends the loop; later beans are not read.
                if (selected) {
                    noneSelected = false;
                    break;
                }
            }
        }
        if (noneSelected) {
            DialogHelper.INSTANCE.showSimpleDialog(host);
        } else {
            host.startActivity(new Intent(host, FirstGuestActivity.class));
            host.finish();
        }
    }

    public static final List itemsOf(SelectTypeActivity host) {
        return host.getItems();
    }
}
