/*
 * Binds the empty state of the notes list, an image above a title and a subtitle. Besides
 * standalone inflation, bind lets a layout that includes this screen wrap the included view, as
 * the notification sheet binding does.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_notes_empty_screen.xml: empty state of the notes list. */
public class NotesEmptyScreenBinding extends LayoutBinding {
    @NonNull public final ImageView emptyImage;
    @NonNull public final TextView emptyTitle;
    @NonNull public final TextView emptySubtitle;

    /**
     * The three lookups are scoped to root, so when this is used on an included block they resolve
     * inside that block only.
     */
    public NotesEmptyScreenBinding(@NonNull View root) {
        super(root);
        emptyImage = root.findViewById(R.id.emptyImage);
        emptyTitle = root.findViewById(R.id.emptyTitle);
        emptySubtitle = root.findViewById(R.id.emptySubtitle);
    }

    @NonNull
    public static NotesEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotesEmptyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Fixed to the notes empty layout; parent and the attach flag reach the inflation
        // unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.layout_notes_empty_screen, parent, attachToParent);
    }

    @NonNull
    public static NotesEmptyScreenBinding bind(@NonNull View view) {
        return new NotesEmptyScreenBinding(view);
    }
}
