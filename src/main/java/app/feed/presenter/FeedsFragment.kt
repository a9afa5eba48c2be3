/*
 * Shows a paged, filterable list of feed posts in a RecyclerView and keeps it in step with changes
 * made elsewhere in the app. Each page is requested through the view model's data source as an Rx
 * stream: it emits a Loading state first, then a mapped result or a mapped error, delivered on the
 * main thread. LiveData observers, registered once per view or once per fragment, render those
 * results. Tag selection and the filter toggle reset paging to page 1 and reload. A broadcast
 * receiver, registered in onViewCreated and unregistered in onDestroyView, applies deletes, new
 * posts, likes and comment updates to the adapter's list. EventBus registration lasts from
 * onViewCreated to onDestroy, and the Timer that drives sponsor ad rotation is cancelled in
 * onPause and replaced in onResume.
 */
package app.feed.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.FilterBottomSheetFragment
import app.bottomsheet.LikesBottomSheetFragment
import app.errors.ErrorObserver
import app.events.ScrollLockEvent
import app.lounge2.FeedsAdapter
import app.lounge2.TagFilterAdapter
import callbacks.ScrollStateListener
import listeners.TagSelectionListener
import app.lounge.ActionRunnable
import app.network.ViewFactory
import app.observers.ResponseObserver2 as FeedsResponseObserver
import app.listeners.PopupClickListener
import app.events2.RefreshListener
import api.response.mapper.FeedRepository
import app.repository.FeedsErrorMapper
import app.repository.FeedsResponseMapper
import app.repository.SavedFeedsErrorMapper
import app.repository.SavedFeedsResponseMapper
import app.sponsor.StateCallPresenter
import app.theme.ThemeColors
import app.ui.handlers.PopupAnchorHelper
import app.ui.handlers.PopupApi23Helper
import app.ui.handlers.PopupHelper
import app.ui.handlers.PopupLegacyHelper
import app.ui.AppPrefs
import app.utils.FeedUtils
import app.viewmodel.FeedsResultConsumer
import app.viewmodel.SavedFeedsResultConsumer
import com.google.gson.Gson
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.Tags
import com.torritra.models.login.LoginResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import databinding.EventFeedsFragLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.feed.presenter.HiltBaseFragment as BaseFragment4

/**
 * Implements the tag listener and four filter bottom sheet listeners, but only onTagsChanged and
 * onFilterEnabledChanged do any work; the interest, category and reset callbacks have empty
 * bodies.
 */
