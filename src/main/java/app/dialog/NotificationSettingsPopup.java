/*
 * A full-screen popup that points the user to the app's notification settings. show() installs the
 * lazily inflated layout and posts the actual display to the activity's decor view.
 * showAfterLayout then pads the top by the status bar height, turns the activity's full-screen
 * mode off and shows the popup centered. Each exit goes through dismiss(), which turns full-screen
 * mode back on and then runs the caller's onDismiss callback, so both the settings view and the
 * later view trigger it.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.binding.ItemFrameBinding;
import app.util.WindowInsetsHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationSettingsPopup extends PopupWindow {
    public final Activity activity;
    public final Function0 onDismiss;
    /**
     * Inflation waits until the first getBinding() call, which needs the activity's layout
     * inflater.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory());

    private final class BindingFactory extends Lambda implements Function0 {
        public BindingFactory() {
            super(0);
        }

        @Override
        public ItemFrameBinding invoke() {
            return ItemFrameBinding.inflate(getActivity(NotificationSettingsPopup.this).getLayoutInflater());
        }
    }


    public NotificationSettingsPopup(Activity activity, Function0 onDismiss) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.activity = activity;
        this.onDismiss = onDismiss;
        // Full-screen, focusable window
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside touches off and focus on, the popup closes through its own views or a
        // direct dismiss() call.
        setOutsideTouchable(false);
        setFocusable(true);
        setClippingEnabled(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowInsetsHelper.INSTANCE.setFullScreen(activity, true);
        onDismiss.invoke();
    }

    public final ItemFrameBinding getBinding() {
        return (ItemFrameBinding) this.binding.getValue();
    }

    public final void show() {
        setContentView(getBinding().getRoot());
        NotificationSettingsPopup popup = this;
        // Posting defers showAtLocation until the decor view's queue runs, after the current
        // layout pass. The listeners below are attached right away, before that.
        activity.getWindow().getDecorView().post(() -> {
               showAfterLayout(popup);
        });
        getBinding().iconView.setOnClickListener(view -> onLaterClick(popup,view));
        getBinding().titleView.setOnClickListener(view -> onSettingsClick(popup,view));
    }


    public static final void showAfterLayout(NotificationSettingsPopup popup) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        View root = popup.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        WindowInsetsHelper windowInsetsHelper = WindowInsetsHelper.INSTANCE;
        int statusBarHeight = windowInsetsHelper.statusBarHeight();
        // The popup covers the status bar area, so this top padding keeps the content below it.
        root.setPadding(root.getPaddingLeft(), statusBarHeight, root.getPaddingRight(), root.getPaddingBottom());
        windowInsetsHelper.setFullScreen(popup.activity, false);
        popup.showAtLocation(popup.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public static final void onLaterClick(NotificationSettingsPopup popup, View it) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.dismiss();
    }

    public static final void onSettingsClick(NotificationSettingsPopup popup, View it) {
        Intrinsics.checkNotNullParameter(popup, "this$0");
        // Dismissing first runs onDismiss before the settings screen launches. The package extra
        // tells the system screen which app to show.
        popup.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", popup.activity.getPackageName());
        popup.activity.startActivity(intent);
    }

    public static final Activity getActivity(NotificationSettingsPopup popup)
    {
        return popup.activity;
    }
}
