/*
 * Caches battery state in companion fields shared by every instance. onReceive stores the latest
 * battery broadcast and the design capacity, then calls the owner's callback, and the readers pull
 * their values from that stored intent. Until a first broadcast arrives, every int reader returns
 * -1, health returns "Unknown" and capacity returns 0.0.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/**
 * Keeps the last ACTION_BATTERY_CHANGED broadcast and tells its owner each time one arrives; the
 * values are read through the companion, as BatteryInfoActivity does.
 */
class BatteryReceiver(private val onChanged: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored and never reach onChanged.
        if (intent.action != Intent.ACTION_BATTERY_CHANGED) return
        battery = intent
        // Read again on every broadcast, before onChanged, so the callback sees the capacity
        // already set.
        designCapacity = readDesignCapacity(context)
        onChanged()
    }

    companion object {
        private var battery: Intent? = null
        private var designCapacity = 0.0

        private fun extra(name: String): Int = battery?.getIntExtra(name, -1) ?: -1

        /**
         * level is counted out of scale, not as a percent: level 45 with scale 50 is 90%. Likewise
         * a temperature of 312 is 31.2 °C, and a voltage of 4200 is 4.2 V.
         */
        fun level(): Int = extra(BatteryManager.EXTRA_LEVEL)

        fun scale(): Int = extra(BatteryManager.EXTRA_SCALE)

        fun status(): Int = extra(BatteryManager.EXTRA_STATUS)

        /** In tenths of a degree Celsius. */
        fun temperature(): Int = extra(BatteryManager.EXTRA_TEMPERATURE)

        /** In millivolts. */
        fun voltage(): Int = extra(BatteryManager.EXTRA_VOLTAGE)

        /**
         * BATTERY_HEALTH_UNKNOWN, the -1 returned when no broadcast is stored, and any other code
         * all give "Unknown".
         */
        fun health(): String = when (extra(BatteryManager.EXTRA_HEALTH)) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            else -> "Unknown"
        }

        /** The design capacity in mAh from the platform's power profile, 0 when it cannot be read. */
        fun capacity(): Double = designCapacity

        /**
         * Reads the platform's hidden PowerProfile by reflection. Any failure, such as the class
         * or method being missing or blocked or the result not being a Double, ends in 0.0.
         */
        private fun readDesignCapacity(context: Context): Double = try {
            val profile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java).newInstance(context)
            profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double
        } catch (e: Exception) {
            0.0
        }
    }
}
