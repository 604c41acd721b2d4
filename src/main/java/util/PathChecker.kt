/*
 * Tests whether a path names an existing file in a writable folder; a bare name such as a.txt has
 * no parent, so it gives false.
 */
package util

import java.io.File

object PathChecker {

    /** A path may be deleted when it is an existing file whose folder can be written. */
    fun isDeletable(path: String): Boolean {
        val file = File(path)
        return file.isFile && file.parentFile?.canWrite() == true
    }
}
