/*
 * Lists files known to the external MediaStore files table, newest modification first, as FileBean
 * entries built from name, path, size, extension and modification time. Every loadFiles call
 * clears and refills one shared static list and returns that same list, so earlier results change
 * on the next load. The optional callback runs after the cursor closes, whether or not the query
 * threw.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorvono.junk.app.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * 媒体文件加载器
 */
public final class MediaFileLoader {
    public static final MediaFileLoader INSTANCE = new MediaFileLoader();

    public static final List files = new ArrayList<>();

    /**
     * Default-argument bridge: when bit 2 of mask is set the callback is dropped to null, so the
     * load runs with no callback.
     */
    public static List<FileBean> loadFiles$default(MediaFileLoader companion, Context context, Function0 callback, int mask, Object obj) {
        if ((mask & 2) != 0) {
            callback = null;
        }
        return companion.loadFiles(context, callback);
    }

    public final String getExtension(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        int dotIndex = fileName.lastIndexOf('.');
        // Returns "" with no dot, a leading dot (".nomedia") or a trailing dot ("file.");
        // "a.tar.gz" gives "gz".
        if (dotIndex <= 0 || dotIndex >= fileName.length() - 1) {
            return "";
        }
        String substring = fileName.substring(dotIndex + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        return substring;
    }

    public final List<FileBean> loadFiles(Context context, Function0 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Cleared up front, so a failed query returns an empty or partial list, never stale
        // entries.
        files.clear();
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DATA};
            Uri contentUri = MediaStore.Files.getContentUri("external");

            // No selection, so every row of the external volume is read, newest modification
            // first.
            cursor = contentResolver.query(contentUri, projection, null, null, "date_modified DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                    long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
                    String dataPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));

                    // A row with a null name or path is skipped; the rows after it are still read.
                    if (displayName == null || dataPath == null) {
                        continue;
                    }

                    String extension = getExtension(displayName);
                    files.add(new FileBean(displayName, dataPath, size, false, extension, dateModified, false));
                }

            }
        } catch (Exception e) {
            // A failure is only printed; rows added before it stay in the list.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs in finally, so the callback fires even after an exception.
            if (null != callback) {
                callback.invoke();
            }
        }

        return files;
    }
}
