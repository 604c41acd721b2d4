/*
 * Wraps named SharedPreferences files. getInstance keeps one wrapper per name in a static cache,
 * so every call with the same name shares one object, and a blank name maps to the file "spUtils",
 * which getDefault uses. Reads pass straight through with a default; each write opens its own
 * editor and applies or commits it.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import storage.scan.AppContextHolder;

/**
 * SharedPreferences工具类
 */
public final class SpUtils {

    public SharedPreferences prefs;

    public SpUtils( String name, int mode) {
        prefs = AppContextHolder.context.getSharedPreferences(name, mode);
    }

    public static SpUtils getDefault() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static boolean isBlank(final String cs) {
        // Null is treated as length 0, so null, "" and all-whitespace names count as blank.
        final int strLen = cs == null ? 0 : cs.length();
        if (strLen == 0) {
            return true;
        }

        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static final Map cache = new HashMap<>();

    /**
     * mode only matters when the wrapper is first made; later calls for that name return the
     * cached one whatever mode they pass.
     */
    public static SpUtils getInstance(String name, int mode) {
        if( isBlank( name ) ) {
            name = "spUtils";
        }

        SpUtils spUtils = (SpUtils) cache.get( name );
        if( spUtils == null ) {
            synchronized ( SpUtils.class ) {
                // Checked again under the lock, so two threads that both missed above cannot
                // create two wrappers for one name.
                spUtils = ( SpUtils ) cache.get( name );
                if( spUtils == null) {
                    spUtils = new SpUtils( name, mode ) ;
                    cache.put( name, spUtils );
                }
            }
        }

        return spUtils;
    }

    public int getInt( String key ) {
        // Returns -1 when the key is absent.
        return getInt( key, -1 );
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong( String key, long defValue) {
        return prefs.getLong(key, defValue );
    }

    public boolean getBoolean( String key, boolean defValue ) {
        return prefs.getBoolean( key, defValue );
    }

    public String getString(String key) {
        // Returns "" when the key is absent.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue );
    }

    public void putInt( String key, int value ) {
        // Defaults to apply.
        putInt( key, value, false );
    }

    /**
     * isCommit true writes with commit, blocking until stored on disk; false uses apply, which
     * updates memory at once and writes in the background. The other put methods make the same
     * choice.
     */
    public void putInt( String key, int value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public void putLong( String key, long value ) {
        putLong( key, value, false);
    }

    public void putLong( String key, long value, boolean isCommit ) {
        if (isCommit) {
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public void putString( String key, String value ) {
        putString( key, value, false);
    }

    public void putString( String key, String value, boolean isCommit ) {
        if (isCommit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putBoolean( String key, boolean value ) {
        putBoolean(key, value, false);
    }

    public void putBoolean( String key, boolean value, boolean isCommit ) {
        if (isCommit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

}
