/*
 * Pins the formatter's output under a US locale, where the decimal mark is a dot: units step up
 * only above 1024 and stop at GB.
 */
package storage.scan;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

public class FileSizeFormatterTest {
    @Test
    public void stepsUpOnlyAbove1024AndStopsAtGigabytes() {
        Locale.setDefault(Locale.US);
        FileSizeFormatter f = FileSizeFormatter.INSTANCE;
        assertEquals("1024.0 B", f.formatSize(1024, 1));
        assertEquals("1.5 KB", f.formatSize(1536L, 1));
        assertEquals("2.50 MB", f.formatSize(2.5 * 1024 * 1024, 2));
        // 2 << 40 bytes is 2048 GB, with no larger unit.
        assertEquals("2048.0 GB", f.formatSize(2L << 40, 1));
        assertEquals("1.0 KB", FileSizeFormatter.formatSize$default(f, 1025, 0, 1, null));
    }
}
