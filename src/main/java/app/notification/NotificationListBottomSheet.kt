/*
 * Shows the user's notifications in a bottom sheet, one page of 10 at a time. onCreateDialog
 * builds the view, resets the paging state and loads the first page. It also installs a scroll
 * listener that asks for the next page at the bottom, and a sheet callback that fades the overlay,
 * title and notch as the sheet slides. loadNotifications and markAllAsRead each start a view model
 * call and register their observers once per sheet. When cameFrom names ViewAllNavigationActivity,
 * the sheet opens expanded and cannot be hidden, and dismissing it also finishes the activity.
 */
package app.notification

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import api.response.mapper.MarkReadRepository
import api.response.mapper.NotificationRepository
import app.lounge2.NotificationAdapter
import app.network.ViewFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.notification.ListItem
import com.torritra.models.notification.NotificationRequest
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import com.torritra.viewmodels.notification.NotificationMarkReadViewModel
import com.torritra.viewmodels.notification.NotificationViewModel
import databinding.NotificationListBottomSheetBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.bottomsheet.BaseBottomSheetDialogFragment as BaseNotificationSheet

/**
 * cameFrom defaults to an empty string and is kept in the saved state, so a recreated sheet keeps
 * its opening mode.
 */
class NotificationListBottomSheet(private var cameFrom: String = "") : BaseNotificationSheet(), View.OnClickListener {

    /**
     * MeetingStatusListener reads and sets this flag so that the meeting result observer is added
     * only once.
     */
    var observerAttached = false
    /**
     * currentPage is sent with each list request and goes up by one per scroll-to-bottom load.
     */
    @JvmField var currentPage = 0
    @JvmField var pendingPage = 0
    @JvmField var refreshing = false
    /**
     * While this is true, the scroll listener starts no further page, so reaching the bottom twice
     * does not request the same page twice.
     */
    @JvmField var loadingMore = false
    /**
     * Guard flags that keep loadNotifications and markAllAsRead from registering their observers
     * more than once.
     */
    private var notificationsObserved = false
    private var markReadObserved = false
    /**
     * Both counts go into every list request and are reset to zero when the dialog is created.
     */
    @JvmField var userNotCount = 0
    @JvmField var orgNotCount = 0
    @JvmField var selectedIndex: Int = 0

    lateinit var binding: NotificationListBottomSheetBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var bottomSheet: BottomSheetDialog
    @JvmField var interactionListener: NotificationAdapter? = null
    @JvmField var notifications: ArrayList<ListItem> = ArrayList()

    // The names the list's scroll listener reads: a page is loading, the last page is shown, the
    // context and the binding.
    var isLoading: Boolean
        get() = loadingMore
        set(value) {
            // The setter writes loadingMore, so isLoading and loadingMore are one flag under two
            // names.
            loadingMore = value
        }
    /**
     * For example, with pendingPage 3, currentPage 2 is not the last page and currentPage 3 is. A
     * pendingPage of 0 or 1 always counts as the last page.
     */
    val isLastPage: Boolean
        get() = pendingPage <= 1 || currentPage >= pendingPage
    /**
     * requireContext throws if the sheet is not attached, so this getter is only valid while the
     * fragment is attached.
     */
    val hostContext: Context
        get() = requireContext()
    val layoutBottomSheetBinding: NotificationListBottomSheetBinding
        get() = binding

    /**
     * The list and mark-read view models belong to this sheet: a sheet opened again gets no earlier
     * answer, whose observer would clear the new request. The others are scoped to the activity.
     * Observers are registered against this sheet.
     */
    val notificationViewModel: NotificationViewModel by viewModels()
    val markReadViewModel: NotificationMarkReadViewModel by viewModels()
    val meetingViewModel: MeetingInteractionViewModel? by viewModels<MeetingInteractionViewModel>(
        ownerProducer = { this.requireActivity() }
    )
    /**
     * The field holds the Lazy delegate itself. Callers read .value, and the activity is resolved
     * at that point, not when the sheet is built.
     */
    @JvmField
    val feedViewModel: Lazy<FeedViewModel> = viewModels(
        ownerProducer = { this.requireActivity() }
    )

    companion object {
        val TAG: String = NotificationListBottomSheet::class.java.simpleName

        private const val KEY_CAME_FROM = "cameFrom"

        @JvmField
        val NO_INSTANCE: NotificationListBottomSheet? = null

        @JvmField
        val INSTANCE: NotificationListBottomSheet? = null
    }

