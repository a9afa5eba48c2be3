/*
 * Shows a bottom-sheet dialog of sort and filter choices and reports the tapped choice to a
 * SortListener as an integer code before dismissing. onCreateDialog builds the dialog and inflates
 * the layout. It sets which rows and check icons are visible from camefrom, selectedSort,
 * selectedOption and sortBy, then wires a slide callback and routes every row's click to onClick.
 * The dialog and behavior fields are lateinit, so the getters only work after onCreateDialog has
 * run. Which integer a row sends depends on the opening screen.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.listeners.SortListener
import app.lounge.PeopleFragment2
import app.lounge.RoomsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import databinding.SortBottomSheetBinding

/**
 * camefrom is compared with the simple names of RoomsFragment and PeopleFragment2. Any other value
 * skips all visibility setup and leaves the layout's defaults. In both branches selectedSort goes
 * through toInt(), so it must hold integer text such as "-1" or "2", or NumberFormatException is
 * thrown.
 */
class SortBottomSheet(
    private val camefrom: String = "",
    private val selectedSort: String = "",
    private val listener: SortListener? = null,
    private val selectedOption: Int? = 0,
    private val sortBy: String? = ""
) : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * All three are assigned only inside onCreateDialog. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SortBottomSheetBinding
    private lateinit var bottomsheetBehaviour: BottomSheetBehavior<*>
    private lateinit var bottomSheetDialog: BottomSheetDialog

    fun getBottomSheet(): BottomSheetDialog {
        return bottomSheetDialog
    }

    fun getBottomSheetBehavior(): BottomSheetBehavior<*> {
        return bottomsheetBehaviour
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog here.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dim starts on, and onSlide turns it off or back on as the sheet moves.
        bottomSheetDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Inflated with no parent and attachToParent false, because setContentView below attaches
        // it. That is why binding.root.parent later resolves to the sheet container.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_sort_bottom_sheet,
            null,
            false
        )

        bottomSheetDialog.setContentView(binding.root)

        requireActivity()
        requireContext()

        // Rooms case: -1 hides txtName entirely. Otherwise 1 checks the first icon, 2 checks the
        // second, and any other number clears both.
        if (camefrom == RoomsFragment::class.java.simpleName) {
            binding.nameHeader.visibility = View.GONE
            binding.dateHeader.visibility = View.VISIBLE

            if (selectedSort.toInt() == -1) {
                binding.txtName.visibility = View.GONE
            } else {
                binding.txtName.visibility = View.VISIBLE
                if (selectedSort.toInt() == 1) {
                    binding.checkIconFirst.visibility = View.VISIBLE
                    binding.checkIconSecond.visibility = View.GONE
                } else if (selectedSort.toInt() == 2) {
                    binding.checkIconFirst.visibility = View.GONE
                    binding.checkIconSecond.visibility = View.VISIBLE
                } else {
                    binding.checkIconFirst.visibility = View.GONE
                    binding.checkIconSecond.visibility = View.GONE
                }
            }
        } else if (camefrom == PeopleFragment2::class.java.simpleName) {
            // People case relabels the categories row before choosing between the filter/sort
            // groups and the date group.
            binding.txtCategories.text = context?.getString(R.string.NAME_Z_TO_A)
            binding.nameHeader.visibility = View.GONE
            binding.dateHeader.visibility = View.VISIBLE

            // Only an exact 0 shows the filter and sort groups. Any other value, including null,
            // takes the date-group branch.
            if (selectedOption == 0) {
                binding.filterOptionsGroup.visibility = View.VISIBLE
                binding.sortOptionsGroup.visibility = View.VISIBLE
                binding.dateOptionsGroup.visibility = View.GONE

                if (selectedSort.toInt() == -1) {
                    binding.txtName.visibility = View.GONE
                } else {
                    // txtName is hidden whether or not selectedSort is -1.
                    binding.txtName.visibility = View.GONE
                    // Codes map to icons as 2 to first, 1 to second, 3 to fifth and 0 to fourth.
                    // The third icon stays hidden in this branch.
                    if (selectedSort.toInt() == 2) {
                        binding.checkIconFirst.visibility = View.VISIBLE
                        binding.checkIconSecond.visibility = View.GONE
                        binding.checkIconThird.visibility = View.GONE
                        binding.checkIconFourth.visibility = View.GONE
                        binding.checkIconFifth.visibility = View.GONE
                    } else if (selectedSort.toInt() == 1) {
                        binding.checkIconFirst.visibility = View.GONE
                        binding.checkIconSecond.visibility = View.VISIBLE
                        binding.checkIconThird.visibility = View.GONE
                        binding.checkIconFourth.visibility = View.GONE
                        binding.checkIconFifth.visibility = View.GONE
                    } else if (selectedSort.toInt() == 3) {
                        binding.checkIconFirst.visibility = View.GONE
                        binding.checkIconSecond.visibility = View.GONE
                        binding.checkIconThird.visibility = View.GONE
                        binding.checkIconFourth.visibility = View.GONE
                        binding.checkIconFifth.visibility = View.VISIBLE
                    } else if (selectedSort.toInt() == 0) {
                        binding.checkIconFirst.visibility = View.GONE
                        binding.checkIconSecond.visibility = View.GONE
                        binding.checkIconThird.visibility = View.GONE
                        binding.checkIconFourth.visibility = View.VISIBLE
                        binding.checkIconFifth.visibility = View.GONE
                    } else {
                        binding.checkIconFirst.visibility = View.GONE
                        binding.checkIconSecond.visibility = View.GONE
                        binding.checkIconThird.visibility = View.GONE
                        binding.checkIconFourth.visibility = View.GONE
                        binding.checkIconFifth.visibility = View.GONE
                    }
                }
            } else {
                binding.filterOptionsGroup.visibility = View.GONE
                binding.sortOptionsGroup.visibility = View.GONE
                binding.dateOptionsGroup.visibility = View.VISIBLE

                if (selectedSort.toInt() == -1) {
                    binding.txtName.visibility = View.GONE
                } else {
                    binding.txtName.visibility = View.GONE
                    // sortBy is matched against the localized DATE string. Any other value, null
                    // included, labels the row with NAME.
                    if (sortBy == context?.getString(R.string.DATE)) {
                        binding.txtMostUpvote.text = context?.getString(R.string.RECENTLY_ADDED)
                    } else {
                        binding.txtMostUpvote.text = context?.getString(R.string.NAME)
                    }

                    // In the date group, 2 checks the first icon, 1 the second and 0 the third.
                    // Other numbers clear all three.
                    if (selectedSort.toInt() == 2) {
                        binding.checkIconFirst.visibility = View.VISIBLE
                        binding.checkIconSecond.visibility = View.GONE
                        binding.checkIconThird.visibility = View.GONE
                    } else if (selectedSort.toInt() == 1) {
                        binding.checkIconFirst.visibility = View.GONE
                        binding.checkIconSecond.visibility = View.VISIBLE
                        binding.checkIconThird.visibility = View.GONE
                    } else if (selectedSort.toInt() == 0) {
                        binding.checkIconFirst.visibility = View.GONE
                        binding.checkIconSecond.visibility = View.GONE
                        binding.checkIconThird.visibility = View.VISIBLE
                    } else {
                        binding.checkIconFirst.visibility = View.GONE
                        binding.checkIconSecond.visibility = View.GONE
                        binding.checkIconThird.visibility = View.GONE
                    }
                }
            }
        }

        // Must run after setContentView, since the behavior lives on the container that wraps
        // binding.root.
        bottomsheetBehaviour = BottomSheetBehavior.from(binding.root.parent as View)
        // The pixel height of _10dp becomes the notch's full height when collapsed and the base
        // for the shrink in onSlide.
        val peekHeight = resources.getDimension(R.dimen._10dp).toInt()

        val notchLayoutParams = binding.relNotch.layoutParams as ViewGroup.LayoutParams
        notchLayoutParams.height = peekHeight
        binding.relNotch.layoutParams = notchLayoutParams

        // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the library picks the collapsed height
        // itself.
        bottomsheetBehaviour.peekHeight = -1
        bottomsheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED

        // shrink the notch while the sheet slides and drop the dim once it is fully open
        bottomsheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded).
            override fun onSlide(bottomSheetSlide: View, v: Float) {

                // Only collapsed-to-expanded motion resizes the notch. Negative offsets while
                // sliding toward hidden are ignored.
                if (((0).toDouble() <= v && v <= (1).toDouble())) {

                    // The notch shrinks linearly. If peekHeight were 40 px, v = 0.25 gives (40 *
                    // 0.75).toInt() = 30 px, and v = 1 gives 0.
                    val h = (peekHeight * (1 - v)).toInt()

                    val slideLayoutParams = binding.relNotch.layoutParams as ViewGroup.LayoutParams
                    slideLayoutParams.height = h
                    binding.relNotch.layoutParams = slideLayoutParams

                    bottomSheetDialog.apply {
                        val opacity = 1 - v
                        // Opacity reaches 0 only at v = 1, fully expanded. Any smaller offset
                        // restores the dim flag.
                        if (opacity <= 0.0f) {
                            window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        } else {
                            window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        }
                    }
                }
            }

            override fun onStateChanged(bottomSheetDialogView: View, i: Int) {
                // Dragging or swiping the sheet to hidden closes the whole dialog fragment.
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    dismiss()
                }
            }
        })

        // Every row shares this fragment's onClick, which tells them apart by view id.
        binding.cancelBtn.setOnClickListener(this)
        binding.txtName.setOnClickListener(this)
        binding.txtDate.setOnClickListener(this)
        binding.txtCategories.setOnClickListener(this)
        binding.txtRecommended.setOnClickListener(this)
        binding.txtRecentlyAdded.setOnClickListener(this)
        binding.txtClear.setOnClickListener(this)
        binding.txtRecent.setOnClickListener(this)
        binding.txtMostUpvote.setOnClickListener(this)

        return bottomSheetDialog
    }

    override fun onClick(v: View?) {
        // A null view throws NullPointerException here. Every branch below except an unmatched id
        // ends with dismiss().
        if (v!!.id == R.id.cancelBtn) {
            dismiss()
        } else if (v.id == R.id.txtName) {
            if (camefrom == RoomsFragment::class.java.simpleName) {
                listener?.onOptionSelected(2)
            } else {
                listener?.onOptionSelected(1)
            }
            dismiss()
        } else if (v.id == R.id.txtDate) {
            if (camefrom == RoomsFragment::class.java.simpleName) {
                listener?.onOptionSelected(1)
            } else {
                listener?.onOptionSelected(2)
            }
            dismiss()
        } else if (v.id == R.id.txtCategories) {
            // With no listener the safe call sends nothing, but the sheet still dismisses.
            listener?.onOptionSelected(3)
            dismiss()
        } else if (v.id == R.id.txtRecommended) {
            listener?.onOptionSelected(0)
            dismiss()
        } else if (v.id == R.id.txtRecentlyAdded) {
            listener?.onOptionSelected(0)
            dismiss()
        } else if (v.id == R.id.txtClear) {
            // Clear sends -1 from RoomsFragment, the same value that hides txtName when passed
            // back in as selectedSort. Elsewhere it sends 0.
            if (camefrom == RoomsFragment::class.java.simpleName) {
                listener?.onOptionSelected(-1)
            } else {
                listener?.onOptionSelected(0)
            }
            dismiss()
        } else if (v.id == R.id.txtRecent) {
            listener?.onOptionSelected(1)
            dismiss()
        } else if (v.id == R.id.txtMostUpvote) {
            listener?.onOptionSelected(2)
            dismiss()
        }
    }

    companion object {
        /**
         * Simple class name, "SortBottomSheet", available for use as this fragment's tag.
         */
        val TAG: String = SortBottomSheet::class.java.simpleName
    }
}
