/*
 * Checks that the start after TestDevice.agreed() reports the messaging token to a local
 * ReportReceiver. It also checks that subscribing and unsubscribing a topic change the topic set
 * in Firebase messaging's shared preferences, and that subscribing reports the same token again.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import com.lorvono.junk.app.activity.TestDevice;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reportserver.ReportReceiver;

@RunWith(RobolectricTestRunner.class)
public class FcmTokenManagerTest {
    /** The topics the stand-in keeps (in the context Firebase was first initialised with). */
    private static Set<String> topics() {
        // Reads from the context FirebaseApp holds, defaulting to an empty set when nothing is
        // stored.
        return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getStringSet("topics", Set.of());
    }

    @Test
    public void theStartReportsTheTokenAndTheSwitchSubscribesAndUnsubscribesTheTopic() throws Exception {
        String topic = RuntimeEnvironment.getApplication().getPackageName() + "_topic";
        try (ReportReceiver server = new ReportReceiver()) {
            TestDevice.agreed();
            // Each idle() runs the main-thread work queued by the call before it.
            shadowOf(Looper.getMainLooper()).idle();
            String token = server.await("fcm_token").getString("token");
            assertFalse(token.isEmpty());

            FcmTokenManager.INSTANCE.subscribeToTopic(topic);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(topics().contains(topic));
            // Waits for two token reports; the second, sent after subscribing, must carry the same
            // token.
            assertEquals(token, server.await("fcm_token", 2, 5000).get(1).getString("token"));

            FcmTokenManager.INSTANCE.unsubscribeFromTopic(topic);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(topics().contains(topic));
        }
    }
}
