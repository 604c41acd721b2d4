/*
 * Runs a scripted device-scan screen whose progress is driven entirely by DeviceInfoAdapter
 * through three callbacks created in setupViews. A step title with its position smooth-scrolls the
 * list to that row, a step key swaps the status icon and adds 25 to the circular progress, and the
 * completion callback re-enables nested scrolling and the start button and fills the ring to 100.
 * Pressing start then leads to openNextScreen, which chooses home or the first-clean screen from
 * the flag in AppSettings. All callbacks reach the views through the one lazily inflated binding.
 */
package com.lorvono.junk.app.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DeviceScanBinding;
import app.junk.ui.DeviceInfoAdapter;
import app.res.DrawableRes;

import com.lorvono.junk.app.activity.home.NewMainActivity;
import com.lorvono.junk.app.activity.scanjunk.CleanGuestActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import storage.scan.AppSettings;
import storage.scan.BaseActivity;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

public final class DeviceScanActivity extends BaseActivity {
    /**
     * Always true; getAdsEnabled boxes it for BaseActivity.
     */
    public final boolean adEnabled = true;
    /**
     * Inflated on the first getBinding call by ScanBindingFactory; every later call returns that
     * same binding, so setupViews and every callback touch the same views.
     */
    public final Lazy binding;
    /**
     * Assigned in setupViews; the callbacks it holds call back into this activity.
     */
    public DeviceInfoAdapter adapter;

    public DeviceScanActivity() {
        this.binding = LazyKt.lazy(new ScanBindingFactory());
    }

    @Override
    public DeviceScanBinding getBinding() {
        return (DeviceScanBinding) this.binding.getValue();
    }

    @Override
    public Boolean getAdsEnabled() {
        return this.adEnabled;
    }

