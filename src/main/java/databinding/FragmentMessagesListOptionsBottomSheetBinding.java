/*
 * Binds the sheet's notch and its three option rows to typed fields, each looked up once from the
 * root that inflate or bind provides.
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

/** Binding of res/layout/fragment_messages_list_options_bottom_sheet.xml. A conversation's options. */
public class FragmentMessagesListOptionsBottomSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.LinearLayout linViewProfile;
    @NonNull public final android.widget.LinearLayout linMarkAsUnread;
    @NonNull public final android.widget.LinearLayout linDelete;

    /**
     * Four direct lookups with no aliases; root must hold each id, since findViewById returns null
     * for a missing one.
     */
    public FragmentMessagesListOptionsBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        linViewProfile = root.findViewById(R.id.linViewProfile);
        linMarkAsUnread = root.findViewById(R.id.linMarkAsUnread);
        linDelete = root.findViewById(R.id.linDelete);
    }

    /**
     * Passes a null parent and false, so the inflated sheet is not attached and its root layout
     * params are not resolved against a container.
     */
    @NonNull
    public static FragmentMessagesListOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessagesListOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_messages_list_options_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static FragmentMessagesListOptionsBottomSheetBinding bind(@NonNull View view) {
        return new FragmentMessagesListOptionsBottomSheetBinding(view);
    }
}
