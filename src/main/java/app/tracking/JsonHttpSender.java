/*
 * Sends a string as the body of a POST with a JSON content type and reports the response body or
 * an error through a callback. postJsonAsync gives each request its own single-thread executor,
 * and postJson shuts that executor down when it finishes. Callbacks therefore run on that worker
 * thread, not on the caller's thread.
 */
package app.tracking;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * HTTP POST JSON 工具类
 * 用途: 使用 HttpURLConnection 发送 JSON 数据到服务器，支持异步发送。
 */
public abstract class JsonHttpSender {

    public interface ResponseCallback {
        void onSuccess(String response);
        void onFailure(Exception exception);
    }

    /**
     * 按平台默认规则校验主机名
     */
    public static boolean verifyHostname(String hostname, SSLSession session) {
        // Uses the platform's default HTTPS hostname verifier, so the result matches what
        // connections apply by default.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * 异步发送 POST JSON 请求
     * @param url      请求URL
     * @param bodyJson 请求体JSON字符串
     * @param callback 回调接口
     */
    public static void postJsonAsync(final String url, final String bodyJson, final ResponseCallback callback) {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        // The executor is passed into the task so that postJson can shut it down once the request
        // ends.
        executor.submit(() -> postJson(url, bodyJson, callback, executor));
    }

    public static void postJson(String url, String bodyJson, ResponseCallback callback, ExecutorService executor) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);

            try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
                // writeBytes keeps only the low byte of each char, so only ASCII bodies, such as
                // Base64 text, arrive unchanged.
                out.writeBytes(bodyJson);
                out.flush();
            }

            int responseCode = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, ends in onFailure with the
            // code in the message.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("Response Code: " + responseCode);
            }

            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                String line;
                // readLine strips line breaks, so a multi-line response is joined without
                // separators.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            }
            callback.onSuccess(sb.toString());

        } catch (Exception e) {
            // Any exception thrown inside the try, including one from onSuccess itself, is
            // reported here.
            callback.onFailure(e);
        } finally {
            // Shutting down lets the worker thread end once this task finishes, even though the
            // call runs on that same thread.
            executor.shutdown();
        }
    }
}
