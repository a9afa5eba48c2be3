/*
 * Shows a more-options bottom sheet for a feed post or a contest, offering close, delete and
 * report actions. The caller sets the @JvmField values before showing it: onCreateDialog reads
 * showSecondaryLayout to pick which option group is visible, and onClick reads isContest, feedId,
 * feedTitle and position. Delete builds a request and sends it through ContestOptionsViewModel or
 * FeedViewModel, chosen by isContest. It then observes that model's result LiveData with this
 * fragment as owner, attaching the observer once. Report dismisses the sheet and opens a
 * ReportSheet. onDestroyView clears the feed view model's disposables.
 */
package app.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.blockedusers.ui.ResponseObserver
import app.network.ViewFactory
import app.observers.ResponseObserver3
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.feeds.FeedRequest
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import com.torritra.viewmodels.feed.FeedViewModel
import databinding.FragmentFeedMoreBinding
import app.listeners.ContestActionListener
import app.listeners.FeedActionListener
import app.bottomsheet.BaseBottomSheetDialogFragment as BaseBottomSheetFragment3

class FeedMoreDialogFragment : BaseBottomSheetFragment3() , View.OnClickListener {

    private lateinit var layoutBottomSheetBinding : FragmentFeedMoreBinding
    private lateinit var activity: Activity
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var bottomSheet: BottomSheetDialog
    /**
     * Reading this before onCreateDialog has run throws UninitializedPropertyAccessException,
     * since bottomSheet is lateinit.
     */
    fun sheetDialog(): BottomSheetDialog = bottomSheet
    /**
     * A single flag covers both delete branches. Because isContest picks the branch, only one of
     * the two observers is attached per sheet instance.
     */
    private var observerAttached:Boolean = false
    private var screenHeight:Int = 0
    @JvmField var feedId: String = ""
    @JvmField var feedTitle: String = ""
    @JvmField var showSecondaryLayout: Boolean = false
    @JvmField var position: Int = 0
    @JvmField var feedActionListener: app.listeners.FeedActionListener? = null
    var contestActionListener: app.listeners.ContestActionListener? = null

    @JvmField var isContest: Boolean = false

    /**
     * viewModels() scopes both view models to this fragment, so each sheet instance gets its own
     * models and result streams.
     */
    private val feedViewModel: FeedViewModel by viewModels()

    private val contestOptionsViewModel: ContestOptionsViewModel by viewModels()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_feed_more, null, false
        )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)

        // The lateinit activity field is filled here, during dialog creation, from
        // requireActivity().
        activity = requireActivity()
        requireContext()

        val parent = layoutBottomSheetBinding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        val peekHeight =
            resources
                .getDimension(R.dimen._10dp)
                .toInt()
        val params: ViewGroup.LayoutParams = layoutBottomSheetBinding.relNotch.getLayoutParams()
        params.height = peekHeight
        layoutBottomSheetBinding.relNotch.setLayoutParams(params)
        val display: DisplayMetrics = Resources.getSystem().displayMetrics
        val height = display.heightPixels
        // The peek height is the screen height minus a third of it. On a 2400 px display that is
        // 2400 − 800 = 1600 px, so the collapsed sheet covers two thirds of the screen.
        screenHeight =
            height
        val maxPeekHeight = Resources.getSystem().displayMetrics.heightPixels / 3
        val maxHeight = screenHeight - maxPeekHeight
        //set default
        bottomSheetBehavior.setPeekHeight(maxHeight)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        // When showSecondaryLayout is true, only the secondary group is shown; otherwise only the
        // primary group is shown.
        if (showSecondaryLayout) {
            layoutBottomSheetBinding.layoutSecondaryOptions.visibility = View.VISIBLE
            layoutBottomSheetBinding.layoutPrimaryOptions.visibility = View.GONE
        } else {
            layoutBottomSheetBinding.layoutSecondaryOptions.visibility = View.GONE
            layoutBottomSheetBinding.layoutPrimaryOptions.visibility = View.VISIBLE
        }

        layoutBottomSheetBinding.btnClose.setOnClickListener(this)
        layoutBottomSheetBinding.btnDelete.setOnClickListener(this)
        layoutBottomSheetBinding.btnReport.setOnClickListener(this)

        return bottomSheet
    }

    override fun onClick(v: View?) {

        when(v?.id) {

            // Dismissal happens only while the dialog is showing.
            layoutBottomSheetBinding.btnClose.id -> {
                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
            }

            layoutBottomSheetBinding.btnDelete.id -> {
                if(isContest) {
                    // The contest request carries only the id, in its feedId field.
                    val payload = Payload(ContestRequest(
                        feedId = feedId,
                    ))
                    val request = Request(payload)
                    contestOptionsViewModel.deleteContest(request)
                    // Without this flag, each tap on Delete would add another observer, and every
                    // result would then reach each of them.
                    if(!observerAttached) {
                        observerAttached = true
                        // The fragment is the lifecycle owner, so this observer is removed
                        // when the sheet is destroyed.
                        contestOptionsViewModel.deleteContestResponse.observe(this, ResponseObserver3(this))
                    }
                } else {
                    // The feed request sets deactivate to "YES" for this feedId, is sent through
                    // fetchInterests, and its outcome is read from unlikeResult.
                    val payload = Payload(
                        FeedRequest(
                            feedId = feedId,
                            deactivate = "YES"
                        ))
                    val request = Request(payload)
                    ViewFactory.isNetworkConnected(requireContext())
                    feedViewModel.fetchInterests(request)
                    if(!observerAttached) {
                        observerAttached = true
                        feedViewModel.unlikeResult.observe(this, ResponseObserver(this))
                    }
                }
            }

            layoutBottomSheetBinding.btnReport.id -> {
                // The sheet is dismissed first. If the fragment no longer has a fragment manager,
                // the elvis returns from onClick and no report sheet is shown.
                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
                ReportSheet.newInstance(isContest, feedTitle, feedId, position).show(fragmentManager ?: return, ReportSheet.TAG)
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the disposables when the view is destroyed drops work the feed view model still
        // holds for this sheet.
        feedViewModel.disposables.clear()
    }

    companion object {
        @JvmField val TAG = FeedMoreDialogFragment::class.java.simpleName
    }

}
