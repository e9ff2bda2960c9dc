/*
 * Wraps the default SharedPreferences of the given context. Getters pass their default through,
 * and putters save with apply, which writes to disk later but updates the in-memory values at
 * once, so a get right after a put sees the new value.
 */
package com.synovik.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's SharedPreferences: the settings and the score table. */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    // "" when the key is absent.
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
