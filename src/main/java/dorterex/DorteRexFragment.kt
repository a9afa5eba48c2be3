/*
 * Shows a paged, filterable two-column grid of exhibitors. onViewCreated resets paging and
 * selection state, builds the adapter and wires the live data observers. It also reads section ids
 * and default categories from the arguments, fetches the first page, and starts category and tag
 * fetches from the network or the cache depending on connectivity. ExhibitorScrollListener
 * requests later pages. applyFilters restarts at DEFAULT_INDEX with the chosen filters and
 * refreshes the isSelected flags, which the host reads back through updateCategorySelection and
 * updateTagSelection. Observers built elsewhere reach the fragment's state through the bridging
 * properties isLoading, totalPages, pageExhibitors, dorteRexAdapter and viewModel.
 */
package dorterex

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.chat.listeners.SwipeRefreshListener
import app.tortetia.ResponseObserver
import app.dispatch2.CategoryCacheErrorMapper
import app.dispatch2.CategoryCacheMapper
import app.dispatch2.CategoryErrorMapper
import app.dispatch2.CategoryResponseMapper
import app.dispatch2.SwitchListenerAdapter
import app.events.ScrollLockEvent
import app.network.ViewFactory
import app.viewmodel.rx.ViewModelStateObserver
import api.response.mapper.CategoryRepository
import api.response.mapper.ExhibitorTagListRepository
import api.response.mapper.TagCacheErrorMapper
import api.response.mapper.TagCacheMapper
import api.response.mapper.TagErrorMapper
import api.response.mapper.TagResponseMapper
import app.dorterex.adapter.DorteRexAdapter
import com.google.common.base.Joiner
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.viewmodels.exhibitor.ExhibitorCategoryListViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel
import databinding.VirtualBoothBinding
import weldetec.ResponseObserver2
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import app.ui.ScrollTouchListener
import callbacks.ScrollStateListener
import app.profile.BaseFragment
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxkotlin.addTo

/**
 * DorteRexFragment
 */
class DorteRexFragment : BaseFragment() {
    /**
     * Written by ExhibitorScrollListener on each downward scroll and compared there with the first
     * visible position to decide when to load the next page.
     */
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * Both ids default to 0 when the argument is missing. A value of -1 skips the category fetch
     * (section) or the tag fetch (subsection).
     */
    var eventSectionId = 0
    var eventSubSectionId = 0

    /**
     * Given the current categories and tags on every resume; when it is null, nobody is told.
     */
    var listener: BoothUpdateCallback? = null

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var fragmentDorteRexBinding: VirtualBoothBinding
    lateinit var contextToPass: Context
    lateinit var activityToPass: Activity

    /**
     * Built in onViewCreated. Until then it is null, and the scroll listener falls back to 0
     * counts.
     */
    var gridLayoutManager: StaggeredGridLayoutManager? = null

    @JvmField var exhibitors: ArrayList<ExhibitorsItem>? = null

    @JvmField var pageSize = 0
    /**
     * Reset to DEFAULT_INDEX in onViewCreated and applyFilters, and incremented by the scroll
     * listener before each next-page fetch; fetchExhibitors sends whatever value it holds.
     */
    @JvmField var currentPage = DEFAULT_INDEX
    /**
     * Number of exhibitors asked for in each page request.
     */
    var limit = 10
    @JvmField var exhibitorAdapter: DorteRexAdapter? = null

    /**
     * Set to true by the scroll listener before it fetches. No further page is requested until it
     * is set back to false through isLoading.
     */
    var loading = false
    /**
     * The scroll listener fetches only while this is true; nothing in this class sets it to false.
     */
    @JvmField var hasMorePages = true

    // The names the exhibitor list observer (app.tortetia.ResponseObserver) reads: the loading
    // flag, the kept booths, the page count, this page's booths (exhibitors) and the booth adapter.
    @set:JvmName("assignIsLoading") var isLoading: Boolean
        get() = loading
        set(value) {
            loading = value
        }
    val exhibitorList = ArrayList<ExhibitorsItem>()
    var totalPages: Int
        get() = pageSize
        set(value) {
            pageSize = value
        }
    var pageExhibitors: ArrayList<ExhibitorsItem>?
        get() = exhibitors
        set(value) {
            exhibitors = value
        }
    val dorteRexAdapter: DorteRexAdapter?
        get() = exhibitorAdapter

