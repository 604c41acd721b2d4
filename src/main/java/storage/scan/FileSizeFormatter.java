/*
 * Formatting helpers: byte counts become a short size string, epoch milliseconds become a
 * month/day/year date in the default locale, and one click listener can be attached to many views.
 * formatSize$default supplies one decimal place when bit 0 of mask is set, so callers can leave
 * out the decimals argument.
 */
package storage.scan;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FileSizeFormatter {
    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    public static String formatSize$default(FileSizeFormatter fileSizeFormatter, Number number, int decimals, int mask, Object unused) {
        if ((mask & 1) != 0) {
            decimals = 1;
        }
        return fileSizeFormatter.formatSize(number, decimals);
    }

    public final String formatDate(long timeMillis) {
        // A new SimpleDateFormat is made on each call, so concurrent callers never share one; MMM
        // gives the abbreviated month name in the default locale.
        String format = new SimpleDateFormat("MMM/dd/yyyy", Locale.getDefault()).format(Long.valueOf(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Every element must be a View, or the cast throws ClassCastException; each view gets its own
     * lambda that passes that view to the listener.
     */
    public final void setOnClickListeners(Collection collection, final Function1 listener) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setOnClickListener(view -> dispatchClick(listener, view));
        }
    }

    /**
     * Divides by 1024 at most three times, each time only while the value is still above 1024, so
     * exactly 1024 stays "1024.0 B" and GB is the largest unit. For example, 1536 gives "1.5 KB",
     * and 5,000,000 gives 4882.8 KB, then "4.8 MB". The decimal separator follows the default
     * locale.
     */
    public final String formatSize(Number number, int decimals) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        double doubleValue = number.doubleValue();
        String unit = "B";
        if (doubleValue > 1024.0d) {
            doubleValue /= 1024;
            unit = "KB";
        }
        if (doubleValue > 1024.0d) {
            doubleValue /= 1024;
            unit = "MB";
        }
        if (doubleValue > 1024.0d) {
            doubleValue /= 1024;
            unit = "GB";
        }
        String format = String.format("%." + decimals + "f %s", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue), unit}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    public static final void dispatchClick(Function1 listener, View view) {
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(view);
    }
}
