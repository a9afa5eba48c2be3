/*
 * Reacts to LiveData emissions for the main screen and picks its handler by the branch number
 * given at construction: 0 handles error objects, and any other value handles live-status
 * responses. The live-status path shows or hides the notification and chat badges in the
 * activity's binding and fills them in. It then stores the agenda, room and lounge live flags in
 * the app preferences, creating that preferences holder on first use. Error responses and error
 * objects both end up as messages shown over the activity.
 */
package app.navigate;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.network.ViewFactory;
import app.theme.ThemeColors;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;

import com.torritra.di.Store;
import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.livestatus.Count;
import com.torritra.models.livestatus.LiveStatusCallResponse;
import com.torritra.ui.activity.main.MainActivity;

import androidx.core.content.ContextCompat;

import databinding.MainActivityBinding;
import android.view.View;

public final class LiveStatusObserver implements Observer {
    /**
     * The activity whose binding, resources and window both handlers use; each handler checks it
     * for null first.
     */
    public final MainActivity activity;
    public final int branch;

    public LiveStatusObserver(MainActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        // Only 0 selects the error path; every other value, not just 1, selects live status.
        switch (branch) {
            case 0:
                observeErrorMessage(data);
                break;
            default:
                observeLiveStatus(data);
                break;
        }
    }

