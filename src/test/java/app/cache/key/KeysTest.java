/*
 * Checks that ObjectKey equality follows the wrapped object, that its disk-cache digest depends
 * only on the text, that the empty signature adds no bytes, and that null is refused.
 */
package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.security.MessageDigest;
import org.junit.Test;

public class KeysTest {
    /**
     * Feeds one key into a fresh SHA-256 digest, so two keys that write the same bytes give equal
     * arrays.
     */
    static byte[] digest(com.bumptech.glide.load.Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void objectKeysFollowTheirObjectAndEmptySignatureAddsNothing() throws Exception {
        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        assertEquals(new ObjectKey("a").hashCode(), new ObjectKey("a").hashCode());
        assertNotEquals(new ObjectKey("a"), new ObjectKey("b"));
        // Integer 1 and String "1" are different keys even though they print alike.
        assertNotEquals(new ObjectKey(1), new ObjectKey("1"));
        // the digest sees only toString()
        assertArrayEquals(digest(new ObjectKey(1)), digest(new ObjectKey("1")));

        // A digest finished with no input must equal one taken after the empty signature's update.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest(EmptySignature.getInstance()));
    }

    @Test(expected = NullPointerException.class)
    public void objectKeyRefusesNull() {
        new ObjectKey(null);
    }
}
