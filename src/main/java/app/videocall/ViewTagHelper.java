package app.videocall;

import android.widget.RelativeLayout;

import androidx.databinding.b_2;

public final class ViewTagHelper {

    /**
     * A null tag throws from toString, so callers check getTag first.
     */
    public static String readTag(RelativeLayout layout) {
        b_2.p(layout);
        return layout.getTag().toString();
    }
}
