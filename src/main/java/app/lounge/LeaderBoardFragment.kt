/*
 * Shows a paged leaderboard screen with a podium for the top users, a scrolling list below it, a
 * sponsor banner and links to the points and rewards pages. onCreateView inflates the binding and
 * creates the refresh timer. onViewCreated then wires the layout listeners, the grid manager and
 * the click handlers, resets the paging state, starts the banner rotation and calls
 * fetchLeaderBoard. That method requests the current page with a limit of ten and, on its first
 * call for each view, attaches observers for the response and error streams. The public paging
 * flags, userIds and the binding accessors are shared with the observer, scroll and refresh
 * objects that are built with this fragment.
 */
package app.lounge

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.blockedusers.ui.ResponseObserver
import app.bottomsheet.PeopleProfileSheet
import app.chat.listeners.SwipeRefreshListener
import app.events.ScrollLockEvent
import callbacks.ScrollStateListener
import app.lounge2.LeaderBoardAdapter
import app.observers.BaseActivity as BaseBindingActivity
import app.observers.ResponseObserver3
import app.dispatch2.SwitchListenerAdapter as LeaderBoardScrollListener
import app.sponsor.StateCallPresenter
import app.ui.CommonUtils2
import app.network.isNetworkConnected
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.common.reflect.j
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardUsersItem
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import com.torritra.utils.CircularImageView
import com.torritra.viewmodels.leaderboard.LeaderBoardViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import databinding.LeaderboardFragLayoutBinding
import java.util.Timer
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.greenrobot.eventbus.EventBus
import app.profile.BaseFragment

/**
 * The fragment is its own click listener for the podium, fourth-row, points and gift views, and
 * onClick branches on the view id.
 */
class LeaderBoardFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentLayoutBinding: LeaderboardFragLayoutBinding
    /**
     * Both this and recyclerViewLayoutParams are captured in onViewCreated so that
     * onConfigurationChanged can apply them again.
     */
    lateinit var layoutManager: GridLayoutManager
    lateinit var recyclerViewLayoutParams: LinearLayout.LayoutParams

    @JvmField var currentPage = 0
    @JvmField var isPaging = false
    @JvmField var totalScrolled: Int = 0
    @JvmField var isScrolling: Boolean = false

    /**
     * Guards against attaching a second pair of observers. onCreateView resets it to false, so
     * each new view lifecycle gets fresh observers, while later page fetches only call the view
     * model.
     */
    var isObserversAdded = false

    /**
     * Cleared just before the first fetch in onViewCreated.
     */
    var isRefreshing = false

    var adapter: LeaderBoardAdapter? = null

    /**
     * Created in onCreateView, handed to the banner presenter and cancelled in onDestroyView.
     */
    var timerRefresh: Timer? = null

    var leadList = java.util.ArrayList<LeaderBoardUsersItem>()

    /**
     * The podium order is positional: onClick reads indices 0 to 3 for the first to fourth places.
     */
    var userIds = java.util.ArrayList<String>()

    // The names the list's scroll listener reads: a page is loading, the last page is shown, the
    // context and the binding.
    var isLoading: Boolean
        get() = isPaging
        set(value) {
            // Reads and writes go through isPaging, so both names always hold the same value.
            isPaging = value
        }
    var isLastPage = false

    /** Read by the shared list observer (app.blockedusers.ui.ResponseObserver, kind 22): the page count and whether the podium has been shown. */
    var totalPages = 0
    var isTopUsersLoaded = false
    /**
     * Uses requireContext, so reading it while the fragment is detached throws
     * IllegalStateException.
     */
    val hostContext: Context
        get() = requireContext()

    /**
     * Both accessors return the same binding instance.
     */
    fun requireBinding(): LeaderboardFragLayoutBinding = fragmentLayoutBinding

    fun getBinding(): LeaderboardFragLayoutBinding = fragmentLayoutBinding


    companion object {
        /**
         * Pages are counted from zero.
         */
        const val INITIAL_PAGE = 0
    }

    fun getLeaderList(): java.util.ArrayList<String> {
        return userIds
    }


    /**
     * The JvmName keeps the generated getter from clashing with the explicit
     * getLeaderBoardViewModel() on the JVM. The viewModels() delegate scopes the instance to this
     * fragment.
     */
    @get:JvmName("leaderBoardViewModelProperty") private val leaderBoardViewModel: LeaderBoardViewModel by viewModels()

    private val stateCallViewModel: StateCallViewModel by viewModels()

    fun getLeaderBoardViewModel(): LeaderBoardViewModel {
        return leaderBoardViewModel
    }

    /**
     * Builds a request for one page of ten users, not the top-users variant, and sends it through
     * the view model together with the current connectivity state.
     */
    fun fetchLeaderBoard() {
        val leaderBoardRequest = LeaderBoardRequest().apply {
            topUsers = "false"
            // The label is needed because inside apply the bare name resolves to the request's own
            // currentPage.
            currentPage = this@LeaderBoardFragment.currentPage
            limit = 10
        }
        val payload = Payload(leaderBoardRequest)
        val request = Request(payload)

        // The view model receives the connectivity flag and decides what to do when the device is
        // offline.
        val isNetworkAvailable = isNetworkConnected(requireActivity())
        leaderBoardViewModel.fetchLeaderBoard(isNetworkAvailable, request)


        // Observing the leaderboard response
        if (!isObserversAdded) {
            isObserversAdded = true
            // Both observers are tied to viewLifecycleOwner, so they are dropped when the view is
            // destroyed. The second argument, 0 or 1, tells the response case from the error case.
            leaderBoardViewModel.leaderBoardResponse.observe(viewLifecycleOwner, LeaderBoardObserver(this, 0))
            leaderBoardViewModel.error.observe(viewLifecycleOwner, LeaderBoardObserver(this, 1))
        } else {
            println("Error")
        }
    }



    /**
     * Decides by whether an adapter is set, not by item count, so an empty adapter still shows the
     * list. fourthUserLayout is hidden only in the empty case and left untouched in the other
     * branch.
     */
    fun updateListVisibility() {
        if (fragmentLayoutBinding.recyclerView.adapter != null) {
            fragmentLayoutBinding.noDataLayout.visibility = View.GONE
            fragmentLayoutBinding.leaderBoardContentLayout.visibility = View.VISIBLE
            fragmentLayoutBinding.rankListLayout.visibility = View.VISIBLE
            fragmentLayoutBinding.recyclerView.visibility = View.VISIBLE
        } else {
            fragmentLayoutBinding.noDataLayout.visibility = View.VISIBLE
            fragmentLayoutBinding.leaderBoardContentLayout.visibility = View.GONE
            fragmentLayoutBinding.rankListLayout.visibility = View.GONE
            fragmentLayoutBinding.fourthUserLayout.visibility = View.GONE
            fragmentLayoutBinding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Adds three one-shot layout listeners that place each podium details card 12dp above the
     * bottom of its avatar block. For example, a block 300px tall at density 2 gives 12dp = 24px,
     * so topMargin = 276px.
     */
    fun setupLayoutListeners() {

        with(fragmentLayoutBinding.firstUserLayout) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        // The listener is removed first so that it runs only once. Assigning
                        // layoutParams requests a new layout, which would otherwise trigger this
                        // callback again on every pass.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val height = fragmentLayoutBinding.firstUserLayout.height
                    val layoutParams = fragmentLayoutBinding.firstUserDetailsLayout.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = height - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, this@LeaderBoardFragment.resources.displayMetrics
                    ).toInt()
                    fragmentLayoutBinding.firstUserDetailsLayout.layoutParams = layoutParams
                }
            })
        }


        with(fragmentLayoutBinding.secondUserLayout) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val height = fragmentLayoutBinding.secondUserLayout.height
                    val layoutParams = fragmentLayoutBinding.secondUserDetailsLayout.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = height - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, this@LeaderBoardFragment.resources.displayMetrics
                    ).toInt()
                    fragmentLayoutBinding.secondUserDetailsLayout.layoutParams = layoutParams
                }
            })
        }


        with(fragmentLayoutBinding.thirdUserLayout) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val height = fragmentLayoutBinding.thirdUserLayout.height
                    val layoutParams = fragmentLayoutBinding.thirdUserDetailsLayout.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = height - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, this@LeaderBoardFragment.resources.displayMetrics
                    ).toInt()
                    fragmentLayoutBinding.thirdUserDetailsLayout.layoutParams = layoutParams
                }
            })
        }


        j(fragmentLayoutBinding.nestedScrollView, VisibilityChangeListener())
        // The scroll listener is given this fragment so it can read and update the paging fields.
        fragmentLayoutBinding.nestedScrollView.setOnScrollChangeListener(LeaderBoardScrollListener(this))
    }



    /**
     * Posts a ScrollLockEvent on the default EventBus with enabled set to false when the callback
     * reports true, and to true otherwise.
     */
    class ViewVisibilityListener : ScrollStateListener {
        override fun onScrollStateChanged(isVisible: Boolean) {
            if (isVisible) {
                val event = ScrollLockEvent()
                event.enabled = false
                EventBus.getDefault().post(event)
            } else {
                val event = ScrollLockEvent()
                event.enabled = true
                EventBus.getDefault().post(event)
            }
        }

    }

    /**
     * Behaves exactly like ViewVisibilityListener and posts the same two events.
     */
    class VisibilityChangeListener : ScrollStateListener {
        override fun onScrollStateChanged(isVisible: Boolean) {
            if (isVisible) {
                val event = ScrollLockEvent()
                event.enabled = false
                EventBus.getDefault().post(event)
            } else {
                val event = ScrollLockEvent()
                event.enabled = true
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * Cancelling stops the timer's scheduled tasks; onCreateView creates a new timer for the next
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timerRefresh?.cancel()
    }

    // User data loading
    fun loadProfileImage(firstName: String, middleName: String, circularImageView: CircularImageView, image: String, value: String) {
        // With firstName "Ann" and an empty middleName, name becomes "Ann ", and the later trims
        // drop the trailing space.
        var name = if (firstName.isNotEmpty()) firstName + " " else ""
        if (middleName.isNotEmpty()) {
            name += middleName
        }

        // The first argument wins over the second, and when both are empty the file part is empty.
        val profileImageUrl = when {
            image.isNotEmpty() -> image
            value.isNotEmpty() -> value
            else -> ""
        }

        // Placeholder shows the name's initial only when the name starts with a letter
        val defaultImageUrl = if (name.trim { it <= ' ' } != "") {
            // This takes the first character of the trimmed name, so mediaInitial always has
            // length one.
            val mediaInitial = StringBuilder().append(name.trim { it <= ' ' }[0]).append("").toString()

            if (mediaInitial.isNotEmpty() && Regex("[A-Za-z]").matches(
                    if (mediaInitial.length > 1) mediaInitial[0].toString() else mediaInitial
                )
            ) {
                val initials = StringBuilder().append(name.trim { it <= ' ' }[0]).append("").toString()

                // The initial is uppercased, so "ann" gives "A". Names that start with a digit or
                // symbol get the placeholder without an initial.
                CommonUtils2.getPlaceholder(Store.mediaURL, initials.uppercase(), true)
            } else {
                CommonUtils2.getPlaceholder(Store.mediaURL, "", false)
            }
        } else {
            CommonUtils2.getPlaceholder(Store.mediaURL, "", false)
        }

        // The full URL is the media base plus "profile/" plus the file name. If that load fails,
        // Glide's error request loads the placeholder URL into the same view.
        val profileImageUrlFinal = "${Store.mediaURL}profile/$profileImageUrl"
        val context = requireContext()
        val imageUrlToUse = if (profileImageUrlFinal.isEmpty()) defaultImageUrl else profileImageUrlFinal

        Glide.with(context)
            .asBitmap()
            .load(imageUrlToUse)
            .error(Glide.with(context).asBitmap().load(defaultImageUrl))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(circularImageView)

        circularImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Opens the profile sheet for one user, passing the id under "AttendeeId" and this class's
     * simple name as the source. The cast to FragmentActivity needs the fragment to be attached.
     */
    fun showAttendeeDialog(userid: String) {
        val bundle = Bundle().apply {
            putString("AttendeeId", userid)
        }

        val dialogFragment = PeopleProfileSheet(
            0,
            LeaderBoardFragment::class.java.simpleName,
            EmptyCallback()
        )
        dialogFragment.arguments = bundle
        dialogFragment.show((activity as FragmentActivity).supportFragmentManager, PeopleProfileSheet.TAG)
    }

    // Click listener
    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            // first place
            R.id.constraintLayoutFirstMain -> {
                // Podium taps open a profile only while the matching info view is visible. The
                // fourth row has no such check and reads index 3, so userIds must already hold
                // four ids.
                if (fragmentLayoutBinding.firstUserInfo.isVisible) showAttendeeDialog(userIds[0])
            }

            R.id.constraintLayoutSecondMain -> {
                if (fragmentLayoutBinding.secondUserInfo.isVisible) showAttendeeDialog(userIds[1])
            }

            R.id.constraintLayoutThirdMain -> {
                if (fragmentLayoutBinding.thirdUserInfo.isVisible) showAttendeeDialog(userIds[2])
            }

            R.id.linFourthUser -> {
                showAttendeeDialog(userIds[3])
            }

            R.id.linPoints -> {
                // The points and gift taps open the same activity, told apart only by the
                // "camefrom" extra, "points" or "rewards".
                val intent =
                    Intent(requireContext(), LeadearboardPointsRewardActivity::class.java)
                intent.putExtra("camefrom", "points")
                startActivity(intent)

            }

            R.id.frmGift -> {
                val intent =
                    Intent(requireContext(), LeadearboardPointsRewardActivity::class.java)
                intent.putExtra("camefrom", "rewards")
                startActivity(intent)

            }
        }
    }

    fun showConfetti() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)




        // Initialize Konfetti
        fragmentLayoutBinding.konfettiView.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12))
            .setPosition(-50f, displayMetrics.widthPixels + 50f, -50f, -50f)
            .streamFor(300, 2000L)
    }



    /**
     * Re-runs the one-shot podium listeners because block heights change after rotation, then
     * applies the saved layout manager and params again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupLayoutListeners()
        fragmentLayoutBinding.recyclerView.layoutManager = layoutManager
        fragmentLayoutBinding.recyclerView.layoutParams = recyclerViewLayoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and without attaching; the fragment framework adds the returned
        // root itself.
        fragmentLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.leaderboard_frag_layout,
            null,
            false
        )
        isObserversAdded = false

        // Timer handed to the sponsor banner presenter
        timerRefresh = Timer()
        return fragmentLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayoutListeners()

        // A span count of 1 gives a single column.
        layoutManager = GridLayoutManager(requireContext(), 1)
        fragmentLayoutBinding.recyclerView.layoutManager = layoutManager
        // The cast needs the list's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        recyclerViewLayoutParams = fragmentLayoutBinding.recyclerView.layoutParams as LinearLayout.LayoutParams

        // Rounded background of the gift button
        fragmentLayoutBinding.giftFrame.background = RoundedDrawable.create(
            ContextCompat.getColor(requireContext(), R.color.white),
            resources.getDimension(R.dimen._500sdp),
            2,
            ContextCompat.getColor(requireContext(), R.color.color_e0e0e0),
            1
        )

        // Set click listeners
        fragmentLayoutBinding.pointsLayout.setOnClickListener(this)
        fragmentLayoutBinding.giftFrame.setOnClickListener(this)
        fragmentLayoutBinding.firstUserMainLayout.setOnClickListener(this)
        fragmentLayoutBinding.secondUserMainLayout.setOnClickListener(this)
        fragmentLayoutBinding.thirdUserMainLayout.setOnClickListener(this)
        fragmentLayoutBinding.fourthUserLayout.setOnClickListener(this)

        // RecyclerView shimmer setup
        fragmentLayoutBinding.recyclerView.apply {
            setDemoLayoutReference(R.layout.leaderboard_list_item_shimmer_placeholder)
            r0()
        }

        val orientation = resources.configuration.orientation

        // Screen title label
        if (requireActivity() is BaseBindingActivity<*>) {
            // The label replaces the title only when the host is a BaseBindingActivity; otherwise
            // the layout's own text stays.
            fragmentLayoutBinding.titleText.text = (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel(
                "LEADERBOARD"
            )
        }

        // Reset initial values
        currentPage = INITIAL_PAGE
        // These resets happen before fetchLeaderBoard, so the first request always asks for page
        // 0.
        isPaging = false
        totalScrolled = 0
        isScrolling = false

        // Sponsor banner setup
        val stateCallPresenter = StateCallPresenter()

        // The presenter receives the same timer that onDestroyView cancels.
        stateCallPresenter.startAdsRotation(viewLifecycleOwner, stateCallViewModel, requireActivity(),
            requireContext(), "LEADERBOARD", fragmentLayoutBinding.sponsorAdBanner.viewpagersponsoredBanner, timerRefresh)


        //fetching the data
        isRefreshing = false
        // This first call also attaches the observers, because onCreateView has just cleared
        // isObserversAdded.
        fetchLeaderBoard()



        fragmentLayoutBinding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.appColor))
        // Pull-to-refresh is handled by a SwipeRefreshListener that is given this fragment.
        fragmentLayoutBinding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this))
        // Pairs the scroll view with a second listener whose callbacks post the same lock events
        // as the one added in setupLayoutListeners.
        j(fragmentLayoutBinding.nestedScrollView, ViewVisibilityListener())
    }
}
