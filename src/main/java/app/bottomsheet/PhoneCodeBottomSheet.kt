/*
 * Presents a searchable, single-choice list of Gender options in a bottom sheet and reports the
 * tapped option through an AnalyticsTracker. onCreateDialog builds everything: it sizes the sheet
 * and ties its window flags and header visuals to the drag state. It also connects the search
 * field to the adapter's filter and marks options whose name matches the preset query before
 * copying them into the list the adapter shows. Focusing the search field expands the sheet, while
 * picking an option or reaching the hidden state dismisses it. setListener must be called before
 * the user picks an option for the choice to be reported.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import com.torritra.models.onboarding.Gender
import databinding.LayoutBottomSheetBinding3
import app.lounge2.GenderAdapter
import callbacks.AnalyticsTracker
import app.ui.CommonUtils2
import java.util.ArrayList

// -----------------------
// BOTTOM SHEET  (Phone code picker)
// -----------------------
class PhoneCodeBottomSheet(
    private val title: String?,
    private val genders: ArrayList<Gender>,
    query: String
) : BottomSheetDialogFragment(),
    View.OnFocusChangeListener {
    companion object {
        val TAG: String = PhoneCodeBottomSheet::class.java.simpleName
    }

    /**
     * Set from the constructor and compared case-insensitively with each option name to preselect
     * it.
     */
    private var selectedQuery = ""
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var layoutBottomSheetBinding: LayoutBottomSheetBinding3
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var optionsListAdapter: GenderAdapter
    private var listener: AnalyticsTracker? = null
    /**
     * The adapter is given this same list instance, so the list is refilled in place rather than
     * replaced.
     */
    private val filteredGenders: ArrayList<Gender> = ArrayList()

    init {
        this.selectedQuery = query
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. The sheet then has no
     * title, no options and no preset choice.
     */
    constructor() : this(null, ArrayList(), "")

    /**
     * Only valid after onCreateDialog has assigned the behavior; calling it earlier throws.
     */
    fun getBottomSheetBehavior() = bottomSheetBehavior

    fun setListener(listener: AnalyticsTracker?) {
        this.listener = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clearWindowFlags(bottomSheet, 2)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.layout_phone_code_bottom_sheet,null,false)
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        layoutBottomSheetBinding.tvTitle.text = title
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)
        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()
        layoutBottomSheetBinding.relNotch.layoutParams = layoutBottomSheetBinding.relNotch.layoutParams.let { params ->
            params.height = notchHeight
            params
        }
        // This is two thirds of the screen height; for example, 1920 px gives 1920 - 640 = 1280
        // px. It serves both as the peek height and as the content's minimum height, so the
        // collapsed sheet is filled.
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels - Resources.getSystem().displayMetrics.heightPixels / 3
        getBottomSheetBehavior().peekHeight = maxHeight
        layoutBottomSheetBinding.root.minimumHeight = maxHeight
        getBottomSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
        getBottomSheetBehavior().addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The library reports offsets from -1 (hidden) through 0 (collapsed) to 1
                // (expanded). This check skips the negative range, so the divider and close icon
                // fade in only between collapsed and expanded. Over the same range the notch
                // shrinks; a 30 px notch becomes 15 px at offset 0.5 and 0 px when fully expanded.
                if (slideOffset.toDouble() in 0.0..1.0) {
                    layoutBottomSheetBinding.viewDivider.alpha = slideOffset
                    layoutBottomSheetBinding.ivClose.alpha = slideOffset
                    // Shrink the notch as the sheet expands
                    layoutBottomSheetBinding.relNotch.layoutParams =
                        layoutBottomSheetBinding.relNotch.layoutParams.let { params ->
                            params.height = (notchHeight * (1 - slideOffset)).toInt()
                            params
                        }
                }
            }

            // Every state other than expanded, including dragging and settling, takes the
            // addWindowFlags branch. Reaching the hidden state also dismisses the fragment.
            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    clearWindowFlags(this@PhoneCodeBottomSheet.bottomSheet, 2)
                } else {
                    addWindowFlags(this@PhoneCodeBottomSheet.bottomSheet, 2)
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }
        })
        layoutBottomSheetBinding.edtTxtSearch.onFocusChangeListener = this
        CommonUtils2.setBackgroundStyle(
            requireContext(),
            layoutBottomSheetBinding.edtTxtSearch,
            0
        )
        layoutBottomSheetBinding.ivClose.setOnClickListener {
            dismiss()
        }
        layoutBottomSheetBinding.edtTxtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads optionsListAdapter, which is assigned just below in this method, before
                // the dialog is returned and shown to receive edits.
                optionsListAdapter.filter.filter(s.toString())
            }
        })
        optionsListAdapter = GenderAdapter(
            filteredGenders,
            requireActivity(),
            requireContext(),
            layoutBottomSheetBinding.relEmptyScreen
        ) {
            // Without a listener, a tap only closes the sheet.
            listener?.onSelected(it)
            dismiss()
        }

        CommonUtils2.bindViewHolder(
            layoutBottomSheetBinding.emptyScreen,
            R.drawable.ic_no_state,
            getString(R.string.SEARCH_RESULT_NOT_FOUND),
            getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
        )
        layoutBottomSheetBinding.rvOptions.adapter = optionsListAdapter
        layoutBottomSheetBinding.rvOptions.hideShimmerAdapter()
        val selectedQ = selectedQuery
        // Only matching options are set to selected, and the others keep whatever flag they
        // already had. Several options sharing the matching name would all be marked.
        genders.forEachIndexed { _, option ->
            if (option.name.equals(selectedQ, true)) {
                option.isSelected = true
            }
        }
        // The copy happens after marking so the adapter sees the selection flags;
        // notifyDataSetChanged then redraws the whole list.
        filteredGenders.clear()
        filteredGenders.addAll(genders)
        layoutBottomSheetBinding.rvOptions.adapter?.notifyDataSetChanged()

        return bottomSheet
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearWindowFlags(bottomSheet, 2)
    }

    /**
     * Gaining focus expands the sheet fully. Losing focus trims the typed text, and that setText
     * call fires the watcher above, so the list is filtered again; for example, "  ab " becomes
     * "ab".
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            CommonUtils2.setBackgroundStyle(
                requireContext(),
                view!!,
                3
            )
            getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            var isEmpty = true
            if (view is EditText) {
                view.setText(view.text.toString().trim())
                isEmpty = view.text.isBlank()
            }
            if (!isEmpty) {
                CommonUtils2.setBackgroundStyle(
                    requireContext(),
                    view!!,
                    0
                )
            } else {
                CommonUtils2.setBackgroundStyle(
                    requireContext(),
                    view!!,
                    0
                )
            }
        }
    }
}
