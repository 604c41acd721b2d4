/*
 * Finds files through the media store and turns the result rows into FileBean objects.
 * queryFilesByType builds a SQL selection from a FileType and hands it to queryFiles. queryFiles
 * queries the external files collection, newest id first, and keeps only rows that have both a
 * display name and a path. getFileExtension derives the type string from the display name.
 * scanFiles asks the media scanner to index the given paths.
 */
package storage.scan;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorvono.junk.app.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

public abstract class FileScanner {
    /**
     * Returns the text after the last dot, or "unknown" for null or empty input, for a name whose
     * only dot is its first character, or for a name ending in a dot: "a.tar.gz" gives "gz", while
     * ".nomedia", "file." and "README" (lastIndexOf gives -1) all give "unknown".
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "unknown";
        }

        int lastDotIndex = path.lastIndexOf('.');
        if (lastDotIndex <= 0 || lastDotIndex >= path.length() - 1) {
            return "unknown";
        }

        if (lastDotIndex + 1 < path.length()) {
            return path.substring(lastDotIndex + 1);
        }

        return "unknown";
    }

    public static List<FileBean> queryFiles(Context context, String selection) {
        List files = new ArrayList<>();

        String[] projection;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED};
        } else {
            projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED};
        }

        Uri queryUri = MediaStore.Files.getContentUri("external");

        // Sorting by _ID descending puts the most recently inserted rows first; a null selection
        // returns every row of the collection.
        Cursor cursor = context.getContentResolver().query(queryUri, projection, selection, null, MediaStore.Files.FileColumns._ID + " DESC");

        // query may return null; the caller then gets an empty list.
        if (cursor == null) {
            return files;
        }

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));

            // The extension is taken from the display name, not from the path.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(path)) {
                files.add(new FileBean(name, path, size, false, getFileExtension(name), dateAdded, false));
            }
        }
        cursor.close();

        return files;
    }

    public static List<FileBean> queryFilesByType(Context context, FileType type) {
        // Matches non-media rows (image rows for IMAGE) whose path ends with the extension, for
        // example LIKE '%.apk'. SQLite LIKE ignores ASCII case by default, so ".APK" matches too.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + (type == FileType.IMAGE ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) + " AND " + MediaStore.Files.FileColumns.DATA + " LIKE '%" + type.getExtension() + "'";
        return queryFiles(context, selection);
    }

    public static void scanFiles(Context context, String[] paths) {
        MediaScannerConnection.scanFile(context, paths, null, (scannedPath, uri) -> onMediaScanned(scannedPath, uri));
    }

    public static void onMediaScanned(String scannedPath, Uri uri) {
    }

    public enum FileType {
        /**
         * Each type carries the path suffix used in the LIKE clause; IMAGE also switches the
         * media-type filter from none to image.
         */
        APK(".apk"),
        LOG(".log"),
        TMP(".tmp"),
        IMAGE(".jpg");

        public String extension;

        FileType(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }


        /**
         * Builds a new array on each call, in declaration order.
         */
        public static FileType[] all() {
            return new FileType[]{APK, LOG, TMP, IMAGE};
        }
    }
}
