package app.lounge2;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesUtils {
    /**
     * Returns the context's Resources; expressionText goes with them to Intrinsics.checkNotNullExpressionValue.
     */
    public static Resources calculate(Context context, String expressionText, String paramName) {
        Resources resources = context.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, expressionText);
        return resources;
    }
}
