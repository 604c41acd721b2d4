package storage.scan;

import android.util.Log;

import kb.q_2;

public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public static final boolean enabled = true;
    public static final String[] excludedTags = {""};

    /**
     * Bit 2 (value 4) of mask means error was not passed, and it defaults to false.
     */
    public static void log$default(Logger logger, String tag, String content, boolean error, int mask, Object unused) {
        boolean isError = (mask & 4) != 0 ? false : error;

        logger.log(tag, content, isError);
    }

    public final void log(String tag, String content, boolean error) {
        q_2.f(tag, "tag");
        q_2.f(content, "content");
        // Errors are printed whatever the value of enabled.
        if (error) {
            Log.e(tag, content);
            return;
        }
        if (!enabled) {
            return;
        }
        // only error messages are printed; the excluded-tag lookup has no effect
        xa.k_2.q(excludedTags, tag);
    }
}
