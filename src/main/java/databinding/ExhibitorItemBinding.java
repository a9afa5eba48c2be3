/*
 * Wraps an inflated booth or speaker row and looks up its child views once, so callers reach them
 * as fields instead of calling findViewById again. Several fields are second names for one view:
 * four LinearLayout fields hold the single layoutExhibitor view, and imgProfile, tvName and
 * tvShortDesc repeat imgExhibitor, txtExhibitorName and txtExhibitorCategory. A binding comes from
 * inflate, which builds the view tree, or from bind, which wraps a tree that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/item_virtual_booth_search_list.xml, one booth or speaker row of search and speaker lists. */
public class ExhibitorItemBinding extends LayoutBinding {
    /**
     * Also reachable as exhibitorLayout, mainContainer and viewProfile; a click listener set
     * through any of these names replaces one set through another, since a View keeps a single
     * click listener.
     */
    @NonNull public final LinearLayout layoutExhibitor;
    /** The tile tapped to open the booth (layoutExhibitor), under the name the click dispatcher disables. */
    @NonNull public final LinearLayout viewProfile;
    @NonNull public final LinearLayout exhibitorLayout;
    @NonNull public final LinearLayout mainContainer;
    @NonNull public final FrameLayout llProfileLogo;
    @NonNull public final ImageView imgExhibitor;
    @NonNull public final ImageView imgProfile;
    @NonNull public final ImageView ivProfileLogo;
    @NonNull public final LinearLayout textColumn;
    @NonNull public final TextView txtExhibitorName;
    @NonNull public final TextView tvName;
    @NonNull public final TextView txtExhibitorCategory;
    @NonNull public final TextView tvShortDesc;

    /**
     * Each lookup searches root and its descendants, so root must be the row's top view or an
     * ancestor of every id used here.
     */
    public ExhibitorItemBinding(@NonNull View root) {
        super(root);
        layoutExhibitor = root.findViewById(R.id.layoutExhibitor);
        exhibitorLayout = layoutExhibitor;
        mainContainer = layoutExhibitor;
        viewProfile = layoutExhibitor;
        llProfileLogo = root.findViewById(R.id.llProfileLogo);
        imgExhibitor = root.findViewById(R.id.imgExhibitor);
        imgProfile = imgExhibitor;
        ivProfileLogo = root.findViewById(R.id.ivProfileLogo);
        textColumn = root.findViewById(R.id.textColumn);
        txtExhibitorName = root.findViewById(R.id.txtExhibitorName);
        tvName = txtExhibitorName;
        txtExhibitorCategory = root.findViewById(R.id.txtExhibitorCategory);
        tvShortDesc = txtExhibitorCategory;
    }

    @NonNull
    public static ExhibitorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExhibitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_virtual_booth_search_list, parent, attachToParent);
    }

    @NonNull
    public static ExhibitorItemBinding bind(@NonNull View view) {
        return new ExhibitorItemBinding(view);
    }
}
