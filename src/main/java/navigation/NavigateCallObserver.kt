package navigation

import androidx.lifecycle.Observer
import app.dorterex.ExhibitorBoothDialog
import com.torritra.models.common.CommonResponse
import com.torritra.models.navigate.NavigateCallResponse

/** Keeps the navigate call's result on the booth dialog; a response with an error is dropped. */
class NavigateCallObserver(private val dialog: ExhibitorBoothDialog) : Observer<CommonResponse<*>> {
    override fun onChanged(response: CommonResponse<*>) {
        if (response.error == null) {
            dialog.navigateResponse = response.success?.data as NavigateCallResponse?
        }
    }
}
