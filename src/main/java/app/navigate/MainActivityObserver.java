/*
 * Reacts to LiveData emissions for the main screen and picks its handler by the branch number
 * given at construction. A value of 0 replaces the contents of the logged-in users list, and any
 * other value checks an app update response and may open the update sheet. Both handlers reach
 * their views through the stored activity.
 */
package app.navigate;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.bottomsheet.AppUpdateBottomSheet;

import com.torritra.models.appupdate.AppUpdateResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.ui.activity.main.MainActivity;

import java.util.List;

import ui.events.LoggedInEventAdapter;

/**
 * Observer for MainActivity handling various live data observations
 */
public final class MainActivityObserver implements Observer {
    public final MainActivity activity;
    public final int branch;

    public MainActivityObserver(MainActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        // Only 0 selects the logged-in list; every other value goes to the update check.
        switch (branch) {
            case 0:
                observeLoggedInEvents(data);
                break;
            default:
                observeAppUpdate(data);
                break;
        }
    }

    /**
     * Observe logged-in events
     */
    private void observeLoggedInEvents(Object data) {
        MainActivity context = activity;
        List events = (List) data;
        int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // If the adapter has not been set yet, the emitted list is ignored. Otherwise the items
        // are replaced wholesale, so an empty list clears the view, and then the whole list is
        // redrawn.
        LoggedInEventAdapter loggedInUsersAdapter = context.loggedInUsersAdapter;
        if (loggedInUsersAdapter != null) {
            // Throws if the emitted list is null, before the old items are cleared.
            Intrinsics.checkNotNullExpressionValue(events, "it");
            loggedInUsersAdapter.items.clear();
            loggedInUsersAdapter.items.addAll(events);
            loggedInUsersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Observe app update responses
     */
    private void observeAppUpdate(Object data) {
        FragmentActivity context = activity;
        CommonResponse commonResponse = (CommonResponse) data;
        int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // Error responses are ignored here without showing any message.
        if (commonResponse.getError() == null) {
            Success success = commonResponse.getSuccess();
            AppUpdateResponse appUpdateResponse = success == null ? null : (AppUpdateResponse) success.getData();
            // Only an explicit TRUE opens the sheet; null data or a null flag count as no update.
            Boolean isUpdateAvailable = appUpdateResponse != null ? appUpdateResponse.isUpateAvailable() : Boolean.FALSE;
            if (Intrinsics.areEqual(isUpdateAvailable, Boolean.TRUE)) {
                AppUpdateBottomSheet.Companion instance = AppUpdateBottomSheet.Companion;
                // A missing button title, message or link becomes an empty string and a missing
                // compulsory flag becomes false, so the sheet never receives nulls.
                String str = "";
                String buttonTitle = appUpdateResponse.getButtonTitle();

                if (buttonTitle == null) {
                    buttonTitle = str;
                }
                String message = appUpdateResponse.getMessage();

                if (message == null) {

                    message = str;
                }
                Boolean compulsory = appUpdateResponse.getCompulsory();
                boolean isCompulsory = compulsory == null ? false : compulsory.booleanValue();
                String link = appUpdateResponse.getLink();

                if (link == null) {
                    link = str;
                }

                DialogFragment sheet = AppUpdateBottomSheet.newInstance(false, buttonTitle, message, isCompulsory, link);

                // Made non-cancelable, so the user cannot dismiss the sheet with the back button
                // or by tapping outside it.
                sheet.setCancelable(false);
                FragmentManager supportFragmentManager = context.getSupportFragmentManager();

                instance = AppUpdateBottomSheet.Companion;
                str = AppUpdateBottomSheet.TAG;

                // The sheet is added to the activity's support fragment manager under
                // AppUpdateBottomSheet.TAG.
                sheet.show(supportFragmentManager, str);
            }
        }
        return;
    }
}
