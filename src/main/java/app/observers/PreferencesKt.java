/*
 * Appends str to key, then opens the activity's SharedPreferences named by key's whole contents,
 * in the given mode.
 */
package app.observers;

import android.content.SharedPreferences;

public final class PreferencesKt {
    public static final SharedPreferences getPreferences(StringBuilder key, String str, BaseActivity activity, int mode) {
        key.append(str);
        return activity.getSharedPreferences(key.toString(), mode);
    }
}
