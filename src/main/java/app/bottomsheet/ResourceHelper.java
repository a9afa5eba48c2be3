/*
 * Fetches a string resource through the session sheet, asserting first that the context and then
 * the looked-up string are non-null; each failure throws with its own message.
 */
package app.bottomsheet;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceHelper {
    public static String getStringResource(Context context, String contextCheckMessage, SessionBottomSheet fragment, int resId, String resultCheckMessage) {
        Intrinsics.checkNotNullExpressionValue(context, contextCheckMessage);
        String string = fragment.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, resultCheckMessage);
        return string;
    }
}
