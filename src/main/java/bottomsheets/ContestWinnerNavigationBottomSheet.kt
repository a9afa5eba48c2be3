package bottomsheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Sheet leading to a contest's winners; an error (shared list observer, kind 17) closes it. */
class ContestWinnerNavigationBottomSheet : BottomSheetDialogFragment()
