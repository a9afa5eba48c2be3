/*
 * Gives the full-screen video screen its VideoView, a thumbnail image and a play icon, each found
 * by id once in the constructor. Instances come from inflating through DataBindingUtil or from
 * bind on an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/full_video_fragment.xml: the full-screen video. */
public class FullVideoFragmentBinding extends LayoutBinding {
    @NonNull public final VideoView videoView;
    @NonNull public final ImageView imgThumbnail;
    @NonNull public final ImageView imgPlay;

    /**
     * Lookups search only root's subtree, so a root from another layout leaves these fields null.
     */
    public FullVideoFragmentBinding(@NonNull View root) {
        super(root);
        videoView = root.findViewById(R.id.videoView);
        imgThumbnail = root.findViewById(R.id.imgThumbnail);
        imgPlay = root.findViewById(R.id.imgPlay);
    }

    @NonNull
    public static FullVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the tree to parent at once; false only borrows parent's layout
     * params.
     */
    @NonNull
    public static FullVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.full_video_fragment, parent, attachToParent);
    }

    @NonNull
    public static FullVideoFragmentBinding bind(@NonNull View view) {
        return new FullVideoFragmentBinding(view);
    }
}
