/*
 * Opens the bundled DiwaliVishesh.db through SQLiteAssetHelper. When the version saved in shared
 * preferences is behind DATABASE_VERSION, it forces the next upgrade to overwrite the installed
 * database with the asset copy.
 */
package com.norvirel.diwali_vishesh.DatabaseHelper;

import android.content.Context;

import com.norvirel.diwali_vishesh.Helper.SharedPreferenceManager;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import static com.norvirel.diwali_vishesh.Constants.SHARED_VERSION;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "DiwaliVishesh.db";
    private static final int DATABASE_VERSION = 2;
    SharedPreferenceManager sharedPreferenceManager;

    public DatabaseOpenHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        sharedPreferenceManager = new SharedPreferenceManager(context);
        int mDbVersion = sharedPreferenceManager.getVersion(SHARED_VERSION);

        // An unset preference reads as 1, so the first run gives 1 < 2, forces the upgrade and
        // stores 2; later runs read 2 and skip it.
        if (mDbVersion < DATABASE_VERSION) {
            setForcedUpgrade(DATABASE_VERSION);
            sharedPreferenceManager.setVersion(SHARED_VERSION, DATABASE_VERSION);
        }

    }
}
