/*
 * Wraps the SQLiteDatabase that DatabaseOpenHelper opens, giving screens whole-table reads,
 * single-record reads by id, and header lists. One shared instance is kept per application
 * context. open() must run before any query, because every query uses the database field that
 * open() sets. Methods that return a Cursor leave closing it to the caller; methods that return
 * lists close their own cursor.
 */
package com.norvirel.diwali_vishesh.DatabaseHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvirel.diwali_vishesh.diwaliGreetings.DataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled database through DatabaseOpenHelper. Table names come from Constants; record
 * numbers are the 1-based id column.
 */
public class DatabaseAccess {
    private static DatabaseAccess instance;
    private final Context context;
    private final DatabaseOpenHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        this.context = context;
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * One instance per application context.
     */
    public static DatabaseAccess getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context causes the instance to be replaced; otherwise the same
        // instance and helper are reused.
        if (instance == null || instance.context != appContext) {
            instance = new DatabaseAccess(appContext);
        }
        return instance;
    }

    public void open() {
        // It can be called from every screen's onCreate; each call asks the helper for its
        // database again.
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Column 1 of every row, in row order.
     */
    public List<String> getRecipeNames(String table) {
        List<String> list = new ArrayList<>();
        Cursor cursor = getAll(table);
        while (cursor.moveToNext()) {
            // Index 1 is the second column in table order, so a row (3, name, text) contributes
            // name.
            list.add(cursor.getString(1));
        }
        cursor.close();
        return list;
    }

    public Cursor getAll(String table) {
        // SQLite can't bind a table name as a parameter, so it goes into the SQL text, and only
        // values are bound, as in getDishInfo.
        return database.rawQuery("SELECT * FROM " + table, null);
    }

    public Cursor getDishInfo(String table, int number) {
        // The number is bound as a string parameter; if no row has that id, the cursor is empty.
        return database.rawQuery("SELECT * FROM " + table + " WHERE id = ?", new String[]{String.valueOf(number)});
    }

    public ArrayList<DataHelper> getdatabyheader() {
        ArrayList<DataHelper> list = new ArrayList<>();
        // One DataHelper is produced per row, in the order the query returns the rows.
        Cursor cursor = database.rawQuery("SELECT header FROM Messages", null);
        while (cursor.moveToNext()) {
            DataHelper dataHelper = new DataHelper();
            dataHelper.header = cursor.getString(0);
            list.add(dataHelper);
        }
        cursor.close();
        return list;
    }
}
