/*
 * Shows a bottom sheet with two ways out of a room, and reports the one the user tapped to the
 * caller. The caller passes a moderator flag and a callback. onCreateDialog sets the label and the
 * first row's tag from that flag, then wires both rows to onClick, which hands the tapped row's
 * tag text to the callback and dismisses the sheet. The sheet peeks at five sixths of the screen
 * height, starts expanded in landscape, and a behavior callback shrinks the top notch while the
 * sheet slides. It also clears the dim behind the sheet only when the sheet is expanded in
 * landscape. onConfigurationChanged repeats the sizing and dim choice, and both onCancel and
 * onDismiss clear the dim flag.
 */
package app.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.viewmodels.room.RoomViewModel
import databinding.LayoutRoomLeaveBottomSheetBinding
import app.theme.ThemeColors
import app.bottomsheet.BaseBottomSheetDialogFragment as RoomLeaveBottomSheetBase

/**
 * isModerator counts as a moderator only when it equals "YES", ignoring case. onLeaveOption
 * receives the tag string of the row that was tapped.
 */
class RoomLeaveBottomSheet(
    val isModerator: String,
    val onLeaveOption: (String) -> Unit
) : RoomLeaveBottomSheetBase(), View.OnClickListener {

    private lateinit var binding: LayoutRoomLeaveBottomSheetBinding
    private lateinit var activityToPass: Activity
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Set from the orientation in onCreateDialog and updated in onConfigurationChanged; the sheet
     * callback reads it to decide the dim.
     */
    var isLandscape = false
    var screenHeight = 0
    private val roomViewModel: RoomViewModel by viewModels()
    var disposables = ArrayList<Any>()

    companion object {
        val TAG: String = RoomLeaveBottomSheet::class.java.simpleName
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. The non-moderator label
     * is then shown and the leave callback is a no-op.
     */
    constructor() : this("", {})

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Needs onCreateDialog to have run, since bottomSheet is lateinit; window!! throws if the
        // dialog has no window.
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onClick(v: View?) {
        // Each row passes its tag text and then dismisses; clicks on any other id are ignored.
        // tag.toString() relies on onCreateDialog having set both tags before the listeners were
        // attached.
        when (v?.id) {
            R.id.linGoSpectatorMode -> {
                onLeaveOption(binding.linGoSpectatorMode.tag.toString())
                dismiss()
            }
            R.id.linLeavetheRoom -> {
                onLeaveOption(binding.linLeavetheRoom.tag.toString())
                dismiss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any orientation other than landscape, including undefined, counts as portrait.
        isLandscape = when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> true
            else -> false
        }
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val height = (Resources.getSystem().displayMetrics.heightPixels / 6)
        // Integer division drops the remainder, so a height of 1000 px peeks at 1000 - 166 = 834
        // px, and 1920 px gives 1920 - 320 = 1600 px.
        val peekHeight = screenHeight - height
        bottomSheetBehavior.peekHeight = peekHeight
        // Uses the sheet's current state, so rotating an expanded sheet into landscape removes the
        // dim, and every other case adds it back.
        if (BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.state && isLandscape) {
            bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Turns off lint's restricted-API check for this method only.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_room_leave_bottom_sheet,
            null,
            false
        )
        bottomSheet.setContentView(binding.root)

        activityToPass = requireActivity()
        // The result is discarded; the call only throws when the fragment is not attached.
        requireContext()

        val behavior: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(binding.root.parent as View)
        bottomSheetBehavior = behavior

        val textHeight: Int = resources.getDimension(R.dimen._10dp).toInt()
        val layoutNotchParams: ViewGroup.LayoutParams = binding.relNotch.layoutParams
        layoutNotchParams.height = textHeight
        binding.relNotch.layoutParams = layoutNotchParams

        // This only ever sets the flag to true; in portrait it keeps its previous value, which
        // starts as false.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true
        }
        this.screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val height = (Resources.getSystem().displayMetrics.heightPixels / 6)
        val peekHeight = this.screenHeight - height
        bottomSheetBehavior.peekHeight = peekHeight
        // In landscape the sheet opens fully expanded, and in portrait it opens at the peek
        // height.
        if (isLandscape) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val d = slideOffset.toDouble()
                // Offsets from 0 (collapsed) to 1 (expanded) scale the notch down linearly. With a
                // notch of 30 px, an offset of 0.5 gives 15 px and full expansion gives 0.
                // Negative offsets, which move toward hidden, leave the notch unchanged.
                if (0.0 <= d && d <= 1.0) {
                    val hide = 1 - slideOffset
                    val notchParams: ViewGroup.LayoutParams = binding.relNotch.layoutParams
                    notchParams.height = (hide * textHeight).toInt()
                    binding.relNotch.layoutParams = notchParams
                }
            }

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState && isLandscape) {
                    bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                // Dragging the sheet fully hidden dismisses the fragment, so an invisible dialog
                // does not stay open.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }
        })
        binding.apply {
            // The callback receives this same localized text, so the caller must compare against
            // the ROOM_END, ROOM_AV_LEAVE and LEAVE_ROOM strings to tell the choices apart.
            if (isModerator.equals("YES", true)) {
                tvLabel.text = activityToPass.getString(R.string.ROOM_END)
                linGoSpectatorMode.tag = activityToPass.getString(R.string.ROOM_END)
            } else {
                tvLabel.text = activityToPass.getString(R.string.ROOM_AV_LEAVE)
                linGoSpectatorMode.tag = activityToPass.getString(R.string.ROOM_AV_LEAVE)
            }
            linLeavetheRoom.tag = activityToPass.getString(R.string.LEAVE_ROOM)
            // Both buttons get the same drawable, built from the theme colors resolved by the
            // PRIMARY_COLOR and MAIN_BACKGROUND_COLOR keys and from the _500sdp dimension.
            tvModLeaveTheroom.background = RoundedDrawable.create(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_COLOR)),
                activityToPass.resources.getDimension(R.dimen._500sdp),
                2,
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR)),
                0)

            tvModGoSpectatorMode.background = RoundedDrawable.create(
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.PRIMARY_COLOR)),
                activityToPass.resources.getDimension(R.dimen._500sdp),
                2,
                ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR)),
                0)
            // The listeners are attached after the tags are set, so onClick never sees a row
            // without a tag.
            linGoSpectatorMode.setOnClickListener(this@RoomLeaveBottomSheet)
            linLeavetheRoom.setOnClickListener(this@RoomLeaveBottomSheet)
        }

        return bottomSheet
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // roomViewModel is created lazily, so clearing its disposables here creates it if nothing
        // has used it yet.
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        roomViewModel.disposables.clear()
    }

}
