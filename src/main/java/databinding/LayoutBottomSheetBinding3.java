/*
 * Binds a sheet with a notch area and two spacer views, a close icon, a title, a divider, a search
 * field, a shimmer list of options and an empty-screen area. The constructor resolves each view
 * once by id. It then builds nested bindings for the included empty-screen and recommended layouts
 * by passing their root views to those classes' bind. Several fields are aliases that give two
 * names each to the close icon, the title, the divider and the list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_phone_code_bottom_sheet.xml, the searchable option sheet (options, phone codes, time zones). */
public class LayoutBottomSheetBinding3 extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final View viewTop;
    @NonNull public final View viewMid;
    @NonNull public final ImageView ivClose;
    @NonNull public final ImageView btnClose;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView txtTitle;
    @NonNull public final View viewDivider;
    @NonNull public final View topDivider;
    @NonNull public final EditText edtTxtSearch;
    @NonNull public final ShimmerRecyclerView rvOptions;
    @NonNull public final ShimmerRecyclerView recyclerView;
    @NonNull public final RelativeLayout relEmptyScreen;
    @NonNull public final EmptyScreenBinding emptyScreen;
    @NonNull public final LayoutRecommendedBinding recommendedLayout;

    public LayoutBottomSheetBinding3(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        viewTop = root.findViewById(R.id.viewTop);
        viewMid = root.findViewById(R.id.viewMid);
        ivClose = root.findViewById(R.id.ivClose);
        // btnClose, txtTitle, topDivider and recyclerView are aliases. Each refers to the same
        // view as the field just before it, so state set through either name is shared.
        btnClose = ivClose;
        tvTitle = root.findViewById(R.id.tvTitle);
        txtTitle = tvTitle;
        viewDivider = root.findViewById(R.id.viewDivider);
        topDivider = viewDivider;
        edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
        rvOptions = root.findViewById(R.id.rvOptions);
        recyclerView = rvOptions;
        relEmptyScreen = root.findViewById(R.id.relEmptyScreen);
        // Wraps the included empty-screen layout in its own binding, built from the view with the
        // emptyScreen id, so its parts are reached through this field rather than as fields of
        // this class.
        emptyScreen = EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
        // Uses the same pattern for the included layout with the recommendedLayout id.
        recommendedLayout = LayoutRecommendedBinding.bind(root.findViewById(R.id.recommendedLayout));
    }

    @NonNull
    public static LayoutBottomSheetBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates layout_phone_code_bottom_sheet. The one-argument form above reaches this with a
     * null parent and no attachment.
     */
    @NonNull
    public static LayoutBottomSheetBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_phone_code_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static LayoutBottomSheetBinding3 bind(@NonNull View view) {
        return new LayoutBottomSheetBinding3(view);
    }
}
