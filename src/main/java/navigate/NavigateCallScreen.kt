package navigate

import com.torritra.models.navigate.NavigateCallResponse

/** A screen that keeps the navigate call's answer for the profile links it opens. */
interface NavigateCallScreen {
    var navigateCallResponse: NavigateCallResponse?
}
