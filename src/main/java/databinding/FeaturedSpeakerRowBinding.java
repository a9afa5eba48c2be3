/*
 * Holds the speaker image and the more-speakers text of an inflated featured-speaker row, found
 * once by id so callers need not search the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/featured_speaker_row.xml, the featured speakers strip of the speaker list. */
public class FeaturedSpeakerRowBinding extends LayoutBinding {
    @NonNull public final CircularImageView imgSessionSpeaker;
    @NonNull public final TextView tvMoreSpeakers;

    public FeaturedSpeakerRowBinding(@NonNull View root) {
        super(root);
        imgSessionSpeaker = root.findViewById(R.id.imgSessionSpeaker);
        tvMoreSpeakers = root.findViewById(R.id.tvMoreSpeakers);
    }

    @NonNull
    public static FeaturedSpeakerRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent and attachToParent straight to DataBindingUtil; with attachToParent true the
     * new view is added to parent, otherwise parent only supplies layout params.
     */
    @NonNull
    public static FeaturedSpeakerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.featured_speaker_row, parent, attachToParent);
    }

    /**
     * Wraps an existing view without inflating anything.
     */
    @NonNull
    public static FeaturedSpeakerRowBinding bind(@NonNull View view) {
        return new FeaturedSpeakerRowBinding(view);
    }
}
