/*
 * Exposes the views of a lounge table's detail panel: an image inside its container, a label and
 * name, topic and subtopic texts, an exhibitor row and an info button. The constructor looks up
 * all eight views once by id below the given root.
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

/** Binding of res/layout/lounge_table_info.xml. A lounge table's details. */
public class LoungeTableInfoBinding extends LayoutBinding {
    @NonNull public final android.widget.FrameLayout imageContainer;
    @NonNull public final android.widget.ImageView loungeImage;
    @NonNull public final android.widget.TextView nameLabel;
    @NonNull public final android.widget.TextView nameView;
    @NonNull public final android.widget.TextView topicView;
    @NonNull public final android.widget.TextView subtopicView;
    @NonNull public final android.widget.LinearLayout exhibitorView;
    @NonNull public final android.widget.TextView infoButton;

    /**
     * The root must contain every id, since findViewById yields null for a missing one.
     */
    public LoungeTableInfoBinding(@NonNull View root) {
        super(root);
        imageContainer = root.findViewById(R.id.imageContainer);
        loungeImage = root.findViewById(R.id.loungeImage);
        nameLabel = root.findViewById(R.id.nameLabel);
        nameView = root.findViewById(R.id.nameView);
        topicView = root.findViewById(R.id.topicView);
        subtopicView = root.findViewById(R.id.subtopicView);
        exhibitorView = root.findViewById(R.id.exhibitorView);
        infoButton = root.findViewById(R.id.infoButton);
    }

    @NonNull
    public static LoungeTableInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for inflating with no parent and no attach. Layout params declared on the
        // root element are then not turned into parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoungeTableInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.lounge_table_info, parent, attachToParent);
    }

    @NonNull
    public static LoungeTableInfoBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated: nothing new is created, and only the lookups are
        // run.
        return new LoungeTableInfoBinding(view);
    }
}
