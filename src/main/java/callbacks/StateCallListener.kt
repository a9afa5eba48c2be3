package callbacks

import com.torritra.models.error.Error
import com.torritra.models.statecall.StateCallResponse

/** Told the outcome of a state call started by BaseActivity.loadStateCall. */
interface StateCallListener {
    fun onSuccess(stateResponse: StateCallResponse?)
    fun onError(error: Error?)
}
