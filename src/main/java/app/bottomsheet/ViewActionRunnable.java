/*
 * Runs one deferred UI action against a screen, binding or listener captured at construction, with
 * the action chosen by kind. Each constructor pairs one target type with one kind from 0 to 18,
 * and run casts target back using that same kind, so every cast matches. The actions re-enable an
 * action or send button, dismiss a dialog, reload a screen's data, scroll a view to the top, set a
 * click flag back to true, update the upload status views, or tell a scroll listener that its
 * state changed.
 */
package app.bottomsheet;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;

import app.bottomsheet2.ChatConversationFragment;
import app.bottomsheet2.NewChatFragment;
import app.tortetia.ContestDetailFragment;
import app.lounge.GroupChatFragment;
import app.lounge.LoungeChatFragment;
import app.lounge.PeopleFragment2;
import app.lounge.RoomInfoFragment;
import app.lounge.SpeakersFragment;
import app.lounge.TimeDateSelectionFragment;
import app.notification.NotificationListBottomSheet;
import app.profile.BookMarksBoothTabFragment;
import app.profile.BookmarksDelegateFragment;
import app.profile.PersonalInfoFragment;
import app.schedule.MyScheduleSessionFragment;

import com.torritra.exin2022.R;

import databinding.CommentFragmentBinding;
import bindings.LayoutDelegateProfileBinding;
import databinding.RoomInfoBinding;
import databinding.UserActionBottomSheetBinding;

import callbacks.ScrollStateListener;


import dorterex.ExhibitorTeamMemberFragment;
import android.view.View;

public final class ViewActionRunnable implements Runnable {
    /**
     * Set only by the constructor used, and final afterwards.
     */
    public final int kind;
    /**
     * The screen, binding or listener acted on; its type always matches kind.
     */
    public final Object target;

    /**
     * Each constructor fixes kind for its own target type, numbered in the order of the cases in
     * run, from 0 here up to 18 for ScrollStateListener.
     */
    public ViewActionRunnable(PeopleProfileSheet peopleProfileSheet) {
        this.kind = 0;
        this.target = peopleProfileSheet;
    }

    public ViewActionRunnable(UserActionBottomSheet userActionBottomSheet) {
        this.kind = 1;
        this.target = userActionBottomSheet;
    }

    public ViewActionRunnable(ScheduleMeetingDialog scheduleMeetingDialog) {
        this.kind = 2;
        this.target = scheduleMeetingDialog;
    }

    public ViewActionRunnable(GroupChatFragment groupChatFragment) {
        this.kind = 3;
        this.target = groupChatFragment;
    }

    public ViewActionRunnable(PeopleFragment2 peopleFragment2) {
        this.kind = 4;
        this.target = peopleFragment2;
    }

    public ViewActionRunnable(SpeakersFragment speakersFragment) {
        this.kind = 5;
        this.target = speakersFragment;
    }

    public ViewActionRunnable(RoomInfoBinding roomInfoBinding) {
        this.kind = 6;
        this.target = roomInfoBinding;
    }

    public ViewActionRunnable(LoungeChatFragment loungeChatFragment) {
        this.kind = 7;
        this.target = loungeChatFragment;
    }

    public ViewActionRunnable(TimeDateSelectionFragment timeDateSelectionFragment) {
        this.kind = 8;
        this.target = timeDateSelectionFragment;
    }

    public ViewActionRunnable(ChatConversationFragment chatConversationFragment) {
        this.kind = 9;
        this.target = chatConversationFragment;
    }

    public ViewActionRunnable(NewChatFragment newChatFragment) {
        this.kind = 10;
        this.target = newChatFragment;
    }

    public ViewActionRunnable(ContestDetailFragment contestDetailFragment) {
        this.kind = 11;
        this.target = contestDetailFragment;
    }

    public ViewActionRunnable(MyScheduleSessionFragment myScheduleSessionFragment) {
        this.kind = 12;
        this.target = myScheduleSessionFragment;
    }

    public ViewActionRunnable(NotificationListBottomSheet notificationListBottomSheet) {
        this.kind = 13;
        this.target = notificationListBottomSheet;
    }

