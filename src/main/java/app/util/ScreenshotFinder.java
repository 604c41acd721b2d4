/*
 * Collects image files whose MediaStore relative path contains "Screenshots", newest taken first.
 * Each getScreenshots call clears, refills and returns one shared static list, and the optional
 * callback runs after the cursor closes, even when the query throws; then the list keeps whatever
 * rows were read before the failure.
 */
package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import storage.scan.AppContextHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 截屏查找器
 */
public final class ScreenshotFinder {

    public static final ScreenshotFinder INSTANCE = new ScreenshotFinder();

    public static final List unusedList = new ArrayList<>();
    public static final List unusedList2 = new ArrayList<>();
    /**
     * Month-year formatter made on first access through MonthYearFormat.
     */
    public static final Lazy monthFormat = LazyKt.lazy(MonthYearFormat.INSTANCE);

    public static final ArrayList<File> screenshots = new ArrayList<>();

    public final List<File> getScreenshots(Function0 callback) {
        screenshots.clear();
        ContentResolver contentResolver = AppContextHolder.context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");

        // The % on both sides matches the word anywhere in the path, e.g. "Pictures/Screenshots/";
        // the pattern is bound as an argument.
        String selection = "relative_path LIKE ?";
        String[] selectionArgs = new String[]{"%Screenshots%"};

        Cursor cursor = null;
        try {
            // A null projection asks for all columns.
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, "datetaken DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                    cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                    String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    // A null path makes the File constructor throw; the catch then ends the scan
                    // early.
                    File file = new File(imagePath);
                    screenshots.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (callback != null) {
                callback.invoke();
            }
        }

        return screenshots;
    }
}
