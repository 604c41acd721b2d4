/*
 * Shows the result screen after a recovery run. Setup reads a count and a scan type from the
 * launching intent and shows the count, a singular or plural label and the recovery folder path
 * under external storage. The back button, the close button and system back all go through the
 * back dispatcher. Its callback runs showAdThen and then closePage, while Done runs the same ad
 * step but calls finish. The binding is inflated lazily on the first getBinding call and reused
 * after that.
 */
package com.lorvono.junk.app.activity.recover;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import e5.AdHelper;
import binding.ActivityFileRecoveredBinding;
import app.res.StringRes;
import app.util.WindowInsetsHelper;

import storage.scan.BaseActivity;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FileRecoveredActivity extends BaseActivity {

    public final boolean showAds = true;

    /**
     * Always reports true, because showAds is a final field set to true.
     */
    @Override
    public Boolean getAdsEnabled() {
        return showAds;
    }

    /**
     * Inflated from this activity's layout inflater on the first getValue call, and every later
     * call returns that same instance.
     */
    public final Lazy<ActivityFileRecoveredBinding> binding = LazyKt.lazy(() -> {
        ActivityFileRecoveredBinding inflated = ActivityFileRecoveredBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return inflated;
    });

    @Override
    public ActivityFileRecoveredBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void setupListeners() {
        // Goes through the dispatcher so the button runs the same callback as system back,
        // including its ad step.
        getBinding().backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        // No owner, and enabled.
        OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, callback -> {
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            // Whether the interstitial step is wanted comes from isBackInterEnabled, and goBack is
            // passed as the continuation to run afterwards.
            showAdThen(AdHelper.INSTANCE.isBackInterEnabled(), () -> {
                goBack();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });

        // Done finishes directly after the ad and skips closePage.
        getBinding().doneButton.setOnClickListener(v -> showAdThen(AdHelper.INSTANCE.isBackInterEnabled(), () -> {
            finish();
            return Unit.INSTANCE;
        }));

        getBinding().closeButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public void setupViews() {
        WindowInsetsHelper.INSTANCE.setStatusBarColor(this, Color.TRANSPARENT);

        Bundle countExtras = getIntent().getExtras();
        // With no extras the count is 0, and Bundle.getInt also returns 0 when the "Number" key is
        // absent.
        int count = countExtras != null ? countExtras.getInt("Number") : 0;
        Bundle typeExtras = getIntent().getExtras();
        // Null only when the intent has no extras at all. A bundle without "ScanType" gives 0
        // instead.
        Integer scanType = typeExtras != null ? Integer.valueOf(typeExtras.getInt("ScanType")) : null;

        getBinding().countText.setText(String.valueOf(count));

        // Null becomes 0, which matches neither branch below, so the label stays empty. Any type
        // other than 1 or 3 does the same.
        int type = scanType == null ? 0 : scanType;
        String typeLabel = "";
        if (type == 1) {
            // Picks singular only for exactly one item: a count of 1 gives "Photo", while 0 or 5
            // give "Photos".
            typeLabel = count == 1 ? "Photo" : "Photos";
        }
        if (type == 3) {
            typeLabel = count == 1 ? "Video" : "Videos";
        }
        getBinding().typeText.setText(typeLabel);


        String dirName = getResources().getString(StringRes.recovered_dir);
        Intrinsics.checkNotNullExpressionValue(dirName, "getString(...)");
        // Built from the external storage root and the resource name. It is only displayed, and
        // its existence is not checked.
        File file = new File(Environment.getExternalStorageDirectory(), dirName);
        getBinding().pathText.setText("Recovered in " + file);
    }

    /**
     * Leaves through BaseActivity's closePage rather than finish.
     */
    private void goBack() {
        closePage();
    }
}
