// Stands in for androidx.core.text.HtmlCompat under the shrunk name R8 gave it (package g0); hands on
// to HtmlCompat.
package g0;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class b_2 {
    private b_2() {
    }

    /** fromHtml */
    public static Spanned a(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
