/*
 * Holds a sheet's name and rules texts, a header TextView and an entries RecyclerView, each found
 * once by id in the constructor. It is obtained either through the three-argument inflate or by
 * calling the public constructor on an existing view.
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

/** Binding of res/layout/sheet_contest_info.xml. A contest's name and rules, then its winners. */
public class ContestInfoSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView tvContestName;
    @NonNull public final android.widget.TextView tvContestRules;
    /**
     * headerLayout is declared as a TextView, so the view with this id must be a TextView or
     * construction throws ClassCastException.
     */
    @NonNull public final android.widget.TextView headerLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvEntries;

    public ContestInfoSheetBinding(@NonNull View root) {
        super(root);
        tvContestName = root.findViewById(R.id.tvContestName);
        tvContestRules = root.findViewById(R.id.tvContestRules);
        headerLayout = root.findViewById(R.id.headerLayout);
        rvEntries = root.findViewById(R.id.rvEntries);
    }

    @NonNull
    public static ContestInfoSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This is the only factory this class offers. Pass null and false to get a detached sheet.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_contest_info, parent, attachToParent);
    }
}
