/*
 * Hides the session player's video area when run, as a Runnable the activity can post: the video
 * container, progress loader and overlay become GONE and the placeholder layout is shown. The mode
 * field selects a switch branch, but both branches apply the same four visibility changes to the
 * activity's player binding.
 */
package app.session.detail;

import android.view.View;

import com.torritra.ui.activity.session.SessionDetailActivity;

public final class HideControlsRunnable implements Runnable {
   public final int mode;
   public final SessionDetailActivity activity;

   /**
    * The activity is held for the runnable's lifetime, and its binding is read only when run
    * executes.
    */
   public HideControlsRunnable(SessionDetailActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            SessionDetailActivity firstActivity = this.activity;
            firstActivity.binding.layoutPlayer.videoContainer.setVisibility(View.GONE);
            firstActivity.binding.layoutPlayer.progressLoader.setVisibility(View.GONE);
            firstActivity.binding.layoutPlayer.videoOverlay.setVisibility(View.GONE);
            firstActivity.binding.layoutPlayer.placeholderLayout.setVisibility(View.VISIBLE);
            break;
         default:
            SessionDetailActivity otherActivity = this.activity;
            otherActivity.binding.layoutPlayer.videoContainer.setVisibility(View.GONE);
            otherActivity.binding.layoutPlayer.progressLoader.setVisibility(View.GONE);
            otherActivity.binding.layoutPlayer.videoOverlay.setVisibility(View.GONE);
            otherActivity.binding.layoutPlayer.placeholderLayout.setVisibility(View.VISIBLE);
      }
   }
}
