/*
 * Follows error logs through their life. An uncaught error is written as a JSON file under
 * LogFileUtils.logDir(). ErrorLogReporter.sendSaved then posts each saved file to a local
 * ReportReceiver under "error_log", and the directory ends empty. The second test also checks
 * ordering by timestamp and that an unreadable file is discarded.
 */
package app.errorlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import logs.LogFileUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reportserver.ReportReceiver;

@RunWith(RobolectricTestRunner.class)
public class ErrorLogReporterTest {
    @Test
    public void anUncaughtErrorIsSavedThenReportedAndDeleted() throws Exception {
        // Calls the installed default handler directly, so no thread actually dies.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File[] saved = LogFileUtils.logDir().listFiles();
        assertTrue(saved.length > 0);
        assertTrue(new ErrorLogFile(saved[0]).errorMessage.contains("IllegalStateException: boom"));

        try (ReportReceiver server = new ReportReceiver()) {
            ErrorLogReporter.sendSaved();
            assertTrue(server.await("error_log").getString("error_message").contains("boom"));
        }
        assertEquals(0, LogFileUtils.logDir().listFiles().length);
    }

    @Test
    public void logsReadBackNewestFirstAndABrokenFileIsDropped() throws Exception {
        List<ErrorLogFile> logs = new ArrayList<>();
        // Saved out of order (100, 300, 200) so the sort below has real work to do.
        for (long timestamp : new long[]{100, 300, 200}) {
            ErrorLogFile log = new ErrorLogFile("at " + timestamp);
            log.timestamp = timestamp;
            log.fileName = "error_log_" + timestamp + ".json";
            log.save();
            logs.add(new ErrorLogFile(new File(LogFileUtils.logDir(), log.fileName)));
        }
        // compareByTimestamp puts the larger timestamp first, giving 300, 200, 100.
        logs.sort(ErrorLogFile::compareByTimestamp);
        assertEquals("at 300", logs.get(0).errorMessage);
        assertEquals("at 100", logs.get(2).errorMessage);

        LogFileUtils.write("error_log_400.json", "not json");
        // With true, an unparsable file gives null and is removed, as the next check shows.
        assertNull(LogFileUtils.readJson("error_log_400.json", true));
        assertFalse(new File(LogFileUtils.logDir(), "error_log_400.json").exists());

        try (ReportReceiver server = new ReportReceiver()) {
            ErrorLogReporter.sendSaved();
            Set<String> messages = new HashSet<>();
            // Waits for three reports with 5000 as the limit; a set is used because their order is
            // not asserted.
            for (JSONObject report : server.await("error_log", 3, 5000)) {
                messages.add(report.getString("error_message"));
            }
            assertEquals(Set.of("at 100", "at 200", "at 300"), messages);
        }
        assertEquals(0, LogFileUtils.logDir().listFiles().length);
    }
}
