/*
 * Binds a contest feed list to a RecyclerView, drawing each post as a text, photo or video card,
 * or as a header row. getItemViewType maps each item's feedType to a numeric view type, and
 * onCreateViewHolder maps that number to a binding-backed holder. onBindViewHolder then fills the
 * holder from contestFeedList and from the owning ContestListFragment's contestStatus and
 * contestDetail. Every post card gets the same parts: author name and picture, relative post time,
 * the logged-in user's avatar, singular or plural like and comment counts, and a like icon tinted
 * by isLiked. Clicks are sent to ContestActionListener with a per-view code, to
 * ActionClickListener for the options menu, or to the two bottom sheets. The logged-in user's
 * avatar URL and initials are read from shared preferences once, in init.
 */
package contest.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ContestInfoBottomSheet
import app.bottomsheet.PeopleProfileSheet
import app.clicks.ActionClickListener
import app.tortetia.ContestListFragment
import app.lounge2.AttendeeAdapter
import app.lounge.EmptyCallback
import app.observers.ContestLikes
import app.theme.ThemeColors
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import config.EventIdProvider
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.FeedType
import com.torritra.exin2022.R
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ResponseContestItem
import com.torritra.utils.CircularImageView
import databinding.EmptyContestListBinding
import databinding.ContestPostImageBinding
import databinding.ContestPostTextBinding
import databinding.ContestPostVideoBinding
import databinding.ContestRowHeaderBinding
import java.io.File
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.time.formatRelativeTime

/**
 * Adapter for the contest feed. fragment supplies the contest state read on every bind, and
 * bottomSheet is the optional info sheet opened from the header row. fragmentTag decides whether
 * dismissBottomSheet does anything, and activity must be a FragmentActivity for showAttendeeDialog
 * to work.
 */
