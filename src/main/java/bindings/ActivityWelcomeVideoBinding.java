/*
 * Keeps direct references to the welcome video screen's views, each found by id once in the
 * constructor, so callers don't look them up again. The two inflate overloads pass the
 * activity_welcome_video layout to DataBindingUtil, while bind builds a binding straight from a
 * root that is already inflated.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/activity_welcome_video.xml, the welcome video screen. */
public class ActivityWelcomeVideoBinding extends LayoutBinding {
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ImageView ivBack;
    @NonNull public final View playerView;
    @NonNull public final WebView webView;
    @NonNull public final TextView contentView;
    @NonNull public final ProgressBar progressView;
    @NonNull public final View overlayView;
    @NonNull public final TextView seekTime;
    @NonNull public final SeekBar seekBar;
    @NonNull public final TextView totalTime;

    public ActivityWelcomeVideoBinding(@NonNull View root) {
        super(root);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException while the binding is built.
        contentLayout = (LinearLayout) root;
        // findViewById returns null for an id this layout lacks, so the @NonNull fields hold only
        // while the XML defines every one of these ids.
        ivBack = root.findViewById(R.id.ivBack);
        playerView = root.findViewById(R.id.playerView);
        webView = root.findViewById(R.id.webView);
        contentView = root.findViewById(R.id.contentView);
        progressView = root.findViewById(R.id.progressView);
        overlayView = root.findViewById(R.id.overlayView);
        seekTime = root.findViewById(R.id.seekTime);
        seekBar = root.findViewById(R.id.seekBar);
        totalTime = root.findViewById(R.id.totalTime);
    }

    @NonNull
    public static ActivityWelcomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_welcome_video, parent, attachToParent);
    }

    @NonNull
    public static ActivityWelcomeVideoBinding bind(@NonNull View view) {
        return new ActivityWelcomeVideoBinding(view);
    }
}
