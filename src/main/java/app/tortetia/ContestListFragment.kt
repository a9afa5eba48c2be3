/*
 * Drives one contest's screen through a chain of requests: onViewCreated wires the lists and the
 * refresh and paging listeners, then fetchContestDetail asks for the detail, whose observer leads
 * on to loadContestsByType, which picks entries, responses or quiz questions by the contest's
 * type. pageRequest builds every list request from the shared page field. detailObserved and
 * listObserved let each LiveData get its observer only once per view, and onViewCreated resets
 * them. Entries and responses share recyclerView and get their adapter with their first page;
 * later pages are appended. The quiz count and the submit button follow the checked options, and
 * like changes arrive over EventBus between onStart and onStop.
 */
package app.tortetia

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.ContestInfoBottomSheet
import app.bottomsheet.LikesBottomSheetFragment
import app.eventlist.listeners.PaginationScrollListener
import app.events2.RefreshListener
import app.listeners.PopupClickListener
import app.events.LikeChangedEvent
import app.ui.AppPrefs
import com.torritra.analytics.AnalyticsEnum
import com.torritra.common.AppFragmentState
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.ContestType
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestDetailResponse
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.QuizContestItem
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import com.torritra.viewmodels.contest.ContestViewModel
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import contest.ui.ContestCommentAdapter
import contest.ui.ContestFeedAdapter
import contest.ui.QuizQuestionAdapter
import contest.ui.QuizWinnersAdapter
import databinding.QuizContestBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import analytics.AnalyticsHelper
import app.profile.BaseFragment as ContestBaseFragment

/**
 * One contest: its banner and caption, then its entries (ENTRY), responses (RESPONSE) or quiz
 * questions (QUIZ), and the winners once an ended contest has declared them. Opened through
 * AppFragmentState.CONTEST_POST_LIST with the contest under "ContestDataItem", the list status it
 * came from under "SelectedContestType" and, from "see all entries", "SeeAllEntries".
 */
class ContestListFragment : ContestBaseFragment() {

    /**
     * DEFAULT_START_INDEX is the first page number; PAGE_SIZE is the limit sent with every list
     * request.
     */
    companion object {
        const val DEFAULT_START_INDEX = 0
        private const val PAGE_SIZE = 10
    }

    /**
     * Null until onCreateView; every use goes through ?. so a call made after the view is gone
     * does nothing.
     */
    @JvmField var binding: QuizContestBinding? = null
    var hostActivity: Activity? = null
    var appContext: Context? = null
    /**
     * fragmentContext and mContext are two more names for appContext and return the same value.
     */
    val fragmentContext: Context? get() = appContext
    val mContext: Context? get() = appContext

    /**
     * Filled from the arguments in onCreateView; selectedContest supplies the id for the detail
     * request.
     */
    @JvmField var selectedContest: ContestListItem? = null
    /**
     * Compared without case to ContestStatus.ONGOING to decide whether posting is offered; empty
     * when the argument is missing.
     */
    @JvmField var contestStatus: String = ""
    var fromDetail = false
    var contestDetail: ContestDetailResponse? = null
    var navigationResponse: NavigateCallResponse? = null

    /**
     * pageRequest sends this as the page number with each list request; it starts at
     * DEFAULT_START_INDEX.
     */
    @JvmField var page = DEFAULT_START_INDEX
    @JvmField var pageCount = 0
    var currentPage = DEFAULT_START_INDEX
    var currentPosition = 0
    var totalPages = 0
    var totalItems = 0
    /**
     * updateEntries, updateResponses and hideProgressBar clear it.
     */
    var isLoading = false
    var isRefreshing = false
    var isFirstLoad = true
    var shouldReload = true
    var layoutManager: LinearLayoutManager? = null

    /**
     * Built by updateEntries with the first page of entries and reused for later pages.
     */
    @JvmField var entryAdapter: ContestFeedAdapter? = null
    @JvmField var feedAdapter: ContestFeedAdapter? = null
    @JvmField var responseAdapter: ContestCommentAdapter? = null
    @JvmField var quizAdapter: QuizQuestionAdapter? = null
    var winnersAdapter: QuizWinnersAdapter? = null
    /**
     * entryItems and responseItems keep only the list passed with the first page, when their
     * adapter is built.
     */
    @JvmField var entryItems: ArrayList<ResponseContestItem>? = null
    @JvmField var responseItems: ArrayList<ResponseContestItem>? = null
    @JvmField var quizItems: ArrayList<QuizContestItem>? = null
    @JvmField var quizItemsBackup: ArrayList<QuizContestItem>? = null
    var selectedResponse: ResponseContestItem? = null
    /**
     * updateSubmitText sets it to the number of questions that have a checked option.
     */
    @JvmField var lastLoadedPosition = 0
    var selectedCount = 0
    var showQuizOverlay: Boolean? = null

