/*
 * Tests whether a millisecond timestamp falls between now and a point 24, 6 or 1 calendar months
 * back. Each method rebuilds the window from the current clock on every call.
 */
package app.dialog;

import java.util.Calendar;

public final class DateRangeChecker {

    public static final DateRangeChecker instance = new DateRangeChecker();

    public final boolean isWithinTwentyFourMonths(long time) {
        Calendar calendar = Calendar.getInstance();
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        // The window is in calendar months, not a fixed day count.
        // Both bounds are inclusive, and future times return false.
        calendar.add(Calendar.MONTH, -24);
        long startDate = calendar.getTimeInMillis();
        return startDate <= time && time <= now;
    }

    public final boolean isWithinSixMonths(long time) {
        Calendar calendar = Calendar.getInstance();
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        calendar.add(Calendar.MONTH, -6);
        long startDate = calendar.getTimeInMillis();
        return startDate <= time && time <= now;
    }

    public final boolean isWithinOneMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        // Calendar clamps the day of month. From the 31st of a month, one month back lands on the
        // last day of the shorter month before it, so the window can be shorter than 31 days.
        calendar.add(Calendar.MONTH, -1);
        long startDate = calendar.getTimeInMillis();
        return startDate <= time && time <= now;
    }
}