    /**
     * Observes live status changes and updates UI accordingly
     */
    private void observeLiveStatus(Object data) {
        MainActivity mainActivity = activity;
        CommonResponse commonResponse;
        LiveStatusCallResponse liveStatusCallResponse;
        CommonUtils2 commonUtils;

        commonResponse = (CommonResponse) data;
        int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A response with no error counts as success even when its data is null; the null-safe
        // lookups below then hide both badges and store false for every flag.
        if (commonResponse.getError() == null) {
            Success success = commonResponse.getSuccess();
            liveStatusCallResponse = success == null ? null : (LiveStatusCallResponse) success.getData();
            Count count = liveStatusCallResponse != null ? liveStatusCallResponse.getCount() : null;
            Integer notificationCount = count != null ? count.getNotificationCount() : null;
            // A badge is shown only for a positive count; null, 0 or a negative count hides it
            // with GONE so it takes no layout space. For example, a count of 3 makes the layout
            // visible and sets its text to the formatted number.
            if (notificationCount != null && liveStatusCallResponse.getCount().getNotificationCount().intValue() > 0) {
                commonUtils = CommonUtils2.instance;
                // The accent colour is read as a string resource and resolved through ThemeColors
                // to build the rounded badge background.
                String accentColor = mainActivity.getString(R.string.ACCENT_COLOR);
                Intrinsics.checkNotNullExpressionValue(accentColor, "getString(R.string.ACCENT_COLOR)");
                ((MainActivityBinding) mainActivity.getBinding()).layoutNotificationCount.setBackground(commonUtils.createRoundedBackground(ThemeColors.INSTANCE.resolveColorWithDefaults(mainActivity, accentColor, 0), ContextCompat.getColor(mainActivity, R.color.color_20_black), 0, mainActivity.getResources().getDimension(R.dimen._500sdp), 1));
                ((MainActivityBinding) mainActivity.getBinding()).layoutNotificationCount.setVisibility(View.VISIBLE);
                ((MainActivityBinding) mainActivity.getBinding()).tvNotificationCount.setText(CommonUtils2.formatIntNumber(commonUtils, liveStatusCallResponse.getCount().getNotificationCount().intValue(), null, null, 6));
            } else {
                ((MainActivityBinding) mainActivity.getBinding()).layoutNotificationCount.setVisibility(View.GONE);
            }
            Count chatCountHolder = liveStatusCallResponse != null ? liveStatusCallResponse.getCount() : null;
            Integer chatCount = chatCountHolder != null ? chatCountHolder.getChatCount() : null;
            // The chat badge follows the same rule as the notification badge, using the chat count
            // and its own views.
            if (chatCount != null && liveStatusCallResponse.getCount().getChatCount().intValue() > 0) {
                commonUtils = CommonUtils2.instance;
                String accentColor = mainActivity.getString(R.string.ACCENT_COLOR);
                Intrinsics.checkNotNullExpressionValue(accentColor, "getString(R.string.ACCENT_COLOR)");
                ((MainActivityBinding) mainActivity.getBinding()).layoutChatCount.setBackground(commonUtils.createRoundedBackground(ThemeColors.INSTANCE.resolveColorWithDefaults(mainActivity, accentColor, 0), ContextCompat.getColor(mainActivity, R.color.color_20_black), 0, mainActivity.getResources().getDimension(R.dimen._500sdp), 1));
                ((MainActivityBinding) mainActivity.getBinding()).layoutChatCount.setVisibility(View.VISIBLE);
                ((MainActivityBinding) mainActivity.getBinding()).tvChatCount.setText(CommonUtils2.formatIntNumber(commonUtils, liveStatusCallResponse.getCount().getChatCount().intValue(), null, null, 6));
            } else {
                ((MainActivityBinding) mainActivity.getBinding()).layoutChatCount.setVisibility(View.GONE);
            }
            // Creates the shared preferences holder on first use. The file name combines a fixed
            // prefix, the app name and Store.prefsSuffix, so different suffixes read and write
            // separate files.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = new AppPrefs();
                AppPrefs appPreference = AppPrefs.instance;
                if (appPreference != null) {
                    String appName = mainActivity.getString(io.agora.rtc.R.string.app_name);
                    Store store = Store.INSTANCE;
                    appPreference.prefs = mainActivity.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0);
                }
            }
            AppPrefs appPrefs = AppPrefs.instance;
            // A missing flag is written as false rather than left alone, so a true stored from an
            // earlier response does not linger; when no preferences holder exists, nothing is
            // written.
            if ((liveStatusCallResponse == null ? null : liveStatusCallResponse.getAgendaIsLive()) != null) {
                if (appPrefs != null) {
                    appPrefs.putBoolean("AGENDA_IS_LIVE", liveStatusCallResponse.getAgendaIsLive());
                }
            } else if (appPrefs != null) {
                appPrefs.putBoolean("AGENDA_IS_LIVE", false);
            }
            if ((liveStatusCallResponse == null ? null : liveStatusCallResponse.getRoomIsLive()) != null) {
                if (appPrefs != null) {
                    appPrefs.putBoolean("ROOM_IS_LIVE", liveStatusCallResponse.getRoomIsLive());
                }
            } else if (appPrefs != null) {
                appPrefs.putBoolean("ROOM_IS_LIVE", false);
            }
            if ((liveStatusCallResponse == null ? null : liveStatusCallResponse.isLoungeLive()) != null) {
                if (appPrefs != null) {
                    appPrefs.putBoolean("LOUNGE_IS_LIVE", liveStatusCallResponse.isLoungeLive());
                }
            } else if (appPrefs != null) {
                appPrefs.putBoolean("LOUNGE_IS_LIVE", false);
            }
        } else {
            // Falls back to a generic string when the error carries no message, then shows the
            // text as a toast on the window's decor view.
            String string = commonResponse.getError().getMessage();
            if (string == null) {
                string = mainActivity.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
            }
            CommonUtils2 commonUtils2 = CommonUtils2.instance;
            CommonUtils2.showToastDefault(commonUtils2, mainActivity, string, (ViewGroup) mainActivity.getWindow().getDecorView(), 3000, false, false, 48);
        }
    }

    /**
     * Observes error messages and displays them to the user
     */
    private void observeErrorMessage(Object data) {
        MainActivity mainActivity = activity;
        com.torritra.models.error.Error error = (com.torritra.models.error.Error) data;
        int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Errors are shown only while the device reports a network connection; null errors and
        // errors that arrive while offline are dropped without any message.
        if (error != null && ViewFactory.isNetworkConnected(mainActivity)) {
            CommonUtils2.instance.showErrorMessage(mainActivity, error, "", false);
        }
    }
}