    @Override
    public void setupViews() {
        // Records the guest flag in AppSettings as soon as the views are built, before any scan
        // callback can run.
        AppSettings.INSTANCE.setIfGuest(true);
        RecyclerView recyclerView = getBinding().recyclerView;
        // Nested scrolling stays off while steps run; ProgressCompleteAction turns it back on.
        recyclerView.setNestedScrollingEnabled(false);
        getBinding().statusIcon.setImageResource(DrawableRes.iconDefault);

        // Touches that reach the container itself are swallowed by consumeTouch, so they trigger
        // nothing while the adapter drives the list.
        getBinding().contentContainer.setOnTouchListener((v, event) -> consumeTouch(v, event));
        // Argument order is title listener, completion action, image updater, and the adapter
        // calls each of them back as the scan advances.
        adapter = new DeviceInfoAdapter(
                new ProgressStepTitleListener(),
                new ProgressCompleteAction(),
                new ProgressStepImageUpdater());

        RecyclerView rv = getBinding().recyclerView;
        DeviceInfoAdapter listAdapter = adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            listAdapter = null;
        }
        rv.setAdapter(listAdapter);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Pressing start goes through showAdThen, which ends in openNextScreen.
        getBinding().startButton.setOnClickListener((v) -> onStartScanClick(this, v));
    }

    public final void openNextScreen() {
        Intent nextIntent;
        // SelectTypeActivity sets this flag to 1 once the user has picked at least one file type;
        // any other value sends the user straight home.
        if (AppSettings.INSTANCE.getIsShowFirstClean() == 1) {
            // Home goes beneath the first-clean offer, so Skip and the first clean end there.
            startActivity(new Intent(this, NewMainActivity.class));
            nextIntent = new Intent(this, CleanGuestActivity.class);
        } else {
            nextIntent = new Intent(this, NewMainActivity.class);
        }
        startActivity(nextIntent);
        // Finishing removes the scan from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * Callback for a step title and its row position, used only to bring that row into view.
     */
    private final class ProgressStepTitleListener extends Lambda implements Function2 {
        ProgressStepTitleListener() {
            super(2);
        }

        public final void onStepTitle(String title, int position) {
            Intrinsics.checkNotNullParameter(title, "title");
            RecyclerView rv = getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(rv, "rv");
            // Scrolls with the speed factor 50 through scrollListToPosition and SpeedScroller.
            scrollToPositionWithDefault(DeviceScanActivity.this, rv, position);
        }

        @Override
        public Object invoke(Object first, Object second) {
            // The position arrives boxed, so it is unboxed through Number.intValue; Unit is
            // returned because the Kotlin function type must yield a value.
            onStepTitle((String) first, ((Number) second).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs once the adapter reports the scan finished and unlocks the parts of the screen that
     * were held back during the steps.
     */
    private final class ProgressCompleteAction extends Lambda implements Function0 {
        ProgressCompleteAction() {
            super(0);
        }

        private void onScanComplete() {
            getBinding().recyclerView.setNestedScrollingEnabled(true);
            // The start button becomes usable here, so navigation through onStartScanClick can
            // only happen after the scan completes.
            getBinding().startButton.setEnabled(true);
            CircularProgressBar circularProgressBar = getBinding().circularProgress;
            Intrinsics.checkNotNullExpressionValue(circularProgressBar, "circularProgress");
            // Animates up to 100 over 1500 ms whatever value the steps reached, so the ring always
            // ends full.
            circularProgressBar.setProgressWithAnimation(100.0f, 1500L);
        }

        @Override
        public Object invoke() {
            onScanComplete();
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback for each step key; it changes the status icon and advances the progress ring by one
     * quarter.
     */
    private final class ProgressStepImageUpdater extends Lambda implements Function2 {
        ProgressStepImageUpdater() {
            super(2);
        }

        public final void onStepImage(String stepKey, int position) {
            Intrinsics.checkNotNullParameter(stepKey, "title");
            // Only these four keys change the icon; any other key keeps the current icon but still
            // advances progress below.
            switch (stepKey) {
                case "Android Version":
                    getBinding().statusIcon.setImageResource(DrawableRes.iconAndroid);
                    break;
                case "Initialize engine":
                    getBinding().statusIcon.setImageResource(DrawableRes.iconEngine);
                    break;
                case "Google Advertiser Id":
                    getBinding().statusIcon.setImageResource(DrawableRes.iconAdvertiser);
                    break;
                case "Device Manufacturer":
                    getBinding().statusIcon.setImageResource(DrawableRes.iconManufacturer);
                    break;
                default:
                    break;
            }

            // Adds 25 to the bar's current value, so for example 50 animates to 75 over 2000 ms;
            // four calls from 0 would reach 100.
            float newProgress = getBinding().circularProgress.getProgress() + 25f;
            CircularProgressBar circularProgressBar = getBinding().circularProgress;
            Intrinsics.checkNotNullExpressionValue(circularProgressBar, "circularProgress");
            circularProgressBar.setProgressWithAnimation(newProgress, 2000L);
        }

        @Override
        public Object invoke(Object first, Object second) {
            onStepImage((String) first, ((Number) second).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Lazy initializer behind binding; it inflates the layout with this activity's inflater, and
     * the not-null check throws if inflate returns null.
     */
    private final class ScanBindingFactory extends Lambda implements Function0 {
        ScanBindingFactory() {
            super(0);
        }

        @Override
        public DeviceScanBinding invoke() {
            final DeviceScanBinding inflated = DeviceScanBinding.inflate(DeviceScanActivity.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            return inflated;
        }
    }

    private static boolean consumeTouch(View view, MotionEvent event) {
        // Always consumes the event
        return true;
    }

    private static void scrollToPositionWithDefault(DeviceScanActivity host, final RecyclerView rv, int position) {
        // Uses the default speed of 50
        host.scrollListToPosition(rv, position, 50);
    }

    /**
     * Wraps openNextScreen in NavigateNextAction so that showAdThen decides when the navigation
     * runs.
     */
    private static void onStartScanClick(DeviceScanActivity host, View view) {
        host.showAdThen(true, new NavigateNextAction(host));
    }

    /**
     * A static nested class, so it keeps the activity in a field instead of an implicit outer
     * reference; invoke just forwards to openNextScreen.
     */
    private static final class NavigateNextAction extends Lambda implements Function0 {
        private final DeviceScanActivity activity;

        NavigateNextAction(DeviceScanActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            navigate();
            return Unit.INSTANCE;
        }

        private void navigate() {
            activity.openNextScreen();
        }
    }

    /**
     * Smooth scroller whose time per pixel shrinks as the jump gets longer, so far targets do not
     * take proportionally longer to reach.
     */
    private final class SpeedScroller extends LinearSmoothScroller {
        private final int targetPosition;
        private final int scrollSpeed;

        SpeedScroller(int targetPosition, int scrollSpeed, android.content.Context context) {
            super(context);
            this.targetPosition = targetPosition;
            this.scrollSpeed = scrollSpeed;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
            RecyclerView.LayoutManager manager = getLayoutManager();
            // Without a LinearLayoutManager the first visible row is unknown, so
            // LinearSmoothScroller's own speed is kept.
            if (!(manager instanceof LinearLayoutManager)) {
                return super.calculateSpeedPerPixel(displayMetrics);
            }

            int firstVisible = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            float itemHeight = 25f;
            // Milliseconds per pixel: 25 over the row distance, times the speed factor, over
            // densityDpi. For target 10 with row 2 first visible at 420 dpi and speed 50: 25 / 8 *
            // 50 / 420 ≈ 0.37. Math.max keeps the divisor at least 1 when the target is already
            // first visible.
            return
                    itemHeight / Math.max(1, Math.abs(targetPosition - firstVisible)) * scrollSpeed / displayMetrics.densityDpi;
        }
    }

    /**
     * Builds a new SpeedScroller on each call; speedMs is the multiplier in its formula.
     * setTargetPosition must be set before startSmoothScroll, and a list with no layout manager is
     * left unscrolled.
     */
    public final void scrollListToPosition(final RecyclerView rv, int position, int speedMs) {
        final SpeedScroller scroller = new SpeedScroller(position, speedMs, rv.getContext());
        scroller.setTargetPosition(position);
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(scroller);
        }
    }
}
