package app.lounge2;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import app.ui.CommonUtils2;

public final class EndMarginHelper {
        /**
         * Sets the end margin to spIndex converted by spToPx against the context's resources.
         * resName only goes to Intrinsics.checkNotNullExpressionValue and selects no resource.
         */
        public static void applyEndMargin(Context context, String resName, CommonUtils2 controls, int spIndex, RelativeLayout.LayoutParams layoutParams) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, resName);
            int spValue = controls.spToPx(resources, spIndex);

            layoutParams.setMarginEnd(spValue);
        }
    }
