/*
 * Holds the single header container of the contest row, so callers can fill or hide it directly.
 * Instances come from inflating the header layout or from bind on an existing header view. Both
 * routes run the one lookup in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/contest_row_header.xml: the contest info row above the entries. */
public class ContestRowHeaderBinding extends LayoutBinding {
    @NonNull public final LinearLayout headerLayout;

    public ContestRowHeaderBinding(@NonNull View root) {
        super(root);
        // Only this container is captured; any child views inside it are reached through it, not
        // through this binding.
        headerLayout = root.findViewById(R.id.headerLayout);
    }

    @NonNull
    public static ContestRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.contest_row_header, parent, attachToParent);
    }

    @NonNull
    public static ContestRowHeaderBinding bind(@NonNull View view) {
        return new ContestRowHeaderBinding(view);
    }
}
