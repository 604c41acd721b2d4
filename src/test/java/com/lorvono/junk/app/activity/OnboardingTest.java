/*
 * Walks the first-run screens in order. SelectTypeActivity requires one file type before opening
 * FirstGuestActivity, whose pages lead to DeviceScanActivity. That scan opens NewMainActivity or,
 * once the first clean is due, CleanGuestActivity over it. Each test resets the SpUtils cache and
 * the AppSettings statics to simulate a fresh install; idle advances the main looper, and next
 * reads started intents past the hot-launch splash.
 */
package com.lorvono.junk.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.junk.app.activity.home.NewMainActivity;
import com.lorvono.junk.app.activity.scanjunk.CleanGuestActivity;
import com.lorvono.junk.app.activity.scanjunk.PrepareScanActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.binding.DeviceScanBinding;
import app.binding.ItemTwoButtonBinding;
import app.binding.SelectTypeBinding;
import app.util.SpUtils;
import storage.scan.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void freshInstall() {
        SpUtils.cache.clear(); // wrappers of an earlier test's Application
        // The statics are reset by hand; a value left by an earlier test would change which screen
        // comes next.
        AppSettings.ifGuest = false;
        AppSettings.isShowFirstClean = 0;
    }

    /**
     * Advances the main looper's clock by whole seconds, running posted and delayed tasks that
     * fall due in that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Gives the class name of the next started activity, or null when none was started.
     */
    private static String next(Activity activity) {
        Intent intent = TestDevice.nextStarted(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void fileTypesNeedOneChoiceThenLeadToTheGuide() {
        SelectTypeActivity select = Robolectric.buildActivity(SelectTypeActivity.class).setup().get();
        SelectTypeBinding binding = select.getBinding();
        // Lets work posted during setup run before the first tap.
        idle(1);
        // With nothing chosen, Continue only shows a dialog; label_view dismisses it.
        binding.continueButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(select));
        dialog.findViewById(app.res.R.id.label_view).performClick();
        assertFalse(dialog.isShowing());

        RecyclerView list = binding.recyclerView;
        // Four type rows are expected. Selecting the second is enough for Continue to open the
        // guide, finish this screen and set isShowFirstClean to 1.
        assertEquals(4, list.getChildCount());
        list.getChildAt(1).performClick();
        assertTrue(list.getChildAt(1).findViewById(app.res.R.id.itemCheck).isSelected());
        binding.continueButton.performClick();
        assertEquals(FirstGuestActivity.class.getName(), next(select));
        assertTrue(select.isFinishing());
        assertEquals(1, AppSettings.INSTANCE.getIsShowFirstClean());
    }

    @Test
    public void theGuidePagesLeadToTheDeviceScanAndDropTheAdPageWithoutAds() {
        FirstGuestActivity guide = Robolectric.buildActivity(FirstGuestActivity.class).setup().get();
        idle(1);
        // With ads shown there are five pages. Next on pages 0 to 3 moves one page each time, and
        // the button on page 4 reads Start.
        assertEquals(5, guide.getBinding().viewPager.getAdapter().getItemCount());
        for (int position = 0; position < 4; position++) {
            nextButton(guide, position).performClick();
            idle(1);
            assertEquals(position + 1, guide.getBinding().viewPager.getCurrentItem());
        }
        View start = nextButton(guide, 4);
        assertEquals("Start", ((android.widget.TextView) start).getText().toString());
        start.performClick();
        assertEquals(DeviceScanActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());

        // if_show_native set to "0" drops one page, leaving four; two Next taps from page 0 must
        // then land on the page getThreePage returns.
        SpUtils.getDefault().putString("if_show_native", "0");
        FirstGuestActivity noAds = Robolectric.buildActivity(FirstGuestActivity.class).setup().get();
        idle(1);
        assertEquals(4, noAds.getBinding().viewPager.getAdapter().getItemCount());
        nextButton(noAds, 0).performClick();
        idle(1);
        nextButton(noAds, 1).performClick();
        idle(1);
        assertEquals(noAds.getThreePage(), FirstGuestActivity.pagesOf(noAds).get(noAds.getBinding().viewPager.getCurrentItem()));
    }

    private static View nextButton(FirstGuestActivity guide, int position) {
        Object page = FirstGuestActivity.pagesOf(guide).get(position);
        // requireBinding needs the page fragment's view to exist; pages are looked up by position
        // through pagesOf.
        return ((storage.scan.BaseFragment<?>) page).requireBinding().getRoot().findViewById(app.res.R.id.guideNext);
    }

    @Test
    public void theDeviceScanFillsItsRowsThenStartsHomeOrTheFirstClean() throws Exception {
        // until the rows are done, frames don't advance the clock by themselves: the advertiser id
        // row's endless spin would otherwise keep the looper's idle busy until the IO thread ends it
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        DeviceScanBinding binding = scan.getBinding();
        assertTrue(AppSettings.INSTANCE.getIfGuest());
        // Polls for up to 60 rounds until the start button is enabled. Each round is one second of
        // looper time plus a 50 ms real sleep, which gives the IO thread wall-clock time that
        // idling does not.
        for (int i = 0; i < 60 && !binding.startButton.isEnabled(); i++) {
            idle(1);
            Thread.sleep(50); // the advertiser id is read on an IO thread
        }
        assertTrue(binding.startButton.isEnabled());
        // Frames run again from here, so the two-second idle can bring the circular progress to
        // 100.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        assertEquals(SpUtils.getDefault().getString("Manufacturer"), android.os.Build.MANUFACTURER);
        assertEquals("unknown", SpUtils.getDefault().getString("gid"));
        idle(2);
        assertEquals(100f, binding.circularProgress.getProgress(), 0.01f);

        binding.startButton.performClick();
        idle(2);
        assertEquals(NewMainActivity.class.getName(), next(scan));
        assertTrue(scan.isFinishing());

        // isShowFirstClean 1 marks the first clean as due, which changes what the scan opens next.
        AppSettings.INSTANCE.setIsShowFirstClean(1);
        // paused as above: this scan's rows are not waited for, and their spin must not hold setup()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        DeviceScanActivity first = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // Called directly because this scan's rows are never awaited, so its start button is not
        // used.
        first.openNextScreen();
        // the last started first: the offer, then home beneath it, where Skip and the first clean end
        assertEquals(CleanGuestActivity.class.getName(), next(first));
        assertEquals(NewMainActivity.class.getName(), next(first));
    }

    @Test
    public void theFirstCleanScansOrIsSkipped() {
        // The offer's left button starts PrepareScanActivity and finishes the offer. The right
        // button (Skip) starts nothing and finishes the offer after the two-second idle.
        CleanGuestActivity guest = Robolectric.buildActivity(CleanGuestActivity.class).setup().get();
        ItemTwoButtonBinding binding = guest.getBinding();
        assertEquals(View.VISIBLE, binding.rightButton.getVisibility());
        binding.leftButton.performClick();
        assertEquals(PrepareScanActivity.class.getName(), next(guest));
        assertTrue(guest.isFinishing());

        CleanGuestActivity skipping = Robolectric.buildActivity(CleanGuestActivity.class).setup().get();
        skipping.getBinding().rightButton.performClick();
        idle(2);
        assertNull(next(skipping));
        assertTrue(skipping.isFinishing());
    }
}
