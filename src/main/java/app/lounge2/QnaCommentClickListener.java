/*
 * Reacts to taps inside a QuestionsAdapter row: opening the asker's or commenter's profile sheet,
 * showing the row's overflow menu, sending typed answer or reply text to the adapter's
 * ActionListener, opening the upvote dialog for a liked comment, and rearranging the row's answer,
 * footer, reply and action sections. Each instance binds one list, one position, one view holder
 * and one adapter, and the type picks the branch in onClick. Every branch except type 6 first
 * checks that position lies inside the list and does nothing otherwise. Taps that open a sheet or
 * dialog disable the tapped view and post a runnable with the holder on the main looper, after 500
 * ms or 200 ms.
 */
package app.lounge2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.PagingRunnable;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bottomsheet.PeopleProfileSheet;

import com.torritra.models.feeds.CommentsItem;
import com.torritra.models.feeds.UserResponseVo;
import com.torritra.models.dorteRex.ListItem;
import com.torritra.models.dorteRex.QnaQuestionUser;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.utils.CircularImageView;

import app.dorterex.UpVoteDialog;

import java.util.ArrayList;

import databinding.CommentBinding;
import kotlin.text.StringsKt;
import app.lounge2.EnableButtonRunnable;
import app.lounge.EmptyCallback;

/**
 * Click handler for question and comment rows; {@code type} selects the action.
 * Types 0 to 2 work on questions ({@link ListItem}), the others on comments ({@link CommentsItem}).
 */
public final class QnaCommentClickListener implements View.OnClickListener {
    /**
     * 0 opens the asker profile; 1 and 4 show the overflow menu; 2 sends answer text with the
     * question id; 3 opens the upvote dialog; 5 lays out the answer area; 6 sends trimmed reply
     * text with the comment id; any other value opens the commenter profile.
     */
    public final int type;
    /**
     * Raw list from the adapter; the casts expect ListItem for types 0 and 2 and CommentsItem for
     * 3, 5, 6 and the default, and throw ClassCastException on a mismatch.
     */
    public final ArrayList items;
    public final int position;
    /**
     * Every read of its binding is null-checked: without a binding, types 1, 2, 4 and 6 do
     * nothing, while types 0, 3 and the default still open their sheet or dialog and only skip the
     * view changes.
     */
    public final QuestionsAdapter.QuestionViewHolder holder;
    public final QuestionsAdapter adapter;

