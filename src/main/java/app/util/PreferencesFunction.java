/*
 * Factory handed to PreferencesHelper's SingletonHolder base: given a Context, it opens the
 * preferences file through that context's application context, so no activity is passed on.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFunction extends kotlin.jvm.internal.Lambda<SharedPreferences> implements kotlin.jvm.functions.Function1<Object, SharedPreferences> {

    public static final PreferencesFunction instance = new PreferencesFunction();

    public PreferencesFunction() {
        super(1);
    }

    @Override
    public SharedPreferences invoke(Object o) {
        // A non-Context argument fails the cast with ClassCastException. A null argument passes
        // the cast and then fails the not-null check.
        Context it = (Context) o;
        Intrinsics.checkNotNullParameter(it, "it");
        PreferencesHelper helper = PreferencesHelper.instance;
        Context applicationContext = it.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
        return helper.getPreferences(applicationContext);
    }
}
