package app.observers;

import com.torritra.theme.views.CustomThemeTextView;

import app.util.StringUtils2;

public final class TrimmedTextKt {
    /**
     * target gets only the result of StringUtils2.trim, copied into a String, never the raw text.
     */
    public static final void setTrimmedText(String text, CustomThemeTextView target) {
        target.setText(StringUtils2.trim(text).toString());
    }
}
