package app.observers;

import android.content.Context;

import androidx.databinding.b_2;

import app.feed.presenter.FeedsFragment;

public final class FragmentContextKt {
    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while it is attached.
     */
    public static final Context requireFragmentContext(FeedsFragment fragment, String type, String tag) {
        Context requireContext = fragment.requireContext();
        b_2.r(requireContext, type);
        return requireContext;
    }
}
