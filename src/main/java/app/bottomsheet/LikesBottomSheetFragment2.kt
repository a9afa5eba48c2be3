/*
 * Shows a bottom-sheet dialog listing the users who liked one feed item, and loads them one page
 * at a time. onCreate reads the feed id from the arguments. onCreateDialog builds the sheet and
 * its list, then calls loadFeed for the first page. loadFeed requests the page for currentPage
 * through the feed view model's API service and feeds each result to FeedEventHandler. The results
 * come back to this fragment through feedViewModel.interests, which ResponseObserver watches with
 * this fragment as its argument. The paging and loading fields are public vars, and the scroll
 * listener, ResponseObserver and ItemClickListener are all handed this fragment or its adapter.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.LikedByItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.feed.FeedViewModel
import app.clicks.ItemClickListener
import app.lounge.EmptyCallback
import app.lounge2.AttendeeAdapter
import app.lounge2.LikedByAdapter
import app.network.ViewFactory
import app.theme.ThemeColors
import app.blockedusers.ui.ResponseObserver
import feed.FeedEventHandler
import io.reactivex.rxkotlin.addTo
import repository.ApiErrorMapper
import repository.FeedMappers.INTERESTS_SUCCESS as ApiResponseMapper
import api.response.mapper.FeedRepository
import databinding.FragmentLikesBinding
import app.bottomsheet.BaseBottomSheetDialogFragment as LikesBottomSheetFragmentBase
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class LikesBottomSheetFragment2 : LikesBottomSheetFragmentBase() {


    /**
     * Created in onCreateDialog; reading it before that throws
     * UninitializedPropertyAccessException, as do the other lateinit fields here.
     */
    lateinit var layoutManager: LinearLayoutManager
    var isLoadingPage: Boolean = false
    var isRefreshing: Boolean = false
    var navigateResponse: NavigateCallResponse? = null


    lateinit var binding: FragmentLikesBinding
    lateinit var contextToPass: Context

    lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    var peekHeight = 0

    /**
     * Starts as an empty string and is replaced in onCreate only when the arguments carry a
     * "feedId" value, so loadFeed can send the empty default.
     */
    var feedId: String? = ""
    var isObservingFeed: Boolean = false


    private val feedViewModel: FeedViewModel by viewModels()

    /**
     * In this file only loadFeed reads any of these paging fields, and it reads only currentPage;
     * nothing here changes them from the starting values shown.
     */
    var likedByItems: ArrayList<LikedByItem>? = null
    @JvmField var adapter: LikedByAdapter? = null
    var currentPage = 0
    var totalPages = 0
    var hasMorePages = false
    var isFirstPage = true
    var pendingRequests = 0
    var visibleCount = 0
    var pendingCount = 0
    var lastPosition = 0

    private val contestOptionsViewModel: ContestOptionsViewModel by viewModels()
    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()


    val disposables: CompositeDisposable = CompositeDisposable()

    /** The names the bookmark taps (ItemClickListener) give the add view model and its observer flags. */
    val bookmarkViewModel get() = addBookmarkViewModel

    var bookmarkObserverAdded = false

    var removeObserverAdded = false

    companion object {
        val TAG: String = LikesBottomSheetFragment2::class.java.simpleName
    }

    /** The names the interested-users observer and the feed row give these. */
    var navigateCallResponse: NavigateCallResponse?
        get() = navigateResponse
        set(value) { navigateResponse = value }

    /**
     * Each alias reads and writes the same backing field, so a change made through either name is
     * seen through the other.
     */
    var isLoading: Boolean
        get() = isLoadingPage
        set(value) { isLoadingPage = value }

    var interestsAdapter: LikedByAdapter?
        get() = adapter
        set(value) { adapter = value }

    var interests: ArrayList<LikedByItem>?
        get() = likedByItems
        set(value) { likedByItems = value }

    val layoutBottomSheetBinding get() = binding

    /**
     * Valid only after onCreateDialog has assigned bottomSheet.
     */
    fun getSheetDialog(): BottomSheetDialog = bottomSheet

    /** A row's menu entry: chat opens a chat with that person, anything else their profile. */
    fun menuClicked(option: String, item: LikedByItem) {
        // indexOf gives -1 when the item is not in the list, and the elvis gives -1 when the
        // adapter or its list is null; both branches receive that -1 unchanged.
        val position = adapter?.likes?.indexOf(item) ?: -1
        // The option is matched against the localized chat string, so the caller must pass that
        // same resource text; any other text opens the profile sheet. In this branch adapter!!
        // throws if no adapter has been set.
        if (option == getString(R.string.chat)) {
            ItemClickListener(adapter!!, position, "${item.firstName} ${item.lastName}").onClick(binding.rvLikes)
        } else {
            val args = Bundle()
            // The profile sheet reads the person's id from its arguments under the key
            // "AttendeeId".
            args.putString("AttendeeId", item.id)
            val sheet = PeopleProfileSheet(position, AttendeeAdapter::class.java.simpleName, EmptyCallback())
            sheet.arguments = args
            sheet.show(requireActivity().supportFragmentManager, PeopleProfileSheet.TAG)
        }
    }

    /** A row's bookmark icon: the bookmark is added or removed (ItemClickListener). */
    fun bookmarkClicked(position: Int, bookmarked: Boolean, item: LikedByItem) {
        // ItemClickListener receives the row item, the adapter and the position, and does its work
        // when onClick is called with the list view; the bookmarked flag is not passed on.
        ItemClickListener(item, adapter!!, position).onClick(binding.rvLikes)
    }

    /** A row's remove icon: the row leaves the list. */
    fun removeLike(likes: ArrayList<LikedByItem>, position: Int) {
        // The row is removed from the list first and then the adapter is told the index. If likes
        // is not the list the adapter shows, the notice and the data disagree. An index outside
        // the list throws IndexOutOfBoundsException before the adapter is notified.
        likes.removeAt(position)
        adapter?.notifyItemRemoved(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { feedId = it.getString("feedId", feedId) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base dialog fragment returns a BottomSheetDialog; any other dialog
        // type throws ClassCastException here.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_likes, null, false)
        // setContentView must come before BottomSheetBehavior.from below, because that call needs
        // the binding's root to already have the sheet container as its parent.
        bottomSheet.setContentView(binding.root)

        // The result is discarded; the call only throws IllegalStateException when the fragment
        // has no activity.
        requireActivity()
        contextToPass = requireContext()

        layoutManager = LinearLayoutManager(contextToPass, RecyclerView.VERTICAL, false)
        binding.rvLikes.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(contextToPass, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.apply {
            // The divider takes the theme color looked up by the PRIMARY_FONT_COLOR key.
            setDrawable(ColorDrawable(ThemeColors.resolveColorWithDefaults(contextToPass, contextToPass.getString(R.string.PRIMARY_FONT_COLOR))))
        }
        binding.rvLikes.addItemDecoration(dividerItemDecoration)

        // The scroll listener is given this fragment itself, so paging state and loadFeed are
        // reachable from it.
        binding.rvLikes.addOnScrollListener(PaginationScrollListener2(this))

        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(binding.root.parent as View)
        bottomSheetBehavior = behavior

        val textHeight: Int = resources.getDimension(R.dimen._10dp).toInt()
        val layoutNotchParams: ViewGroup.LayoutParams = binding.relNotch.layoutParams
        layoutNotchParams.height = textHeight
        binding.relNotch.layoutParams = layoutNotchParams
        val displayMetrics = binding.relNotch.resources.displayMetrics
        // The peek height is the screen height minus a third of the system screen height. For
        // example, a height of 2400 px gives 2400 - 800 = 1600 px. The two heights come from
        // different metrics objects, which can differ.
        peekHeight = displayMetrics.heightPixels
        bottomSheetBehavior.apply {
            val height = (Resources.getSystem().displayMetrics.heightPixels / 3)
            this.peekHeight = this@LikesBottomSheetFragment2.peekHeight - height
            this.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.rvLikes.setDemoLayoutReference(R.layout.shimar_likes_row_item)

        // Runs last so the list, its layout manager and the sheet behavior all exist before the
        // first page (currentPage 0) is requested.
        loadFeed()

        return bottomSheet
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // loadFeed adds its subscriptions to feedViewModel.disposables. Clearing that disposes any
        // request still in flight when the view goes, and leaves the container usable for later
        // requests.
        feedViewModel.disposables.clear()
        contestOptionsViewModel.disposables.clear()
    }


    fun loadFeed() {
        val feedRequest = FeedRequest()
        feedRequest.feedId = feedId
        feedRequest.currentPage = currentPage
        // Each request asks for 10 items of page currentPage; the request is wrapped first in a
        // Payload and then in a Request.
        feedRequest.limit = 10
        val payload = Payload(feedRequest)
        val request = Request(payload)
        ViewFactory.isNetworkConnected(requireContext())
        // Loading is emitted before any response, so the handler sees a loading state first.
        // Errors are mapped to a result value instead of ending the stream with onError. The
        // network call runs on the io scheduler and results are delivered on the main thread.
        feedViewModel.feedRepository.apiService.fetchInterests(request).toObservable()
            .map(ApiResponseMapper)
            .onErrorReturn(ApiErrorMapper)
            .startWith(FeedRepository.InterestsResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedEventHandler(feedViewModel, 4)).addTo(feedViewModel.disposables)
        // loadFeed runs again for every page, so this flag keeps interests from getting a second
        // observer. The observer follows this fragment's lifecycle.
        if (!isObservingFeed) {
            isObservingFeed = true
            feedViewModel.interests.observe(this, ResponseObserver(this))
        }
    }



}
