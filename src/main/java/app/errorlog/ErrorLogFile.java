/*
 * Models one error log as a JSON file whose name comes from its creation time in whole seconds,
 * and which holds that timestamp and a message. An instance is either built from a new message or
 * read back from an existing file through LogFileUtils. save writes the JSON form only when both
 * fields are set, and delete removes the file with the same name.
 */
package app.errorlog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import logs.LogFileUtils;

public final class ErrorLogFile {
    public String fileName;
    public Long timestamp;
    public String errorMessage;

    public ErrorLogFile(String errorMessage) {
        // Seconds, not milliseconds: a value of 1234 gives the name error_log_1234.json.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.errorMessage = errorMessage;
        this.fileName = new StringBuffer().append("error_log").append('_').append(this.timestamp).append(".json").toString();
    }

    public ErrorLogFile(File file) {
        this.fileName = file.getName();
        // A null result leaves both fields null, so isValid returns false and save writes nothing.
        JSONObject json = LogFileUtils.readJson(this.fileName, true);
        if (json != null) {
            this.timestamp = Long.valueOf(json.optLong("timestamp", 0L));
            this.errorMessage = json.optString("error_message", null);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            Long timestamp = this.timestamp;
            if (timestamp != null) {
                json.put("timestamp", timestamp.longValue());
            }
            json.put("error_message", this.errorMessage);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    public final void delete() {
        LogFileUtils.delete(this.fileName);
    }

    public final int compareByTimestamp(ErrorLogFile errorLogFile) {
        if (this.timestamp == null) {
            return -1;
        }
        Long otherTimestamp = errorLogFile.timestamp;
        if (otherTimestamp == null) {
            return 1;
        }
        // The comparison is reversed so that newer logs sort first: with this=100 and other=200 it
        // returns 1, which places this after the other.
        return otherTimestamp.compareTo(this.timestamp);
    }

    public final boolean isValid() {
        return (this.errorMessage == null || this.timestamp == null) ? false : true;
    }

    public final void save() {
        if (isValid()) {
            LogFileUtils.write(this.fileName, toString());
        }
    }

    @Override
    public String toString() {
        JSONObject json = toJson();
        if (json == null) {
            return null;
        }
        return json.toString();
    }
}
