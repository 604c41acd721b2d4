/*
 * Prepares a Robolectric device for the file screens and gives the tests shared helpers. setUp
 * clears the SpUtils cache, registers FakeMediaStore, adds an external storage dir and grants
 * all-files access. file, indexed, image and photo then create files on storage together with the
 * MediaStore rows a scanner would add. idle, await and awaitStarted advance the main looper,
 * laidOut and row give lists real row views, and nextStarted skips hot-launch splash intents.
 */
package com.lorvono.junk.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import app.util.SpUtils;
import com.lorvono.junk.app.AppInitializer;
import storage.scan.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The device the file screens run on in tests: storage, its MediaStore and all-files access. */
public final class TestDevice {
    private TestDevice() {
    }

    /** Fresh settings, a MediaStore, and all-files access granted. */
    public static void setUp() {
        // Clearing first drops preference wrappers tied to an earlier test's Application.
        SpUtils.cache.clear();
        FakeMediaStore.register();
        ShadowEnvironment.addExternalDir("storage");
        grant(true);
    }

    /** The start-up that waits for the user's consent, run with consent (not stored, so no later test inherits it). */
    public static void agreed() {
        AppSettings.ifAgreePrivacy = true;
        AppInitializer.initialize();
        AppSettings.ifAgreePrivacy = false;
    }

    /** All-files access (the app op), which the app needs on API 30 and above. */
    public static void grant(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // The op is set for this app's own uid and package only; false sets MODE_ERRORED, so a
        // later grant(true) can switch access back on within one test.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Writes a file of the given length (sparse, so large ones cost nothing). */
    public static File file(File file, long length) throws IOException {
        // Parent directories are made first because RandomAccessFile in "rw" mode creates the file
        // but not its directories.
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // Also truncates an existing file to the given length; a length of 0 gives an empty
            // file.
            raf.setLength(length);
        }
        return file;
    }

    /** Adds the file's MediaStore row, as the media scanner would. */
    public static File indexed(File file, long size, int mediaType, long dateModifiedSeconds) {
        // Rows go to the external Files URI; FakeMediaStore keeps every URI in the same table.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"),
                FakeMediaStore.row(file, size, mediaType, dateModifiedSeconds));
        return file;
    }

    /**
     * Colour lists for image: each entry is one vertical band, so LEFT_WHITE is a white half then
     * a black half, and STRIPES is six bands.
     */
    public static final int[] LEFT_WHITE = {Color.WHITE, Color.BLACK};
    public static final int[] LEFT_BLACK = {Color.BLACK, Color.WHITE};
    public static final int[] STRIPES = {Color.WHITE, Color.BLACK, Color.WHITE, Color.BLACK, Color.WHITE, Color.BLACK};

    /** A 64x64 image of vertical stripes in the given colours, saved under relativePath. */
    public static File image(String relativePath, String name, long seconds, int... stripes) throws IOException {
        return image(relativePath, name, seconds, Bitmap.CompressFormat.PNG, stripes);
    }

    public static File image(String relativePath, String name, long seconds, Bitmap.CompressFormat format, int... stripes) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // x * stripes.length / 64 maps each column to a band: with two colours, x 0 to 31
                // gives index 0 and x 32 to 63 gives index 1; with six colours, x 11 gives 66 / 64
                // = 1.
                bitmap.setPixel(x, y, stripes[x * stripes.length / 64]);
            }
        }
        return save(bitmap, relativePath, name, seconds, format);
    }

    /** A 64x64 photo-like PNG (seeded noise), which a JPEG re-encoding makes smaller. */
    public static File photo(String relativePath, String name, long seconds, long seed) throws IOException {
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // Opaque alpha plus a random 24-bit RGB value, seeded so the same seed always
                // gives the same pixels and the same file.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
            }
        }
        return save(bitmap, relativePath, name, seconds, Bitmap.CompressFormat.PNG);
    }

    /** Saves the image in external storage with its MediaStore image row. */
    private static File save(Bitmap bitmap, String relativePath, String name, long seconds, Bitmap.CompressFormat format) throws IOException {
        // relativePath is joined by plain concatenation, so it must end with a separator, e.g.
        // "DCIM/Camera/".
        File file = new File(Environment.getExternalStorageDirectory(), relativePath + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 60 affects only lossy formats; PNG ignores it.
            bitmap.compress(format, 60, out);
        }
        // Times are passed in seconds: the file timestamp and datetaken are in milliseconds, while
        // the row's date columns stay in seconds.
        file.setLastModified(seconds * 1000);
        ContentValues row = FakeMediaStore.row(file, file.length(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, seconds);
        row.put("relative_path", relativePath);
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("datetaken", seconds * 1000);
        row.put("width", 64);
        row.put("height", 64);
        // Inserted on the Images URI, which lands in the same files table as Files rows.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /**
     * Advances the main looper's clock by millis, running every task that falls due in that
     * window.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void await(java.util.function.BooleanSupplier condition) {
        // Each round runs 100 ms of looper time and parks the test thread 10 ms of real time so
        // background threads can post back. After 500 rounds, about 50 s of looper time, it fails.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) throw new AssertionError("timed out");
            idle(100);
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** Lays the view out on a phone-sized screen, so a list has its rows. */
    public static <T extends View> T laidOut(T view) {
        // Exact 1080 by 2000 specs stand in for a phone screen; without measure and layout a
        // RecyclerView creates no rows and findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
        return view;
    }

    /** The row view at the adapter position of a laid-out list. */
    public static View row(RecyclerView list, int position) {
        // Idles 100 ms first so adapter updates posted to the looper are applied before layout.
        idle(100);
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the confirm button of the delete dialog on screen. */
    public static void confirmDelete() {
        // value_text in the latest dialog is the confirm button; the one-second idle then runs the
        // work the tap posts.
        ShadowDialog.getLatestDialog().findViewById(R.id.value_text).performClick();
        idle(1000);
    }

    /** The next activity started, passing over the hot-start splash that a process's first screen opens. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Recurses past each hot-launch intent, so a splash followed by the main screen returns
        // the main screen; it returns null when the queue is empty.
        return intent != null && intent.getBooleanExtra("isHotLaunch", false) ? nextStarted(activity) : intent;
    }

    /** Runs the main looper until the activity starts another (as nextStarted). */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = {null};
        // The array lets the lambda keep the intent it consumed, since nextStarted removes intents
        // from the queue.
        await(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    public static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
