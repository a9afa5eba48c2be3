/*
 * Handles taps on the controls of a poll row, choosing the behaviour from an integer action code
 * fixed at construction. Codes 0 and 1 rework the row's views through the holder's binding: they
 * clear and hide the options, hide the details, and show the edit controls. Code 0 also reloads
 * the poll question into the question field but notifies no one. Code 1 and every code from 2 up
 * send a poll id and an action string from resources to the adapter's cachedListener through
 * onPollAction. Each binding and view is null-checked, so a missing one skips that step rather
 * than failing.
 */
package app.lounge2;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;

import com.torritra.exin2022.R;
import com.torritra.models.dorteRex.GetOptionItem;

import java.util.ArrayList;

import databinding.PollItemBinding;

public final class PollItemClickListener implements View.OnClickListener {
    /**
     * Branch code: 0 switches the row to its edit layout, 1 reports ACTION_EDIT, 2 reports
     * UNPUBLISH, 3 reports ENDED_CAPS or ACTION_LIVE, and any other value reports ACTION_HIDE or
     * ACTION_SHOW.
     */
    public final int action;
    /**
     * Row whose binding views are changed and whose current adapter position picks the poll item
     * from the adapter.
     */
    public final PollListAdapter.PollViewHolder holder;
    /**
     * Supplies items, the context used for resource strings, and cachedListener, which receives
     * the poll actions.
     */
    public final PollListAdapter adapter;

    /**
     * Both constructors set the same three fields and differ only in parameter order, so either
     * gives the same behaviour.
     */
    public PollItemClickListener(PollListAdapter.PollViewHolder pollViewHolder, PollListAdapter pollListAdapter, int action) {
        this.action = action;
        holder = pollViewHolder;
        adapter = pollListAdapter;
    }

    public PollItemClickListener(PollListAdapter pollListAdapter, PollListAdapter.PollViewHolder pollViewHolder, int action) {
        this.action = action;
        adapter = pollListAdapter;
        holder = pollViewHolder;
    }

