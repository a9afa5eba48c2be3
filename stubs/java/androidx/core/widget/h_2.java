// Stands in for androidx.core.widget.TextViewCompat under the shrunk name R8 gave it; hands on to
// TextViewCompat.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.TextView;

public final class h_2 {
    private h_2() {
    }

    /** setCompoundDrawableTintList */
    public static void b(TextView textView, ColorStateList tint) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint);
    }
}
