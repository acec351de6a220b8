package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import n1.p_2;

import t8.g_2;

/**
 * Singleton that reads and writes the app's "<package>_preferences" file in private mode (0).
 */
public final class PreferencesHelper extends p_2 {

    public static final PreferencesHelper instance = new PreferencesHelper();

    public PreferencesHelper() {
        super(PreferencesFunction.instance);
    }

    public SharedPreferences getPreferences(Context context) {
        // This is the same file name the framework uses for default shared preferences.
        final SharedPreferences pref = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        d9.j_2.d(pref, "getDefaultSharedPreferences(context)");
        return pref;
    }

    /**
     * Each accepted type gets its own editor. The write is committed asynchronously by apply().
     */
    public void putPreference(SharedPreferences preferences, String key, Object value) {
        d9.j_2.f(preferences, "<this>");
        d9.j_2.f(value, "value");
        final SharedPreferences.Editor edit;
        if (value instanceof Boolean) {
            edit = preferences.edit();
            d9.j_2.d(edit, "editor");
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            edit = preferences.edit();
            d9.j_2.d(edit, "editor");
            edit.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Float) {
            edit = preferences.edit();
            d9.j_2.d(edit, "editor");
            edit.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            edit = preferences.edit();
            d9.j_2.d(edit, "editor");
            edit.putLong(key, ((Number) value).longValue());
        } else if (value instanceof String) {
            edit = preferences.edit();
            d9.j_2.d(edit, "editor");
            edit.putString(key, (String) value);
        } else if (value instanceof List<?>) {
            edit = preferences.edit();
            d9.j_2.d(edit, "editor");
            edit.putStringSet(key, g_2.C((Iterable) value));
        } else {
            // Double, other number types and other collections are rejected rather than converted.
            throw new IllegalArgumentException("value class is invalid!");
        }
        edit.apply();
    }
}
