/*
 * Sets target's text to the string resource res, resolved through the activity's resources.
 */
package app.observers;

import android.widget.TextView;

import com.torritra.ui.activity.onboarding.OnBoardingActivity;

public final class OnBoardingTextKt {
    public static final void setOnBoardingText(OnBoardingActivity text, int res, TextView target) {
        target.setText(text.getResources().getString(res));
    }
}
