/*
 * Returns a layout's tag as text; a null layout fails the non-null check first.
 */
package app.videocall;

import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ViewTagHelper {

    public static String readTag(RelativeLayout layout) {
        Intrinsics.checkNotNull(layout);
        return layout.getTag().toString();
    }
}
