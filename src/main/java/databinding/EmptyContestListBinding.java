/*
 * Binds the message shown when a contest has no entries and holds just its text view. It can be
 * inflated alone, inflated into a parent, or bound to an existing view. Each route performs the
 * single lookup in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/empty_contest_list.xml: an empty contest entry list. */
public class EmptyContestListBinding extends LayoutBinding {
    @NonNull public final TextView emptyText;

    public EmptyContestListBinding(@NonNull View root) {
        super(root);
        // If the layout has no view with this id, findViewById returns null and the field holds
        // null despite the annotation.
        emptyText = root.findViewById(R.id.emptyText);
    }

    @NonNull
    public static EmptyContestListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyContestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.empty_contest_list, parent, attachToParent);
    }

    @NonNull
    public static EmptyContestListBinding bind(@NonNull View view) {
        return new EmptyContestListBinding(view);
    }
}
