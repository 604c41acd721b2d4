/*
 * Reads the install referrer, reports it, classifies it, and passes the result to a callback.
 * fetchInstallReferrer connects to the referrer service. On success it stores the raw referrer,
 * reports its Base64 form, and lets detectSource choose between "data" and "data_g". A bad
 * response code, an exception or a disconnection yields "data_g". Every path also sets the
 * local-config flag in AppUtils, which ends up false only when the source is "data".
 */
package storage.scan;

import android.util.Base64;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.tracking.EventReporter;

import app.util.SpUtils;

import java.util.Collection;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class InstallReferrerHelper {
    public static final InstallReferrerHelper INSTANCE = new InstallReferrerHelper();

    public final void fetchInstallReferrer(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The application comes from AppContextHolder, so this must not run before the
        // application's onCreate, or getInstance throws.
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(AppContextHolder.Companion.getInstance()).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Here the callback runs before localConfig is set, the reverse of the order on
                // the success path.
                callback.invoke("data_g");
                AppUtils.INSTANCE.setLocalConfig(true);
            }

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                try {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        ReferrerDetails details = client.getInstallReferrer();
                        String referrer = details.getInstallReferrer();
                        // The referrer is saved and read straight back, so the encoded value is
                        // whatever the preference store returns, with "" as the fallback.
                        SpUtils.getDefault().putString("installReferrer", details.getInstallReferrer());
                        String storedReferrer = SpUtils.getDefault().getString("installReferrer", "");
                        Intrinsics.checkNotNullExpressionValue(storedReferrer, "getString(...)");
                        byte[] bytes = storedReferrer.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        // Base64.DEFAULT inserts line breaks into the output.
                        String encodedReferrer = Base64.encodeToString(bytes, Base64.DEFAULT);
                        JSONObject json = new JSONObject();
                        json.put("refer", encodedReferrer);
                        EventReporter.reportEvent("source", json);
                        // Throws when the service gave no referrer string, which sends control to
                        // the catch below after the stored value has already been reported.
                        Intrinsics.checkNotNull(referrer);
                        String source = InstallReferrerHelper.INSTANCE.detectSource(referrer);
                        AppUtils.INSTANCE.setLocalConfig(!Intrinsics.areEqual(source, "data"));
                        callback.invoke(source);
                    } else {
                        callback.invoke("data_g");
                        AppUtils.INSTANCE.setLocalConfig(true);
                    }
                } catch (Exception e) {
                    // Any exception thrown in the try block, including a JSONException from
                    // detectSource, lands here and answers "data_g" with localConfig true.
                    callback.invoke("data_g");
                    AppUtils.INSTANCE.setLocalConfig(true);
                } finally {
                    // The referrer is read once; the connection is closed after use.
                    client.endConnection();
                }
            }
        });
    }

    /**
     * Returns "data" when the details contain, ignoring case, any of "gclid", "facebook" or
     * "instagram", and "data_g" otherwise. The result is stored under "source" and reported before
     * it is returned.
     */
    public final String detectSource(String installDetails) throws JSONException {
        String source;
        Intrinsics.checkNotNullParameter(installDetails, "installDetails");
        // matched starts true and is cleared only when the iterator runs out, so breaking on the
        // first marker found leaves it true.
        boolean matched = true;
        Iterable iterable = SetsKt.setOf(new String[]{"gclid", "facebook", "instagram"});
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            matched = false;
        } else {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    matched = false;
                    break;
                } else if (StringsKt.contains(installDetails, (String) iterator.next(), true)) {
                    break;
                }
            }
        }
        if (matched) {
            source = "data";
        } else {
            source = "data_g";
        }
        SpUtils.getDefault().putString("source", source);
        JSONObject json = new JSONObject();
        json.put("detectedSource", source);
        EventReporter.reportEvent("source", json);
        return source;
    }
}
