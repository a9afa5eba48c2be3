package app.observers;

import androidx.databinding.b_2;

import app.ui.AppPrefs;

public final class LocalizedStringKt {
    /**
     * The stored key comes from key and languageId through b_2.O; tagName is passed as the second
     * argument to getString.
     */
    public static final String getLocalizedString(int languageId, String key, AppPrefs appPrefs, String tagName) {
        return appPrefs.getString(b_2.O(key, languageId), tagName);
    }
}
