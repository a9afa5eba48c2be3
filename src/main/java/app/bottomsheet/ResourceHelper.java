package app.bottomsheet;

import android.content.Context;

import androidx.databinding.b_2;

public final class ResourceHelper {
    /**
     * Returns the fragment's string for resId. context is only handed to the check with
     * contextCheckMessage and is not otherwise used.
     */
    public static String getStringResource(Context context, String contextCheckMessage, SessionBottomSheet fragment, int resId, String resultCheckMessage) {
        b_2.r(context, contextCheckMessage);
        String string = fragment.getString(resId);
        b_2.r(string, resultCheckMessage);
        return string;
    }
}
