/*
 * Binds the lounge table join sheet's layout. The constructor looks up seven views by id under the
 * given root and keeps them as final fields. The static factories either inflate the layout
 * through DataBindingUtil or wrap a view that is already inflated, and both give a binding that
 * holds those views.
 */
package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_lounge_join.xml. The lounge table join sheet. */
public class LoungeJoinBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.ImageView closeButton;
    @NonNull public final android.widget.TextView tvTableInfo;
    @NonNull public final android.widget.TextView tvPeopleJoined;
    @NonNull public final android.widget.TextView tvAvailableSpots;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final com.torritra.customview.ProgressButton txtSubmit;

    /**
     * findViewById gives null for an id the tree lacks, so the root must contain every one of
     * these ids for the non-null marks to hold.
     */
    public LoungeJoinBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        closeButton = root.findViewById(R.id.closeButton);
        tvTableInfo = root.findViewById(R.id.tvTableInfo);
        tvPeopleJoined = root.findViewById(R.id.tvPeopleJoined);
        tvAvailableSpots = root.findViewById(R.id.tvAvailableSpots);
        recyclerView = root.findViewById(R.id.recyclerView);
        txtSubmit = root.findViewById(R.id.txtSubmit);
    }

    @NonNull
    public static LoungeJoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoungeJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent as well as bound.
        return DataBindingUtil.inflate(inflater, R.layout.layout_lounge_join, parent, attachToParent);
    }

    @NonNull
    public static LoungeJoinBinding bind(@NonNull View view) {
        // Inflates nothing and only looks the ids up in the given view, so that view must already
        // hold the sheet's layout.
        return new LoungeJoinBinding(view);
    }
}