    /**
     * First visible adapter position of the first grid span, as recorded by the scroll listener.
     */
    var firstVisiblePosition = 0

    /**
     * defaultCategories is filled from the CategoryList argument. Both lists are used when no
     * filter is chosen and for every page the scroll listener loads; nothing in this class adds to
     * defaultTags.
     */
    @JvmField var defaultCategories = ArrayList<String>()
    @JvmField var defaultTags = ArrayList<String>()

    var categoryTitles = ArrayList<String>()
    var tagTitles = ArrayList<String>()

    /**
     * viewModels() scopes these to the fragment, so they outlive its view, which is why
     * onViewCreated observes them again with viewLifecycleOwner.
     */
    val exhibitorViewModel: ExhibitorListViewModel by viewModels()
    val categoryViewModel: ExhibitorCategoryListViewModel by viewModels()
    val tagViewModel: ExhibitorTagListViewModel by viewModels()

    /**
     * Titles chosen in applyFilters; items in categories and tags are matched to them by title.
     */
    var selectedTagTitles = ArrayList<String>()
    var selectedCategoryTitles = ArrayList<String>()
    /**
     * isSelected flags are changed in place, and the selection methods return these same list
     * objects.
     */
    var categories: ArrayList<Tags> = ArrayList()
    var tags: ArrayList<Tags> = ArrayList()

