package app.bottomsheet;

import android.view.View;

import androidx.databinding.b_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHelper {
    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
     * carry a BottomSheetBehavior. unusedMessage is never read.
     */
    public static BottomSheetBehavior getBottomSheetBehavior(View bottomSheetView, String behaviorTag, String unusedMessage) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        b_2.r(behavior, behaviorTag);
        return behavior;
    }
}
