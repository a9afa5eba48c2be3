package app.lounge2;

import android.content.Context;

public final class StringResourceHelper {
        /**
         * Returns the string for resId; a missing resId throws Resources.NotFoundException.
         * expression only goes to b_2.r with the text.
         */
        public static String getResourceString(Context context, int resId, String expression) {
            String text = context.getResources().getString(resId);
            androidx.databinding.b_2.r(text, expression);
            return text;
        }
    }
