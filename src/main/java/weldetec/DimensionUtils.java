package weldetec;

import android.content.Context;

public final class DimensionUtils {
    /**
     * Resolves dimension resource i to a pixel value through the context's resources.
     */
    public static float getDimension(Context context, int i) {
        androidx.databinding.b_2.p(context);
        return context.getResources().getDimension(i);
    }
}
