/*
 * Fetches string resource i through the fragment, null-checking context with str as the failure
 * label and the result with str2, and then returns it.
 */
package weldetec;

import android.content.Context;

public final class StringResourceUtils {
    public static String getStringResource(Context context, String str, ExhibitorInfoFragment exhibitorInfoFragment, int i, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, str);
        String string = exhibitorInfoFragment.getString(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, str2);
        return string;
    }
}
