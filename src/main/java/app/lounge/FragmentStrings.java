package app.lounge;

import android.content.Context;

import androidx.databinding.b_2;

public final class FragmentStrings {

    /**
     * resId is resolved through the fragment's own context. context, contextName and stringName
     * are only passed to b_2.r.
     */
    public static String getFragmentString(Context context, String contextName, AgendaSessionFragment fragment, int resId, String stringName) {
        b_2.r(context, contextName);
        String string = fragment.requireContext().getString(resId);
        b_2.r(string, stringName);
        return string;
    }
}