    /**
     * Holds the tag cache subscription; cleared on every pause.
     */
    val disposables = CompositeDisposable()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and without attaching, so the fragment attaches the returned
        // root itself.
        fragmentDorteRexBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_virtual_booth,
            null,
            false
        )
        return fragmentDorteRexBinding.root
    }

    override fun onDestroy() {
        // Drops the selection and detaches live data observers whose owner is this fragment before
        // the base teardown.
        selectedCategoryTitles.clear()
        selectedTagTitles.clear()
        exhibitorViewModel.exhibitorsLiveData.removeObservers(this)
        exhibitorViewModel.error.removeObservers(this)
        super.onDestroy()
    }

    override fun onPause() {
        // Ends the tag cache subscription made in onResume, so it never runs while paused.
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Added to disposables, which onPause clears, so it is made again on every resume.
        tagViewModel.tagCache.hide().subscribe(SwitchListenerAdapter(this)).addTo(disposables)
        listener?.updateCategories(categories)
        listener?.updateTags(tags)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityToPass = requireActivity()
        contextToPass = requireContext()

        // The fragment instance can outlive its view, so paging and selection state are reset here
        // to stop old page numbers and selections carrying over into a new view.
        currentPage = DEFAULT_INDEX
        exhibitorAdapter?.dorteRexList?.clear()
        categoryTitles.clear()
        tagTitles.clear()
        selectedTagTitles.clear()
        selectedCategoryTitles.clear()
        categories.clear()
        tags.clear()

        exhibitors = ArrayList()
        // Two columns, scrolling vertically.
        gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        fragmentDorteRexBinding.dorteRexRecyclerView.layoutManager = gridLayoutManager

        exhibitorAdapter = DorteRexAdapter(
            activityToPass, contextToPass,
            ""
        )

        fragmentDorteRexBinding.dorteRexRecyclerView.adapter = exhibitorAdapter

        //subscribe to api response livedata
        exhibitorViewModel.exhibitorsLiveData.observe(viewLifecycleOwner, ResponseObserver(this))
        // The same observer class handles both responses; the second argument (0 here, 1 for tags)
        // tells them apart.
        categoryViewModel.response.observe(viewLifecycleOwner, ExhibitorItemObserver(this, 0))
        categoryViewModel.error.observe(viewLifecycleOwner, ResponseObserver2(this))

        tagViewModel.response.observe(viewLifecycleOwner, ExhibitorItemObserver(this, 1))
        // The tag cache subscription is made in onResume. The category and tag fetches below go to
        // the view models' own containers instead.

        arguments?.let {
            if (it.containsKey("EVENT_SECTION_ID")) {
                eventSectionId = it.getInt("EVENT_SECTION_ID")
            }
            if (it.containsKey("EVENT_SUB_SECTION_ID")) {
                eventSubSectionId = it.getInt("EVENT_SUB_SECTION_ID")
            }

            if (it.containsKey("CategoryList")) {
                // If the key exists but holds null, the previous defaults are kept and still used
                // for the fetch.
                it.getStringArrayList("CategoryList")?.let { categories ->
                    defaultCategories.clear()
                    defaultCategories.addAll(categories)
                }

                // First page: default categories and an empty tag list, at the page reset above.
                fetchExhibitors(defaultCategories, arrayListOf())
                //Fetch categories
                if (eventSectionId != -1) {
                    val listRequest = ExhibitorListRequest()
                    listRequest.type = "CATEGORY"
                    listRequest.eventSectionId = eventSectionId
                    listRequest.eventSubsectionId = eventSubSectionId

                    val payload = Payload(listRequest)
                    val request = Request(payload)

                    val isConnected = ViewFactory.isNetworkConnected(requireContext())
                    val repository = categoryViewModel.repository
                    // pick the source by connectivity
                    val categoryResults = if (!isConnected) {
                        ObservableOnErrorReturn(
                            ObservableMap(repository.dataSource.cache().getAll(), CategoryCacheMapper),
                            CategoryCacheErrorMapper
                        ).startWith(CategoryRepository.Result.Loading)
                    } else {
                        // This runs while the stream is being built on the calling thread, not
                        // when it is subscribed.
                        repository.dataSource.resetCategories()
                        ObservableOnErrorReturn(
                            ObservableMap(repository.dataSource.fetch(request).toObservable(), CategoryResponseMapper),
                            CategoryErrorMapper
                        ).startWith(CategoryRepository.Result.Loading)
                    }
                    // Cache and network work runs on the io scheduler and results arrive on the
                    // main thread. The subscription is tied to the view model's disposables, so it
                    // is not cancelled by this fragment's pause.
                    categoryResults.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ViewModelStateObserver(categoryViewModel)).addTo(categoryViewModel.compositeDisposable)
                }

                //Fetch tags
                if (eventSubSectionId != -1) {
                    val listRequest = ExhibitorListRequest()
                    listRequest.type = "TAGS"
                    listRequest.eventSectionId = eventSectionId
                    listRequest.eventSubsectionId = eventSubSectionId

                    val payload = Payload(listRequest)
                    val request = Request(payload)

                    val isConnected = ViewFactory.isNetworkConnected(requireContext())
                    val repository = tagViewModel.repository
                    // pick the source by connectivity
                    val tagResults = if (!isConnected) {
                        ObservableOnErrorReturn(
                            ObservableMap(repository.dataSource.cache().getAll(), TagCacheMapper),
                            TagCacheErrorMapper
                        ).startWith(ExhibitorTagListRepository.Result.Loading)
                    } else {
                        repository.dataSource.resetTags()
                        ObservableOnErrorReturn(
                            ObservableMap(repository.dataSource.fetch(request).toObservable(), TagResponseMapper),
                            TagErrorMapper
                        ).startWith(ExhibitorTagListRepository.Result.Loading)
                    }
                    // Runs on io and delivers on main, owned by the tag view model's disposables.
                    tagResults.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ViewModelStateObserver(tagViewModel)).addTo(tagViewModel.compositeDisposable)
                }
            }
        }

        //set shimmer placeholder
        fragmentDorteRexBinding.dorteRexRecyclerView.setDemoLayoutReference(R.layout.virtual_booth_list_item_shimmer_placeholder)
        //start shimmer
        fragmentDorteRexBinding.dorteRexRecyclerView.showShimmerAdapter()

        val orientation = this.resources.configuration.orientation

        fragmentDorteRexBinding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))

        // Loads further pages as the grid is scrolled down.
        fragmentDorteRexBinding.dorteRexRecyclerView.addOnScrollListener(ExhibitorScrollListener(this))

        //set refresh layout properties
        fragmentDorteRexBinding.swipeRefresh.setColorSchemeColors(
            androidx.core.content.ContextCompat.getColor(
                contextToPass,
                R.color.appColor
            )
        )

        // While the grid is being scrolled, a ScrollLockEvent with enabled false is posted to the
        // default EventBus; when scrolling stops, one with enabled true is posted.
        fragmentDorteRexBinding.dorteRexRecyclerView.setOnTouchListener(
            ScrollTouchListener(
                fragmentDorteRexBinding.dorteRexRecyclerView,
                object : ScrollStateListener {
                    override fun onScrollStateChanged(isScrolling: Boolean) {
                        if (isScrolling) {
                            EventBus.getDefault().post(ScrollLockEvent().apply { enabled = false })
                        } else if (!isScrolling) {
                            EventBus.getDefault().post(ScrollLockEvent().apply { enabled = true })
                        }
                    }
                })
        )
    }

    /**
     * Requests one page at the current currentPage, with featured off and limit items. Categories
     * are sent as a list, while tags are joined with commas: for example, ["a","b"] becomes "a,b"
     * and an empty list becomes "". Connectivity is passed along so the view model can pick its
     * source.
     */
    fun fetchExhibitors(categoryList: ArrayList<String>, tagList: ArrayList<String>) {
        val requestBody = ExhibitorListRequest()
        requestBody.featured = false
        requestBody.limit = limit
        requestBody.currentPage = currentPage
        requestBody.categoryList = categoryList
        requestBody.customTag = Joiner.on(',').join(tagList)

        val payload = Payload(requestBody)
        val packet = com.torritra.models.common.Request(payload)

        exhibitorViewModel.fetchExhibitors(
            ViewFactory.isNetworkConnected(requireContext()),
            packet
        )
    }

    /**
     * Restarts at the first page. When both selections are empty, it falls back to the default
     * lists: one category and no tags gives a filtered fetch, while none of either fetches with
     * the defaults. Pages after the first are loaded by the scroll listener with the default
     * lists.
     */
    fun applyFilters(
        selectedCategory: java.util.ArrayList<String>,
        selectedTag: java.util.ArrayList<String>
    ) {
        currentPage = DEFAULT_INDEX
        selectedCategoryTitles.clear()
        selectedTagTitles.clear()
        selectedCategoryTitles.addAll(selectedCategory)
        selectedTagTitles.addAll(selectedTag)

        if ((selectedCategory.size + selectedTag.size) > 0) {
            fetchExhibitors(selectedCategory, selectedTag)
        } else {
            fetchExhibitors(defaultCategories, defaultTags)
        }

        updateCategorySelection()
        updateTagSelection()
    }

    /**
     * Marks each category selected only if its title equals one of selectedCategoryTitles. For
     * example, titles ["A"] with categories A and B give A true and B false. Returns the live
     * list, not a copy.
     */
    fun updateCategorySelection(): ArrayList<Tags> {
        for (i in categories.indices) {
            val selectedValue = selectedCategoryTitles.find { it == categories[i].title }
            categories[i].isSelected = selectedValue != null
        }

        return categories
    }

    /**
     * Marks each tag selected only if its title is in selectedTagTitles, returning the same list
     * that tags holds.
     */
    fun updateTagSelection(): ArrayList<Tags> {
        for (i in tags.indices) {
            val selectedValue = selectedTagTitles.find { it == tags[i].title }
            tags[i].isSelected = selectedValue != null
        }

        return tags
    }

    /** The exhibitor list observer's name for the booth list's view model. */
    val viewModel: ExhibitorListViewModel get() = exhibitorViewModel

    /**
     * Implemented by the host; both methods are called on every onResume with the fragment's
     * current lists.
     */
    interface BoothUpdateCallback {
        fun updateCategories(categories: ArrayList<Tags>)
        fun updateTags(tags: ArrayList<Tags>)
    }

    companion object {
        /**
         * Index of the first page, restored on each new view and on each filter change.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
