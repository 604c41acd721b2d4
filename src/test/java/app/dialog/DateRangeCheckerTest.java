/*
 * Checks the one-, six- and twenty-four-month windows one day inside and one day outside each
 * boundary, plus a time slightly in the future.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import org.junit.Test;

public class DateRangeCheckerTest {
    /**
     * Steps back whole calendar months, then moves by extraDays: monthsAgo(1, 1) is one day short
     * of a month ago, so it lies inside the window.
     */
    private static long monthsAgo(int months, int extraDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        calendar.add(Calendar.DAY_OF_MONTH, extraDays);
        return calendar.getTimeInMillis();
    }

    @Test
    public void windowsCountCalendarMonthsAndRejectTheFuture() {
        DateRangeChecker checker = DateRangeChecker.instance;
        assertTrue(checker.isWithinOneMonth(monthsAgo(1, 1)));
        assertFalse(checker.isWithinOneMonth(monthsAgo(1, -1)));
        assertTrue(checker.isWithinSixMonths(monthsAgo(6, 1)));
        assertFalse(checker.isWithinSixMonths(monthsAgo(6, -1)));
        assertTrue(checker.isWithinTwentyFourMonths(monthsAgo(24, 1)));
        assertFalse(checker.isWithinTwentyFourMonths(monthsAgo(24, -1)));
        // One minute ahead must fall outside even the shortest window.
        assertFalse(checker.isWithinOneMonth(System.currentTimeMillis() + 60_000));
    }
}
