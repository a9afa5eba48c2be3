package app.listeners;

import androidx.databinding.b_2;

import com.torritra.ui.activity.onboarding.OnBoardingActivity;

public final class ActivityStrings {
    /**
     * Returns string resource n. s is only handed to b_2.r along with the result.
     */
    public static final String getStringResource(final OnBoardingActivity onBoardingActivity, final int n, final String s) {
        final String string = onBoardingActivity.getResources().getString(n);
        b_2.r((Object)string, s);
        return string;
    }
}
