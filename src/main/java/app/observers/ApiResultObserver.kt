/*
 * Observes API results and handles them one of two ways, fixed by the constructor used. In the
 * timezone path, a successful response's Timezones go into the caller's shared Ref holder and
 * their list goes to the list listener. In the session path, a register or unregister result
 * updates the bottom sheet's agenda item and registration text view, then shows the server
 * message. Both paths cast the value to CommonResponse, and on error they show its message as a
 * 3000 ms toast over the host window.
 */
package app.observers

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.bottomsheet.SessionBottomSheet
import com.torritra.models.common.CommonResponse
import com.torritra.models.onboarding.Timezones
import com.torritra.models.userinteraction.UserInteractionResponse
import callbacks.TimezoneListView
import kotlin.jvm.internal.Ref
import app.ui.CommonUtils2 as CommonUtils
import app.observers.BaseActivity as BaseBindingActivity

class ApiResultObserver : Observer<Any?> {

    // Selects which of the two screens this observer serves
    private var observerType = 0
    /**
     * Set only by the timezone constructor and used only for that path's error toast.
     */
    private var activityRef: BaseBindingActivity<*>? = null
    private var fragmentRef: SessionBottomSheet? = null
    /**
     * Caller-owned holder: writing element here lets the caller read the loaded Timezones after
     * the callback.
     */
    private var timezonesRef: Ref.ObjectRef<Timezones?>? = null
    private var listViewRef: TimezoneListView? = null
    /**
     * Only compared with "SESSION_UNREGISTER"; any other value takes the register branch.
     */
    private var apiType: String = ""
    private var registrationTextView: TextView? = null

    constructor(
        timezones: Ref.ObjectRef<Timezones?>,
        listView: TimezoneListView?,
        activity: BaseBindingActivity<*>
    ) {
        observerType = 0
        activityRef = activity
        timezonesRef = timezones
        listViewRef = listView
    }

    constructor(
        fragment: SessionBottomSheet,
        apiType: String,
        joinTextView: TextView?
    ) {
        this.observerType = 1
        fragmentRef = fragment
        registrationTextView = joinTextView
        this.apiType = apiType
    }

    override fun onChanged(o: Any?) {
        when (observerType) {
            0 -> {
                // The cast throws ClassCastException for any other value, null included.
                val responseResult = o as CommonResponse<*>
                if (responseResult.error == null) {
                    val timezones = responseResult.success?.data as Timezones
                    timezonesRef?.element = timezones
                    // A null timeZoneList becomes an empty ArrayList, so the listener always gets
                    // a list.
                    listViewRef?.onTimezonesLoaded(timezones.timeZoneList ?: ArrayList())
                } else {
                    // The error message is asserted non-null; a null message throws here instead
                    // of showing a toast.
                    val message = responseResult.error?.message!!
                    CommonUtils.showToastDefault(
                        activityRef!!,
                        message,
                        activityRef!!.window.decorView as ViewGroup, 3000
                    )
                }
            }
            1 -> {
                val responseResult = o as CommonResponse<*>
                if (responseResult.error == null) {
                    val resp = (responseResult.success?.data as UserInteractionResponse)
                    // Normalizes status: null or empty becomes "", so the UI calls below never get
                    // null.
                    val status = if (resp.status != null && resp.status!!.isNotEmpty()) {
                        resp.status!!
                    } else {
                        ""
                    }
                    fragmentRef?.apply {
                        agendaItem!!.registrationStatus = status
                        // Example: "SESSION_UNREGISTER" sets isRegistred to "NO" and refreshes
                        // through updateRegistrationState; "SESSION_REGISTER" sets "YES" and
                        // passes the normalized status to updateRegistrationStatus.
                        if(this@ApiResultObserver.apiType == "SESSION_UNREGISTER"){
                            agendaItem?.isRegistred = "NO"
                            updateRegistrationState(agendaInfo, this@ApiResultObserver.registrationTextView)
                        }else{
                            agendaItem?.isRegistred = "YES"
                            updateRegistrationStatus(status, this@ApiResultObserver.registrationTextView)
                        }
                        agendaItem?.registrationStatus = resp.status
                        CommonUtils.showToastDefault(
                            requireActivity(),
                           responseResult.success?.message.toString(),
                            bottomSheet.window?.decorView as ViewGroup, 3000
                        )
                        // Runs after either branch, once the registration flag has been set.
                        updateJoinVisibility(agendaInfo, this@ApiResultObserver.registrationTextView)
                    }
                } else {
                    val message = responseResult.error?.message!!
                    CommonUtils.showToastDefault(
                        fragmentRef!!.requireActivity(),
                        message,
                        fragmentRef!!.bottomSheet.window?.decorView as ViewGroup, 3000
                    )
                }
            }
        }
    }

}
