package app.lounge;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

public final class ContextHelper {
    /** Checks the activity and the fragment's context against null and returns the context. */
    public static Context contextOf(FragmentActivity activity, String string, ReceptionFragment receptionFragment, String str2) {
        Intrinsics.checkNotNullExpressionValue(activity, string);
        // requireContext() throws IllegalStateException when the fragment is not attached, so this
        // must be called while it is attached.
        Context context = receptionFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, str2);
        return context;
    }
}
