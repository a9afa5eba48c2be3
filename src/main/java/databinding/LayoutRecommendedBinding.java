/*
 * Exposes the recommended time zones block: a heading and two rows, each a GenderItemBinding2
 * built with bind on its included view. The constructor resolves all three, and the static methods
 * inflate the block or bind a view that holds it.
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

/** Binding of res/layout/layout_recommended_timezones.xml, the suggested time zones atop the time zone sheet. */
public class LayoutRecommendedBinding extends LayoutBinding {
    @NonNull public final TextView txtHeading;
    @NonNull public final GenderItemBinding2 recLayout1;
    @NonNull public final GenderItemBinding2 recLayout2;

    public LayoutRecommendedBinding(@NonNull View root) {
        super(root);
        txtHeading = root.findViewById(R.id.txtHeading);
        // Both rows reuse one item binding type. Each is bound to a different included view, so
        // their children are looked up separately.
        recLayout1 = GenderItemBinding2.bind(root.findViewById(R.id.recLayout1));
        recLayout2 = GenderItemBinding2.bind(root.findViewById(R.id.recLayout2));
    }

    @NonNull
    public static LayoutRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is layout_recommended_timezones, which is not named after the class.
        return DataBindingUtil.inflate(inflater, R.layout.layout_recommended_timezones, parent, attachToParent);
    }

    @NonNull
    public static LayoutRecommendedBinding bind(@NonNull View view) {
        return new LayoutRecommendedBinding(view);
    }
}
