/*
 * Shows one feed post with the first page of its comments and lets the user like it and add
 * comments. onCreate reads the post and its type from the intent, sets up the comment list and
 * click listeners, fires the navigate call, binds the post and requests the comments. Like and
 * comment results change the feedItem held here in place, rebind it through bindFeedByType and
 * broadcast the changed item with an extra naming the change. Deletion broadcasts the post's
 * position and closes the screen. The like and comment observers are each attached once, on the
 * first tap, while every tap sends a fresh request.
 */
package com.torritra.ui.activity.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ItemClickListener
import app.clicks.FeedClickListener
import app.clicks.ToolbarClickListener
import app.listeners.FeedActionListener
import app.lounge2.CommentsAdapter
import app.observers.BaseActivity
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.enumeration.FeedType
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import databinding.FeedDetailActivityBinding

/**
 * One feed post with its comments, opened from the feed or a notification with the post under
 * "FeedsItem" ("type" is 2 for posts, 4 for polls). The user can like it, see who liked it,
 * comment, delete their own comments, and delete or report the post from its menu.
 */
class FeedDetailActivity : BaseActivity<FeedDetailActivityBinding>("FeedDetailActivity"),
    GeneratedComponentManager<Any>, FeedActionListener {

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_ZERO = 0
        /**
         * Limit of the single comments request, which always asks for page 0. No later page is
         * requested, so the list holds at most what that page returns.
         */
        private const val PAGE_SIZE = 10
    }

    @JvmField var binding: FeedDetailActivityBinding? = null
    /**
     * Read from the intent once. Like and comment results then change its isLiked, likeCount and
     * commentCount in place and rebind it, so it stays the source of what the screen shows.
     */
    @JvmField var feedItem: FeedsItem? = null
    /**
     * Set only from a navigate response without an error; otherwise it stays null.
     */
    @JvmField var navigationResponse: NavigateCallResponse? = null
    @JvmField var isOwnFeed = false
    @JvmField var commentsAdapter: CommentsAdapter? = null
    var commentObserverAdded = false
    var pollObserverAdded = false
    var type = DEFAULT_VALUE

    val context: Context get() = this

    val viewModel: FeedViewModel by viewModels()
    private val navigationCallViewModel: NavigationCallViewModel by viewModels()
    /**
     * These flags make sure the comment and like observers are registered only once. requestedLike
     * holds the state the latest like tap asked for, and the like observer reads it later.
     */
    private var commentPosted = false
    private var likeObserved = false
    private var requestedLike = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Uses the Hilt activity factory for viewModels(), and falls back to the default factory when
     * that returns null.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this) ?: super.defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_detail)
        // Null when the extra is missing. In that case no post is bound and the comments request
        // goes out with a null feedId.
        feedItem = intent.getSerializableExtra("FeedsItem") as FeedsItem?
        type = intent.getIntExtra("type", DEFAULT_VALUE)
        // Defaults to an empty string when no id is stored. The id is matched against the post
        // author's id, ignoring case.
        val loggedInId = AppPrefs.getInstance(this)?.getString("LoggedInUSerMongoId", "")
        isOwnFeed = loggedInId.equals(feedItem?.userId?.id, true)

        commentsAdapter = CommentsAdapter(this)
        binding?.commentsList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.commentsList?.adapter = commentsAdapter

        binding?.backButton?.setOnClickListener(ToolbarClickListener(this, 0))
        binding?.likesText?.setOnClickListener(ToolbarClickListener(this, 1))
        binding?.nameContainer?.ivMore?.setOnClickListener(FeedClickListener(this, 1))
        binding?.likeIcon?.setOnClickListener { toggleLike() }
        binding?.sendButton?.setOnClickListener { postComment() }

        // The call is fired before observing. LiveData hands its latest value to an observer once
        // it becomes active, so a response that arrives first is not lost.
        navigationCallViewModel.callNavigation()
        navigationCallViewModel.navigateCallResponse.observe(this, Observer { response ->
            val commonResponse = response as CommonResponse<*>
            if (commonResponse.error == null) {
                navigationResponse = commonResponse.success?.data as NavigateCallResponse?
            }
        })

        feedItem?.let { bindFeedByType(it) }
        loadComments()
    }

    /** Shows the post as its type lays it out, with its like and comment counts. */
    fun bindFeedByType(item: FeedsItem) {
        val binding = binding ?: return
        binding.titleText.text = item.title
        // Reset before branching because this runs again after every like and comment. Without
        // removeAllViews, each rebind of a poll would append its options again.
        binding.nameContainer.imgMore.visibility = View.VISIBLE
        binding.postImage.visibility = View.GONE
        binding.pollOptions.removeAllViews()
        when {
            item.feedType.equals(FeedType.POLLS.toString(), true) -> {
                binding.postText.text = item.pollQuestion
                item.option?.forEachIndexed { index, option ->
                    val optionView = TextView(this)
                    optionView.setOnClickListener(ItemClickListener(this, item, index))
                    // Percentages are looked up by option id, using "" when the id is null. With
                    // no entry the bare title shows. Otherwise toInt() drops the fraction, so 66.7
                    // shows as "Title (66%)".
                    val votes = item.result?.get(option.id ?: "")
                    optionView.text = if (votes != null) "${option.title} (${votes.toInt()}%)" else option.title
                    binding.pollOptions.addView(optionView)
                }
            }
            item.feedType.equals(FeedType.PHOTO.toString(), true) ||
                item.feedType.equals(FeedType.VIDEO.toString(), true) -> {
                binding.postText.text = item.info
                binding.postImage.visibility = View.VISIBLE
                // The thumbnail is used when present, and imageUrl otherwise.
                Glide.with(this).load(Store.mediaBaseUrl + "feed/" + (item.image?.thumb ?: item.imageUrl))
                    .into(binding.postImage)
            }
            item.feedType.equals(FeedType.INTRO.toString(), true) -> binding.postText.text = item.description ?: item.info
            else -> binding.postText.text = item.info
        }
        binding.likeIcon.setImageResource(R.drawable.ic_like)
        // A null isLiked counts as not liked and gets the primary font colour. Liked posts take
        // the accent colour.
        binding.likeIcon.setColorFilter(
            ThemeColors.resolveColorWithDefaults(
                this, getString(if (item.isLiked == true) R.string.ACCENT_COLOR else R.string.PRIMARY_FONT_COLOR)
            )
        )
        // Null counts are shown as 0.
        binding.likesText.text = getString(R.string.COUNT_LIKES, (item.likeCount ?: 0).toString())
        binding.commentsText.text = getString(R.string.COUNT_COMMENTS, (item.commentCount ?: 0).toString())
    }

    private fun loadComments() {
        val request = FeedRequest()
        request.feedId = feedItem?.id
        request.currentPage = 0
        request.limit = PAGE_SIZE
        viewModel.fetchComments(Request(Payload(request)))
        // Each successful result with a non-null list replaces the adapter's contents. Errors
        // leave the list as it was.
        viewModel.commentResult.observe(this, Observer { response ->
            val comments = (response.success?.data as CommentResponse?)?.comments
            if (response.error == null && comments != null) {
                // Copied into a new ArrayList so postComment can insert into it at index 0.
                commentsAdapter?.comments = ArrayList(comments)
                commentsAdapter?.notifyDataSetChanged()
            }
        })
    }

    private fun postComment() {
        // The text is trimmed, so input made only of spaces sends nothing.
        val text = binding?.commentInput?.text?.toString()?.trim() ?: ""
        if (text.isEmpty()) return
        val request = FeedRequest()
        request.feedId = feedItem?.id
        request.feedComment = text
        viewModel.postComment(Request(Payload(request)))
        // The observer is attached on the first post only, and later posts reuse it. Attaching one
        // per tap would run each result through every earlier observer and insert the comment
        // several times.
        if (!commentPosted) {
            commentPosted = true
            viewModel.commentItemResult.observe(this, Observer { response ->
                val comment = response.success?.data as CommentsItem?
                if (response.error == null && comment != null) {
                    binding?.commentInput?.setText("")
                    // The new comment goes to the top and the count rises by one, so a post
                    // showing 4 comments shows 5 after the rebind.
                    commentsAdapter?.comments?.add(0, comment)
                    commentsAdapter?.notifyDataSetChanged()
                    feedItem?.let {
                        it.commentCount = (it.commentCount ?: 0) + 1
                        bindFeedByType(it)
                        // Carries the updated post, with its new commentCount, to receivers of
                        // this action.
                        sendBroadcast(Intent("com.example.ACTION_SOMETHING").putExtra("FeedCommentData", it))
                    }
                } else {
                    // A failure, or a success without a comment body, goes to handleError with the
                    // error's message.
                    CommonUtils2.handleError(this, response.error, response.error?.message.toString())
                }
            })
        }
    }

    private fun toggleLike() {
        val item = feedItem ?: return
        val request = FeedRequest()
        request.feedId = item.id
        // The request asks for the opposite of the current state. A liked post sends "NO" and sets
        // requestedLike to false; anything else sends "YES" and true.
        request.isLike = if (item.isLiked == true) "NO" else "YES"
        requestedLike = item.isLiked != true
        viewModel.getLike(Request(Payload(request)))
        if (!likeObserved) {
            likeObserved = true
            viewModel.likeResult.observe(this, Observer { response ->
                if (response.error == null && feedItem?.isLiked != requestedLike) {
                    val liked = requestedLike
                    feedItem?.isLiked = liked
                    // The count moves by one and is floored at 0: unliking with a count of 0 stays
                    // 0, and liking with 3 gives 4.
                    feedItem?.likeCount = ((feedItem?.likeCount ?: 0) + if (liked) 1 else -1).coerceAtLeast(0)
                    feedItem?.let {
                        bindFeedByType(it)
                        sendBroadcast(Intent("com.example.ACTION_SOMETHING").putExtra("LikeFeedPosition", it))
                    }
                }
            })
        }
    }

    /** The post was deleted from its menu: the feed drops it and this screen closes. */
    override fun notifyFeedDeleted(feedId: String, message: String?) {
        val intent = Intent("com.example.ACTION_SOMETHING")
        // Falls back to 0 when the post or its position is null. The screen finishes right after
        // the broadcast.
        intent.putExtra("DeleteFeedPosition", feedItem?.position ?: DEFAULT_ZERO)
        intent.putExtra("FeedMessage", message)
        sendBroadcast(intent)
        finish()
    }
}
