/*
 * Exposes the single reply text field of the contest reply layout. The binding is made only
 * through the three-argument inflate, so each caller states the parent and whether to attach.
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

/** Binding of res/layout/fragment_contest_reply.xml. The reply typed to a contest entry. */
public class ContestReplyBinding extends LayoutBinding {
    @NonNull public final android.widget.EditText etReply;

    public ContestReplyBinding(@NonNull View root) {
        super(root);
        // Looked up once at construction; a second inflate gives a separate binding with its own
        // field.
        etReply = root.findViewById(R.id.etReply);
    }

    @NonNull
    public static ContestReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contest_reply, parent, attachToParent);
    }
}
