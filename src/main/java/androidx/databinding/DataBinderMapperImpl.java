package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.torritra.exin2022.R;

/**
 * The one mapper DataBindingUtil uses: layout id to hand-written binding class. No data-binding
 * compiler runs in this build, so each binding class is written by hand, once.
 *
 * To add a binding:
 * 1. Write res/layout/NAME.xml with just the views its callers look up or bind, each with the id
 *    the callers use (shared/maps/bindings.tsv), in a plain LinearLayout, FrameLayout or
 *    ConstraintLayout. An included binding is an &lt;include android:id="@+id/FIELD"
 *    layout="@layout/OTHER"/&gt;.
 * 2. Write the class (Java) in the package most of its callers import (usually `databinding`;
 *    point the other imports at it), extending LayoutBinding: one public final field per name
 *    its callers use, set in the constructor with root.findViewById(R.id.FIELD); an included
 *    binding is OtherBinding.bind(root.findViewById(R.id.FIELD)). Where callers name one view
 *    two ways, both fields hold that view. Add the static inflate(inflater),
 *    inflate(inflater, parent, attachToParent) and bind(view) its callers use (see
 *    databinding.EmptyScreenBinding). A binding variable (setX) sets the views its callers show
 *    it drives; executePendingBindings() then does nothing more.
 * 3. Add one line below, keeping the layouts in A-Z order.
 * DataBindingUtil.inflate / setContentView / bind then return the class; a layout missing here
 * gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Binder {
        ViewDataBinding bind(View root);
    }

    private static final SparseArray<Binder> BINDERS = new SparseArray<>();

    static {
        BINDERS.put(R.layout.add_notes_bottom_sheet_layout, databinding.AddNotesBottomSheetLayoutBinding::new);
        BINDERS.put(R.layout.attachment_popup, databinding.AttachmentPopupBinding::new);
        BINDERS.put(R.layout.attendee_grid_item, databinding.AttendeeGridItemBinding::new);
        BINDERS.put(R.layout.attendee_list_item, app.bindings.AttendeeListItemBinding::new);
        BINDERS.put(R.layout.chat_message_item, databinding.ChatMessageItemBinding::new);
        BINDERS.put(R.layout.dialog_confirmation, databinding.LayoutDialogConfirmationBinding::new);
        BINDERS.put(R.layout.empty_screen, databinding.EmptyScreenBinding::new);
        BINDERS.put(R.layout.featured_speaker_row, databinding.FeaturedSpeakerRowBinding::new);
        BINDERS.put(R.layout.filter_fragment_layout, databinding.FilterFragmentLayoutBinding::new);
        BINDERS.put(R.layout.fragment_ask_question_status, databinding.FragmentAskQuestionStatusBinding::new);
        BINDERS.put(R.layout.fragment_virtual_booth_user_up_vote, databinding.FragmentVirtualBoothUserUpVoteBinding::new);
        BINDERS.put(R.layout.item_virtual_booth_search_list, databinding.ExhibitorItemBinding::new);
        BINDERS.put(R.layout.item_virtual_booth_user_up_vote, databinding.ItemVirtualBoothUserUpVoteBinding::new);
        BINDERS.put(R.layout.layout_chat_options_bottom_sheet, databinding.LayoutChatOptionsBottomSheetBinding::new);
        BINDERS.put(R.layout.layout_delegate_profile, bindings.LayoutDelegateProfileBinding::new);
        BINDERS.put(R.layout.layout_emoji_row, databinding.LayoutEmojiRowBinding::new);
        BINDERS.put(R.layout.layout_lounge_chat_participate, databinding.LoungeChatParticipateBinding::new);
        BINDERS.put(R.layout.layout_more_user_action_bottom_sheet, databinding.UserActionBottomSheetBinding::new);
        BINDERS.put(R.layout.layout_room_participants, databinding.LayoutRoomParticipantsBinding::new);
        BINDERS.put(R.layout.layout_sort_bottom_sheet, databinding.SortBottomSheetBinding::new);
        BINDERS.put(R.layout.participate_list_item, databinding.ParticipateListItemBinding::new);
        BINDERS.put(R.layout.people_delegate_frag_layout, databinding.FragmentPeopleBinding::new);
        BINDERS.put(R.layout.people_detail_sheet, databinding.PeopleDetailSheetBinding::new);
        BINDERS.put(R.layout.people_list_item, databinding.PeopleListItemBinding::new);
        BINDERS.put(R.layout.poll_item, databinding.PollItemBinding::new);
        BINDERS.put(R.layout.session_attendee_item, app.bindings.SessionAttendeeItemBinding::new);
        BINDERS.put(R.layout.speaker_item, databinding.SpeakerItemBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Binder binder = BINDERS.get(layoutId);
        return binder == null ? null : binder.bind(view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only merge layouts bind several roots; none of the app's bound layouts is one.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Generated layouts carry a "layout/NAME_0" root tag; these do not.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
