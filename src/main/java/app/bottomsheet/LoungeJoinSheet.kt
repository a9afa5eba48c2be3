/*
 * Shows a bottom sheet for one lounge table: it lists the seated users as an avatar grid, states
 * how many spots are free and offers one button to grab a seat or leave it. onCreateDialog builds
 * everything once from the table passed in, while onConfigurationChanged later recomputes the peek
 * height, the grid column count and the dimming from the shared isLandscape flag. The dim-behind
 * window flag is added on open, cleared when the sheet is fully expanded in landscape, and cleared
 * again on cancel or dismiss. Button clicks go, with the current user's seat entry if there is
 * one, to a ClickDispatcher built around this sheet and the seat listener.
 */
package app.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.lounge2.ChannelAvatarAdapter
import app.ui.AppPrefs
import app.ui.CommonUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.customview.ProgressButton
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.viewmodels.lounge.LoungeViewModel
import kc.LoungeJoinBinding
import app.bottomsheet.BaseBottomSheetDialogFragment as BaseSheetDialog

/**
 * The table may be null, in which case the info texts keep their inflated values and no avatar
 * adapter is set; the listener must be non-null by the time the dialog is created.
 */
class LoungeJoinSheet(val loungeTable: LoungeTablesItem?, private var listener:
OnSeatSelectedListener?, val cameFrom : String): BaseSheetDialog() {

    companion object {
        val TAG = LoungeJoinSheet::class.java.simpleName
    }

    val viewModel: LoungeViewModel by viewModels()

    lateinit var layoutBottomSheetBinding: LoungeJoinBinding
    /**
     * Captured in onCreateDialog and later read by setupLayoutManager and setButtonLoading, so
     * both of those must run only after the dialog has been created.
     */
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Set from the current configuration during creation and on every configuration change; it
     * decides both the dimming and the grid column count.
     */
    private var isLandscape = false
    private var screenHeight = 0
    private lateinit var layoutManager: GridLayoutManager


    /**
     * Order matters here: the content view is set before the behavior is looked up, and
     * isLandscape is set before setupLayoutManager picks the column count.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Throws right away if no listener was given, before any view is inflated.
        val seatListener = listener!!
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_lounge_join, null, false)
        bottomSheet.setContentView(layoutBottomSheetBinding.root)

        activityToPass = requireActivity()
        contextToPass = requireContext()

        // BottomSheetDialog wraps the content in its own sheet container, so the behavior is taken
        // from the root's parent, which only exists after setContentView.
        val parent = layoutBottomSheetBinding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        /** Set height of drag shape v*/
        val layoutParams = layoutBottomSheetBinding.relNotch.layoutParams as ViewGroup.LayoutParams
        // The drag handle starts at this full height, and onSlide scales it from this same value.
        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()
        layoutParams.height = notchHeight
        layoutBottomSheetBinding.relNotch.layoutParams = layoutParams
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Peeks at two thirds of the screen: a 1800 px tall display gives 1800 - 600 = 1200 px.
        bottomSheetBehavior.peekHeight = screenHeight - (Resources.getSystem().displayMetrics.heightPixels / 3)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        /**Setting animation to drag shape ^*/
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {

                // The window stays dimmed in every state except fully expanded in landscape.
                if (BottomSheetBehavior.STATE_EXPANDED == newState && isLandscape) {
                    bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }

                // Dragging the sheet fully away dismisses the fragment, so the invisible dialog is
                // not left open.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The offset is negative between collapsed and hidden, so only the
                // collapsed-to-expanded range shrinks the handle: with a 30 px notch, an offset of
                // 0.5 gives 15 px, and full expansion gives 0.
                if (slideOffset.toDouble() in 0.0..1.0) {
                    val heightTo = (1 - slideOffset) * notchHeight

                    val params = layoutBottomSheetBinding.relNotch.layoutParams as ViewGroup.LayoutParams
                    params.height = heightTo.toInt()
                    layoutBottomSheetBinding.relNotch.layoutParams = params
                }
            }
        })

        val loungeTableCopy = loungeTable

        if (loungeTableCopy != null){
            when {
                // A null user list counts as empty here; a missing or non-numeric capacity throws
                // below.
                loungeTableCopy.channelUsers.isNullOrEmpty() -> {
                    layoutBottomSheetBinding.tvTableInfo.text =
                            loungeTableCopy.tableName + " | " + CommonUtils2.instance.formatIntNumber(
                            loungeTableCopy.capacity?.toIntOrNull()?: 0) + " " +
                            context?.resources?.getString(R.string.SPOTS)

                    layoutBottomSheetBinding.tvPeopleJoined.text = " " + context?.resources?.getString(R.string.NO_ONE_JOINED_YET)

                    layoutBottomSheetBinding.tvAvailableSpots.text = context?.resources?.getString(R.string.NUMBER_SPOT_AVAILABLE,
                        CommonUtils2.instance.formatIntNumber(loungeTableCopy.capacity?.toIntOrNull()?: 0))

                    updateSubmitButton(true)

                }

                // Example: capacity "6" with 4 users gives 2 available spots; the button stays
                // enabled.
                loungeTableCopy.channelUsers!!.size < loungeTableCopy.capacity!!.toInt() -> {
                    val spots =  loungeTableCopy.capacity!!.toInt() - loungeTableCopy.channelUsers!!.size

                    layoutBottomSheetBinding.tvTableInfo.text =
                            loungeTableCopy.tableName + " | " + CommonUtils2.instance.formatIntNumber(loungeTableCopy.capacity?.toIntOrNull()?: 0) + " " +
                            context?.resources?.getString(R.string.SPOTS)

                    // A single user is named; any larger count is shown as a formatted number.
                    if (loungeTableCopy.channelUsers!!.size == 1){
                        layoutBottomSheetBinding.tvPeopleJoined.text = context?.resources?.getString(R.string.NAME_JOINED,
                            loungeTableCopy.channelUsers!![0]?.firstName)
                    }else{
                        layoutBottomSheetBinding.tvPeopleJoined.text = context?.resources?.getString(
                            R.string.COUNT_PEOPLE_JOINED, CommonUtils2.instance.formatIntNumber(loungeTableCopy.channelUsers!!.size))
                    }

                    layoutBottomSheetBinding.tvAvailableSpots.text = context?.resources?.getString(R.string.NUMBER_SPOT_AVAILABLE, CommonUtils2.instance.formatIntNumber(spots))
                    updateSubmitButton(true)
                }

                // A full table disables the button. If there are more users than the capacity,
                // none of these branches runs and the texts and button styling are left untouched.
                loungeTableCopy.channelUsers!!.size == loungeTableCopy.capacity!!.toInt() -> {

                    layoutBottomSheetBinding.tvTableInfo.text =
                            loungeTableCopy.tableName + " | " + CommonUtils2.instance.formatIntNumber(loungeTableCopy.capacity?.toIntOrNull()?: 0) + " " +
                                    context?.resources?.getString(R.string.SPOTS)
                    layoutBottomSheetBinding.tvPeopleJoined.text = " " + context?.resources?.getString(R.string.LOUNGE_FULL)
                    layoutBottomSheetBinding.tvAvailableSpots.text = " " + context?.resources?.getString(R.string.NO_SPOT_AVAILABLE)
                    updateSubmitButton(false)
                }

            }
        }

        layoutBottomSheetBinding.closeButton.setOnClickListener {
            dismiss()
        }

        // The tag carries the button's mode, grab by default, and is switched to leave below when
        // the current user is already seated.
        layoutBottomSheetBinding.txtSubmit.tag = activityToPass.resources.getString(R.string.GRAB_A_SEAT)
        var selectedUser :ChannelUsersItem? = null
        if (loungeTableCopy != null && loungeTableCopy.channelUsers != null && loungeTableCopy.channelUsers!!.isNotEmpty()){
            val prefsContext: Context = activityToPass
            // Creates the shared prefs holder on first use, with a file name built from the app
            // name and Store.prefsSuffix.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.sharedPreferences = prefsContext.getSharedPreferences(
                    "TORRITRA_APP_" + prefsContext.getString(io.agora.rtc.R.string.app_name) + "_" + Store.prefsSuffix,
                    Context.MODE_PRIVATE)
            }
            val appPrefs = AppPrefs.instance
            for (user in loungeTableCopy.channelUsers!!){
                // The first user whose id equals the stored logged-in id turns the button into
                // leave mode and ends the loop.
                if (user?.userId == appPrefs?.getString("LoggedInUSerMongoId","")){
                    layoutBottomSheetBinding.txtSubmit.setText(activityToPass.resources.getString(R.string.LEAVE_TABLE))
                    layoutBottomSheetBinding.txtSubmit.tag = activityToPass.resources.getString(R.string.LEAVE_TABLE)
                    // indexOf returns the first entry equal to user, so this is that matching
                    // entry.
                    selectedUser = loungeTableCopy.channelUsers!![loungeTableCopy.channelUsers!!.indexOf(user)]
                    updateSubmitButton(true)
                    break
                }
            }
        }
        // Grabbing a seat asks the backend (ClickDispatcher kind 13); leaving hands on to the listener.
        layoutBottomSheetBinding.txtSubmit.setOnClickListener(app.observers.ClickDispatcher(this, seatListener,
            kotlin.jvm.internal.Ref.ObjectRef<ChannelUsersItem?>().also { it.element = selectedUser }))

        /** When orientation changes, we will get a callback with new orientation. But, while onCreate, we have to check orientation manually*/
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true
        }

        // Runs after isLandscape has been set from the current orientation, so the first grid
        // already matches it.
        setupLayoutManager()

        // The avatar grid is filled only when the user list is non-null; an empty list yields an
        // adapter with no items.
        loungeTableCopy?.channelUsers?.let { users ->
            layoutBottomSheetBinding.recyclerView.adapter =
                ChannelAvatarAdapter(
                TAG,
                users,
                contextToPass,
                activityToPass)
        }
        return bottomSheet
    }

    /**
     * Column counts: tablet landscape 10, tablet portrait 6, phone landscape 8, phone portrait 4.
     * The four branches cover every combination, so layoutManager is always assigned before use.
     */
    private fun setupLayoutManager(){
        if (CommonUtils2.instance.isTablet(contextToPass) && isLandscape){
            layoutManager = GridLayoutManager(contextToPass, 10)
        }else if (CommonUtils2.instance.isTablet(contextToPass) && !isLandscape){
            layoutManager = GridLayoutManager(contextToPass, 6)
        }else if (!CommonUtils2.instance.isTablet(contextToPass) && isLandscape){
            layoutManager = GridLayoutManager(contextToPass, 8)
        }else if (!CommonUtils2.instance.isTablet(contextToPass) && !isLandscape){
            layoutManager = GridLayoutManager(contextToPass, 4)
        }

        layoutBottomSheetBinding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Re-derives orientation-dependent state without rebuilding the dialog, and calls super only
     * after the adjustments.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // After a rotation the peek is five sixths of the screen: an 1800 px tall display gives
        // 1800 - 300 = 1500 px.
        bottomSheetBehavior.peekHeight = screenHeight - (Resources.getSystem().displayMetrics.heightPixels / 6)

        setupLayoutManager()

        // Applies the same dimming rule as onStateChanged to the current state, since no state
        // callback fires on rotation.
        if (BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.state && isLandscape) {
            bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            (bottomSheet.window)!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        super.onConfigurationChanged(newConfig)
    }

    /**
     * Cancel and dismiss both drop the dim flag after the base class handles the event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /* *************************************** ALL ANY GENERIC FUNCTION *************************************** */
    private fun updateSubmitButton(isEnable: Boolean){

        // requireContext throws when the fragment is detached, so this is only valid while the
        // sheet is attached.
        CommonUtils2.instance.styleProgressButton(requireContext(), layoutBottomSheetBinding.txtSubmit, isEnable)
    }

    /**
     * While loading, the button is disabled and styled as inactive; when loading ends it is
     * re-enabled and restyled as active.
     */
    fun setButtonLoading(button: ProgressButton, isLoading: Boolean){
        button.isEnabled = !isLoading
        button.setLoading(isLoading)
        if (isLoading){
            CommonUtils2.instance.styleProgressButton(contextToPass, button, false)
        }else{
            CommonUtils2.instance.styleProgressButton(contextToPass, button, true)
        }
    }


    /**
     * Receives the button tag, grab or leave, together with the current user's seat entry, which
     * is null when the user is not seated.
     */
    interface OnSeatSelectedListener {
        fun onSeatSelected(tag: String, item: ChannelUsersItem?)
    }
}
