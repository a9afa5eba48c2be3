/*
 * Shows a bottom sheet of user actions whose rows depend on the type passed in. "more" shows the
 * two extra rows with their text, and any other value shows the primary, secondary and tertiary
 * rows. onCreateDialog does all the work in order: it inflates and installs the layout, takes the
 * behavior from the content's parent, collapses the sheet and picks the rows. It then attaches a
 * callback that ties the header fade, notch height and window dimming to the sheet's movement, and
 * finally sets the rounded row backgrounds.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import databinding.UserActionBottomSheetBinding
import app.ui.CommonUtils2 as AppUtils

class UserActionBottomSheet(val type: String) : BottomSheetDialogFragment() {
    lateinit var contextToPass: Context
    lateinit var binding: UserActionBottomSheetBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    companion object {
        val TAG: String = UserActionBottomSheet::class.java.simpleName
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. The empty type then shows
     * the primary, secondary and tertiary rows.
     */
    constructor() : this("")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Set before any drawable or color call below reads it; requireContext throws if the
        // fragment has no context yet.
        contextToPass = requireContext()

        bottomSheetDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_more_user_action_bottom_sheet,
            null,
            false
        )
        bottomSheetDialog.setContentView(binding.root)

        // Valid only after setContentView, since the binding was inflated without a parent.
        // BottomSheetBehavior.from throws if this view's layout params carry no
        // BottomSheetBehavior.
        val parent: View = binding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        binding.topBar.visibility = View.VISIBLE

        // This is the notch's full height at the collapsed state. The slide callback captures it
        // and scales the notch down from it, so it must stay the collapsed value.
        val finalHeight: Int = resources.getDimension(R.dimen._10dp).toInt()
        val layoutParams =
            binding.relNotch.layoutParams


        layoutParams.height = finalHeight
        binding.relNotch.layoutParams = layoutParams

        // PEEK_HEIGHT_AUTO lets the behavior compute its own peek instead of a fixed pixel value.
        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Only the exact string "more" takes this branch. The comparison is case-sensitive, so
        // "More" falls to the default rows.
        if (type == "more") {
            binding.primaryAction.visibility = View.GONE
            binding.secondaryAction.visibility = View.GONE
            binding.tertiaryAction.visibility = View.GONE
            binding.moreFirstAction.visibility = View.VISIBLE
            binding.moreSecondAction.visibility = View.VISIBLE

            binding.raisedHandsText.setText(resources.getString(R.string.RAISED_HANDS))
            binding.bannedSpectatorsText.setText(
                resources.getString(
                    R.string.BANNED_SPECTATORS,
                    AppUtils.instance.formatIntNumber(5)
                )
            )
        } else {
            binding.moreFirstAction.visibility = View.GONE
            binding.moreSecondAction.visibility = View.GONE

            binding.primaryAction.visibility = View.VISIBLE
            binding.secondaryAction.visibility = View.VISIBLE
            binding.tertiaryAction.visibility = View.VISIBLE
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). The
                // range check skips the collapsed-to-hidden stretch, so the alpha and notch height
                // never go negative or past their full values.
                if (slideOffset in 0.0..1.0) {
                    binding.expandedHeader.alpha = slideOffset

                    // The notch shrinks as the sheet expands
                    val layoutParams =
                        binding.relNotch.layoutParams
                    // With a 30 px notch, an offset of 0.4 gives (0.6 * 30) = 18 px, and a fully
                    // expanded sheet gives 0 px. toInt truncates toward zero.
                    layoutParams.height = ((1 - slideOffset) * finalHeight).toInt()
                    binding.relNotch.layoutParams = layoutParams
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dim the background only while the sheet is not fully expanded
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    bottomSheetDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                // Swiping past the collapsed state hides the sheet, and dismiss then removes the
                // dialog fragment as well.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })

        // Clicking the primary row closes the sheet with no other action taken here.
        binding.primaryAction.setOnClickListener {
            dismiss()
        }

        // The highlighted row takes a white fill. The seven outlined rows below repeat identical
        // arguments, so any change to their look must be made in each call.
        binding.highlightedLayout.setBackground(
            RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.white),
                resources.getDimension(R.dimen._500sdp),
                1,
                ContextCompat.getColor(contextToPass, R.color.color_f0f0f0),
                0
            )
        )

        // The color filter tints the icon black regardless of the colors in its drawable.
        binding.actionIcon.setColorFilter(ContextCompat.getColor(contextToPass, R.color.black))

        binding.firstOutlinedLayout.setBackground(
            RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                resources.getDimension(R.dimen._500sdp),
                1,
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )
        )

        binding.secondOutlinedLayout.setBackground(
            RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                resources.getDimension(R.dimen._500sdp),
                1,
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )
        )

        binding.thirdOutlinedLayout.setBackground(
            RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                resources.getDimension(R.dimen._500sdp),
                1,
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )
        )

        binding.fourthOutlinedLayout.setBackground(
            RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                resources.getDimension(R.dimen._500sdp),
                1,
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )
        )

        binding.fifthOutlinedLayout.setBackground(
            RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                resources.getDimension(R.dimen._500sdp),
                1,
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )
        )

        binding.sixthOutlinedLayout.setBackground(
            RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                resources.getDimension(R.dimen._500sdp),
                1,
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )
        )

        binding.seventhOutlinedLayout.setBackground(
            RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                resources.getDimension(R.dimen._500sdp),
                1,
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )
        )

        return bottomSheetDialog
    }

}
