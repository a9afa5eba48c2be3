/*
 * Shows, in a bottom sheet dialog, a paged list of the people who liked an item, and acts on taps
 * in that list. onCreateDialog inflates the layout, sets up the list and its
 * PaginationScrollListener, and sizes the sheet. It then picks one of three loaders from
 * isCommentLikes and isFromResponseContest. Feed likes go through FeedViewModel, and contest or
 * comment likes go through ContestOptionsViewModel. Each loader sends one Rx request for the page
 * in currentPage, with a limit of 10, into its view model. The first call of any loader also
 * registers a LiveData observer on this fragment. Row callbacks open a profile sheet, change a
 * bookmark or start a chat.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.blockedusers.ui.ResponseObserver
import app.contest.ContestOptionsResultConsumer
import app.dispatch2.CaseDispatcherB
import app.dispatch2.PayloadMapper
import app.dispatch2.SwitchingMapper
import feed.FeedEventHandler
import app.lounge2.LikedByAdapter2
import android.content.Intent
import app.clicks.ItemClickListener
import app.lounge.EmptyCallback
import app.lounge2.AttendeeAdapter
import com.torritra.ui.activity.chat.NewChatActivity
import app.navigate.DisplayMetricsHelper
import app.navigate.LayoutParamsHelper
import app.network.ViewFactory
import app.observers.ResponseObserver2
import app.observers.ResponseObserver3
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.state.EmptyState
import app.theme.ThemeColors
import repository.CommentMappers
import api.response.mapper.ContestOptionsRepository
import api.response.mapper.FeedRepository
import api.response.mapper.ResultMapperC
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
import databinding.FragmentLikesBinding
import app.bottomsheet.BaseBottomSheetDialogFragment as ProfileFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn

class LikesBottomSheetFragment : ProfileFragment() {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var bottomSheet: BottomSheetDialog
    lateinit var layoutBottomSheetBinding: FragmentLikesBinding
    var layoutManager: LinearLayoutManager? = null
    var notchHeight = 0
    /**
     * onCreate replaces this with the bundle's itemId whenever the key is present, so a null
     * passed to newInstance ends up here as null.
     */
    var itemId: String? = ""
    /**
     * One flag is shared by all three loaders, so only the first loader called in this fragment's
     * life registers a LiveData observer.
     */
    var isObserving = false
    var isCommentLikes = false
    /**
     * This is the same field that isEnd reads and writes.
     */
    var isLoading = false
    var isRefreshing = false
    var isLastPage = false
    var isFirstLoad = true
    lateinit var contextToPass: Context
    var likedByItems: ArrayList<LikedByItem>? = null
    var totalPagesCount = 0
    var navigateResponse: NavigateCallResponse? = null
    @JvmField var adapter: LikedByAdapter2? = null
    /**
     * The loaders read this value when they build each request. Moving to the next page means
     * changing it before calling a loader again.
     */
    var currentPage = 0
    var totalPages = 0
    var hasMorePages = true
    var scrollOffset = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisibleItems = 0
    /**
     * This value is read only in onCreateDialog and only from the arguments bundle.
     */
    var isFromResponseContest = false
    /**
     * Each view model is scoped to this fragment and is created on first access. Its disposables
     * are cleared in onDestroyView.
     */
    val feedViewModel by lazy { ViewModelProvider(this)[FeedViewModel::class.java] }
    val contestOptionsViewModel by lazy { ViewModelProvider(this)[ContestOptionsViewModel::class.java] }
    val addBookMarkViewModel by lazy { ViewModelProvider(this)[ExhibitorAddBookMarkViewModel::class.java] }
    val removeBookMarkViewModel by lazy { ViewModelProvider(this)[ExhibitorRemoveBookMarkViewModel::class.java] }
    val emptyState = EmptyState(0)

    /** The names the bookmark taps (ItemClickListener) give the view models, their observer flags and subscriptions. */
    val bookmarkViewModel get() = addBookMarkViewModel

    val removeBookmarkViewModel get() = removeBookMarkViewModel

    var bookmarkObserverAdded = false

    var removeObserverAdded = false

    val disposables = CompositeDisposable()

    companion object {
        @JvmField val TAG = LikesBottomSheetFragment::class.java.simpleName
        val EMPTY: LikesBottomSheetFragment? = null
        @JvmField val INSTANCE: LikesBottomSheetFragment? = null
        // itemId and isCommentLikes also go into the arguments bundle, so a fragment the system
        // recreates keeps them. navigateResponse is set on the field only and gets the default.
        @JvmStatic
        fun newInstance(itemId: String?, isCommentLikes: Boolean, navigateCallResponse: NavigateCallResponse?): LikesBottomSheetFragment {
            val fragment = LikesBottomSheetFragment()
            val args = Bundle()

            args.putString("itemId", itemId)
            args.putBoolean("isCommentLikes", isCommentLikes)
            fragment.itemId = itemId
            fragment.isCommentLikes = isCommentLikes
            fragment.navigateResponse = navigateCallResponse
            fragment.arguments = args

            return fragment

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Each key is checked with containsKey, so a key missing from the bundle leaves the
            // value that newInstance set on the field.
            if (it.containsKey("itemId")) itemId = it.getString("itemId")
            if (it.containsKey("isCommentLikes")) isCommentLikes = it.getBoolean("isCommentLikes")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base class must return a BottomSheetDialog here; any other dialog type throws
        // ClassCastException at this cast.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = BindingUtils.inflateBinding(
            contextWrapper,
            R.layout.fragment_likes, null, false,
            "inflate(LayoutInflater.from(context), R.layout.fragment_likes, null, false)"
        ) as FragmentLikesBinding
        // The root must be placed in the sheet before BottomSheetBehavior.from reads root.parent
        // below. Its parent is the sheet's container only after this call.
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        requireActivity()
        contextToPass = requireContext()
        layoutManager = LinearLayoutManager(contextToPass, LinearLayoutManager.VERTICAL, false)
        layoutBottomSheetBinding.rvLikes.layoutManager = layoutManager
        layoutBottomSheetBinding.rvLikes.addItemDecoration(
            DividerItemDecoration(
                contextToPass, DividerItemDecoration.VERTICAL
            ).also {
                it.setDrawable(ColorDrawable(
                    ThemeColors.resolveColorWithDefaults(
                        contextToPass, contextToPass.getString(R.string.PRIMARY_FONT_COLOR)

                    )
                ))
            })
        layoutBottomSheetBinding.rvLikes.addOnScrollListener(
            PaginationScrollListener(
                this
            )
        )
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)
        // getDimension returns pixels, and toInt drops the fraction.
        val heightInDP = resources.getDimension(R.dimen._10dp).toInt()
        val relNotch = layoutBottomSheetBinding.relNotch
        val layoutParams = LayoutParamsHelper.requireLayoutParams(
            relNotch,
            "layoutBottomSheetBinding.relNotch",
            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
        )
        layoutParams.height = heightInDP
        notchHeight = DisplayMetricsHelper.applyLayoutParams(relNotch, layoutParams).heightPixels
        val screenHeight =
            Resources.getSystem().displayMetrics.heightPixels
        // The peek height is the notch height minus one third of the whole screen height, using
        // integer division.
        val peekHeight = notchHeight - screenHeight / 3

        // The sheet opens collapsed at this peek height.
        bottomSheetBehavior.setPeekHeight(peekHeight)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        layoutBottomSheetBinding.rvLikes.setDemoLayoutReference(R.layout.shimar_likes_row_item)

        // newInstance does not set this key, so isFromResponseContest stays false unless a caller
        // adds this key to the bundle before the dialog is created.
        if (arguments != null) {
            if (arguments?.containsKey("isFromResponseContest") == true) {
                isFromResponseContest =
                    arguments?.getBoolean("isFromResponseContest") ?: false
            }
        }
        // The choice works like this: isCommentLikes and isFromResponseContest both true loads
        // comment likes; isCommentLikes true with isFromResponseContest false loads contest likes;
        // isCommentLikes false loads feed likes, whatever isFromResponseContest is.
        if (isCommentLikes) {
            if (isFromResponseContest) loadCommentLikes()
            else loadContestLikes()
        } else {
            loadFeedLikes()
        }
        return bottomSheet
    }

    /** A liker's row action: their profile opens. */
    fun onItemClick(view: View, position: Int, name: String) {
        val args = Bundle()
        // If the adapter is null or the position is out of range, getOrNull gives null, and the
        // profile sheet gets a null AttendeeId.
        args.putString("AttendeeId", adapter?.likes?.getOrNull(position)?.id)
        val sheet = PeopleProfileSheet(position, AttendeeAdapter::class.java.simpleName, EmptyCallback())
        sheet.arguments = args
        sheet.show(requireActivity().supportFragmentManager, PeopleProfileSheet.TAG)
    }

    /** A liker's bookmark icon: the bookmark is added or removed (ItemClickListener). */
    fun onBookmarkClick(view: View, item: LikedByItem, likedByAdapter: LikedByAdapter2, position: Int) {
        ItemClickListener(item, likedByAdapter, position).onClick(view)
    }

    /** A liker's chat button: a chat with that person opens. */
    fun onButtonClick(view: View, position: Int, targetId: String) {
        val liker = adapter?.likes?.getOrNull(position)
        val intent = Intent(requireContext(), NewChatActivity::class.java)
        intent.putExtra("IsFromChatMessages", true)
        intent.putExtra("CHAT_ID", "")
        intent.putExtra("TARGET_ID", targetId)
        // Missing names count as empty, and trim removes the stray space. For example, firstName
        // "Ann" with a null lastName gives "Ann", and no liker at all gives "".
        intent.putExtra("CHAT_NAME", ((liker?.firstName ?: "") + " " + (liker?.lastName ?: "")).trim())
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes any requests still running but keeps each container usable, so a later
        // loader call can add to it again. The LiveData observers are not removed here.
        feedViewModel.disposables.clear()
        contestOptionsViewModel.disposables.clear()
    }


    fun loadFeedLikes() {
        val feedRequest = FeedRequest()
        feedRequest.feedId = itemId
        feedRequest.currentPage = currentPage
        // All three loaders ask for 10 items per page.
        feedRequest.limit = 10
        val payload = Payload(feedRequest)
        val request = Request(payload)
        val viewModel = feedViewModel
        ViewFactory.isNetworkConnected(requireContext())
        // The response is mapped to a result, and any error becomes a fallback value instead of
        // ending the stream. Loading is emitted first, the work runs on the io scheduler, and
        // every value reaches FeedEventHandler on the main thread. Adding the subscription to the
        // view model's disposables lets onDestroyView cancel it.
        viewModel.repository.apiService.getLikes(request).toObservable()
            .map(CommentMappers.LIKES_SUCCESS)
            .onErrorReturn(ResultMapperC.feedLikesFallback)
            .startWith(FeedRepository.LikeResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedEventHandler(viewModel, 1)).addTo(viewModel.disposables)
        // The observer is registered once, however many pages load. It is tied to the fragment's
        // lifecycle, not the activity's.
        if (!isObserving) {
            isObserving = true
            feedViewModel.likes.observe(this,
                ResponseObserver2(this)
            )
        }
    }

    fun loadContestLikes() {
        val feedRequest = FeedRequest()
        feedRequest.feedId = itemId
        feedRequest.currentPage = currentPage
        feedRequest.limit = 10
        val payload = Payload(feedRequest)
        val request = Request(payload)
        val viewModel = contestOptionsViewModel
        val likesObservable =
            viewModel.repository.apiService.getResponseContestLikes(request).toObservable()
        val mappedLikes = ObservableMap(
            likesObservable, SwitchingMapper.contestLikesResult
        )
        // ObservableMap and ObservableOnErrorReturn are the RxJava operators behind map and
        // onErrorReturn, so this chain matches the feed chain: the response is mapped, errors
        // become a fallback, Start is emitted first, and results arrive on the main thread.
        ObservableOnErrorReturn(mappedLikes, PayloadMapper.contestLikesFallback)
            .startWith(ContestOptionsRepository.ContestOptionsState.Start)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContestOptionsResultConsumer(viewModel, 0)).addTo(viewModel.disposables)
        if (!isObserving) {
            isObserving = true
            // Contest likes and comment likes observe the same result LiveData, but each path
            // registers a different observer class.
            contestOptionsViewModel.result.observe(this,
                ResponseObserver3(this)
            )
        }
    }

    fun loadCommentLikes() {
        val feedRequest = FeedRequest()
        // Unlike the other two loaders, this one sets commentId and page instead of feedId and
        // currentPage.
        feedRequest.commentId = itemId
        feedRequest.page = currentPage
        feedRequest.limit = 10
        val payload = Payload(feedRequest)
        val request = Request(payload)
        val viewModel = contestOptionsViewModel
        val likesObservable =
            viewModel.repository.apiService.getCommentLikes(request).toObservable()
        val mappedLikes = ObservableMap(
            likesObservable, CaseDispatcherB.commentLikesResult
        )
        ObservableOnErrorReturn(mappedLikes, SwitchingMapper.commentLikesFallback)
            .startWith(ContestOptionsRepository.ContestOptionsState.Start)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContestOptionsResultConsumer(viewModel, 1)).addTo(viewModel.disposables)
        if (!isObserving) {
            isObserving = true
            // If loadContestLikes already ran in this fragment, isObserving is true and
            // ResponseObserver is not registered.
            contestOptionsViewModel.result.observe(this,
                ResponseObserver(this)
            )
        }
    }

    /** PaginationScrollListener's names: the visible rows, the rows loaded, the first visible row and the page request in flight. */
    var loadedCount: Int
        get() = visibleItemCount
        set(value) { visibleItemCount = value }
    var retryCount: Int
        get() = totalItemCount
        set(value) { totalItemCount = value }
    var pageSize: Int
        get() = pastVisibleItems
        set(value) { pastVisibleItems = value }
    /**
     * None of these properties hold state of their own. Each reads and writes its backing field,
     * so the listener and any code using isLoading, visibleItemCount, totalItemCount or
     * pastVisibleItems see the same values.
     */
    var isEnd: Boolean
        get() = isLoading
        set(value) { isLoading = value }
}
