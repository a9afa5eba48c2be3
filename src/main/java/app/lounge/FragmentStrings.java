package app.lounge;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentStrings {

    /**
     * resId is resolved through the fragment's own context. context, contextName and stringName
     * are only passed to Intrinsics.checkNotNullExpressionValue.
     */
    public static String getFragmentString(Context context, String contextName, AgendaSessionFragment fragment, int resId, String stringName) {
        Intrinsics.checkNotNullExpressionValue(context, contextName);
        String string = fragment.requireContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, stringName);
        return string;
    }
}
