/*
 * Holds the six views of the app update sheet shown over the event list, with the same shape as
 * the single-event sheet but bound to its own layout. Both inflate methods resolve the layout
 * through DataBindingUtil. The bind method and the constructor instead read an existing tree, so
 * all references are fixed when the object is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_app_update_multi_event.xml, the app update sheet of the event list. */
public class FragmentAppUpdateMultiEventBinding extends LayoutBinding {
    @NonNull public final TextView tvDescription;
    @NonNull public final LinearLayout layoutUpdate;
    @NonNull public final TextView tvNoThanks;
    @NonNull public final TextView tvUpdate;
    @NonNull public final LinearLayout layoutUpdateCompulsory;
    @NonNull public final TextView tvUpdateCompulsory;

    /**
     * All six lookups run against the given root. An id that is missing there yields a null field
     * despite its annotation, so the view must come from this layout.
     */
    public FragmentAppUpdateMultiEventBinding(@NonNull View root) {
        super(root);
        tvDescription = root.findViewById(R.id.tvDescription);
        layoutUpdate = root.findViewById(R.id.layoutUpdate);
        tvNoThanks = root.findViewById(R.id.tvNoThanks);
        tvUpdate = root.findViewById(R.id.tvUpdate);
        layoutUpdateCompulsory = root.findViewById(R.id.layoutUpdateCompulsory);
        tvUpdateCompulsory = root.findViewById(R.id.tvUpdateCompulsory);
    }

    /**
     * Passes a null parent and false. The result is detached, and layout params from a parent are
     * not applied.
     */
    @NonNull
    public static FragmentAppUpdateMultiEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id decides the inflated XML. The returned binding is typed to this class by the
     * generic return.
     */
    @NonNull
    public static FragmentAppUpdateMultiEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_app_update_multi_event, parent, attachToParent);
    }

    /**
     * Builds the binding from an existing view and performs no inflation.
     */
    @NonNull
    public static FragmentAppUpdateMultiEventBinding bind(@NonNull View view) {
        return new FragmentAppUpdateMultiEventBinding(view);
    }
}
