/*
 * Shows a page of selectable tags and builds its list adapter for the host named by the "camefrom"
 * argument, then lets callers read back or clear what the user picked. newInstance packs the
 * display options into arguments. onCreateView unpacks them into fields, and onViewCreated then
 * wires the search box, the clear button, the adapter and, for the PeopleFragment2 host only,
 * scroll paging. A tag tap flips that tag's selected flag and reaches filterListener;
 * getSelectedFilterIds turns the flags into ids or titles. Paging asks pageListener for the next
 * page and holds isLoading until the activity's view model answers or reports an error.
 */
package app.lounge

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BindingUtils
import app.bottomsheet.FilterBottomSheetFragment
import app.lounge2.InterestListAdapter
import app.login.PasswordVisibilityTouchListener
import app.theme.ThemeColors
import com.google.android.flexbox.FlexboxLayoutManager
import com.torritra.exin2022.R
import com.torritra.models.chat.FilterFields
import com.torritra.models.feeds.Tags
import com.torritra.viewmodels.people.PeopleFilterViewModel
import databinding.FilterFragmentLayoutBinding
import java.util.Locale
import dorterex.DorteRexFragment2
import app.lounge.Hilt_PeopleFilterFragment as HiltBaseFragmentC
import app.lounge.ChildCallbackAdapter as RoomCallbackImpl
import app.lounge.ModeratorCallbackForwarder as ModeratorClick
import app.lounge.ChildCallbackAdapter2 as SpeakerCallbackImpl
import app.lounge.ItemSelectionListener as LoungeCallback
import app.lounge.ParticipantActionForwarder as PeopleCallback
import app.lounge.RoomsCallbackForwarder as FaqCallback
import app.lounge.VisibilityToggle as SearchEmptyListener
import app.lounge.VisibilityToggleAction as SearchEmptyListener2
import app.lounge.VisibilityToggleFunction as SearchEmptyListener3
import app.lounge.VisibilityToggleLambda as SearchEmptyListener4
import app.lounge.VisibilityToggler as SearchEmptyListener6

/**
 * Hosts build it through newInstance, which passes the listeners and sheet to the constructor and
 * everything else as arguments.
 */
