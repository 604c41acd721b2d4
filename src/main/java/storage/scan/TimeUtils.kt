/*
 * Tells whether a seconds timestamp lies at most a given number of days before now; 30 days is
 * 2,592,000 seconds.
 */
package storage.scan

import java.util.concurrent.TimeUnit

object TimeUtils {

    /** time is in seconds since the epoch, as MediaStore gives it (FileBean.time). */
    fun isWithinDays(time: Long, days: Int): Boolean {
        val nowSeconds = System.currentTimeMillis() / 1000
        return nowSeconds - time <= TimeUnit.DAYS.toSeconds(days.toLong())
    }
}
