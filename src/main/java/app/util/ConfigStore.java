package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public final class ConfigStore {

    public final Context context;
    public final SharedPreferences preferences;

    public ConfigStore(Context context) {
        this.context = context;
        this.preferences = PreferencesHelper.instance.getPreferences(context);
    }

    /**
     * Modes 1 and 2 pass through unchanged. Anything else becomes -1 on Q and above, or 3 below.
     */
    public void applyNightMode(int mode) {
        // Values other than 1 and 2 fall back to a default that depends on the SDK level
        if (mode != 1 && mode != 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mode = -1;
            } else {
                mode = 3;
            }
        }
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(mode);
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
