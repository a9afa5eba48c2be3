/*
 * Shows one contest feed item in detail (a video, photo or discussion post with its author, likes
 * and comment count) above a paged list of its comments. onCreateView inflates the layout and
 * reads the item, contest status, comment permission and title from the fragment arguments.
 * onViewCreated then prepares the comment list, back button and comment input, checks whether the
 * item belongs to the logged-in user, binds the item, and starts the navigation and comment
 * requests. Comment and like results arrive through view-model LiveData, each observed at most
 * once per fragment by a flag, while click and scroll listener objects are handed this fragment.
 * Playback is paused in onPause and the player is released when the view or fragment is destroyed.
 */
package app.tortetia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.PeopleProfileSheet
import app.dispatch2.SwitchListenerAdapter
import app.lounge2.AttendeeAdapter
import app.lounge.EmptyCallback
import app.observers.ContestLikes
import app.observers.ResponseHandler
import app.observers.ResponseObserver3
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.FeedType
import com.torritra.exin2022.R
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import com.torritra.viewmodels.contest.ContestViewModel
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import config.EventIdProvider
import contest.ui.CommentAdapter
import databinding.CommentFragmentBinding
import databinding.UserInfoBinding
import app.time.formatRelativeTime
import app.listeners.ContestActionListener
import com.google.android.exoplayer2.SimpleExoPlayer
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import java.io.File
import app.profile.BaseFragment as ContestBaseFragment

class ContestDetailFragment : ContestBaseFragment(), ContestActionListener {
    fun bindContestItem() {
        // A null contestItem or feedType matches none of the checks and shows only the generic group.
        // The checks use substring matching in the order VIDEO, PHOTO, DISCUSSION, so a feedType
        // that contains more than one of them gets the first match. Anything else shows only the
        // generic group.
        if (contestItem?.feedType?.contains(
                FeedType.VIDEO.toString()
            ) == true
        ) {
            // This branch only makes its own layout visible and hides nothing, so the other
            // layouts keep the visibility the layout file gives them.
            binding?.videoLayout?.visibility = View.VISIBLE
            // contestItem and fragmentContext are forced non-null; fragmentContext is only set in
            // onCreateView, so this must run after it.
            setupVideoDetail(
                contestItem!!,
                fragmentContext!!
            )
        } else if (contestItem?.feedType?.contains(
                FeedType.PHOTO.toString()
            ) == true
        ) {
            binding?.photoLayout?.visibility = View.VISIBLE
            setupPhotoDetail(
                contestItem!!,
                fragmentContext!!
            )
        } else if (contestItem?.feedType?.contains(
                FeedType.DISCUSSION.toString()
            ) == true
        ) {
            binding?.discussionLayout?.visibility = View.VISIBLE
            setupDiscussionDetail(
                contestItem!!,
                fragmentContext!!
            )
        } else {
            binding?.group?.visibility = View.VISIBLE
        }
    }


    /**
     * All the setting of data for the contest detail screen
     * */
    private fun setupVideoDetail(
        item: ResponseContestItem,
        context: Context
    ) {

        // The URL is mediaBaseUrl + contest/<event id>/videos/<item.video>, with File.separator
        // between the event id and videos; with event id E, video v.mp4 and a slash separator this
        // gives mediaBaseUrl + contest/E/videos/v.mp4.
        Glide.with(context).load(
            Store.mediaBaseUrl +
                    "contest/${EventIdProvider.getEventId()}${File.separator}videos/${item.video}"
        ).into(binding!!.videoImage)

        // localCreatedAt is forced non-null, so an item without a creation time throws here.
        binding?.videoUser?.time?.text =
            formatRelativeTime(context, item.localCreatedAt!!)
        binding?.videoUser?.dot?.visibility = View.GONE

        // The like row is shown only while allowComment is 1, the value read from the
        // isAllowComment argument with 1 as the default.
        binding?.videoFooter?.apply {

            bindLikesText(likesText, item)
            likesRow.visibility =
                if (allowComment == 1) View.VISIBLE else View.GONE
            bindCommentsText(commentsText, item)
            bindLikeIcon(likeIcon, item)
        }
        bindUser(binding?.videoUser, item, context)

        // Each click target gets a ContestItemClickListener with its own integer code; across the
        // three setup methods the codes 0 to 6 are each used once, so one code names one button of
        // one layout.
        binding?.videoFooter?.likeIcon?.setOnClickListener(
            ContestItemClickListener(this, item, 4)
        )
        binding?.videoUser?.avatar?.setOnClickListener(
            ContestItemClickListener(this, item, 2)
        )

        // Empty or null info hides the text view rather than leaving it blank; otherwise the text
        // goes through setTruncatedHtml with 250.
        val txt = item.info
        if (!txt.isNullOrEmpty()) {
            CommonUtils2.setTruncatedHtml(contextWrapper, txt, binding?.videoInfo, 250)
        } else {
            binding?.videoInfo?.visibility = View.GONE
        }
        // Only the video layout wires a menu button, with code 3.
        binding?.videoMenu?.setOnClickListener(ContestItemClickListener(this, item, 3))
    }

