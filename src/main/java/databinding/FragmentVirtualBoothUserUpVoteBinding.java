/*
 * Locates the notch header, the scroll container and the upvoter list of the upvote sheet once, by
 * id, in the constructor, and keeps them as final fields. The short inflate delegates to the long
 * one with no parent; bind wraps a view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_virtual_booth_user_up_vote.xml, the sheet listing who upvoted a question. */
public class FragmentVirtualBoothUserUpVoteBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final RecyclerView rvUpVotes;

    /**
     * Lookups search only root's subtree, so the argument must be this layout's root or an
     * ancestor of it.
     */
    public FragmentVirtualBoothUserUpVoteBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        scrollView = root.findViewById(R.id.scrollView);
        rvUpVotes = root.findViewById(R.id.rvUpVotes);
    }

    @NonNull
    public static FragmentVirtualBoothUserUpVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the tree to parent now; false leaves it detached but sized with
     * parent's layout params.
     */
    @NonNull
    public static FragmentVirtualBoothUserUpVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_virtual_booth_user_up_vote, parent, attachToParent);
    }

    @NonNull
    public static FragmentVirtualBoothUserUpVoteBinding bind(@NonNull View view) {
        return new FragmentVirtualBoothUserUpVoteBinding(view);
    }
}
