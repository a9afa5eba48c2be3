/*
 * Caches the views of one lounge table row: the banner, the title, category and description texts,
 * the open-seat block with its count, and two nested recycler lists. The row is built by inflating
 * its layout through DataBindingUtil or by calling bind on an already inflated view. The
 * constructor then resolves each child once.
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

/** Binding of res/layout/lounge_list_item.xml. One lounge table row. */
public class LoungeListItemBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView tableBanner;
    @NonNull public final android.widget.TextView toolBarTitleTextView;
    @NonNull public final android.widget.TextView tvCategoryName;
    @NonNull public final android.widget.TextView tvDiscription;
    @NonNull public final android.widget.RelativeLayout rlOpenSeats;
    @NonNull public final android.widget.LinearLayout llOpenSeats;
    @NonNull public final android.widget.TextView tvAvailableSeats;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerSeatList;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvChannelUsers;

    /**
     * bind ends here with the row's root, and the nine lookups search only beneath that root. The
     * two RecyclerViews are therefore told apart solely by their distinct ids inside this row.
     */
    public LoungeListItemBinding(@NonNull View root) {
        super(root);
        tableBanner = root.findViewById(R.id.tableBanner);
        toolBarTitleTextView = root.findViewById(R.id.toolBarTitleTextView);
        tvCategoryName = root.findViewById(R.id.tvCategoryName);
        tvDiscription = root.findViewById(R.id.tvDiscription);
        rlOpenSeats = root.findViewById(R.id.rlOpenSeats);
        llOpenSeats = root.findViewById(R.id.llOpenSeats);
        tvAvailableSeats = root.findViewById(R.id.tvAvailableSeats);
        recyclerSeatList = root.findViewById(R.id.recyclerSeatList);
        rvChannelUsers = root.findViewById(R.id.rvChannelUsers);
    }

    @NonNull
    public static LoungeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoungeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the row is added to parent at once. With false and a non-null
        // parent, the inflater still applies parent-based layout params to the root, which a null
        // parent does not do.
        return DataBindingUtil.inflate(inflater, R.layout.lounge_list_item, parent, attachToParent);
    }

    @NonNull
    public static LoungeListItemBinding bind(@NonNull View view) {
        return new LoungeListItemBinding(view);
    }
}
