/*
 * Turns an image file into a 64-bit fingerprint and compares two fingerprints by counting the bits
 * that differ. isSimilar needs only the stored hashes.
 */
package storage.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.lorvono.junk.app.bean.ImageDataBean

/**
 * Average hash of an image: scaled to 8x8 grey pixels, one bit per pixel brighter than the mean.
 * Two images are similar when at most MAX_DISTANCE of the 64 bits differ.
 */
object ImageHasher {
    private const val MAX_DISTANCE = 5

    /** null when the file cannot be decoded as an image. */
    fun hashImage(path: String): ImageDataBean? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // A file that isn't an image yields no positive size, so null is returned before any
        // pixels are read.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        // Decode at a reduced size; only 8x8 pixels are kept.
        var sample = 1
        // Doubles while both sides stay at least 64 after the next halving: 4000x3000 stops at
        // sample 32 and decodes at about 125x93.
        while (bounds.outWidth / (sample * 2) >= 64 && bounds.outHeight / (sample * 2) >= 64) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val small = Bitmap.createScaledBitmap(bitmap, 8, 8, true)
        // Weighted grey in 0..255, with integer division; pure red gives 255*299/1000 = 76.
        val grey = IntArray(64) { i ->
            val c = small.getPixel(i % 8, i / 8)
            (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000
        }
        val mean = grey.average()
        var hash = 0L
        for (i in 0 until 64) {
            // Bit i is pixel (i % 8, i / 8), row by row; only values strictly above the mean set a
            // bit, so a flat image hashes to 0.
            if (grey[i] > mean) hash = hash or (1L shl i)
        }
        return ImageDataBean(path, averageHash = hash)
    }

    /**
     * For example, hashes that differ in 5 bits are similar and hashes that differ in 6 are not.
     */
    fun isSimilar(first: ImageDataBean, second: ImageDataBean): Boolean =
        java.lang.Long.bitCount(first.averageHash xor second.averageHash) <= MAX_DISTANCE
}
