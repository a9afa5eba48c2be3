/*
 * Looks up the BottomSheetBehavior attached to a view and throws NullPointerException, with the
 * given tag as its message, if the lookup returns null.
 */
package app.bottomsheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHelper {
    public static BottomSheetBehavior getBottomSheetBehavior(View bottomSheetView, String behaviorTag, String unusedMessage) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        Intrinsics.checkNotNullExpressionValue(behavior, behaviorTag);
        return behavior;
    }
}
