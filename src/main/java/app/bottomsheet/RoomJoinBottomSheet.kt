/*
 * Shows one room in a bottom sheet dialog and sends the request to join or start it.
 * onCreateDialog builds the sheet, sets its peek height and dim flag from orientation and state,
 * and wires the buttons. onCreateView then inflates the layout again and fills it from room
 * through bindRoom. When roomId is not empty and the network is up, it asks the view model for
 * that single room and observes the refresh and error results. A tap on either button goes through
 * onClick, which may first reveal the code field, or else logs an analytics event and calls
 * requestJoinRoom, which posts the join and observes its outcome.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.analytics.AnalyticsEnum
import com.torritra.customview.ProgressButton
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.viewmodels.room.RoomViewModel
import databinding.LayoutRoomJoinBinding
import org.json.JSONObject
import app.observers.ResponseHandler
import app.observers.ResponseObserver2
import app.observers.ResponseObserver3
import analytics.AnalyticsHelper
import config.EventIdProvider
import app.network.isNetworkConnected
import app.ui.CommonUtils2 as CommonUtils
import app.ui.DateHelper
import app.lounge2.ModeratorAdapter
import app.bottomsheet.BaseBottomSheetDialogFragment as ProductLoadContinuation

/**
 * Bottom sheet that shows one room and joins it. The room may be null; a non-empty roomId triggers
 * a refresh of that room.
 */
