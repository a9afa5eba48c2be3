package bottomsheets

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Sheet saving a note on a post; the answer (shared list observer, kind 18) closes it. */
class NoteFeedBottomSheet : BottomSheetDialogFragment() {

    fun getHostActivity(): Activity = requireActivity()
}
