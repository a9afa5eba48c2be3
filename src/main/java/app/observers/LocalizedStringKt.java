package app.observers;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AppPrefs;

public final class LocalizedStringKt {
    /**
     * The stored key comes from key and languageId through Intrinsics.stringPlus; tagName is passed as the second
     * argument to getString.
     */
    public static final String getLocalizedString(int languageId, String key, AppPrefs appPrefs, String tagName) {
        return appPrefs.getString(Intrinsics.stringPlus(key, languageId), tagName);
    }
}
