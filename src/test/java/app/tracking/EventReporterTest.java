/*
 * Sends one ad-price event through EventReporter and reads both uploads from a local
 * ReportReceiver. The event goes out under its own name and again as startAdvertisementprice. Each
 * upload carries the caller's price plus the stored gid, the uid, version name 2.9 and version
 * code 20.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.util.SpUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reportserver.ReportReceiver;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    @Test
    public void theAdPriceReportGoesOutUnderBothNamesWithTheDeviceFields() throws Exception {
        try (ReportReceiver server = new ReportReceiver()) {
            // gid is stored before reporting so the report can pick it up. uid is never set here,
            // so the test only requires it to be non-empty and equal to what SpUtils holds
            // afterwards.
            SpUtils.getDefault().putString("gid", "gid-1");
            EventReporter.reportEvent("Advertisementprice", new JSONObject().put("price", 12));

            JSONObject price = server.await("Advertisementprice");
            JSONObject start = server.await("startAdvertisementprice");
            for (JSONObject report : new JSONObject[]{price, start}) {
                assertEquals(12, report.getInt("price"));
                assertEquals("gid-1", report.getString("gid"));
                assertEquals(SpUtils.getDefault().getString("uid"), report.getString("uid"));
                assertFalse(report.getString("uid").isEmpty());
                assertEquals("2.9", report.getString("vn"));
                assertEquals(20, report.getInt("vc"));
            }
        }
    }
}
