/*
 * Reads image rows from the shared MediaStore image table and turns them into albums and
 * month-grouped photo lists. listFolders counts images per bucket name and calls getFolderCover
 * for each bucket. getFolderCover runs listPhotos and takes its first photo. listPhotos reads rows
 * newest first and puts date headers between the photos, using formatDate and formatSize for the
 * labels. The class keeps no fields other than constants, so every call queries again.
 */
package app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaQuery {
    /**
     * Values for PhotoBean.type: 1 marks a month header entry and 0 a real image.
     */
    public static final int TYPE_DATE_HEADER  = 0x1;
    public static final int TYPE_PHOTO        = 0x0;
    public static final MediaQuery INSTANCE = new MediaQuery();

    /**
     * Picks the unit from the base-1024 logarithm, truncated, and divides by that power of 1024.
     * For example, 1536 gives a ratio of about 1.06, so digitGroups is 1 and 1536/1024 = 1.5,
     * which prints as "1.5 KB" in the default locale's number format, while 500 gives "500.0 B".
     * Zero and negative sizes return early because log10 of them is minus infinity or NaN.
     */
    public final String formatSize(long bytes) {
        if(bytes <= 0){
            return "0B";
        }
        String[] units = new String[] {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10((double)bytes) / Math.log10(1024.0));
        String formatted = String.format("%.1f %s",
                Arrays.copyOf(new Object[]{(double) bytes / Math.pow(1024.0D, (double) digitGroups), units[digitGroups]}, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");

        return formatted;
    }

    /**
     * Returns one Album per non-empty bucket name, holding its image count and cover path. A
     * "Recently" album is placed in front. Bucket order follows HashMap iteration, so it is
     * neither sorted nor stable. When no bucket was counted, the iterator is empty at once and no
     * "Recently" album is added.
     */
    public final List listFolders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HashMap folderMap = new HashMap();
        ArrayList folders = new ArrayList();
        String[] projection = new String[2];
        projection[0] = "bucket_display_name";
        projection[1] = "_id";
        // There is no selection and no sort order, so every row in the external image table is
        // read.
        Cursor imgCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (imgCursor != null) {
            // The cursor is closed whether the loop finishes or throws; closeFinally adds a close
            // failure to the original error instead of replacing it.
            Closeable closeable = imgCursor;
            Throwable cause = null;

            try {
                Cursor cursor = (Cursor) closeable;
                int nameCol = cursor.getColumnIndexOrThrow("bucket_display_name");

                while (cursor.moveToNext()) {
                    String bucketName = cursor.getString(nameCol);
                    // Rows with a null or empty bucket name count toward no folder and add nothing
                    // to the later total.
                    if (!TextUtils.isEmpty(bucketName)) {
                        // The first time a bucket is seen, it stores 1. Each later row reads the
                        // count, adds one and stores it back, so three rows of one bucket end with
                        // 3.
                        if (folderMap.containsKey(bucketName)) {
                            Object count = folderMap.get(bucketName);
                            if (count == null) {
                                count = 0;
                            }

                            int oldCount = ((Number) count).intValue();
                            int newCount = oldCount + 1;
                            count = newCount;
                            folderMap.put(bucketName, count);
                        } else {
                            folderMap.put(bucketName, 1);
                        }
                    }
                }
            } catch (Throwable t) {
                cause = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(closeable, cause);
            }
        }

        Set entries = folderMap.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
        // withIndex pairs each entry with its position so that the last entry can be recognised
        // during the same pass.
        Iterable indexedEntries = CollectionsKt.withIndex(entries);
        int total = 0;
        Iterator iterator = indexedEntries.iterator();

        while(true) {
            while(true) {
                IndexedValue indexed;
                do {
                    if (!iterator.hasNext()) {
                        return folders;
                    }

                    indexed = (IndexedValue) iterator.next();
                } while(false);

                int index = indexed.getIndex();
                Entry entry = (Entry) indexed.getValue();
                Intrinsics.checkNotNull(entry);
                String folderName = (String) entry.getKey();
                // total sums only the images that were counted. It becomes the "Recently" album's
                // count.
                total += ((Number) entry.getValue()).intValue();
                Intrinsics.checkNotNull(folderName);
                String folderCover = getFolderCover(folderName, context);
                folders.add(new Album(folderName, ((Number) entry.getValue()).intValue(), folderCover));
                // After the last folder, prepend an entry covering all images
                if (index == folderMap.size() - 1) {
                    // listPhotos("Recently") queries all images, so this cover is the most
                    // recently added image overall.
                    String recentCover = getFolderCover( "Recently",context);
                    // Inserting at index 0 shifts the bucket albums right. For example, buckets
                    // with 3 and 2 images give Recently with 5 followed by those two albums.
                    folders.add(0, new Album("Recently", total, recentCover));
                }
            }
        }
    }



    /**
     * Returns an empty string when listPhotos finds nothing. A non-empty list always begins with a
     * header followed by a photo, so index 1 exists whenever index 0 does.
     */
    public final String getFolderCover(String folderName, Context context) {
        String cover = "";
        ArrayList photos = listPhotos(folderName, context);
        if (!photos.isEmpty()) {
            // Index 0 is the date header, the first photo follows it
            cover = ((PhotoBean) photos.get(1)).getPath();
        }

        return cover;
    }

    /**
     * Rows come sorted by date_added, newest first, so images from the same month sit next to each
     * other. For example, two images in one month and then one from an earlier month give [header,
     * photo, photo, header, photo]. The name "Recently" selects every image instead of a single
     * bucket.
     */
    public final ArrayList listPhotos(String folderName, Context context) {
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList photos = new ArrayList();
        String[] projection = new String[]{"_data", "date_added", "_size", "width", "height"};
        Cursor imgCursor = null;
        if (Intrinsics.areEqual(folderName, "Recently")) {
            imgCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
        } else {
            String selection = "bucket_display_name = ?";
            String[] selectionArgs = new String[]{folderName};
            // The ? placeholder binds folderName as an argument instead of inserting it into the
            // SQL text.
            imgCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "date_added DESC");
        }

        if (imgCursor != null) {
            Closeable closeable = imgCursor;
            Throwable cause = null;

            try {
                Cursor cursor = (Cursor) closeable;
                int pathCol = cursor.getColumnIndexOrThrow("_data");
                int dateCol = cursor.getColumnIndexOrThrow("date_added");
                int sizeCol = cursor.getColumnIndexOrThrow("_size");
                int widthCol = cursor.getColumnIndexOrThrow("width");
                int heightCol = cursor.getColumnIndexOrThrow("height");

                while (cursor.moveToNext()) {
                    String path = cursor.getString(pathCol);
                    long timestamp = cursor.getLong(dateCol);
                    long size = cursor.getLong(sizeCol);
                    int width = cursor.getInt(widthCol);
                    int height = cursor.getInt(heightCol);
                    // date_added is in seconds. The formatted year and month are also the key that
                    // decides when a new group starts.
                    String date = formatDate(timestamp, "yyyy/MM");
                    // A header entry starts every new month
                    if (photos.size() <= 0) {
                        PhotoBean header = new PhotoBean(TYPE_DATE_HEADER, date, folderName, "", 0L, "", "");
                        photos.add(header);
                    } else {
                        Object last = photos.get(photos.size() - 1);
                        Intrinsics.checkNotNullExpressionValue(last, "get(...)");
                        // Comparing against the last entry works whether it is a header or a
                        // photo, because both carry the month string.
                        if (!TextUtils.equals(((PhotoBean) last).getDate(), date)) {
                            PhotoBean header = new PhotoBean(TYPE_DATE_HEADER, date, folderName, "", 0L, "", "");
                            photos.add(header);
                        }
                    }

                    Intrinsics.checkNotNull(path);
                    String sizeText = formatSize(size);
                    String resolution = width + " x " + height;
                    PhotoBean photo = new PhotoBean(TYPE_PHOTO, date, folderName, path, size, sizeText, resolution);
                    photos.add(photo);
                }
            } catch (Throwable t) {
                cause = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(closeable, cause);
            }
        }
        return photos;
    }

    /**
     * Takes a Unix time in seconds, and multiplying by 1000 gives the milliseconds that Date
     * expects. Each call builds a new SimpleDateFormat in the device's locale and time zone, so
     * the same timestamp can land in a different month on another device.
     */
    public final String formatDate(long timestamp, String formatStr) {
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.getDefault());
        String formatted = format.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");

        return formatted;
    }
}
