/*
 * Holds the views of the screen for posting a contest entry. These are the poster's picture, the
 * text field with its counter and validation texts, and an attach icon. There are also photo and
 * video tabs, each with an icon and an indicator, a scrollable media area with a gallery list and
 * photo preview, and a progress bar. Views are found by id once in the constructor. Three fields
 * name one text field, so code written against any of those names reads and writes the same input.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeLinearLayout;

/** Binding of res/layout/activity_create_contest.xml: the post-an-entry screen. */
public class ActivityCreateContestBinding extends LayoutBinding {
    @NonNull public final ImageView profileImage;
    @NonNull public final EditText inputText;
    @NonNull public final EditText contestInput;
    @NonNull public final EditText edtDescription;
    @NonNull public final TextView counterText;
    @NonNull public final TextView tvCharValidation;
    @NonNull public final TextView errorText;
    @NonNull public final ImageView attachIcon;
    /**
     * The tab containers use the themed linear layout type rather than a plain LinearLayout.
     */
    @NonNull public final CustomThemeLinearLayout photoContainer;
    @NonNull public final ImageView photoIcon;
    /**
     * photoIndicator and videoIndicator are typed only as View, so callers can change things like
     * visibility or background but get no subtype methods.
     */
    @NonNull public final View photoIndicator;
    @NonNull public final CustomThemeLinearLayout videoContainer;
    @NonNull public final ImageView videoIcon;
    @NonNull public final View videoIndicator;
    @NonNull public final NestedScrollView mediaScroll;
    @NonNull public final LinearLayout mediaContent;
    @NonNull public final RecyclerView galleryList;
    @NonNull public final FrameLayout photoPreviewContainer;
    @NonNull public final ImageView photoPreview;
    @NonNull public final ProgressBar progressBar;

    public ActivityCreateContestBinding(@NonNull View root) {
        super(root);
        profileImage = root.findViewById(R.id.profileImage);
        inputText = root.findViewById(R.id.inputText);
        // contestInput and edtDescription are aliases of inputText, not separate views: text set
        // through one shows through all three.
        contestInput = inputText;
        edtDescription = inputText;
        counterText = root.findViewById(R.id.counterText);
        tvCharValidation = root.findViewById(R.id.tvCharValidation);
        errorText = root.findViewById(R.id.errorText);
        attachIcon = root.findViewById(R.id.attachIcon);
        photoContainer = root.findViewById(R.id.photoContainer);
        photoIcon = root.findViewById(R.id.photoIcon);
        photoIndicator = root.findViewById(R.id.photoIndicator);
        videoContainer = root.findViewById(R.id.videoContainer);
        videoIcon = root.findViewById(R.id.videoIcon);
        videoIndicator = root.findViewById(R.id.videoIndicator);
        mediaScroll = root.findViewById(R.id.mediaScroll);
        mediaContent = root.findViewById(R.id.mediaContent);
        galleryList = root.findViewById(R.id.galleryList);
        photoPreviewContainer = root.findViewById(R.id.photoPreviewContainer);
        photoPreview = root.findViewById(R.id.photoPreview);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @NonNull
    public static ActivityCreateContestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateContestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_create_contest, parent, attachToParent);
    }

    @NonNull
    public static ActivityCreateContestBinding bind(@NonNull View view) {
        // Does the id lookups on a view inflated elsewhere, with no new inflation.
        return new ActivityCreateContestBinding(view);
    }
}
