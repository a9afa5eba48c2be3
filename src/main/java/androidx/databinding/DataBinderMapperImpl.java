/*
 * Keeps a static table from layout resource id to a binding constructor, filled once when the
 * class loads, and answers the mapper's lookups from it. getDataBinder with one root view finds
 * the entry for the id and builds a new binding around that view on each call, so nothing is
 * cached per view. The multi-root lookup, the tag lookup and the variable-name lookup give null or
 * 0 for every input, so only the single-root path ever yields a binding. One class serves two
 * layouts, and several classes sit outside the databinding package.
 */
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
 *    the callers use, in a plain LinearLayout, FrameLayout or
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

    /**
     * A binding constructor seen as a function of the root view. Each table entry is a
     * ClassName::new reference, so every listed class needs a constructor taking one View, or a
     * supertype of it, and must be a ViewDataBinding.
     */
    private interface Binder {
        /**
         * Receives the view handed to getDataBinder and returns a fresh binding each time.
         */
        ViewDataBinding bind(View root);
    }

    /**
     * Keyed by layout id. SparseArray keeps its keys sorted and finds them by binary search, so
     * the order of the put calls below has no effect on lookup; the A-Z order is for readers. A
     * second put with the same id replaces the first.
     */
    private static final SparseArray<Binder> BINDERS = new SparseArray<>();

    static {
        // The static block runs once, on first use of this class, and fills the table before any
        // lookup. Each constructor reference is checked against Binder when this file compiles, so
        // a listed class without a one-View constructor fails the build rather than a lookup.
        BINDERS.put(R.layout.activity_blocked_users, databinding.ActivityBlockedUsersBinding::new);
        BINDERS.put(R.layout.activity_change_password, databinding.ActivityChangePasswordBinding::new);
        BINDERS.put(R.layout.activity_contest_navigation, databinding.ActivityContestNavigationBinding::new);
        BINDERS.put(R.layout.activity_create_contest, databinding.ActivityCreateContestBinding::new);
        BINDERS.put(R.layout.activity_event_list, databinding.ActivityEventListBinding::new);
        BINDERS.put(R.layout.activity_feed_create, databinding.ActivityFeedCreateBinding::new);
        // Class names do not always follow the layout name: activity_feed_detail is bound by
        // FeedDetailActivityBinding, so find a layout's class in this table rather than deriving
        // it from the file name.
        BINDERS.put(R.layout.activity_feed_detail, databinding.FeedDetailActivityBinding::new);
        BINDERS.put(R.layout.activity_general_survey, databinding.GeneralSurveyBinding::new);
        BINDERS.put(R.layout.activity_login, databinding.ActivityLoginBinding::new);
        BINDERS.put(R.layout.activity_main, databinding.MainActivityBinding::new);
        BINDERS.put(R.layout.activity_message_list, databinding.MessageListBinding::new);
        BINDERS.put(R.layout.activity_new_chat, databinding.ActivityNewChatBinding::new);
        BINDERS.put(R.layout.activity_product_video, databinding.ProductVideoBinding::new);
        BINDERS.put(R.layout.activity_profile, databinding.ActivityProfileBinding::new);
        BINDERS.put(R.layout.activity_profile_sections, databinding.ActivityProfileSectionsBinding::new);
        BINDERS.put(R.layout.activity_scan_lead, databinding.ActivityScanLeadBinding::new);
        BINDERS.put(R.layout.activity_search, databinding.ActivitySearchBinding::new);
        BINDERS.put(R.layout.activity_session_detail, databinding.ActivitySessionDetailBinding::new);
        BINDERS.put(R.layout.activity_set_password, databinding.ActivitySetPasswordBinding::new);
        BINDERS.put(R.layout.activity_sign_up, databinding.ActivitySignUpBinding::new);
        BINDERS.put(R.layout.activity_survey_question, databinding.ActivitySurveyQuestionBinding::new);
        BINDERS.put(R.layout.activity_video_call, databinding.VideoCallActivityBinding::new);
        BINDERS.put(R.layout.activity_view_all_navigation, databinding.ActivityViewAllNavigationBinding::new);
        // This class is taken from the bindings package, not databinding; moving it means changing
        // this reference together with its callers' imports.
        BINDERS.put(R.layout.activity_welcome_video, bindings.ActivityWelcomeVideoBinding::new);
        BINDERS.put(R.layout.activity_weldetec, databinding.ActivityWeldetecBinding::new);
        BINDERS.put(R.layout.add_image_row_item, databinding.AddImageRowItemBinding::new);
        BINDERS.put(R.layout.add_notes_bottom_sheet_layout, databinding.AddNotesBottomSheetLayoutBinding::new);
        BINDERS.put(R.layout.attachment_popup, databinding.AttachmentPopupBinding::new);
        BINDERS.put(R.layout.attendee_grid_item, databinding.AttendeeGridItemBinding::new);
        // app.bindings holds this class; session_attendee_item further down uses the same package.
        BINDERS.put(R.layout.attendee_list_item, app.bindings.AttendeeListItemBinding::new);
        // The report-options sheet is bound by FragmentOtherReasonBinding, which must find each id
        // it looks up inside bottom_sheet_attendee_report_options, or the fields for missing ids
        // hold null.
        BINDERS.put(R.layout.bottom_sheet_attendee_report_options, databinding.FragmentOtherReasonBinding::new);
        BINDERS.put(R.layout.bottom_sheet_report, databinding.BottomSheetReportBinding::new);
        BINDERS.put(R.layout.chat_message_item, databinding.ChatMessageItemBinding::new);
        BINDERS.put(R.layout.comment, databinding.CommentBinding::new);
        BINDERS.put(R.layout.comment_row_layout, databinding.CommentRowBinding::new);
        BINDERS.put(R.layout.contest_fragment_row_item, databinding.ContestFragmentRowBinding::new);
        BINDERS.put(R.layout.contest_join_row_item, databinding.ContestJoinRowBinding::new);
        BINDERS.put(R.layout.contest_post_image, databinding.ContestPostImageBinding::new);
        BINDERS.put(R.layout.contest_post_text, databinding.ContestPostTextBinding::new);
        BINDERS.put(R.layout.contest_post_video, databinding.ContestPostVideoBinding::new);
        BINDERS.put(R.layout.contest_row_header, databinding.ContestRowHeaderBinding::new);
        BINDERS.put(R.layout.contest_viewpager_fragment_layout, databinding.ContestViewpagerFragmentBinding::new);
        BINDERS.put(R.layout.country_bottom_sheet_layout, databinding.CountryBottomSheetBinding::new);
        BINDERS.put(R.layout.dialog_confirmation, databinding.LayoutDialogConfirmationBinding::new);
        BINDERS.put(R.layout.empty_contest_list, databinding.EmptyContestListBinding::new);
        BINDERS.put(R.layout.empty_screen, databinding.EmptyScreenBinding::new);
        BINDERS.put(R.layout.engage_user_item, databinding.EngageUserItemBinding::new);
        BINDERS.put(R.layout.error_info_bottom_sheet_layout, databinding.ErrorInfoBottomSheetBinding::new);
        BINDERS.put(R.layout.event_feeds_frag_layout, databinding.EventFeedsFragLayoutBinding::new);
        BINDERS.put(R.layout.featured_speaker_row, databinding.FeaturedSpeakerRowBinding::new);
        BINDERS.put(R.layout.feed_filter_row, databinding.FeedFilterRowBinding::new);
        BINDERS.put(R.layout.feed_header_row, databinding.FeedHeaderRowBinding::new);
        BINDERS.put(R.layout.feed_image_row, databinding.FeedImageBinding::new);
        // FeedViewHolder is registered like the rest, so despite its name it must extend
        // ViewDataBinding and take the root View in its constructor.
        BINDERS.put(R.layout.feed_intro_row, databinding.FeedViewHolder::new);
        BINDERS.put(R.layout.feed_link_row, databinding.FeedLinkBinding::new);
        // feed_poll_row maps to FeedDetailContentBinding; a change to that class's fields must
        // match the ids in this layout.
        BINDERS.put(R.layout.feed_poll_row, databinding.FeedDetailContentBinding::new);
        BINDERS.put(R.layout.feed_text_row, databinding.FeedTextBinding::new);
        BINDERS.put(R.layout.file_attachment_row, databinding.FileAttachmentRowBinding::new);
        BINDERS.put(R.layout.files_brochure_item, databinding.FilesBrochureItemBinding::new);
        BINDERS.put(R.layout.filter_fragment_layout, databinding.FilterFragmentLayoutBinding::new);
        BINDERS.put(R.layout.fragment_app_update, databinding.FragmentAppUpdateBinding::new);
        BINDERS.put(R.layout.fragment_app_update_multi_event, databinding.FragmentAppUpdateMultiEventBinding::new);
        BINDERS.put(R.layout.fragment_ask_question_status, databinding.FragmentAskQuestionStatusBinding::new);
        BINDERS.put(R.layout.fragment_bookmarks, databinding.FragmentBookmarksBinding::new);
        BINDERS.put(R.layout.fragment_bookmarks_booth_tab, databinding.FragmentBookmarksBoothTabBinding::new);
        BINDERS.put(R.layout.fragment_bookmarks_speaker_delegate, databinding.FragmentBookmarksSpeakerDelegateBinding::new);
        BINDERS.put(R.layout.fragment_briefcase, databinding.FragmentBriefcaseBinding::new);
        BINDERS.put(R.layout.fragment_chat_conversation, databinding.FragmentChatConversationBinding::new);
        BINDERS.put(R.layout.fragment_contest, databinding.ContestListBinding::new);
        BINDERS.put(R.layout.fragment_contest_detail, databinding.CommentFragmentBinding::new);
        // fragment_contest_entries maps to QuizContestBinding, while quiz_contest_layout further
        // down has QuizContestLayoutBinding; the two are separate classes.
        BINDERS.put(R.layout.fragment_contest_entries, databinding.QuizContestBinding::new);
        BINDERS.put(R.layout.fragment_contest_reply, databinding.ContestReplyBinding::new);
        BINDERS.put(R.layout.fragment_ec_banner_images, databinding.BannerImagesBinding::new);
        // This class is in com.torritra.databinding, apart from the plain databinding package most
        // entries use; fragment_interests and leaderboard_point_list_item use it too.
        BINDERS.put(R.layout.fragment_edit_profile, com.torritra.databinding.FragmentEditProfileBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central, databinding.FragmentExhibitorCentralBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_add_product, databinding.FragmentExhibitorCentralAddProductBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_add_video, databinding.FragmentExhibitorCentralAddVideoBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_analytics, databinding.FragmentExhibitorCentralAnalyticsBinding::new);
        // Layout names are used exactly as the resources spell them, broucher included; R.layout
        // holds ids only for files under those names.
        BINDERS.put(R.layout.fragment_exhibitor_central_broucher, databinding.ExhibitorBrochureBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_custom_cta, databinding.FragmentCustomCtaBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_delete_product_bootm_sheet, databinding.FragmentExhibitorCentralDeleteProductBootmSheetBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_edit_profile, databinding.FragmentExhibitorCentralEditProfileBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_engagement, databinding.FragmentExhibitorCentralEngagementBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_information, databinding.FragmentExhibitorCentralInformationBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_product_and_service, databinding.FragmentExhibitorCentralProductAndServiceBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_product_videos, databinding.FragmentExhibitorCentralProductVideosBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_social_links, databinding.SocialLinksBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_team_member, databinding.FragmentExhibitorTeamMemberBinding::new);
        BINDERS.put(R.layout.fragment_exhibitor_central_video_selection_bottom_sheet, databinding.FragmentExhibitorCentralVideoSelectionBottomSheetBinding::new);
        BINDERS.put(R.layout.fragment_feed_more, databinding.FragmentFeedMoreBinding::new);
        BINDERS.put(R.layout.fragment_file_picker_options_bottom_sheet, databinding.FragmentFilePickerOptionsBottomSheetBinding::new);
        BINDERS.put(R.layout.fragment_files_and_documents, databinding.FragmentFilesAndDocumentsBinding::new);
        BINDERS.put(R.layout.fragment_full_screen_image_preview, databinding.FragmentFullScreenImagePreviewBinding::new);
        BINDERS.put(R.layout.fragment_interests, com.torritra.databinding.FragmentInterestsBinding::new);
        BINDERS.put(R.layout.fragment_languageandtimezone, databinding.FragmentLanguageTimezoneBinding::new);
        BINDERS.put(R.layout.fragment_layout, databinding.FragmentLayoutBinding::new);
        BINDERS.put(R.layout.fragment_likes, databinding.FragmentLikesBinding::new);
        BINDERS.put(R.layout.fragment_looking_for, databinding.FragmentLookingForBinding::new);
        BINDERS.put(R.layout.fragment_messages_list_options_bottom_sheet, databinding.FragmentMessagesListOptionsBottomSheetBinding::new);
        BINDERS.put(R.layout.fragment_my_schedule_meeting_bottm_sheet, databinding.FragmentMyScheduleMeetingBottmSheetBinding::new);
        BINDERS.put(R.layout.fragment_my_schedule_meetings, databinding.FragmentMyScheduleMeetingsBinding::new);
        BINDERS.put(R.layout.fragment_my_schedule_session, databinding.FragmentMyScheduleSessionBinding::new);
        // FragmentNewChatBinding comes from com.torritra.exin2022.databinding, the only entry in
        // that package, which shares its prefix with the R class imported above.
        BINDERS.put(R.layout.fragment_new_chat, com.torritra.exin2022.databinding.FragmentNewChatBinding::new);
        BINDERS.put(R.layout.fragment_notes, databinding.FragmentNotesBinding::new);
        BINDERS.put(R.layout.fragment_notification_list_bottom_sheet, databinding.NotificationListBottomSheetBinding::new);
        BINDERS.put(R.layout.fragment_personal_info, databinding.FragmentPersonalInfoBinding::new);
        BINDERS.put(R.layout.fragment_profile_home, databinding.ProfileHomeBinding::new);
        BINDERS.put(R.layout.fragment_scan_lead_delegate_profile_bottomsheet, databinding.ScanLeadProfileBottomsheetBinding::new);
        BINDERS.put(R.layout.fragment_session_history, databinding.FragmentSessionHistoryBinding::new);
        BINDERS.put(R.layout.fragment_settings, databinding.FragmentSettingsBinding::new);
        // The two settings tabs use GeneralTabSettingsBinding and NotificationsTabSettingsBinding,
        // with the tab word placed ahead of Settings.
        BINDERS.put(R.layout.fragment_settings_general_tab, databinding.GeneralTabSettingsBinding::new);
        BINDERS.put(R.layout.fragment_settings_notifications_tab, databinding.NotificationsTabSettingsBinding::new);
        BINDERS.put(R.layout.fragment_social_links, databinding.FragmentSocialLinksBinding::new);
        BINDERS.put(R.layout.fragment_switch_event_alert_bottom_sheet, databinding.SwitchEventAlertBinding::new);
        BINDERS.put(R.layout.fragment_ticket_and_invoices, databinding.TicketInvoicesBinding::new);
        BINDERS.put(R.layout.fragment_virtual_booth, databinding.VirtualBoothBinding::new);
        BINDERS.put(R.layout.fragment_virtual_booth_product_detail, databinding.FragmentVirtualBoothProductDetailBinding::new);
        BINDERS.put(R.layout.fragment_virtual_booth_user_meet, databinding.FragmentVirtualBoothUserMeetBinding::new);
        BINDERS.put(R.layout.fragment_virtual_booth_user_up_vote, databinding.FragmentVirtualBoothUserUpVoteBinding::new);
        BINDERS.put(R.layout.fragment_virtual_booth_view_more, databinding.FragmentVirtualBoothViewMoreBinding::new);
        BINDERS.put(R.layout.fragment_virtual_booth_view_profile, databinding.FragmentVirtualBoothViewProfileBinding::new);
        BINDERS.put(R.layout.fragment_virtual_booth_view_profile_team_member, databinding.FragmentVirtualBoothViewProfileTeamMemberBinding::new);
        BINDERS.put(R.layout.fragment_web_view, databinding.FragmentWebViewBinding::new);
        BINDERS.put(R.layout.fragment_yes_no_bottom_sheet, databinding.FragmentYesNoBottomSheetBinding::new);
        BINDERS.put(R.layout.full_video_fragment, databinding.FullVideoFragmentBinding::new);
        BINDERS.put(R.layout.happening_now_frag_layout, databinding.HappeningNowFragmentBinding::new);
        BINDERS.put(R.layout.introduction_image_thumb_layout, databinding.IntroductionImageThumbLayoutBinding::new);
        BINDERS.put(R.layout.item_all_event, databinding.ItemAllEventBinding::new);
        BINDERS.put(R.layout.item_blocked_user, databinding.ItemBlockedUserBinding::new);
        BINDERS.put(R.layout.item_bookmark_booth, databinding.ItemBookmarkBoothBinding::new);
        // Of the four item_chat_conversation layouts, three have classes used nowhere else in this
        // table; VideoItemBinding also serves item_virtual_booth_view_profile_video further down.
        BINDERS.put(R.layout.item_chat_conversation_document, databinding.DocumentItemBinding::new);
        BINDERS.put(R.layout.item_chat_conversation_image, databinding.ImageItemBinding::new);
        BINDERS.put(R.layout.item_chat_conversation_text, databinding.TextItemBinding::new);
        // VideoItemBinding is built for this layout and for item_virtual_booth_view_profile_video.
        // It finds its views by id from whichever root it gets, so each layout needs the ids it
        // looks up, and a change to the class affects both.
        BINDERS.put(R.layout.item_chat_conversation_video, databinding.VideoItemBinding::new);
        BINDERS.put(R.layout.item_chat_messages_list, databinding.ItemChatMessagesBinding::new);
        BINDERS.put(R.layout.item_country, databinding.CountryItemBinding::new);
        BINDERS.put(R.layout.item_exhibitor_central_active_user, databinding.ItemExhibitorCentralActiveUserBinding::new);
        BINDERS.put(R.layout.item_exhibitor_central_analytics, databinding.ItemExhibitorCentralAnalyticsBinding::new);
        BINDERS.put(R.layout.item_exhibitor_central_broucher, databinding.ItemExhibitorCentralBroucherBinding::new);
        // item_gender and item_gender_option have separate classes, GenderItemBinding and
        // GenderItemBinding2; the suffix tells the two apart.
        BINDERS.put(R.layout.item_gender, databinding.GenderItemBinding::new);
        BINDERS.put(R.layout.item_gender_option, databinding.GenderItemBinding2::new);
        BINDERS.put(R.layout.item_interest, databinding.InterestListItemBinding::new);
        BINDERS.put(R.layout.item_language, databinding.LanguageItemBinding::new);
        BINDERS.put(R.layout.item_logged_in_event, databinding.ItemLoggedInEventBinding::new);
        BINDERS.put(R.layout.item_my_schedule_meeting_date, databinding.ItemMyScheduleMeetingDateBinding::new);
        BINDERS.put(R.layout.item_my_schedule_meeting_list, databinding.ItemMyScheduleMeetingListBinding::new);
        BINDERS.put(R.layout.item_my_schedule_sessions_list, databinding.ItemMyScheduleSessionsListBinding::new);
        BINDERS.put(R.layout.item_new_chat_contact_list, databinding.ItemNewChatContactBinding::new);
        BINDERS.put(R.layout.item_notes, databinding.ItemNotesBinding::new);
        BINDERS.put(R.layout.item_ongoing_event, databinding.ItemOngoingEventBinding::new);
        BINDERS.put(R.layout.item_report_option, databinding.ItemReportOptionBinding::new);
        BINDERS.put(R.layout.item_survey_checkbox_radio, databinding.ItemSurveyCheckboxRadioBinding::new);
        BINDERS.put(R.layout.item_survey_list, databinding.ItemSurveyListBinding::new);
        BINDERS.put(R.layout.item_survey_question, databinding.ItemSurveyQuestionBinding::new);
        BINDERS.put(R.layout.item_user_consent, databinding.ItemUserConsentBinding::new);
        BINDERS.put(R.layout.item_virtual_booth_search_list, databinding.ExhibitorItemBinding::new);
        BINDERS.put(R.layout.item_virtual_booth_search_list_all, databinding.ItemVirtualBoothSearchListAllBinding::new);
        BINDERS.put(R.layout.item_virtual_booth_user_meet, databinding.ItemVirtualBoothUserMeetBinding::new);
        BINDERS.put(R.layout.item_virtual_booth_user_up_vote, databinding.ItemVirtualBoothUserUpVoteBinding::new);
        BINDERS.put(R.layout.item_virtual_booth_view_profile_product, databinding.ProductItemBinding::new);
        // Second layout for VideoItemBinding; if the two layouts drift apart, both must still hold
        // every id the class looks up, or those fields come back null.
        BINDERS.put(R.layout.item_virtual_booth_view_profile_video, databinding.VideoItemBinding::new);
        // large_virtual_booth, medium_virtual_booth and small_virtual_booth each have their own
        // class.
        BINDERS.put(R.layout.large_virtual_booth, databinding.LargeVirtualBoothBinding::new);
        BINDERS.put(R.layout.layout_bottom_sheet_filter, databinding.LayoutBottomSheetFilterBinding::new);
        BINDERS.put(R.layout.layout_cancel_reason_bottom_sheet, databinding.LayoutCancelReasonBinding::new);
        BINDERS.put(R.layout.layout_chat_options_bottom_sheet, databinding.LayoutChatOptionsBottomSheetBinding::new);
        BINDERS.put(R.layout.layout_contest_comment_like, databinding.ContestCommentLikeBinding::new);
        BINDERS.put(R.layout.layout_contest_comment_user, databinding.ContestCommentUserBinding::new);
        BINDERS.put(R.layout.layout_contest_detail_footer, databinding.ContestDetailFooterBinding::new);
        BINDERS.put(R.layout.layout_contest_header_title, databinding.ContestHeaderTitleBinding::new);
        BINDERS.put(R.layout.layout_contest_like_comment_bar, databinding.ContestLikeCommentBarBinding::new);
        BINDERS.put(R.layout.layout_contest_post_user, databinding.ContestPostUserBinding::new);
        BINDERS.put(R.layout.layout_country_code_sheet, databinding.LayoutCountryCodeSheetBinding::new);
        BINDERS.put(R.layout.layout_cover_image_item, databinding.CoverImageItemBinding::new);
        BINDERS.put(R.layout.layout_cover_section, databinding.LayoutCoverSectionBinding::new);
        // Like activity_welcome_video, this layout's class is in the bindings package.
        BINDERS.put(R.layout.layout_delegate_profile, bindings.LayoutDelegateProfileBinding::new);
        BINDERS.put(R.layout.layout_edit_cover_image_sheet, databinding.EditCoverImageSheetBinding::new);
        BINDERS.put(R.layout.layout_emoji_row, databinding.LayoutEmojiRowBinding::new);
        BINDERS.put(R.layout.layout_event_header, databinding.LayoutEventHeaderBinding::new);
        BINDERS.put(R.layout.layout_feed_empty_screen, databinding.FeedEmptyScreenBinding::new);
        BINDERS.put(R.layout.layout_feed_footer, databinding.FeedFooterBinding::new);
        BINDERS.put(R.layout.layout_feed_name_container, databinding.FeedNameContainerBinding::new);
        BINDERS.put(R.layout.layout_feed_search_filter, databinding.FeedSearchFilterBinding::new);
        BINDERS.put(R.layout.layout_header_no_notifications, databinding.HeaderNoNotificationsBinding::new);
        BINDERS.put(R.layout.layout_language_selector, databinding.LayoutLanguageSelectorBinding::new);
        BINDERS.put(R.layout.layout_language_timezone_sheet, databinding.LayoutLanguageTimezoneSheetBinding::new);
        BINDERS.put(R.layout.layout_leaderboard_points, databinding.LeaderboardPointsBinding::new);
        BINDERS.put(R.layout.layout_logged_in_user, databinding.LoggedInUserBinding::new);
        BINDERS.put(R.layout.layout_login_with_code, databinding.LayoutLoginWithCodeBinding::new);
        BINDERS.put(R.layout.layout_lounge_chat_participate, databinding.LoungeChatParticipateBinding::new);
        // The class for this layout is in package kc, used by no other entry in the table.
        BINDERS.put(R.layout.layout_lounge_join, kc.LoungeJoinBinding::new);
        BINDERS.put(R.layout.layout_more_user_action_bottom_sheet, databinding.UserActionBottomSheetBinding::new);
        BINDERS.put(R.layout.layout_no_internet, databinding.LayoutNoInternetBinding::new);
        BINDERS.put(R.layout.layout_notes_empty_screen, databinding.NotesEmptyScreenBinding::new);
        BINDERS.put(R.layout.layout_onboarding, databinding.OnboardingBinding::new);
        // layout_phone_code_bottom_sheet uses LayoutBottomSheetBinding3, and
        // layout_take_note_sheet further down uses LayoutBottomSheetBinding; they are separate
        // classes despite the shared stem.
        BINDERS.put(R.layout.layout_phone_code_bottom_sheet, databinding.LayoutBottomSheetBinding3::new);
        BINDERS.put(R.layout.layout_powered_by, databinding.LayoutPoweredByBinding::new);
        BINDERS.put(R.layout.layout_profile_cover, databinding.LayoutProfileCoverBinding::new);
        BINDERS.put(R.layout.layout_reception_eventbanner, databinding.EventBannerItemBinding::new);
        BINDERS.put(R.layout.layout_reception_featured_session_row, databinding.FeaturedSessionRowBinding::new);
        BINDERS.put(R.layout.layout_reception_main, databinding.HomeBinding::new);
        BINDERS.put(R.layout.layout_reception_rooms_row, databinding.RoomRowBinding::new);
        BINDERS.put(R.layout.layout_recommended_timezones, databinding.LayoutRecommendedBinding::new);
        BINDERS.put(R.layout.layout_reset_password, databinding.ResetPasswordBinding::new);
        // app.lounge2 supplies this class and the one for layout_room_moderator_join_bottom.
        BINDERS.put(R.layout.layout_room_detail_host, app.lounge2.HostDetailBinding::new);
        BINDERS.put(R.layout.layout_room_filter_bottom_sheet, databinding.LayoutRoomFilterBottomSheetBinding::new);
        BINDERS.put(R.layout.layout_room_join, databinding.LayoutRoomJoinBinding::new);
        BINDERS.put(R.layout.layout_room_leave_bottom_sheet, databinding.LayoutRoomLeaveBottomSheetBinding::new);
        BINDERS.put(R.layout.layout_room_moderator_join_bottom, app.lounge2.JoinBottomBinding::new);
        BINDERS.put(R.layout.layout_room_participants, databinding.LayoutRoomParticipantsBinding::new);
        BINDERS.put(R.layout.layout_rooms_main, databinding.RoomsMainBinding::new);
        // layout_schedule_meeting maps to CommentSheetBinding, a name that does not follow the
        // file; edits to that class must match this layout's ids.
        BINDERS.put(R.layout.layout_schedule_meeting, databinding.CommentSheetBinding::new);
        BINDERS.put(R.layout.layout_section_header, databinding.LayoutSectionHeaderBinding::new);
        BINDERS.put(R.layout.layout_session_list_detail_bottom_sheet, databinding.SessionBottomSheetBinding::new);
        BINDERS.put(R.layout.layout_session_sponsors_item, databinding.LayoutSessionSponsorsItemBinding::new);
        BINDERS.put(R.layout.layout_single_device_alert, databinding.LayoutSingleDeviceAlertBinding::new);
        BINDERS.put(R.layout.layout_sort_bottom_sheet, databinding.SortBottomSheetBinding::new);
        BINDERS.put(R.layout.layout_sponsor_ad_banner, databinding.SponsorAdBannerBinding::new);
        BINDERS.put(R.layout.layout_take_note_sheet, databinding.LayoutBottomSheetBinding::new);
        BINDERS.put(R.layout.layout_time_date_selection_fragment, databinding.LayoutTimeDateSelectionFragmentBinding::new);
        BINDERS.put(R.layout.layout_time_selection_bottom_sheet, databinding.LayoutTimeSelectionBottomSheetBinding::new);
        // SessionItemBinding2 binds layout_upcoming_session_item, while session_item further down
        // has SessionItemBinding; they are separate classes.
        BINDERS.put(R.layout.layout_upcoming_session_item, databinding.SessionItemBinding2::new);
        BINDERS.put(R.layout.layout_user_info, databinding.UserInfoBinding::new);
        BINDERS.put(R.layout.leaderboard_frag_layout, databinding.LeaderboardFragLayoutBinding::new);
        BINDERS.put(R.layout.leaderboard_list_item, databinding.LeaderboardListItemBinding::new);
        // Third entry from com.torritra.databinding; the other leaderboard layouts,
        // leaderboard_list_item and layout_leaderboard_points, use the plain databinding package.
        BINDERS.put(R.layout.leaderboard_point_list_item, com.torritra.databinding.LeaderBoardItemBinding::new);
        BINDERS.put(R.layout.likes_row_item, databinding.LikesRowBinding::new);
        BINDERS.put(R.layout.lounge_frag_layout, databinding.LoungeFragLayoutBinding::new);
        BINDERS.put(R.layout.lounge_image, databinding.LoungeImageBinding::new);
        BINDERS.put(R.layout.lounge_interest_list_item, databinding.LoungeInterestListItemBinding::new);
        BINDERS.put(R.layout.lounge_list_item, databinding.LoungeListItemBinding::new);
        BINDERS.put(R.layout.lounge_room_info, databinding.RoomInfoBinding::new);
        BINDERS.put(R.layout.lounge_table_info, databinding.LoungeTableInfoBinding::new);
        BINDERS.put(R.layout.medium_virtual_booth, databinding.MediumVirtualBoothBinding::new);
        BINDERS.put(R.layout.meeting_date_with_day, databinding.MeetingDateWithDayBinding::new);
        BINDERS.put(R.layout.nav_menu_item, databinding.NavMenuItemBinding::new);
        BINDERS.put(R.layout.notification_item, databinding.NotificationItemBinding::new);
        BINDERS.put(R.layout.participate_list_item, databinding.ParticipateListItemBinding::new);
        BINDERS.put(R.layout.people_delegate_frag_layout, databinding.FragmentPeopleBinding::new);
        BINDERS.put(R.layout.people_detail_sheet, databinding.PeopleDetailSheetBinding::new);
        BINDERS.put(R.layout.people_list_item, databinding.PeopleListItemBinding::new);
        BINDERS.put(R.layout.poll_item, databinding.PollItemBinding::new);
        BINDERS.put(R.layout.poll_participate_row, databinding.PollParticipateRowBinding::new);
        BINDERS.put(R.layout.product_video_item, databinding.ProductVideoItemBinding::new);
        BINDERS.put(R.layout.profile_meeting_slot_item, databinding.ProfileMeetingSlotItemBinding::new);
        BINDERS.put(R.layout.quiz_contest_finish, databinding.QuizFinishBinding::new);
        BINDERS.put(R.layout.quiz_contest_layout, databinding.QuizContestLayoutBinding::new);
        BINDERS.put(R.layout.quiz_option_row_item, databinding.QuizOptionRowItemBinding::new);
        BINDERS.put(R.layout.quiz_winners_item, databinding.QuizWinnersItemBinding::new);
        BINDERS.put(R.layout.room_item, databinding.RoomItemBinding::new);
        BINDERS.put(R.layout.row_item_interest, databinding.RowItemInterestBinding::new);
        // Second app.bindings class, alongside the one for attendee_list_item.
        BINDERS.put(R.layout.session_attendee_item, app.bindings.SessionAttendeeItemBinding::new);
        BINDERS.put(R.layout.session_fragment_layout, databinding.SessionFragmentBinding::new);
        BINDERS.put(R.layout.session_happening_now_frag_layout, databinding.SessionHappeningNowFragLayoutBinding::new);
        BINDERS.put(R.layout.session_inner_list_item, databinding.SessionInnerListItemBinding::new);
        BINDERS.put(R.layout.session_item, databinding.SessionItemBinding::new);
        BINDERS.put(R.layout.session_viewpager_fragment_layout, databinding.SessionViewpagerFragmentLayoutBinding::new);
        BINDERS.put(R.layout.sheet_contest_info, databinding.ContestInfoSheetBinding::new);
        BINDERS.put(R.layout.sheet_interaction_notes, databinding.InteractionNotesSheetBinding::new);
        BINDERS.put(R.layout.small_virtual_booth, databinding.SmallVirtualBoothBinding::new);
        BINDERS.put(R.layout.speaker_item, databinding.SpeakerItemBinding::new);
        BINDERS.put(R.layout.splash_activity, databinding.SplashActivityBinding::new);
        BINDERS.put(R.layout.sponsor_exhibitor_row, databinding.SponsorExhibitorRowBinding::new);
        BINDERS.put(R.layout.survey_question_datepicker, databinding.SurveyQuestionDatepickerBinding::new);
        BINDERS.put(R.layout.survey_question_dropdown, databinding.SurveyQuestionDropdownBinding::new);
        BINDERS.put(R.layout.survey_question_edittext, databinding.SurveyQuestionEdittextBinding::new);
        BINDERS.put(R.layout.tag_row, databinding.TagRowBinding::new);
        // Last entry in A-Z order; a new layout sorting after text_contest_layout goes below it,
        // though its position never changes the lookup.
        BINDERS.put(R.layout.text_contest_layout, databinding.TextContestLayoutBinding::new);
    }

    /**
     * The component argument is not read, so every binding is built from the view alone.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseArray.get gives null for an id with no entry, which covers any layout never added
        // above.
        Binder binder = BINDERS.get(layoutId);
        // Each call constructs a new binding; binding one root twice yields two separate objects
        // over the same child views.
        return binder == null ? null : binder.bind(view);
    }

    /**
     * Layouts rooted in a merge tag come through this overload; it returns null whatever the id,
     * so listing such a layout above would not make it bind.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only merge layouts bind several roots; none of the app's bound layouts is one.
        return null;
    }

    /**
     * Gives 0 for every tag, null included, so no tag ever resolves to a layout id here.
     */
    @Override
    public int getLayoutId(String tag) {
        // Generated layouts carry a "layout/NAME_0" root tag; these do not.
        return 0;
    }

    /**
     * Null for every id, 0 included, so no binding variable id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
