/*
 * Prompts before a junk scan, with a skip option and a continue option. Setup resets the shared
 * scan type to 0, draws a transparent status bar with light styling, and pads the root so content
 * starts below the status bar. Skip runs the ad step and then closePage. The left button opens
 * PrepareScanActivity and finishes this screen.
 */
package com.lorvono.junk.app.activity.scanjunk;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.binding.ItemTwoButtonBinding;
import app.util.WindowInsetsHelper;

import storage.scan.BaseActivity;
import scan.ScanConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CleanGuestActivity extends BaseActivity {

    public final Lazy<ItemTwoButtonBinding> binding = LazyKt.lazy(() -> {
        ItemTwoButtonBinding inflate = ItemTwoButtonBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    });

    @Override
    public ItemTwoButtonBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void setupViews() {
        // Resets ScanConfig's shared scan type every time the views are set up, before any later
        // screen reads it.
        ScanConfig.INSTANCE.setScanType(0);

        WindowInsetsHelper insetsHelper = WindowInsetsHelper.INSTANCE;
        insetsHelper.setLightStatusBar(this, true);
        insetsHelper.setStatusBarColor(this, Color.TRANSPARENT);

        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        int statusBarHeight = insetsHelper.statusBarHeight();
        // Replaces the top padding with the status bar height rather than adding to it. The other
        // three sides keep their layout values.
        root.setPadding(root.getPaddingLeft(), statusBarHeight, root.getPaddingRight(), root.getPaddingBottom());

        View tvSkip = getBinding().rightButton;
        Intrinsics.checkNotNullExpressionValue(tvSkip, "idTvSkip");
        // The skip button is forced visible here, so it shows whatever its layout default is.
        tvSkip.setVisibility(View.VISIBLE);

        // Skip shows the ad step first, then leaves this screen.
        getBinding().rightButton.setOnClickListener(v -> showAdThen(true, () -> {
            goBack();
            return Unit.INSTANCE;
        }));

        getBinding().leftButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, PrepareScanActivity.class);
            startActivity(intent);
            // Finishing after the start keeps this prompt off the back stack, so back from the
            // scan screen does not return here.
            finish();
        });
    }

    private final void goBack() {
        closePage();
    }
}
