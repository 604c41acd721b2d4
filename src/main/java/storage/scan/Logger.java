/*
 * A logging front end in which a call with error set goes to Logcat at error level, and any other
 * call returns without output. log$default fills in the error argument when bit 2 of mask (value
 * 4) is set, always with false, so a call that leaves out the argument is never printed.
 */
package storage.scan;

import android.util.Log;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public static final boolean enabled = true;
    public static final String[] excludedTags = {""};

    public static void log$default(Logger logger, String tag, String content, boolean error, int mask, Object unused) {
        boolean isError = (mask & 4) != 0 ? false : error;

        logger.log(tag, content, isError);
    }

    public final void log(String tag, String content, boolean error) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(content, "content");
        // Error messages skip both the enabled flag and the excluded tags.
        if (error) {
            Log.e(tag, content);
            return;
        }
        if (!enabled) {
            return;
        }
        // only error messages are printed; the excluded-tag lookup has no effect
        ArraysKt.contains(excludedTags, tag);
    }
}
