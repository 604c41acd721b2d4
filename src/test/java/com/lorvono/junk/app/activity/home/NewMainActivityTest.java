/*
 * Exercises the home screen through five paths: each tool button's target activity, the animations
 * freezing on pause, the notifications popup, the back-press exit sheet, and the rate popup with
 * its visit count and star rating. Each test builds a fresh NewMainActivity and idles the main
 * looper so the home fragment and any delayed popups appear. It then reaches the views through the
 * fragment's binding. SpUtils' cache is cleared before every test so stored flags such as isRated
 * start from scratch.
 */
package com.lorvono.junk.app.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupWindow;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.binding.HomeBinding;
import app.home.HomeFragment;
import app.res.R;
import app.util.SpUtils;

import com.lorvono.junk.app.activity.TestDevice;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    @Before
    public void fresh() {
        // The cache is static, so it survives from one test to the next, while Robolectric gives
        // each test a new Application.
        SpUtils.cache.clear(); // wrappers of an earlier test's Application
    }

    private static void idle() {
        // One second of looper time lets delayed posts run, such as the popups shown after start.
        // Every test calls it after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void everyToolButtonOpensItsScreen() {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        // The home fragment is taken as the first fragment the activity's fragment manager holds.
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        HomeBinding b = fragment.requireBinding();
        // Only a slash in the storage text is checked, not its numbers.
        assertTrue(b.idStorageSize.getText().toString().contains("/"));
        // Each pair holds a button and its target class name, relative to the activity package.
        // idJunkScan and idRecoverScan open the same activity and are told apart below by their
        // ScanType extra.
        Object[][] buttons = {{b.idFlClean, "scanjunk.PrepareScanActivity"}, {b.idCleanUp, "scanjunk.PrepareScanActivity"},
                {b.idPhotoCompress, "photocompress.photo.StartCompressionPhotoActivity"}, {b.idLargeFile, "largefile.LargeFileAnimationActivity"},
                {b.idSimilarPhoto, "similarphotos.RepeatPhotoAnimationActivity"}, {b.idSetting, "SettingActivity"},
                {b.idScreenShot, "screenshot.ScreenShotAnimationActivity"}, {b.idBatteryInfo, "batteryinfo.BatteryInfoAnimationActivity"},
                {b.idAppManager, "appmanager.AppsAnimationActivity"}, {b.idWhatsApp, "whatsapp.WhatsAppCleanerAnimationActivity"},
                {b.idAppProcess, "appprocess.AProcessAnimalActivity"}, {b.idJunkScan, "recover.FileScanResultActivity"},
                {b.idRecoverScan, "recover.FileScanResultActivity"}};
        for (Object[] button : buttons) {
            ((android.view.View) button[0]).performClick();
            // getNextStartedActivity removes the intent it returns. Reading it after every click
            // keeps each assertion tied to the button just clicked.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals("com.lorvono.junk.app.activity." + button[1], started.getComponent().getClassName());
        }
        b.idJunkScan.performClick();
        // A default of 0 makes a missing ScanType extra fail, since the expected values are 1 and
        // 3.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("ScanType", 0));
        b.idRecoverScan.performClick();
        assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("ScanType", 0));
    }

    @Test
    public void aPausedHomeStopsItsBounceAndPulse() {
        // frames come only as the test idles, one per step, so the animations still run here
        ShadowChoreographer.setPaused(true);
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        HomeBinding b = ((HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0)).requireBinding();
        // Values are recorded only after the pause. Ten 30 ms steps then give 300 ms in which a
        // running bounce or pulse would change them.
        controller.pause();
        float bounce = b.idScrollDown.getTranslationY();
        float pulse = b.idCleanUp.getScaleX();
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
        // setPaused is a static setting, so it is switched back before the assertions, whether or
        // not they fail.
        ShadowChoreographer.setPaused(false);
        assertEquals(bounce, b.idScrollDown.getTranslationY(), 0f);
        assertEquals(pulse, b.idCleanUp.getScaleX(), 0f);
    }

    @Test
    public void withoutNotificationsThePopupLeadsToTheirSettings() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Disabling notifications is the condition that makes the popup appear once home has
        // idled.
        shadowOf(manager).setNotificationsEnabled(false);
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // Tapping the popup's title is expected both to dismiss it and to start the app's
        // notification settings for this package.
        popup.getContentView().findViewById(R.id.title_view).performClick();
        assertFalse(popup.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(home.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void backOpensTheExitSheetWhoseScanStartsTheJunkScan() {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        // Back goes through the dispatcher, so the activity's registered callback handles it. Home
        // must stay alive while the sheet shows.
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertFalse(home.isFinishing());
        sheet.findViewById(R.id.scanButton).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("com.lorvono.junk.app.activity.scanjunk.PrepareScanActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static int star(PopupWindow popup, int id) {
        return shadowOf(((android.widget.ImageView) popup.getContentView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theRatePopupComesOnTheThirdVisitAndRatesOneToFiveStars() {
        // Setup counts as the first visit and each pause/resume adds one. The popup is absent
        // after the second visit and shows on the third.
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        idle();
        controller.pause().resume();
        idle();
        assertNull(latestPopup());
        controller.pause().resume();
        idle();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // the first star rates 1 and lights that star alone: the popup closes without the store
        popup.getContentView().findViewById(R.id.star_1).performClick();
        // Only star 1 is selected after a one-star tap; star 2 stays unselected.
        assertEquals(R.drawable.star_selected, star(popup, R.id.star_1));
        assertEquals(R.drawable.star_unselected, star(popup, R.id.star_2));
        popup.getContentView().findViewById(R.id.submit_button).performClick();
        assertFalse(popup.isShowing());
        // A one-star rating is expected to start no activity, yet the next line still records the
        // app as rated.
        assertNull(TestDevice.nextStarted(controller.get()));
        assertTrue(SpUtils.getDefault().getBoolean("isRated", false));

        // the fifth star rates 5, which opens the store page
        SpUtils.getDefault().putBoolean("isRated", false);
        app.dialog.RatePopup.companion.showIfDue(controller.get(), true);
        idle();
        latestPopup().getContentView().findViewById(R.id.star_5).performClick();
        assertEquals(R.drawable.star_selected, star(latestPopup(), R.id.star_5));
        latestPopup().getContentView().findViewById(R.id.submit_button).performClick();
        // A five-star submit opens the store details page for this package.
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + controller.get().getPackageName()), store.getData());
    }
}