        /**
         * cameFrom is restored first because the mode check near the end of this method reads it.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            savedInstanceState?.getString(KEY_CAME_FROM)?.let { cameFrom = it }
            // The cast assumes the base class returns a BottomSheetDialog. Any other dialog type
            // fails here with a ClassCastException.
            bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.fragment_notification_list_bottom_sheet,
                null,
                false
            )

            bottomSheet.setContentView(binding.root)

             // The root only has a parent after setContentView, so this must come after that call.
             bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)

            // Despite the name, this dimension is the notch's full height, which onSlide shrinks.
            // The real peek height is computed below.
            val bottomSheetPeekHeight = resources.getDimension(R.dimen._10dp).toInt()

            val relNotchParam = binding.relNotch.layoutParams
            relNotchParam.height = bottomSheetPeekHeight
            binding.relNotch.layoutParams = relNotchParam
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // A sixth of the screen is subtracted using integer division. For example, 1800 px
            // gives 1800 - 300 = 1500 px for both the peek height and the minimum height.
            val height =
                screenHeight - Resources.getSystem().displayMetrics.heightPixels / 6
            bottomSheetBehavior.peekHeight = height
            binding.root.minimumHeight = height
            binding.txtReadTitle.visibility = View.GONE

            binding.apply {
                frmCancel.setOnClickListener(this@NotificationListBottomSheet)
                txtMarkAsRead.setOnClickListener(this@NotificationListBottomSheet)
                txtReadTitle.setOnClickListener(this@NotificationListBottomSheet)
                // Placeholder rows are shown until the first page arrives.
                shimmerRecycler.setDemoLayoutReference(R.layout.item_chat_messages_list_shimmer)
                shimmerRecycler.showShimmerAdapter()
                emptyView.visibility = View.GONE
                shimmerRecycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                searchLayout.searchIcon.visibility = View.GONE
                searchLayout.apply {
                    searchInput.setOnClickListener(this@NotificationListBottomSheet)
                    searchInput.setText("")
                    searchInput.isFocusable = true
                    searchInput.isFocusableInTouchMode = true
                    searchInput.isEnabled = true
                    searchInput.isClickable = true
                }
                // Each created dialog starts again from page 0, with zero counts and no load
                // running.
                currentPage = 0
                pendingPage = 0
                refreshing = false
                loadingMore = false
                userNotCount = 0
                orgNotCount = 0
                notificationsObserved = false
                // load the next page once the list is scrolled to its end
                scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
                        if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight && loadingMore.not()) {
                            // The flag is set before the page number goes up and the load starts,
                            // so a second scroll event in between cannot start the same page
                            // again.
                            loadingMore = true
                            currentPage++
                            loadNotifications()
                        }
                    }
                )
            }
            // Requests page 0 as soon as the dialog is built.
            loadNotifications()
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Offsets from 0 (collapsed) to 1 (expanded) fade the overlay in, fade the
                    // title out and shrink the notch. For example, at 0.25 a 40 px notch becomes
                    // 30 px.
                    if (slideOffset in 0.0..1.0) {
                        binding.overlay.alpha = slideOffset
                        binding.titleLayout.alpha = 1 - slideOffset
                        val parentParam = binding.relNotch.layoutParams
                        parentParam.height = (bottomSheetPeekHeight * (1 - slideOffset)).toInt()
                        binding.relNotch.layoutParams = parentParam
                    }
                    // A negative offset means the sheet is sliding below collapsed toward hidden.
                    // At -0.5 the title alpha becomes 1.5.
                    if (slideOffset < 0) {
                        binding.titleLayout.alpha = 2 + slideOffset
                    }
                }

                override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                    // The dim is cleared only while the sheet is fully expanded and is added back
                    // in every other state.
                    if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                        bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    } else {
                        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                    // A sheet dragged to hidden is dismissed, so the dialog does not stay open
                    // with nothing shown.
                    if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                        dismiss()
                    }
                }
            })
            // The match is on the activity's simple class name. In this mode the sheet opens with
            // the end state that onSlide reaches at offset 1: full overlay, hidden title and zero
            // notch height.
            if(cameFrom==ViewAllNavigationActivity::class.simpleName){
                binding.imgBack.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_back_toolbar))
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isHideable = false
                bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                binding.overlay.alpha = 1F
                binding.titleLayout.alpha =  1 - 1F
                val parentParam = binding.relNotch.layoutParams
                parentParam.height = (bottomSheetPeekHeight * (0))
                binding.relNotch.layoutParams = parentParam
            }else {
                // Otherwise the sheet opens collapsed at the peek height computed above.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            return bottomSheet
        }

    /**
     * Each call sends the current page and counts with a page size of 10, online or offline.
     */
    fun loadNotifications() {
        val request = NotificationRequest()
        request.currentPage = currentPage
        request.userNotCount = userNotCount
        request.orgNotCount = orgNotCount
        request.limit = 10

        val payload = Payload(request)
        val notificationRequest = Request(payload)
        val viewModel = notificationViewModel
        val isConnected = ViewFactory.isNetworkConnected(requireContext())
        // offline: read the stored notifications, online: fetch them from the server. The view
        // model posts the result to notificationResponse.
        viewModel.getNotifications(isConnected, notificationRequest)

        // The list passes code 1, mark-read passes 0 and meeting updates pass 2 to the same
        // observer classes.
        if (notificationsObserved.not()) {
            notificationsObserved = true
            //add observer for get response of api
            notificationViewModel.notificationResponse.observe(
                this, ResponseObserver(this, 1))

            notificationViewModel.error.observe(this, ErrorObserver(this, 1))
        }
    }

    /**
     * Sends the mark-all-read call each time it runs, but registers its response and error
     * observers only on the first call.
     */
    private fun markAllAsRead() {
        val payload = Payload<Any>()
        val request = Request<Any>()
        request.payload = payload
        val viewModel = markReadViewModel
        val markReadRequest = Request<Any>()
        viewModel.markAllRead(markReadRequest)

        if (markReadObserved.not()) {
            markReadObserved = true
            markReadViewModel.markReadResponse.observe(
                this, ResponseObserver(this, 0))

            markReadViewModel.error.observe(this, ErrorObserver(this, 0))
        }
    }

    /**
     * Storing cameFrom here lets onCreateDialog restore it after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CAME_FROM, cameFrom)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.frmCancel -> {
                dismiss()
            }
            // Both mark-as-read views lead to the same call. Clicks from views not listed here do
            // nothing.
            R.id.txtMarkAsRead,R.id.txtReadTitle -> {
                markAllAsRead()
            }
        }
    }
    /**
     * In the view-all mode the host activity is finished before the base dismissal runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if(cameFrom == ViewAllNavigationActivity::class.simpleName){
            requireActivity().finish()
        }
        super.onDismiss(dialog)
    }
}
