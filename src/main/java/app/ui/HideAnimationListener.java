/*
 * Clears the given WebViewChromeClient's title text and makes its overlay invisible once an
 * animation ends; start and repeat events do nothing. WebViewChromeClient attaches it to the
 * slide-down played when a pop-up closes.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

public class HideAnimationListener implements Animation.AnimationListener {
    public final WebViewChromeClient chromeClient;

    public HideAnimationListener(WebViewChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        chromeClient.titleView.setText("");
        chromeClient.overlayView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
