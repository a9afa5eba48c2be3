/*
 * Reacts to a checked-state change on one of three screens, chosen by the constructor that built
 * the listener. On either activity it stores the 24-hour choice in app preferences under a key
 * tied to the current event id. It then posts a CHANGE_IN_HR_FORMAT event on the default EventBus
 * and sends the time format, language id, language code and time zone to the profile view model's
 * fetchWebSettings. On the agenda fragment it reloads sessions with a YES or NO flag.
 * AppPrefs.instance is a shared singleton, created by whichever activity branch runs first.
 */
package app.ui.handlers;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import app.events.MessageEvent;
import app.lounge.AgendaSessionFragment;

import com.torritra.di.Store;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.profile.WebSettings;
import com.torritra.ui.activity.weldetec.WeldeTecActivity;
import com.torritra.ui.activity.profile.ProfileSectionsActivity;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;

import config.EventIdProvider;

import io.agora.rtc.R;

import app.ui.AppPrefs;
import app.ui.CommonUtils2;
import org.greenrobot.eventbus.EventBus;

public final class TimeFormatSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set only by the constructors: 0 for WeldeTecActivity, 1 for ProfileSectionsActivity, 2 for
     * AgendaSessionFragment. The casts in onCheckedChanged rely on this pairing.
     */
    public final int screenIndex;
    /**
     * Held as Object and cast back in onCheckedChanged according to screenIndex.
     */
    public final Object owner;

    public TimeFormatSwitchListener(WeldeTecActivity owner) {
        screenIndex = 0;
        this.owner = owner;
    }

    public TimeFormatSwitchListener(ProfileSectionsActivity owner) {
        screenIndex = 1;
        this.owner = owner;
    }

    public TimeFormatSwitchListener(AgendaSessionFragment owner) {
        screenIndex = 2;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (screenIndex) {
            case 0: {
                WeldeTecActivity activity = (WeldeTecActivity) owner;
                int value = WeldeTecActivity.INIT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // lazily creates the shared preferences wrapper
                if (AppPrefs.instance == null) {
                    // Built only when no instance exists. Later calls from either screen reuse it
                    // and keep the preferences it was first given.
                    AppPrefs.instance = new AppPrefs();
                    AppPrefs appPrefs = AppPrefs.instance;
                    if (appPrefs != null) {
                        String appName = applicationContext.getString(R.string.app_name);
                        Store store = Store.INSTANCE;
                        // The file name joins a fixed prefix, the app name resource and
                        // Store.prefsSuffix with underscores. Mode 0 is Context.MODE_PRIVATE.
                        appPrefs.prefs = applicationContext.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0);
                    }
                }
                AppPrefs appPrefs = AppPrefs.instance;
                if (appPrefs != null) {
                    // The key is IS_24_HOUR_FORMAT_ followed by the event id, so each event keeps
                    // its own setting. The write is skipped if the instance is null.
                    appPrefs.putBoolean(Intrinsics.stringPlus("IS_24_HOUR_FORMAT_", EventIdProvider.instance.getEventId()), isChecked);
                }
                // Posted after the preference write, carrying the new checked state.
                EventBus.getDefault().post(new MessageEvent("CHANGE_IN_HR_FORMAT", isChecked));
                CommonUtils2 commonUtils = CommonUtils2.instance;
                String languageShortCode = CommonUtils2.getAppLanguageShortCodeDefault(commonUtils, activity, false, 0, 6);
                String languageId = CommonUtils2.getLanguageIdDefault(commonUtils, activity, false, 0, 6);
                String timeZone = commonUtils.getTimeZoneName(activity);
                int languageIdValue = 0;
                boolean isEmpty = true;
                // isEmpty ends true only for an empty id. Combined with the digit check, "12"
                // gives 12, while "" or "a1" leave 0.
                if (!(languageId.length() == 0)) {
                    isEmpty = false;
                }
                if (!isEmpty && TextUtils.isDigitsOnly(languageId)) {
                    // A digit string beyond int range, such as "99999999999", makes parseInt throw
                    // NumberFormatException.
                    languageIdValue = Integer.parseInt(languageId);
                }
                // true gives "24" and false gives "12".
                String timeFormat = isChecked ? "24" : "12";
                // Only the last four positions are filled: time format, language id, time zone and
                // language short code. The settings are then wrapped in Payload and Request and
                // sent through the view model from profileViewModelDelegate.
                WebSettings settings = new WebSettings(null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, timeFormat, Integer.valueOf(languageIdValue),
                        timeZone, languageShortCode);
                ((ProfileSectionsViewModel) activity.profileViewModelDelegate.getValue()).fetchWebSettings(new Request<>(new Payload(settings)));
            }
            break;
            case 1: {
                // Same steps as screen 0. The only difference is that the view model comes from
                // getProfileSectionsViewModel.
                ProfileSectionsActivity activity = (ProfileSectionsActivity) owner;
                int value = ProfileSectionsActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // lazily creates the shared preferences wrapper
                if (AppPrefs.instance == null) {
                    AppPrefs.instance = new AppPrefs();
                    AppPrefs appPrefs = AppPrefs.instance;
                    if (appPrefs != null) {
                        String appName = applicationContext.getString(R.string.app_name);
                        Store store = Store.INSTANCE;
                        appPrefs.prefs = applicationContext.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0);
                    }
                }
                AppPrefs appPrefs = AppPrefs.instance;
                if (appPrefs != null) {
                    appPrefs.putBoolean(Intrinsics.stringPlus("IS_24_HOUR_FORMAT_", EventIdProvider.instance.getEventId()), isChecked);
                }
                EventBus.getDefault().post(new MessageEvent("CHANGE_IN_HR_FORMAT", isChecked));
                CommonUtils2 commonUtils = CommonUtils2.instance;
                String languageShortCode = CommonUtils2.getAppLanguageShortCodeDefault(commonUtils, activity, false, 0, 6);
                String languageId = CommonUtils2.getLanguageIdDefault(commonUtils, activity, false, 0, 6);
                String timeZone = commonUtils.getTimeZoneName(activity);
                int languageIdValue = 0;
                boolean isEmpty = true;
                if (!(languageId.length() == 0)) {
                    isEmpty = false;
                }
                if (!isEmpty && TextUtils.isDigitsOnly(languageId)) {
                    languageIdValue = Integer.parseInt(languageId);
                }
                String timeFormat = isChecked ? "24" : "12";
                WebSettings settings = new WebSettings(null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, timeFormat, Integer.valueOf(languageIdValue),
                        timeZone, languageShortCode);
                // Sends the same Request shape as screen 0, so both activities submit identical
                // settings for the same inputs.
                activity.getProfileSectionsViewModel().fetchWebSettings(new Request<>(new Payload(settings)));
            }
            break;
            default: {
                // Reached for screenIndex 2. No preference, event or web settings step runs on
                // this screen.
                AgendaSessionFragment fragment = (AgendaSessionFragment) owner;
                int value = AgendaSessionFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The flag comes from the fragment's filterSwitch, not from the button or
                // isChecked arguments. The first loadSessions argument is empty in both cases.
                if (fragment.getFragmentLayoutBinding().filterSwitch.isChecked()) {
                    fragment.loadSessions("", "YES");
                } else {
                    fragment.loadSessions("", "NO");
                }
            }
            break;
        }
    }
}
