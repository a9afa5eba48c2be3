package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.onboarding.OnBoardingActivity;

public final class ActivityStrings {
    /**
     * Returns string resource n. s is only handed to Intrinsics.checkNotNullExpressionValue along with the result.
     */
    public static final String getStringResource(final OnBoardingActivity onBoardingActivity, final int n, final String s) {
        final String string = onBoardingActivity.getResources().getString(n);
        Intrinsics.checkNotNullExpressionValue((Object)string, s);
        return string;
    }
}
