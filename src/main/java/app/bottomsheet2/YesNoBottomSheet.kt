/*
 * Asks a yes/no question in a dimmed bottom sheet and reports the answer through an
 * AlertDialogClickCallback. The title, message and button labels come in through the constructor
 * and are copied to private fields. onCreateDialog inflates the layout, sizes the notch and peek
 * height, fills in the texts, wires both buttons to onClick and colors them from the theme.
 * onClick calls the positive or negative callback and then dismisses, so closing the sheet any
 * other way reports nothing.
 */
package app.bottomsheet2

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import callbacks.AlertDialogClickCallback
import app.theme.ThemeColors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import databinding.FragmentYesNoBottomSheetBinding

class YesNoBottomSheet(title: String,message: String,positiveText : String,negativeText : String) :
    BottomSheetDialogFragment(),
    View.OnClickListener {
    companion object {
        @JvmField
        val TAG = YesNoBottomSheet::class.java.simpleName
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. The four texts are then
     * empty and no listener is set.
     */
    constructor() : this("", "", "", "")

    lateinit var bottomSheet: BottomSheetDialog
    /**
     * As a public field, Java callers can assign it directly as well as through
     * setOptionsItemClickListener.
     */
    @JvmField
    var listener: AlertDialogClickCallback? = null

    /**
     * The texts are kept only in these fields; nothing here writes them to a Bundle or to the
     * fragment arguments.
     */
    private val title: String = title
    private val message: String = message
    private val negativeText: String = negativeText
    private val positiveText: String = positiveText

    lateinit var layoutBottomSheetBinding: FragmentYesNoBottomSheetBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onClick(v: View?) {
        // Only the two button ids are handled; each one calls the listener, if there is one,
        // before dismiss.
        when (v?.id) {
            R.id.tvPositiveButton -> {
                listener?.onPositiveClick()
                dismiss()
            }

            R.id.tvNegativeButton -> {
                listener?.onNegativeClick()
                dismiss()
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_yes_no_bottom_sheet,
            null,
            false
        )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        // The behavior is looked up on the root's parent, the container the dialog puts around the
        // content view, so this must come after setContentView.
        val mBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)
        bottomSheetBehavior = mBehavior
        val dpValue10 = resources.getDimension(R.dimen._10dp).toInt()

        layoutBottomSheetBinding.relNotch.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = dpValue10
            layoutParams = params
        }.let { view ->
            val displayMetrics = view.context.resources.displayMetrics
            // For example, heightPixels of 2400 in both metrics gives 2400 - 2400 / 3 = 1600 px of
            // peek height.
            val heightDiff: Int =
                displayMetrics.heightPixels - Resources.getSystem().displayMetrics.heightPixels / 3
            bottomSheetBehavior.apply {
                peekHeight = heightDiff
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        layoutBottomSheetBinding.tvTitle.text= title
        layoutBottomSheetBinding.tvMessage.text= message

        layoutBottomSheetBinding.tvNegativeButton.text= negativeText
        layoutBottomSheetBinding.tvNegativeButton.setOnClickListener(this)
        layoutBottomSheetBinding.tvPositiveButton.text = positiveText
        layoutBottomSheetBinding.tvPositiveButton.setOnClickListener(this)

        // The negative button takes the primary color and the positive button the accent color,
        // provided their current backgrounds are of a type that setTintDrawable handles.
        layoutBottomSheetBinding.tvNegativeButton.setTintDrawable(
            ThemeColors.getPrimaryColorDefault(requireContext())
        )

        layoutBottomSheetBinding.tvPositiveButton.setTintDrawable(
            ThemeColors.getAccentColor(requireContext())
        )

        // Replaces the negative button's background with a new drawable built from the primary
        // color, the _500sdp dimension, 2, the accent color and 0; the primary tint above was
        // applied to the previous background.
        layoutBottomSheetBinding.tvNegativeButton.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            ThemeColors.getPrimaryColorDefault(requireContext()),
            resources.getDimension(R.dimen._500sdp),
            2,
            ThemeColors.getAccentColor(requireContext()),
            0
        )

        return bottomSheet
    }

    // Recolors the view's current background in place, depending on its drawable type
    private fun View?.setTintDrawable(color: Int) {
        // Any other drawable type, a null background or a null view leaves everything unchanged;
        // the existing drawable is changed, and no new one is set.
        when (val drawable: Drawable? = this?.background) {
            is ShapeDrawable -> drawable.paint.color = color
            is GradientDrawable -> drawable.setColor(color)
            is ColorDrawable -> drawable.color = color
        }
    }

    // The callers' setter name for the answer's listener
    fun setOptionsItemClickListener(listener: AlertDialogClickCallback) {
        this.listener = listener
    }
}
