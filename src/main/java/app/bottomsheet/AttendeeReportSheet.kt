/*
 * Shows a bottom sheet where the user picks one of four report reasons, or types a custom one, and
 * reports the attendee in userId. onCreateDialog builds the dialog and inflates the binding, then
 * sizes the sheet and wires up the reason list, text watcher, post button and view-model
 * observers. onClick reads the adapter's selection and uses the typed reason for the OTHERS title.
 * It then sends the message with userId to SpeakerViewModel.reportAttendee, whose results come
 * back through the two observers.
 */
package app.bottomsheet

import contest.ui.ReportOptionsAdapter
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.observers.ResponseObserver2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.people.AttendeeReportRequest
import com.torritra.viewmodels.speaker.SpeakerViewModel
import databinding.FragmentOtherReasonBinding
import app.blockedusers.ui.ResponseObserver
import app.ui.CommonUtils2 as CommonUtils

class AttendeeReportSheet : BaseBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Full display height in pixels, stored in onCreateDialog as the base for the peek height.
     */
    private var notchHeightPx = 0

    lateinit var binding: FragmentOtherReasonBinding
    val layoutBottomSheetBinding: FragmentOtherReasonBinding get() = binding

    lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    val speakerViewModel: SpeakerViewModel by viewModels()

    /**
     * Sent unchanged in AttendeeReportRequest; nothing in this class assigns it, so the caller
     * sets it before posting.
     */
    var userId: String = ""

    private var adapter: ReportOptionsAdapter? = null

    companion object {
        @JvmField val TAG = AttendeeReportSheet::class.java.simpleName
    }

    /**
     * Empty reason text passes false to styleProgressButton and any typed text passes true.
     */
    fun updateSubmitState() {
        if (binding.etReason.text.length == 0) {
            setSubmitLoading(false)
        } else
            setSubmitLoading(true)
    }

    fun setSubmitLoading(isLoading: Boolean) {
        CommonUtils.styleProgressButton(requireContext(), binding.tvPost, isLoading)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        getBottomSheetDialog().window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.bottom_sheet_attendee_report_options,
            null,
            false
        )
        getBottomSheetDialog().setContentView(binding.root)
        // The root has a parent only after setContentView, so this lookup must follow it.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        // getDimension returns a pixel value, truncated here to Int.
        val notchHeightDp = resources.getDimension(R.dimen._10dp).toInt()
        val notchParams = binding.relNotch.layoutParams
        notchParams.height = notchHeightDp
        binding.relNotch.layoutParams = notchParams

        // Peek height is the full height minus a third, so the collapsed sheet shows two thirds of
        // the screen: for 2400 px, 2400 - 800 = 1600 px.
        notchHeightPx = Resources.getSystem().displayMetrics.heightPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels / 3
        val peekHeight = notchHeightPx - screenHeight
        bottomSheetBehavior.peekHeight = peekHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        binding.rvOptions.layoutManager = LinearLayoutManager(requireActivity())
        val activity = requireActivity()
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(activity, R.drawable.recyclerview_medium_drawable_space)!!
        )
        binding.rvOptions.addItemDecoration(itemDecoration)

        binding.etReason.editTextView?.addTextChangedListener(ReasonTextWatcher(this))

        setSubmitLoading(false)

        binding.tvPost.setOnClickListener(this)

        // Both observers use this fragment as lifecycle owner.
        speakerViewModel.objectResult.observe(this, ResponseObserver2(this))
        speakerViewModel.speakerError.observe(this, ResponseObserver(this))

        // Four fixed entries, the last being the other-reason option.
        val options = ArrayList<Tags>()
        options.add(Tags(getString(R.string.REPORT_USER_OPTION1)))
        options.add(Tags(getString(R.string.REPORT_USER_OPTION2)))
        options.add(Tags(getString(R.string.REPORT_USER_OPTION3)))
        options.add(Tags(getString(R.string.REPORT_USER_OTHER_OPTION)))

        adapter = ReportOptionsAdapter(
            requireContext(),
            options,
            OtherOptionSelectedHandler(this)
        )
        binding.rvOptions.adapter = adapter
        adapter?.notifyDataSetChanged()

        return getBottomSheetDialog()
    }

    fun getBottomSheetDialog() = bottomSheet

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvPost.id -> {
                val selectedTitle = adapter?.getSelectedTitle()

                // The button is disabled and shown loading before validation, so repeated taps do
                // not send duplicate requests; only the empty-message path below re-enables it.
                binding.tvPost.apply {
                    isEnabled = false
                    setLoading(true)
                }
                CommonUtils.styleProgressButton(requireContext(), binding.tvPost, false)

                var reportMessage = selectedTitle
                // When the selected title equals the OTHERS string, the typed reason replaces it:
                // choosing it and typing "spam" sends "spam".
                if (selectedTitle.equals(getString(R.string.OTHERS))) {
                    reportMessage = binding.etReason.text
                }
                // A null title or an empty message aborts without a request and restores the
                // button.
                if (reportMessage.isNullOrEmpty()) {
                    binding.tvPost.apply {
                        isEnabled = true
                        setLoading(false)
                    }
                    return
                }
                // The response arrives through the observers registered in onCreateDialog.
                val requestDeleteNetwork = AttendeeReportRequest(reportMessage, userId)
                speakerViewModel.reportAttendee(Request(Payload(requestDeleteNetwork)))
            }
        }
    }
}
