/*
 * Opens the per-package preferences file and writes single values to it, choosing the editor
 * method from the value's runtime type. Each putPreference call opens a new editor and finishes
 * with apply.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;


import kotlin.collections.CollectionsKt;

/**
 * Singleton that reads and writes the app's "<package>_preferences" file in private mode.
 */
public final class PreferencesHelper extends SingletonHolder<SharedPreferences, Context> {

    /**
     * Shared instance; its SingletonHolder base gets PreferencesFunction as the factory.
     */
    public static final PreferencesHelper instance = new PreferencesHelper();

    public PreferencesHelper() {
        super(PreferencesFunction.instance);
    }

    /**
     * Opens the file by an explicit name in private mode. Repeated calls with the same name return
     * the object the platform has cached.
     */
    public SharedPreferences getPreferences(Context context) {
        final SharedPreferences pref = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pref, "getDefaultSharedPreferences(context)");
        return pref;
    }

    /**
     * Boolean is tested before the numeric types, and each match goes to its typed setter. A List
     * must hold Strings and is stored as a set, so order and duplicates are lost: [a, b, a] stores
     * {a, b}. Any other type, such as Double or Set, throws IllegalArgumentException before an
     * editor is made. A null value fails the not-null check.
     */
    public void putPreference(SharedPreferences preferences, String key, Object value) {
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        final SharedPreferences.Editor edit;
        if (value instanceof Boolean) {
            edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Float) {
            edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putLong(key, ((Number) value).longValue());
        } else if (value instanceof String) {
            edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putString(key, (String) value);
        } else if (value instanceof List<?>) {
            edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putStringSet(key, CollectionsKt.toSet((Iterable<String>) value));
        } else {
            throw new IllegalArgumentException("value class is invalid!");
        }
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        edit.apply();
    }
}
