/*
 * Shows a list of exhibitor members in a bottom sheet that opens at two-thirds of the screen
 * height and dismisses itself when dragged to hidden. onCreateDialog does all the setup in one
 * pass. It inflates the layout into the dialog and sizes the peek height and the top notch. It
 * then attaches a callback that shrinks the notch and switches background dimming as the sheet
 * moves, and fills the member list from the constructor arguments. onStart and onStop pair
 * EventBus registration with the started lifecycle.
 */
package app.dorterex

import android.app.Dialog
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
import app.events.DorteRexEvent
import app.dorterex.adapter.DorteRexUsersAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.dorteRex.MembersItem
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import databinding.FragmentVirtualBoothUserMeetBinding
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.bottomsheet.BaseBottomSheetDialogFragment as HiltBottomSheetFragmentA

class ExhibitorMembersDialog(
    var exhibitorMemberItemList: ArrayList<MembersItem>,
    val navigateResponse: NavigateCallResponse?,
    var position: Int, var feedId:String?, var channelId:String?) :
    HiltBottomSheetFragmentA() {

    companion object {
        val TAG: String = ExhibitorMembersDialog::class.java.simpleName

    }

    /**
     * The no-argument constructor lets the system recreate the fragment. The member list is then
     * empty, so the list stays hidden.
     */
    constructor() : this(ArrayList(), null, 0, null, null)

    lateinit var fragmentDorteRexUserMeetBinding: FragmentVirtualBoothUserMeetBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var bottomSheet: BottomSheetDialog


    var query = ""

    val disposables = CompositeDisposable()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(stickyEvent: DorteRexEvent) {
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }


    val addBookMarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    val removeBookMarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog. The same instance gets the
        // dim flag and content view here and is returned at the end, so those settings apply to
        // the dialog that is shown.
        this.bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        WindowFlagsSetter.addWindowFlags(
            this.bottomSheet,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )

        fragmentDorteRexUserMeetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_virtual_booth_user_meet, null, false
        )

        this.bottomSheet.setContentView(fragmentDorteRexUserMeetBinding.root)

        // Both throw when the dialog is not attached
        requireActivity()
        requireContext()

        // setContentView placed the root inside the sheet container, and BottomSheetBehavior.from
        // needs that container rather than the root. This lookup must therefore come after
        // setContentView, or the parent is null and the cast fails.
        val parent = fragmentDorteRexUserMeetBinding.root.parent as View

        bottomSheetBehavior = BottomSheetBehavior.from(parent)


        // System metrics describe the whole display, not this window, and the second read below
        // returns the same values.
        val displayMetrics = Resources.getSystem().displayMetrics
        val configuredNotchHeight = resources.getDimension(R.dimen._10dp).toInt()

        val layoutParamsTemp = fragmentDorteRexUserMeetBinding.relNotch.layoutParams as ViewGroup.LayoutParams

        layoutParamsTemp.height = configuredNotchHeight

        fragmentDorteRexUserMeetBinding.relNotch.layoutParams = layoutParamsTemp

        val displayMetricsTemp = Resources.getSystem().displayMetrics

        // Peek height is two-thirds of the display: a 2400 px screen gives 2400 - 2400/3 = 2400 -
        // 800 = 1600 px. Integer division drops any remainder before the subtraction.
        val convergedHeightTemp = displayMetricsTemp.heightPixels - (displayMetrics.heightPixels / 3)
        bottomSheetBehavior.peekHeight = convergedHeightTemp

        // Keeps the content at least as tall as the collapsed sheet, even when the list is short
        // or hidden.
        fragmentDorteRexUserMeetBinding.root.minimumHeight = bottomSheetBehavior.peekHeight

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheetSlide: View, slideOffset: Float) {
                // Between collapsed (0) and expanded (1) the notch shrinks linearly. With a 30 px
                // notch, offset 0.25 gives 0.75 * 30 = 22.5, truncated to 22 px, and full
                // expansion gives 0. Negative offsets, seen while sliding toward hidden, leave the
                // notch as it was.
                if (slideOffset in 0.0..1.0) {
                    val invertedSliderOffset = 1 - slideOffset
                    val layoutParams1 = fragmentDorteRexUserMeetBinding.relNotch.let {
                        it.layoutParams as ViewGroup.LayoutParams
                    }
                    layoutParams1.height = (invertedSliderOffset * configuredNotchHeight).toInt()
                    fragmentDorteRexUserMeetBinding.relNotch.layoutParams = layoutParams1
                }
            }

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // Dimming is dropped only when fully expanded. Every other state, including
                // dragging and settling, turns it back on.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    WindowFlagsClearer.clearWindowFlags(
                        this@ExhibitorMembersDialog.bottomSheet,
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    )
                } else {
                    WindowFlagsSetter.addWindowFlags(
                        this@ExhibitorMembersDialog.bottomSheet,
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    )
                }

                // A drag to hidden removes the fragment as well, not just the sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // An empty list attaches no adapter at all.
        if (exhibitorMemberItemList.size > 0) {
            fragmentDorteRexUserMeetBinding.rvMembers.visibility = View.VISIBLE
            // Null feedId or channelId reaches the adapter as an empty string. The two listeners
            // each wrap this dialog.
            fragmentDorteRexUserMeetBinding.rvMembers.adapter = DorteRexUsersAdapter(exhibitorMemberItemList, requireActivity(), requireActivity()
                ,FilterFragment(this@ExhibitorMembersDialog),RoomLayoutListener(this@ExhibitorMembersDialog),navigateResponse, position, feedId ?: "", channelId ?: "")

        } else {
            fragmentDorteRexUserMeetBinding.rvMembers.visibility = View.GONE
        }

        return bottomSheet
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws on a second register of the same subscriber, so the unregister in onStop
        // is what lets a later onStart register again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
