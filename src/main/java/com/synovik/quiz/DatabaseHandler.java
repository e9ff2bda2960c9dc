/*
 * Keeps strings in a single SQLite table keyed by text, with int helpers that store numbers as
 * their decimal strings. getString and putString run parameterised queries against the table that
 * onCreate makes. createDataBase only opens the database for writing, which is enough for
 * SQLiteOpenHelper to create quiz.db and the table the first time.
 */
package com.synovik.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * One key/value table in SQLite, holding the imported questions. Activities create it in field
 * initialisers, before they have a base context, so the context is first used when the database
 * opens.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "quiz.db";
    private static final String TABLE = "store";

    // The same ad units as the strings ad_banner and ad_intestrial.
    public String ban_ad = "ca-app-pub-3940256099942544/6300978111";
    public String int_ad = "ca-app-pub-3940256099942544/1033173712";
    public String appn = "com.synovik.quiz";

    public DatabaseHandler(Context context) {
        // Version 1 with an empty onUpgrade: raising the version would leave the existing table as
        // it is.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key is the primary key, so there is at most one row per key.
        db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDataBase() throws IOException {
        // Opening is what runs onCreate when quiz.db does not exist yet; the returned handle is
        // not kept.
        getWritableDatabase();
    }

    // "" when the key is absent.
    public String getString(String key) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[] {"value"}, "key = ?",
                new String[] {key}, null, null, null)) {
            // Only the first row is read, and the primary key allows no second one.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    public void putString(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // CONFLICT_REPLACE makes a repeated key overwrite its row instead of failing.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key);
        // A stored empty string reads the same as an absent key and gives the default; a
        // non-numeric string makes parseInt throw NumberFormatException.
        return value.equals("") ? defaultValue : Integer.parseInt(value);
    }

    public void putInt(String key, int value) {
        // For example, 6 is stored as "6" and read back by getInt.
        putString(key, String.valueOf(value));
    }
}
