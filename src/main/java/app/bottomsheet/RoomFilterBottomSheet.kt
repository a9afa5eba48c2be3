/*
 * Shows one check box per organisation, built from an answer that the parent fragment's view model
 * holds, and hosts a date-picker child fragment. The ticked organisation ids are kept in a list
 * that outlives rebuilt boxes. Apply sends a copy of the ids, plus a start and end only when both
 * picked times differ from "0". Reset sends two empty lists. Both buttons dismiss the sheet, and
 * nothing is sent if no listener was set.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import app.lounge.TimeDateSelectionFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import databinding.LayoutRoomFilterBottomSheetBinding

/**
 * Filters the rooms list by hosting organisation (the list the rooms screen asked for, answered to
 * its user interaction view model) and by a start and end date; Apply hands both to the
 * listener, Reset clears them.
 */
class RoomFilterBottomSheet : BottomSheetDialogFragment() {

    /**
     * Owned by the parent fragment, so this sheet sees the answer the parent asked for.
     * requireParentFragment throws if the sheet is shown outside a fragment.
     */
    private val userInteractionViewModel: UserInteractionViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var listener: RoomFilterListener? = null
    private lateinit var binding: LayoutRoomFilterBottomSheetBinding
    /**
     * The ids of the ticked boxes. Each box's listener adds or removes its id, and rebuilt boxes
     * take their ticked state from this list.
     */
    private val organisationIds = ArrayList<String>()
    private val selectedDates = ArrayList<String>()
    private var dateFragment: TimeDateSelectionFragment? = null

    fun setRoomFilterListener(listener: RoomFilterListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutRoomFilterBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userInteractionViewModel.interactionResponse.observe(viewLifecycleOwner) { response ->
            binding.organisationList.removeAllViews()
            for (organisation in response?.success?.data?.organisationList ?: emptyList()) {
                // Organisations without an id are left out entirely.
                val id = organisation.id ?: continue
                val box = CheckBox(requireContext())
                box.text = organisation.name
                // Checked before the listener is attached, so restoring a tick does not add the
                // same id a second time.
                box.isChecked = organisationIds.contains(id)
                box.setOnCheckedChangeListener { _, checked ->
                    if (checked) organisationIds.add(id) else organisationIds.remove(id)
                }
                binding.organisationList.addView(box)
            }
        }
        // selectedDates is handed to the date fragment and not read again here. The picked times
        // are read from dateFragment when Apply is tapped.
        val dates = TimeDateSelectionFragment(selectedDates)
        dateFragment = dates
        childFragmentManager.beginTransaction().replace(R.id.dateContainer, dates).commit()
        binding.tvReset.setOnClickListener {
            // Only the organisations are cleared. The date fragment keeps its times, but the
            // listener receives an empty range anyway.
            organisationIds.clear()
            listener?.onRoomFilterApply(ArrayList(), ArrayList())
            dismiss()
        }
        binding.btnApply.setOnClickListener {
            val range = ArrayList<String>()
            val fragment = dateFragment
            // "0" marks a time not picked. For example, a picked start with an end of "0" gives an
            // empty range, not a half one.
            if (fragment != null && fragment.startTime != "0" && fragment.endTime != "0") {
                range.add(fragment.startTime)
                range.add(fragment.endTime)
            }
            // A copy, so toggles made after this call cannot change the list the listener holds.
            listener?.onRoomFilterApply(ArrayList(organisationIds), range)
            dismiss()
        }
    }

    companion object {
        val TAG: String = RoomFilterBottomSheet::class.java.simpleName
    }
}
