/*
 * Gives typed access to one poll option row: an EditText under three names, plus add and remove
 * icons. The constructor looks up each view once by id under the row's root. The static factories
 * inflate the row or wrap an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/poll_participate_row.xml: one option field of a new poll. */
public class PollParticipateRowBinding extends LayoutBinding {
    @NonNull public final EditText etOption;
    @NonNull public final EditText editTag;
    @NonNull public final EditText titleInput;
    @NonNull public final ImageView ivAdd;
    @NonNull public final ImageView ivRemove;

    public PollParticipateRowBinding(@NonNull View root) {
        super(root);
        etOption = root.findViewById(R.id.etOption);
        // titleInput and editTag are both the etOption EditText, so reading text or setting a
        // watcher through any of the three names acts on one field.
        titleInput = etOption;
        editTag = etOption;
        ivAdd = root.findViewById(R.id.ivAdd);
        ivRemove = root.findViewById(R.id.ivRemove);
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller attaches the row.
     */
    @NonNull
    public static PollParticipateRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PollParticipateRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.poll_participate_row, parent, attachToParent);
    }

    /**
     * Wraps an already inflated row without inflating again.
     */
    @NonNull
    public static PollParticipateRowBinding bind(@NonNull View view) {
        return new PollParticipateRowBinding(view);
    }
}
