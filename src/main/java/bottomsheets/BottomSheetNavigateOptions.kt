package bottomsheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.navigate.NavigateCallResponse

/** Options sheet that keeps the navigate call's answer (shared list observer, kind 11). */
class BottomSheetNavigateOptions : BottomSheetDialogFragment() {

    var navigateCallResponse: NavigateCallResponse? = null
}
