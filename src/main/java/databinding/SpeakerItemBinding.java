/*
 * Keeps typed references to the photo, the name container and the name text of a speaker entry.
 * inflate builds the entry from its layout, and bind wraps an entry that is already built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/speaker_item.xml, one speaker of a session's speaker row. */
public class SpeakerItemBinding extends LayoutBinding {
    @NonNull public final CircularImageView ivSessionSpeaker;
    @NonNull public final RelativeLayout rlName;
    @NonNull public final TextView tvName;

    public SpeakerItemBinding(@NonNull View root) {
        super(root);
        ivSessionSpeaker = root.findViewById(R.id.ivSessionSpeaker);
        rlName = root.findViewById(R.id.rlName);
        tvName = root.findViewById(R.id.tvName);
    }

    /**
     * Uses no parent and does not attach, which suits code that adds the entry to a container
     * afterwards.
     */
    @NonNull
    public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.speaker_item, parent, attachToParent);
    }

    @NonNull
    public static SpeakerItemBinding bind(@NonNull View view) {
        return new SpeakerItemBinding(view);
    }
}
