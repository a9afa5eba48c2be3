package app.lounge2;

import android.content.Context;

public final class StringResourceHelper {
        /**
         * Returns the string for resId; a missing resId throws Resources.NotFoundException.
         * expression only goes to Intrinsics.checkNotNullExpressionValue with the text.
         */
        public static String getResourceString(Context context, int resId, String expression) {
            String text = context.getResources().getString(resId);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, expression);
            return text;
        }
    }
