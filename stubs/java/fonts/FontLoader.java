// Shrunk name of AndroidX's ResourcesCompat font loading (androidx.core.content.res.ResourcesCompat.getFont).
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(Context context, int fontResId) {
        return ResourcesCompat.getFont(context, fontResId);
    }
}
