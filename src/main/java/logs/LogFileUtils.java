/*
 * Reads, writes and deletes files by name inside one directory under the app's files directory;
 * every call recomputes that directory and creates it if needed. The context comes from
 * AppContextHolder, so that holder must be set before any call. Reads parse the whole file as
 * UTF-8 JSON, and writes replace the file's contents.
 */
package logs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

import storage.scan.AppContextHolder;

/**
 * The store of the error logs (app.errorlog.ErrorLogFile): one JSON file each, kept in the app's
 * files directory under "error_logs".
 */
public final class LogFileUtils {

    public static File logDir() {
        File dir = new File(AppContextHolder.context.getFilesDir(), "error_logs");
        // The result of mkdirs is ignored; if the directory cannot be made, later reads return
        // null and writes do nothing.
        dir.mkdirs();
        return dir;
    }

    /** Null when the file is missing or not JSON; such a file is deleted when deleteOnError. */
    public static JSONObject readJson(String fileName, boolean deleteOnError) {
        File file = new File(logDir(), fileName);
        try {
            // Any I/O or parse failure lands in the catch below; for example, a file holding "[1]"
            // is not a JSON object, so it is deleted when deleteOnError is set.
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            if (deleteOnError) {
                file.delete();
            }
            return null;
        }
    }

    public static void delete(String fileName) {
        // A missing file is not an error, and the result of delete is ignored.
        new File(logDir(), fileName).delete();
    }

    public static void write(String fileName, String content) {
        // FileOutputStream truncates any existing file. Failures to open or write are swallowed,
        // so callers cannot tell whether the write happened.
        try (FileOutputStream out = new FileOutputStream(new File(logDir(), fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
