/*
 * Checks that formatBytes reads a count as decimal gigabytes and returns the same figure in binary
 * gigabytes, in bytes.
 */
package storage.scan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {
    @Test
    public void freeSpaceIsRescaledToBinaryUnitsKeepingItsLowerDigits() {
        // 64,000,000,000 bytes (a "64 GB" label) is 64 GiB; 1.99 billion is 1.99 * 1024^3, not 1 GiB
        assertEquals(64L << 30, StorageUtils.INSTANCE.formatBytes(64_000_000_000L));
        // 1.99 × 1,073,741,824 = 2,136,746,229.76; the fraction is dropped.
        assertEquals(2_136_746_229L, StorageUtils.INSTANCE.formatBytes(1_990_000_000L));
    }
}
