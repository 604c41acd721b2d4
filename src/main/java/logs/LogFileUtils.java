package logs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

import storage.scan.AppContextHolder;

/**
 * The store of the error logs: one JSON file per log, by name, in the app's files/logs folder.
 */
public final class LogFileUtils {

    private static File dir() {
        File dir = new File(AppContextHolder.context.getFilesDir(), "logs");
        dir.mkdirs();
        return dir;
    }

    /**
     * The JSON object the file holds, or null when it is missing or not JSON; quiet leaves the
     * failure unprinted.
     */
    public static JSONObject readJson(String fileName, boolean quiet) {
        try {
            byte[] bytes = Files.readAllBytes(new File(dir(), fileName).toPath());
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            if (!quiet) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static void delete(String fileName) {
        new File(dir(), fileName).delete();
    }

    public static void write(String fileName, String content) {
        try {
            Files.write(new File(dir(), fileName).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
