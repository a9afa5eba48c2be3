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
        BINDERS.put(R.layout.activity_contest_navigation, databinding.ActivityContestNavigationBinding::new);
        BINDERS.put(R.layout.activity_feed_create, databinding.ActivityFeedCreateBinding::new);
        BINDERS.put(R.layout.activity_feed_detail, databinding.FeedDetailActivityBinding::new);
        BINDERS.put(R.layout.add_image_row_item, databinding.AddImageRowItemBinding::new);
        BINDERS.put(R.layout.comment_row_layout, databinding.CommentRowBinding::new);
        BINDERS.put(R.layout.contest_fragment_row_item, databinding.ContestFragmentRowBinding::new);
        BINDERS.put(R.layout.contest_join_row_item, databinding.ContestJoinRowBinding::new);
        BINDERS.put(R.layout.contest_post_image, databinding.ContestPostImageBinding::new);
        BINDERS.put(R.layout.contest_post_text, databinding.ContestPostTextBinding::new);
        BINDERS.put(R.layout.contest_post_video, databinding.ContestPostVideoBinding::new);
        BINDERS.put(R.layout.contest_row_header, databinding.ContestRowHeaderBinding::new);
        BINDERS.put(R.layout.contest_viewpager_fragment_layout, databinding.ContestViewpagerFragmentBinding::new);
        BINDERS.put(R.layout.empty_contest_list, databinding.EmptyContestListBinding::new);
        BINDERS.put(R.layout.empty_screen, databinding.EmptyScreenBinding::new);
        BINDERS.put(R.layout.event_feeds_frag_layout, databinding.EventFeedsFragLayoutBinding::new);
        BINDERS.put(R.layout.feed_filter_row, databinding.FeedFilterRowBinding::new);
        BINDERS.put(R.layout.feed_header_row, databinding.FeedHeaderRowBinding::new);
        BINDERS.put(R.layout.feed_image_row, databinding.FeedImageBinding::new);
        BINDERS.put(R.layout.feed_intro_row, databinding.FeedViewHolder::new);
        BINDERS.put(R.layout.feed_link_row, databinding.FeedLinkBinding::new);
        BINDERS.put(R.layout.feed_poll_row, databinding.FeedDetailContentBinding::new);
        BINDERS.put(R.layout.feed_text_row, databinding.FeedTextBinding::new);
        BINDERS.put(R.layout.fragment_contest, databinding.ContestListBinding::new);
        BINDERS.put(R.layout.fragment_contest_entries, databinding.QuizContestBinding::new);
        BINDERS.put(R.layout.fragment_feed_more, databinding.FragmentFeedMoreBinding::new);
        BINDERS.put(R.layout.fragment_likes, databinding.FragmentLikesBinding::new);
        BINDERS.put(R.layout.fragment_notes, databinding.FragmentNotesBinding::new);
        BINDERS.put(R.layout.fragment_virtual_booth, databinding.VirtualBoothBinding::new);
        BINDERS.put(R.layout.full_video_fragment, databinding.FullVideoFragmentBinding::new);
        BINDERS.put(R.layout.introduction_image_thumb_layout, databinding.IntroductionImageThumbLayoutBinding::new);
        BINDERS.put(R.layout.item_report_option, databinding.ItemReportOptionBinding::new);
        BINDERS.put(R.layout.layout_contest_comment_like, databinding.ContestCommentLikeBinding::new);
        BINDERS.put(R.layout.layout_contest_comment_user, databinding.ContestCommentUserBinding::new);
        BINDERS.put(R.layout.layout_contest_detail_footer, databinding.ContestDetailFooterBinding::new);
        BINDERS.put(R.layout.layout_contest_header_title, databinding.ContestHeaderTitleBinding::new);
        BINDERS.put(R.layout.layout_contest_like_comment_bar, databinding.ContestLikeCommentBarBinding::new);
        BINDERS.put(R.layout.layout_contest_post_user, databinding.ContestPostUserBinding::new);
        BINDERS.put(R.layout.layout_cover_image_item, databinding.CoverImageItemBinding::new);
        BINDERS.put(R.layout.layout_feed_empty_screen, databinding.FeedEmptyScreenBinding::new);
        BINDERS.put(R.layout.layout_feed_footer, databinding.FeedFooterBinding::new);
        BINDERS.put(R.layout.layout_feed_name_container, databinding.FeedNameContainerBinding::new);
        BINDERS.put(R.layout.layout_feed_search_filter, databinding.FeedSearchFilterBinding::new);
        BINDERS.put(R.layout.layout_header_no_notifications, databinding.HeaderNoNotificationsBinding::new);
        BINDERS.put(R.layout.layout_logged_in_user, databinding.LoggedInUserBinding::new);
        BINDERS.put(R.layout.layout_notes_empty_screen, databinding.NotesEmptyScreenBinding::new);
        BINDERS.put(R.layout.layout_sponsor_ad_banner, databinding.SponsorAdBannerBinding::new);
        BINDERS.put(R.layout.layout_user_info, databinding.UserInfoBinding::new);
        BINDERS.put(R.layout.likes_row_item, databinding.LikesRowBinding::new);
        BINDERS.put(R.layout.poll_participate_row, databinding.PollParticipateRowBinding::new);
        BINDERS.put(R.layout.quiz_contest_finish, databinding.QuizFinishBinding::new);
        BINDERS.put(R.layout.quiz_contest_layout, databinding.QuizContestLayoutBinding::new);
        BINDERS.put(R.layout.quiz_option_row_item, databinding.QuizOptionRowItemBinding::new);
        BINDERS.put(R.layout.quiz_winners_item, databinding.QuizWinnersItemBinding::new);
        BINDERS.put(R.layout.row_item_interest, databinding.RowItemInterestBinding::new);
        BINDERS.put(R.layout.tag_row, databinding.TagRowBinding::new);
        BINDERS.put(R.layout.text_contest_layout, databinding.TextContestLayoutBinding::new);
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
