package app.util;

import android.content.Context;

/**
 * One-argument function that maps a Context to the shared preferences.
 */
public final class PreferencesFunction extends d9.k_2 implements c9.l_2 {

    public static final PreferencesFunction instance = new PreferencesFunction();

    public PreferencesFunction() {
        super(1);
    }

    @Override
    public Object d(Object o) {
        Context it = (Context) o;
        d9.j_2.f(it, "it");
        PreferencesHelper helper = PreferencesHelper.instance;
        // Resolving through the application context gives the same preferences whichever context
        // is passed in.
        Context applicationContext = it.getApplicationContext();
        d9.j_2.d(applicationContext, "it.applicationContext");
        return helper.getPreferences(applicationContext);
    }
}
