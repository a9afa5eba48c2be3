package screens

import androidx.fragment.app.DialogFragment

/** The "something went wrong" dialog; errors reach it through the shared list observer (kind 29). */
class OopsDialogFragment : DialogFragment()
