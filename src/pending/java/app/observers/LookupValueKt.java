package app.observers;

import lookup.Registry;
import app.ui.PrefsStore;

public final class LookupValueKt {
    /**
     * str2 is stored under str before the lookup, whether or not str3 is found. A missing item or
     * a null value gives the text "null".
     */
    public static final String lookupValue(PrefsStore prefsStore, String str, String str2, Registry registry, String str3) {
        prefsStore.putString(str, str2);
        Registry.Item item = registry.find(str3);
        return String.valueOf(item != null ? item.value : null);
    }
}
