/*
 * Inflates the setting layout with no parent and keeps typed references for the settings screen:
 * the back, privacy and feedback views, the notification and topic switches, and the ad frame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for the settings screen: back, the two switches, privacy, feedback and the ad.
 */
public final class SettingBinding implements ViewBinding {
    public final View root;
    public final View backButton;
    public final SwitchCompat notificationSwitch;
    public final SwitchCompat topicSwitch;
    public final View privacyButton;
    public final View feedbackButton;
    public final FrameLayout adContainer;

    public SettingBinding(View root, View backButton, SwitchCompat notificationSwitch, SwitchCompat topicSwitch,
            View privacyButton, View feedbackButton, FrameLayout adContainer) {
        this.root = root;
        this.backButton = backButton;
        this.notificationSwitch = notificationSwitch;
        this.topicSwitch = topicSwitch;
        this.privacyButton = privacyButton;
        this.feedbackButton = feedbackButton;
        this.adContainer = adContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from its XML until it is placed in a
        // container.
        View root = inflater.inflate(R.layout.setting, null, false);
        // Each findChildViewById returns null for an id not under root, and that null goes into
        // the field unchanged; the ad frame comes from id idFlAd.
        return new SettingBinding(root, ViewBindings.findChildViewById(root, R.id.backButton),
                ViewBindings.findChildViewById(root, R.id.notificationSwitch), ViewBindings.findChildViewById(root, R.id.topicSwitch),
                ViewBindings.findChildViewById(root, R.id.privacyButton), ViewBindings.findChildViewById(root, R.id.feedbackButton),
                ViewBindings.findChildViewById(root, R.id.idFlAd));
    }
}