    public ViewActionRunnable(BookMarksBoothTabFragment bookmarksBoothTabFragment) {
        this.kind = 14;
        this.target = bookmarksBoothTabFragment;
    }

    public ViewActionRunnable(BookmarksDelegateFragment bookmarksDelegateFragment) {
        this.kind = 15;
        this.target = bookmarksDelegateFragment;
    }

    public ViewActionRunnable(PersonalInfoFragment personalInfoFragment) {
        this.kind = 16;
        this.target = personalInfoFragment;
    }

    public ViewActionRunnable(ExhibitorTeamMemberFragment exhibitorTeamMemberFragment) {
        this.kind = 17;
        this.target = exhibitorTeamMemberFragment;
    }

    public ViewActionRunnable(ScrollStateListener scrollStateListener) {
        this.kind = 18;
        this.target = scrollStateListener;
    }

    /**
     * Every case performs one action and returns. An unknown kind does nothing.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Re-enables the profile sheet's action button. An unassigned binding throws
            // UninitializedPropertyAccessException rather than being skipped.
            case 0:
                PeopleProfileSheet peopleProfileSheet = (PeopleProfileSheet) this.target;
                Intrinsics.checkNotNullParameter(peopleProfileSheet, "this$0");
                LayoutDelegateProfileBinding layoutBottomSheetBinding = peopleProfileSheet.layoutBottomSheetBinding;
                if (layoutBottomSheetBinding != null) {
                    layoutBottomSheetBinding.actionButton.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
            // Same as case 0, but for the binding of UserActionBottomSheet.
            case 1:
                UserActionBottomSheet userActionBottomSheet = (UserActionBottomSheet) this.target;
                UserActionBottomSheet.Companion userActionInstance = UserActionBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(userActionBottomSheet, "this$0");
                UserActionBottomSheetBinding userActionBottomSheetBinding = userActionBottomSheet.binding;
                if (userActionBottomSheetBinding != null) {
                    userActionBottomSheetBinding.actionButton.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
            // Only dismisses the dialog.
            case 2:
                ScheduleMeetingDialog scheduleMeetingDialog = (ScheduleMeetingDialog) this.target;
                ScheduleMeetingDialog.Companion dialogInstance = ScheduleMeetingDialog.Companion;
                Intrinsics.checkNotNullParameter(scheduleMeetingDialog, "this$0");
                scheduleMeetingDialog.dismiss();
                return;
            // Re-enables the group chat's send button.
            case 3:
                GroupChatFragment groupChatFragment = (GroupChatFragment) this.target;
                int noInstance = GroupChatFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(groupChatFragment, "this$0");
                groupChatFragment.getBinding().sendButton.setEnabled(true);
                return;
            // Re-enables the action button inside the header layout.
            case 4:
                PeopleFragment2 peopleFragment2 = (PeopleFragment2) this.target;
                int defaultPage = PeopleFragment2.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(peopleFragment2, "this$0");
                peopleFragment2.getBinding().headerLayout.actionButton.setEnabled(true);
                return;
            // Fetches the speaker list again.
            case 5:
                SpeakersFragment speakersFragment = (SpeakersFragment) this.target;
                SpeakersFragment.Companion noSpeakersInstance = SpeakersFragment.Companion;
                Intrinsics.checkNotNullParameter(speakersFragment, "this$0");
                speakersFragment.fetchSpeakers();
                return;
            // Here the target is the binding itself, so no fragment is involved in re-enabling its
            // action button. The null check is labelled "$this_apply" to match.
            case 6:
                RoomInfoBinding roomInfoBinding = (RoomInfoBinding) this.target;
                int zeroPosition = RoomInfoFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(roomInfoBinding, "$this_apply");
                roomInfoBinding.actionButton.setEnabled(true);
                return;
            // Reloads attendees, passing an empty string as the argument.
            case 7:
                LoungeChatFragment loungeChatFragment = (LoungeChatFragment) this.target;
                int loungeDefault = LoungeChatFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loungeChatFragment, "this$0");
                loungeChatFragment.loadAttendees("");
                return;
            // Re-enables the action button of this fragment's binding.
            case 8:
                TimeDateSelectionFragment timeDateSelectionFragment = (TimeDateSelectionFragment) this.target;
                int noTimeInstance = TimeDateSelectionFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(timeDateSelectionFragment, "this$0");
                timeDateSelectionFragment.getBinding().actionButton.setEnabled(true);
                return;
            // Fetches the chat messages again.
            case 9:
                ChatConversationFragment chatConversationFragment = (ChatConversationFragment) this.target;
                Intrinsics.checkNotNullParameter(chatConversationFragment, "this$0");
                ChatConversationFragment.Companion chatDefaultPage = ChatConversationFragment.Companion;
                chatConversationFragment.fetchChatMessages();
                return;
            // Loads the user list again.
            case 10:
                NewChatFragment newChatFragment = (NewChatFragment) this.target;
                int zero = NewChatFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(newChatFragment, "this$0");
                newChatFragment.loadUsers();
                return;
            // Unlike case 0, a null binding or scroll view skips the scroll without error.
            case 11:
                ContestDetailFragment contestDetailFragment = (ContestDetailFragment) this.target;
                int contestDefault = ContestDetailFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(contestDetailFragment, "this$0");
                CommentFragmentBinding commentFragmentBinding = contestDetailFragment.binding;
                if (commentFragmentBinding != null) {
                    NestedScrollView nestedScrollView = commentFragmentBinding.scrollView;
                    if (nestedScrollView != null) {
                        // 33 is View.FOCUS_UP
                        nestedScrollView.fullScroll(33);
                    }
                }
                return;
            // Loads the sessions again.
            case 12:
                MyScheduleSessionFragment myScheduleSessionFragment = (MyScheduleSessionFragment) this.target;
                int initialPage = MyScheduleSessionFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(myScheduleSessionFragment, "this$0");
                myScheduleSessionFragment.loadSessions();
                return;
            // Loads the notifications again.
            case 13:
                NotificationListBottomSheet notificationListBottomSheet = (NotificationListBottomSheet) this.target;
                NotificationListBottomSheet notificationInstance = NotificationListBottomSheet.INSTANCE;
                Intrinsics.checkNotNullParameter(notificationListBottomSheet, "this$0");
                notificationListBottomSheet.loadNotifications();
                return;
            // Sets isFirstClick back to true.
            case 14:
                BookMarksBoothTabFragment bookmarksBoothTabFragment = (BookMarksBoothTabFragment) this.target;
                Intrinsics.checkNotNullParameter(bookmarksBoothTabFragment, "this$0");
                bookmarksBoothTabFragment.isFirstClick = true;
                return;
            // Sets isClickEnabled back to true.
            case 15:
                BookmarksDelegateFragment bookmarksDelegateFragment = (BookmarksDelegateFragment) this.target;
                Intrinsics.checkNotNullParameter(bookmarksDelegateFragment, "this$0");
                bookmarksDelegateFragment.isClickEnabled = true;
                return;
            // Calls hideProgressIfActive first, then shows the profile image and sets the label to
            // the UPLOADED_SUCCESSFULLY string. Each view is skipped if its getter returns null.
            case 16:
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this.target;
                Intrinsics.checkNotNullParameter(personalInfoFragment, "this$0");
                PersonalInfoFragment.hideProgressIfActive(personalInfoFragment);
                ImageView imageView = personalInfoFragment.getProfileImageView();
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                TextView textView = personalInfoFragment.getSelectedLabelView();
                if (textView != null) {
                    textView.setText(personalInfoFragment.getString(R.string.UPLOADED_SUCCESSFULLY));
                    return;
                }
                return;
            // Fetches the team members again.
            case 17:
                ExhibitorTeamMemberFragment exhibitorTeamMemberFragment = (ExhibitorTeamMemberFragment) this.target;
                int teamInitialPage = ExhibitorTeamMemberFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(exhibitorTeamMemberFragment, "this$0");
                exhibitorTeamMemberFragment.fetchTeamMembers();
                return;
            // Reports true to the listener's onScrollStateChanged.
            case 18:
                ScrollStateListener scrollStateListener = (ScrollStateListener) this.target;
                Intrinsics.checkNotNullParameter(scrollStateListener, "$listener");
                scrollStateListener.onScrollStateChanged(true);
                return;
        }
    }
}
