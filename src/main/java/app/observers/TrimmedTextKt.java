package app.observers;

import android.widget.TextView;

import kotlin.text.StringsKt;

public final class TrimmedTextKt {
    /**
     * target gets only the result of StringsKt.trim, copied into a String, never the raw text.
     */
    public static final void setTrimmedText(String text, TextView target) {
        target.setText(StringsKt.trim(text).toString());
    }
}
