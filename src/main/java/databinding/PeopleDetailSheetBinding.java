/*
 * Gives typed access to the views of a profile sheet. The constructor looks up each view once by
 * id under the given root, and ivBookmark is a second name for bookmarkImage. The class sets no
 * content or listeners; the caller fills the fields and swaps loadingView and contentLayout as it
 * needs. The static factories inflate the layout or wrap an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/people_detail_sheet.xml, a speaker's profile sheet (SpeakerProfileSheet). */
public class PeopleDetailSheetBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final View fadeView;
    @NonNull public final ProgressBar loadingView;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final CircularImageView imgProfile;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvDesignation;
    @NonNull public final ImageView bookmarkImage;
    @NonNull public final ImageView ivBookmark;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvViewBooth;

    public PeopleDetailSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        fadeView = root.findViewById(R.id.fadeView);
        loadingView = root.findViewById(R.id.loadingView);
        contentLayout = root.findViewById(R.id.contentLayout);
        imgProfile = root.findViewById(R.id.imgProfile);
        tvName = root.findViewById(R.id.tvName);
        tvDesignation = root.findViewById(R.id.tvDesignation);
        bookmarkImage = root.findViewById(R.id.bookmarkImage);
        // ivBookmark is the same ImageView as bookmarkImage, so an image, listener or visibility
        // set through either name shows on both. It must be assigned after bookmarkImage is found.
        ivBookmark = bookmarkImage;
        tvDescription = root.findViewById(R.id.tvDescription);
        tvViewBooth = root.findViewById(R.id.tvViewBooth);
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller attaches the returned
     * root.
     */
    @NonNull
    public static PeopleDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses DataBindingUtil.inflate with this layout's id, and adds the root to parent only when
     * attachToParent is true.
     */
    @NonNull
    public static PeopleDetailSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.people_detail_sheet, parent, attachToParent);
    }

    @NonNull
    public static PeopleDetailSheetBinding bind(@NonNull View view) {
        return new PeopleDetailSheetBinding(view);
    }
}
