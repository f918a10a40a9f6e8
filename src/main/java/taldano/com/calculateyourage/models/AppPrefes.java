/*
 * Wraps one private SharedPreferences file, so every instance built with the same name reads and
 * writes the same boolean and int values.
 */
package taldano.com.calculateyourage.models;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SharedPreferences of the given name. Missing keys read as false and 0.
 */
public class AppPrefes {
    SharedPreferences prefs;

    public AppPrefes(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk later, so a read right after
     * this already sees the new value.
     */
    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getIntData(String key) {
        return prefs.getInt(key, 0);
    }

    public void SaveIntData(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
