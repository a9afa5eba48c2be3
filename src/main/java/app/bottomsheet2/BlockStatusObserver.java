/*
 * Routes LiveData values from the chat screen to the fragment, with kind picking one of three
 * handlers at construction. A non-null blocked-user value swaps the chat for a themed blocked
 * panel, and null restores the chat. A navigate-call result with no error requests the target's
 * speaker detail. It also attaches a ResponseHandler to the speaker view model's people-detail
 * LiveData, keeping at most one such handler registered per observer. Any other kind clears the
 * shared conversation list, refreshes the list, shows loading and posts the chatId on the default
 * EventBus.
 */
package app.bottomsheet2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.customview.ProgressButton;
import com.torritra.exin2022.R;
import com.torritra.models.block.user.BlockedUsers;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Success;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.people.PeopleDetailResponse;
import com.torritra.viewmodels.speaker.SpeakerViewModel;

import app.observers.ResponseHandler;
import app.theme.ThemeColors;
import app.ui.CommonUtils2;
import org.greenrobot.eventbus.EventBus;

    /**
 * Observes the blocked-user state, navigation call results and cleared conversations of the chat.
 */
    public final class BlockStatusObserver implements Observer<Object> {
        public final ChatConversationFragment fragment;
        public final int kind; // 0:blockStatusResult, 1:navigateCallResult, any other value: conversation cleared
        /**
         * Holds the handler attached on the last navigate result, so the next result can detach it
         * before attaching a new one.
         */
        private ResponseHandler peopleDetailHandler;
        
        public BlockStatusObserver(ChatConversationFragment fragment, int kind) {
            this.fragment = fragment;
            this.kind = kind;
        }
        
        @Override
        public void onChanged(Object result) {
            // The cast in each branch must match the LiveData this instance observes; a value of
            // another type for the chosen kind throws ClassCastException.
            switch (kind) {
                case 0: // blockStatusResult
                    handleBlockStatusResult((BlockedUsers) result);
                    break;
                case 1: // navigateCallResult
                    handleNavigateCallResult((CommonResponse) result);
                    break;
                default: // conversation cleared
                    handleConversationCleared();
                    break;
            }
        }
        
        private void handleBlockStatusResult(BlockedUsers result) {
            // A non-null value means the user is blocked; only its presence matters, since its
            // contents are not read.
            if (result != null) {
                fragment.getFragmentBinding().blockedUserLayout.rlViewBlockedUsers.setOnClickListener( fragment);

                int primaryColor = ThemeColors.INSTANCE.getPrimaryColorDefault(fragment.requireContext());
                // The background is built from the theme's primary and accent colors and the
                // _500sdp dimension, so it follows the current theme.
                fragment.getFragmentBinding().blockedUserLayout.rlViewBlockedUsers.setBackground(CommonUtils2.INSTANCE.createRoundedBackground(primaryColor, ThemeColors.INSTANCE.getAccentColor(fragment.requireContext()), 2, fragment.getResources().getDimension(R.dimen._500sdp), 0));
                FragmentActivity activity = fragment.requireActivity();
                ProgressButton tvViewBlockedUsers = fragment.getFragmentBinding().blockedUserLayout.tvViewBlockedUsers;
                CommonUtils2.INSTANCE.styleProgressButton(activity, tvViewBlockedUsers, true);
                fragment.getFragmentBinding().tvChatHeaderTitle.setText(fragment.getString(R.string.USER_BLOCKED));

                // Shows the blocked panel in place of the chat layout and hides the calendar and
                // menu icons.
                fragment.getFragmentBinding().blockedUserLayout.blockedUserParent.setVisibility(View.VISIBLE);
                fragment.getFragmentBinding().chatLayout.setVisibility(View.GONE);
                fragment.getFragmentBinding().imgCalendar.setVisibility(View.GONE);
                fragment.getFragmentBinding().imgThreeDots.setVisibility(View.GONE);
            } else {
                // When no block is reported, the views are set up again before the chat layout and
                // menu icon are shown.
                fragment.setupViews();
                fragment.getFragmentBinding().blockedUserLayout.blockedUserParent.setVisibility(View.GONE);
                fragment.getFragmentBinding().chatLayout.setVisibility(View.VISIBLE);
                fragment.getFragmentBinding().imgThreeDots.setVisibility(View.VISIBLE);
            }
        }
        
        private void handleNavigateCallResult(CommonResponse result) {
            // A result carrying an error is ignored, leaving any earlier handler attached.
            if (result.getError() == null) {
                Success success = result.getSuccess();
                NavigateCallResponse navigateCallResponse;
                if (success == null) {
                    navigateCallResponse = null;
                } else {
                    navigateCallResponse = (NavigateCallResponse) success.getData();
                }
                // The navigation data must be present here
                kotlin.jvm.internal.Intrinsics.checkNotNull(navigateCallResponse);
                PeopleDetailResponse peopleDetail = new PeopleDetailResponse();
                Payload payload = new Payload<>(peopleDetail);
                String targetId = fragment.targetId;
                // Without a targetId no detail is requested, but the handler below is still
                // attached to the LiveData.
                if (targetId != null) {
                    ((SpeakerViewModel) fragment.speakerViewModel.getValue()).loadSpeakerDetail(targetId, payload, true);
                }
                // Detaching the previous handler first keeps one observer per BlockStatusObserver;
                // otherwise each navigate result would add another, and every people-detail update
                // would be handled once per earlier result.
                if (peopleDetailHandler != null) {
                    ((SpeakerViewModel) fragment.speakerViewModel.getValue()).peopleDetailResult.removeObserver(peopleDetailHandler);
                }
                // Observing with the view lifecycle owner removes the handler automatically when
                // the fragment's view is destroyed.
                peopleDetailHandler = new ResponseHandler(navigateCallResponse, fragment);
                ((SpeakerViewModel) fragment.speakerViewModel.getValue()).peopleDetailResult.observe(fragment.getViewLifecycleOwner(), peopleDetailHandler);
            }
        }
        
        private void handleConversationCleared() {
            // The shared list is emptied and the adapter told of a full change, since every item
            // position is now invalid.
            fragment.conversation.clear();
            RecyclerView  recyclerView = fragment.getFragmentBinding().rvChatConversation;
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            fragment.setLoadingVisible(true);
            // The current chatId is posted on the default EventBus only after loading is shown.
            EventBus.getDefault().post(fragment.chatId);
        }
    }
