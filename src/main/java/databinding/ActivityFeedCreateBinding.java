/*
 * Keeps the views of a post-composing screen as final fields, each found once by id: a toolbar
 * with back and post controls, a text input, a template list, a link preview with image, title and
 * description, an image preview, an attach image and a progress bar. inflate builds the view tree
 * from the layout through DataBindingUtil, and bind wraps a tree that already exists; either way
 * the constructor does every lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/activity_feed_create.xml: the write-a-post screen. */
public class ActivityFeedCreateBinding extends LayoutBinding {
    @NonNull public final LinearLayout toolbar;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView btnPost;
    /**
     * Not a separate view: it is given btnPost's value, so both names reach the one view with id
     * btnPost.
     */
    @NonNull public final TextView postButton;
    @NonNull public final EditText descriptionInput;
    @NonNull public final RecyclerView templateList;
    @NonNull public final LinearLayout linkPreviewLayout;
    @NonNull public final ImageView ivLinkImage;
    @NonNull public final TextView tvLinkTitle;
    @NonNull public final TextView tvLinkDescription;
    @NonNull public final ImageView imagePreview;
    @NonNull public final ImageView attachImage;
    @NonNull public final ProgressBar progressBar;

    /**
     * Each id must exist under root, since findViewById searches root and its descendants and
     * returns null for an absent id. Each XML element must also be of its field's declared class,
     * or the cast implied by findViewById's generic return throws ClassCastException here.
     */
    public ActivityFeedCreateBinding(@NonNull View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        btnPost = root.findViewById(R.id.btnPost);
        postButton = btnPost;
        descriptionInput = root.findViewById(R.id.descriptionInput);
        templateList = root.findViewById(R.id.templateList);
        linkPreviewLayout = root.findViewById(R.id.linkPreviewLayout);
        ivLinkImage = root.findViewById(R.id.ivLinkImage);
        tvLinkTitle = root.findViewById(R.id.tvLinkTitle);
        tvLinkDescription = root.findViewById(R.id.tvLinkDescription);
        imagePreview = root.findViewById(R.id.imagePreview);
        attachImage = root.findViewById(R.id.attachImage);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @NonNull
    public static ActivityFeedCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns the inflated root detached, with no
        // parent to supply its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding type is inferred from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_feed_create, parent, attachToParent);
    }

    @NonNull
    public static ActivityFeedCreateBinding bind(@NonNull View view) {
        // Does no inflating, so view must already contain this layout's ids.
        return new ActivityFeedCreateBinding(view);
    }
}
