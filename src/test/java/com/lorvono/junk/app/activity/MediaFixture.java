package com.lorvono.junk.app.activity;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * MediaStore for the tests: images written to external storage, each with its row, answering the
 * queries the screens make ("col = ?", "col LIKE ?", one "col DESC|ASC" order).
 */
public final class MediaFixture extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "_size", "relative_path",
            "bucket_display_name", "date_added", "date_modified", "datetaken", "width", "height"};
    private static final List<Object[]> rows = new ArrayList<>();

    /** Empty MediaStore, all-files access granted. */
    public static void install() {
        rows.clear();
        Robolectric.setupContentProvider(MediaFixture.class, MediaStore.AUTHORITY);
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getName());
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** A 64x64 image of vertical stripes in the given colours, saved under relativePath. */
    public static File image(String relativePath, String name, long seconds, int... stripes) throws IOException {
        return image(relativePath, name, seconds, Bitmap.CompressFormat.PNG, stripes);
    }

    public static File image(String relativePath, String name, long seconds, Bitmap.CompressFormat format, int... stripes) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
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
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
            }
        }
        return save(bitmap, relativePath, name, seconds, Bitmap.CompressFormat.PNG);
    }

    private static File save(Bitmap bitmap, String relativePath, String name, long seconds, Bitmap.CompressFormat format) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 60, out);
        }
        file.setLastModified(seconds * 1000);
        String bucket = new File(relativePath).getName();
        rows.add(new Object[]{(long) rows.size() + 1, file.getPath(), name, file.length(), relativePath, bucket,
                seconds, seconds, seconds * 1000, 64, 64});
        return file;
    }

    public static final int[] LEFT_WHITE = {Color.WHITE, Color.BLACK};
    public static final int[] LEFT_BLACK = {Color.BLACK, Color.WHITE};
    public static final int[] STRIPES = {Color.WHITE, Color.BLACK, Color.WHITE, Color.BLACK, Color.WHITE, Color.BLACK};

    /** Runs the main looper until done() holds (work on other threads posts back to it). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        List<Object[]> matched = new ArrayList<>();
        for (Object[] row : rows) {
            if (matches(row, selection, args)) matched.add(row);
        }
        if (sortOrder != null) {
            String[] order = sortOrder.split(" ");
            int col = index(order[0]);
            Comparator<Object[]> byColumn = Comparator.comparingLong(r -> (Long) r[col]);
            matched.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : matched) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row[index(columns[i])];
            cursor.addRow(values);
        }
        return cursor;
    }

    private static boolean matches(Object[] row, String selection, String[] args) {
        if (selection == null) return true;
        String[] parts = selection.split(" ");
        String value = String.valueOf(row[index(parts[0])]);
        if (parts[1].equalsIgnoreCase("LIKE")) {
            return value.matches(args[0].replace("%", ".*"));
        }
        return value.equals(args[0]);
    }

    private static int index(String column) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i].equals(column)) return i;
        }
        throw new IllegalArgumentException(column);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
