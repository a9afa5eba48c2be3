/*
 * Shows a bottom sheet dialog where the user can view, edit, save or clear a note tied to an id
 * and a note type. onCreateDialog builds the sheet and wires a drag callback that shrinks a notch
 * and toggles dimming. It also asks UserInteractionViewModel for the stored note and fills the
 * editor when the answer arrives. Text changes set the save and delete buttons through
 * setSaveEnabled and setDeleteEnabled, which also read hasText from the loaded note. Save, or a
 * confirmed delete, runs submitNote, which sends a Notes request through SpeakerViewModel and
 * dismisses on a result. The binding and bottomSheetBehavior are lateinit and assigned only in
 * onCreateDialog, so the click handler, button helpers and onConfigurationChanged rely on it
 * having run first.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.enumeration.NoteType
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.notes.Notes
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.speaker.SpeakerViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import databinding.AddNotesBottomSheetLayoutBinding
import app.bottomsheet2.YesNoBottomSheet
import callbacks.AlertDialogClickCallback
import app.network.isNetworkConnected
import app.bottomsheet.BaseBottomSheetDialogFragment as BaseBottomSheetFragment

/**
 * noteId may be null, and an empty noteType is sent as a speaker note by submitNote.
 */
class AddNotesBottomSheetFragment(
        private val noteId: String?,
        private val noteType: String = "", cameFrom: String = ""
) : BaseBottomSheetFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateDialog; onCancel and onDismiss read it to clear the dim flag.
     */
    lateinit var bottomSheet: BottomSheetDialog
    private lateinit var layoutBottomSheetBinding: AddNotesBottomSheetLayoutBinding

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * True when the loaded note was non-empty, which keeps delete enabled after the editor is
     * emptied so a stored note can still be cleared.
     */
    @JvmField var hasText = false

    /**
     * The JvmName annotations give these property getters JVM names that do not clash with the
     * explicit getSpeakerViewModel and getUserInteractionViewModel functions below.
     */
    @get:JvmName("speakerViewModelProperty") private val speakerViewModel: SpeakerViewModel by viewModels()
    @get:JvmName("userInteractionViewModelProperty") private val userInteractionViewModel: UserInteractionViewModel by viewModels()

    fun getBottomSheetBehavior() = bottomSheetBehavior

    fun getSpeakerViewModel() = speakerViewModel

    fun getUserInteractionViewModel() = userInteractionViewModel

    /**
     * The no-argument constructor lets the system recreate the fragment. The note id is then null
     * and the note type empty.
     */
    constructor() : this(null)

        /**
         * Cancelling by tapping outside or pressing back also removes the dimming added when the
         * dialog was created.
         */
        override fun onCancel(dialog: DialogInterface) {
                super.onCancel(dialog)
                bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        companion object {
        val TAG = AddNotesBottomSheetFragment::class.java.simpleName
    }

    /**
     * Save submits the typed text. Delete only opens a confirmation sheet, and nothing is sent
     * unless its positive button is pressed.
     */
    override fun onClick(view: View?) {
        if (view != null && view.id == layoutBottomSheetBinding.saveButton.id) {
            submitNote(false)
        } else if (view != null && view.id == layoutBottomSheetBinding.deleteButton.id) {
            val yesNoBottomSheet = YesNoBottomSheet(
                    getString(R.string.DELETE_THIS_NOTE),
                    getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE),
                    getString(R.string.DELETE),
                    getString(R.string.CLOSE)
            )

            val alertDialogClickCallback = object : AlertDialogClickCallback {
                override fun onPositiveClick() {
                    // Clearing the editor fires the text watcher, so save is disabled at once, and
                    // delete stays enabled only if hasText is true.
                    layoutBottomSheetBinding.noteEditText.setText("")
                    submitNote(true)
                }

                override fun onNegativeClick() {
                }
            }

            yesNoBottomSheet.show(requireActivity().supportFragmentManager, YesNoBottomSheet.TAG)
            yesNoBottomSheet.listener = alertDialogClickCallback
        }
    }

    /**
     * Resets the peek to two thirds of the screen height from the system display metrics, for
     * example 1920 px gives 1920 - 640 = 1280 px.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val screenHeight = metrics.heightPixels
        val fullHeightPeek = screenHeight - screenHeight / 3
        bottomSheetBehavior.setPeekHeight(fullHeightPeek)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the base fragment to return a BottomSheetDialog and throws if it does
        // not.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)


        // Inflated with no parent and not attached, because setContentView below supplies the
        // container.
        layoutBottomSheetBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.add_notes_bottom_sheet_layout,
                null,
                false
        )

        bottomSheet.setContentView(layoutBottomSheetBinding.root)

        // The behavior is attached to the container around the content view, so this must come
        // after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)

        // notch animation
        val notchHeight = (resources.getDimension(R.dimen._10dp).toInt())
        layoutBottomSheetBinding.relNotch.run {
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = notchHeight
            layoutParams = params
        }
        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val screenHeight = metrics.heightPixels
        val fullHeightPeek = screenHeight / 2

        // -1 is the library's automatic peek height value, so the sheet opens collapsed at a
        // height the library chooses.
        bottomSheetBehavior.setPeekHeight(-1)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)


        bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // Dragging the sheet fully away also dismisses the fragment, so it is removed
                // together with its dialog.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheetSlide: View, slideOffset: Float) {
                // Offsets below 0 (between collapsed and hidden) are ignored. Between collapsed
                // and expanded, a 40 px notch at offset 0.25 becomes 0.75 × 40 = 30 px. At full
                // expansion the notch reaches 0 and the dimming is removed.
                if (0.0 <= slideOffset && slideOffset <= 1.0) {
                    layoutBottomSheetBinding.relNotch.run {
                        val remaining = 1 - slideOffset
                        val finalHeight = remaining * notchHeight
                        val params = layoutParams as ViewGroup.LayoutParams
                        params.height = finalHeight.toInt()
                        layoutParams = params

                        if (remaining <= 0.0f) {
                            bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        } else {
                            bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        }
                    }
                }
            }
        })

        layoutBottomSheetBinding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Non-empty text enables both buttons. Empty text disables save and disables
                // delete only when no stored note was loaded.
                if (charSequence?.isNotEmpty()!!) {
                    setSaveEnabled(true)
                    setDeleteEnabled(true)
                } else {
                    setSaveEnabled()
                    setDeleteEnabled(false)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // When the text fills every allowed line, one more line is allowed, for example
                // from 3 to 4, so the editor keeps growing as the user types.
                if (layoutBottomSheetBinding.noteEditText.lineCount == layoutBottomSheetBinding.noteEditText.maxLines) {
                    layoutBottomSheetBinding.noteEditText.maxLines++
                }
            }
        })
        // Both buttons start disabled, since hasText is still false until the note loads.
        setSaveEnabled(false)
        setDeleteEnabled(false)

        layoutBottomSheetBinding.saveButton.setOnClickListener(this)
        layoutBottomSheetBinding.deleteButton.setOnClickListener(this)

        // A null noteId becomes the text "null" here.
        val sessionNoteId = noteId.toString()
        val interactionRequest = UserInteractionRequest()
        interactionRequest.noted_id = sessionNoteId
        interactionRequest.note_type = noteType

        // For attendee notes the same id is also sent as the target.
        if (noteType == NoteType.ATTENDEE.toString()) {
            interactionRequest.target = sessionNoteId
        }

        val payload = Payload(interactionRequest)
        val requestInteraction = Request(payload)

        // The result arrives through interactionResponse or error, which are observed below with
        // the fragment as lifecycle owner.
        getUserInteractionViewModel().sendInteraction(
                requireContext().isNetworkConnected(),
                requestInteraction,
                "SESSION_GET_NOTE"
        )

        // Shows the loaded note and leaves one spare line. hasText is updated after setText, so
        // the watcher call that setText triggers still sees the old value.
        getUserInteractionViewModel().interactionResponse.observe(this, Observer { response ->
            val note = response?.success?.data?.notes
            layoutBottomSheetBinding.noteEditText.setText(note)
            layoutBottomSheetBinding.noteEditText.maxLines =
                    layoutBottomSheetBinding.noteEditText.lineCount + 1
            hasText = !note.isNullOrEmpty()
        })
        // Only the NETWORK_UNAVAILABLE code disables the editor and puts the message in it. Any
        // other error, or a null one, leaves the editor enabled.
        getUserInteractionViewModel().error.observe(this, Observer { error ->
            layoutBottomSheetBinding.noteEditText.run {
                isEnabled = error?.code != "NETWORK_UNAVAILABLE"
                if (!isEnabled) {
                    setText(getString(R.string.NETWORK_UNAVAILABLE))
                }
            }
        })

        return bottomSheet
    }


    /**
     * Removes the dim flag and clears the speaker view model's disposables when the dialog goes
     * away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getSpeakerViewModel()!!.disposables.clear()
    }

    /**
     * Delete is disabled only when value is false and no stored note was loaded. For example, an
     * emptied editor on a loaded note keeps delete enabled at full opacity.
     */
    fun setDeleteEnabled(value: Boolean) {
        if (!value && !hasText) {
            layoutBottomSheetBinding.deleteButton.alpha = 0.5f
            layoutBottomSheetBinding.deleteButton.isEnabled = false
        } else {
            layoutBottomSheetBinding.deleteButton.alpha = 1.0f
            layoutBottomSheetBinding.deleteButton.isEnabled = true
        }
    }

    /**
     * Called with no argument, this disables save and dims it to half opacity.
     */
    fun setSaveEnabled(value: Boolean = false) {
        if (value) {
            layoutBottomSheetBinding.saveButton.alpha = 1.0f
            layoutBottomSheetBinding.saveButton.isEnabled = true
        } else {
            layoutBottomSheetBinding.saveButton.alpha = 0.5f
            layoutBottomSheetBinding.saveButton.isEnabled = false
        }
    }

    /**
     * A delete sends an empty notes string. A non-empty noteType is kept, and noteId is used as
     * the target unless the type is SPEAKER. An empty noteType is sent as SPEAKER with no target.
     */
    fun submitNote(delete: Boolean) {
        val notes = Notes()

        if (delete) {
            notes.notes = ""
        } else {
            notes.notes = layoutBottomSheetBinding.noteEditText.text.toString()
        }

        if (noteType?.isNotEmpty()!!) {
            notes.noteType = noteType
            notes.noteId = noteId
            if (noteType != NoteType.SPEAKER.toString()) {
                notes.target = noteId
            }
        } else {
            notes.noteType = NoteType.SPEAKER.toString()
            notes.noteId = noteId
        }

        val payload = Payload(notes)
        val notesRequest = Request(payload)
        getSpeakerViewModel()!!.saveNote(notesRequest)
        // Any emission of notesResult closes the sheet, whether the note was saved or cleared.
        getSpeakerViewModel()!!.notesResult.observe(this, Observer {
            dismiss()
        })
        // A network error disables both buttons. Any other error enables both only if the editor
        // holds text, without looking at hasText.
        getSpeakerViewModel()!!.speakerError.observe(this, Observer { error ->
            if (error?.code == "NETWORK_UNAVAILABLE") {
                layoutBottomSheetBinding.saveButton.isEnabled = false
                layoutBottomSheetBinding.deleteButton.isEnabled = false
            } else {
                layoutBottomSheetBinding.saveButton.isEnabled =
                        layoutBottomSheetBinding.noteEditText.text.toString().isNotEmpty()
                layoutBottomSheetBinding.deleteButton.isEnabled =
                        layoutBottomSheetBinding.noteEditText.text.toString().isNotEmpty()
            }
        })
    }
}
