package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

public final class ConfigStore {

    public final Context context;
    public final SharedPreferences preferences;

    public ConfigStore(Context context) {
        this.context = context;
        this.preferences = PreferencesHelper.instance.getPreferences(context);
    }

    /**
     * The no and yes night modes pass through unchanged. Anything else follows the system on Q and
     * above, or the battery saver below.
     */
    public void applyNightMode(int mode) {
        // Values other than no and yes fall back to a default that depends on the SDK level
        if (mode != AppCompatDelegate.MODE_NIGHT_NO && mode != AppCompatDelegate.MODE_NIGHT_YES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            } else {
                mode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
            }
        }
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public boolean isNotificationShown() {
        return preferences.getBoolean("show_notification", true);
    }

    public int getTheme() {
        // The default of -1 falls into the fallback branch of applyNightMode.
        return preferences.getInt("THEME", -1);
    }

    public boolean isPurchased() {
        return preferences.getBoolean("ispurchased", false);
    }

    public void setNotificationShown(boolean value) {
        PreferencesHelper.instance.putPreference(preferences, "show_notification", value);
    }

    /**
     * The value is persisted before it is applied, so the stored theme and the active mode stay in
     * step.
     */
    public void setTheme(int value) {
        PreferencesHelper.instance.putPreference(preferences, "THEME", value);
        applyNightMode(value);
    }

    /**
     * Stores the settings screen's state value (the screen posts 1 when it starts); nothing else
     * reads it.
     */
    public void setState(int state) {
        PreferencesHelper.instance.putPreference(preferences, "state", state);
    }
}
