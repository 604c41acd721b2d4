/*
 * A no-argument function that builds a new full-month-name and year formatter in the default
 * locale on each call; ScreenshotFinder wraps it in a lazy value.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MonthYearFormat extends Lambda implements Function0 {
    public static final MonthYearFormat INSTANCE = new MonthYearFormat();

    public MonthYearFormat() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    }
}
