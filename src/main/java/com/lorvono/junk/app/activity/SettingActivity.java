/*
 * Settings screen that keeps two switches in step with AppSettings and acts on each change. The
 * notification switch stores its state and refreshes or cancels the persistent notification from
 * PermanentNotificationService, while the topic switch stores its state and subscribes to or
 * leaves a topic named after the package. Other buttons close the page, open the privacy policy in
 * a browser or show the rate popup. A native ad loads into the ad container when the views are
 * built.
 */
package com.lorvono.junk.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.SettingBinding;
import app.dialog.RatePopup;
import app.notification.FcmTokenManager;

import com.lorvono.junk.app.service.PermanentNotificationService;

import e5.AdHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import storage.scan.AppSettings;
import storage.scan.BaseActivity;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class SettingActivity extends BaseActivity {
    public final Lazy binding = LazyKt.lazy(new SettingBindingFactory());
    public final boolean adEnabled = true;

    @Override
    public SettingBinding getBinding() {
        return (SettingBinding) binding.getValue();
    }

    @Override
    public Boolean getAdsEnabled() {
        return adEnabled;
    }

    @Override
    public void setupListeners() {
        getBinding().backButton.setOnClickListener((v) -> onBackClick(this, v));

        SwitchCompat switchCompat = getBinding().notificationSwitch;
        AppSettings settings = AppSettings.INSTANCE;
        // Switches take their stored state before listeners are attached, so this setChecked does
        // not fire the toggle handlers.
        switchCompat.setChecked(settings.getRemainNotification());
        getBinding().topicSwitch.setChecked(settings.getFcmNotification());
        getBinding().notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNotificationToggle(this, buttonView, isChecked));
        getBinding().topicSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onTopicToggle(this, buttonView, isChecked));

        getBinding().privacyButton.setOnClickListener((v) -> onPrivacyClick(this, v));
        getBinding().feedbackButton.setOnClickListener((v) -> onFeedbackClick(this, v));
    }

    @Override
    public void setupViews() {
        // Handle ad loading
        AdHelper adHelper = AdHelper.INSTANCE;
        FrameLayout adContainer = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "idFlAd");
        AdHelper.showNativeAd$default(adHelper, SettingActivity.this, adContainer, 0, false, false, 28, null);
    }

    private final class SettingBindingFactory extends Lambda implements Function0 {
        SettingBindingFactory() {
            super(0);
        }

        @Override
        public SettingBinding invoke() {
            final SettingBinding inflated = SettingBinding.inflate(SettingActivity.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            return inflated;
        }
    }

    private static void onBackClick(SettingActivity host, View view) {
        host.closePage();
    }

    /**
     * The setting is saved before the service call, so the service already sees the new value when
     * it refreshes or cancels.
     */
    private static void onNotificationToggle(SettingActivity host, CompoundButton buttonView, boolean isChecked) {
        AppSettings.INSTANCE.setRemainNotification(isChecked);
        if (isChecked) {
            PermanentNotificationService.Companion.refreshNotification(host);
        } else {
            PermanentNotificationService.Companion.cancelNotification(host);
        }
    }

    /**
     * Topic name is the package name plus "_topic", e.g. a.b becomes a.b_topic; both directions
     * use the same name.
     */
    private static void onTopicToggle(SettingActivity host, CompoundButton buttonView, boolean isChecked) {
        AppSettings.INSTANCE.setFcmNotification(isChecked);
        if (isChecked) {
            FcmTokenManager.INSTANCE.subscribeToTopic(host.getPackageName() + "_topic");
        } else {
            FcmTokenManager.INSTANCE.unsubscribeFromTopic(host.getPackageName() + "_topic");
        }
    }

    private static void onPrivacyClick(SettingActivity host, View view) {
        // Opens the policy page through ACTION_VIEW in whatever app handles web links.
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")));
    }

    private static void onFeedbackClick(SettingActivity host, View view) {
        // Passes true to RatePopup.showIfDue.
        RatePopup.companion.showIfDue(host, true);
    }
}
