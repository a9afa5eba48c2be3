/*
 * Shows a paged grid of speakers, fetched through SpeakerViewModel, with an optional row of
 * category radio buttons above it. onViewCreated resets the paging and filter state and builds the
 * category buttons from the host activity's stateCallResponse. It then picks sortMode and
 * categoryIds from the host's subsection sort labels, calls fetchSpeakers, and wires the refresh,
 * scroll and category listeners. Results and errors come back through ResponseObserver3 and
 * ResponseObserver2, which are handed this fragment; the public mutable fields are reachable by
 * any code holding it. The grid's column count follows device type and orientation.
 */
package app.lounge

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.events.ScrollLockEvent
import app.events2.CheckedChangeListener
import app.events2.RefreshListener
import app.lounge2.SpeakersAdapter
import app.network.ViewFactory
import app.observers.BaseActivity as BaseBindingActivity
import app.observers.ResponseObserver2
import app.observers.ResponseObserver3
import com.google.common.reflect.j
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.people.MemberGroup
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakersItem
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import databinding.FragmentPeopleBinding
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.Disposable
import callbacks.ScrollStateListener
import app.ui.CommonUtils2
import app.ui.addMemberGroupButtons
import app.ui.clearOtherChecked
import app.ui.updateCheckedState
import androidx.core.content.ContextCompat
import app.lounge.HiltFragment2 as HiltFragment

class SpeakersFragment : HiltFragment() {
    companion object {
        /**
         * Sent as the request language on every fetch.
         */
        const val DEFAULT_LANGUAGE = 0
    }

    /**
     * Set in onCreateView; every later use goes through a null-safe call or a null check.
     */
    @JvmField var binding: FragmentPeopleBinding? = null
    var layoutManager: GridLayoutManager? = null
    /**
     * Read only by updateLayoutManager, so onViewCreated and onConfigurationChanged set it before
     * calling that method.
     */
    var isLandscape: Boolean = false
    @JvmField var itemCount: Int = 0
    @JvmField var isLoading: Boolean = false
    @JvmField var isRefreshing: Boolean = false
    var adapter: SpeakersAdapter? = null
    var speakersObserved: Boolean = false
    var categoriesObserved: Boolean = false
    /**
     * Stays 0 unless the host activity's sort label for the SPEAKERS subsection matches CATEGORY
     * (3) or NAME_ (1) in onViewCreated.
     */
    var sortMode: Int = 0
    var isLastPage: Boolean = false
    var searchInput: String? = ""
    /**
     * Starts at 1, is reset to 1 in onViewCreated, and is copied into each request by
     * fetchSpeakers.
     */
    @JvmField var page: Int = 1
    var totalPages: Int = 0
    var dataReady: Boolean = false
    private val speakerViewModel: SpeakerViewModel by viewModels()
    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()
    private val paginationHelper = CompositeDisposable()

    /** The names the speaker bookmark listener reads these by. */
    val addViewModel get() = addBookmarkViewModel
    val removeViewModel get() = removeBookmarkViewModel
    val disposables get() = paginationHelper

    /** The bookmark listener's current error subscriptions; each tap replaces its own. */
    var addErrorSubscription: Disposable? = null
    var removeErrorSubscription: Disposable? = null

    /**
     * Filled in onViewCreated with an ALL entry whose id is "0", followed by one entry per speaker
     * category; this is the list handed to addMemberGroupButtons.
     */
    @JvmField val memberGroups = ArrayList<MemberGroup>()


    /**
     * Sent as the request's categoryId. onViewCreated replaces it with an empty list and fills it
     * with every memberGroups id, "0" included, only when the sort label is CATEGORY.
     */
    @JvmField var categoryIds = ArrayList<String>()

    /**
     * Cleared when the view is created; nothing in this class adds to it.
     */
    @JvmField val speakers = ArrayList<SpeakersItem>()

    /**
     * Picks columns from device type and orientation: tablet landscape 5, tablet portrait 3, phone
     * landscape 4, phone portrait 2. For example, a phone rotated to landscape gets 4. A new
     * manager instance is created on every call.
     */
    fun updateLayoutManager() {
        val isTablet = CommonUtils2.instance.isTablet(requireContext())

        layoutManager = when {
            isTablet && isLandscape -> {
                GridLayoutManager(requireContext(), 5)
            }

            isTablet && !isLandscape -> {
                GridLayoutManager(requireContext(), 3)
            }

            !isTablet && isLandscape -> {
                GridLayoutManager(requireContext(), 4)
            }

            else -> {
                GridLayoutManager(requireContext(), 2)
            }
        }

        // If binding is null, only the field changes and the list keeps its old manager.
        binding?.peopleList?.layoutManager = layoutManager
    }

