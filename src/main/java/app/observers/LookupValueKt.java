/*
 * Stores str2 under key str in prefsStore first, then returns registry's value for str3 as text,
 * or "null" when that key is absent.
 */
package app.observers;

import com.google.gson.internal.LinkedTreeMap;
import app.ui.PrefsStore;

public final class LookupValueKt {
    public static final String lookupValue(PrefsStore prefsStore, String str, String str2, LinkedTreeMap registry, String str3) {
        prefsStore.putString(str, str2);
        return String.valueOf(registry.get(str3));
    }
}
