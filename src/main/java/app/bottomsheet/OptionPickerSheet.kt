/*
 * Presents a list of options in a bottom sheet, marks the one whose value matches selectedValue,
 * and reports the tapped option through selectionCallback before closing. onCreateDialog inflates
 * the layout and sets the peek height. It also registers a behaviour callback that toggles the
 * window dim and shrinks the top notch as the sheet is dragged open. The adapter is built over
 * filteredOptions, a list this class owns and later refills in place, then signals with
 * notifyDataSetChanged.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.survey.OptionListAdapter
import callbacks.AnalyticsTracker
import app.ui.CommonUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import com.torritra.models.survey.Option
import databinding.LayoutBottomSheetBinding3

class OptionPickerSheet(
    private val title: String?,
    private val allOptions: ArrayList<Option>,
    private var selectedValue: String?,
) : BottomSheetDialogFragment(), View.OnFocusChangeListener {

    companion object {
        const val INITIAL_STATE = 0
    }

    private lateinit var bottomSheet: BottomSheetDialog

    private lateinit var layoutBottomSheetBinding: LayoutBottomSheetBinding3

    private lateinit var optionsListAdapter: OptionListAdapter

    var selectionCallback: AnalyticsTracker? = null
    /**
     * Passed to the adapter at construction and refilled in place further down rather than
     * reassigned.
     */
    private var filteredOptions = arrayListOf<Option>()

    /**
     * Reads a lateinit field, so calling it before onCreateDialog has run throws.
     */
    fun getBottomSheetBehavior() = bottomSheetBehavior

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        layoutBottomSheetBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_phone_code_bottom_sheet,
                null,
                false
            )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)

        layoutBottomSheetBinding.tvTitle.text = title

        bottomSheetBehavior =
            BottomSheetBehavior.from((layoutBottomSheetBinding.root.parent) as View)

        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()

        val layoutParams = layoutBottomSheetBinding.relNotch.layoutParams
        layoutParams.height = notchHeight

        layoutBottomSheetBinding.relNotch.layoutParams = layoutParams

        // Peek at two thirds of the screen height
        val peekHeightValue
                = Resources.getSystem().displayMetrics.heightPixels - Resources.getSystem().displayMetrics.heightPixels / 3

        getBottomSheetBehavior().peekHeight = peekHeightValue
        // Forcing the content to be at least the peek height keeps a short option list from
        // leaving the sheet shorter than that height.
        layoutBottomSheetBinding.root.minimumHeight = peekHeightValue
        getBottomSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
        getBottomSheetBehavior().addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // The background is undimmed only while the sheet is fully expanded; every other
                // state, including dragging and collapsed, sets the dim again.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }

                // Dragging the sheet down to hidden closes the fragment so it does not stay
                // attached while invisible.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                println("Sliding offset = $slideOffset")
                // The Material library reports offsets from -1 (hidden) through 0 (collapsed) to 1
                // (expanded). Only the range from collapsed to expanded changes the views, so
                // dragging toward hidden leaves them as they were.
                if (slideOffset in 0.0..1.0) {
                    layoutBottomSheetBinding.viewMid.alpha = slideOffset
                    layoutBottomSheetBinding.viewTop.alpha = slideOffset

                    // The notch shrinks linearly as the sheet opens: with a 30 px notch, offset
                    // 0.25 gives 22.5, truncated to 22 px, and offset 1 gives 0.
                    val height = notchHeight * (1 - slideOffset)

                    layoutBottomSheetBinding.relNotch.layoutParams = layoutBottomSheetBinding.relNotch.layoutParams.apply {
                        this.height = height.toInt()
                    }
                }
            }
        })

        // Focus changes on the search field go to onFocusChange, which expands the sheet when the
        // field gains focus.
        layoutBottomSheetBinding.edtTxtSearch.onFocusChangeListener = this

        CommonUtils2.setBackgroundStyle(
            requireContext(),
            layoutBottomSheetBinding.edtTxtSearch,
            0
        )

        layoutBottomSheetBinding.viewTop.setOnClickListener {
            dismiss()
        }

        layoutBottomSheetBinding.edtTxtSearch.visibility = View.GONE

        // A tap on a row reports that option to selectionCallback, if one is set, and then closes
        // the sheet.
        optionsListAdapter = OptionListAdapter(
            optionsList = filteredOptions,
            activity = requireActivity(),
            context = requireContext(),
            emptyView = layoutBottomSheetBinding.relEmptyScreen
        ) { option ->
            selectionCallback?.trackSelection(option)
            dismiss()
        }

        CommonUtils2.bindViewHolder(
            layoutBottomSheetBinding.emptyScreen,
            R.drawable.ic_no_state,
            getString(R.string.NO_RESULT_FOUND),
            getString(
                R.string.NO_RESULT_FOUND_DESCRIPTION
            )
        )

        layoutBottomSheetBinding.rvOptions.run {
            adapter = optionsListAdapter
            layoutBottomSheetBinding.rvOptions.p0()
        }

        val q = selectedValue
        val options = allOptions
        ArrayList<Option>().also { filtered ->
            options.forEach {
                // Matching ignores case, and every option whose value matches is flagged, so
                // duplicates of the selected value are all marked.
                if (it.value.equals(q, ignoreCase = true)) {
                    it.isSelected = true
                }
            }
        }

        // Refilling in place means the list already held by the adapter now contains every option,
        // and the adapter is then told to redraw.
        filteredOptions.clear()
        filteredOptions.addAll(options)
        layoutBottomSheetBinding.rvOptions.adapter?.notifyDataSetChanged()

        return bottomSheet
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Gaining focus restyles the field with style 3 and fully expands the sheet. Losing focus
     * trims surrounding whitespace from an EditText's text before restyling it with style 0.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            CommonUtils2.setBackgroundStyle(
                requireContext(),
                v!!,
                3
            )
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            val isEmpty = if (v is EditText) {
                v.setText(v.text.toString().trim())
                v.text.isBlank()
            } else {
                true
            }

            if (isEmpty) {
                CommonUtils2.setBackgroundStyle(
                    requireContext(),
                    v!!,
                    0
                )
            } else {
                CommonUtils2.setBackgroundStyle(
                    requireContext(),
                    v!!,
                    0
                )
            }
        }
    }
}