    /**
     * The poll item is looked up through holder.getAdapterPosition() on every click, not once at construction, so
     * the index is whatever the holder reports at click time.
     */
    @Override
    public final void onClick(View view) {
        Editable editable;
        LinearLayout editActionsLayout;
        int action = this.action;
        // 0 equals View.VISIBLE, and here it is used only to show questionEditLayout in action 0.
        int visible = 0;
        // Stays null when the binding or the status view is missing; String.valueOf then turns it
        // into the text "null" for the END_POLL comparison.
        Object text = null;
        EditText questionEditText = null;

        switch (action) {
            case 0 : {
                PollListAdapter.PollViewHolder holder = this.holder;
                PollListAdapter pollListAdapter = this.adapter;
                // Both captured references are checked first, so a null holder or adapter throws
                // before any view is touched.
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(pollListAdapter, "this$0");
                PollItemBinding questionBinding = holder.binding;

                if (!(questionBinding == null)) {
                    questionEditText = questionBinding.questionEditText;
                }

                if (!(questionEditText == null)) {
                    // The question field is disabled here, while its text is refreshed further
                    // down from the stored item.
                    questionEditText.setEnabled(false);
                }

                PollItemBinding editLayoutBinding = holder.binding;
                LinearLayout questionEditLayout = editLayoutBinding == null ? null : editLayoutBinding.questionEditLayout;

                if (!(questionEditLayout == null)) {
                    questionEditLayout.setVisibility(visible);
                }

                PollItemBinding textBinding = holder.binding;

                if (!(textBinding == null)) {
                    EditText questionText = textBinding.questionEditText;
                    if (!(questionText == null)) {
                        // Replaces whatever text the field held with the stored question of the
                        // item at the holder's current position.
                        questionText.setText((CharSequence) pollListAdapter.items.get(holder.getAdapterPosition()).getPollQuestion());
                    }
                }

                PollItemBinding optionsBinding = holder.binding;
                LinearLayout optionsLayout = optionsBinding == null ? null : optionsBinding.optionsLayout;

                if (!(optionsLayout == null)) {
                    // Option views are removed here, and the same layout is hidden further down,
                    // so the hidden area holds no option views.
                    optionsLayout.removeAllViews();
                }

                PollItemBinding imageBinding = holder.binding;
                ImageView editImageView = imageBinding == null ? null : imageBinding.editImageView;

                if (!(editImageView == null)) {
                    // The edit icon is made visible in both action 0 and action 1.
                    editImageView.setVisibility(View.VISIBLE);
                }

                PollItemBinding detailsBinding = holder.binding;
                LinearLayout detailsLayout = detailsBinding == null ? null : detailsBinding.detailsLayout;

                if (!(detailsLayout == null)) {
                    detailsLayout.setVisibility(View.GONE);
                }

                PollItemBinding optionsVisibilityBinding = holder.binding;

                if (optionsVisibilityBinding == null) {
                    optionsLayout = null;

                } else {
                    optionsLayout = optionsVisibilityBinding.optionsLayout;
                }

                if (!(optionsLayout == null)) {
                    // Options and details end up hidden, while the edit image and the edit actions
                    // are made visible.
                    optionsLayout.setVisibility(View.GONE);
                }

                PollItemBinding actionsBinding = holder.binding;

                if (actionsBinding == null) {
                    editActionsLayout = null;

                } else {
                    editActionsLayout = actionsBinding.editActionsLayout;
                }

                if (!(editActionsLayout == null)) {
                    editActionsLayout.setVisibility(View.VISIBLE);
                    return;
                }

                return;
            }
            case 1 : {
                PollListAdapter.PollViewHolder holder = this.holder;
                PollListAdapter pollListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(pollListAdapter, "this$0");
                PollItemBinding optionsBinding = holder.binding;

                if (!(optionsBinding == null)) {
                    LinearLayout options = optionsBinding.optionsLayout;
                    if (!(options == null)) {
                        // Same view reset as action 0 but without touching the question field; it
                        // runs before the listener is told about the edit.
                        options.removeAllViews();
                    }
                }

                PollItemBinding detailsBinding = holder.binding;
                LinearLayout detailsLayout = detailsBinding == null ? null : detailsBinding.detailsLayout;

                if (!(detailsLayout == null)) {
                    detailsLayout.setVisibility(View.GONE);
                }

                PollItemBinding optionsVisibilityBinding = holder.binding;
                LinearLayout optionsLayout = optionsVisibilityBinding == null ? null : optionsVisibilityBinding.optionsLayout;

                if (!(optionsLayout == null)) {
                    optionsLayout.setVisibility(View.GONE);
                }

                PollItemBinding actionsBinding = holder.binding;
                LinearLayout actionsLayout = actionsBinding == null ? null : actionsBinding.editActionsLayout;

                if (!(actionsLayout == null)) {
                    actionsLayout.setVisibility(View.VISIBLE);
                }

                PollItemBinding imageBinding = holder.binding;
                ImageView editImageView = imageBinding == null ? null : imageBinding.editImageView;

                if (!(editImageView == null)) {
                    editImageView.setVisibility(View.VISIBLE);
                }

                // The listener is used without a null check, so cachedListener must be set before
                // this button is tapped.
                PollListAdapter.PollActionListener pollActionListener = pollListAdapter.cachedListener;
                // String.valueOf turns a null poll id into the text "null" rather than failing.
                String valueOf = String.valueOf(pollListAdapter.items.get(holder.getAdapterPosition()).getPollId());
                String string = pollListAdapter.context.getResources().getString(R.string.ACTION_EDIT);
                // Throws if the resource lookup returned null, before the listener is reached.
                Intrinsics.checkNotNullExpressionValue((Object) string, "context.resources.getString(R.string.ACTION_EDIT)");
                ArrayList<GetOptionItem> arrayList = pollListAdapter.items.get(holder.getAdapterPosition()).getOption();
                PollItemBinding questionBinding = holder.binding;
                if (!(questionBinding == null)) {
                    AppCompatEditText appCompatEditText = questionBinding.questionEditText;

                    if (!(appCompatEditText == null)) {
                        editable = appCompatEditText.getText();

                        // The question field's current text, as typed, is sent as the last
                        // argument; every action in this listener passes an empty second argument.
                        pollActionListener.onPollAction(valueOf, "", string, arrayList, String.valueOf(editable));
                        return;
                    }
                }

                // With no binding or no question field, the text argument becomes the string
                // "null".
                editable = null;

                pollActionListener.onPollAction(valueOf, "", string, arrayList, String.valueOf(editable));
                return;
            }
            case 2 : {
                PollListAdapter pollListAdapter = this.adapter;
                PollListAdapter.PollViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(pollListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                ArrayList<GetOptionItem> arrayList = new ArrayList<>();
                String pollId = pollListAdapter.items.get(holder.getAdapterPosition()).getPollId();

                // A null or empty poll id ends the tap with no call, so nothing is reported for a
                // poll that has no id.
                if (pollId == null || pollId.length() == 0) {
                    return;
                }

                PollListAdapter.PollActionListener pollActionListener = pollListAdapter.cachedListener;

                // Only the id and the UNPUBLISH string carry data here; the option list and the
                // text are both empty.
                pollActionListener.onPollAction(String.valueOf(pollListAdapter.items.get(holder.getAdapterPosition()).getPollId()), "", pollListAdapter.context.getResources().getString(R.string.UNPUBLISH), arrayList, "");
                return;
            }
            case 3 : {
                PollListAdapter.PollViewHolder holder = this.holder;
                PollListAdapter pollListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(pollListAdapter, "this$0");
                PollItemBinding statusBinding = holder.binding;

                if (!(statusBinding == null)) {
                    AppCompatTextView appCompatTextView = statusBinding.pollStatusTextView;

                    if (!(appCompatTextView == null)) {
                        text = appCompatTextView.getText();
                    }
                }

                // The displayed status text picks the action. If the status view shows exactly the
                // END_POLL string, the listener gets ENDED_CAPS; any other text sends ACTION_LIVE.
                if (Intrinsics.areEqual((Object) String.valueOf(text), (Object) pollListAdapter.context.getResources().getString(R.string.END_POLL))) {
                    ArrayList<GetOptionItem> arrayList = new ArrayList<>();
                    PollListAdapter.PollActionListener pollActionListener = pollListAdapter.cachedListener;

                    // A fresh empty option list and empty text are sent, as in the unpublish
                    // branch.
                    pollActionListener.onPollAction(String.valueOf(pollListAdapter.items.get(holder.getAdapterPosition()).getPollId()), "", pollListAdapter.context.getResources().getString(R.string.ENDED_CAPS), arrayList, "");
                    return;
                } else {
                    ArrayList<GetOptionItem> liveOptions = new ArrayList<>();
                    PollListAdapter.PollActionListener liveListener = pollListAdapter.cachedListener;

                    liveListener.onPollAction(String.valueOf(pollListAdapter.items.get(holder.getAdapterPosition()).getPollId()), "", pollListAdapter.context.getResources().getString(R.string.ACTION_LIVE), liveOptions, "");
                    return;
                }
            }
            default : {
                PollListAdapter pollListAdapter = this.adapter;
                PollListAdapter.PollViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(pollListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                // isShowPollReuslt() is compared by value with the YES_CAPS resource string. When
                // they are equal the listener gets ACTION_HIDE; any other value, null included,
                // gets ACTION_SHOW.
                if (Intrinsics.areEqual((Object) pollListAdapter.items.get(holder.getAdapterPosition()).isShowPollReuslt(), (Object) pollListAdapter.context.getResources().getString(R.string.YES_CAPS))) {
                    ArrayList<GetOptionItem> arrayList = new ArrayList<>();
                    PollListAdapter.PollActionListener pollActionListener = pollListAdapter.cachedListener;

                    // This branch has no return and simply reaches the end of onClick, which has
                    // the same effect.
                    pollActionListener.onPollAction(String.valueOf(pollListAdapter.items.get(holder.getAdapterPosition()).getPollId()), "", pollListAdapter.context.getResources().getString(R.string.ACTION_HIDE), arrayList, "");

                } else {
                    ArrayList<GetOptionItem> showOptions = new ArrayList<>();
                    PollListAdapter.PollActionListener showListener = pollListAdapter.cachedListener;

                    showListener.onPollAction(String.valueOf(pollListAdapter.items.get(holder.getAdapterPosition()).getPollId()), "", pollListAdapter.context.getResources().getString(R.string.ACTION_SHOW), showOptions, "");
                    return;
                }
            }
        }
    }
}
