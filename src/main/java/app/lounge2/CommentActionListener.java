/*
 * Handles the two items of a comment's popup menu for a QuestionsAdapter row; which constructor is
 * used sets the mode. The edit action only changes the row's binding: it shows the editor, enables
 * the input and relabels the submit text to SAVE_CHANGES, leaving saving to whatever handles that
 * submit. The delete action works out the row's comment id and hands it to the adapter's
 * ActionListener as action 1, so the actual removal happens there. Both actions dismiss the popup.
 */
package app.lounge2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torritra.exin2022.R;
import com.torritra.models.feeds.CommentsItem;
import com.torritra.theme.views.CustomThemeTextView;

import databinding.CommentBinding;

import java.util.ArrayList;

/** Popup menu actions for a comment: 0 switches the row into edit mode, 1 requests deletion. */
public final class CommentActionListener implements View.OnClickListener {
    public final int mode;
    public final QuestionsAdapter.QuestionViewHolder holder;
    public final QuestionsAdapter owner;
    public final PopupWindow popupWindow;

    /**
     * Holder-first argument order selects mode 0, the edit action.
     */
    public CommentActionListener(QuestionsAdapter.QuestionViewHolder holder, QuestionsAdapter owner, PopupWindow popupWindow) {
        this.mode = 0;
        this.holder = holder;
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    /**
     * Owner-first argument order selects mode 1; onClick sends any non-zero mode to deletion.
     */
    public CommentActionListener(QuestionsAdapter owner, QuestionsAdapter.QuestionViewHolder holder, PopupWindow popupWindow) {
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        String str;
        CommentsItem it;
        switch (this.mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Each lookup tolerates a null binding and null child views, so a holder without a
                // binding only gets the popup dismissed.
                CommentBinding binding = holder.binding;
                LinearLayout editLayout = binding == null ? null : binding.editLayout;
                if (editLayout != null) {
                    editLayout.setVisibility(View.VISIBLE);
                }
                RelativeLayout displayLayout = binding == null ? null : binding.displayLayout;
                if (displayLayout != null) {
                    displayLayout.setVisibility(View.GONE);
                }
                LinearLayout optionsLayout = binding == null ? null : binding.optionsLayout;
                if (optionsLayout != null) {
                    optionsLayout.setVisibility(View.GONE);
                }
                RelativeLayout editorLayout = binding == null ? null : binding.editorLayout;
                if (editorLayout != null) {
                    editorLayout.setVisibility(View.VISIBLE);
                }
                // The input becomes fully opaque, and the message field becomes focusable by key
                // and by touch so it can be typed into.
                LinearLayout inputLayout = binding == null ? null : binding.inputLayout;
                if (inputLayout != null) {
                    inputLayout.setAlpha(1.0F);
                }
                EditText messageEditText = binding == null ? null : binding.messageEditText;
                if (messageEditText != null) {
                    messageEditText.setFocusable(true);
                }
                if (messageEditText != null) {
                    messageEditText.setFocusableInTouchMode(true);
                }
                CustomThemeTextView submitTextView = binding == null ? null : binding.submitTextView;
                if (submitTextView != null) {
                    submitTextView.setText(owner.context.getResources().getString(R.string.SAVE_CHANGES));
                }
                popupWindow.dismiss();
                break;
            }
            default:
                QuestionsAdapter owner2 = owner;
                RecyclerView.ViewHolder holder2 = holder;
                PopupWindow popupWindow2 = popupWindow;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder2, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                String str2 = owner2.type;
                String id = null;
                // The list that supplies the id depends on owner.type: a null type, or one failing
                // the Intrinsics.areEqual check against "SESSION_TYPE", reads items; otherwise commentItems.
                if (str2 == null || !kotlin.jvm.internal.Intrinsics.areEqual(str2, "SESSION_TYPE")) {
                    // A null id from items becomes an empty string.
                    str = owner2.getItems().get(holder2.getBindingAdapterPosition()).getId();
                    if (str == null) {
                        str = "";
                    }
                } else {
                    ArrayList<CommentsItem> arrayList2 = owner2.commentItems;
                    if (!(arrayList2 == null || (it = arrayList2.get(holder2.getBindingAdapterPosition())) == null)) {
                        id = it.getId();
                    }
                    // On this path a null commentItems list or a null entry leaves id null, and
                    // String.valueOf turns that into the text "null", not an empty string.
                    str = String.valueOf(id);
                }
                QuestionsAdapter.ActionListener callback = owner2.callback;
                if (callback != null) {
                    // Action code 1, with empty first and third strings; only the id and the row
                    // position carry data. Without a callback nothing is reported, but the popup
                    // still closes.
                    callback.onAction(1, "", str, "", holder2.getBindingAdapterPosition());
                }
                popupWindow2.dismiss();
                break;
        }
    }
}
