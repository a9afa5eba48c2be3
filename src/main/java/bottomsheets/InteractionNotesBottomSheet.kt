package bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.InteractionNotesSheetBinding

/**
 * The note kept on a person. A saved note arrives through the shared list observer
 * (app.blockedusers.ui.ResponseObserver, kind 8), which shows it and locks the field.
 */
class InteractionNotesBottomSheet : BottomSheetDialogFragment() {

    lateinit var layoutBottomSheetBinding: InteractionNotesSheetBinding
    var hasNotes = false

    fun setEditable(editable: Boolean) {
        layoutBottomSheetBinding.etNotes.isEnabled = editable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = InteractionNotesSheetBinding.inflate(inflater, container, false)
        return layoutBottomSheetBinding.root
    }
}
