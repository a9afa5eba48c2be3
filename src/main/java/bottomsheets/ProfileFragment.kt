package bottomsheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.onboarding.IndustryItem

/** Profile sheet listing the industries to pick from (shared list observer, kind 13). */
class ProfileFragment : BottomSheetDialogFragment() {

    val industryItems = ArrayList<IndustryItem>()
    var listType = ""

    fun showIndustryList(industries: ArrayList<IndustryItem>) {
        industryItems.addAll(industries)
    }
}
