// A stand-in for the event-report server (reports.example), not the real server: a small HTTP
// receiver on this machine that accepts each POST, decodes its Base64 JSON body and keeps it.
// While it is open, the system property "report.url" points EventReporter at it (see url()).
package reportserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class ReportReceiver implements Closeable {
    private final ServerSocket server;
    private final List<JSONObject> received = new ArrayList<>();
    private final String previousUrl = System.getProperty("report.url");

    public ReportReceiver() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("report.url", url());
        Thread thread = new Thread(this::serve, "report-receiver");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address to put in "report.url". */
    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/devicemanage/device/statemanage/datauploadapi/info";
    }

    /** Waits up to timeoutMs for count reports with this action; returns those that came. */
    public synchronized List<JSONObject> await(String action, int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject report : received) {
                if (action.equals(report.optString("action"))) {
                    found.add(report);
                }
            }
            long left = end - System.currentTimeMillis();
            if (found.size() >= count || left <= 0) {
                return found;
            }
            wait(left);
        }
    }

    public JSONObject await(String action) throws InterruptedException {
        List<JSONObject> found = await(action, 1, 5000);
        return found.isEmpty() ? null : found.get(0);
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                String body = readBody(socket.getInputStream());
                JSONObject report = new JSONObject(new String(Base64.getDecoder().decode(body.trim()), StandardCharsets.UTF_8));
                synchronized (this) {
                    received.add(report);
                    notifyAll();
                }
                respond(socket.getOutputStream(), "200 OK");
            } catch (IOException | JSONException | IllegalArgumentException e) {
                // a closed server ends the loop; a body that does not decode is not kept
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            if (head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                break;
            }
        }
        int length = 0;
        for (String line : head.toString("ISO-8859-1").split("\r\n")) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        return new String(body, 0, read, StandardCharsets.US_ASCII);
    }

    private static void respond(OutputStream out, String status) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 2\r\nConnection: close\r\n\r\n{}").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    @Override
    public void close() throws IOException {
        System.setProperty("report.url", previousUrl);
        server.close();
    }
}
