/*
 * Wraps the private pref_manager SharedPreferences file with typed getters and setters. connectDB
 * fetches prefs and a new editor, and closeDB commits that editor synchronously. The int, version
 * and boolean accessors wrap each read or write in that pair. The string and long accessors use
 * prefs and editor directly, so connectDB must have run on the same instance first.
 */
package com.norvirel.diwali_vishesh.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

    private static final String PREFS_NAME = "pref_manager";
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public SharedPreferenceManager() {
    }

    public SharedPreferenceManager(Context context) {
        this.context = context;
    }

    public void connectDB() {
        prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Requires connectDB first, since editor is assigned only there.
     */
    public void closeDB() {
        editor.commit();
    }

    public void setInt(String prefs_key, int prefs_value) {
        connectDB();
        editor.putInt(prefs_key, prefs_value);
        closeDB();
    }

    public int getInt(String prefs_key) {
        int pref_var;
        connectDB();
        // A missing key reads as 0.
        pref_var = prefs.getInt(prefs_key, 0);
        closeDB();
        return pref_var;
    }

    public int getVersion(String prefs_key) {
        int pref_var;
        connectDB();
        // A missing key reads as 1, which DatabaseOpenHelper treats as the first database version.
        pref_var = prefs.getInt(prefs_key, 1);
        closeDB();
        return pref_var;
    }

    public void setVersion(String prefs_key, int prefs_value) {
        connectDB();
        editor.putInt(prefs_key, prefs_value);
        closeDB();

    }

    public int getInt1(String prefs_key) {
        int pref_var;
        connectDB();
        // A missing key reads as -1, so callers can tell an absent value from a stored 0.
        pref_var = prefs.getInt(prefs_key, -1);
        closeDB();
        return pref_var;
    }

    public void setBoolean(String prefs_key, boolean prefs_value) {
        connectDB();
        editor.putBoolean(prefs_key, prefs_value);
        closeDB();
    }

    public boolean getBoolean(String prefs_key) {
        boolean prefs_boolean;
        connectDB();
        prefs_boolean = prefs.getBoolean(prefs_key, false);
        closeDB();
        return prefs_boolean;
    }

    public void setString(String prefs_key, String prefs_value) {
        editor.putString(prefs_key, prefs_value);
    }

    public String getString(String prefs_key) {
        String prefs_string;
        prefs_string = prefs.getString(prefs_key, "");
        return prefs_string;
    }

    public void setLong(String prefs_key, long prefs_value) {
        editor.putLong(prefs_key, prefs_value);
    }

    public long getLong(String prefs_key) {
        long prefs_long;
        prefs_long = prefs.getLong(prefs_key, 0);
        return prefs_long;
    }
}
