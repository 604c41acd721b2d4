/*
 * Removes files from disk and then hands the same paths to the media scanner.
 */
package scan;

import android.content.Context;

import java.io.File;

import storage.scan.FileScanner;

public final class FileDeleter {

    /** Deletes each file, then has the media scanner drop the deleted paths. */
    public static void deleteFiles(Context context, String[] paths) {
        for (String path : paths) {
            new File(path).delete();
        }
        // Called after every delete, with all paths, whatever each delete returned.
        FileScanner.scanFiles(context, paths);
    }
}
