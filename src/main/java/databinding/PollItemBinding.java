/*
 * Gives typed access to the views of one poll card. Several views are exposed under two or three
 * names, and every alias is assigned from a field that was looked up before it. Only distinct ids
 * are looked up, so each alias shares listeners, text and visibility with its source. The class
 * sets no content itself; callers read the fields to switch between viewing, editing, publishing
 * and ended states. The static factories inflate the card or wrap an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/poll_item.xml, one poll of the poll list. */
public class PollItemBinding extends LayoutBinding {
    @NonNull public final LinearLayout detailsLayout;
    @NonNull public final LinearLayout llVoteStatus;
    @NonNull public final AppCompatTextView tvPollStatus;
    @NonNull public final AppCompatTextView pollStatusTextView;
    @NonNull public final TextView tvVoteCount;
    @NonNull public final ImageView ivPollMenu;
    @NonNull public final ImageView editImageView;
    @NonNull public final LinearLayout llEditPoll;
    @NonNull public final LinearLayout questionEditLayout;
    @NonNull public final AppCompatEditText etPollQuestion;
    @NonNull public final AppCompatEditText questionEditText;
    @NonNull public final TextView tvCharCount;
    @NonNull public final LinearLayout llOptions;
    @NonNull public final LinearLayout optionsLayout;
    @NonNull public final LinearLayout editActionsLayout;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvSave;
    @NonNull public final LinearLayout llPublishActions;
    @NonNull public final AppCompatTextView tvPublishPoll;
    @NonNull public final TextView tvLiveAction;
    @NonNull public final LinearLayout llEndedActions;
    @NonNull public final TextView tvToggleResults;
    // ActionClickListener's names for the views its edit mode shows and hides
    @NonNull public final AppCompatEditText optionText;
    @NonNull public final ImageView optionIcon;
    @NonNull public final LinearLayout resultLayout;
    @NonNull public final LinearLayout actionLayout;
    @NonNull public final TextView countLayout;
    @NonNull public final AppCompatTextView statusText;
    @NonNull public final LinearLayout addLayout;
    @NonNull public final LinearLayout optionsContainer;

    public PollItemBinding(@NonNull View root) {
        super(root);
        detailsLayout = root.findViewById(R.id.detailsLayout);
        llVoteStatus = root.findViewById(R.id.llVoteStatus);
        tvPollStatus = root.findViewById(R.id.tvPollStatus);
        // This line uses the tvPublishPoll id, so pollStatusTextView and tvPublishPoll refer to
        // the same AppCompatTextView, which is distinct from tvPollStatus. Text or visibility set
        // through one name shows through the other.
        pollStatusTextView = root.findViewById(R.id.tvPublishPoll);
        tvVoteCount = root.findViewById(R.id.tvVoteCount);
        ivPollMenu = root.findViewById(R.id.ivPollMenu);
        // editImageView, questionEditLayout, questionEditText and optionsLayout are each assigned
        // right after their source view is found, so no alias reads a field that has not been set
        // yet.
        editImageView = ivPollMenu;
        llEditPoll = root.findViewById(R.id.llEditPoll);
        questionEditLayout = llEditPoll;
        etPollQuestion = root.findViewById(R.id.etPollQuestion);
        questionEditText = etPollQuestion;
        tvCharCount = root.findViewById(R.id.tvCharCount);
        llOptions = root.findViewById(R.id.llOptions);
        optionsLayout = llOptions;
        editActionsLayout = root.findViewById(R.id.editActionsLayout);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvSave = root.findViewById(R.id.tvSave);
        llPublishActions = root.findViewById(R.id.llPublishActions);
        tvPublishPoll = root.findViewById(R.id.tvPublishPoll);
        tvLiveAction = root.findViewById(R.id.tvLiveAction);
        llEndedActions = root.findViewById(R.id.llEndedActions);
        tvToggleResults = root.findViewById(R.id.tvToggleResults);
        // These eight assignments add no views. optionText and questionEditText are both
        // etPollQuestion, optionIcon and editImageView are both ivPollMenu, and optionsContainer
        // and optionsLayout are both llOptions. resultLayout is llEndedActions, actionLayout is
        // llPublishActions, countLayout is tvVoteCount, statusText is tvPollStatus and addLayout
        // is editActionsLayout.
        optionText = etPollQuestion;
        optionIcon = ivPollMenu;
        resultLayout = llEndedActions;
        actionLayout = llPublishActions;
        countLayout = tvVoteCount;
        statusText = tvPollStatus;
        addLayout = editActionsLayout;
        optionsContainer = llOptions;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller attaches the card.
     */
    @NonNull
    public static PollItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.poll_item, parent, attachToParent);
    }

    /**
     * Wraps an already inflated card without inflating again.
     */
    @NonNull
    public static PollItemBinding bind(@NonNull View view) {
        return new PollItemBinding(view);
    }
}
