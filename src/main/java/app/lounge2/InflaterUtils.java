/*
 * Gets a LayoutInflater from the parent's context. parent is first checked for null under the name
 * paramName, and the result is checked with expressionText as its label; either check throws on
 * null.
 */
package app.lounge2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class InflaterUtils {
    public static LayoutInflater getInflater(ViewGroup parent, String paramName, String expressionText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, paramName);
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, expressionText);
        return layoutInflaterFrom;
    }
}
