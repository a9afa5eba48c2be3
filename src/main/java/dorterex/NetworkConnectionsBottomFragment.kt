package dorterex

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A booth's connections sheet; a failed bookmark (shared list observer, kind 19) is shown on it. */
class NetworkConnectionsBottomFragment : BottomSheetDialogFragment()
