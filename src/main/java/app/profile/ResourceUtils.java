package app.profile;

import android.content.Context;

public final class ResourceUtils {
    /**
     * Looks up resource getDashboard through the fragment; the context is only checked, never
     * otherwise used.
     */
    public static String getStringRes(Context context,String TAG,PersonalInfoFragment profileHomeFragment, int getDashboard, String functionName) {
        androidx.databinding.b_2.r(context, TAG);
        String string = profileHomeFragment.getString(getDashboard);
        androidx.databinding.b_2.r(string,functionName);
        return string;
    }
}