class FeedsFragment : BaseFragment4(), TagSelectionListener,
    FilterBottomSheetFragment.CategorySelectionListener,
    FilterBottomSheetFragment.InterestSelectionListener,
    FilterBottomSheetFragment.ResetListener, FilterBottomSheetFragment.IndustrySelectionListener {

    /**
     * Assigned in onCreateView, so reading it or binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentLayoutBinding: EventFeedsFragLayoutBinding
    val binding: EventFeedsFragLayoutBinding get() = fragmentLayoutBinding
    /**
     * Set to null on a tag change, on a filter toggle and in onDestroyView; the receiver, the
     * EventBus handler and removeFeed all reach it through ?. and do nothing while it is null.
     */
    @JvmField var feedsAdapter: FeedsAdapter? = null
    /**
     * Holds the featureValue strings of the chosen tags, not the Tags objects; onDestroyView
     * replaces it with a new empty list instead of clearing it.
     */
    @JvmField var selectedTags = ArrayList<String>()
    @JvmField var searchInput = ""
    @JvmField var loginResponse: LoginResponse? = null
    @JvmField var feedsItems: ArrayList<FeedsItem>? = null
    /**
     * Sent as the request page by loadFeeds; every reset path puts it back to 1.
     */
    @JvmField var currentPage = 1
    var layoutManager: LinearLayoutManager? = null
    /**
     * The explicit getFeedViewModel() below would otherwise clash with this property's generated
     * getter, which has the same JVM signature, so the getter is renamed.
     */
    @get:JvmName("feedViewModelProperty") val feedViewModel: FeedViewModel by viewModels()
    var firstLoad = true
    /**
     * Only feedObserver is cleared in onDestroyView. The like and state observers are bound to the
     * activity, which outlives the view, so their flags stay set for the fragment's whole life.
     */
    var feedObserver = false
    var likeObserver = false
    var stateObserver = false
    /**
     * Captured in onCreateView; the is-checks against MainActivity and ViewAllNavigationActivity
     * use it to pick the fragment manager, and any other host type matches neither branch.
     */
    var activityContext: Context? = null
    /**
     * An empty value leaves the request unsorted; any other value goes through toInt in loadFeeds,
     * so a non-numeric string throws NumberFormatException there.
     */
    var sortOrder = ""
    @JvmField var navigateResponse: NavigateCallResponse? = null
    var tagsAdapter: TagFilterAdapter? = null
    private val navigationViewModel: NavigationCallViewModel by viewModels()
    private val stateCallViewModel: StateCallViewModel by viewModels()

    var isLoading = false
    var isLastPage = false
    var isRefreshing = false
    var isSearching = false
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisibleItems = 0
    var previousTotal = 0
    var lastClickTime = 0L
    @JvmField var lastUpdateTime = 0L
    var totalPages = 0
    var flagI = false
    @JvmField var pollObserverAttached = false
    /**
     * These four properties store nothing themselves; they read and write isLoading,
     * visibleItemCount, totalItemCount and pastVisibleItems, so a write through either name is
     * seen through both.
     */
    var flagX: Boolean
        get() = isLoading
        set(value) { isLoading = value }
    var pendingCount: Int
        get() = visibleItemCount
        set(value) { visibleItemCount = value }
    var retryCount: Int
        get() = totalItemCount
        set(value) { totalItemCount = value }
    var counterZ: Int
        get() = pastVisibleItems
        set(value) { pastVisibleItems = value }
    /**
     * Returns the same ActionRunnable instance on every call, because runnable is a val built once
     * when the fragment is constructed.
     */
    val pollingTask: Runnable get() = runnable
    val navigateCallResponse: NavigateCallResponse? get() = navigateResponse
    fun getFeedViewModel(): FeedViewModel = feedViewModel

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Builds a request for 10 items on currentPage. A tag filter is attached only when the list is
     * non-empty and its first entry is not "ALL". For example, ["ALL", "x"] sends no feature at
     * all, while ["x", "ALL"] sends both. With currentPage 3 and sortOrder "2", the request asks
     * for page 3, limit 10, sorting 2.
     */
    fun loadFeeds(input: String, tags: ArrayList<String>?, isBookmarkedFeed: Boolean) {
        val request = FeedRequest()
        request.currentPage = currentPage
        request.input = input
        request.limit = 10
        if (tags != null && tags.isNotEmpty() && tags[0] != "ALL") {
            request.feature = tags
        }
        if (sortOrder.isNotEmpty()) {
            request.sorting = sortOrder.toInt()
        }
        val getFeeds = Request(Payload(request))
        val viewModel = feedViewModel
        ViewFactory.isNetworkConnected(requireContext())
        // Errors are turned into a result value by FeedsErrorMapper, so the subscriber receives
        // them as data rather than as a terminal error. startWith sits after map and
        // onErrorReturn, so Loading reaches the consumer unmapped and ahead of the response. The
        // disposable joins the view model's composite, which onDestroyView clears.
        viewModel.feedRepository.dataSource.getFeeds(getFeeds)
            .toObservable()
            .map(FeedsResponseMapper)
            .onErrorReturn(FeedsErrorMapper)
            .startWith(FeedRepository.FeedsResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedsResultConsumer(viewModel, isBookmarkedFeed))
            .addTo(viewModel.compositeDisposable)
        // The view is the lifecycle owner, so an observer ends with this view. The flag keeps a
        // single registration, and onDestroyView resets it so a recreated view registers again.
        if (!feedObserver) {
            // viewLifecycleOwner throws without a view, so registration is skipped until the
            // fragment is added and has one.
            if (isAdded && view != null) {
                feedObserver = true
                feedViewModel.feedsList.observe(viewLifecycleOwner, FeedsResponseObserver(this))
            }
        }
        // This observer is bound to the activity, so it outlives this view; the flag ensures this
        // fragment instance registers it only once.
        if (!stateObserver) {
            stateObserver = true
            feedViewModel.error.observe(requireActivity(), ErrorObserver(this))
        }
    }

    /**
     * While this is true, likeFeed ignores further calls. The shown code only ever sets it to
     * true.
     */
    @JvmField var likeInProgress = false
    fun likeFeed(feedsItem: FeedsItem) {
        if (!likeInProgress) {
            likeInProgress = true
            val static = FeedsItem()
            static.position = feedsItem.position
            val prefsContext = requireContext()
            // Creates the shared AppPrefs singleton on first use, backed by a private (mode 0)
            // preferences file whose name is built from the app name and Store.eventId.
            // onViewCreated runs the same block, so whichever runs first creates the singleton.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.sharedPreferences = prefsContext.getSharedPreferences(
                    "TORRITRA_APP_" + prefsContext.getString(io.agora.rtc.R.string.app_name) + '_' + Store.eventId,
                    0
                )
            }
            // A null position is stored as 0.
            AppPrefs.instance?.putInt("itemPosition", feedsItem.position ?: 0)

            val likesRequest = FeedRequest()
            likesRequest.feedId = feedsItem.id

            // Toggles the current state: an item with isLiked true sends "NO", and false or null
            // sends "YES".
            if (feedsItem.isLiked == true) {
                likesRequest.isLike = "NO"
            } else {
                likesRequest.isLike = "YES"
            }
            val getFeeds = Request(Payload(likesRequest))
            val viewModel = feedViewModel
            ViewFactory.isNetworkConnected(requireContext())
            viewModel.getLike(getFeeds)
            // Registered once per fragment instance with the activity as owner, and built with the
            // item passed by the call that registers it.
            if (!likeObserver) {
                likeObserver = true
                feedViewModel.likeResult.observe(requireActivity(), FeedLikeObserver(this, feedsItem, 0))
            }
        }
    }

    /**
     * Opens the likes sheet for this item on the host activity's fragment manager; if the host is
     * neither of the two activity types, nothing is shown.
     */
    fun showFeedDialog(feedsItem: FeedsItem) {
        val bottomSheetFragment = LikesBottomSheetFragment.newInstance(
            feedsItem.id,
            false, navigateResponse
        )
        when (activityContext) {
            is MainActivity -> {
                bottomSheetFragment.show(
                    (activityContext as MainActivity).supportFragmentManager,
                    LikesBottomSheetFragment.TAG
                )
            }
            is ViewAllNavigationActivity -> {
                bottomSheetFragment.show(
                    (activityContext as ViewAllNavigationActivity).supportFragmentManager,
                    LikesBottomSheetFragment.TAG
                )
            }
        }
    }

    /**
     * Shows a Delete or Report popup anchored to the tapped view, and moves the popup up when the
     * view sits low on the screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showDeleteMenu(
        view: View,
        feedPos: Int,
        feedsItem: FeedsItem
    ) {
        val popupWindow = PopupWindow(context)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams") val customView: View =
            inflater.inflate(R.layout.comment_delete_popup_layout, null)

        popupWindow.isFocusable = true
        PopupHelper.configure(
            0,
            popupWindow,
            true,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView = customView
        val sdkInt = Build.VERSION.SDK_INT
        popupWindow.elevation = 20.0F

        val location = IntArray(2)
        view.getLocationInWindow(location)
        val mY = location[1]
        // The threshold is the screen height times 2.2/3 on phones or 2.4/3 on tablets. For
        // example, a 1920 px phone screen gives 1920 × 2.2 / 3 = 1408.
        val mDMetrics: DisplayMetrics = requireActivity().resources.displayMetrics
        val isTablet = requireActivity().resources.getBoolean(R.bool.isTablet)
        var height = (mDMetrics.heightPixels).toDouble()
        height *= if (isTablet) 2.4 else 2.2
        height /= 3

        // A view whose top is at 1300 and whose height is 200 ends at 1500, which is over 1408, so
        // the popup is drawn 150 px higher on a phone or 115 px higher on a tablet. Otherwise the
        // offset is (200 − 20) / 2 − 25 = 65.
        val needPop = (view.height + mY) > height.toInt()
        val yOffset = view.height - 20
        if (!popupWindow.isShowing) {
            if (needPop) {
                if (isTablet) {
                    popupWindow.showAsDropDown(view, 0, -115)
                } else {
                    popupWindow.showAsDropDown(view, 0, -150)
                }
            } else {
                popupWindow.showAsDropDown(view, 0, yOffset / 2 - 25)
            }
        }

        // API 23 and later read the popup's container through PopupApi23Helper; older releases use
        // PopupLegacyHelper.
        val viewPopup: View = if (sdkInt > 22) {
            PopupApi23Helper.getContainer(popupWindow, "null cannot be cast to non-null type android.view.View") as View
        } else {
            PopupLegacyHelper.getContainer(popupWindow, "null cannot be cast to non-null type android.view.View") as View
        }

        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = viewPopup.layoutParams as WindowManager.LayoutParams
        // The dim flag is added, but with dimAmount 0 the content behind the popup is not
        // darkened.
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.0f

        val tvDelete = PopupAnchorHelper.anchor(windowManager, viewPopup, layoutParams, popupWindow, R.id.tvDelete) as TextView
        val ivDelete = popupWindow.contentView.findViewById<ImageView>(R.id.ivDelete)
        val clDeleteCommentParent = popupWindow.contentView.findViewById<ConstraintLayout>(R.id.clDeleteCommentParent)

        tvDelete.movementMethod = ScrollingMovementMethod()
        val response = loginResponse
        // The owner, whose login id matches the post author's id ignoring case, sees DELETE with a
        // delete icon, and anyone else sees REPORT. When loginResponse is null, the text and icon
        // stay as the layout defines them.
        if (response != null) {
            if (response.id.equals(feedsItem.userId?.id, true)) {
                tvDelete.text = getString(R.string.DELETE)
                ivDelete.setImageResource(R.drawable.ic_delete)
            } else {
                tvDelete.text = getString(R.string.REPORT)
                ivDelete.setImageResource(R.drawable.ic_report)
            }
        }

        // The click on the whole row goes to PopupClickListener, which receives the popup, the
        // label, this fragment, the item and its position.
        clDeleteCommentParent.setOnClickListener(PopupClickListener(popupWindow, tvDelete, this, feedsItem, feedPos))
    }

    /**
     * Replaces the tag row's contents with the new selection, copies the selection into
     * selectedTags, and reloads from page 1. It also shows or hides the filter count badge
     * depending on whether any tag is selected.
     */
    override fun onTagsChanged(tagSelectedList: ArrayList<Tags>) {
        selectedTags.clear()
        fragmentLayoutBinding.rvTagsListing.visibility = View.GONE
        if (tagsAdapter != null) {
            // The !! throws if the adapter exists but its list is null.
            tagsAdapter?.list!!.clear()
            tagsAdapter?.list!!.addAll(tagSelectedList)
            tagsAdapter!!.notifyDataSetChanged()
        }
        val list: ArrayList<Tags> = tagSelectedList
        if (!tagSelectedList.isNullOrEmpty()) {
            val stop: Int = list.size
            run {
                var i = 0
                // Adds each tag's featureValue in order. The break on the last index only exits
                // one step before the loop condition would; with 3 tags, i takes the values 0, 1
                // and 2, then the loop stops.
                while (i < stop) {
                    val element: Tags = list[i]
                    selectedTags.add(element.featureValue)
                    if (i == stop - 1) break
                    i++
                }
            }
        }
        // The adapter reference is dropped and the cached items are cleared before page 1 is
        // requested.
        currentPage = 1
        feedsAdapter = null
        feedsItems?.clear()
        loadFeeds(searchInput, selectedTags, false)
        if (tagSelectedList.size > 0) {
            fragmentLayoutBinding.siFeedFilter.llDesignCount.visibility = View.VISIBLE
            val llDesignCount = fragmentLayoutBinding.siFeedFilter.llDesignCount
            val primaryColor = ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.PRIMARY_COLOR)
            )
            val strokeColor = ContextCompat.getColor(requireContext(), R.color.color_20_black)
            // The badge background is built by RoundedDrawable.create from the theme's primary
            // color, the _500sdp dimension and the color_20_black stroke color.
            llDesignCount.background =
                RoundedDrawable.create(primaryColor, resources.getDimension(R.dimen._500sdp), 0, strokeColor, 1)
            fragmentLayoutBinding.siFeedFilter.tvDesignCount.text = "1"
        } else {
            fragmentLayoutBinding.siFeedFilter.llDesignCount.visibility = View.GONE
        }
    }

    /**
     * Only enabling does anything: it clears sortOrder and reloads page 1 with an empty tag list,
     * which loadFeeds treats as no feature filter. selectedTags itself is left as it was.
     */
    override fun onFilterEnabledChanged(isEnabled: Boolean) {
        if(isEnabled) {
            currentPage = 1
            feedsAdapter = null
            feedsItems?.clear()
            sortOrder = ""
            loadFeeds(searchInput, arrayListOf(), false)
        }
    }

    override fun onInterestsSelected(tagSelectedList: ArrayList<String>) {

    }

    override fun onCategoriesSelected(categorySelectedList: ArrayList<String>) {

    }

    override fun onFilterReset() {

    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * fragment.
     */
    var handler = Handler()
    @JvmField var refreshDelay: Long = 1000 * 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    private var actionReceiver: FeedActionReceiver? = null

    /**
     * The broadcast action that the receiver registered in onViewCreated listens for.
     */
    private val feedActionName = "com.example.ACTION_SOMETHING"

    val runnable: Runnable = ActionRunnable(this)

    /**
     * Records the host activity and creates the Timer that startAdsRotation passes on during
     * onViewCreated, then inflates the layout without attaching it to a parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activityContext = activity
        //Timer
        timer = Timer()
        fragmentLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.event_feeds_frag_layout,
            null,
            false
        )
        return fragmentLayoutBinding.root
    }


    /**
     * EventBus registration is undone here rather than in onDestroyView. The isRegistered check in
     * onViewCreated keeps a recreated view from registering a second time.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Tears down view-bound state. The receiver is unregistered and in-flight requests are
     * disposed; CompositeDisposable.clear leaves the composite reusable for the next view.
     * feedObserver is reset so a new view registers again, and paging, search, tags and sort
     * return to their starting values.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        actionReceiver?.let {
            activity?.unregisterReceiver(it)
        }
        feedViewModel.compositeDisposable.clear()
        feedObserver = false
        currentPage = 1
        searchInput = ""
        selectedTags = arrayListOf()
        feedsAdapter = null
        feedsItems = null
        sortOrder = ""
    }

    /**
     * Delivered on the main thread. Finds the first adapter item whose id matches ignoring case,
     * replaces it and redraws only that row. For example, with ids [a, b, c] an event for "B"
     * updates index 1. When there is no adapter or no match, the index is -1 and nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedsDetailChangeEvent(feedsItem: FeedsItem) {
        //Like and comment list change here
        val feedPos = feedsAdapter?.feedsList?.withIndex()?.firstOrNull {
            feedsItem.id.equals(
                it.value.id,
                ignoreCase = true
            )
        }?.index ?: -1

        if (feedPos != -1) {
            feedsAdapter?.feedsList?.set(feedPos, feedsItem)
            feedsAdapter?.notifyItemChanged(feedPos)
        }
    }

    /**
     * Handed to the sponsor rotation. A cancelled instance cannot be reused, so onResume replaces
     * it.
     */
    var timer: Timer? = null
    /**
     * Set only when onPause cancels a timer, so onResume restarts the rotation only after a pause.
     */
    private var timerPaused = false
    /**
     * A cancelled Timer accepts no further tasks. A new one is created in onCreateView, or in
     * onResume after a pause.
     */
    override fun onPause() {
        super.onPause()
        if (timer != null) {
            timer?.cancel()
            timerPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated already starts the rotation and leaves this flag false, so the first
        // onResume after view creation does not start a second one.
        if (timerPaused) {
            timerPaused = false
            timer = Timer()
            startAdsRotation()
        }
    }

    /** Rotates the sponsor ads on [timer] for as long as this view lives. */
    private fun startAdsRotation() {
        // viewLifecycleOwner and requireActivity throw when there is no view or no host, so this
        // runs only while the fragment has a view.
        StateCallPresenter().startAdsRotation(
            viewLifecycleOwner,
            stateCallViewModel,
            requireActivity(),
            requireContext(),
            "EVENT_FEED",
            fragmentLayoutBinding.sponsorAdBanner.viewpagersponsoredBanner,
            timer
        )
    }

    /**
     * Wires the view in this order: EventBus, the broadcast receiver, ad rotation, the navigation
     * call, the search field, both RecyclerViews, refresh and scroll listeners, the login data,
     * and finally the first load.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The count of fragments in the host's manager at this moment. The receiver later reads
        // index count − 1, which assumes this fragment is the last one added. For example, 3
        // fragments give index 2.
        var fragmentCount:Int = 0
        when (activityContext) {
            is MainActivity -> {
                fragmentCount = (activityContext as MainActivity).supportFragmentManager.fragments.size
            }
            is ViewAllNavigationActivity -> {
                fragmentCount = (activityContext as ViewAllNavigationActivity).supportFragmentManager.fragments.size
            }
        }
        val receiver = FeedActionReceiver(this.requireActivity(), fragmentCount)
        actionReceiver = receiver
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        requireActivity().registerReceiver(
            receiver,
            IntentFilter(feedActionName),
            Context.RECEIVER_NOT_EXPORTED
        )

        // Cleared before the first start so that the following onResume does not start the
        // rotation again.
        timerPaused = false
        startAdsRotation()

        //NavigationName API
        navigationViewModel.callNavigation() //Api Call
        // The navigation response is observed for the life of the view through FeedListObserver
        // with argument 1; the offline path below uses the same observer type with 0.
        navigationViewModel.navigateCallResponse.observe(viewLifecycleOwner, FeedListObserver(this, 1))

        fragmentLayoutBinding.siFeedFilter.etv.setOnClickListener(EmptyClickListener.INSTANCE)
        fragmentLayoutBinding.siFeedFilter.ivCross.setOnClickListener(com.google.android.exoplayer2.ui.SearchSortClickListener(this))

        // Tint the search field background with the theme's primary color
        requireActivity()
        val searchField: View? = fragmentLayoutBinding.siFeedFilter.etv
        val primaryColor = ThemeColors.resolveColorWithDefaults(
            requireActivity(),
            requireActivity().getString(R.string.PRIMARY_COLOR)
        )
        // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds are tinted; a null
        // background or any other type is left unchanged.
        when (val background = searchField?.background) {
            is ShapeDrawable -> background.paint.color = primaryColor
            is GradientDrawable -> background.setColor(primaryColor)
            is ColorDrawable -> background.color = primaryColor
        }

        // The tag adapter starts with an empty list; onTagsChanged fills it.
        val tagsLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        tagsAdapter = TagFilterAdapter(
            requireActivity(),
            ArrayList(),
            true,
            this,
            allowMultiSelct = true,
            showAlltag = false,
            showTagCounts = false,
            filter = ""
        )
        fragmentLayoutBinding.rvTagsListing.layoutManager = tagsLayoutManager
        fragmentLayoutBinding.rvTagsListing.adapter = tagsAdapter
        fragmentLayoutBinding.feedsList.layoutManager = layoutManager
        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        divider.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.recyclerview_item_drawable_space)!!)
        fragmentLayoutBinding.feedsList.addItemDecoration(divider)
        fragmentLayoutBinding.feedsList.setDemoLayoutReference(R.layout.shimar_feed)
        fragmentLayoutBinding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(),R.color.appColor))
        fragmentLayoutBinding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        fragmentLayoutBinding.feedsList.addOnScrollListener(FeedScrollListener(this))

        //Login Response
        val prefsContext: Context = requireActivity()
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = prefsContext.getSharedPreferences(
                "TORRITRA_APP_" + prefsContext.getString(io.agora.rtc.R.string.app_name) + '_' + Store.eventId,
                0
            )
        }
        // The stored login JSON is parsed into LoginResponse; when this yields null,
        // showDeleteMenu leaves its label untouched.
        val loginData = AppPrefs.instance?.getString("LoggedInUserData", "")
        loginResponse = Gson().fromJson(loginData, LoginResponse::class.java)
        fragmentLayoutBinding.siFeedFilter.etv.addTextChangedListener(SearchTextWatcher(this))
        // When connected, the first page is loaded normally. Offline, saved feeds come through a
        // chain of the same shape: Loading first, errors mapped into values, delivery on the main
        // thread. That result is observed for the life of the view.
        if (ViewFactory.isNetworkConnected(requireContext())) {
            loadFeeds(searchInput, selectedTags, false)
        } else {
            val viewModel = feedViewModel
            viewModel.feedRepository.dataSource.getSavedFeeds()
                .toObservable()
                .map(SavedFeedsResponseMapper)
                .onErrorReturn(SavedFeedsErrorMapper)
                .startWith(FeedRepository.SavedFeedsResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SavedFeedsResultConsumer(viewModel, 0))
                .addTo(viewModel.compositeDisposable)
            feedViewModel.savedFeedsList.observe(viewLifecycleOwner, FeedListObserver(this, 0))
        }
        // The apply switch hands its clicks to FeedClickListener with this fragment.
        fragmentLayoutBinding.swFilterApply.setOnClickListener(FeedClickListener(this))

        com.google.common.reflect.j(fragmentLayoutBinding.feedsList, object : ScrollStateListener {
            // Posts a ScrollLockEvent with isEnabled false while the list scrolls and true once it
            // is idle, through the default EventBus.
            override fun onScrollStateChanged(scrolling: Boolean) {
                if (scrolling) {
                    println("Scroll state scrolling")
                    val event = ScrollLockEvent()
                    event.isEnabled = false
                    EventBus.getDefault().post(event)
                } else {
                    println("Scroll state idel")
                    val event = ScrollLockEvent()
                    event.isEnabled = true
                    EventBus.getDefault().post(event)
                }
            }
        })
    }

    /**
     * Receives delete, create, like and comment updates for the feed list.
     */
    class FeedActionReceiver(private val activity: Activity, private val position: Int) :
        BroadcastReceiver() {
        /**
         * Checks the extras in a fixed order: DeleteFeedPosition, then ModeratorDataFeed, then
         * LikeFeedPosition, then FeedCommentData. Only the first key found is handled. The target
         * fragment is looked up at index position − 1 in the host's fragment list.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            when {
                intent?.extras != null && intent.extras!!.containsKey("DeleteFeedPosition") -> {
                    val feedPosDelete = intent.getIntExtra("DeleteFeedPosition", 0)
                    when (activity) {
                        is MainActivity -> {
                            // getOrNull turns an out-of-range index, including −1 when position is
                            // 0, into null, so the delete is skipped.
                            val frag = activity.supportFragmentManager.fragments.getOrNull(position - 1)
                            if (frag is FeedsFragment) {
                                frag.removeFeed(feedPosDelete)
                            }
                        }
                        is ViewAllNavigationActivity -> {
                            val frags = activity.supportFragmentManager.fragments.getOrNull(position - 1)
                            if (frags is FeedsFragment) {
                                frags.removeFeed(feedPosDelete)
                            }
                        }
                    }

                    // The message is shown even when the target fragment was not found.
                    if (intent.extras?.containsKey("FeedMessage") == true) {
                        val feedMessage = intent.extras?.getString("FeedMessage")
                        FeedUtils.showMessage(activity, null, feedMessage.toString())
                    }
                }
                intent?.extras != null && intent.extras!!.containsKey("ModeratorDataFeed") -> {
                    val moderatorDataFeed = intent.extras?.getBoolean("ModeratorDataFeed") ?: false
                    // With the moderator flag set, only the moderator message is shown and the
                    // list is left unchanged; otherwise the created post is inserted.
                    if (moderatorDataFeed) {
                        val moderatorMessage = intent.extras?.getString("ModeratorMessage")
                        if (moderatorMessage != null) {
                            FeedUtils.showMessage(activity, null, moderatorMessage)
                        }
                    } else {
                        val feedCreateData = intent.extras?.getSerializable("CreateFeedData")
                        when (activity) {
                            is MainActivity, is ViewAllNavigationActivity -> {
                                val frag = if (activity is MainActivity) {
                                    // Indexed directly, so position − 1 must be a valid index into
                                    // the fragment list, or this throws IndexOutOfBoundsException.
                                    activity.supportFragmentManager.fragments[position - 1]
                                } else {
                                    (activity as ViewAllNavigationActivity).supportFragmentManager.fragments[position - 1]
                                }
                                if (frag is FeedsFragment) {

                                    frag.feedsAdapter.let { feedAdap ->
                                        feedAdap?.let {
                                            // The new item goes in at index 1, after the first
                                            // entry, or at index 0 when the list is empty.
                                            // CreateFeedData must be a FeedsItem, or the cast
                                            // throws.
                                            it.feedsList?.let { list -> list.add(minOf(1, list.size), feedCreateData as FeedsItem) }
                                            // Rebinds every row, because the insert shifts all
                                            // rows after it.
                                            it.notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                        if (intent.extras?.containsKey("FeedMessage") == true) {
                            val feedMessage = intent.extras?.getString("FeedMessage")
                            FeedUtils.showMessage(activity, null, feedMessage.toString())
                        }
                    }
                }
                intent?.extras != null && intent.extras!!.containsKey("LikeFeedPosition") -> {
                    // The extra holds a whole FeedsItem despite its key name; the cast throws if
                    // it is anything else.
                    val likedFeed =
                        intent.extras?.getSerializable("LikeFeedPosition") as FeedsItem
                    when (activity) {
                        is MainActivity -> {
                            // Only the MainActivity path checks the upper bound before indexing.
                            val frag = if ((position - 1) < activity.supportFragmentManager.fragments.size) {
                                activity.supportFragmentManager.fragments[position - 1]
                            } else {
                                null
                            }

                            // From here on, position is the item's own list index and shadows the
                            // constructor's fragment count. A null index becomes −1 and skips the
                            // update. An index of 4 in a list of 3 also fails the size check and
                            // is ignored.
                            val position = likedFeed.position ?: -1
                            if (frag is FeedsFragment && position > -1) {
                                val feedAdap = frag.feedsAdapter

                                val feedPosition2 = feedAdap?.feedsList?.let { position < it.size } == true
                                if (feedPosition2) {
                                    feedAdap?.feedsList?.set(position, likedFeed)
                                    feedAdap?.notifyItemChanged(position)
                                }
                            }
                        }
                        is ViewAllNavigationActivity -> {
                            // Indexed without a bound check, so position − 1 must be valid here.
                            val frags = activity.supportFragmentManager.fragments[position - 1]
                            val position = likedFeed.position ?: -1
                            if (frags is FeedsFragment && position > -1) {
                                val feedAdap = frags.feedsAdapter
                                val feedPosition2 = feedAdap?.feedsList?.let { position < it.size } == true
                                if (feedPosition2) {
                                    feedAdap?.feedsList?.set(position, likedFeed)
                                    feedAdap?.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }

                intent?.extras != null && intent.extras!!.containsKey("FeedCommentData") -> {
                    // The cast throws unless the extra is a FeedsItem.
                    val commentsData = intent.extras?.getSerializable("FeedCommentData") as FeedsItem
                    when (activity) {
                        is MainActivity, is ViewAllNavigationActivity -> {
                            val frag = if (activity is MainActivity) {
                                activity.supportFragmentManager.fragments[position - 1]
                            } else {
                                (activity as ViewAllNavigationActivity).supportFragmentManager.fragments[position - 1]
                            }

                            // As in the like branch, this is the item's list index, not the
                            // fragment count; the update runs only when it is within the list.
                            val position = commentsData.position ?: -1
                            if (frag is FeedsFragment && position > -1) {
                                val feedAdap = frag.feedsAdapter

                                val feedPosition2 = feedAdap?.feedsList?.let { position < it.size } == true
                                if (feedPosition2) {
                                    feedAdap?.feedsList?.set(position, commentsData)
                                    feedAdap?.notifyItemChanged(position)

                                    feedAdap?.notifyItemRangeChanged(position, feedAdap?.feedsList?.size ?: 0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns silently when there is no adapter or list, or when the index is out of range. For
     * example, with 5 items, index 5 is ignored. Otherwise it removes the item and notifies the
     * removal plus a range change starting at that index.
     */
    fun removeFeed(feedPosDelete: Int) {
        val feedsList = feedsAdapter?.feedsList ?: return
        if (feedPosDelete !in feedsList.indices) return
        feedsList.removeAt(feedPosDelete)
        feedsAdapter?.notifyItemRemoved(feedPosDelete)
        feedsAdapter?.notifyItemRangeChanged(feedPosDelete, feedsAdapter!!.itemCount)
    }

    /** Set once the "mark interested" answer is observed (ClickDispatcher). */
    var isInterestObserverAdded = false
}
