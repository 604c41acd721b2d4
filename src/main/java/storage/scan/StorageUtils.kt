/*
 * Collects device storage and memory figures, and walks the file system and media store for a
 * cleanup scan. Total and free storage are measured once, when the object is first used, and used
 * storage is derived from them, so the order of those declarations matters. Every directory walk
 * here is breadth-first over File.listFiles. One walk is blocking and one runs in a coroutine that
 * streams paths through channels. Similar images are hashed by ImageHasher, sorted by average hash
 * and grouped by comparing neighbours into the shared similarImageGroups list before the callback
 * runs.
 */
package storage.scan

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import com.lorvono.junk.app.bean.ImageDataBean
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object StorageUtils {

    /**
     * While this initializer runs, the backing field still holds 0, so the first call to
     * computeTotalStorage always measures the disks.
     */
    var totalStorage = computeTotalStorage()
        private set

    val initialFreeStorage = getAvailableStorage()
    /**
     * This is fixed at object creation and is not refreshed when free space later changes.
     */
    val usedStorage = totalStorage - initialFreeStorage

    /**
     * The system is queried once, on first access. If the service is not an ActivityManager, the
     * MemoryInfo keeps its default field values.
     */
    private val memoryInfoLazy = lazy {
        ActivityManager.MemoryInfo().also {
            (AppContextHolder.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(
                it
            )
        }
    }

    val memoryInfo: ActivityManager.MemoryInfo
        get() = memoryInfoLazy.value

    /**
     * Adds the free bytes of the external storage and root volumes and scales the sum through
     * formatBytes. Any exception, such as an unreadable path, gives 0.
     */
    fun getAvailableStorage(): Long {
        return try {
            val externalStatFs = StatFs(Environment.getExternalStorageDirectory().path)
            val internalStatFs = StatFs(Environment.getRootDirectory().path)

            val externalAvailableBytes =
                externalStatFs.availableBlocksLong * externalStatFs.blockSizeLong
            val internalAvailableBytes =
                internalStatFs.availableBlocksLong * internalStatFs.blockSizeLong
            val totalAvailableBytes = internalAvailableBytes + externalAvailableBytes

            formatBytes(totalAvailableBytes)
        } catch (_: Exception) {
            0L
        }
    }

    /**
     * Gives the smallest power of two that is not below the value. For example, 100 gives 128, and
     * any value of 1 or less gives 1.
     */
    fun nextPowerOfTwo(value: Long): Long {
        var v = 1L
        while (v < value) v *= 2
        return v
    }

    /**
     * Returns only non-directory entries, in breadth-first order, and leaves out the folder
     * itself. Directories whose listFiles returns null are skipped silently.
     */
    fun listFilesRecursively(folder: File): ArrayList<File> {
        val files = ArrayList<File>()
        val queue = LinkedList<File>()

        folder.listFiles()?.forEach { entry ->
            if (entry.isDirectory) queue.add(entry)
            else files.add(entry)
        }

        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()
            current.listFiles()?.forEach { entry ->
                if (entry.isDirectory) queue.add(entry)
                else files.add(entry)
            }
        }

        return files
    }

    /**
     * Collects directories at every depth below the given one, but not the given one itself. The
     * set drops duplicates, so the order of the returned list is not the walk order.
     */
    fun listSubdirectories(file: File): List<File> {
        val uniqueDirectories = HashSet<File>()
        val queue = LinkedList<File>()

        file.listFiles()?.forEach { entry ->
            if (entry.isDirectory) {
                queue.add(entry)
                uniqueDirectories.add(entry)
            }
        }

        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()
            current.listFiles()?.forEach { entry ->
                if (entry.isDirectory) {
                    queue.add(entry)
                    uniqueDirectories.add(entry)
                }
            }
        }

        return uniqueDirectories.toList()
    }

    val similarImageGroups = mutableListOf<ImageDataBean>()

    fun scanSimilarImages(callback: () -> Unit) {
        // The query and hashing run on the IO dispatcher. The callback then runs back on Main,
        // after withContext returns.
        MainScope().launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val paths = ArrayList<String>()
                val cursor = AppContextHolder.context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
                )
                // When the cursor is null, the list keeps its previous contents, yet the callback
                // still runs.
                if (cursor == null) return@withContext
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(0))
                }
                cursor.close()

                val imageHashes = ArrayList<ImageDataBean>().apply {
                    // Images that ImageHasher cannot hash are dropped, so the list can be shorter
                    // than the list of paths.
                    addAll(paths.mapNotNull { ImageHasher.hashImage(it) })
                }
                if (imageHashes.size > 1) {
                    imageHashes.sortWith(HashComparator())
                }
                similarImageGroups.clear()
                val tempGroup = ArrayList<ImageDataBean>()

                // After sorting, only neighbouring pairs are compared. Each run of two or more
                // similar images is appended with its first path as the fingerprint of the group.
                for (i in 1 until imageHashes.size) {
                    val first = imageHashes[i - 1]
                    val current = imageHashes[i]
                    if (ImageHasher.isSimilar(first, current)) {
                        // The first image of a pair is usually the second image of the pair before
                        // it, so the indexOf checks keep it from being added twice. For example,
                        // with A~B, B~C and C not ~D, the group is A, B, C, each with fingerprint
                        // A.path.
                        if (tempGroup.indexOf(first) < 0) tempGroup.add(first)

                        if (tempGroup.indexOf(current) < 0) tempGroup.add(current)
                    } else {
                        if (tempGroup.size > 1) {
                            similarImageGroups.addAll(tempGroup.map { it.copy(fingerprint = tempGroup[0].path) })
                        }
                        tempGroup.clear()
                    }
                }
                // Flushes a run that reaches the end of the sorted list, which the else branch
                // never sees.
                if (tempGroup.size > 1) {
                    similarImageGroups.addAll(tempGroup.map { it.copy(fingerprint = tempGroup[0].path) })
                }
            }
            callback()
        }
    }

    // Orders images by their hash value
    private class HashComparator : Comparator<ImageDataBean> {
        override fun compare(o1: ImageDataBean, o2: ImageDataBean): Int {
            return compareValues(o1.averageHash, o2.averageHash)
        }
    }

    /*
    Format: will convert bytes to nearest binary format
    */

    fun formatBytes(bytes: Long): Long {
        // Counts how many times the value can be divided by 1000. For example, 999 gives 0 steps
        // and stays 999, while 5,000 gives 1 step and becomes 5,120.
        var value = bytes
        var count = 0

        while (value >= 1000) {
            value /= 1000
            count++
        }

        // Each step of 1000 becomes one of 1024 on the whole value, so the lower digits stay:
        // 1,990,000,000 bytes gives 1.99 * 1024^3.
        var scaled = bytes.toDouble()
        for (n in 0 until count) {
            scaled = scaled * 1024 / 1000
        }

        return scaled.toLong()
    }

    /**
     * Measures only while the cached total is 0 or less, so after one success later calls return
     * the cached value. A failure stores 0, so the next call measures again.
     */
    fun computeTotalStorage(): Long {
        if (totalStorage <= 0) {
            totalStorage = try {
                val externalStatFs = StatFs(Environment.getExternalStorageDirectory().path)
                val internalStatFs = StatFs(Environment.getRootDirectory().path)

                val externalTotalBytes =
                    externalStatFs.blockCountLong * externalStatFs.blockSizeLong
                val internalTotalBytes =
                    internalStatFs.blockCountLong * internalStatFs.blockSizeLong
                val totalBytes = internalTotalBytes + externalTotalBytes

                nextPowerOfTwo(totalBytes)
            } catch (_: Exception) {
                0L
            }
        }
        return totalStorage
    }

    /**
     * Starts a child job on IO that waits one second and then walks the folder breadth-first. Each
     * non-directory path goes to onPathScanned. Files that pass the filter also go to onFileFound,
     * and to onFileScanned together with their running count, e.g. (3, path) for the third match.
     */
    fun CoroutineScope.walkFiles(
        onPathScanned: SendChannel<String>?,
        onFileScanned: SendChannel<Pair<Int, String>>?,
        folder: File,
        filter: (File) -> Boolean,
        onFileFound: ((File) -> Unit)?,
        callback: (() -> Unit)?,
    ): Job {
        return launch(Dispatchers.IO) {
            delay(1000)

            val queue = LinkedList<File>()
            var fileCount = 0

            suspend fun processEntries(entries: Array<File>) {
                for (e in entries) {
                    if (e.isDirectory) queue.add(e)
                    else {
                        if (filter(e)) {
                            onFileFound?.invoke(e)
                            fileCount++
                            onFileScanned?.send(fileCount to e.absolutePath)
                        }
                        onPathScanned?.send(e.absolutePath)
                    }
                }
            }

            folder.listFiles()?.let { processEntries(it) }

            while (queue.isNotEmpty()) {
                val current = queue.removeFirst()
                current.listFiles()?.let { processEntries(it) }
            }

            // Runs on the IO dispatcher, and only after the whole walk has finished.
            callback?.invoke()
        }
    }

    /**
     * Reads the bytes from start up to, but not including, end.
     */
    fun readFileRange(
        filePath: String,
        start: Long,
        end: Long
    ): ByteArray {
        var result = byteArrayOf()
        try {
            RandomAccessFile(filePath, "r").use { raf ->
                raf.seek(start)
                result = ByteArray((end - start).toInt())
                raf.readFully(result)
            }
        } catch (e: IOException) {
            // If opening or seeking fails, the empty array is returned. If readFully fails, the
            // array already allocated is returned as it stands.
            e.printStackTrace()
        }

        return result
    }
}
