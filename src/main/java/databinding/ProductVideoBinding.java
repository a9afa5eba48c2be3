/*
 * Gives typed access to the views of a video player screen. These include two WebView instances
 * with their own progress bars, plus a seek bar, time labels and control images. The constructor
 * looks up each view once by id under the given root. The class sets no content, listeners or
 * WebView settings; the caller drives playback, controls and visibility through the fields. The
 * static factories inflate the screen or wrap an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/activity_product_video.xml. */
public class ProductVideoBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout controlsLayout;
    /**
     * Typed as plain View, so any view class the layout uses for this id fits without a cast. The
     * same holds for videoOverlay, videoPlaceholder and youtubeControls.
     */
    @NonNull public final android.view.View frmBack;
    @NonNull public final android.widget.ImageView imgFullscreen;
    @NonNull public final android.widget.ImageView imgPlayPause;
    @NonNull public final android.widget.LinearLayout layoutControls;
    @NonNull public final android.widget.LinearLayout layoutDetails;
    @NonNull public final android.widget.LinearLayout loadingView;
    @NonNull public final android.widget.LinearLayout overlayLayout;
    @NonNull public final android.widget.ProgressBar progressBar;
    /**
     * The binding only finds seekBar; its range, progress and change listener are set by the
     * caller, together with the seekTime and totalTime labels.
     */
    @NonNull public final android.widget.SeekBar seekBar;
    @NonNull public final android.widget.TextView seekTime;
    @NonNull public final android.widget.TextView totalTime;
    @NonNull public final android.widget.LinearLayout videoContainer;
    @NonNull public final android.view.View videoOverlay;
    @NonNull public final android.view.View videoPlaceholder;
    @NonNull public final android.widget.LinearLayout vimeoContainer;
    @NonNull public final android.widget.ProgressBar webviewProgress;
    @NonNull public final android.widget.ProgressBar webviewProgressVimeo;
    /**
     * wvVideo and wvVideoVimeo are separate WebView instances. Loading content, enabling
     * JavaScript and releasing them are left to the caller.
     */
    @NonNull public final android.webkit.WebView wvVideo;
    @NonNull public final android.webkit.WebView wvVideoVimeo;
    @NonNull public final android.view.View youtubeControls;

    public ProductVideoBinding(@NonNull View root) {
        super(root);
            controlsLayout = root.findViewById(R.id.controlsLayout);
            frmBack = root.findViewById(R.id.frmBack);
            imgFullscreen = root.findViewById(R.id.imgFullscreen);
            imgPlayPause = root.findViewById(R.id.imgPlayPause);
            layoutControls = root.findViewById(R.id.layoutControls);
            layoutDetails = root.findViewById(R.id.layoutDetails);
            loadingView = root.findViewById(R.id.loadingView);
            overlayLayout = root.findViewById(R.id.overlayLayout);
            progressBar = root.findViewById(R.id.progressBar);
            seekBar = root.findViewById(R.id.seekBar);
            seekTime = root.findViewById(R.id.seekTime);
            totalTime = root.findViewById(R.id.totalTime);
            videoContainer = root.findViewById(R.id.videoContainer);
            videoOverlay = root.findViewById(R.id.videoOverlay);
            videoPlaceholder = root.findViewById(R.id.videoPlaceholder);
            vimeoContainer = root.findViewById(R.id.vimeoContainer);
            webviewProgress = root.findViewById(R.id.webviewProgress);
            webviewProgressVimeo = root.findViewById(R.id.webviewProgressVimeo);
            wvVideo = root.findViewById(R.id.wvVideo);
            wvVideoVimeo = root.findViewById(R.id.wvVideoVimeo);
            youtubeControls = root.findViewById(R.id.youtubeControls);
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller sets the returned root
     * as content or attaches it.
     */
    @NonNull
    public static ProductVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses DataBindingUtil.inflate with this layout's id, and adds the root to parent only when
     * attachToParent is true.
     */
    @NonNull
    public static ProductVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_product_video, parent, attachToParent);
    }

    /**
     * Wraps an already inflated screen without inflating again.
     */
    @NonNull
    public static ProductVideoBinding bind(@NonNull View view) {
        return new ProductVideoBinding(view);
    }
}