    private fun setupPhotoDetail(
        item: ResponseContestItem,
        context: Context
    ) {

        // The photo is requested as a square whose side is the popup width computed from the
        // activity, so Glide scales the thumbnail to size by size.
        val size = CommonUtils2.calcPopupWidth(requireActivity())
        // The path uses image.thumb through toString(), so a null image or thumb makes the path
        // end in the text null.
        Glide.with(hostActivity!!).load(
            Store.mediaBaseUrl + "contest/${EventIdProvider.getEventId()}${
                File.separator
            }${item.image?.thumb.toString()}"
        ).override(size, size).into(binding!!.photoImage)

        binding?.photoUser?.time?.text =
            formatRelativeTime(fragmentContext!!, item.localCreatedAt!!)
        binding?.photoUser?.dot?.visibility = View.GONE

        binding?.photoFooter?.apply {

            bindLikesText(likesText, item)
            likesRow.visibility =
                if (allowComment == 1) View.VISIBLE else View.GONE
            bindCommentsText(commentsText, item)
            bindLikeIcon(likeIcon, item)
        }
        // The photo and discussion paths use fragmentContext here rather than their context
        // argument.
        bindUser(binding?.photoUser, item, fragmentContext!!)

        binding?.photoUser?.avatar?.setOnClickListener(
            ContestItemClickListener(this, item, 0)
        )
        binding?.photoFooter?.likeIcon?.setOnClickListener(
            ContestItemClickListener(this, item, 1)
        )

