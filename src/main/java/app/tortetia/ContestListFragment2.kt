/*
 * Shows a paged two-column grid of contests under a horizontal row of type chips. onCreateView
 * inflates the binding and reads an optional "contestStatus" argument; onViewCreated shows shimmer
 * placeholders, sets up the grid, scroll listener and chips, and issues the first fetch.
 * fetchContests builds each request from contestType, page and contestStatus, and answers arrive
 * through ResponseObserver2, attached once per view. Picking a chip resets the list, adapter and
 * page before fetching again. ScrollChangeListener and ResponseObserver2 receive the fragment
 * itself, so its public fields are the state shared with them.
 */
package app.tortetia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ScrollChangeListener
import app.events.ScrollLockEvent
import app.observers.ResponseObserver2
import listeners.ContestTypeListener
import callbacks.ScrollStateListener
import com.google.common.reflect.j
import com.torritra.enumeration.ContestType
import com.torritra.exin2022.R
import com.torritra.models.Tags
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestRequest
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.ContestViewModel
import contest.ui.ContestListAdapter
import contest.ui.TagAdapter
import databinding.ContestListBinding
import org.greenrobot.eventbus.EventBus
import app.ui.GridSpacingItemDecoration
import java.util.Locale
import app.profile.BaseFragment as BaseFragment4

/**
 * onTotalCountCallback is only stored here; callers that need the total count pass it in.
 */
class ContestListFragment2(val onTotalCountCallback: (Int) -> Unit) : BaseFragment4(),
    ContestTypeListener {
    lateinit var binding: ContestListBinding;
    /**
     * Set in onCreateView; reading this or hostActivity earlier throws because they are lateinit.
     */
    lateinit var contextToPass: Context
    lateinit var gridLayoutManager: GridLayoutManager
    var isLastPage = false

    var contestAdapter: ContestListAdapter? = null
    lateinit var hostActivity: Activity

    /** The name the shared list observer (ResponseObserver2) gives the host activity. */
    val activityToPass: Activity get() = hostActivity
    lateinit var tagAdapter: TagAdapter
    val viewModel by viewModels<ContestViewModel>()
    var page = 0
    var isFirstLoad = true
    var contestItems: ArrayList<ContestListItem>? = null
    /**
     * An empty value asks for all types; onContestTypeSelected writes "" for ALL and an upper-case
     * name otherwise.
     */
    var contestType: String = ""
    /**
     * Stays empty unless the fragment arguments carry "contestStatus".
     */
    var contestStatus: String = ""

    /**
     * The no-argument constructor lets the system recreate the fragment, with a callback that
     * ignores the count.
     */
    constructor() : this({})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached, since the fragment manager attaches the
        // returned root itself.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_contest, null, false)
        hostActivity = requireActivity()
        contextToPass = requireContext()
        arguments?.let { dataBundle ->
            if (dataBundle.containsKey("contestStatus")) {
                contestStatus = dataBundle.getString("contestStatus").toString()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContests.setDemoLayoutReference(R.layout.contest_fragment_row_item_shimmer)
        // Placeholder rows stay in the grid until the contest response replaces them.
        binding.rvContests.showShimmerAdapter()

        gridLayoutManager = GridLayoutManager(
            context,
            2
        )
        binding.rvContests.setLayoutManager(gridLayoutManager)
        binding.rvContests.setHasFixedSize(true)
        binding.rvContests.addItemDecoration(GridSpacingItemDecoration(0, 2))

        // Reset before the first fetch so a recreated view, which has a new viewLifecycleOwner,
        // attaches its observer again.
        hasObserver = false
        fetchContests()

        binding.nsvParent.viewTreeObserver?.addOnScrollChangedListener(
            ScrollChangeListener(this)
        )

        val contestItems = ArrayList<Tags>()
        // Only the ALL chip gets true as a third argument, matching contestType starting empty,
        // which means all types.
        contestItems.add(Tags(getString(R.string.ALL), ContestType.ALL.name, true))
        contestItems.add(Tags(getString(R.string.ENTRY), ContestType.ENTRY.name))
        contestItems.add(Tags(getString(R.string.RESPONSE), ContestType.RESPONSE.name))
        contestItems.add(Tags(getString(R.string.QUIZ), ContestType.QUIZ.name))

        tagAdapter = TagAdapter(contextToPass, contestItems, this)
        binding.rvContestTypes.setLayoutManager(
            LinearLayoutManager(
                contextToPass,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        binding.rvContestTypes.setAdapter(tagAdapter)

        // Posts a ScrollLockEvent whenever the scroll state of the nested scroll view changes
        j(binding.nsvParent, object : ScrollStateListener {
            override fun onScrollStateChanged(scrollEnabled: Boolean) {
                // The posted event carries the opposite of scrollEnabled: true posts enabled =
                // false, and false posts enabled = true.
                if (scrollEnabled) {
                    val nativeScrollEvent = ScrollLockEvent()
                    nativeScrollEvent.enabled = false
                    EventBus.getDefault().post(nativeScrollEvent)
                } else if (!scrollEnabled) {
                    val nativeScrollEvent = ScrollLockEvent()
                    nativeScrollEvent.enabled = true
                    EventBus.getDefault().post(nativeScrollEvent)
                }
            }

        })
    }

    var scrollY = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * Guards fetchContests so repeated fetches on one view share a single observer.
     */
    var hasObserver = false



    /** A type chip was tapped: it becomes the only selected chip and the list reloads by it. */
    override fun onClick(position: Int, tag: Tags) {
        // Each chip is compared with the tapped one, so exactly the equal chips end up selected
        // and the rest are cleared.
        tagAdapter.tags.forEach { it.isSelected = it == tag }
        tagAdapter.notifyDataSetChanged()
        onContestTypeSelected(tag.id)
    }

    /** A contest card was tapped: the contest screens open on that contest. */
    fun onClickItem(contest: ContestListItem) {
        val intent = Intent(hostActivity, ContestNavigationActivity::class.java)
        intent.putExtra("contest_data", contest)
        startActivity(intent)
    }

    override fun onContestTypeSelected(selectedContestType: String) {
        // The match ignores case, so "all" or "ALL" gives ""; "quiz" becomes "QUIZ". Locale.ROOT
        // keeps the upper-casing independent of the device language.
        contestType = if (selectedContestType.equals(ContestType.ALL.name, true)) {
            ""
        } else {
            selectedContestType.uppercase(Locale.ROOT)
        }
        // No rows, adapter or page number from the previous type carry over into the new fetch.
        contestItems?.clear()
        contestAdapter = null
        page = INITIAL_INDEX
        fetchContests()
    }

    fun fetchContests() {
        val contestRequest = ContestRequest()
        contestRequest.contestType = contestType
        // Each page asks for at most 10 contests.
        contestRequest.limit = 10
        contestRequest.page = page
        contestRequest.status = contestStatus
        val payload = Payload(contestRequest)
        val request = Request(payload)
        viewModel.getContests(request)

        // The response observer is attached only once per fragment view, and later fetches
        // report through it.
        if (!hasObserver) {
            hasObserver = true
            // Bound to the view lifecycle, so the observer is dropped with the view and a new view
            // must attach its own.
            viewModel.getmyContestsResponse.observe(this.viewLifecycleOwner, ResponseObserver2(this))
        }
    }

    companion object {
        /**
         * Pages are counted from 0, the same value the page field starts with.
         */
        const val INITIAL_INDEX = 0
    }

}