class RoomJoinBottomSheet(
    var room: RoomsItem?,
    private var roomId: String
) : ProductLoadContinuation(),
    View.OnClickListener {
    /**
     * Scoped to this fragment by viewModels(), so each sheet instance gets its own model, kept
     * across configuration changes and cleared when the fragment is finally destroyed.
     */
    private val viewModel: RoomViewModel by viewModels()
    /**
     * The sheet's own view model: the room lists show the sheet from the activity, which has no
     * parent fragment, and the rooms screen's view model already holds its list answer, which
     * would close the sheet at once.
     */
    private val parentViewModel: RoomViewModel get() = viewModel
    /**
     * Assigned twice, first in onCreateDialog and again in onCreateView, so bindRoom, onClick and
     * the slide callback all reach the views of the second inflation.
     */
    lateinit var binding: LayoutRoomJoinBinding


    /**
     * Captured in onCreateDialog just before setupViews runs, because setupViews styles the code
     * field with it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var contextToPass: Context

    /**
     * The no-argument constructor lets the system recreate the fragment. It then shows no room and
     * refreshes none.
     */
    constructor() : this(null, "")

    /**
     * Drops the dim behind the window when the sheet is cancelled; bottomSheet must already have
     * been set by onCreateDialog or this lateinit read throws.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)


    }

    /**
     * Set in onCreateDialog; onConfigurationChanged, onCancel, onDismiss and the state callback
     * all assume it is initialised.
     */
    lateinit var bottomSheet: BottomSheetDialog
    /**
     * Looked up from the sheet container in onCreateDialog and reused on rotation to recompute the
     * peek height.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Read by the state callback and onConfigurationChanged to decide dimming; onCreateDialog only
     * ever sets it to true, while onConfigurationChanged sets it both ways.
     */
    var isLandscape = false
    /**
     * Horizontal manager for the moderator list, attached in setupViews before bindRoom sets the
     * adapter.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Full display height in pixels taken from the system resources rather than the window, used
     * only to derive the peek height.
     */
    var screenHeight = 0

    /**
     * Recomputes the peek height for the new display size and redoes the dim decision against the
     * sheet's current state, since rotation does not fire the state callback.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // The peek shows five sixths of the display: a 1920-pixel-tall display gives 1920 / 6 =
        // 320 and a peek of 1600; integer division truncates, so 1000 gives 166 and a peek of 834.
        val adjustScreenHeight = Resources.getSystem().displayMetrics.heightPixels / 6
        val setPeekHeight: Int = screenHeight - adjustScreenHeight
        bottomSheetBehavior.peekHeight = setPeekHeight

        // Only an expanded sheet in landscape shows without dimming; every other combination,
        // including collapsed in landscape, dims what lies behind.
        if (BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.state && isLandscape) {
            bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        } else {
            bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class returning a BottomSheetDialog; any other dialog type
        // makes it throw ClassCastException.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_room_join,
                null,
                false
            )
        // Must come before the behavior lookup: setContentView places the root inside the dialog's
        // sheet container, and that container, the root's parent, carries the BottomSheetBehavior
        // that BottomSheetBehavior.from finds, throwing if the view has none.
        bottomSheet.setContentView(binding.root)
        contextToPass = requireContext()
        val parent: View = binding.root.parent as View
        bottomSheetBehavior =
            BottomSheetBehavior.from<View>(parent)

        // Full notch height while collapsed; onSlide scales it down from this fixed value as the
        // sheet opens.
        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()
        val params1 = binding.relNotch.layoutParams
        params1.height = notchHeight
        binding.relNotch.layoutParams = params1

        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true
        }
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val adjustScreenHeight = Resources.getSystem().displayMetrics.heightPixels / 6
        val setPeekHeight: Int = screenHeight - adjustScreenHeight
        bottomSheetBehavior.peekHeight = setPeekHeight


        // Landscape opens fully expanded, portrait opens collapsed at the peek height computed
        // above.
        if (isLandscape) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                // Dragging the sheet fully down reaches STATE_HIDDEN, which dismisses the fragment
                // so no invisible dialog is left behind.
                override fun onStateChanged(bottomSheetDialogView: View, i: Int) {
                    if (BottomSheetBehavior.STATE_EXPANDED == i && isLandscape) {
                        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    } else {
                        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                    if (BottomSheetBehavior.STATE_HIDDEN == i) {
                        dismiss()
                    }
                }

                // Slide offsets run from -1 at hidden through 0 at collapsed to 1 at expanded;
                // negative offsets are skipped, so the notch keeps its last height while the sheet
                // is dragged below its peek. With a 30-pixel notch, f = 0.5 gives 15 and f = 1
                // gives 0.
                override fun onSlide(bottomSheet: View, f: Float) {

                    // shrink the notch as the sheet expands
                    if (0.0 <= f && f <= 1.0) {
                        val params2 = binding.relNotch.layoutParams
                        params2.height = (notchHeight * (1 - f)).toInt()
                        binding.relNotch.layoutParams = params2
                    }
                }

            }
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // Runs after binding and contextToPass are set, both of which setupViews reads.
        setupViews()
        return bottomSheet
    }

    companion object {
        /**
         * Simple class name, exposed for callers that need a string tag for this sheet.
         */
        val TAG = RoomJoinBottomSheet::class.java.simpleName
    }

    /**
     * Wraps a JoinRoomRequest in Payload and Request and hands it to the view model; the code is
     * set only when strCode is not empty, so the submit path sends a join without one.
     */
    private fun requestJoinRoom(btn: ProgressButton, id: String, strCode: String) {
        val isConnected = isNetworkConnected(requireContext())
        if (isConnected) {
            // Disables the button and shows its spinner before the request goes out, so a second
            // tap cannot send it again.
            setButtonLoading(btn, true)
            val request =
                JoinRoomRequest().apply {
                    this.roomId = id
                    if (strCode.isNotEmpty()) {
                        this.code = strCode
                    }
                }
            val payload = Payload(request)
            val req = Request(payload)
            viewModel.joinValidation(req)
            // Clearing earlier observers first keeps repeated attempts from stacking a second
            // observer on the same result and error streams.
            viewModel.joinValidationResult.removeObservers(viewLifecycleOwner)
            viewModel.joinRoomError.removeObservers(viewLifecycleOwner)
            viewModel.joinValidationResult.observe(viewLifecycleOwner, JoinRoomObserver(
                strCode,
                this,
                id,
                btn
            ))
            viewModel.joinRoomError.observe(viewLifecycleOwner, ResponseHandler(
                this,
                btn
            ))
        } else {
            // onClick disabled the button before calling here, so the offline path must turn it
            // back on; the toast shows only when the string resource is not empty.
            btn.isEnabled = true
            val toastMsg = resources.getString(R.string.NO_INTERNET_CONNECTION)
            if (toastMsg.isNotEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    toastMsg,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Styles both buttons as active and not loading and sets this fragment as their click
     * listener; it runs once per inflation, against whichever binding is current.
     */
    private fun setupViews() {
        CommonUtils.setBackgroundStyle(
            contextToPass,
            binding.edtRoomCode,
            1
        )
        binding.txtSubmit.setOnClickListener(this)
        binding.txtJoinRoom.setOnClickListener(this)
        CommonUtils.styleProgressButton(requireContext(), binding.txtSubmit, true)
        CommonUtils.styleProgressButton(requireContext(), binding.txtJoinRoom, true)
        binding.txtSubmit.setLoading(false)
        binding.txtJoinRoom.setLoading(false)
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvModerators.layoutManager = layoutManager

    }

    /**
     * Each branch disables the tapped button first to block double taps, and turns it back on
     * wherever no request is sent.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtJoinRoom -> {


                v.isEnabled = false
                // The code path needs text in the code field; an empty field re-enables the button
                // and shows a toast in the sheet's decor view for 3000 ms.
                if (binding.edtRoomCode.text.toString().isNotEmpty()) {
                    if (room != null) {
                        val bundle = Bundle()
                        val params = JSONObject()
                        // Analytics parameters carry the room id and name, falling back to empty
                        // strings; the Bundle passed alongside stays empty.
                        params.put("source", "room")

                        params.put("room id", room?.id ?: "")

                        params.put("room name", room?.name ?: "")

                        AnalyticsHelper.getInstance()?.trackEvent(
                            requireActivity(), AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "join room",
                            RoomJoinBottomSheet::class.java.simpleName, bundle as Bundle?,
                            params
                        )

                        requestJoinRoom(
                            v as ProgressButton,
                            room?.id ?: "",
                            binding.edtRoomCode.text.toString()
                        )
                    }

                } else {
                    v.isEnabled = true
                    CommonUtils.showToastDefault(
                        requireActivity(),
                        resources.getString(R.string.PLEASE_ENTER_CODE),
                        bottomSheet.window!!.decorView as ViewGroup,
                        3000
                    )
                }
            }
            // Submit works in two steps for a coded room: the first tap by a non-moderator swaps
            // the submit layout for the code field, and the GONE check keeps that swap from
            // happening more than once. A null isModerator counts as a non-moderator. For example,
            // isModerator "no" and isCoded "Yes" reveal the code field, while isModerator "YES"
            // joins at once without a code.
            R.id.txtSubmit -> {
                v.isEnabled = false
                // non-moderators of a coded room must enter the code first
                if (room != null && (room?.isModerator == null || room?.isModerator.equals(
                        "NO",
                        true
                    )) && room?.isCoded != null && room?.isCoded.equals(
                        "YES",
                        true
                    ) && binding.layoutRoomCode.visibility == View.GONE
                ) {
                    binding.layoutSubmit.visibility = View.GONE
                    binding.layoutRoomCode.visibility = View.VISIBLE
                    v.isEnabled = true
                } else {
                    if (room != null) {
                        val bundle = Bundle()

                        val params = JSONObject()
                        params.put("source", "room")
                        params.put("room id", room?.id ?: "")
                        params.put("room name", room?.name ?: "")

                        AnalyticsHelper.getInstance()?.trackEvent(
                            requireActivity(), AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "join room",
                            RoomJoinBottomSheet::class.java.simpleName, bundle as Bundle?,
                            params
                        )
                        requestJoinRoom(
                            v as ProgressButton,
                            room?.id ?: "",
                            ""
                        )
                    }

                }
            }
        }
    }

    /**
     * Copies room fields into the views; onCreateView calls it only when room is not null, yet
     * every read still goes through room?.
     */
    fun bindRoom() {
        if (room?.name != null && room?.name.isNullOrEmpty().not()) {
            binding.txtRoomName.text = room?.name
            binding.txtRoomTitle.setText(room?.name.toString())
        }


        // A null description leaves the text view empty.
        binding.txtRoomDescription.text = room?.description

        // A null or empty logo loads plain white and hides the logo block; any other value is
        // appended to Store.imageBaseUrl + "exhibitor/" + eventId + "/300/", so "a.png" ends the
        // URL with "/300/a.png".
        if (room?.exhibitorLogo != null) {
            if (room?.exhibitorLogo?.isEmpty() == true) {
                Glide.with(requireContext()).load(R.color.white).into(binding.imgExhibitorLogo)
                binding.layoutExhibitorLogo.visibility = View.GONE
            } else if (room?.exhibitorLogo.isNullOrEmpty().not()) {
                val logoUrl =
                    Store.imageBaseUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + room?.exhibitorLogo
                Glide.with(requireContext()).load(logoUrl).into(binding.imgExhibitorLogo)
                binding.layoutExhibitorLogo.visibility = View.VISIBLE
            }
        } else {
            Glide.with(requireContext()).load(R.color.white).into(binding.imgExhibitorLogo)
            binding.layoutExhibitorLogo.visibility = View.GONE
        }

        // Hidden first so the overlay appears only in the tinted branch below.
        binding.viewBannerOverlay.visibility = View.GONE
        // Banner choice depends on the logo block's visibility set above: a banner image wins;
        // without one, a visible logo shows the banner layout with a coloured overlay; with
        // neither, the banner card loses its margins and the layout is hidden.
        if (room?.banner.isNullOrEmpty().not()) {
            val bannerUrl =
                Store.imageBaseUrl + "banner/breakout_room_poster/" + EventIdProvider.eventId + "/120/" + room?.banner
            Glide.with(requireContext()).load(bannerUrl).into(binding.imgBanner)
            binding.layoutBanner.visibility = View.VISIBLE
        } else if (binding.layoutExhibitorLogo.visibility == View.VISIBLE) {
            binding.layoutBanner.visibility = View.VISIBLE
            // no banner: tint the overlay with the app colour, or the room's dominant colour
            val module = "ROOM"
            var color = ContextCompat.getColor(requireContext(), R.color.appColor)
            var r = Color.red(color)
            var b = Color.blue(color)
            var g = Color.green(color)
            var a = Color.alpha(color)
            a = (175 * a)
            if (module == "RECEPTION") {
                a = (215 * a)
            }
            if (module == "ROOM") {
                a = (255 * a)
            }
            color = Color.argb(a, r, g, b)
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on other text, so the length check alone does not guard it.
            if (!(room?.dominantColor.isNullOrEmpty()) && room?.dominantColor!!.length >= 7) {
                color = Color.parseColor(room?.dominantColor)
                r = Color.red(color)
                b = Color.blue(color)
                g = Color.green(color)
                a = Color.alpha(color)
                a = (175 * a)
                if (module == "RECEPTION") {
                    a = (215 * a)
                }
                if (module == "ROOM") {
                    a = (255 * a)
                }
                color = Color.argb(a, r, g, b)
            }
            binding.viewBannerOverlay.visibility = View.VISIBLE
            binding.viewBannerOverlay.setBackgroundColor(color)
        } else {
            val layoutParams =
                binding.cardBanner.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = 0
            binding.cardBanner.layoutParams = layoutParams
            binding.layoutBanner.visibility = View.GONE
        }


        // roomStartMilli holds epoch milliseconds as text. A blank value hides the time, and
        // toLong throws NumberFormatException on non-digit text; surrounding spaces are trimmed.
        if (room?.roomStartMilli != null && room?.roomStartMilli!!.trim().length > 0) {
            val milli = room?.roomStartMilli?.trim()?.toLong() ?: 0L
            val bookingTimeMilisec = milli
            val dateHelper = DateHelper
                .formatDateWithOrdinal(bookingTimeMilisec, requireContext())
            // A start time already passed gives STARTED_AT with the date as its format argument; a
            // future one gives STARTS_AT, a space, then the date.
            val startsIn = if (System.currentTimeMillis() > milli) {
                resources.getString(R.string.STARTED_AT, dateHelper)
            } else {
                requireContext().resources.getString(R.string.STARTS_AT) + " " + dateHelper
            }
            binding.txtRoomTime.setText(startsIn)

            // A MULTIPLE room hides the time in any letter case; a null or any other room type
            // shows it.
            room?.roomType?.let {
                if (room?.roomType.equals("MULTIPLE", true)) {
                    binding.txtRoomTime.visibility = View.GONE
                } else {
                    binding.txtRoomTime.visibility = View.VISIBLE
                }
            } ?: kotlin.run {
                binding.txtRoomTime.visibility = View.VISIBLE

            }
        } else {
            binding.txtRoomTime.visibility = View.GONE
        }
        // With moderators the list and the HOSTED_BY label appear; without them the label is
        // cleared and the whole block hidden.
        if (room?.moderatorData.isNullOrEmpty().not()) {
            val moderatorAdapter = ModeratorAdapter(
                requireContext(),
                room?.moderatorData!!,
                RoomJoinBottomSheet::class.java.simpleName
            )
            binding.rvModerators.adapter = moderatorAdapter
            binding.txtHostedBy.setText(getString(R.string.HOSTED_BY))

            binding.layoutModerators.visibility = View.VISIBLE
        } else {
            binding.txtHostedBy.setText("")
            binding.layoutModerators.visibility = View.GONE
        }

        // The info block is hidden only when neither the name nor the time is visible; bindRoom
        // never changes the name's visibility, so the layout's own setting decides that half.
        if (binding.txtRoomName.visibility != View.VISIBLE && binding.txtRoomTime.visibility != View.VISIBLE) {
            binding.layoutRoomInfo.visibility = View.GONE
        } else {
            binding.layoutRoomInfo.visibility = View.VISIBLE
        }

        // Kotlin's nullable equals returns false for null, so a null isLive counts as live, while
        // a null shareAVPermission or isModerator counts as neither moderated nor moderator.
        val isPermissionEnabled =
            room?.shareAVPermission.equals("MODERATED", true)
        val isRoomLive = !room?.isLive.equals("NO", true)
        val isRoomModerator = room?.isModerator.equals("YES", true)

        // Checked in order: moderated and not live disables submit; a SINGLE room enables it only
        // when start is at or before now and expiry at or after now, so with start 1000, expiry
        // 2000 and now 1500 it is enabled; every other room is enabled.
        if (isPermissionEnabled && !isRoomLive) {
            CommonUtils.styleProgressButton(requireContext(), binding.txtSubmit, false)
        } else if (room?.roomType.equals("SINGLE", true)) {
            // a single-session room can only be joined while it is running
            if (!room?.roomStartMilli.isNullOrEmpty() && room?.roomStartMilli!!.toLong() <= System.currentTimeMillis()
                && !room?.roomExipryMilli.isNullOrEmpty() && room?.roomExipryMilli!!.toLong() >= System.currentTimeMillis()
            ) {
                CommonUtils.styleProgressButton(requireContext(), binding.txtSubmit, true)
            } else {
                CommonUtils.styleProgressButton(requireContext(), binding.txtSubmit, false)
            }
        } else {
            CommonUtils.styleProgressButton(requireContext(), binding.txtSubmit, true)
        }


        // Runs after the rules above and overrides them: a moderator of a room that is not live
        // always gets START_ROOM and an enabled button.
        if (isRoomModerator && !isRoomLive) {
            binding.txtSubmit.setText(resources.getString(R.string.START_ROOM))
            CommonUtils.styleProgressButton(requireContext(), binding.txtSubmit, true)
        } else {
            binding.txtSubmit.setText(resources.getString(R.string.JOIN_ROOM))
        }

    }

    /**
     * Inflates a fresh binding, styles it through setupViews and fills it from room when one was
     * given.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_room_join,
            null,
            false
        )
        setupViews()

        if (room != null) {
            bindRoom()
        }
        // Asks for exactly that room with page 1 and limit 1 and no live filter; the connectivity
        // flag is read once for the guard and again as the first argument to loadRooms.
        if (roomId.isNotEmpty() && isNetworkConnected(requireContext())) {
            val roomID = roomId
            val request =
                RoomRequest()
            request.roomId = roomID
            request.page = 1
            request.limit = 1
            request.showLive = null

            val payload = Payload(request)
            val req = Request(payload)

            parentViewModel.loadRooms(isNetworkConnected(requireContext()), req)

            // Both observers are tied to viewLifecycleOwner, so they detach when the view is
            // destroyed; each new view adds them again.
            parentViewModel.roomsRefreshResult.observe(viewLifecycleOwner, ResponseObserver3(
                this
            ))

            parentViewModel.rejoinRoomError.observe(viewLifecycleOwner, ResponseObserver2(
                this
            ))
        }
        return binding.root
    }


    /**
     * Clears the dim flag and empties the view model's disposable bag when the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        viewModel.disposableBag.clear()
        // parentViewModel returns the same object as viewModel, so this clears that bag a second
        // time.
        parentViewModel.disposableBag.clear()
    }

    /**
     * True disables the button, shows its spinner and styles it inactive; false reverses all
     * three, so the two states never mix.
     */
    fun setButtonLoading(btn: ProgressButton, flag: Boolean) {
        btn.isEnabled = flag.not()
        btn.setLoading(flag)
        if (flag) {
            CommonUtils.styleProgressButton(requireContext(), btn, false)
        } else {
            CommonUtils.styleProgressButton(requireContext(), btn, true)
        }
    }


}
