/*
 * Builds the report dialog from the arguments that newInstance packs, inflates its layout into the
 * dialog and wires two view-model streams to observers that are handed the sheet itself. It asks
 * for the reason list as soon as the dialog exists. The observers read the sheet through its
 * public fields and accessors, so onCreateDialog sets all of them before it starts the fetch.
 * Submitting disables the button, then sends either a contest request or a feed request, chosen by
 * isContest.
 */
package app.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.observers.ResponseObserver2
import app.observers.ResponseObserver3
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.feeds.FeedRequest
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import contest.ui.ReportOptionsAdapter
import databinding.BottomSheetReportBinding

/**
 * Reports a feed post or, with isContest, a contest entry: the reasons come from the server
 * (ResponseObserver2 kind 15 lists them), the chosen one is sent and ResponseObserver3 kind 18
 * closes the sheet with the answer.
 */
class ReportSheet : BaseBottomSheetDialogFragment(), View.OnClickListener {

    lateinit var layoutBottomSheetBinding: BottomSheetReportBinding
    lateinit var bottomSheet: BottomSheetDialog
    /**
     * Set in onCreateDialog so the observers can reach them. Reading any of these lateinit fields
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var contextToPass: Context
    lateinit var activityToPass: Activity

    /** The reasons' adapter, set by ResponseObserver2 once they arrive. */
    var reasonSelector: ReportOptionsAdapter? = null

    /**
     * Filled from the arguments in onCreateDialog. These defaults stay if the sheet was made
     * without arguments.
     */
    var isContest = false
    var contestId = ""
    var postId = ""
    var position = 0

    /**
     * Scoped to this fragment, so it lives as long as the sheet, and both observers watch this one
     * instance.
     */
    private val contestOptionsViewModel: ContestOptionsViewModel by viewModels()

    companion object {
        @JvmField
        val TAG: String = ReportSheet::class.java.simpleName

        @JvmStatic
        fun newInstance(isContest: Boolean, contestId: String, feedId: String, position: Int): ReportSheet {
            val sheet = ReportSheet()
            val args = Bundle()
            args.putBoolean("isContest", isContest)
            args.putString("contestId", contestId)
            args.putString("feedId", feedId)
            args.putInt("position", position)
            sheet.arguments = args
            return sheet
        }
    }

    /**
     * Accessors for the observers. Both throw if called before onCreateDialog has run.
     */
    fun sheetDialog(): Dialog = bottomSheet

    fun hostActivity(): Activity = activityToPass

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog. Any other dialog type fails
        // here with ClassCastException.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        contextToPass = requireContext()
        activityToPass = requireActivity()
        arguments?.let {
            isContest = it.getBoolean("isContest")
            // A missing string becomes "", so the report requests never carry a null id.
            contestId = it.getString("contestId") ?: ""
            postId = it.getString("feedId") ?: ""
            position = it.getInt("position")
        }
        // Inflated without a parent because the dialog takes the root through setContentView.
        layoutBottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_report, null, false)
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        layoutBottomSheetBinding.rvReasons.layoutManager = LinearLayoutManager(contextToPass)
        layoutBottomSheetBinding.btnSubmit.setOnClickListener(this)

        // Observed with the fragment as lifecycle owner, since this sheet builds a dialog rather
        // than returning a view. Both observers are attached before the fetch below is started.
        contestOptionsViewModel.reportReasons.observe(this, ResponseObserver2(this))
        contestOptionsViewModel.reportResponse.observe(this, ResponseObserver3(this))
        contestOptionsViewModel.fetchReportReasons(Request(Payload(FeedRequest())))
        return bottomSheet
    }

    override fun onClick(v: View?) {
        // Null until the reasons adapter has been set, so tapping submit before the reasons arrive
        // does nothing.
        val reason = reasonSelector?.getSelectedTitle()
        // Nothing is sent until a reason is chosen.
        if (reason.isNullOrEmpty()) {
            return
        }
        layoutBottomSheetBinding.btnSubmit.isEnabled = false
        // The report call takes the contest request as its first argument and the feed request as
        // its second; the unused one is passed as null.
        if (isContest) {
            contestOptionsViewModel.report(Request(Payload(ContestRequest(contestId = contestId, feedId = postId, reason = reason))), null)
        } else {
            val request = FeedRequest()
            request.feedId = postId
            request.reportType = reason
            contestOptionsViewModel.report(null, Request(Payload(request)))
        }
    }
}
