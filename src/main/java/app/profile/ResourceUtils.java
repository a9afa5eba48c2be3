/*
 * Fetches a string resource through a PersonalInfoFragment. It first throws, reporting TAG, if
 * context is null, and then checks the result under functionName.
 */
package app.profile;

import android.content.Context;

public final class ResourceUtils {
    public static String getStringRes(Context context,String TAG,PersonalInfoFragment profileHomeFragment, int getDashboard, String functionName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, TAG);
        String string = profileHomeFragment.getString(getDashboard);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string,functionName);
        return string;
    }
}
