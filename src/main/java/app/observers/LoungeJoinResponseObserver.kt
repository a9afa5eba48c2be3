package app.observers

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.bottomsheet.LoungeJoinSheet
import app.ui.CommonUtils2
import com.torritra.models.common.CommonResponse
import com.torritra.models.lounge.LoungeJoinResponse
import com.torritra.models.lounge.LoungeTablesItem

/**
 * The answer to a seat the join sheet asked for at [table]: the button stops loading; a seat
 * granted closes the sheet, a refusal shows the server's message on it.
 */
class LoungeJoinResponseObserver(val sheet: LoungeJoinSheet, val table: LoungeTablesItem?) :
    Observer<CommonResponse<LoungeJoinResponse>?> {

    override fun onChanged(value: CommonResponse<LoungeJoinResponse>?) {
        if (value == null) return
        sheet.setButtonLoading(sheet.layoutBottomSheetBinding.txtSubmit, false)
        if (value.error == null) {
            sheet.dismiss()
        } else {
            CommonUtils2.showMessage(
                sheet.requireActivity(), value.error?.message.toString(),
                sheet.requireActivity().window.decorView as ViewGroup, 3000
            )
        }
    }
}