    /**
     * Takes the holder before the adapter; apart from parameter order it matches the next
     * constructor.
     */
    public QnaCommentClickListener(final ArrayList items, final int position, final QuestionsAdapter.QuestionViewHolder holder, final QuestionsAdapter adapter, final int type) {
        this.type = type;
        this.items = items;
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Same fields as the constructor above with adapter and holder swapped in the parameter list;
     * the choice of overload changes nothing in onClick.
     */
    public QnaCommentClickListener(final ArrayList items, final int position, final QuestionsAdapter adapter, final QuestionsAdapter.QuestionViewHolder holder, final int type) {
        this.type = type;
        this.items = items;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Fixes type to 6, the reply-sending branch, so callers of this overload never pick the type.
     */
    public QnaCommentClickListener(final QuestionsAdapter.QuestionViewHolder holder, final QuestionsAdapter adapter, final ArrayList items, final int position) {
        this.type = 6;
        this.holder = holder;
        this.adapter = adapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter.QuestionViewHolder holder = this.holder;
                final QuestionsAdapter adapter = this.adapter;
                // Guard shared by every branch but type 6: a position such as -1 or one equal to
                // the list size makes the tap a no-op.
                if (items.size() > position && position >= 0) {
                    final QnaQuestionUser user = ((ListItem) items.get(position)).getUser();
                    // Anonymous askers have no profile to open
                    if (!StringsKt.equals(user == null ? null : user.getFirstName(), "Anonymous", true)) {
                        // StringsKt.equals returns false when the user or the first name is null,
                        // so such askers still get a profile sheet; only a first name matching
                        // Anonymous in any letter case, such as ANONYMOUS, skips it.
                        final Bundle bundle = new Bundle();
                        // AttendeeId carries the ListItem's own user id, whereas the default
                        // branch takes the id from the comment's user object.
                        bundle.putString("AttendeeId", ((ListItem) items.get(position)).getUserId());
                        final PeopleProfileSheet profileSheet = new PeopleProfileSheet(position, QuestionsAdapter.class.getSimpleName(), new EmptyCallback());
                        profileSheet.setArguments(bundle);
                        // The cast requires the adapter's activity to be a FragmentActivity; any
                        // other Activity makes it throw ClassCastException.
                        final FragmentManager supportFragmentManager = ((FragmentActivity) adapter.getActivity()).getSupportFragmentManager();
                        profileSheet.show(supportFragmentManager, PeopleProfileSheet.TAG);
                        final CommentBinding binding = holder.binding;
                        CircularImageView profileImage = null;
                        if (binding != null) {
                            profileImage = binding.profileImage;
                        }
                        if (profileImage != null) {
                            // A disabled view does not fire its click listener, so further taps on
                            // the image are ignored until something enables it again; the only
                            // follow-up here is the runnable posted 500 ms later with the holder.
                            profileImage.setEnabled(false);
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new PagingRunnable(holder), 500L);
                    }
                }
                return;
            }
            case 1:
            case 4: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter.QuestionViewHolder holder = this.holder;
                final QuestionsAdapter adapter = this.adapter;
                if (items.size() > position && position >= 0) {
                    // Types 1 and 4 share this branch and never read the list element, so they
                    // need no particular item class.
                    final CommentBinding binding = holder.binding;
                    if (binding != null) {
                        final CustomThemeImageView moreOptionsImage = binding.moreOptionsImage;
                        if (moreOptionsImage != null) {
                            // The menu is anchored on the more-options icon and gets the adapter's
                            // isCompact flag and the holder; with no binding or no icon the tap
                            // does nothing.
                            adapter.showPopupMenu(adapter.isCompact, moreOptionsImage, position, holder);
                        }
                    }
                }
                return;
            }
            case 2: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter.QuestionViewHolder holder = this.holder;
                final QuestionsAdapter adapter = this.adapter;
                if (items.size() > position && position >= 0) {
                    // Only a missing or empty input blocks sending; whitespace counts as text, so
                    // "  " passes this check and is sent unchanged.
                    boolean hasText = false;
                    CommentBinding binding = holder.binding;
                    if (binding != null) {
                        final AppCompatEditText answerInput = binding.answerInput;
                        if (answerInput != null) {
                            final CharSequence text = answerInput.getText();
                            if (text != null && text.length() > 0) {
                                hasText = true;
                            }
                        }
                    }
                    // Nothing is changed and no callback is read before this check, so an empty
                    // input leaves the reply area open and sends nothing.
                    if (hasText) {
                        binding = holder.binding;
                        final RelativeLayout replyLayout = binding == null ? null : binding.replyLayout;
                        if (replyLayout != null) {
                            // The reply area is hidden before the callback is looked up, so it
                            // closes even when no callback is registered.
                            replyLayout.setVisibility(View.GONE);
                        }
                        // This branch never clears the input, so the typed text stays in the field
                        // after it is sent.
                        final QuestionsAdapter.ActionListener callback = adapter.callback;
                        if (callback != null) {
                            final String id = ((ListItem) items.get(position)).getId();
                            final String questionId = id == null ? "" : id;
                            Object answerText = null;
                            binding = holder.binding;
                            if (binding != null) {
                                final AppCompatEditText answerInput = binding.answerInput;
                                if (answerInput != null) {
                                    answerText = answerInput.getText();
                                }
                            }
                            // Action code 3 carries the question id, or "" when the id is null.
                            // The text is passed as is, while type 6 passes it through
                            // StringsKt.trim first.
                            callback.onAction(3, "", questionId, String.valueOf(answerText), position);
                        }
                    }
                }
                return;
            }
            case 3: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter adapter = this.adapter;
                final QuestionsAdapter.QuestionViewHolder holder = this.holder;
                if (items.size() > position && position >= 0) {
                    // A null like count is treated as 0, so the dialog opens only when the comment
                    // has at least one like.
                    final Integer likes = ((CommentsItem) items.get(position)).getLikes();
                    if ((likes == null ? 0 : likes.intValue()) > 0) {
                        final String commentId = ((CommentsItem) items.get(position)).getId();
                        final String exhibitorId = adapter.exhibitorId;
                        final String feedId = ((CommentsItem) items.get(position)).getFeedId();
                        // Null comment and feed ids become ""; the exhibitor id and type are
                        // passed from the adapter as they are.
                        final UpVoteDialog upVoteDialog = new UpVoteDialog(adapter.exhibitorId, commentId == null ? "" : commentId, adapter.type, feedId != null ? feedId : "");
                        final FragmentManager supportFragmentManager = ((FragmentActivity) adapter.getActivity()).getSupportFragmentManager();
                        upVoteDialog.show(supportFragmentManager, UpVoteDialog.TAG);
                        final CommentBinding binding = holder.binding;
                        CustomThemeTextView likesText = null;
                        if (binding != null) {
                            likesText = binding.likesText;
                        }
                        if (likesText != null) {
                            // The likes text ignores taps while disabled; EnableButtonRunnable is
                            // posted 200 ms later with the holder and 0, where the
                            // commenter-profile branch passes 1 after 500 ms.
                            likesText.setEnabled(false);
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new EnableButtonRunnable(holder, 0), 200L);
                    }
                }
                return;
            }
            case 5: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter.QuestionViewHolder holder = this.holder;
                final QuestionsAdapter adapter = this.adapter;
                if (items.size() > position && position >= 0) {
                    CommentBinding binding = holder.binding;
                    EditText answerInput = binding == null ? null : binding.answerInput;
                    if (answerInput != null) {
                        // Focus is switched off in both modes on every tap of this type, before
                        // the answer is even read, so the input cannot take focus whichever layout
                        // follows.
                        answerInput.setFocusable(false);
                    }
                    binding = holder.binding;
                    answerInput = binding == null ? null : binding.answerInput;
                    if (answerInput != null) {
                        answerInput.setFocusableInTouchMode(false);
                    }
                    // The answer comes from the element at position, so this branch needs a
                    // CommentsItem even though it only changes visibility.
                    final String answer = ((CommentsItem) items.get(position)).getAnswer();
                    // A non-empty answer shows the answer section and ends with the reply area
                    // hidden; a null or empty one hides answer, reply and footer and shows the
                    // actions row instead.
                    if (answer != null && answer.length() > 0) {
                        binding = holder.binding;
                        final LinearLayout answerLayout = binding == null ? null : binding.answerLayout;
                        if (answerLayout != null) {
                            answerLayout.setVisibility(View.VISIBLE);
                        }
                        // When Intrinsics.areEqual holds for isOrganizer and isCompact is set, the footer is
                        // swapped for the actions row. Otherwise the footer is shown and the
                        // actions row hidden.
                        if (Intrinsics.areEqual(adapter.isOrganizer, Boolean.TRUE) && adapter.isCompact) {
                            binding = holder.binding;
                            final RelativeLayout answerFooterLayout = binding == null ? null : binding.answerFooterLayout;
                            if (answerFooterLayout != null) {
                                answerFooterLayout.setVisibility(View.GONE);
                            }
                            binding = holder.binding;
                            final LinearLayout actionsLayout = binding == null ? null : binding.actionsLayout;
                            if (actionsLayout != null) {
                                actionsLayout.setVisibility(View.VISIBLE);
                            }
                            // Only modes 1, 2 and 3 touch the action slots here, each hiding the
                            // third: 1 shows first and second, 2 shows only second, 3 shows only
                            // first; any other mode leaves all three as they were.
                            final int layoutMode = adapter.layoutMode;
                            if (layoutMode != 1) {
                                if (layoutMode != 2) {
                                    if (layoutMode == 3) {
                                        binding = holder.binding;
                                        final RelativeLayout firstActionLayout = binding == null ? null : binding.firstActionLayout;
                                        if (firstActionLayout != null) {
                                            firstActionLayout.setVisibility(View.VISIBLE);
                                        }
                                        binding = holder.binding;
                                        final RelativeLayout secondActionLayout = binding == null ? null : binding.secondActionLayout;
                                        if (secondActionLayout != null) {
                                            secondActionLayout.setVisibility(View.GONE);
                                        }
                                        binding = holder.binding;
                                        final RelativeLayout thirdActionLayout = binding == null ? null : binding.thirdActionLayout;
                                        if (thirdActionLayout != null) {
                                            thirdActionLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    binding = holder.binding;
                                    final RelativeLayout firstActionLayout = binding == null ? null : binding.firstActionLayout;
                                    if (firstActionLayout != null) {
                                        firstActionLayout.setVisibility(View.GONE);
                                    }
                                    binding = holder.binding;
                                    final RelativeLayout secondActionLayout = binding == null ? null : binding.secondActionLayout;
                                    if (secondActionLayout != null) {
                                        secondActionLayout.setVisibility(View.VISIBLE);
                                    }
                                    binding = holder.binding;
                                    final RelativeLayout thirdActionLayout = binding == null ? null : binding.thirdActionLayout;
                                    if (thirdActionLayout != null) {
                                        thirdActionLayout.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                binding = holder.binding;
                                final RelativeLayout firstActionLayout = binding == null ? null : binding.firstActionLayout;
                                if (firstActionLayout != null) {
                                    firstActionLayout.setVisibility(View.VISIBLE);
                                }
                                binding = holder.binding;
                                final RelativeLayout secondActionLayout = binding == null ? null : binding.secondActionLayout;
                                if (secondActionLayout != null) {
                                    secondActionLayout.setVisibility(View.VISIBLE);
                                }
                                binding = holder.binding;
                                final RelativeLayout thirdActionLayout = binding == null ? null : binding.thirdActionLayout;
                                if (thirdActionLayout != null) {
                                    thirdActionLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Here the footer takes the place of the actions row, and the action
                            // slots keep their previous visibility.
                            binding = holder.binding;
                            final RelativeLayout answerFooterLayout = binding == null ? null : binding.answerFooterLayout;
                            if (answerFooterLayout != null) {
                                answerFooterLayout.setVisibility(View.VISIBLE);
                            }
                            binding = holder.binding;
                            final LinearLayout actionsLayout = binding == null ? null : binding.actionsLayout;
                            if (actionsLayout != null) {
                                actionsLayout.setVisibility(View.GONE);
                            }
                        }
                        binding = holder.binding;
                        // Runs after either layout choice, so an answered comment never leaves the
                        // reply area open.
                        final RelativeLayout replyLayout = binding == null ? null : binding.replyLayout;
                        if (replyLayout != null) {
                            replyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // No answer: every section except the actions row is hidden.
                        binding = holder.binding;
                        final LinearLayout answerLayout = binding == null ? null : binding.answerLayout;
                        if (answerLayout != null) {
                            answerLayout.setVisibility(View.GONE);
                        }
                        binding = holder.binding;
                        final RelativeLayout replyLayout = binding == null ? null : binding.replyLayout;
                        if (replyLayout != null) {
                            replyLayout.setVisibility(View.GONE);
                        }
                        binding = holder.binding;
                        final RelativeLayout answerFooterLayout = binding == null ? null : binding.answerFooterLayout;
                        if (answerFooterLayout != null) {
                            answerFooterLayout.setVisibility(View.GONE);
                        }
                        binding = holder.binding;
                        final LinearLayout actionsLayout = binding == null ? null : binding.actionsLayout;
                        if (actionsLayout != null) {
                            actionsLayout.setVisibility(View.VISIBLE);
                        }
                        // In this branch the third slot is never touched, and any mode besides 1,
                        // 2 and 3 gets the mode 2 layout; for example mode 0 hides the first slot
                        // and shows the second, while mode 1 shows both.
                        final int layoutMode = adapter.layoutMode;
                        if (layoutMode != 1) {
                            if (layoutMode != 2) {
                                if (layoutMode != 3) {
                                    binding = holder.binding;
                                    final RelativeLayout firstActionLayout = binding == null ? null : binding.firstActionLayout;
                                    if (firstActionLayout != null) {
                                        firstActionLayout.setVisibility(View.GONE);
                                    }
                                    binding = holder.binding;
                                    final RelativeLayout secondActionLayout = binding == null ? null : binding.secondActionLayout;
                                    if (secondActionLayout != null) {
                                        secondActionLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    binding = holder.binding;
                                    final RelativeLayout firstActionLayout = binding == null ? null : binding.firstActionLayout;
                                    if (firstActionLayout != null) {
                                        firstActionLayout.setVisibility(View.VISIBLE);
                                    }
                                    binding = holder.binding;
                                    final RelativeLayout secondActionLayout = binding == null ? null : binding.secondActionLayout;
                                    if (secondActionLayout != null) {
                                        secondActionLayout.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                binding = holder.binding;
                                final RelativeLayout firstActionLayout = binding == null ? null : binding.firstActionLayout;
                                if (firstActionLayout != null) {
                                    firstActionLayout.setVisibility(View.GONE);
                                }
                                binding = holder.binding;
                                final RelativeLayout secondActionLayout = binding == null ? null : binding.secondActionLayout;
                                if (secondActionLayout != null) {
                                    secondActionLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            binding = holder.binding;
                            final RelativeLayout firstActionLayout = binding == null ? null : binding.firstActionLayout;
                            if (firstActionLayout != null) {
                                firstActionLayout.setVisibility(View.VISIBLE);
                            }
                            binding = holder.binding;
                            final RelativeLayout secondActionLayout = binding == null ? null : binding.secondActionLayout;
                            if (secondActionLayout != null) {
                                secondActionLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                final QuestionsAdapter.QuestionViewHolder holder = this.holder;
                final QuestionsAdapter adapter = this.adapter;
                final ArrayList items = this.items;
                final int position = this.position;
                boolean hasText = false;
                // Reads the same input field as type 2, but the id sent later is the comment's
                // rather than the question's.
                CommentBinding binding = holder.binding;
                if (binding != null) {
                    final AppCompatEditText answerInput = binding.answerInput;
                    if (answerInput != null) {
                        final CharSequence text = answerInput.getText();
                        if (text != null && text.length() > 0) {
                            hasText = true;
                        }
                    }
                }
                // Emptiness is tested before trimming, so input of only spaces passes and is sent
                // as "", while "  hi " is sent as "hi".
                if (hasText) {
                    binding = holder.binding;
                    final RelativeLayout replyLayout = binding == null ? null : binding.replyLayout;
                    if (replyLayout != null) {
                        // As in type 2, the reply area closes before the callback is checked.
                        replyLayout.setVisibility(View.GONE);
                    }
                    final QuestionsAdapter.ActionListener callback = adapter.callback;
                    if (callback != null) {
                        // Unlike the other branches there is no range check, so position must
                        // index items when the tap arrives or items.get throws.
                        final String id = ((CommentsItem) items.get(position)).getId();
                        final String commentId = id == null ? "" : id;
                        Object answerText = null;
                        binding = holder.binding;
                        if (binding != null) {
                            final AppCompatEditText answerInput = binding.answerInput;
                            if (answerInput != null) {
                                answerText = answerInput.getText();
                            }
                        }
                        // Action code 3 carries the comment id, or "" when the id is null. The
                        // text goes through StringsKt.trim before the callback.
                        callback.onAction(3, "", commentId, StringsKt.trim(String.valueOf(answerText)).toString(), position);
                    }
                }
                return;
            }
            default: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter adapter = this.adapter;
                final QuestionsAdapter.QuestionViewHolder holder = this.holder;
                if (items.size() > position && position >= 0) {
                    // Mirrors type 0 for a comment, taking the first name from the comment's
                    // UserResponseVo.
                    final UserResponseVo user = ((CommentsItem) items.get(position)).getUser();
                    // Anonymous commenters have no profile to open
                    if (!StringsKt.equals(user == null ? null : user.getFirstName(), "Anonymous", true)) {
                        final Bundle bundle = new Bundle();
                        final UserResponseVo commentUser = ((CommentsItem) items.get(position)).getUser();
                        // A comment with no user also passes the Anonymous check, and then
                        // AttendeeId is put as null.
                        bundle.putString("AttendeeId", commentUser == null ? null : commentUser.getId());
                        final PeopleProfileSheet profileSheet = new PeopleProfileSheet(position, QuestionsAdapter.class.getSimpleName(), new EmptyCallback());
                        profileSheet.setArguments(bundle);
                        final FragmentManager supportFragmentManager = ((FragmentActivity) adapter.getActivity()).getSupportFragmentManager();
                        profileSheet.show(supportFragmentManager, PeopleProfileSheet.TAG);
                        final CommentBinding binding = holder.binding;
                        CircularImageView profileImage = null;
                        if (binding != null) {
                            profileImage = binding.profileImage;
                        }
                        if (profileImage != null) {
                            profileImage.setEnabled(false);
                        }
                        // Same 500 ms disable-and-post pattern as type 0, but posting
                        // EnableButtonRunnable with 1 instead of PagingRunnable.
                        new Handler(Looper.getMainLooper()).postDelayed(new EnableButtonRunnable(holder, 1), 500L);
                    }
                }
                return;
            }
        }
    }
}
