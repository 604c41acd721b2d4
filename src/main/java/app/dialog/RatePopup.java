/*
 * A full-screen rating prompt with five stars, a submit button and a close icon. Launcher decides
 * when it appears: a forced open always shows it, otherwise a call counter in SpUtils preferences
 * gates it and a stored isRated flag stops it for good. show() wires the stars to updateStars and
 * posts the real display to the decor view; showAfterLayout pads for the status bar and leaves
 * full-screen mode. Every dismiss() restores full-screen mode and sets isRated, whichever control
 * closed the popup.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ItemIconGridBinding;
import app.res.StringRes;
import app.res.DrawableRes;
import app.util.SpUtils;
import app.util.WindowInsetsHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class RatePopup extends PopupWindow {

    public static final Launcher companion = new Launcher(null);

    public final Activity activity;
    public final Lazy binding = LazyKt.lazy(new BindingFactory());
    /**
     * Starts at 5, so submitting without tapping a star counts as five stars. Star taps set it to
     * a value from 1 to 5.
     */
    public int rating = 5;

    public static final class Launcher {

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Launcher() {
        }

        /**
         * Bit 2 of mask marks forceOpen as omitted and defaults it to false before delegating to
         * showIfDue.
         */
        public static void showIfDueDefault(Launcher launcher,Activity activity,boolean forceOpen, int mask, Object obj)
        {
            if ((mask & 2) != 0) {
                forceOpen = false;
            }
            launcher.showIfDue(activity, forceOpen);
        }

        /**
         * Creating a popup and dismissing it at once sets isRated and restores full-screen mode
         * without showing anything, so later non-forced calls stop showing the prompt.
         */
        public final void dismissAfterCreate(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            new RatePopup(activity).dismiss();
        }

        public final void showIfDue(Activity activity, boolean forceOpen) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            RatePopup popup;

            if (forceOpen) {
                popup = new RatePopup(activity);
            } else {
                // The count is read before the incremented value is stored, and it keeps rising
                // even after isRated is set.
                int rateNum = SpUtils.getDefault().getInt("RateNums", 0);
                SpUtils.getDefault().putInt("RateNums", rateNum +1);

                if (SpUtils.getDefault().getBoolean("isRated", false)) return;
                // rateNum is the number of earlier calls: 0 and 1 skip, 2 shows, 3 skips and 4
                // shows. The prompt therefore appears on the third, fifth and seventh call, and so
                // on.
                if (rateNum > 0 && rateNum % 2 == 0) {
                    popup = new RatePopup(activity);
                } else return;
            }
            popup.show();
        }

    }

    public RatePopup(Activity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;
        // MATCH_PARENT for both width and height; together with disabled clipping the popup
        // covers the whole screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setFocusable(true);
        setClippingEnabled(false);
    }

    private final class BindingFactory extends Lambda implements Function0 {

        public BindingFactory() {
            super(0);
        }

        @Override
        public ItemIconGridBinding invoke() {
            return ItemIconGridBinding.inflate(getActivity(RatePopup.this).getLayoutInflater());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowInsetsHelper.INSTANCE.setFullScreen(activity, true);
        SpUtils.getDefault().putBoolean("isRated", true);
    }

    public final ItemIconGridBinding getBinding() {
        return (ItemIconGridBinding) binding.getValue();
    }

    /**
     * Only the star images and the stored rating change here. onRateClick reads the rating later,
     * when submit is tapped.
     */
    public final void updateStars(int rating) {
        this.rating = rating;
        int index = 0;
        for (AppCompatImageView imageView : CollectionsKt.listOf(getBinding().star1, getBinding().star2, getBinding().star3, getBinding().star4, getBinding().star5)) {
            int currentIndex = index++;
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Rating n (1 to 5) lights stars 1 to n; the initial 5 lights all five.
            imageView.setImageResource(currentIndex < rating ? DrawableRes.star_selected : DrawableRes.star_unselected);
        }
    }

    public final void show() {
        setContentView(getBinding().getRoot());
        RatePopup popup = this;
        // Deferred through the decor view's queue so that showAtLocation runs after the current
        // layout pass. The title and listeners are set before it runs.
        activity.getWindow().getDecorView().post(() -> showAfterLayout(popup));
        String appName = activity.getResources().getString(StringRes.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
        getBinding().titleText.setText("Thank you for using\n" + appName);

        int index = 0;
        // starRating is a fresh final copy on each iteration, so each lambda captures its own
        // value: star1 passes 1 and star5 passes 5.
        for (AppCompatImageView imageView : CollectionsKt.listOf(getBinding().star1, getBinding().star2, getBinding().star3, getBinding().star4, getBinding().star5)) {
            int currentIndex = index++;
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final int starRating = currentIndex + 1;
            imageView.setOnClickListener(view -> onStarClick(popup, starRating, view));
        }

        // The close icon also counts as a dismissal, so it sets isRated too and stops future
        // prompts.
        getBinding().closeIcon.setOnClickListener(view -> onLaterClick(popup, view));
        getBinding().submitButton.setOnClickListener(view -> onRateClick(popup, view));
    }

    public static final void showAfterLayout(RatePopup popup) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        View root = popup.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        WindowInsetsHelper windowInsetsHelper = WindowInsetsHelper.INSTANCE;
        int statusBarHeight = windowInsetsHelper.statusBarHeight();
        // The popup covers the whole screen, so top padding equal to the status bar height keeps
        // the content clear of the status bar.
        root.setPadding(root.getPaddingLeft(), statusBarHeight, root.getPaddingRight(), root.getPaddingBottom());
        windowInsetsHelper.setFullScreen(popup.activity, false);
        popup.showAtLocation(popup.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public static final void onStarClick(RatePopup popup, int index, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.updateStars(index);
    }

    public static final void onLaterClick(RatePopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.dismiss();
    }

    public static final void onRateClick(RatePopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        // Only 5 stars opens the store page; fewer just close the popup.
        if (popup.rating > 0) {
            if (popup.rating >= 5) {
                // Any exception from startActivity, such as no app handling the store link, is
                // swallowed so the popup still dismisses.
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + popup.activity.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    popup.activity.startActivity(intent);
                } catch (Exception e) {
                }
            }
            popup.dismiss();
        }
    }

    public static final Activity getActivity(RatePopup popup)
    {
        return popup.activity;
    }
}