    /**
     * Builds the request from the current page, sortMode and categoryIds, with a fixed limit of 18
     * and an always-empty input, so searchInput is never sent from here.
     */
    fun fetchSpeakers() {
        val sr = SpeakerRequest()
        sr.language = DEFAULT_LANGUAGE
        sr.featured = false
        sr.sort = sortMode
        sr.limit = 18
        sr.page = page
        sr.input = ""
        sr.categoryId = categoryIds

        val payload = Payload<SpeakerRequest>(sr)
        val request = Request(payload)

        // Connectivity is checked again on each call and passed to the view model with the
        // request.
        speakerViewModel.loadSpeakers(ViewFactory.isNetworkConnected(requireContext()), request)
        // The flags make sure each LiveData observer is attached once per view, so repeated
        // calls for paging or refresh do not stack duplicate observers on viewLifecycleOwner.
        if (!speakersObserved) {
            speakersObserved = true

            speakerViewModel.speakerResult.observe(viewLifecycleOwner, ResponseObserver3(this))
        }

        if (!categoriesObserved) {
            categoriesObserved = true

            speakerViewModel.speakerError.observe(viewLifecycleOwner, ResponseObserver2(this))
        }
    }

    /**
     * Runs only when the host activity handles the configuration change itself; otherwise the view
     * is rebuilt and onViewCreated reads the orientation instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE

        updateLayoutManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with an inflater from getHiltContext rather than the supplied one, with no
        // parent and attachToRoot false, so the fragment manager attaches the root.
        binding = DataBindingUtil.inflate<FragmentPeopleBinding?>(
            LayoutInflater.from(getHiltContext()),
            R.layout.people_delegate_frag_layout, null, false
        )
        return binding?.root
    }

    /**
     * Clears the view model's disposables when the fragment itself is destroyed, not when only its
     * view is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        speakerViewModel.disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (binding != null) {
            // The placeholder item layout is set before any data arrives.
            binding!!.peopleList.setDemoLayoutReference(R.layout.people_list_item_shim_placeholder)
            binding!!.peopleList.r0()
        }

        // isLandscape is set from the current orientation before the first layout.
        isLandscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE

        updateLayoutManager()

        // A recreated view gets a fresh viewLifecycleOwner. Resetting the paging fields, lists and
        // both observed flags lets fetchSpeakers attach observers to the new owner and start again
        // from page 1.
        categoryIds = ArrayList<String>()
        page = 1
        itemCount = 0
        isLoading = false
        isRefreshing = false
        speakers.clear()
        memberGroups.clear()
        speakersObserved = false
        categoriesObserved = false

        // Category buttons are built only when the host is a BaseBindingActivity with a non-null
        // stateCallResponse; otherwise categoryScroll keeps its layout default.
        if (requireActivity() is BaseBindingActivity<*>) {
            val fragment = requireActivity() as BaseBindingActivity<*>

            if (fragment.stateCallResponse != null) {
                val webTabList = fragment.stateCallResponse!!.webTab

                // Takes the first web tab named PEOPLE, then its first subsection named SPEAKERS.
                val peopleTabItem = webTabList?.firstOrNull {
                    it?.eventSectionMetaName == "PEOPLE"
                }
                val subList = peopleTabItem?.eventSubsections

                if (subList != null && !subList.isEmpty()) {
                    val speakerItem = subList.firstOrNull {
                        it.eventSubectionMetaName == "SPEAKERS"
                    }

                    if (speakerItem?.speakerCategory != null && !speakerItem.speakerCategory.isEmpty()) {
                        if (speakerItem.speakerCategory != null) {
                            memberGroups.add(MemberGroup(getString(R.string.ALL), "0"))

                            speakerItem.speakerCategory.forEach {
                                memberGroups.add(
                                    MemberGroup(
                                        it?.speakerCategoryName.toString(),
                                        it?.speakerCategoryId.toString()
                                    )
                                )
                            }
                        }

                        binding?.categoryGroup?.let {
                            it.addMemberGroupButtons(
                                requireContext(),
                                memberGroups
                            )
                        }
                        // Expects addMemberGroupButtons to have put a RadioButton at index 0. The
                        // cast throws if binding is null, the group is empty or that child is
                        // another type.
                        val selectedButton = binding?.categoryGroup
                            ?.getChildAt(0) as RadioButton

                        // The first button is checked, its look updated, and every other button
                        // unchecked, so ALL starts selected.
                        selectedButton.isChecked = true
                        updateCheckedState(selectedButton, true)
                        binding?.categoryGroup?.let { clearOtherChecked(it, selectedButton.id) }
                    } else {
                        // The row is hidden when the SPEAKERS subsection has no categories.
                        binding?.categoryScroll?.visibility = View.GONE
                    }
                } else {
                    // The row is hidden when PEOPLE has no subsections.
                    binding?.categoryScroll?.visibility = View.GONE
                }
            }
        }

        // With exactly two subsection names, the index where SPEAKERS appears picks the sort label
        // at that same index. For example, names [ATTENDEES, SPEAKERS] with labels [x, CATEGORY]
        // give i = 1 and sortMode 3. With any other non-zero count, only index 0 is checked.
        if (requireActivity() is MainActivity) {
            val mainActivity = getActivity() as MainActivity?

            if (mainActivity!!.subsectionMetaNames.size == 2) {
                for (i in 0..<mainActivity.subsectionMetaNames.size) {
                    if (mainActivity.subsectionMetaNames.get(i) == "SPEAKERS") {

                        if (mainActivity.subsectionSortOrders.size > 0) {
                            // The label is compared with a localized string; if getHiltContext
                            // returns null, neither branch matches and sortMode is left as it was.
                            if (mainActivity.subsectionSortOrders.get(i) == this.getHiltContext()
                                    ?.getString(R.string.CATEGORY)
                            ) {
                                // This depends on memberGroups having been filled above, since
                                // categoryIds copies its ids here.
                                sortMode = 3

                                binding?.categoryScroll?.visibility = View.VISIBLE

                                for (i in memberGroups.indices) {
                                    categoryIds.add(memberGroups.get(i).id)
                                }
                            } else if (mainActivity.subsectionSortOrders.get(i) == this.getHiltContext()
                                    ?.getString(R.string.NAME_)
                            ) {
                                binding?.categoryScroll?.visibility = View.GONE

                                sortMode = 1
                            }
                        }
                    }
                }
            } else if (mainActivity.subsectionMetaNames.size > 0) {
                if (mainActivity.subsectionMetaNames.get(0) == "SPEAKERS") {
                    if (mainActivity.subsectionSortOrders.size > 0) {
                        if (mainActivity.subsectionSortOrders.get(0) == this.getHiltContext()
                                ?.getString(R.string.CATEGORY)
                        ) {
                            sortMode = 3

                            binding?.categoryScroll?.visibility = View.VISIBLE

                            for (i in memberGroups.indices) {
                                categoryIds.add(memberGroups.get(i).id)
                            }
                        } else if (mainActivity.subsectionSortOrders.get(0) == this.getHiltContext()
                                ?.getString(R.string.NAME_)
                        ) {
                            binding?.categoryScroll?.visibility = View.GONE

                            sortMode = 1
                        }
                    }
                }
            }
        } else if (requireActivity() is ViewAllNavigationActivity) {
            val viewAllNavigationActivity = getActivity() as ViewAllNavigationActivity?

            if (viewAllNavigationActivity!!.tabsByName.size == 2) {
                for (i in 0..<viewAllNavigationActivity.tabsByName.size) {
                    if (viewAllNavigationActivity.tabsByName.get(i) == "SPEAKERS") {

                        if (viewAllNavigationActivity.subsectionLabels.size > 0) {
                            if (viewAllNavigationActivity.subsectionLabels.get(i) == this.getHiltContext()
                                    ?.getString(R.string.CATEGORY)
                            ) {
                                sortMode = 3

                                binding?.categoryScroll?.visibility = View.VISIBLE

                                for (i in memberGroups.indices) {
                                    categoryIds.add(memberGroups.get(i).id)
                                }
                            } else if (viewAllNavigationActivity.subsectionLabels.get(i) == this.getHiltContext()
                                    ?.getString(R.string.NAME_)
                            ) {
                                binding?.categoryScroll?.visibility = View.GONE

                                sortMode = 1
                            }
                        }
                    }
                }
            } else if (viewAllNavigationActivity.tabsByName.size > 0) {
                if (viewAllNavigationActivity.tabsByName.get(0) == "SPEAKERS") {
                    if (viewAllNavigationActivity.subsectionLabels.size > 0) {
                        if (viewAllNavigationActivity.subsectionLabels.get(0) == this.getHiltContext()
                                ?.getString(R.string.CATEGORY)
                        ) {
                            sortMode = 3

                            binding?.categoryScroll?.visibility = View.VISIBLE

                            for (i in memberGroups.indices) {
                                categoryIds.add(memberGroups.get(i).id)
                            }
                        } else if (viewAllNavigationActivity.subsectionLabels.get(0) == this.getHiltContext()
                                ?.getString(R.string.NAME_)
                        ) {
                            binding?.categoryScroll?.visibility = View.GONE

                            sortMode = 1
                        }
                    }
                }
            }
        }

        // Runs only after sortMode and categoryIds are settled, because the request copies both.
        fetchSpeakers()

        // The progress view is hidden right away, before any result arrives.
        binding?.progressView?.setVisibility(View.GONE)

        binding?.swipeRefresh?.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.appColor
            )
        )
        // RefreshListener receives this fragment.
        binding?.swipeRefresh?.setOnRefreshListener(RefreshListener(this))

        binding?.scrollView?.let { j(it, ConnectivityListener()) }
        binding?.scrollView?.setOnScrollChangeListener(ScrollLoadListener(this, 0))

        // CheckedChangeListener receives this fragment.
        binding?.categoryGroup?.setOnCheckedChangeListener(CheckedChangeListener(this))
    }

    /**
     * Each call posts a new ScrollLockEvent to the default EventBus whose enabled value is the
     * inverse of isConnected: true when disconnected, false when connected.
     */
    private class ConnectivityListener : ScrollStateListener {
        override fun onScrollStateChanged(isConnected: Boolean) {
            if (isConnected) {
                val se = ScrollLockEvent()
                se.enabled = false

                EventBus.getDefault().post(se)
            } else if (!isConnected) {
                val se = ScrollLockEvent()
                se.enabled = true

                EventBus.getDefault().post(se)
            }
        }
    }
}
