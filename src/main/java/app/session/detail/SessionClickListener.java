/*
 * One listener class serves three player controls, chosen by the mode given at construction: mode
 * 0 toggles the player controls, mode 1 dismisses the play overlay and starts the video, and any
 * other mode opens the survey.
 */
package app.session.detail;

import android.view.View;

import com.torritra.ui.activity.session.SessionDetailActivity;

public final class SessionClickListener implements View.OnClickListener {
   public final int mode;
   public final SessionDetailActivity activity;

   public SessionClickListener(SessionDetailActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            SessionDetailActivity toggleActivity = this.activity;
            // Taps that arrive before isVideoReady is set do nothing.
            if (toggleActivity.isVideoReady) {
               toggleActivity.toggleControls();
            }
            break;
         case 1:
            SessionDetailActivity playActivity = this.activity;
            playActivity.binding.layoutPlayer.playOverlay.setVisibility(View.GONE);
            playActivity.binding.layoutPlayer.videoView.start();
            break;
         default:
            SessionDetailActivity surveyActivity = this.activity;
            surveyActivity.openSurvey();
      }

   }
}
