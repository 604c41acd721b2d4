/*
 * Deletes a file or a whole folder tree; a path that does not exist is skipped quietly, and any
 * leftover after deleteRecursively surfaces as an IOException.
 */
package app.util

import java.io.File
import java.io.IOException

object FileUtils {

    /** Deletes the file, or the folder with everything in it; throws when something stays. */
    fun deleteFile(path: String) {
        val file = File(path)
        if (file.exists() && !file.deleteRecursively()) {
            throw IOException("could not delete $path")
        }
    }
}
