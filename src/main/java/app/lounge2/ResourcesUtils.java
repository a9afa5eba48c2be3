package app.lounge2;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesUtils {
    /**
     * Returns the context's Resources; expressionText goes with them to b_2.r.
     */
    public static Resources calculate(Context context, String expressionText, String paramName) {
        Resources resources = context.getResources();
        androidx.databinding.b_2.r(resources, expressionText);
        return resources;
    }
}
