/*
 * Switches a comment row into its text-entry state when tapped. It shows the input and submit
 * areas, hides the action buttons, labels the submit control with the SUBMIT string, makes the
 * comment field focusable and clears any text in it. Both type values run the same steps, so the
 * stored type has no effect on the outcome. Every view is reached through the holder's binding and
 * each step checks for null, so a holder without a binding makes the tap do nothing.
 */
package app.lounge2;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.torritra.exin2022.R;

import databinding.CommentBinding;

/**
 * Reads the holder's binding at tap time, so it acts on whatever row the holder is bound to then.
 */
public final class ReplyFormClickListener implements View.OnClickListener {
    /**
     * Stored and switched on, but case 0 and the default branch perform identical steps.
     */
    public final int type;
    public final QuestionsAdapter.QuestionViewHolder holder;
    public final QuestionsAdapter adapter;

    /**
     * The null checks on the holder and adapter are deferred to onClick.
     */
    public ReplyFormClickListener(QuestionsAdapter.QuestionViewHolder holder, QuestionsAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                QuestionsAdapter.QuestionViewHolder holder = this.holder;
                QuestionsAdapter questionsAdapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionsAdapter, "this$0");
                // Each view is looked up from holder.binding again at every step; a null binding
                // or a null view skips that step only.
                CommentBinding commentBinding = holder.binding;
                LinearLayout linearLayout = commentBinding == null ? null : commentBinding.inputLayout;
                if (linearLayout != null) {
                    // The input area is shown and actionsLayout is hidden, so the row swaps its
                    // action buttons for the entry form.
                    linearLayout.setVisibility(View.VISIBLE);
                }
                CommentBinding commentBinding2 = holder.binding;
                LinearLayout linearLayout2 = commentBinding2 == null ? null : commentBinding2.actionsLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.GONE);
                }
                CommentBinding commentBinding3 = holder.binding;
                RelativeLayout relativeLayout = commentBinding3 == null ? null : commentBinding3.submitLayout;
                if (relativeLayout != null) {
                    // The submit area is shown and its label is read from the adapter's context
                    // resources, so the text follows the current locale.
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                CommentBinding commentBinding4 = holder.binding;
                TextView textView = commentBinding4 == null ? null : commentBinding4.submitText;
                if (textView != null) {
                    textView.setText(questionsAdapter.context.getResources().getString(R.string.SUBMIT));
                }
                CommentBinding commentBinding5 = holder.binding;
                EditText editText = commentBinding5 == null ? null : commentBinding5.commentInput;
                if (editText != null) {
                    // Together with setFocusableInTouchMode below, this lets a tap on the field
                    // take focus in touch mode.
                    editText.setFocusable(true);
                }
                CommentBinding commentBinding6 = holder.binding;
                EditText editText2 = commentBinding6 == null ? null : commentBinding6.commentInput;
                if (editText2 != null) {
                    editText2.setFocusableInTouchMode(true);
                }
                CommentBinding commentBinding7 = holder.binding;
                if (commentBinding7 != null) {
                    AppCompatEditText appCompatEditText = commentBinding7.commentInput;
                    if (appCompatEditText != null) {
                        // Clearing the Editable in place empties the field without replacing its
                        // text object; a null Editable skips this step.
                        Editable text = appCompatEditText.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                }
                return;
            }
            // Default branch, used for every type other than 0. It repeats the case 0 steps in the
            // same order on the same views.
            default: {
                QuestionsAdapter.QuestionViewHolder holder2 = this.holder;
                QuestionsAdapter questionsAdapter2 = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder2, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionsAdapter2, "this$0");
                CommentBinding commentBinding8 = holder2.binding;
                LinearLayout linearLayout3 = commentBinding8 == null ? null : commentBinding8.inputLayout;
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(View.VISIBLE);
                }
                CommentBinding commentBinding9 = holder2.binding;
                LinearLayout linearLayout4 = commentBinding9 == null ? null : commentBinding9.actionsLayout;
                if (linearLayout4 != null) {
                    linearLayout4.setVisibility(View.GONE);
                }
                CommentBinding commentBinding10 = holder2.binding;
                RelativeLayout relativeLayout2 = commentBinding10 == null ? null : commentBinding10.submitLayout;
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(View.VISIBLE);
                }
                CommentBinding commentBinding11 = holder2.binding;
                TextView textView2 = commentBinding11 == null ? null : commentBinding11.submitText;
                if (textView2 != null) {
                    // The same SUBMIT label, read from the adapter's context.
                    textView2.setText(questionsAdapter2.context.getResources().getString(R.string.SUBMIT));
                }
                CommentBinding commentBinding12 = holder2.binding;
                EditText editText3 = commentBinding12 == null ? null : commentBinding12.commentInput;
                if (editText3 != null) {
                    editText3.setFocusable(true);
                }
                CommentBinding commentBinding13 = holder2.binding;
                EditText editText4 = commentBinding13 == null ? null : commentBinding13.commentInput;
                if (editText4 != null) {
                    editText4.setFocusableInTouchMode(true);
                }
                CommentBinding commentBinding14 = holder2.binding;
                if (commentBinding14 != null) {
                    AppCompatEditText appCompatEditText2 = commentBinding14.commentInput;
                    if (appCompatEditText2 != null) {
                        Editable text2 = appCompatEditText2.getText();
                        if (text2 != null) {
                            // As in case 0, any earlier draft in the field is discarded each time
                            // the form opens.
                            text2.clear();
                        }
                    }
                }
                return;
            }
        }
    }
}
