package app.observers

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.bottomsheet.LoungeJoinSheet
import app.ui.CommonUtils2
import com.torritra.models.error.Error

/** A seat request that failed: the join sheet's button stops loading and the error is shown. */
class LoungeJoinErrorObserver(val sheet: LoungeJoinSheet) : Observer<Error?> {

    override fun onChanged(value: Error?) {
        if (value == null) return
        sheet.setButtonLoading(sheet.layoutBottomSheetBinding.txtSubmit, false)
        CommonUtils2.showMessage(
            sheet.requireActivity(), value.message.toString(),
            sheet.requireActivity().window.decorView as ViewGroup, 3000
        )
    }
}
