package app.tracking;

import android.util.Base64;

import app.util.SpUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报工具类
 * 用途: 收集事件并附带设备信息，
 *       以 Base64 编码的 JSON 形式发送到数据上报接口。
 */
public abstract class EventReporter {

    /**
     * 上报一个事件
     * @param action 事件名称
     * @param data   事件数据（任意键值对）
     */
    public static void reportEvent(String action, JSONObject data) {
        // Fields are added into the caller's object. A failing put is ignored, and the fields
        // after it are skipped.
        try {
            data.put("action", action);
            data.put("uid", SpUtils.getDefault().getString("uid"));
            data.put("gid", SpUtils.getDefault().getString("gid"));
            data.put("model", SpUtils.getDefault().getString("Equipment"));
            data.put("avn", SpUtils.getDefault().getString("AndroidVersion"));
            data.put("vn", "2.9");
            data.put("vc", 20);
        } catch (Exception ignored) {
        }

        // 广告价格上报时额外发送一条
        if (action.equals("Advertisementprice")) {
            // The extra report gets a copy, so this one keeps its own action; it is sent first.
            try {
                reportEvent("startAdvertisementprice", new JSONObject(data.toString()));
            } catch (JSONException ignored) {
            }
        }

        String encoded;
        try {
            // NO_WRAP gives one line with no line breaks. UTF-8 is always available, so the empty
            // fallback is not expected to run.
            encoded = Base64.encodeToString(data.toString().getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            encoded = "";
        }

        // Both responses and failures are ignored.
        // The system property "report.url" (set for tests and local runs) replaces the address.
        JsonHttpSender.postJsonAsync(
                System.getProperty("report.url", "https://reports.example/devicemanage/device/statemanage/datauploadapi/info"),
                encoded,
                new JsonHttpSender.ResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {}

                    @Override
                    public void onSuccess(String response) {}
                }
        );
    }

    /**
     * 上报一个无数据的事件
     */
    public static void reportSimpleEvent(String action) {
        reportEvent(action, new JSONObject());
    }
}
