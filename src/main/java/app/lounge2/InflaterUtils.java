package app.lounge2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class InflaterUtils {
    /**
     * The inflater comes from the parent's context; paramName and expressionText only go to the
     * b_2 calls.
     */
    public static LayoutInflater getInflater(ViewGroup parent, String paramName, String expressionText) {
        androidx.databinding.b_2.A(parent, paramName);
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        androidx.databinding.b_2.r(layoutInflaterFrom, expressionText);
        return layoutInflaterFrom;
    }
}