        val txt = item.info
        if (!txt.isNullOrEmpty()) {
            CommonUtils2.setTruncatedHtml(contextWrapper, txt, binding?.photoInfo, 250)
        } else {
            binding?.photoInfo?.visibility = View.GONE
        }
    }

    private fun setupDiscussionDetail(
        item: ResponseContestItem,
        context: Context
    ) {
        // Discussion text is set as plain text from info, without the HTML truncation used for
        // video and photo.
        binding?.discussionText?.text = item.info

        binding?.discussionUser?.dot?.visibility = View.GONE
        bindUser(binding?.discussionUser, item, fragmentContext!!)
        binding?.discussionUser?.dot?.visibility = View.GONE
        binding?.discussionUser?.time?.text =
            formatRelativeTime(fragmentContext!!, item.localCreatedAt!!)

        binding?.discussionFooter?.apply {

            likesRow.visibility =
                if (allowComment == 1) View.VISIBLE else View.GONE
            bindLikesText(likesText, item)
            bindCommentsText(commentsText, item)
        }

        // Discussion avatar and like icon use codes 5 and 6.
        binding?.discussionUser?.avatar?.setOnClickListener(
            ContestItemClickListener(this, item, 5)
        )
        binding?.discussionFooter?.likeIcon?.setOnClickListener(
            ContestItemClickListener(this, item, 6)
        )
    }

    /**
     * Calling the contest details api
     * */
    fun loadComments() {
        // Asks for one page of comments on the shown item: limit 10 and the current pageNumber,
        // wrapped first in Payload and then in Request.
        val request = ContestRequest()
        request.contestId = contestItem?.contestId
        request.feedId = contestItem?.id
        request.limit = 10
        // pageNumber is not advanced here; whatever moves to the next page must change it before
        // calling again.
        request.page = pageNumber
        val payload = com.torritra.models.common.Payload(request)
        val requestBody = Request(payload)
        contestViewModel.fetchComments(requestBody)

        // The observer is attached only on the first call, so later pages are fetched into the
        // same LiveData and reach the one ResponseObserver3.
        if (!commentsObserved) {
            commentsObserved = true
            contestViewModel.comments.observe(
                viewLifecycleOwner,
                ResponseObserver3(this)
            )
        }

    }

    companion object {
        /**
         * Compared with counts so that zero falls to the plural string.
         */
        const val ZERO_VALUE = 0
    }

    var scrollOffset = 0
    var isLoading = false
    var isFirstLoad = true
    var totalCount = 0
    var visibleCount = 0
    var isCurrentUser = false

    private var likeObserverAttached = false
    var playerController: SimpleExoPlayer? = null

    private val contestViewModel: ContestViewModel by viewModels()

    /**
     * Renaming the property getter on the JVM keeps it from clashing with the explicit
     * getFeedViewModel method below, which has the same signature.
     */
    @get:JvmName("feedViewModelProperty") private val feedViewModel: FeedViewModel by viewModels()

    private val contestOptionsViewModel: ContestOptionsViewModel by viewModels()

    fun getFeedViewModel(): FeedViewModel {
        return feedViewModel
    }

    private val navigationCallViewModel: NavigationCallViewModel by viewModels()

    fun toggleLike(item: ResponseContestItem) {
        val feedRequest = FeedRequest()
        feedRequest.feedId = item.id
        // The request sends the opposite of the current state: an item whose isLiked is yes in any
        // case sends NO, and any other value sends YES.
        feedRequest.isLike = if (item.isLiked.equals(
                "YES",
                ignoreCase = true
            )
        ) "NO" else "YES"

        val payload = com.torritra.models.common.Payload(feedRequest)
        val requestBody = Request(payload)

        contestOptionsViewModel.likeContest(requestBody)
        // The ResponseHandler is built only on the first call, with the item passed then; later
        // calls just send the like request.
        if (!likeObserverAttached) {
            likeObserverAttached = true
            contestOptionsViewModel.likeResult.observe(
                viewLifecycleOwner,
                ResponseHandler(this, item)
            )
        }
    }

    override fun notifyContestDeleted(contestId: String, message: String?) {
        val intent = Intent()
        // The broadcast carries the message under FeedMessage and the id under
        // DeleteContestWithId, and is sent before this screen is popped.
        intent.action = "com.example.ACTION_SOMETHING"
        intent.putExtra("FeedMessage", message)
        intent.putExtra("DeleteContestWithId", contestId)
        hostActivity?.sendBroadcast(intent)
        (hostActivity as ContestNavigationActivity).navigator?.popBackStack(true)
    }


    /**
     * Shows the profile sheet for one attendee, passing its id under AttendeeId.
     */
    fun showAttendees(attendeeId: String?) {
        val bundle = Bundle()
        bundle.putString("AttendeeId", attendeeId)
        val fragment = PeopleProfileSheet(
            0,
            AttendeeAdapter::class.java.simpleName,
            EmptyCallback()
        )
        fragment.arguments = bundle
        // The activity must be a FragmentActivity here, since the cast throws otherwise.
        fragment.show(
            (activity as FragmentActivity).supportFragmentManager,
            PeopleProfileSheet.TAG
        )

    }

    private fun bindUser(userInfo: UserInfoBinding?, item: ResponseContestItem, context: Context) {
        // An item without a user leaves name and avatar as they are.
        val user = item.user ?: return
        // The name is firstName, a space and lastName; its initials are passed as the placeholder
        // for the avatar image.
        val name = user.firstName + " " + user.lastName
        userInfo?.name?.text = name
        CommonUtils2.loadImageDefault(
            context,
            userInfo!!.avatar,
            null,
            Store.mediaBaseUrl + "profile/${user.profilePictures?.thumb}",
            CommonUtils2.getInitialsFromName(name)
        )
    }


    private fun bindLikeIcon(view: ImageView?, item: ResponseContestItem
    ) {
        val context = requireContext()
        // A liked item is tinted with the accent colour and any other with the primary font
        // colour, both resolved from string resource keys through ThemeColors.
        if (item.isLiked.equals(
                "YES",
                ignoreCase = true
            )
        ) {
            view?.setColorFilter(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.ACCENT_COLOR)
                )
            )
        } else {
            view?.setColorFilter(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR)
                )
            )
        }
    }

    private fun bindCommentsText(view: TextView?, item: ResponseContestItem) {
        val commentCount = item.commentCount ?: 0
        // Uses the singular string only when the count is 1 or below but not 0. For example, 1
        // gives COUNT_COMMENT, while 0 and 5 give COUNT_COMMENTS. A null commentCount counts as 0.
        if (commentCount <= 1 && commentCount != ZERO_VALUE) {
            view?.text = getString(
                R.string.COUNT_COMMENT,
                CommonUtils2.formatIntNumber(commentCount)
            )
        } else {
            view?.text = getString(
                R.string.COUNT_COMMENTS,
                CommonUtils2.formatIntNumber(commentCount)
            )
        }
    }

    private fun bindLikesText(view: TextView?, item: ResponseContestItem) {
        // The singular or plural string is chosen from ContestLikes.getLikes(item), but the number
        // shown is item.likes or 0. For example, getLikes 1 gives COUNT_LIKE, while 0 and 3 give
        // COUNT_LIKES.
        if (ContestLikes.getLikes(item) <= 1 && ContestLikes.getLikes(item) != ZERO_VALUE) {
            view?.text = getString(
                R.string.COUNT_LIKE,
                CommonUtils2.formatIntNumber(item.likes ?: 0)
            )
        } else {
            view?.text = getString(
                R.string.COUNT_LIKES,
                CommonUtils2.formatIntNumber(item.likes ?: 0)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for videoRequestCode 106 is handled; it seeks the player to the
        // videoDuration extra, or 0 if the extra is missing.
        if (resultCode == Activity.RESULT_OK && requestCode == videoRequestCode) {
            if (playerController != null && data != null) {
                playerController!!.seekTo(
                    data.getLongExtra("videoDuration", 0)
                )
            }
        }
    }

    @JvmField var adapter: CommentAdapter? = null
    /**
     * Alias of adapter: reading or writing either property uses the same field.
     */
    var commentAdapter: CommentAdapter?
        get() = adapter
        set(value) { adapter = value }
    var layoutManager: LinearLayoutManager? = null
    private var commentsObserved = false
    var feedObserved = false
    var reloadPending = false
    /**
     * Page index sent with each comment request.
     */
    var pageNumber = 0
    private var contestTitle: String = ""
    var contestStatus: String = ""
    val videoRequestCode = 106
    /**
     * 1 shows the like rows, divider and comment footer; any other value hides them.
     */
    private var allowComment = 1
    @JvmField var binding: CommentFragmentBinding? = null
    /**
     * Set in onCreateView and used with !! by the bind and setup code, which therefore runs only
     * after the view is created.
     */
    private var fragmentContext: Context? = null
    @JvmField var hostActivity: Activity? = null
    /**
     * Read-only view of hostActivity.
     */
    val mActivity: Activity? get() = hostActivity
    var contestItems: ArrayList<ResponseContestItem>? = null
    @JvmField var contestItem: ResponseContestItem? = null

    var navigateResponse: NavigateCallResponse? = null
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflater comes from contextWrapper rather than the passed inflater, so the layout is
        // inflated against that context; it has no parent and is not attached.
        val themedInflater = LayoutInflater.from(contextWrapper)
        binding = DataBindingUtil.inflate(
            themedInflater,
            R.layout.fragment_contest_detail,
            null,
            false
        )

        val b = arguments
        if (b != null) {
            if (b.containsKey("ResponseContestItem")) {
                contestItem = b.getSerializable("ResponseContestItem") as ResponseContestItem?
            }
            if (b.containsKey("contestStatus")) {
                // If a key is present but holds null, toString() stores the text null rather than
                // an empty string.
                contestStatus = b.getString("contestStatus").toString()
            }
            if (b.containsKey("isAllowComment")) {
                allowComment = b.getInt("isAllowComment")
            }
            if (b.containsKey("contestTitle")) {
                contestTitle = b.getString("contestTitle").toString()
            }
        }

        // Activity and context are captured here so later code can reach them through these
        // fields.
        hostActivity = requireActivity()
        fragmentContext = requireContext()

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This same sequence also runs in onDestroyView, so release() can be reached from both callbacks
        // for one controller.
        playerController?.let {
            if (it.isPlaying) {
                playerController?.setPlayWhenReady(false)
            }
            playerController?.release()
        }

    }

    override fun onDestroyView() {
        // The view is already detached here, so the listener is removed from the window's observer.
        scrollListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it)
        }
        scrollListener = null
        super.onDestroyView()
        playerController?.let {
            if (it.isPlaying) {
                playerController?.setPlayWhenReady(false)
            }
            playerController?.release()
        }

    }

    override fun onPause() {
        super.onPause()
        // Pausing only stops playback and keeps the controller, so it can be reused after
        // onResume.
        playerController?.let {
            if (it.isPlaying) {
                playerController!!.setPlayWhenReady(false)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Sets the title again on every resume, using the contestTitle argument or an empty
        // string.
        setTitleDelayed(contestTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The comment list scrolls vertically, with a spacing drawable as its divider.
        layoutManager = LinearLayoutManager(
            fragmentContext!!, LinearLayoutManager.VERTICAL, false
        )

        binding?.commentsList?.layoutManager = layoutManager

        binding?.commentsList?.let {
            val divider = DividerItemDecoration(
                fragmentContext!!,
                DividerItemDecoration.VERTICAL
            )
            val myCustomDrawable = ContextCompat.getDrawable(
                fragmentContext!!,
                R.drawable.recyclerview_item_drawable_space
            )
            divider.setDrawable(
                myCustomDrawable!!
            )
            it.addItemDecoration(divider)
        }

        binding?.backButton?.let {
            // The back button gets a rounded background in the primary theme colour.
            val primaryColor = ThemeColors.getPrimaryColor(requireActivity())
            it.background = RoundedDrawable.create(
                primaryColor,
                resources.getDimension(R.dimen._500sdp),
                0,
                ThemeColors.getPrimaryColor(requireActivity()),
                0,
            )
        }

        // The divider and comment footer follow allowComment, like the like rows.
        if (allowComment == 1) {
            binding?.divider?.visibility = View.VISIBLE
            binding?.footerLayout?.visibility = View.VISIBLE
        } else {
            binding?.divider?.visibility = View.GONE
            binding?.footerLayout?.visibility = View.GONE
        }

        // For an ENDED contest the comment input is disabled, its cursor hidden and its key
        // listener removed, so it takes no typing.
        if (contestStatus.equals(
                ContestStatus.ENDED.toString(),
                ignoreCase = true
            )
        ) {
            binding?.commentInput?.editTextView?.apply {
                this.isEnabled = false
                this.isCursorVisible = false
                this.keyListener = null
            }
        }
        val context = requireContext()
        // Creates the shared preferences holder on first use
        if (AppPrefs.instance == null) {
            // The holder is created here only if no instance exists yet; the file name joins
            // TORRITRA_APP_, the app name, an underscore and Store.prefsSuffix.
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.let {
                it.prefs = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.prefsSuffix,
                    Context.MODE_PRIVATE
                )
            }
        }
        // Compares the stored logged-in id with the item author's id, ignoring case, to set
        // isCurrentUser.
        val loggedInId =
            AppPrefs.instance!!.getString("LoggedInUSerMongoId", "")
        val userId = contestItem?.user?.id
        isCurrentUser = loggedInId.equals(userId, ignoreCase = true)

        bindContestItem()
        // The listener goes on the scroll view's tree observer and is kept in scrollListener so
        // onDestroyView can remove it.
        val listener = ContestScrollListener (this)
        scrollListener = listener
        binding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener(listener)
        // The navigation response is observed again each time the view is created, tied to the
        // view lifecycle.
        navigationCallViewModel.callNavigation()
        navigationCallViewModel.navigateCallResponse.observe(
            viewLifecycleOwner,
            CommentResponseObserver(this, 0)
        )
        // Comments are loaded only when the arguments supplied an item.
        if (contestItem != null) {
            loadComments()
        }
        // The likes text of the photo and video footers share code 0; the back button below uses
        // code 1.
        binding?.photoFooter?.likesText?.setOnClickListener(FeedCommentClickListener(this, 0))
        binding?.videoFooter?.likesText?.setOnClickListener(FeedCommentClickListener(this, 0))

        // The scroll view also gets its own scroll-change listener, besides the tree-observer one
        // added above.
        binding?.scrollView?.setOnScrollChangeListener(SwitchListenerAdapter(this))
        binding?.backButton?.setOnClickListener(FeedCommentClickListener(this, 1))
    }

    // Paging state the responses observer (ResponseObserver3) sets
    var totalPages = 0
    /**
     * Starts true so that paging can begin before the first response.
     */
    var hasMore = true
}
