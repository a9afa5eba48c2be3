// Stands in for AndroidX ContextCompat's internals under an invented name: its lock object and its
// API 21 getDrawable; hands on to ContextCompat.getDrawable.
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableProvider {
    public static final Object LOCK = new Object();

    private DrawableProvider() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
