/*
 * The binding is read when the runnable runs, not when it is built. A holder with no binding, or a
 * binding without the chosen view, makes the run do nothing, while a null holder throws.
 */
package app.lounge2;

import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.utils.CircularImageView;

import databinding.CommentBinding;

/** Re-enables the action text (mode 0) or the avatar image (any other mode) of the holder. */
public final class EnableButtonRunnable implements Runnable {
    public final int mode;
    public final QuestionsAdapter.QuestionViewHolder holder;

    public EnableButtonRunnable(QuestionsAdapter.QuestionViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // Whatever the holder is bound to at run time is the view that gets enabled.
                CommentBinding binding = holder.binding;
                CustomThemeTextView actionTextView = binding == null ? null : binding.actionTextView;
                if (actionTextView != null) {
                    actionTextView.setEnabled(true);
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                CommentBinding binding = holder.binding;
                CircularImageView avatarImageView = binding == null ? null : binding.avatarImageView;
                if (avatarImageView != null) {
                    avatarImageView.setEnabled(true);
                }
                return;
            }
        }
    }
}