class ContestFeedAdapter(
    val activity: Activity,
    val context: Context,
    val fragment: ContestListFragment,
    val bottomSheet: ContestInfoBottomSheet?,
    val fragmentTag: String

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position-based lookup in this adapter. It is public and mutable, and
     * addContestItems appends to it without notifying the adapter. Any change must therefore be
     * followed by a notify call before the RecyclerView asks for positions again.
     */
    var contestFeedList = ArrayList<ResponseContestItem>()

    /**
     * Both values are fixed when the adapter is constructed. If the logged-in user's name or
     * thumbnail changes later, cards keep the old avatar until a new adapter is made.
     */
    val profileImageUrl: String
    val userInitials: String

    /**
     * The preferences file name is "TORRITRA_APP_" + app_name + '_' + Store.prefsSuffix; for app
     * name Demo and suffix prod that is TORRITRA_APP_Demo_prod. Any other code opening this file
     * must build the same name.
     */
    init {

        // Creates the shared preferences holder on first use
        if (AppPrefs.instance == null) {
            // AppPrefs.instance is shared across the app. Whichever code creates it first decides
            // the preferences file, and this block leaves an existing instance untouched.
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                StringBuilder("TORRITRA_APP_").append(
                    context.getString(io.agora.rtc.R.string.app_name)
                ).append('_').append(Store.prefsSuffix).toString(),
                Context.MODE_PRIVATE
            )
        }

        // The null-safe call and the elvis both fall back to an empty string. A missing AppPrefs
        // instance or a missing key therefore yields "" rather than null.
        val firstName: String =
            AppPrefs.instance?.getString("LoggedInUserFirstName", "") ?: ""

        val profileThumbnail: String = AppPrefs.instance?.getString(
            "LoggedInUserProfileThumb", ""
        ) ?: ""

        // The initials are kept so the avatar requests in onBindViewHolder can pass them to
        // Glide's error() when the profile image request fails.
        userInitials = CommonUtils2.getInitialsFromFirstName(firstName)
        // The URL is the media base, then "profile/", then the stored thumbnail name. For base B
        // and thumbnail t.jpg the result is B + "profile/t.jpg".
        profileImageUrl = StringBuilder().append(Store.mediaBaseUrl).append("profile/")
            .append(profileThumbnail).toString()
    }

    /**
     * The count is the full list size, header and any non-post rows included, because every list
     * entry gets its own row.
     */
    override fun getItemCount(): Int {
        return contestFeedList.size
    }

    /**
     * The feed type is matched by its string form, ignoring case, to one of seven numbers. For
     * example a feedType whose string is "photo" equals PHOTO and yields 2, which
     * onCreateViewHolder turns into an ImagePostViewHolder. Any unmatched type falls to 6, the
     * same as HEADER, so it is drawn as a header row.
     */
    override fun getItemViewType(position: Int): Int {

        // onCreateViewHolder only builds dedicated holders for 1, 2, 3 and 6. POLLS (4), INTRO (5)
        // and LINKS (7) are therefore inflated as the empty-list layout, and onBindViewHolder
        // binds nothing for them.
        return when {
            contestFeedList[position].feedType.toString()
                .equals(FeedType.DISCUSSION.toString(), true) -> {
                1
            }
            contestFeedList[position].feedType.toString()
                .equals(FeedType.INTRO.toString(), true) -> {
                5
            }
            contestFeedList[position].feedType.toString()
                .equals(FeedType.LINKS.toString(), true) -> {
                7
            }
            contestFeedList[position].feedType.toString()
                .equals(FeedType.PHOTO.toString(), true) -> {
                2
            }
            contestFeedList[position].feedType.toString()
                .equals(FeedType.POLLS.toString(), true) -> {
                4
            }
            contestFeedList[position].feedType.toString()
                .equals(FeedType.VIDEO.toString(), true) -> {
                3
            }
            contestFeedList[position].feedType.toString()
                .equals(FeedType.HEADER.toString(), true) -> {
                6
            }
            else -> 6
        }
    }

    /**
     * Each holder casts the given binding to its own type at construction. Passing a binding of
     * another layout throws ClassCastException, so onCreateViewHolder's view type must match the
     * binding it inflates.
     */
    inner class TextPostViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ContestPostTextBinding? = viewBinding as ContestPostTextBinding
    }

    inner class ImagePostViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ContestPostImageBinding? = viewBinding as ContestPostImageBinding
    }

    inner class VideoPostViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ContestPostVideoBinding? = viewBinding as ContestPostVideoBinding
    }

    inner class HeaderViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ContestRowHeaderBinding? = viewBinding as ContestRowHeaderBinding
    }

    /**
     * This holder carries no binding field and onBindViewHolder has no branch for it, so the row
     * shows the inflated layout as is.
     */
    inner class EmptyContestViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * The holder's runtime class picks the branch. Each post branch looks up its item by the
     * position argument, but the item's own position field is set from adapterPosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The item stores its current adapter position, so code holding only the item can find its
        // row again.
        contestFeedList[holder.adapterPosition].position = holder.adapterPosition

        when (holder) {

            is TextPostViewHolder -> {
                // The binding is always set by the holder's constructor, so the !! here relies on
                // that cast having succeeded.
                val contestTextBinding: ContestPostTextBinding = holder.binding!!
                val currentItem = contestFeedList[position]

                // The post text is rendered as HTML with the same length limit used in the image
                // and video branches. Unlike those branches, the text card never hides postInfo
                // when info is empty.
                CommonUtils2.setTruncatedHtml(
                    context,
                    currentItem.info,
                    contestTextBinding.postInfo,
                    250
                )

                // When the post has no user, nothing is written to the name, picture or picture
                // click. A recycled holder then keeps whatever the previous item put there.
                if (currentItem.user != null) {

                    // The display name is the first name, a space and the last name. The same
                    // string is also used to derive the fallback initials for the author picture.
                    val profileName: String = StringBuilder().append(
                        currentItem.user?.firstName
                    ).append(' ').append(currentItem.user?.lastName)
                        .toString()

                    contestTextBinding.nameContainer.userName.text = profileName

                    val profilePicLayout: CircularImageView =
                        contestTextBinding.nameContainer.profilePic

                    // The author picture URL has the same shape as profileImageUrl, but uses the
                    // post author's thumbnail instead of the logged-in user's.
                    val profilePicUrl = StringBuilder()
                        .append(Store.mediaBaseUrl)
                        .append("profile/")
                        .append(currentItem.user?.profilePictures?.thumb).toString()

                    CommonUtils2.loadImageDefault(
                        context,
                        profilePicLayout,
                        null,
                        profilePicUrl,
                        CommonUtils2.getInitialsFromName(profileName)
                    )

                    // The last argument selects which click action runs
                    profilePicLayout.setOnClickListener(
                        ContestActionListener(
                            this,
                            currentItem,
                            0
                        )
                    )
                }

                // The status comparison ignores case. For an ended contest the options button is
                // made INVISIBLE, which keeps its space in the layout, while the comment box is
                // removed with GONE.
                if (fragment.contestStatus.equals(
                        ContestStatus.ENDED.toString(),
                        true
                    )
                ) {

                    // On an ended contest this is the only step that stays in effect, because the
                    // comment-permission check below sets commentContainer again.
                    contestTextBinding.nameContainer.moreOptions.visibility = View.INVISIBLE

                    contestTextBinding.commentContainer.visibility = View.GONE

                } else {

                    contestTextBinding.nameContainer.moreOptions.visibility = View.VISIBLE

                    contestTextBinding.commentContainer.visibility = View.VISIBLE
                }

                // The contest detail may be null before it loads. The safe call then yields null,
                // which is not 1, so commenting is hidden.
                val contestDetail: ContestDetailResponse? = fragment.contestDetail

                // This check runs after the status check, so it sets commentContainer's final
                // visibility in every case. Only isAttendeeCanComment == 1 shows both the comment
                // box and the comment section of the like bar.
                if (contestDetail?.isAttendeeCanComment == 1) {
                    contestTextBinding.commentContainer.visibility = View.VISIBLE
                    contestTextBinding.likeCommentBar.commentSection.visibility =
                        View.VISIBLE
                } else {
                    contestTextBinding.commentContainer.visibility = View.GONE
                    contestTextBinding.likeCommentBar.commentSection.visibility =
                        View.GONE
                }

                // The logged-in user's avatar is requested as a bitmap from the URL built in init,
                // with all disk caching enabled. The same request is repeated in every post
                // branch, once per bind.
                val requestOptions = Glide.with(context)
                    .asBitmap()
                    .load(profileImageUrl)
                    .error(userInitials)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestOptions.into(contestTextBinding.loggedInUser.profileImage)
                // The avatar view is switched to a hardware layer after the load request is
                // started, and this is repeated on every bind.
                contestTextBinding.loggedInUser.profileImage
                    .setLayerType(View.LAYER_TYPE_HARDWARE, null)


                // localCreatedAt must be non-null for every post row, since the !! throws
                // otherwise. The text is relative, so it is only as fresh as the last bind.
                contestTextBinding.nameContainer.postTime.text =
                    formatRelativeTime(
                        context,
                        currentItem.localCreatedAt!!
                    )

                // Elvis binds tighter than the comparison below, so the test is (likes ?: 0) > 1
                // || likes == 0. For example, 0 and 5 take the plural string COUNT_LIKES, while 1
                // takes COUNT_LIKE.
                val likesCount = currentItem.likes

                if (likesCount ?: 0 > 1 || likesCount == 0) {

                    contestTextBinding.likeCommentBar.likeCountText
                        .text = context.getString(
                        R.string.COUNT_LIKES,
                        CommonUtils2.formatIntNumber(
                            (likesCount ?: 0)
                        )
                    )
                } else {
                    contestTextBinding.likeCommentBar.likeCountText
                        .text = context.getString(
                        R.string.COUNT_LIKE,
                        CommonUtils2.formatIntNumber(
                            (likesCount ?: 0)
                        )
                    )
                }

                // Comment counts follow the same rule as likes. For example, 0 shows
                // "COUNT_COMMENTS", 1 shows "COUNT_COMMENT" and 12 shows "COUNT_COMMENTS", each
                // formatted by formatIntNumber.
                val commentCount = currentItem.commentCount

                if (commentCount ?: 0 > 1 || commentCount == 0) {
                    contestTextBinding.likeCommentBar.commentCountText
                        .text = context.getString(
                        R.string.COUNT_COMMENTS,
                        CommonUtils2.formatIntNumber(
                            number = commentCount ?: 0
                        )
                    )
                } else {
                    contestTextBinding.likeCommentBar.commentCountText
                        .text = context.getString(
                        R.string.COUNT_COMMENT,
                        CommonUtils2.formatIntNumber(
                            number = commentCount ?: 0
                        )
                    )
                }

                // Text cards use action codes 0 to 3, video cards 4 to 7 and image cards 8 to 11.
                // Each pairing of view and post type therefore sends a distinct code.
                contestTextBinding.addComment.setOnClickListener(
                    ContestActionListener(
                        this,
                        currentItem,
                        1
                    )
                )

                // The adapter and item are passed in reversed order here, which selects a
                // different ContestActionListener constructor from the other three clicks on this
                // card.
                contestTextBinding.likeCommentBar.likeCountText.setOnClickListener(
                    ContestActionListener(
                        currentItem,
                        this,
                        2
                    )
                )

                // Tapping the icon only hands the item to the listener. The tint below reflects
                // isLiked as of this bind and changes only when the row is bound again.
                contestTextBinding.likeCommentBar.likeIcon.setOnClickListener(
                    ContestActionListener(
                        this,
                        currentItem,
                        3
                    )
                )

                // The extension equals with ignoreCase returns false for a null isLiked, so a
                // missing value gets the unliked font colour.
                if (currentItem.isLiked.equals(
                        "YES",
                        true
                    )
                ) {
                    contestTextBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.ACCENT_COLOR)
                        )
                    )
                } else {
                    contestTextBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                }

                // The options menu gets the binding and bound position as well as the item, so the
                // listener can act on this exact row's views.
                contestTextBinding.nameContainer.moreOptions.setOnClickListener(
                    ActionClickListener(
                        this, contestTextBinding, position, currentItem
                    )
                )
            }

            is ImagePostViewHolder -> {
                // The image branch repeats the text branch's steps in a different order. It adds a
                // square photo, hides empty post text, and uses action codes 8 to 11.
                val currentItem = contestFeedList[position]
                val contestImageBinding: ContestPostImageBinding? =
                    holder.binding

                // The same width is used for both sides of the Glide override below, so the photo
                // is decoded as a width-by-width square.
                val width = CommonUtils2.calcPopupWidth(activity)

                // The photo URL is the media base, "contest/", the event id, a path separator and
                // the image thumbnail. For base B, event 42 and thumbnail p.jpg it is B +
                // "contest/42/p.jpg". The placeholder shows until the load finishes.
                Glide.with(context).load(
                    StringBuilder()
                        .append(Store.mediaBaseUrl)
                        .append("contest/")
                        .append(EventIdProvider.eventId)
                        .append(File.separator)
                        .append(currentItem.image?.thumb).toString()
                )
                    .placeholder(
                        R.drawable.ic_bg_contest_placeholder
                    )
                    .override(width, width)
                    .into(contestImageBinding?.contestImage!!)

                contestImageBinding.nameContainer.postTime.text =
                    formatRelativeTime(
                        context,
                        currentItem.localCreatedAt!!
                    )

                if (fragment.contestStatus.equals(
                        ContestStatus.ENDED.toString(),
                        true
                    )
                ) {

                    contestImageBinding.nameContainer.moreOptions.visibility = View.INVISIBLE

                    contestImageBinding.commentContainer.visibility = View.GONE

                } else {

                    contestImageBinding.nameContainer.moreOptions.visibility = View.VISIBLE

                    contestImageBinding.commentContainer.visibility = View.VISIBLE
                }

                // Unlike the text branch, postInfo is hidden when info is null or empty. It is set
                // back to VISIBLE otherwise, so a recycled holder does not keep a previous row's
                // hidden state.
                if (currentItem.info.isNullOrEmpty()) {

                    contestImageBinding.postInfo.visibility = View.GONE
                } else {

                    contestImageBinding.postInfo.visibility = View.VISIBLE
                    CommonUtils2.setTruncatedHtml(
                        context,
                        currentItem.info,
                        contestImageBinding.postInfo,
                        250
                    )
                }

                // When the post has no user, this card's name, picture and picture click are left
                // as they were, the same as in the text branch.
                if (currentItem.user != null) {
                    val profileName: String = StringBuilder().append(
                        currentItem.user?.firstName
                    ).append(' ').append(currentItem.user?.lastName)
                        .toString()

                    contestImageBinding.nameContainer.userName.text = profileName

                    val profilePicLayout: CircularImageView =
                        contestImageBinding.nameContainer.profilePic

                    val profilePicUrl = StringBuilder()
                        .append(Store.mediaBaseUrl)
                        .append("profile/")
                        .append(currentItem.user?.profilePictures?.thumb).toString()

                    CommonUtils2.loadImageDefault(
                        context,
                        profilePicLayout,
                        null,
                        profilePicUrl,
                        CommonUtils2.getInitialsFromName(profileName)
                    )

                    // Code 8 marks the author-picture click on a photo post.
                    contestImageBinding.nameContainer.profilePic.setOnClickListener(
                        ContestActionListener(
                            this,
                            currentItem,
                            8
                        )
                    )
                }

                // As in the text branch, this later check overrides the status-based
                // commentContainer visibility set above.
                val contestDetail: ContestDetailResponse? = fragment.contestDetail

                if (contestDetail?.isAttendeeCanComment == 1) {
                    contestImageBinding.commentContainer.visibility = View.VISIBLE
                    contestImageBinding.likeCommentBar.commentSection.visibility =
                        View.VISIBLE
                } else {
                    contestImageBinding.commentContainer.visibility = View.GONE
                    contestImageBinding.likeCommentBar.commentSection.visibility =
                        View.GONE
                }

                // This avatar request matches the one in the text branch.
                val requestOptions = Glide.with(context)
                    .asBitmap()
                    .load(profileImageUrl)
                    .error(userInitials)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestOptions.into(contestImageBinding.loggedInUser.profileImage)
                contestImageBinding.loggedInUser.profileImage
                    .setLayerType(View.LAYER_TYPE_HARDWARE, null)


                contestImageBinding.nameContainer.postTime.text =
                    formatRelativeTime(
                        context,
                        currentItem.localCreatedAt!!
                    )


                // The plural rule is the same as in the text branch. For example, 0 and 3 use
                // COUNT_LIKES, while 1 uses COUNT_LIKE.
                val likesCount = currentItem.likes

                if (likesCount ?: 0 > 1 || likesCount == 0) {

                    contestImageBinding.likeCommentBar.likeCountText
                        .text = context.getString(
                        R.string.COUNT_LIKES,
                        CommonUtils2.formatIntNumber(
                            (likesCount ?: 0)
                        )
                    )
                } else {
                    contestImageBinding.likeCommentBar.likeCountText
                        .text = context.getString(
                        R.string.COUNT_LIKE,
                        CommonUtils2.formatIntNumber(
                            (likesCount ?: 0)
                        )
                    )
                }

                val commentCount = currentItem.commentCount

                if (commentCount ?: 0 > 1 || commentCount == 0) {
                    contestImageBinding.likeCommentBar.commentCountText
                        .text = context.getString(
                        R.string.COUNT_COMMENTS,
                        CommonUtils2.formatIntNumber(
                            number = commentCount ?: 0
                        )
                    )
                } else {
                    contestImageBinding.likeCommentBar.commentCountText
                        .text = context.getString(
                        R.string.COUNT_COMMENT,
                        CommonUtils2.formatIntNumber(
                            number = commentCount ?: 0
                        )
                    )
                }

                // This branch passes ignoreCase by name. The result is the same as the positional
                // true used in the other branches.
                if (currentItem.isLiked.equals(
                        "YES",
                        ignoreCase = true
                    )
                ) {
                    contestImageBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.ACCENT_COLOR)
                        )
                    )
                } else {
                    contestImageBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                }

                // Codes 9, 10 and 11 are the comment, like-count and like-icon clicks for photo
                // posts.
                contestImageBinding.addComment.setOnClickListener(
                    ContestActionListener(
                        this,
                        currentItem,
                        9
                    )
                )

                // As in the text branch, the reversed argument order picks the other
                // ContestActionListener constructor for the like-count click.
                contestImageBinding.likeCommentBar.likeCountText.setOnClickListener(
                    ContestActionListener(
                        currentItem,
                        this,
                        10
                    )
                )

                contestImageBinding.likeCommentBar.likeIcon.setOnClickListener(
                    ContestActionListener(
                        this,
                        currentItem,
                        11
                    )
                )

                // The tint applied here uses the same test and colours as the one a few steps
                // above.
                if (currentItem.isLiked.equals(
                        "YES",
                        true
                    )
                ) {
                    contestImageBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.ACCENT_COLOR)
                        )
                    )
                } else {
                    contestImageBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                }

                // The options listener receives the image binding, in place of a text or video
                // binding.
                contestImageBinding.nameContainer.moreOptions.setOnClickListener(
                    ActionClickListener(
                        this, contestImageBinding, position, currentItem
                    )
                )
            }

            is VideoPostViewHolder -> {
                // The video branch shows a thumbnail loaded from the video path, and uses action
                // codes 4 to 7.
                val currentItem = contestFeedList[position]
                val contestVideoBinding: ContestPostVideoBinding? =
                    holder.binding
                // The URL adds a "videos/" segment after the event folder and appends the item's
                // video value. For base B, event 42 and video v.mp4 it is B +
                // "contest/42/videos/v.mp4". No size override is applied, unlike the photo branch.
                Glide.with(context).load(
                    StringBuilder()
                        .append(Store.mediaBaseUrl)
                        .append("contest/")
                        .append(EventIdProvider.eventId)
                        .append(File.separator)
                        .append("videos/")
                        .append(currentItem.video).toString()
                )
                    .placeholder(
                        R.drawable.ic_bg_contest_placeholder
                    )
                    .into(contestVideoBinding?.videoThumbnail!!)

                // Empty or null post text hides postInfo, the same as in the image branch.
                if (currentItem.info.isNullOrEmpty()) {

                    contestVideoBinding.postInfo.visibility = View.GONE
                } else {

                    contestVideoBinding.postInfo.visibility = View.VISIBLE
                    CommonUtils2.setTruncatedHtml(
                        context,
                        currentItem.info,
                        contestVideoBinding.postInfo,
                        250
                    )
                }

                // As in the other branches, the comment-permission check below sets
                // commentContainer's final visibility.
                if (fragment.contestStatus.equals(
                        ContestStatus.ENDED.toString(),
                        true
                    )
                ) {
                    contestVideoBinding.nameContainer.moreOptions.visibility = View.INVISIBLE
                    contestVideoBinding.commentContainer.visibility =
                        View.GONE
                } else {
                    contestVideoBinding.nameContainer.moreOptions.visibility = View.VISIBLE
                    contestVideoBinding.commentContainer.visibility =
                        View.VISIBLE
                }

                contestVideoBinding.nameContainer.postTime.text =
                    formatRelativeTime(
                        context,
                        currentItem.localCreatedAt!!
                    )

                contestVideoBinding.nameContainer.postTime.text =
                    formatRelativeTime(
                        context,
                        currentItem.localCreatedAt!!
                    )

                // A null contestDetail hides commenting here as well, because the safe call yields
                // null, which is not equal to 1.
                val contestDetail: ContestDetailResponse? = fragment.contestDetail

                if (contestDetail?.isAttendeeCanComment == 1) {
                    contestVideoBinding.commentContainer.visibility =
                        View.VISIBLE
                    contestVideoBinding.likeCommentBar.commentSection.visibility =
                        View.VISIBLE
                } else {
                    contestVideoBinding.commentContainer.visibility =
                        View.GONE
                    contestVideoBinding.likeCommentBar.commentSection.visibility =
                        View.GONE
                }

                // The singular or plural choice uses ContestLikes.getLikes, while the number shown
                // is currentItem.likes. The two can differ only if getLikes reports something
                // other than the item's likes field.
                if (ContestLikes.getLikes(
                        currentItem
                    ) > 1
                    || ContestLikes.getLikes(
                        currentItem
                    ) == 0
                ) {

                    contestVideoBinding.likeCommentBar.likeCountText
                        .text = context.getString(
                        R.string.COUNT_LIKES,
                        CommonUtils2.formatIntNumber(
                            (currentItem.likes ?: 0)
                        )
                    )
                } else {
                    contestVideoBinding.likeCommentBar.likeCountText
                        .text = context.getString(
                        R.string.COUNT_LIKE,
                        CommonUtils2.formatIntNumber(
                            (currentItem.likes ?: 0)
                        )
                    )
                }

                // A null count is treated as 0 here, as in the text and image branches.
                if (currentItem.commentCount ?: 0 > 1 || currentItem.commentCount == 0) {
                    contestVideoBinding.likeCommentBar.commentCountText
                        .text = context.getString(
                        R.string.COUNT_COMMENTS,
                        CommonUtils2.formatIntNumber(
                            number = currentItem.commentCount ?: 0
                        )
                    )
                } else {
                    contestVideoBinding.likeCommentBar.commentCountText
                        .text = context.getString(
                        R.string.COUNT_COMMENT,
                        CommonUtils2.formatIntNumber(
                            number = currentItem.commentCount ?: 0
                        )
                    )
                }

                // The like icon is tinted here and again further down with the same test and
                // colours.
                if (currentItem.isLiked.equals(
                        "YES",
                        true
                    )
                ) {
                    contestVideoBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.ACCENT_COLOR)
                        )
                    )
                } else {
                    contestVideoBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                }

                val requestOptions = Glide.with(context)
                    .asBitmap()
                    .load(profileImageUrl)
                    .error(userInitials)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                requestOptions.into(contestVideoBinding.loggedInUser.profileImage)
                contestVideoBinding.loggedInUser.profileImage
                    .setLayerType(View.LAYER_TYPE_HARDWARE, null)

                // The !! calls rely on the null check just above. They would throw only if user
                // were cleared between the check and these reads.
                if (currentItem.user != null) {
                    val profileName: String = StringBuilder().append(
                        currentItem.user!!.firstName
                    ).append(" ").append(currentItem.user!!.lastName)
                        .toString()

                    contestVideoBinding.nameContainer.userName.text = profileName

                    val profilePicLayout: CircularImageView =
                        contestVideoBinding.nameContainer.profilePic

                    val profilePicUrl = StringBuilder()
                        .append(Store.mediaBaseUrl)
                        .append("profile/")
                        .append(currentItem.user!!.profilePictures?.thumb).toString()

                    CommonUtils2.loadImageDefault(
                        context,
                        profilePicLayout,
                        null,
                        profilePicUrl,
                        CommonUtils2.getInitialsFromName(profileName)
                    )

                    // Code 4 marks the author-picture click on a video post.
                    contestVideoBinding.nameContainer.profilePic.setOnClickListener(
                        ContestActionListener(
                            this,
                            currentItem,
                            4
                        )
                    )
                }
                // Codes 5, 6 and 7 are the comment, like-count and like-icon clicks for video
                // posts. Like-count again uses the reversed argument order.
                contestVideoBinding.addComment.setOnClickListener(
                    ContestActionListener(
                        this,
                        currentItem,
                        5
                    )
                )

                contestVideoBinding.likeCommentBar.likeCountText.setOnClickListener(
                    ContestActionListener(
                        currentItem,
                        this,
                        6
                    )
                )

                contestVideoBinding.likeCommentBar.likeIcon.setOnClickListener(
                    ContestActionListener(
                        this,
                        currentItem,
                        7
                    )
                )

                if (currentItem.isLiked.equals(
                        "YES", true
                    )
                ) {
                    contestVideoBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.ACCENT_COLOR)
                        )
                    )
                } else {
                    contestVideoBinding.likeCommentBar.likeIcon.setColorFilter(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                }

                // The options listener receives the video binding and the bound position, matching
                // the other two post branches.
                contestVideoBinding.nameContainer.moreOptions.setOnClickListener(
                    ActionClickListener(
                        this, contestVideoBinding, position, currentItem
                    )
                )
            }

            is HeaderViewHolder -> {
                // The header row binds only a click. It shows no contest data from the list item.
                val headerBinding: ContestRowHeaderBinding? = holder.binding

                // With no bottomSheet the click does nothing. Otherwise the sheet is shown in the
                // fragment's child fragment manager, tagged with the sheet class's simple name,
                // which is the value dismissBottomSheet compares fragmentTag against.
                headerBinding?.headerLayout?.setOnClickListener {
                    bottomSheet?.show(
                        fragment.childFragmentManager,
                        ContestInfoBottomSheet::class.java.simpleName
                    )
                }
            }
        }
    }

    /**
     * The view type numbers must match those returned by getItemViewType. Each binding is inflated
     * without the parent, and every holder's constructor casts to the binding made here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val contestImageBinding: ContestPostImageBinding =
                    ContestPostImageBinding.inflate(inflater)
                ImagePostViewHolder(contestImageBinding)
            }

            3 -> {
                val contestVideoBinding: ContestPostVideoBinding =
                    ContestPostVideoBinding.inflate(inflater)
                VideoPostViewHolder(contestVideoBinding)
            }

            6 -> {
                val contestHeaderBinding: ContestRowHeaderBinding =
                    ContestRowHeaderBinding.inflate(inflater)
                HeaderViewHolder(contestHeaderBinding)
            }

            1 -> {
                val contestTextBinding: ContestPostTextBinding =
                    ContestPostTextBinding.inflate(inflater)
                TextPostViewHolder(contestTextBinding)
            }

            else -> {
                // Types 4, 5 and 7, and any other number, get the empty-list layout. These rows
                // are never bound with data.
                val emptyContestBinding: EmptyContestListBinding =
                    EmptyContestListBinding.inflate(inflater)
                EmptyContestViewHolder(emptyContestBinding)
            }
        }
    }

    /**
     * The new items are added after the existing ones, with no duplicate check and no adapter
     * notification. The caller must notify the RecyclerView afterwards. The parameter shadows the
     * field, which is why the field is reached through this.
     */
    fun addContestItems(contestFeedList: ArrayList<ResponseContestItem>) {
        this.contestFeedList.addAll(contestFeedList)
    }

    /**
     * The dismiss happens only when this adapter was created with the info sheet's simple class
     * name as fragmentTag. For any other tag the call does nothing, even if the sheet is showing.
     */
    fun dismissBottomSheet() {

        if (fragmentTag == ContestInfoBottomSheet::class.java.simpleName) {
            bottomSheet?.dismiss()
        }
    }

    /**
     * Opens the profile sheet for one attendee. The activity passed to the constructor must be a
     * FragmentActivity, or the cast below throws ClassCastException.
     */
    fun showAttendeeDialog(attendeeId: String) {

        // The attendee id travels in the fragment's arguments under the key "AttendeeId", so it
        // survives the sheet being recreated. The sheet reads it back from there.
        val args = Bundle()
        args.putString("AttendeeId", attendeeId)

        // The sheet is built with 0, the attendee adapter's simple class name, and a fresh
        // EmptyCallback, in that constructor order.
        val people = PeopleProfileSheet(
            0,
            AttendeeAdapter::class.java.simpleName,
            EmptyCallback()
        )
        people.arguments = args

        // The sheet is shown in the activity's fragment manager rather than the list fragment's
        // child manager, and it is tagged with PeopleProfileSheet.TAG.
        people.show(
            (activity as FragmentActivity).supportFragmentManager, PeopleProfileSheet.TAG
        )
    }
}
