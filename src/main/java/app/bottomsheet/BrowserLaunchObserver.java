/*
 * Reacts to a user-interaction response by opening a link in an external viewer and then closing
 * the session sheet. If the response has no error, it reads one URL from the success payload and
 * launches an ACTION_VIEW intent with it. When either flag is set that URL is the join URL;
 * otherwise it is the browser URL. A missing payload, missing data or null URL skips the launch.
 * In every case, including an error response, the sheet is dismissed if it is currently resumed.
 */
package app.bottomsheet;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.userinteraction.UserInteractionResponse;

public final class BrowserLaunchObserver implements Observer {
    public final boolean preferJoinUrl;
    public final boolean forceJoinUrl;
    public final SessionBottomSheet sheet;

    @Override
    public final void onChanged(Object obj) {
        boolean z = this.preferJoinUrl;
        boolean z2 = this.forceJoinUrl;
        SessionBottomSheet sessionBottomSheet = this.sheet;
        // Every emission must be a non-null CommonResponse; a null value would throw at the
        // getError call.
        CommonResponse commonResponse = (CommonResponse) obj;
        SessionBottomSheet.Companion companion = SessionBottomSheet.Companion;
        Intrinsics.checkNotNullParameter(sessionBottomSheet, "this$0");
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        if (commonResponse.getError() == null) {
            // Either flag opens the join link; otherwise the browser link is opened
            if (z || z2) {
                Success success = commonResponse.getSuccess();
                if (success == null) {
                    str4 = null;
                } else {
                    UserInteractionResponse userInteractionResponse = (UserInteractionResponse) success.getData();
                    if (userInteractionResponse != null) {
                        str4 = userInteractionResponse.getJoin_url();
                    }
                }
                // A null join URL means no intent is sent, but the dismissal step below still
                // runs.
                if (str4 != null) {
                    Success success2 = commonResponse.getSuccess();
                    if (success2 != null) {
                        UserInteractionResponse userInteractionResponse2 = (UserInteractionResponse) success2.getData();
                        if (userInteractionResponse2 != null) {
                            str3 = userInteractionResponse2.getJoin_url();
                        }
                    }
                    sessionBottomSheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str3)));
                }
            } else {
                Success success3 = commonResponse.getSuccess();
                if (success3 == null) {
                    str2 = null;
                } else {
                    UserInteractionResponse userInteractionResponse3 = (UserInteractionResponse) success3.getData();
                    if (userInteractionResponse3 != null) {
                        str2 = userInteractionResponse3.getBrowser_url();
                    }
                }
                // If the browser URL is absent, nothing is launched and the flow goes straight to
                // the dismissal check.
                if (str2 != null) {
                    Success success4 = commonResponse.getSuccess();
                    if (success4 != null) {
                        UserInteractionResponse userInteractionResponse4 = (UserInteractionResponse) success4.getData();
                        if (userInteractionResponse4 != null) {
                            str = userInteractionResponse4.getBrowser_url();
                        }
                    }
                    sessionBottomSheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                }
            }
        }
        // Error responses also reach this point. The sheet is only closed while the fragment is
        // resumed, so a response that arrives after that is left alone.
        if (sessionBottomSheet.isResumed()) {
            sessionBottomSheet.dismiss();
        }
    }

    /**
     * Both flags are fixed at construction and read on each emission, so they settle which URL
     * this observer opens for its whole lifetime.
     */
    public BrowserLaunchObserver(boolean z, boolean z2, SessionBottomSheet sessionBottomSheet) {
        this.preferJoinUrl = z;
        this.forceJoinUrl = z2;
        this.sheet = sessionBottomSheet;
    }
}
