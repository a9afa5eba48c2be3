package app.observers;

import android.widget.TextView;

import app.util.StringUtils2;

public final class TrimmedTextKt {
    /**
     * target gets only the result of StringUtils2.trim, copied into a String, never the raw text.
     */
    public static final void setTrimmedText(String text, TextView target) {
        target.setText(StringUtils2.trim(text).toString());
    }
}
