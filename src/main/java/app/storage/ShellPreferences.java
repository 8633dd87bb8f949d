/*
 * Opens the app's private SharedPreferences files by name and reads or writes single values,
 * committing each write synchronously. An instance gets its context either by injection or from
 * getInstance. Either way the application context is also kept in a static field, so an instance
 * built with the no-argument constructor falls back to the last context that was set.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Reads and writes the app's SharedPreferences. The file argument is the plain SharedPreferences
 * name (MODE_PRIVATE), so code that opens "userInfo" directly sees the same values.
 */
@Singleton
public class ShellPreferences {

    /** Kept for the instances that are created with new instead of being injected. */
    private static Context appContext;

    private Context context;

    public ShellPreferences() {
    }

    @Inject
    public ShellPreferences(Context context) {
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context.getApplicationContext();
        // Instances made with new and no context rely on this field; if none has been set yet,
        // context() returns null and reads through getPreferences(file) fail.
        appContext = this.context;
    }

    public static ShellPreferences getInstance(Context context) {
        // Builds a new instance on every call, separate from the injected singleton; all instances
        // read the same files.
        ShellPreferences preferences = new ShellPreferences();
        preferences.setContext(context);
        return preferences;
    }

    private Context context() {
        return context != null ? context : appContext;
    }

    public SharedPreferences getPreferences(String file) {
        return getSharedPreferences(context(), file);
    }

    public SharedPreferences getPreferences(Context context, String file) {
        return getSharedPreferences(context, file);
    }

    public SharedPreferences getSharedPreferences(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public String get(String file, String key, String defValue) {
        return getString(file, key, defValue);
    }

    public String getValue(String file, String key, String defValue) {
        return getString(file, key, defValue);
    }

    public String getString(String file, String key, String defValue) {
        return getPreferences(file).getString(key, defValue);
    }

    public boolean getBoolean(String file, String key, boolean defValue) {
        return getPreferences(file).getBoolean(key, defValue);
    }

    /** Stores a Boolean as a boolean and any other value as its text. */
    public void put(String file, String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(file, key, (Boolean) value);
        } else {
            // An Integer 5 is stored as the text "5" and must be read back with getString. A null
            // value reaches putString as null, which SharedPreferences treats as removing the key.
            putString(file, key, value == null ? null : String.valueOf(value));
        }
    }

    public void save(String file, String key, String value) {
        putString(file, key, value);
    }

    public void putString(String file, String key, String value) {
        getPreferences(file).edit().putString(key, value).commit();
    }

    public void putBoolean(String file, String key, boolean value) {
        getPreferences(file).edit().putBoolean(key, value).commit();
    }
}
