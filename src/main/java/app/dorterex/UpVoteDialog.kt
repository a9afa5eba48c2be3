/*
 * Shows a paged Q&A vote list in a bottom sheet that uses the same two-thirds peek height, notch
 * shrinking and dimming rules as the members dialog. onCreateDialog sets up the sheet, captures
 * the activity and context, sends scroll changes to a CallbackDispatcher and requests the first
 * page. loadQnAVotes builds a request whose fields depend on moduleType and sends it through
 * GetQnAVoteViewModel. On its first call only, it also attaches the result observer and the upvote
 * event subscription. Those events change upVoteList in place and refresh one row.
 */
package app.dorterex

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.bottomsheet.WindowFlagsClearer
import app.bottomsheet.WindowFlagsSetter
import app.dispatch.CallbackDispatcher
import app.events.DorteRexEvent
import network.NetworkUtils
import app.observers.ResponseObserver2 as ResponseObserver
import app.dorterex.adapter.QnaVoteListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QNAVoteListItem
import com.torritra.models.dorteRex.QnARequest
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel
import databinding.FragmentVirtualBoothUserUpVoteBinding
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.bottomsheet.BaseBottomSheetDialogFragment as HiltBottomSheetFragmentB

class UpVoteDialog(
    var exhibitorId: String,
    var questionId: String?,
    var moduleType: String?,
    var channelId : String?) : HiltBottomSheetFragmentB() {

    companion object {
        @JvmField val TAG: String = UpVoteDialog::class.java.simpleName
    }

    lateinit var fragmentDorteRexUserUpVoteBinding: FragmentVirtualBoothUserUpVoteBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var bottomSheet: BottomSheetDialog
    lateinit var upVoteAdapter: QnaVoteListAdapter

    /**
     * Both fields are assigned in onCreateDialog, and reading either one earlier throws. Inside
     * this class the name context means this field, not the fragment's getContext().
     */
    private lateinit var activity: Activity
    private lateinit var context: Context

    /** The names the vote list observer reads the activity and context by. */
    val activityToPass: Activity
        get() = activity
    val contextToPass: Context
        get() = context
    private val viewModel: GetQnAVoteViewModel by viewModels()

    /**
     * The page number sent with each request starts at 1, and pageSize is sent as the limit.
     */
    var currentPage = 1
    private var pageSize = 10

    val disposables = CompositeDisposable()

    var upVoteList = ArrayList<QNAVoteListItem>()
    var selectedIndex = 0

    /**
     * These guards stop later calls of loadQnAVotes from adding a second result observer or a
     * second event subscription, either of which would handle every result or event twice.
     */
    private var isRequestObserving = false
    private var isVoteObserving = false

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Clearing disposes the view model's subscriptions but leaves the container usable. Cancel
        // and dismiss both clear it, and clearing an already empty container does nothing.
        viewModel.disposables.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.disposables.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        this.bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        WindowFlagsSetter.addWindowFlags(
            this.bottomSheet,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )

        // getContext() is called here because the context field is not assigned until a few steps
        // below.
        fragmentDorteRexUserUpVoteBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.fragment_virtual_booth_user_up_vote,
            null,
            false
        )
        this.bottomSheet.setContentView(fragmentDorteRexUserUpVoteBinding.root)
        this.activity = requireActivity()
        this.context = requireContext()

        val parent: View = fragmentDorteRexUserUpVoteBinding.root.parent as View

        this.bottomSheetBehavior = BottomSheetBehavior.from(parent)

        val displayMetrics = Resources.getSystem().displayMetrics
        val configuredNotchHeight = resources.getDimension(R.dimen._10dp).toInt()

        val layoutParamsTemp = fragmentDorteRexUserUpVoteBinding.relNotch.layoutParams as ViewGroup.LayoutParams

        layoutParamsTemp.height = configuredNotchHeight

        fragmentDorteRexUserUpVoteBinding.relNotch.layoutParams = layoutParamsTemp

        val displayMetricsTemp = Resources.getSystem().displayMetrics


        // Two-thirds of the display height: a 1920 px display gives 1920 - 640 = 1280 px of peek
        // height.
        val convergedHeightTemp = displayMetricsTemp.heightPixels - (displayMetrics.heightPixels / 3)
        bottomSheetBehavior.peekHeight = convergedHeightTemp

        fragmentDorteRexUserUpVoteBinding.root.minimumHeight = bottomSheetBehavior.peekHeight

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheetSlide: View, slideOffset: Float) {
                // Between collapsed (0) and expanded (1) the notch shrinks linearly, so offset 0.5
                // with a 20 px notch gives 10 px. Negative offsets toward hidden leave it
                // unchanged.
                if (slideOffset in 0.0..1.0) {
                    val invertedSlidersOffset = 1 - slideOffset
                    val layoutParams1 = fragmentDorteRexUserUpVoteBinding.relNotch.let {
                        it.layoutParams as ViewGroup.LayoutParams
                    }

                    layoutParams1.height = (invertedSlidersOffset * configuredNotchHeight).toInt()
                    fragmentDorteRexUserUpVoteBinding.relNotch.layoutParams = layoutParams1
                }
            }

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // Dimming drops only when fully expanded and every other state sets it again. The
                // hidden state also dismisses the dialog.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    WindowFlagsClearer.clearWindowFlags(
                        this@UpVoteDialog.bottomSheet,
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    )
                } else {
                    WindowFlagsSetter.addWindowFlags(
                        this@UpVoteDialog.bottomSheet,
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    )
                }

                if(newState== BottomSheetBehavior.STATE_HIDDEN){
                    dismiss()
                }
            }
        })

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Scroll changes of the scroll view go to a CallbackDispatcher built with this dialog.
        fragmentDorteRexUserUpVoteBinding.scrollView.setOnScrollChangeListener(CallbackDispatcher(this))

        loadQnAVotes()

        return bottomSheet
    }

    fun loadQnAVotes() {

        val qnaRequest = QnARequest()

        // This numeric local shadows the moduleType property, so the string is read as
        // this.moduleType. The local is 1 only for sessions and 0 otherwise.
        var moduleType = 0;

        // Sessions address a comment in a feed. Rooms send the module id, ROOM, the question and
        // the channel. Any other value, null included, is sent as a BOOTH question without a
        // channel.
        if(this.moduleType == "SESSION_TYPE"){
            qnaRequest.commentId = questionId
            qnaRequest.feedId = channelId
            moduleType = 1
        }else{
            if(this.moduleType == "ROOMS"){
                qnaRequest.moduleId = exhibitorId
                qnaRequest.moduleType = "ROOM"
                qnaRequest.questionId = questionId
                qnaRequest.channelId = channelId
            }else{
                qnaRequest.moduleId = exhibitorId
                qnaRequest.moduleType = "BOOTH"
                qnaRequest.questionId = questionId
            }

        }
        qnaRequest.current_page = currentPage
        qnaRequest.limit = pageSize

        val qnaReq = Request(
            (Payload(qnaRequest))
        )

        // The network flag is read at call time, so each page request checks connectivity afresh.
        viewModel.getQnAVoteList(qnaReq, NetworkUtils.isNetworkAvailable(requireContext()), moduleType)
        if (!isRequestObserving) {
            isRequestObserving = true
            // The fragment, not a view lifecycle, owns this observation, so it lasts until the
            // fragment is destroyed.
            viewModel.result.observe(this,
                ResponseObserver(this)
            )
        }

        if (!isVoteObserving) {
            isVoteObserving = true

            // Each event carries a list index as first and an event kind as second. The index must
            // lie within upVoteList and upVoteAdapter must already be assigned, or the handler
            // throws.
            disposables.add(viewModel.clientBuffer.hide().subscribe {
                when (it.second) {
                    EventReceived.UPVOTE -> {
                        selectedIndex = it.first
                        upVoteList[selectedIndex].isUpVoted = true
                        // An upvote marks the row and adds one, so 4 becomes 5. Removal clears the
                        // mark and subtracts one, taking 5 back to 4. Only that row is redrawn.
                        upVoteList[selectedIndex].totalUpVote = upVoteList[selectedIndex].totalUpVote + 1
                        upVoteAdapter.notifyItemChanged(selectedIndex)
                    }

                    EventReceived.REMOVE_UPVOTE -> {
                        selectedIndex = it.first
                        upVoteList[selectedIndex].isUpVoted = false
                        upVoteList[selectedIndex].totalUpVote = upVoteList[selectedIndex].totalUpVote - 1
                        upVoteAdapter.notifyItemChanged(selectedIndex)
                    }
                    else -> {}
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(loadEvent: DorteRexEvent) {
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws on a second register of the same subscriber, so the unregister in onStop
        // keeps the next onStart valid. The @Subscribe handler above is what lets register succeed
        // at all.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