    var showShimmer = false
    @JvmField var likeObserverAttached = false
    var actionsVisible = false
    var detailObserversAttached = false
    /**
     * One guard for the detail LiveData and one shared by the three list LiveDatas, so each gets a
     * single observer per view.
     */
    private var detailObserved = false
    private var listObserved = false

    /**
     * Obtained with viewModels(), so they are scoped to this fragment and outlive its view.
     */
    val contestViewModel: ContestViewModel by viewModels()
    val contestOptionsViewModel: ContestOptionsViewModel by viewModels()
    val feedViewModel: FeedViewModel by viewModels()
    private val navigationCallViewModel: NavigationCallViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for every later view lookup.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contest_entries, container, false)
        // Without arguments the defaults stand: no contest, an empty status and fromDetail false.
        arguments?.let {
            selectedContest = it.getSerializable("ContestDataItem") as ContestListItem?
            contestStatus = it.getString("SelectedContestType") ?: ""
            fromDetail = it.getBoolean("SeeAllEntries")
        }
        // Kept for later click handlers and navigation, which cast hostActivity to
        // ContestNavigationActivity.
        hostActivity = requireActivity()
        appContext = requireContext()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // recyclerView, which shows entries or responses, keeps this manager in a field; rvEntries
        // and quizList each get their own.
        layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.rvEntries?.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        binding?.quizList?.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        binding?.swipeRefreshLayout?.setOnRefreshListener(RefreshListener(this))
        // Paging follows the scroll view's scroll changes rather than a RecyclerView's, so the
        // lists scroll inside it.
        binding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener(PaginationScrollListener(this))
        // The number given to ContestPostClickListener tells the submit button (0) from the count
        // label (1); submitContestClick reuses 0.
        binding?.submitButton?.setOnClickListener(ContestPostClickListener(this, 0))
        binding?.countLabel?.setOnClickListener(ContestPostClickListener(this, 1))
        binding?.postEntry?.setOnClickListener { openPostEntry() }
        (hostActivity as? ContestNavigationActivity)?.refreshListener =
            ContestNavigationActivity.RefreshListener { RefreshListener(this).onRefresh() }

        // Reset on every new view: the old observers went away with the old viewLifecycleOwner,
        // and without the reset the new view would get none.
        detailObserved = false
        listObserved = false
        navigationCallViewModel.callNavigation()
        // ContestResponseObserver kind 0 handles the navigation answer; kinds 2 and 3 handle
        // entries and responses.
        navigationCallViewModel.navigateCallResponse.observe(viewLifecycleOwner, ContestResponseObserver(this, 0))
        // Starts the chain in which the detail's observer goes on to load the content.
        fetchContestDetail()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when a subscriber registers twice, so the check covers a repeated
        // onStart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Like events sent while the fragment is stopped are not received.
        EventBus.getDefault().unregister(this)
    }

    /** A response liked or unliked through ContestItemClickListener shows its new state. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeChanged(event: LikeChangedEvent) {
        // Nothing to update when this contest shows entries or quiz questions rather than
        // responses.
        val list = responseAdapter?.responseContestList ?: return
        // Matches the event's commentId against each response's id; a response outside the loaded
        // pages is skipped.
        val index = list.indexOfFirst { it.id == event.commentId }
        if (index < 0) return
        list[index].isLiked = event.like
        list[index].likes = event.likeCount
        responseAdapter?.notifyItemChanged(index)
    }

    /** Asks for the contest's detail; ContestResponseObserver2 kind 0 then loads its content. */
    fun fetchContestDetail() {
        // The detail request carries only the contest id, which is null when no contest was
        // passed.
        val request = ContestRequest()
        request.contestId = selectedContest?.id
        contestViewModel.getContestDetail(Request(Payload(request)))
        // Later calls, as on refresh, reuse the same observer, so each answer is handled once.
        if (!detailObserved) {
            detailObserved = true
            contestViewModel.contestDetailResponse.observe(viewLifecycleOwner, ContestResponseObserver2(this, 0))
        }
    }

    /** Loads the page of entries, responses or quiz questions the contest's type calls for. */
    fun loadContestsByType(contest: ContestListItem) {
        // Posting needs an ongoing list status and a type other than quiz, both compared without
        // case: status ongoing with type RESPONSE shows the button, while type quiz hides it.
        val canPost = contestStatus.equals(ContestStatus.ONGOING.toString(), true) &&
            !contest.contestType.equals(ContestType.QUIZ.toString(), true)
        binding?.postEntry?.visibility = if (canPost) View.VISIBLE else View.GONE
        // Quiz is tested first, then response; any other type is loaded as entries.
        when {
            contest.contestType.equals(ContestType.QUIZ.toString(), true) -> {
                contestViewModel.getQuizQuestions(pageRequest(contest))
                // One listObserved flag covers all three LiveDatas, since a fragment shows a
                // single contest.
                if (!listObserved) {
                    listObserved = true
                    contestViewModel.quizQuestionsResponse.observe(viewLifecycleOwner, QuizContestObserver(this, 1))
                }
            }
            contest.contestType.equals(ContestType.RESPONSE.toString(), true) -> {
                contestViewModel.getContestResponses(pageRequest(contest))
                if (!listObserved) {
                    listObserved = true
                    contestViewModel.contestResponsesResponse.observe(viewLifecycleOwner, ContestResponseObserver(this, 3))
                }
            }
            else -> loadContestEntries(contest)
        }
    }

    /** Loads the next page of a contest's entries. */
    fun loadContestEntries(contest: ContestListItem) {
        // Shares listObserved too, so calling it after loadContestsByType adds no second observer.
        contestViewModel.getContestEntries(pageRequest(contest))
        if (!listObserved) {
            listObserved = true
            contestViewModel.contestEntriesResponse.observe(viewLifecycleOwner, ContestResponseObserver(this, 2))
        }
    }

    /**
     * For page 0 the request asks for the contest's first ten items of its own type.
     */
    private fun pageRequest(contest: ContestListItem): Request<ContestRequest> {
        val request = ContestRequest()
        request.contestId = contest.id
        request.type = contest.contestType
        request.limit = PAGE_SIZE
        request.page = page
        return Request(Payload(request))
    }

    /** Opens the screen for posting an entry (or a response) to this contest. */
    fun openPostEntry() {
        val args = Bundle()
        // The key contestType holds the whole ContestListItem; contestDetail is null if the detail
        // has not answered yet.
        args.putSerializable("contestType", selectedContest)
        args.putSerializable("contestDetail", contestDetail)
        (hostActivity as ContestNavigationActivity).fragmentNavigator?.loadFragment(
            AppFragmentState.POST_CONTEST, args, true
        )
    }

    /** Appends a page of entries, building the entry adapter on the first page. */
    fun updateEntries(entries: ArrayList<ResponseContestItem>) {
        // Only the first page builds the adapter and sets it on recyclerView; later pages go
        // straight to addContestItems.
        if (entryAdapter == null) {
            entryItems = entries
            entryAdapter = ContestFeedAdapter(
                requireActivity(),
                requireContext(),
                this,
                ContestInfoBottomSheet().also { it.contestDetail = contestDetail },
                ContestListFragment::class.java.simpleName
            )
            binding?.recyclerView?.adapter = entryAdapter
        }
        entryAdapter?.addContestItems(entries)
        entryAdapter?.notifyDataSetChanged()
        isLoading = false
    }

    /** Appends a page of responses, building the response adapter on the first page. */
    fun updateResponses(responses: ArrayList<ResponseContestItem>) {
        // Follows the same pattern as updateEntries, but each page is appended to the adapter's
        // own responseContestList.
        if (responseAdapter == null) {
            responseItems = responses
            responseAdapter = ContestCommentAdapter(requireContext(), this)
            binding?.recyclerView?.adapter = responseAdapter
        }
        responseAdapter?.responseContestList?.addAll(responses)
        responseAdapter?.notifyDataSetChanged()
        isLoading = false
    }

    /**
     * Clears the spinner, the pull-to-refresh indicator and isLoading, so another page request can
     * start.
     */
    fun hideProgressBar() {
        binding?.progressBar?.visibility = View.GONE
        binding?.swipeRefreshLayout?.isRefreshing = false
        isLoading = false
    }

    /** True once any question of the list has a checked ("YES") option. */
    fun hasCheckedOption(items: ArrayList<QuizContestItem>): Boolean {
        // Matches YES without case; a question whose options are null counts as unanswered.
        return items.any { item -> item.options?.any { it.isChecked.equals("YES", true) } == true }
    }

    /** Counts the answered questions (lastLoadedPosition, which submit checks) and shows how many are left; submit opens once all are. */
    fun updateSubmitText() {
        // Does nothing before the quiz adapter exists.
        val items = quizAdapter?.quizItems ?: return
        selectedCount = items.count { item -> item.options?.any { it.isChecked.equals("YES", true) } == true }
        lastLoadedPosition = selectedCount
        // For 5 questions with 3 answered the message gets 2 and 5, and submit stays disabled at
        // alpha 0.5.
        binding?.submitBtnMsg?.text = getString(
            R.string.QUESTIONS_UNANSWERED,
            (items.size - selectedCount).toString(),
            items.size.toString()
        )
        // An empty quiz has 0 of 0 answered, so submit is enabled.
        val allAnswered = selectedCount == items.size
        binding?.submitBtn?.isEnabled = allAnswered
        binding?.submitBtn?.alpha = if (allAnswered) 1f else 0.5f
    }

    fun submitContestClick(source: String) {
        // source is not used; the click goes through the same listener code 0 as the submit
        // button, with submitTxt as the view.
        ContestPostClickListener(this, 0).onClick(binding?.submitTxt)
    }

    /** Ends a live quiz for this user and shows the finished screen. */
    fun endQuizClick(source: String) {
        val args = Bundle()
        // Passed as true to the finish screen; source is not used.
        args.putBoolean("isQuizFinish", true)
        (hostActivity as ContestNavigationActivity).fragmentNavigator?.loadFragment(
            AppFragmentState.QUIZ_CONTEST_FINISH, args, true
        )
    }

    fun trackContestAction(action: String, contestId: String?, contestName: String?) {
        // JSONObject.put with a null value removes the key, so a missing id or name is left out of
        // the event.
        val property = JSONObject()
        property.put("action", action)
        property.put("contest id", contestId)
        property.put("contest name", contestName)
        // Sent as the event engage with contest in Amplitude mode, with an empty Bundle beside the
        // JSON properties.
        AnalyticsHelper(9).trackEvent(
            requireActivity(),
            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
            "engage with contest",
            ContestListFragment::class.java.simpleName,
            Bundle(),
            property
        )
    }

    /** Shows who liked a response. */
    fun showResponseSheet(activity: ContestNavigationActivity, id: String, isFromResponseContest: Boolean) {
        val sheet = LikesBottomSheetFragment.newInstance(id, true, navigationResponse)
        // Added to the arguments that newInstance set; if it set none, the flag is dropped.
        sheet.arguments?.putBoolean("isFromResponseContest", isFromResponseContest)
        sheet.show(activity.supportFragmentManager, LikesBottomSheetFragment.TAG)
    }

    /** Offers delete on the user's own entry and report on anyone else's. */
    fun showCommentDeletePopup(anchor: View, position: Int, item: ResponseContestItem) {
        val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.comment_delete_popup_layout, null)
        // The last argument makes the popup focusable, so it takes focus and back closes it.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.isOutsideTouchable = true
        val tvDelete = popupView.findViewById<TextView>(R.id.tvDelete)
        val ivDelete = popupView.findViewById<android.widget.ImageView>(R.id.ivDelete)
        // The stored logged-in id is compared to the author's id without case; matching ids get
        // Delete and anything else gets Report.
        val loggedInId = AppPrefs.getInstance(requireContext())?.getString("LoggedInUSerMongoId", "")
        if (loggedInId.equals(item.user?.id, true)) {
            tvDelete.text = getString(R.string.DELETE)
            ivDelete.setImageResource(R.drawable.ic_delete)
        } else {
            tvDelete.text = getString(R.string.REPORT)
            ivDelete.setImageResource(R.drawable.ic_report)
        }
        // PopupClickListener receives the window, the label, this fragment, the item and its
        // position.
        popupView.findViewById<ConstraintLayout>(R.id.clDeleteCommentParent)
            .setOnClickListener(PopupClickListener(popupWindow, tvDelete, this, item, position))
        popupWindow.showAsDropDown(anchor)
    }
}
