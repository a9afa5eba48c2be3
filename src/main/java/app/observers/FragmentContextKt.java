/*
 * Returns fragment's context from requireContext, which throws when the fragment is not attached;
 * type names the value in the message of Intrinsics.checkNotNullExpressionValue.
 */
package app.observers;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.feed.presenter.FeedsFragment;

public final class FragmentContextKt {
    public static final Context requireFragmentContext(FeedsFragment fragment, String type, String tag) {
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, type);
        return requireContext;
    }
}
