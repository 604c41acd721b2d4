/*
 * Has two static entry points. enable installs a crash handler that writes the stack trace to a
 * file, and sendSaved later reads those files back and reports them as error_log events.
 */
package app.errorlog;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.tracking.EventReporter;

import logs.LogFileUtils;

/**
 * Saves each uncaught exception as an ErrorLogFile before the process dies, and at the next start
 * (once the user has agreed: AppInitializer.initialize) reports the saved logs, newest first,
 * deleting each once it is handed on.
 */
public final class ErrorLogReporter {

    public static void enable() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The file is written before control passes to the handler installed earlier, if any, so
        // it is on disk whatever that handler does next.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            new ErrorLogFile(Log.getStackTraceString(error)).save();
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public static void sendSaved() {
        List<ErrorLogFile> logs = new ArrayList<>();
        File[] files = LogFileUtils.logDir().listFiles((dir, name) -> name.matches("error_log_\\d+\\.json"));
        // listFiles gives null when the directory is missing or unreadable, which is treated as no
        // files; files that are not valid are neither reported nor deleted.
        for (File file : files != null ? files : new File[0]) {
            ErrorLogFile log = new ErrorLogFile(file);
            if (log.isValid()) {
                logs.add(log);
            }
        }
        logs.sort(ErrorLogFile::compareByTimestamp);
        for (ErrorLogFile log : logs) {
            EventReporter.reportEvent("error_log", log.toJson());
            log.delete();
        }
    }
}
