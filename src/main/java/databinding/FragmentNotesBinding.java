/*
 * Binds the notes screen's selection group, profile image, refresh layout, list, empty views and
 * save text to typed fields, looked up once from the root that inflate or bind supplies. The empty
 * screen gets its own nested binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_notes.xml: the notes list. */
public class FragmentNotesBinding extends LayoutBinding {
    @NonNull public final RadioGroup radioGrpSelection;
    @NonNull public final ImageView imgProfile;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final ShimmerRecyclerView notesList;
    @NonNull public final ShimmerRecyclerView notesRecyclerView;
    @NonNull public final LinearLayout emptyView;
    @NonNull public final NotesEmptyScreenBinding emptyScreen;
    /**
     * saveButton is a TextView here, not a ProgressButton as in some sibling bindings.
     */
    @NonNull public final TextView saveButton;

    public FragmentNotesBinding(@NonNull View root) {
        super(root);
        radioGrpSelection = root.findViewById(R.id.radioGrpSelection);
        imgProfile = root.findViewById(R.id.imgProfile);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        // Two pairs share a view: swipeRefreshLayout is swipeRefresh and notesRecyclerView is
        // notesList, so a change through either name of a pair lands on one widget.
        swipeRefreshLayout = swipeRefresh;
        notesList = root.findViewById(R.id.notesList);
        notesRecyclerView = notesList;
        emptyView = root.findViewById(R.id.emptyView);
        // NotesEmptyScreenBinding.bind receives whatever findViewById returns for emptyScreen, so
        // that id must be in the layout.
        emptyScreen = NotesEmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
        saveButton = root.findViewById(R.id.saveButton);
    }

    @NonNull
    public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_notes; attachToParent adds the view only when parent is non-null.
     */
    @NonNull
    public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notes, parent, attachToParent);
    }

    @NonNull
    public static FragmentNotesBinding bind(@NonNull View view) {
        return new FragmentNotesBinding(view);
    }
}
