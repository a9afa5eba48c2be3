/*
 * Reacts to the media player finishing preparation: the player is stored on the activity, joined
 * sessions get a red rounded LIVE badge and a seek to the start position, and playback either
 * starts at once or waits behind the play overlay, depending on isOnSite. The progress loader is
 * hidden at the end on every path.
 */
package app.session.detail;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.RoundedDrawable;

import com.torritra.enumeration.SessionEnum;
import com.torritra.exin2022.R;
import com.torritra.ui.activity.session.SessionDetailActivity;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
   public final SessionDetailActivity activity;
   /**
    * Playback offset handed to seekTo, narrowed to int, and used only for joined sessions.
    */
   public final long startPosition;

   public VideoPreparedListener(SessionDetailActivity activity, long startPosition) {
      this.activity = activity;
      this.startPosition = startPosition;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      SessionDetailActivity sessionActivity = this.activity;
      long position = this.startPosition;
      sessionActivity.mediaPlayer = player;
      // The session type is compared as text against the JOIN constant's toString, so a null
      // sessionType takes the else branch.
      if (Objects.equals(sessionActivity.sessionType, SessionEnum.SessionType.JOIN.toString())) {
         sessionActivity.binding.layoutPlayer.tvLive.setVisibility(View.VISIBLE);
         sessionActivity.binding.layoutPlayer.tvLive.setText(sessionActivity.getString(R.string.LIVE));
         TextView liveView = sessionActivity.binding.layoutPlayer.tvLive;
         int backgroundColor = ContextCompat.getColor(sessionActivity, R.color.color_ff0002);
         int strokeColor = ContextCompat.getColor(sessionActivity, R.color.color_ff0002);
         liveView.setBackground(RoundedDrawable.create(backgroundColor, sessionActivity.getResources().getDimension(R.dimen._3sdp), 0, strokeColor, 0));
         sessionActivity.binding.layoutPlayer.videoView.seekTo((int) position);
      } else {
         sessionActivity.binding.layoutPlayer.tvLive.setVisibility(View.GONE);
      }

      // On-site viewers must tap the play overlay to start, as SessionClickListener mode 1 does by
      // hiding it and calling start.
      if (!sessionActivity.isOnSite) {
         sessionActivity.binding.layoutPlayer.playOverlay.setVisibility(View.GONE);
         sessionActivity.binding.layoutPlayer.videoView.start();
      } else {
         sessionActivity.binding.layoutPlayer.playOverlay.setVisibility(View.VISIBLE);
      }

      sessionActivity.binding.layoutPlayer.progressLoader.setVisibility(View.GONE);
   }
}
