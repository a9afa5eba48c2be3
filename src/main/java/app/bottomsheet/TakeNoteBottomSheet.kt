package app.bottomsheet

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.network.isNetworkConnected
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import databinding.LayoutBottomSheetBinding

/**
 * The note the user keeps on one item ([noteType] "AGENDA" for a session, with its id as
 * [noteId]): the stored note is fetched into the field when the sheet opens; save sends the text
 * and closes the sheet once it is stored.
 */
class TakeNoteBottomSheet(private val noteId: String, private val noteType: String) : BaseBottomSheetDialogFragment() {

    companion object {
        val TAG: String = TakeNoteBottomSheet::class.java.simpleName
    }

    lateinit var layoutBottomSheetBinding: LayoutBottomSheetBinding
    private val userInteractionViewModel: UserInteractionViewModel by viewModels()

    /** The activity the sheet's errors are shown on. */
    fun getPassedActivity(): Activity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = LayoutBottomSheetBinding.inflate(inflater, container, false)
        layoutBottomSheetBinding.btnSaveNote.setOnClickListener { saveNote() }
        userInteractionViewModel.sendInteraction(requireContext().isNetworkConnected(), noteRequest(null), "SESSION_GET_NOTE")
        userInteractionViewModel.interactionResponse.observe(this, NotesObserver(this, 0))
        userInteractionViewModel.error.observe(this, NotesObserver(this, 1))
        return layoutBottomSheetBinding.root
    }

    private fun noteRequest(note: String?): Request<UserInteractionRequest> {
        val request = UserInteractionRequest()
        request.noted_id = noteId
        request.note_type = noteType
        request.note = note
        return Request(Payload(request))
    }

    private fun saveNote() {
        layoutBottomSheetBinding.btnSaveNote.isEnabled = false
        userInteractionViewModel.sendInteraction(
            requireContext().isNetworkConnected(),
            noteRequest(layoutBottomSheetBinding.notesEditText.text.toString().trim()),
            "SESSION_TAKE_NOTE"
        )
        val fetched = userInteractionViewModel.interactionResponse.value
        userInteractionViewModel.interactionResponse.observe(this, object : Observer<CommonResponse<UserInteractionResponse>?> {
            override fun onChanged(response: CommonResponse<UserInteractionResponse>?) {
                if (response === fetched) return // the answer already held (the fetched note), handed over on observing: not the save's
                userInteractionViewModel.interactionResponse.removeObserver(this)
                if (response?.error == null) {
                    Toast.makeText(requireActivity(), getString(R.string.NOTE_SAVED_SUCCESSFULLY), Toast.LENGTH_SHORT).show()
                    dismiss()
                } else {
                    layoutBottomSheetBinding.btnSaveNote.isEnabled = true
                }
            }
        })
    }
}
