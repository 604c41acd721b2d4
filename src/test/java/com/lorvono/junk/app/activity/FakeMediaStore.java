/*
 * Stands in for the media provider under MediaStore.AUTHORITY, backed by one in-memory SQLite
 * table named files. Tests call register once, then insert rows built by row, sometimes with extra
 * image columns. Every URI, whether Files or Images, reads and writes that same table, so queries
 * are answered by plain SQL with the caller's projection, selection and sort order.
 * lastQueryOnMain records the calling thread for tests that check it.
 */
package com.lorvono.junk.app.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.Robolectric;

/**
 * The "media" provider for tests: one files table, queried with the caller's projection,
 * selection and order, as the device's MediaStore answers MediaStore.Files and Images queries.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;
    /** Whether the last query ran on the main thread (a screen waits for it there). */
    public static volatile boolean lastQueryOnMain;

    /**
     * Must run before any resolver call to the media authority; Robolectric then creates the
     * provider and calls onCreate.
     */
    public static void register() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A row for a file the test wrote: media_type 0 is "none", date_modified in seconds. */
    public static ContentValues row(File file, long size, int mediaType, long dateModifiedSeconds) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateModifiedSeconds);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateModifiedSeconds);
        return values;
    }

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database, so each registration starts empty and nothing
        // outlives the test.
        db = SQLiteDatabase.create(null);
        // The columns use MediaStore column names, so selections and projections written for the
        // device run unchanged; a query naming a column outside this list fails in SQLite.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                + " mime_type TEXT, media_type INTEGER, date_modified INTEGER, date_added INTEGER,"
                + " relative_path TEXT, bucket_display_name TEXT, datetaken INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Set on every query before it runs; it is volatile so the test thread sees a value
        // written by a background loader.
        lastQueryOnMain = Looper.myLooper() == Looper.getMainLooper();
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the caller's URI; for example, row 3 inserted on the Files
        // URI comes back as that URI ending in 3.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
