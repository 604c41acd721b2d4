/*
 * Checks that the battery screens turn ACTION_BATTERY_CHANGED extras and the BatteryManager
 * current reading into text, a progress bar, a status icon and a level badge. A sticky broadcast
 * goes out before the activity is built, so a receiver registered during creation gets it at once.
 * Later plain broadcasts update the screen already shown. The helpers build the battery intent and
 * read back a TextView's text or the resource an ImageView was created from.
 */
package com.lorvono.junk.app.activity.batteryinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.R;
import com.lorvono.junk.app.activity.ResultActivity;
import receiver.BatteryReceiver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {

    /**
     * Scale is fixed at 100, so the level is already a percent. The assertions show temperature is
     * read in tenths of a degree: 315 becomes "31.5 °C" and -50 becomes "-5.0 °C". Voltage is
     * shown as given, for example 4012 becomes "4012mV".
     */
    static Intent battery(int level, int status, int health, int temperature, int voltage) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanLeadsToTheBatteryValuesOfTheBroadcast() {
        // The broadcast must be sticky because it goes out before any receiver exists. The
        // activity's registration then picks up this last value.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(45, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_HEALTH_GOOD, 315, 4012));
        Activity scan = Robolectric.buildActivity(BatteryInfoAnimationActivity.class).setup().get();
        // Six seconds of looper time let the animation activity start the info screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(BatteryInfoActivity.class.getName(), next.getComponent().getClassName());

        Activity info = Robolectric.buildActivity(BatteryInfoActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("45%", text(info, R.id.detail_text));
        assertEquals("31.5 °C", text(info, R.id.subtitle_text));
        assertEquals("4012mV", text(info, R.id.size_text));
        assertEquals("Good", text(info, R.id.hint_text));
        // A charging status is expected to show the status icon. The discharging broadcast further
        // down expects it GONE.
        assertEquals(View.VISIBLE, info.findViewById(R.id.status_icon).getVisibility());
    }

    static int badge(Activity activity) {
        // getCreatedFromResId reports which drawable resource the badge was set from, so the level
        // band is checked by resource id rather than by pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.result_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void levelBandsTimeLeftAndCurrentAreTurnedIntoText() {
        // The current reading of -250000 is expected as "-250.0 mA", that is, divided by 1000 with
        // one decimal place.
        shadowOf((BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Activity.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -250000);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(50, BatteryManager.BATTERY_STATUS_FULL,
                BatteryManager.BATTERY_HEALTH_UNKNOWN, 300, 4200));
        // This activity is built directly, without the animation, and reads the sticky broadcast
        // sent just above.
        Activity info = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the platform's design capacity (1000 mAh here) at 50 %: 500 mAh left, 1000 * 0.5 / 4.5 = 111 min
        assertEquals(1000.0, BatteryReceiver.Companion.capacity(), 0.0);
        assertEquals("1000mAh", text(info, R.id.summary_text));
        assertEquals("500mAh", text(info, R.id.tip_text));
        // The 111 minutes from the comment above are split into hours and minutes: 111 = 1 × 60 +
        // 51, giving "1" here and "51" on the next line.
        assertEquals("1", text(info, R.id.progress_text));
        assertEquals("51", text(info, R.id.percent_text));
        assertEquals("-250.0 mA", text(info, R.id.header_text));
        // Level 50 is expected to show the high badge. Later broadcasts expect level 20 to show
        // the low badge and level 21 the mid badge, so the low band ends between 20 and 21.
        assertEquals(R.drawable.battery_high, badge(info));
        assertEquals("Unknown", text(info, R.id.hint_text));

        // A plain, non-sticky broadcast reaches the receiver the running activity registered. The
        // screen updates in place without being rebuilt.
        RuntimeEnvironment.getApplication().sendBroadcast(battery(20, BatteryManager.BATTERY_STATUS_DISCHARGING,
                BatteryManager.BATTERY_HEALTH_COLD, -50, 3600));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.battery_low, badge(info));
        assertEquals(20, ((ProgressBar) info.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("-5.0 °C", text(info, R.id.subtitle_text));
        assertEquals("Cold", text(info, R.id.hint_text));
        assertEquals(View.GONE, info.findViewById(R.id.status_icon).getVisibility());

        RuntimeEnvironment.getApplication().sendBroadcast(battery(21, BatteryManager.BATTERY_STATUS_DISCHARGING,
                BatteryManager.BATTERY_HEALTH_OVERHEAT, 450, 3600));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.battery_mid, badge(info));
        assertEquals("Overheat", text(info, R.id.hint_text));

        // 53 / 100 is 0.52999997f: percent and charge left are rounded, not cut to 52 % and 529 mAh
        RuntimeEnvironment.getApplication().sendBroadcast(battery(53, BatteryManager.BATTERY_STATUS_DISCHARGING,
                BatteryManager.BATTERY_HEALTH_GOOD, 300, 3600));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("53%", text(info, R.id.detail_text));
        assertEquals(53, ((ProgressBar) info.findViewById(R.id.progress_bar)).getProgress());
        // 1000 mAh × 0.53 gives 530 after rounding. If the value were truncated, the float
        // 0.52999997 would give 529.
        assertEquals("530mAh", text(info, R.id.tip_text));
    }
}
