/*
 * Binds one Q&A comment row. It holds a display area with a header, avatar, name, option icons and
 * the text; an edit form with an input and a submit text; a bottom area with a like count and
 * three action slots; and an answer area with its own inputs and a character counter. Many fields
 * are second or third names for one view, so the class has more fields than distinct widgets, and
 * code may use any of the names. All lookups run once in the constructor, and inflate and bind
 * supply the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/comment.xml, one question (or answer) of the Q&A list with its actions and reply form. */
public class CommentBinding extends LayoutBinding {
    @NonNull public final RelativeLayout displayLayout;
    @NonNull public final LinearLayout commentHeader;
    @NonNull public final CircularImageView avatar;
    /**
     * avatarImageView and profileImage are both copies of avatar, so all three names reach the one
     * CircularImageView found under R.id.avatar.
     */
    @NonNull public final CircularImageView avatarImageView;
    @NonNull public final CircularImageView profileImage;
    @NonNull public final TextView userName;
    @NonNull public final CustomThemeImageView moreOptionsImage;
    @NonNull public final ImageView actionsExtra;
    @NonNull public final TextView commentText;
    @NonNull public final LinearLayout optionsLayout;
    @NonNull public final ImageView editIcon;
    @NonNull public final ImageView deleteIcon;
    @NonNull public final ImageView shareIcon;
    @NonNull public final LinearLayout editRow;
    @NonNull public final LinearLayout editLayout;
    @NonNull public final RelativeLayout editorLayout;
    /**
     * messageEditText has its own id, so it is a third input, distinct from answerInput and
     * commentInput.
     */
    @NonNull public final EditText messageEditText;
    @NonNull public final RelativeLayout submitLayout;
    @NonNull public final CustomThemeTextView submitTextView;
    /**
     * The same view as submitTextView.
     */
    @NonNull public final CustomThemeTextView submitText;
    @NonNull public final LinearLayout bottomLayout;
    @NonNull public final LinearLayout actionsLayout;
    @NonNull public final LinearLayout likeContainer;
    @NonNull public final ImageView likeIcon;
    @NonNull public final CustomThemeTextView upvoteCount;
    /**
     * likesText, actionTextView and actionText all end up as the upvoteCount view. actionText is
     * copied from actionTextView, which was itself copied from upvoteCount, so all four names
     * reach one CustomThemeTextView.
     */
    @NonNull public final CustomThemeTextView likesText;
    @NonNull public final RelativeLayout firstActionLayout;
    @NonNull public final CustomThemeTextView actionTextView;
    /**
     * For example, setting text through actionText and then reading upvoteCount returns that same
     * text, because both names refer to one object.
     */
    @NonNull public final CustomThemeTextView actionText;
    @NonNull public final RelativeLayout secondActionLayout;
    @NonNull public final RelativeLayout thirdActionLayout;
    @NonNull public final LinearLayout actionsLayoutBottom;
    @NonNull public final TextView actionsLeft;
    @NonNull public final TextView actionsRight;
    @NonNull public final LinearLayout answerLayout;
    @NonNull public final LinearLayout answerActions;
    @NonNull public final RelativeLayout replyLayout;
    @NonNull public final LinearLayout inputLayout;
    /**
     * answerInput and commentInput come from two separate ids, so they are different EditTexts,
     * and text typed into one is not seen through the other.
     */
    @NonNull public final AppCompatEditText answerInput;
    @NonNull public final AppCompatEditText commentInput;
    @NonNull public final RelativeLayout answerFooterLayout;
    /**
     * A plain TextView that nothing in this class ties to either input, so the caller keeps it in
     * step with the text.
     */
    @NonNull public final TextView charCount;

    /**
     * Forty-two fields come from 36 lookups. The six aliases are each assigned after their source,
     * and actionText is assigned last in its chain.
     */
    public CommentBinding(@NonNull View root) {
        super(root);
        displayLayout = root.findViewById(R.id.displayLayout);
        commentHeader = root.findViewById(R.id.commentHeader);
        avatar = root.findViewById(R.id.avatar);
        avatarImageView = avatar;
        profileImage = avatar;
        userName = root.findViewById(R.id.userName);
        moreOptionsImage = root.findViewById(R.id.moreOptionsImage);
        actionsExtra = root.findViewById(R.id.actionsExtra);
        commentText = root.findViewById(R.id.commentText);
        optionsLayout = root.findViewById(R.id.optionsLayout);
        editIcon = root.findViewById(R.id.editIcon);
        deleteIcon = root.findViewById(R.id.deleteIcon);
        shareIcon = root.findViewById(R.id.shareIcon);
        editRow = root.findViewById(R.id.editRow);
        editLayout = root.findViewById(R.id.editLayout);
        editorLayout = root.findViewById(R.id.editorLayout);
        messageEditText = root.findViewById(R.id.messageEditText);
        submitLayout = root.findViewById(R.id.submitLayout);
        submitTextView = root.findViewById(R.id.submitTextView);
        submitText = submitTextView;
        bottomLayout = root.findViewById(R.id.bottomLayout);
        actionsLayout = root.findViewById(R.id.actionsLayout);
        likeContainer = root.findViewById(R.id.likeContainer);
        likeIcon = root.findViewById(R.id.likeIcon);
        upvoteCount = root.findViewById(R.id.upvoteCount);
        likesText = upvoteCount;
        firstActionLayout = root.findViewById(R.id.firstActionLayout);
        // actionTextView takes upvoteCount rather than a view of its own, even though
        // firstActionLayout is looked up just before it.
        actionTextView = upvoteCount;
        actionText = actionTextView;
        secondActionLayout = root.findViewById(R.id.secondActionLayout);
        thirdActionLayout = root.findViewById(R.id.thirdActionLayout);
        actionsLayoutBottom = root.findViewById(R.id.actionsLayoutBottom);
        actionsLeft = root.findViewById(R.id.actionsLeft);
        actionsRight = root.findViewById(R.id.actionsRight);
        answerLayout = root.findViewById(R.id.answerLayout);
        answerActions = root.findViewById(R.id.answerActions);
        replyLayout = root.findViewById(R.id.replyLayout);
        inputLayout = root.findViewById(R.id.inputLayout);
        answerInput = root.findViewById(R.id.answerInput);
        commentInput = root.findViewById(R.id.commentInput);
        answerFooterLayout = root.findViewById(R.id.answerFooterLayout);
        charCount = root.findViewById(R.id.charCount);
    }

    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.comment, parent, attachToParent);
    }

    @NonNull
    public static CommentBinding bind(@NonNull View view) {
        return new CommentBinding(view);
    }
}
