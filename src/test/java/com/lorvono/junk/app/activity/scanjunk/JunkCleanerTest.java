/*
 * Exercises the junk cleaner: the storage-permission gate on the prepare screen, the grouped junk
 * list with its totals and ticks, the cleaning screen's timed hand-off to the result, and the case
 * with no junk. Files are written into the Downloads, DCIM and Music folders, and most are also
 * indexed in the media store through TestDevice. What counts as junk therefore depends on the
 * stored row's media type as well as on the file. Timers are moved forward with idle, so each wait
 * matches a delay the screens keep.
 */
package com.lorvono.junk.app.activity.scanjunk;

import static com.lorvono.junk.app.activity.TestDevice.await;
import static com.lorvono.junk.app.activity.TestDevice.className;
import static com.lorvono.junk.app.activity.TestDevice.file;
import static com.lorvono.junk.app.activity.TestDevice.idle;
import static com.lorvono.junk.app.activity.TestDevice.indexed;
import static com.lorvono.junk.app.activity.TestDevice.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.binding.ItemExpandableBinding;
import app.res.R;

import com.lorvono.junk.app.activity.ResultActivity;
import com.lorvono.junk.app.activity.TestDevice;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import storage.scan.AppSettings;
import storage.scan.FileScanner;
import storage.scan.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanerTest {
    /**
     * Downloads folder under the test's external storage. It is set before each test, after
     * TestDevice.setUp has run.
     */
    private File download;

    @Before
    public void setUp() {
        TestDevice.setUp();
        download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** A file of the given length with its MediaStore row (media_type 0: not a media file). */
    private File junk(String name, long length) throws IOException {
        // Every junk row gets the same modification value, so only name, length and media type
        // differ between them.
        return indexed(file(new File(download, name), length), length, MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, 1_700_000_000L);
    }

    @Test
    public void prepareScanAsksForStorageThenOpensTheJunkList() {
        // Starts without all-files access, so the prepare screen has to ask for it.
        TestDevice.grant(false);
        Intent settings = PermissionHelper.INSTANCE.buildAllFilesIntent(RuntimeEnvironment.getApplication());
        ResolveInfo settingsScreen = new ResolveInfo();
        settingsScreen.activityInfo = new ActivityInfo();
        settingsScreen.activityInfo.packageName = "com.android.settings";
        settingsScreen.activityInfo.name = "AllFilesAccess";
        // Registers a settings screen that answers the all-files Intent, so starting that Intent
        // resolves under the test's package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(settings, settingsScreen);
        ActivityController<PrepareScanActivity> controller = Robolectric.buildActivity(PrepareScanActivity.class).setup();
        PrepareScanActivity activity = controller.get();

        // the user allows, grants all-files access in the settings screen and comes back
        ShadowDialog.getLatestDialog().findViewById(R.id.start_button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(settings.getAction(), asked.intent.getAction());
        // The activity is paused while the user is in settings, and access is granted only then,
        // so the check on return sees the new state.
        controller.pause();
        TestDevice.grant(true);
        // The result code is RESULT_CANCELED, yet the scan goes on. The screen therefore decides
        // from the permission itself, not from the returned code.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertFalse(activity.isFinishing());
        // 6100 ms of idle lets the prepare animation reach its end. The screen then shows
        // Completed!, starts the list and finishes.
        idle(6100);
        assertEquals("Completed!", activity.getBinding().statusText.getText().toString());
        assertEquals(CleanJunkActivity.class.getName(), className(shadowOf(activity).getNextStartedActivity()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void junkIsListedByGroupPickedAndCleaned() throws IOException {
        File emptyFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Empty");
        emptyFolder.mkdirs();
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // an image row is no junk, whatever its name
        indexed(file(new File(camera, "photo.log"), 5000), 5000, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 1_700_000_000L);
        // photo.log above has a .log name and 5000 bytes but an image row, so it stays out of the
        // total. The three files below are non-media rows.
        File apk = junk("app.apk", 3000);
        File tmp = junk("cache.tmp", 2000);
        File log = junk("trace.log", 1000);

        // setup runs the scan as part of creation, so the totals can be read at once without
        // waiting.
        ActivityController<CleanJunkActivity> controller = Robolectric.buildActivity(CleanJunkActivity.class).setup();
        CleanJunkActivity activity = controller.get();
        ItemExpandableBinding binding = activity.getBinding();
        // 1 B for the empty folder (its stand-in size) + 3000 + 2000 + 1000; the image row and
        // the folder with a file in it are no junk
        assertEquals("5.9", binding.totalText.getText().toString());
        // 1 + 3000 + 2000 + 1000 = 6001 bytes, and 6001 / 1024 is about 5.86, so the total shows
        // as 5.9 with KB as its unit.
        assertEquals("KB", binding.unitText.getText().toString());
        assertEquals("Clean up 5.9 KB", binding.bottomButton.getText().toString());
        // coming back to the screen (from an ad, say) does not scan again
        controller.pause().resume();
        assertEquals("5.9", binding.totalText.getText().toString());

        // drop the log group, then open the empty-folder group and drop its folder
        row(binding.expandableList, 3).findViewById(R.id.id_img_choose).performClick();
        // Row 3's choose icon drops the log group. The click on row 0 then opens the empty-folder
        // group, so row 1 becomes its Empty folder and the next click unticks it.
        row(binding.expandableList, 0).performClick();
        row(binding.expandableList, 1).performClick();
        assertEquals("Empty", ((TextView) row(binding.expandableList, 1).findViewById(R.id.name_text)).getText().toString());
        // 6001 minus the 1000-byte log and the 1-byte folder leaves 5000 bytes; 5000 / 1024 is
        // about 4.88, shown as 4.9 KB.
        assertEquals("Clean up 4.9 KB", binding.bottomButton.getText().toString());

        binding.bottomButton.performClick();
        // The hand-off to the cleaning screen is delayed, so 1000 ms of idle comes before the
        // started Intent is read.
        idle(1000);
        Intent cleaning = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleaningActivity.class.getName(), className(cleaning));
        // Only the two still-ticked files are passed, in group order, with their summed 5000 bytes
        // as size.
        assertArrayEquals(new String[]{apk.getPath(), tmp.getPath()}, cleaning.getStringArrayExtra("list"));
        assertEquals(5000L, cleaning.getLongExtra("size", -1));

        CleaningActivity cleaningActivity = Robolectric.buildActivity(CleaningActivity.class, cleaning).setup().get();
        // 8100 ms covers the cleaning screen's counter before it opens the result. The cleaned
        // size is also stored in AppSettings.
        idle(8100);
        Intent result = shadowOf(cleaningActivity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), className(result));
        assertEquals("Junk Cleaner", result.getStringExtra("from"));
        assertEquals(5000L, result.getLongExtra("clean_size", -1));
        assertEquals(5000L, AppSettings.INSTANCE.getJunkSizeClean());
        // Deletion can lag behind the result screen, so the test waits for both files to go before
        // checking what stayed.
        await(() -> !apk.exists() && !tmp.exists());
        assertFalse(apk.exists() || tmp.exists());
        // The unticked log file and the unticked empty folder are left in place.
        assertTrue(log.exists() && emptyFolder.exists());

        // the image type asks for image rows, not for non-media ones
        File shot = indexed(file(new File(camera, "shot.jpg"), 4000), 4000, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 1_700_000_000L);
        // The image query must return the new jpg as its first row.
        assertEquals(shot.getPath(), FileScanner.queryFilesByType(activity, FileScanner.FileType.IMAGE).get(0).getPath());
    }

    @Test
    public void cleaningLeftBeforeItsCounterEndsStopsAndOpensNoResult() {
        // frames come only as the test idles, one per step, so the counter still runs at the leave
        ShadowChoreographer.setPaused(true);
        // No files and a zero size are passed, so only the counter and its timer are under test.
        ActivityController<CleaningActivity> controller = Robolectric.buildActivity(CleaningActivity.class,
                new Intent().putExtra("size", 0L).putExtra("list", new String[0])).setup();
        for (int frame = 0; frame < 5; frame++) {
            idle(100);
        }
        // The screen is torn down mid-count, after five 100 ms steps.
        controller.pause().stop().destroy();
        View arrow = controller.get().getBinding().arrowIcon;
        float angle = arrow.getRotation();
        // Ninety more 100 ms steps run well past the 8100 ms the full count takes in the other
        // test. The arrow's rotation must not change and nothing may be started.
        for (int frame = 0; frame < 90; frame++) {
            idle(100);
        }
        // Frames are resumed before the asserts, so normal frames come back even if an assert
        // fails.
        ShadowChoreographer.setPaused(false);
        assertEquals(angle, arrow.getRotation(), 0f);
        assertNull(TestDevice.nextStarted(controller.get()));
    }

    @Test
    public void withNoJunkTheButtonReadsGotItAndLeadsToAZeroResult() {
        // Only the Album folder is created; song.mp3 itself is never written.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Album/song.mp3").getParentFile().mkdirs();
        CleanJunkActivity activity = Robolectric.buildActivity(CleanJunkActivity.class).setup().get();
        ItemExpandableBinding binding = activity.getBinding();
        // the Album folder is empty, so it is the one item found
        assertEquals("Clean up 1.0 B", binding.bottomButton.getText().toString());
        // Removing the folder leaves the music area with no junk, and the fresh activity below
        // scans again.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Album").delete();

        activity = Robolectric.buildActivity(CleanJunkActivity.class).setup().get();
        binding = activity.getBinding();
        // With nothing found, the button reads Got it. Its click still leads to the result screen,
        // which reports 0 bytes cleaned.
        assertEquals("Got it", binding.bottomButton.getText().toString());
        binding.bottomButton.performClick();
        idle(1000);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), className(result));
        assertEquals(0L, result.getLongExtra("clean_size", -1));
    }
}
