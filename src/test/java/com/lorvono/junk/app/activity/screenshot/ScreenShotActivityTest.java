/*
 * Checks the screenshot cleaner. The loading screen hands over by itself, screenshots are grouped
 * by month with the newest first, and a confirmed clean deletes the ticked files and updates the
 * total. Files are written through TestDevice.image with chosen modification times, and the Camera
 * photo checks that only the Screenshots folder is read. A last pass swaps a file for a non-empty
 * folder, so its delete fails and the group stays.
 */
package com.lorvono.junk.app.activity.screenshot;

import static com.lorvono.junk.app.activity.TestDevice.LEFT_BLACK;
import static com.lorvono.junk.app.activity.TestDevice.LEFT_WHITE;
import static com.lorvono.junk.app.activity.TestDevice.image;
import static com.lorvono.junk.app.activity.TestDevice.await;
import static com.lorvono.junk.app.activity.TestDevice.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ScreenshotBinding;
import app.junk.ui.ScreenshotAdapter;
import app.res.R;
import binding.ActivityScreenshotBinding;
import com.lorvono.junk.app.activity.TestDevice;
import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import storage.scan.FileSizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotActivityTest {
    /**
     * Noon in the device's zone, as epoch seconds. Noon keeps the instant well inside that day, so
     * grouping by month sees the intended day.
     */
    private static long day(int year, int month, int day) {
        return LocalDate.of(year, month, day).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    public void listsScreenshotsByMonthNewestFirstAndDeletesTheSelectedOnes() throws Exception {
        TestDevice.setUp();
        File march15 = image("Pictures/Screenshots/", "s1.png", day(2024, 3, 15), LEFT_WHITE);
        File march16 = image("Pictures/Screenshots/", "s2.png", day(2024, 3, 16), LEFT_BLACK);
        // Two shots share a month and one falls in an earlier month, which gives two groups.
        File january = image("Pictures/Screenshots/", "s3.png", day(2024, 1, 10), LEFT_WHITE);
        File camera = image("DCIM/Camera/", "p1.png", day(2024, 3, 15), LEFT_WHITE);

        // The loading screen moves on to the list by itself.
        ScreenShotAnimationActivity loading = Robolectric.buildActivity(ScreenShotAnimationActivity.class).setup().get();
        // Six seconds of main-looper time let the loading screen's delay run out before its
        // started Intent is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = Shadows.shadowOf(loading).getNextStartedActivity();
        assertEquals(ScreenShotActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());

        ScreenShotActivity page = Robolectric.buildActivity(ScreenShotActivity.class, next).setup().get();
        ActivityScreenshotBinding binding = (ActivityScreenshotBinding) page.getBinding();
        ScreenshotAdapter adapter = (ScreenshotAdapter) binding.rvScreenshot.getAdapter();
        // Loading is asynchronous. Two groups means the Camera photo was left out.
        await(() -> adapter.getItemCount() == 2);
        assertEquals("2024/03", adapter.screenshots.get(0).getTime());
        // Within a group, the later shot comes first.
        assertEquals(march16, adapter.screenshots.get(0).getScreenPhotoBean().get(0).getFile());
        assertEquals(march15, adapter.screenshots.get(0).getScreenPhotoBean().get(1).getFile());
        assertEquals("2024/01", adapter.screenshots.get(1).getTime());
        // The header shows the sum of all three files, formatted with one decimal and split across
        // a size view and a unit view, which are joined here with a space.
        assertEquals(FileSizeFormatter.INSTANCE.formatSize(march15.length() + march16.length() + january.length(), 1),
                binding.tvSize.getText() + " " + binding.tvUnit.getText());

        // SELECT ALL on the March group, then CLEAN and confirm.
        RecyclerView list = binding.rvScreenshot;
        laidOut(list);
        // Tapping select all on the first, newer group ticks its two shots.
        ScreenshotBinding.bind(list.getChildAt(0)).selectAllView.performClick();
        assertEquals("CLEAN(2)", binding.tvClean.getText().toString());
        binding.tvClean.performClick();
        // value_text is the confirm control of the dialog that CLEAN opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.value_text).performClick();
        await(() -> adapter.getItemCount() == 1);

        assertFalse(march15.exists());
        assertFalse(march16.exists());
        assertTrue(january.exists());
        assertTrue(camera.exists());
        assertEquals("2024/01", adapter.screenshots.get(0).getTime());
        assertEquals(FileSizeFormatter.INSTANCE.formatSize(january.length(), 1),
                binding.tvSize.getText() + " " + binding.tvUnit.getText());
        // With nothing ticked, the button drops its count and is disabled.
        assertEquals("CLEAN", binding.tvClean.getText().toString());
        assertFalse(binding.tvClean.isEnabled());
        // Paths of deleted files are passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(march15.getPath()));

        // one that can't be deleted (here a folder with something in it) stays listed and ticked
        january.delete();
        // The january path now names a folder with an entry inside, which File.delete cannot
        // remove.
        new File(january, "kept").mkdirs();
        ScreenshotBinding.bind(laidOut(list).getChildAt(0)).selectAllView.performClick();
        binding.tvClean.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.value_text).performClick();
        // The scan for the path is requested even though the delete fails, so the test waits on
        // that request as the sign the attempt is over.
        await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(january.getPath()));
        assertEquals(1, adapter.getItemCount());
        // The group is still listed, and its one entry stays ticked.
        assertEquals("CLEAN(1)", binding.tvClean.getText().toString());
    }
}
