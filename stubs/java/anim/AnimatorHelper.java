// Invented name of a view-animation compatibility helper (a ViewPropertyAnimator wrapper with a
// "supported" flag). Every API level the app runs on has View.animate(), so it hands on to that.
package anim;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorHelper {
    public static final boolean supportsAnimator = true;

    private AnimatorHelper() {
    }

    public static ViewPropertyAnimator animate(View view) {
        return view.animate();
    }
}
