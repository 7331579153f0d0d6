/*
 * Stores user settings as key-value pairs in an encrypted SharedPreferences file, through the
 * securepreferences library. Each getter returns a fixed default when the key is absent, and each
 * put writes a single value and returns this, so calls can be chained.
 */
package net.telbelor.sindibadservices.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

import net.telbelor.sindibadservices.utils.SecurePrefManagerKey;

public class PrefStore {
    private SharedPreferences prefs;

    public PrefStore(Context context) {
        // The encryption password comes from a native method, and "detailuser" names the
        // preferences file, so the same key must be used on every run to read earlier values.
        prefs = new SecurePreferences(context, SecurePrefManagerKey.stringFromJNI(), "detailuser");
    }

    public void clearAll(){
        // Removes every stored key in this file and writes asynchronously through apply.
        prefs.edit().clear().apply();
    }
    public Boolean getBoolean(String key){
        // Defaults when a key is absent: false here, -1 for getInt and the literal string "Null"
        // for getString, not a null reference.
        return prefs.getBoolean(key, false);
    }
    public Integer getInt(String key){
        return prefs.getInt(key, -1);
    }
    public Integer getIntOrDefault(String key, int defaultValue){
        return prefs.getInt(key, defaultValue);
    }
    public String getString(String key){
        return prefs.getString(key, "Null");
    }

    public String getStringOrDefault(String key, String defaultValue){
        return prefs.getString(key, defaultValue);
    }

    public PrefStore putBoolean(String key, Boolean value){
        // apply queues the write to disk in the background, while the in-memory value changes at
        // once.
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public PrefStore putInt(String key, Integer value){
        // value is unboxed to int, so passing null throws NullPointerException.
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    public PrefStore putString(String key, String value){
        prefs.edit().putString(key, value).apply();
        return this;
    }
}
