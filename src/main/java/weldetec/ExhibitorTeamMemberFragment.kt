/*
 * Shows an exhibitor's team members as a paged vertical list inside a tab. When the tab becomes
 * the pager's primary page, setMenuVisibility resets to page 0. After 200 ms on the main thread,
 * loadMembers either calls fetchMembers or, if no view exists yet, sets hasPendingRefresh so
 * onViewCreated runs the fetch. fetchMembers sends the stored PartnerId, currentPage and a limit
 * of 10 to the view model, and attaches the result observer and the buffer subscription only on
 * its first call. Scroll changes go to a listener built with this fragment.
 */
package weldetec

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TeamMemberAdapter
import app.dispatch.CallbackDispatcher as TeamMemberScrollListener
import app.dispatch2.SwitchListenerAdapter
import io.reactivex.rxkotlin.addTo
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.MembersItem
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import databinding.FragmentExhibitorTeamMemberBinding
import io.reactivex.disposables.CompositeDisposable
import app.network.ViewFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.AppPrefs
import weldetec.InjectableFragmentD as BaseTeamMemberFragment

class ExhibitorTeamMemberFragment : BaseTeamMemberFragment() {

    private val viewModel: ExhibitorTeamMemberViewModel by viewModels()

    /**
     * Set in onCreateView; fetchMembers reads it, so a fetch before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contextToPass: Context
    lateinit var mActivity: Activity
    lateinit var binding: FragmentExhibitorTeamMemberBinding

    var layoutManager: LinearLayoutManager? = null

    lateinit var teamMemberAdapter: TeamMemberAdapter
    private var pageLimit: Int = 10
    private var pageCount: Int = 0
    var currentPage: Int = 0

    // The paging state the team list's scroll listener (CallbackDispatcher) reads and moves on;
    // page is currentPage and the next page is asked for by fetchMembers.
    var visibleItemCount = 0
    var totalItemCount = 0
    var isLoading = false
    var canLoadMore = true
    /**
     * Alias for currentPage: setting page changes which page the next fetchMembers requests.
     */
    var page: Int
        get() = currentPage
        set(value) {
            currentPage = value
        }

    /**
     * Does not advance currentPage, so page must be raised first or the same page is asked for
     * again.
     */
    fun loadMore() = fetchMembers()

    private var isFirstLoad: Boolean = true
    var members = arrayListOf<MembersItem>()

    private val disposables = CompositeDisposable()

    // 1) State flags
    private var observerAttached = false
    private var flowCollected = false
    /**
     * Set by loadMembers when the view is gone; onViewCreated clears it and fetches.
     */
    private var hasPendingRefresh = false
    private var pendingCount = 0
    private var retryCount = 0

    // 2) Request team‑member list
    fun fetchMembers() {
        val context = contextToPass
        // A missing PartnerId yields 0; the !! throws if AppPrefs.getInstance returns null.
        val partnerId = AppPrefs.getInstance(context)!!.getInt("PartnerId", 0)

        val listRequest = ExhibitorListRequest().apply {
            exhibitorId = partnerId
            // The label is needed because inside apply a bare currentPage is the request's own
            // field.
            this.currentPage = this@ExhibitorTeamMemberFragment.currentPage
            limit = pageLimit
        }
        val payload = Request(Payload(listRequest))

        // network check
        val canGoNet = ViewFactory.isNetworkConnected(requireContext())
        viewModel.loadTeamMembers(canGoNet, payload)

        // observe once
        if (!observerAttached) {
            observerAttached = true
            // The owner is the fragment, not its view lifecycle, so the observer stays for the
            // fragment's lifetime.
            viewModel.result.observe(this, ResponseObserver(this))
        }

        // collect once
        if (!flowCollected) {
            flowCollected = true
            // hide() passes items through but keeps the subscriber from seeing the source's real
            // type.
            viewModel.buffer
                .hide()
                .subscribe(SwitchListenerAdapter(this)).addTo(disposables)
        }
    }

    // 3) Suspendable loader for coroutine context
    private suspend fun loadMembers() {
        delay(200L)
        // The coroutine is not tied to the fragment, so the view may not exist yet after the
        // delay.
        if (view == null) {
            hasPendingRefresh = true
            return
        }
        fetchMembers()
    }


    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_exhibitor_central_team_member,
            null,
            false
        )
        mActivity = requireActivity()
        contextToPass = requireContext()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(
                contextToPass, LinearLayoutManager.VERTICAL, false
        )
        binding.recyclerViewTeamMember.layoutManager = layoutManager
        // Scroll is tracked on the enclosing scroll view, not on the RecyclerView.
        binding.scrollViewTeamMember.setOnScrollChangeListener(TeamMemberScrollListener(this))
        if (hasPendingRefresh) {
            hasPendingRefresh = false
            fetchMembers()
        }

    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // For example, after paging to 3, leaving and reopening the tab requests page 0 again.
            currentPage = INITIAL_PAGE
            GlobalScope.launch(Dispatchers.Main) {
                loadMembers()  // safe to call suspend
            }

        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