class PeopleFilterFragment(
    val listener: FilterClickListener?,
    val pageRequestListener: PageRequestListener?,
    val bottomSheetFragment: FilterBottomSheetFragment?
) : HiltBaseFragmentC() {
    /**
     * Set in onCreateView; every member here that touches views, except setEmptyVisibility, needs
     * it set first, or the lateinit read throws.
     */
    lateinit var fragmentLayoutBinding: FilterFragmentLayoutBinding
    /**
     * Captured in onCreateView with requireActivity and requireContext, together with
     * contextToPass, and handed to whichever adapter onViewCreated builds.
     */
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    /**
     * Starts as the constructor's listener through init and may be replaced;
     * categoryFilterListener reads it on each tap, so a replacement takes effect from the next
     * tap.
     */
    var filterListener: FilterClickListener?
    private val pageListener: PageRequestListener?
    var filterAdapter: InterestListAdapter? = null

    /**
     * Where the adapter's tag clicks go: the tapped tag is selected or cleared (the flag
     * getSelectedFilterIds reads), then filterListener is told.
     */
    val categoryFilterListener = object : InterestListAdapter.OnTagClickListener {
        override fun onItemClick(position: Int, tagId: String) {
            // An out-of-range position flips nothing, yet the listener below is still told.
            filterAdapter?.displayedTags?.getOrNull(position)?.let { it.isSelected = !it.isSelected }
            filterAdapter?.notifyItemChanged(position)
            filterListener?.onFilterChanged(position, tagId)
        }
    }

    // The names the people filter answer (ResponseObserver3 kind 13) reads these by
    val adapter get() = filterAdapter
    var isCategoryListBuilt = false
    val filterFields get() = attendeeCategoryList
    val categoryList get() = newDisplayList
    val selectedTagMap get() = tempTagMap
    val categoryTags get() = tagList
    /**
     * Takes a View visibility constant and applies it to the empty-state layout, not to
     * noFilterLayout.
     */
    fun setLoaderVisibility(visibility: Int) = setEmptyVisibility(visibility)
    fun setSelectedTags(tags: ArrayList<Tags>) = updateTagList(tags)
    val tagList = ArrayList<Tags>()
    /**
     * Filled from the "CategoryList" argument in onCreateView, otherwise kept empty.
     */
    private var newDisplayList = ArrayList<String>()
    private var showImage: Boolean = false
    /**
     * The host's simple class name; onViewCreated compares it to choose the adapter, whether typed
     * text filters and whether scrolling pages.
     */
    private var cameFrom: String? = null
    /**
     * Set from the "SESSION_FILTER" argument, or to an empty string when that argument is null.
     * The first five adapter branches in onViewCreated read it, so it must be set before then.
     * newInstance with a null filterType sets it to an empty string.
     */
    lateinit var filterType: String
    /**
     * Tags shown by the first four adapter branches; read from the "SESSION_TRACKS_SERIALIZABLE"
     * argument.
     */
    private var sessionTracks: ArrayList<Tags> = ArrayList()
    /**
     * Handed to the PeopleFragment2 adapter as tagLinkHashMap; stays null when the argument is
     * absent.
     */
    private var tempTagMap: HashMap<String, List<Tags>>? = null
    /**
     * Handed to the same adapter as allGroupedAnyList; null when the argument is absent.
     */
    private var attendeeCategoryList: ArrayList<FilterFields>? = null
    private var isPendingSearch = false
    /**
     * Scoped to this fragment, unlike pageViewModel; its disposables are cleared in onDestroy.
     */
    private val viewModel: PeopleFilterViewModel by viewModels()
    /** The sheet's own (the activity's): its page answers and errors free paging again. */
    private val pageViewModel: PeopleFilterViewModel by activityViewModels()

    //For Pagination purpose
    private var visibleItemCount = 0
    private var firstVisibleItem = 0
    private var totalItemCount = 0
    /**
     * Last page asked for; pre-incremented on each request, so the first request is for page 1,
     * and nothing in this class resets it.
     */
    private var pageNumber = 0
    /** Set while a requested page is on its way, so further scroll callbacks ask for no other. */
    var isLoading = false
    /**
     * Kept so the scroll listener can read child count, item count and first visible position
     * without casting the recycler's layout manager.
     */
    private var flexLayoutManager: FlexboxLayoutManager? = null

    private var hasData = false

    fun interface FilterClickListener {
        fun onFilterChanged(position: Int, title: String)
    }

    interface PageRequestListener {
        fun requestPage(page: Int)
    }

    /**
     * Reads every argument into fields before returning the root, so onViewCreated, which runs
     * afterwards, sees cameFrom, the tag lists and filterType.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentLayoutBinding = BindingUtils.inflateBinding(
            componentContext,
            R.layout.filter_fragment_layout,
            null,
            false,
            "inflate(\n            LayoutInflater.from(context),\n            R.layout.filter_fragment_layout,\n            null,\n            false\n        )"
        ) as FilterFragmentLayoutBinding
        activityToPass = requireActivity()
        contextToPass = requireContext()
        // The empty screen gets the same image and no-result texts whatever the host.
        fragmentLayoutBinding.emptyScreen.apply {
            val title = getString(R.string.NO_RESULT_FOUND)
            val msg = getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
            emptyImage.setImageResource(R.drawable.ic_no_state)
            emptyTitle.text = title
            emptyDescription.text = msg
        }
        // With no arguments every field keeps its default and filterType stays unset; cameFrom is
        // then null, so onViewCreated takes its last adapter branch, the only one that never reads
        // filterType.
        if (arguments != null) {
            if (requireArguments()["CategoryList"] != null) {
                newDisplayList = requireArguments().getStringArrayList("CategoryList")!!
            }
            if (requireArguments()["ShowImage"] != null) {
                showImage = requireArguments().getBoolean("ShowImage", false)
            }
            if (requireArguments()["camefrom"] != null) {
                cameFrom = requireArguments().getString("camefrom", "")
            }
            if (requireArguments().containsKey("SESSION_TRACKS_SERIALIZABLE")
                && requireArguments()["SESSION_TRACKS_SERIALIZABLE"] != null
            ) {
                // The cast is unchecked, so a list holding another element type would only fail
                // later, when its items are read as Tags.
                sessionTracks = requireArguments()
                    .getSerializable("SESSION_TRACKS_SERIALIZABLE")
                        as ArrayList<Tags>
            }
            if (requireArguments()["SESSION_FILTER"] != null) {
                filterType = requireArguments().getString("SESSION_FILTER", "")
            } else {
                filterType = ""
            }
            // newInstance always writes this key, even when tagMap is null, so the null check
            // rather than containsKey decides whether tempTagMap is set.
            if (requireArguments().containsKey("PEOPLE_FILTER_TEMP_HASH_MAP")
                && requireArguments()["PEOPLE_FILTER_TEMP_HASH_MAP"] != null
            ) {
                tempTagMap = requireArguments()
                    .getSerializable("PEOPLE_FILTER_TEMP_HASH_MAP")
                        as HashMap<String, List<Tags>>
            }
            if (requireArguments().containsKey("PEOPLE_FILTER_ATTENDEE_CATEGORY_LIST")
                && requireArguments()["PEOPLE_FILTER_ATTENDEE_CATEGORY_LIST"] != null
            ) {
                attendeeCategoryList = requireArguments()
                    .getSerializable("PEOPLE_FILTER_ATTENDEE_CATEGORY_LIST")
                        as ArrayList<FilterFields>

            }
        }
        println("People filterTags - $tagList")
        return fragmentLayoutBinding.root
    }

    /**
     * Clears the subscriptions of this fragment's own view model after the base class runs;
     * pageViewModel, shared with the activity, is not touched.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposables.clear()
    }

    /**
     * Relies on the fields onCreateView read from the arguments, chiefly cameFrom, which decides
     * the adapter, whether search text filters and whether scrolling pages.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Debounced by 1000 ms. Only the DorteRexFragment2 host filters on typed text. Text
        // that starts with "category" in any case, such as "Category A", is ignored.
        fragmentLayoutBinding.searchEditText.addTextChangedListener(object : TextViewDebounceHandler(1000){
            override fun afterTextChange(editable: Editable?) {
                if(cameFrom == DorteRexFragment2::class.java.simpleName) {
                    editable?.let {
                        if (!it.toString().lowercase(Locale.getDefault())
                                .startsWith("category")) {
                            (filterAdapter)?.filter?.filter(it)
                        }
                    }
                }
            }
        })

        // clear button
        fragmentLayoutBinding.clearButton.setOnClickListener {
            // Reached from the clear button; does nothing while no tags are displayed.
            resetFilters()
        }
        flexLayoutManager = FlexboxLayoutManager(componentContext).also {
            it.setFlexDirection(0)
        }

        fragmentLayoutBinding.filterRecyclerView.layoutManager = flexLayoutManager
        // Each host branch pairs its own click forwarder and empty-list handler with the adapter;
        // the first four show sessionTracks, PeopleFragment2 and the fallback show tagList, and
        // only the fallback passes no filterType.
        if (cameFrom == DorteRexFragment2::class.simpleName) {
            filterAdapter = InterestListAdapter(
                sessionTracks,
                activity = activityToPass,
                context = contextToPass,
                showImages = showImage,
                listener = RoomCallbackImpl(this),
                ownerName = cameFrom ?: "",
                filterType = filterType,
                onEmptyList = SearchEmptyListener(this)
            )
        } else if (cameFrom == AgendaSessionFragment::class.simpleName) {
            filterAdapter = InterestListAdapter(
                sessionTracks,
                activity = activityToPass,
                context = contextToPass,
                showImages = showImage,
                listener = ModeratorClick(this),
                ownerName = cameFrom ?: "",
                filterType = filterType,
                onEmptyList = SearchEmptyListener2(this)
            )
        } else if (cameFrom == RoomsFragment::class.simpleName) {
            filterAdapter = InterestListAdapter(
                sessionTracks,
                activity = activityToPass,
                context = contextToPass,
                showImages = showImage,
                listener = SpeakerCallbackImpl(this),
                ownerName = cameFrom ?: "",
                filterType = filterType,
                onEmptyList = SearchEmptyListener3(this)
            )
        } else if (cameFrom == LoungeFragment::class.simpleName) {
            filterAdapter = InterestListAdapter(
                sessionTracks,
                activity = activityToPass,
                context = contextToPass,
                showImages = showImage,
                listener = LoungeCallback(this),
                ownerName = cameFrom ?: "",
                filterType = filterType,
                onEmptyList = SearchEmptyListener4(this)
            )
        } else if (cameFrom == PeopleFragment2::class.simpleName) {
            // People Filter Attendee Category, Attendee Tag
                this.filterAdapter = InterestListAdapter(
                    tagList,
                    activity=activityToPass,
                    context = contextToPass,
                    showImages = showImage,
                    listener=PeopleCallback(this),
                    ownerName = cameFrom ?: "",
                    filterType = filterType,
                    onEmptyList = LoadingStateHandler(this),
                    tagLinkHashMap = tempTagMap,
                    allGroupedAnyList = attendeeCategoryList,
                )
            // Both observers are tied to the view's lifecycle, so they stop with the view, while
            // pageViewModel, being the activity's, outlives it.
            pageViewModel.peopleFilterResponse.observe(viewLifecycleOwner) { isLoading = false }
            pageViewModel.error.observe(viewLifecycleOwner) { isLoading = false }
        } else {
            // Any other host, including a null cameFrom, lands here.
            filterAdapter = InterestListAdapter(
                tagList,
                activity = activityToPass,
                context = contextToPass,
                showImages = showImage,
                listener = FaqCallback(this),
                ownerName = cameFrom ?: "",
                onEmptyList = SearchEmptyListener6(this)
            )
        }

        fragmentLayoutBinding.filterRecyclerView.adapter = filterAdapter

        fragmentLayoutBinding.searchEditText.background = null
        // The text watcher is already attached, so this empty text also reaches the debounced
        // filter for the DorteRexFragment2 host.
        fragmentLayoutBinding.searchEditText.setText("")
        // Makes the box editable and touchable, so typing reaches the debounced watcher.
        fragmentLayoutBinding.searchEditText.isFocusable = true
        fragmentLayoutBinding.searchEditText.isFocusableInTouchMode = true
        fragmentLayoutBinding.searchEditText.isEnabled = true
        fragmentLayoutBinding.searchEditText.isClickable = true

        fragmentLayoutBinding.searchEditText.background =
            RoundedDrawable.create(
                ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR),
                    0x19
                ),
                resources.getDimension(R.dimen._500sdp),
                1,
                ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.PRIMARY_FONT_COLOR),
                    0x28
                ),
                0
            )
        fragmentLayoutBinding.searchEditText.setOnTouchListener(PasswordVisibilityTouchListener(this))

        // onScrolled also fires after layout passes that change the visible range, so a short list
        // that fits on screen can ask for a page without any user scroll.
        fragmentLayoutBinding.filterRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (cameFrom == PeopleFragment2::class.java.simpleName) {
                    if (flexLayoutManager != null) {
                        // Here firstVisibleItem holds the attached child count and
                        // visibleItemCount the first visible position; only their sum is used.
                        firstVisibleItem = flexLayoutManager!!.childCount
                    }
                    if (flexLayoutManager != null) {
                        totalItemCount = flexLayoutManager!!.itemCount
                    }
                    if (flexLayoutManager != null) {
                        visibleItemCount = flexLayoutManager!!.findFirstVisibleItemPosition()
                    }
                    // request the next page once the end of the list is reached
                    if (!isLoading && firstVisibleItem + visibleItemCount >= totalItemCount) {
                        // Worked case: 10 attached children with the first visible at position 40
                        // of 50 items give 10 + 40 >= 50, so pageNumber goes from 0 to 1 and page
                        // 1 is requested.
                        isLoading = true
                        // The People host must pass a page listener, since it is asserted non-null
                        // here.
                        pageListener!!.requestPage(++pageNumber)
                    }
                }
            }
        })
    }

    /**
     * Walks the displayed tags in order and keeps the selected ones, taking id or title by the
     * adapter's parentFragment and filterType. Agenda tracks or speaker types give ids and other
     * Agenda types titles. Rooms gives ids only for "ROOM_ORGANISATION_SERIALIZABLE".
     * DorteRexFragment2 category or tag types and People "PEOPLE_FILTER_TAGS" give titles, and
     * every other pairing adds nothing. For example, an Agenda adapter with
     * "SESSION_FILTER_SPEAKER" and two selected speakers returns their two ids.
     */
    fun getSelectedFilterIds(): ArrayList<String> {
        val idList: ArrayList<String> = ArrayList()
        filterAdapter?.let { adapter ->
            if (adapter.displayedTags.size > 0)
                for (i in adapter.displayedTags.indices) {
                    val bean = adapter.displayedTags[i]
                    if (bean.isSelected) {
                        if (adapter.parentFragment == AgendaSessionFragment::class.java.simpleName) {
                            if (adapter.filterType == "SESSION_FILTER_TYPE_TRACKS") {
                                idList.add(bean.id)
                            } else if (adapter.filterType == "SESSION_FILTER_SPEAKER") {
                                idList.add(bean.id)
                            } else {
                                idList.add(bean.title)
                            }
                        } else if (adapter.parentFragment == RoomsFragment::class.java.simpleName) {
                            if (adapter.filterType == "ROOM_ORGANISATION_SERIALIZABLE") {
                                idList.add(bean.id)
                            }
                        } else if (adapter.parentFragment == DorteRexFragment2::class.simpleName) {
                            if (adapter.filterType == "VIRTUAL_BOOTH_FILTER_CATEGORY") {
                                idList.add(bean.title)
                            } else if (adapter.filterType == "VIRTUAL_BOOTH_FILTER_TAGS") {
                                idList.add(bean.title)
                            }
                        } else if ((adapter.parentFragment == PeopleFragment2::class.simpleName)
                            && (adapter.filterType == "PEOPLE_FILTER_TAGS")
                        ) {
                            idList.add(bean.title)
                        }
                    }
                }
        }
        return idList
    }

    /**
     * Clears every displayed tag's flag and redraws all rows, even when no tags are shown; unlike
     * resetFilters, it leaves the adapter's selectedItems as they are.
     */
    fun deselectAll() {
        filterAdapter?.apply {
            if (displayedTags.size > 0)
                for (i in displayedTags.indices) {
                    displayedTags[i].isSelected = false
                }
            notifyDataSetChanged()
        }
    }

    /**
     * Picks the list or the no-filter layout by size, then replaces the adapter's tagList contents
     * and redraws; an empty list empties the adapter. It touches the binding, so a call before
     * onCreateView throws. hasData turns true on a non-empty list and an empty one does not clear
     * it.
     */
    fun updateTagList(arrayList: ArrayList<Tags>) {
        if (arrayList.size > 0) {
            fragmentLayoutBinding.filterRecyclerView.visibility = View.VISIBLE
            fragmentLayoutBinding.noFilterLayout.visibility = View.GONE
            hasData = true
        } else {
            fragmentLayoutBinding.filterRecyclerView.visibility = View.GONE
            fragmentLayoutBinding.noFilterLayout.visibility = View.VISIBLE
        }
        filterAdapter?.let {
            it.tagList.clear()
            it.tagList.addAll(arrayList)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing before onCreateView has set the binding, so a host may call it through
     * setLoaderVisibility before the view exists.
     */
    fun setEmptyVisibility(isEmpty: Int) {
        if(::fragmentLayoutBinding.isInitialized){
            fragmentLayoutBinding.emptyStateLayout.visibility = isEmpty
        }
    }

    companion object {
        /**
         * Every value except the listeners and the sheet goes into the arguments under the keys
         * onCreateView reads back. A null tagMap or attendeeCategoryList leaves the matching field
         * null.
         */
        fun newInstance(
            bottomSheet: FilterBottomSheetFragment?,
            showImage: Boolean,
            displayList: ArrayList<String>?,
            cameFrom: String,
            listener: FilterClickListener?,
            pageListener: PageRequestListener?,
            sessionFilterTaglist: ArrayList<Tags> = ArrayList(),
            filterType: String? = "",
            args: String = "",
            tagMap: HashMap<String, List<Tags>>? = null,
            attendeeCategoryList : ArrayList<FilterFields>? = null,
            peopleSectionFilter : ArrayList<Any> = arrayListOf(),
        ): PeopleFilterFragment {
            val bundle = Bundle()
            bundle.putBoolean("ShowImage", showImage)
            bundle.putStringArrayList("CategoryList", displayList)
            bundle.putString("camefrom", cameFrom)
            bundle.putSerializable(
                "SESSION_TRACKS_SERIALIZABLE",
                sessionFilterTaglist
            )
            bundle.putString("SESSION_FILTER", filterType)
            bundle.putString("PEOPLE_FILTER_TAGS", args)
            bundle.putSerializable(
                "PEOPLE_FILTER_TEMP_HASH_MAP",
                tagMap
            )
            bundle.putSerializable(
                "PEOPLE_FILTER_ATTENDEE_CATEGORY_LIST",
                attendeeCategoryList
            )
            bundle.putSerializable(
                "PEOPLE_FILTER_TAG_LIST",
                peopleSectionFilter
            )
            val fragment = PeopleFilterFragment(listener, pageListener, bottomSheet).apply {
                arguments = bundle
            }
            return fragment
        }
    }


    /**
     * Acts only when the adapter exists and shows at least one tag; then it empties selectedItems,
     * clears each shown tag's flag and redraws.
     */
    fun resetFilters() {
        if (filterAdapter?.displayedTags != null && filterAdapter?.displayedTags!!.isNotEmpty()) {
            filterAdapter!!.selectedItems.clear()
            if (filterAdapter!!.displayedTags.size > 0)
                for (i in filterAdapter!!.displayedTags.indices) {
                    filterAdapter!!.displayedTags[i].isSelected = false
                }
            filterAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Lets the platform rebuild the fragment; the listeners and sheet are then null because they
     * are not in the arguments, so taps reach no listener and the People host has no page
     * listener.
     */
    constructor() : this(null, null, null)

    /**
     * Runs after the property initializers declared above it, copying the constructor listeners
     * into the fields the members read; pageListener gets no other value.
     */
    init {
        filterListener = listener
        pageListener = pageRequestListener
    }


}
