/*
 * Shows one attendee's profile in a bottom sheet, lets the user rate them as a lead, and opens a
 * full profile sheet or a note sheet. onCreateDialog reads the attendee id, builds and sizes the
 * sheet, starts the detail load and wires the listeners, so it must run before anything else
 * touches the binding or bottomSheet. fetchExhibitorLeads sends a rating through the rating view
 * model's repository. The view model then receives a Loading value followed by the mapped result.
 * That call also re-registers this fragment's response observer and its ratingSaved subscription.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.di.Store
import com.torritra.enumeration.NoteType
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import databinding.ScanLeadProfileBottomsheetBinding
import app.network.ViewFactory
import app.navigate.DisplayMetricsHelper
import app.dispatch.CallbackDispatcher
import app.events2.CheckedChangeListener
import app.session.detail.RatingChangeListener
import app.observers.ResponseObserver2
import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.ui.ViewModelResultConsumer
import app.lounge2.AttendeeAdapter
import androidx.core.content.ContextCompat
import callbacks.DialogResultCallback as AnalyticsTracker
import io.reactivex.rxkotlin.addTo
import api.response.mapper.ExhibitorRatingRepository
import api.response.mapper.RatingResultMapper
import api.response.mapper.RatingFallbackMapper
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class DelegateProfileBottomSheet : BaseBottomSheetDialogFragment(),
    View.OnClickListener {
    /**
     * Assigned in onCreateDialog; fetchExhibitorLeads reads its window for the offline toast.
     */
    lateinit var bottomSheet: BottomSheetDialog
    private lateinit var binding: ScanLeadProfileBottomsheetBinding

    /** The names ResponseObserver2 (kind 17) fills the profile in by. */
    val layoutBottomSheetBinding: ScanLeadProfileBottomsheetBinding get() = binding
    /**
     * Null whenever the fragment is not attached.
     */
    val sheetContext: android.content.Context? get() = context
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Receives "DIALOG_DISMISSED" from onDismiss.
     */
    var dismissListener: AnalyticsTracker? = null

    /**
     * Keeps a second onCreateDialog on this instance from adding duplicate detail and error
     * observers. loadSpeakerDetail still runs every time.
     */
    private var profileLoaded = false

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with
     * getSpeakerViewModel below. viewModels() scopes it to this fragment and creates it on first
     * access.
     */
    @get:JvmName("speakerViewModelProperty") private val speakerViewModel: SpeakerViewModel by viewModels()

    fun getSpeakerViewModel(): SpeakerViewModel {
        return speakerViewModel
    }

    // ****************************   RatingViewModel   *************************** //
    @get:JvmName("ratingViewModelProperty") private val ratingViewModel: ExhibitorRatingViewModel by viewModels()

    fun getRatingViewModel(): ExhibitorRatingViewModel {
        return ratingViewModel
    }

    /**
     * Holds only the ratingSaved subscription. The rating request itself is added to the view
     * model's disposables instead.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays empty if the fragment has no arguments, and is then sent as-is to loadSpeakerDetail.
     */
    var attendeeId = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments != null) {
            attendeeId = arguments?.getString("AttendeeId")
                .toString()
        }
        // The cast throws if the base class does not return a BottomSheetDialog.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        addWindowFlags(bottomSheet, 2)

        // Inflated with no parent and unattached, because setContentView attaches it next.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_scan_lead_delegate_profile_bottomsheet,
            null,
            false
        )

        bottomSheet.setContentView(binding.root)

        // Must follow setContentView, since only then is root's parent the sheet container that
        // BottomSheetBehavior.from expects.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        // The dimension is truncated to whole pixels for the notch height.
        val txtBtnHeight = resources.getDimension(R.dimen._10dp).toInt()
        val layoutDialogParams = binding.relNotch.layoutParams
        layoutDialogParams.height = txtBtnHeight
        val displayMetrics = DisplayMetricsHelper.applyLayoutParamsAndGetMetrics(binding.relNotch, layoutDialogParams)

        // Integer division, e.g. 1920 px helper height and 1920 px screen gives 1920 - 640 = 1280
        // px peek.
        val peekHeight = displayMetrics.heightPixels - Resources.getSystem().displayMetrics.heightPixels/3
        bottomSheetBehavior.setPeekHeight(peekHeight)
        bottomSheetBehavior.setState(STATE_COLLAPSED)

        binding.imgProfile.setBorderColor(Color.parseColor("#FFFFFF"))
        binding.imgProfile.borderWidth = 10
        // The same cover URL is used for the background and the profile image.
        var logoUrl:String = Store.baseUrl + "comm_v2/images/cover/user_cover.png"


        CommonUtils2.instance.loadImageDefault(
            requireContext(),
            binding.imgProfileBg,
            null,
            logoUrl,
        )


        val initials = CommonUtils2.instance.getInitialsFromFirstName("1")
        CommonUtils2.instance.loadImageDefault(
            requireContext(),
            binding.imgProfile,
            null,
            logoUrl,
            initials,
        )

        val request = PeopleDetailResponse()
        val data = Payload(request)

        // Called with an empty PeopleDetailResponse payload.
        speakerViewModel.loadSpeakerDetail(attendeeId, data,true)

        if (!profileLoaded) {
            profileLoaded = true

            // Both observers use this fragment as lifecycle owner, so they stop at its
            // destruction.
            speakerViewModel.peopleDetailResult.observe(this, ResponseObserver2(this))
            // Kind 1 here; fetchExhibitorLeads registers the same observer class with kind 0 for
            // rating responses.
            speakerViewModel.speakerError.observe(this, RatingResultObserver(this, 1))
        }

        val accentColor = ThemeColors.getAccentColor(requireContext())
        val unfilledColor = ContextCompat.getColor(
            requireContext(),
            R.color.color_808080
        )

        // The cast throws if the progress drawable is not a LayerDrawable, and getDrawable(2)
        // needs at least three layers.
        val stars = binding.ratingBar.progressDrawable as LayerDrawable
        stars.getDrawable(2).setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)   // filled stars
        stars.getDrawable(1).setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)   // secondary progress
        stars.getDrawable(0).setColorFilter(unfilledColor, PorterDuff.Mode.SRC_ATOP) // background

        // This listener and the one below are built on this fragment.
        binding.ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this))

        binding.radioGroup.setOnCheckedChangeListener(
            CheckedChangeListener(this)
        )

        // The group listener is already attached, so this can reach CheckedChangeListener if the
        // button was not checked before.
        binding.radioButtonDefault.isChecked = true
        CommonUtils2.instance.styleProgressButton(requireContext(), binding.btnViewFullProfile, true)

        // Both buttons are routed to onClick.
        binding.btnAddNote.setOnClickListener(this)
        binding.btnViewFullProfile.setOnClickListener(this)

        return bottomSheet
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener hears of it only when one was set, and only after the base dismissal has run.
        dismissListener?.onResult("DIALOG_DISMISSED")
    }

    /**
     * clear() disposes the ratingSaved subscription but leaves the container reusable.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * A null view or any other id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnViewFullProfile.id -> {
                // Passes the id under the same key this sheet reads in onCreateDialog.
                val data = Bundle().apply {
                    putString("AttendeeId", attendeeId)
                }
                val peopleProfileSheet =
                    PeopleProfileSheet(0, AttendeeAdapter::class.java.simpleName, ProfileDismissCallback()).apply {
                        arguments = data
                    }

                peopleProfileSheet.show(
                    requireActivity().supportFragmentManager,
                    PeopleProfileSheet.TAG
                )
            }

            binding.btnAddNote.id -> {
                val noteSheet = AddNotesBottomSheetFragment(attendeeId, NoteType.ATTENDEE.toString())
                // The cast throws if the fragment is no longer attached to an activity.
                noteSheet.show(
                    (activity as FragmentActivity).supportFragmentManager,
                    AddNotesBottomSheetFragment.TAG
                )
            }
        }
    }

    /**
     * Offline, this shows a 3-second toast in the dialog's window and returns, sending and
     * observing nothing. Both arguments are copied unchanged, nulls included, into the request.
     */
    fun fetchExhibitorLeads (leadQuality: Int?, leadStatus: String?) {
        if (!ViewFactory.isNetworkConnected(requireContext())) {
            CommonUtils2.instance.showToastDefault(
                activity = requireActivity(),
                message = getString(R.string.NO_INTERNET_CONNECTION),
                parent = bottomSheet.window?.decorView as ViewGroup,
                duration = 3000
            )
            return
        }

        // The request targets the attendee id read in onCreateDialog.
        val ratingExhibitorRequest = ExhibitorListRequest()
        ratingExhibitorRequest.leadQuality = leadQuality
        ratingExhibitorRequest.targetId = attendeeId
        ratingExhibitorRequest.leadStatus = leadStatus

        val data = Payload(ratingExhibitorRequest)

        val ratingRequest = Request(data)

        // Sends the rating and hands each result to the view model's consumer
        val model = getRatingViewModel()
        val repository = model.repository
        // Goes straight to the repository's API service rather than through a view-model method.
        val source = repository.apiService.saveLeadRating(ratingRequest).toObservable()
        val mapped = ObservableMap(source, RatingResultMapper.INSTANCE)
        // Errors become the fallback mapper's value, so the consumer sees Loading, then one
        // result, instead of an error. Work runs on io and results are delivered on the main
        // thread.
        ObservableOnErrorReturn(mapped, RatingFallbackMapper.INSTANCE)
            .startWith(ExhibitorRatingRepository.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(model))
            .addTo(model.disposables)

        // Removing first means repeated calls leave just one response observer from this owner.
        getRatingViewModel().response.removeObservers(this)
        getRatingViewModel().response.observe(this, RatingResultObserver(this, 0))

        // Drops the previous ratingSaved subscription so repeated calls keep a single dispatcher.
        disposables.clear()
        getRatingViewModel().ratingSaved.hide().subscribe(CallbackDispatcher(this)).addTo(disposables)
    }

        companion object {
            val TAG: String = DelegateProfileBottomSheet::class.java.simpleName
        }
}
