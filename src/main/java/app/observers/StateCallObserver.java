/*
 * Handles the result of a state call. On success it hands the StateCallResponse to the activity
 * and to the optional listener, copies parts of it into the shared AppPrefs, and then calls
 * activity.onStateCallResponse. On error it passes the error to the listener and shows a toast.
 * The saved values include a fallback base language for two callers, the event name, tab labels
 * keyed by user type, feature flags and labels, and, when storeToken is set and no token is saved
 * yet, the access token with several event settings. The activity's stored response is set first
 * and read back by several later steps.
 */
package app.observers;

import android.content.Context;
import android.view.ViewGroup;

import analytics.AppPrefixHelper;
import analytics.StringBuilderHelper;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;
import kotlin.text.StringsKt;

import com.torritra.di.Store;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.onboarding.Language;
import com.torritra.models.statecall.EventDataItem;
import com.torritra.models.statecall.EventSettings;
import com.torritra.models.statecall.FeaturesItem;
import com.torritra.models.statecall.StateCallResponse;

import io.agora.rtc.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import callbacks.StateCallListener;

public final class StateCallObserver implements androidx.lifecycle.Observer<Object> {

    /**
     * Receives the parsed response and every later call; its stored state call response is read
     * back several times during onChanged.
     */
    public final BaseActivity activity;
    public final StateCallListener listener;
    /**
     * Compared case-insensitively with "EventListActivity" and "LoginActivity" to decide whether a
     * fallback language may be saved.
     */
    public final String cameFrom;
    /**
     * Passed to the language helpers and appended to the tab label keys, so each user type keeps
     * its own labels, e.g. "SPEAKERS" with userType 2 becomes "SPEAKERS2".
     */
    public final int userType;
    /**
     * When true and the response carries an access token, the token and several event settings are
     * saved, but only if no token is saved yet.
     */
    public final boolean storeToken;
    /**
     * Passed through unchanged to activity.onStateCallResponse.
     */
    public final Context context;

    public StateCallObserver(BaseActivity activity, StateCallListener listener,
                              String cameFrom, int userType, boolean storeToken, Context context) {
        this.activity = activity;
        this.listener = listener;
        this.cameFrom = cameFrom;
        this.userType = userType;
        this.storeToken = storeToken;
        this.context = context;
    }

    @Override
    public void onChanged(Object o) {
        BaseActivity activity = this.activity;
        StateCallListener listener = this.listener;
        String cameFrom = this.cameFrom;
        int userType = this.userType;
        boolean storeToken = this.storeToken;
        Context context = this.context;
        // A null error field counts as success even when getSuccess is null; data is then null,
        // and the language, feature and token steps are skipped.
        CommonResponse response = (CommonResponse) o;
        if (response.getError() == null) {
            Success success = response.getSuccess();
            // A success with data of a type other than StateCallResponse throws ClassCastException
            // at this cast.
            StateCallResponse data = success == null ? null : (StateCallResponse) success.getData();
            // Stored before the listener and the pref steps run, because the event name, welcome
            // video and tab label steps read it back from the activity instead of using data.
            activity.setStateCallResponse(data);
            if (listener != null) {
                listener.onSuccess(data);
            }
            // Passing true makes the comparison ignore case, so "loginactivity" also matches.
            if (StringsKt.equals(cameFrom, "EventListActivity", true) ||
                    StringsKt.equals(cameFrom, "LoginActivity", true)) {
                Collection<Language> supportedLanguages;
                if (data == null) {
                    supportedLanguages = null;
                } else {
                    supportedLanguages = data.getSupportedLanguages();
                }
                // An empty or missing language list skips the fallback entirely, even when no
                // language is stored.
                if (supportedLanguages != null && !supportedLanguages.isEmpty()) {
                    CommonUtils2 utils = CommonUtils2.instance;
                    String shortCode = utils.getAppLanguageShortCode(activity, true, userType);
                    String languageId = utils.getLanguageId(activity, true, userType);
                    String appLanguage = utils.getAppLanguage(activity, userType);
                    // An empty value in any one of the three triggers the fallback, e.g. a saved
                    // short code with an empty language id still leads to saveLanguage.
                    if (shortCode.length() == 0 || languageId.length() == 0 || appLanguage.length() == 0) {
                        // No language stored yet: fall back to the event's base language
                        Collection<Language> languages;
                        Language baseLanguage = null;
                        if (data != null && (languages = data.getSupportedLanguages()) != null) {
                            // Takes the first language whose isBase is exactly 1; a null isBase is
                            // skipped, and when none matches nothing is saved.
                            Iterator<Language> iterator = languages.iterator();
                            while (iterator.hasNext()) {
                                Language language = iterator.next();
                                Integer isBase = language.isBase();
                                if (isBase != null && isBase.intValue() == 1) {
                                    baseLanguage = language;
                                    break;
                                }
                            }
                        }
                        if (baseLanguage != null) {
                            CommonUtils2.instance.saveLanguage(activity, baseLanguage, userType, true);
                        }
                    }
                }
            }
            // Reads the response back from the activity, so the name comes from whatever
            // setStateCallResponse kept.
            StateCallResponse current = activity.getStateCallResponse();
            String eventName;
            if (current == null) {
                eventName = null;
            } else {
                eventName = current.getEventName();
            }
            // A missing or empty name leaves any previously saved EVENT_NAME untouched.
            if (eventName != null && eventName.length() != 0) {
                // Creates the shared AppPrefs on first use, opening preferences named from
                // "TORRITRA_APP_", the app_name resource, '_' and Store.prefsSuffix. The same block
                // repeats before each direct use of AppPrefs.instance below.
                if (AppPrefs.instance == null) {
                    AppPrefs.instance = new AppPrefs();
                    AppPrefs created = AppPrefs.instance;
                    if (created != null) {
                        StringBuilder builder = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                        StringBuilderHelper.append(activity, R.string.app_name, builder, '_');
                        created.prefs = AppPrefixHelper.open(builder, Store.prefsSuffix, activity, 0);
                    }
                }
                AppPrefs eventNamePrefs = AppPrefs.instance;
                if (eventNamePrefs != null) {
                    StateCallResponse latest = activity.getStateCallResponse();
                    eventNamePrefs.putString("EVENT_NAME", latest == null ? null : latest.getEventName());
                }
            }
            // AppPrefs.getInstance is fetched again before each write, and a null instance skips
            // only that write.
            String speakers = activity.getWebTabLabel("PEOPLE", "SPEAKERS");
            AppPrefs appPrefs = AppPrefs.getInstance(activity);
            if (appPrefs != null) {
                appPrefs.putString(kotlin.jvm.internal.Intrinsics.stringPlus("SPEAKERS", userType), speakers);
            }
            String attendees = activity.getWebTabLabel("PEOPLE", "ATTENDEES");
            appPrefs = AppPrefs.getInstance(activity);
            if (appPrefs != null) {
                appPrefs.putString(kotlin.jvm.internal.Intrinsics.stringPlus("ATTENDEES", userType), attendees);
            }
            // The booth and agenda labels come from the mobile tab lookup, while speakers and
            // attendees use the web tab lookup under "PEOPLE".
            String dorteRex = activity.getMobileTabLabel("VIRTUAL_BOOTH");
            appPrefs = AppPrefs.getInstance(activity);
            if (appPrefs != null) {
                appPrefs.putString(kotlin.jvm.internal.Intrinsics.stringPlus("VIRTUAL_BOOTH", userType), dorteRex);
            }
            String agenda = activity.getMobileTabLabel("AGENDA");
            appPrefs = AppPrefs.getInstance(activity);
            if (appPrefs != null) {
                appPrefs.putString(kotlin.jvm.internal.Intrinsics.stringPlus("AGENDA", userType), agenda);
            }
            StateCallResponse withSettings = activity.getStateCallResponse();
            EventSettings eventSettings;
            String welcomeVideo;
            if (withSettings != null && (eventSettings = withSettings.getEventSettings()) != null) {
                welcomeVideo = eventSettings.getWelcomeVideo();
            } else {
                welcomeVideo = null;
            }
            // Stays empty unless the token step below finds exactly one logo at position "1"; it
            // is the value EVENT_LOGO_IN_NAV gets when eventData is non-empty.
            String logoFileName = "";
            // A non-empty welcome video is copied into activity.tabLabel; a null or empty one
            // leaves tabLabel as it was.
            if (welcomeVideo != null && welcomeVideo.length() != 0) {
                StateCallResponse latest = activity.getStateCallResponse();
                EventSettings latestSettings;
                String video;
                // Walks the settings chain again and uses "" if any link in it is null.
                if (latest == null || (latestSettings = latest.getEventSettings()) == null
                        || (video = latestSettings.getWelcomeVideo()) == null) {
                    video = "";
                }
                activity.tabLabel = video;
            }
            Collection<FeaturesItem> features;
            if (data == null) {
                features = null;
            } else {
                features = data.getFeatures();
            }
            // Flags and labels are saved only for a non-empty feature list; otherwise every key
            // from this block keeps its earlier value.
            if (features != null && !features.isEmpty()) {
                List<FeaturesItem> allFeatures;
                Integer featureCount;
                // The list was just found non-empty, so count ends up equal to its size.
                if (data != null && (allFeatures = data.getFeatures()) != null) {
                    featureCount = allFeatures.size();
                } else {
                    featureCount = null;
                }
                int count;
                if (featureCount == null) {
                    count = 0;
                } else {
                    count = featureCount;
                }
                boolean showIndustries = false;
                boolean isLookingFor = false;
                boolean showInterests = false;
                // Walks the features by index and re-reads data.getFeatures for each check; a null
                // item or a null type fails that check and moves on to the next one.
                for (int index = 0; index < count; index++) {
                    List<FeaturesItem> featureList;
                    FeaturesItem feature;
                    String type;
                    String active;
                    // The first active feature type that matches sets its flag
                    featureCheck:
                    {
                        // Matching here goes through StringsKt.contains, while the label
                        // lookups below use StringsKt.equals, so the two can pick different
                        // items. An inactive match falls through to the next check for the same
                        // index.
                        if (data != null && (featureList = data.getFeatures()) != null
                                && (feature = featureList.get(index)) != null && (type = feature.getType()) != null
                                && StringsKt.contains(type, "Industry", true)) {
                            if (data != null && (featureList = data.getFeatures()) != null
                                    && (feature = featureList.get(index)) != null) {
                                active = feature.isActive();
                            } else {
                                active = null;
                            }
                            // StringsKt.equals on a null active value gives false. For an active
                            // item of type "industry_interest", this break sets only
                            // showIndustries and skips the Interest check for that item, though
                            // another item can still set showInterests.
                            if (StringsKt.equals(active, "YES", true)) {
                                showIndustries = true;
                                break featureCheck;
                            }
                        }
                        if (data != null && (featureList = data.getFeatures()) != null
                                && (feature = featureList.get(index)) != null && (type = feature.getType()) != null
                                && StringsKt.contains(type, "looking_for", true)) {
                            if (data != null && (featureList = data.getFeatures()) != null
                                    && (feature = featureList.get(index)) != null) {
                                active = feature.isActive();
                            } else {
                                active = null;
                            }
                            if (StringsKt.equals(active, "YES", true)) {
                                isLookingFor = true;
                                break featureCheck;
                            }
                        }
                        if (data != null && (featureList = data.getFeatures()) != null
                                && (feature = featureList.get(index)) != null && (type = feature.getType()) != null
                                && StringsKt.contains(type, "Interest", true)) {
                            // Data is known to be non-null from the condition above, so only the
                            // list and the item are checked again.
                            featureList = data.getFeatures();
                            if (featureList != null && (feature = featureList.get(index)) != null) {
                                active = feature.isActive();
                            } else {
                                active = null;
                            }
                            // No break is needed here because nothing follows this check in the
                            // block.
                            if (StringsKt.equals(active, "YES", true)) {
                                showInterests = true;
                            }
                        }
                    }
                }
                // All three flags are written even when false, so a feature that is no longer
                // active replaces an earlier true.
                appPrefs = AppPrefs.getInstance(activity);
                if (appPrefs != null) {
                    appPrefs.putBoolean("IS_SHOW_INDUSTRIES", showIndustries);
                }
                appPrefs = AppPrefs.getInstance(activity);
                if (appPrefs != null) {
                    // Stores isIndustryMandatory exactly as returned, with no "YES" comparison.
                    appPrefs.putString("IS_INDUSTRIES_REQUIRED", data == null ? null : data.isIndustryMandatory());
                }
                appPrefs = AppPrefs.getInstance(activity);
                if (appPrefs != null) {
                    appPrefs.putBoolean("IS_SHOW_LOOKING_FOR", isLookingFor);
                }
                appPrefs = AppPrefs.getInstance(activity);
                if (appPrefs != null) {
                    appPrefs.putBoolean("IS_SHOW_INTERESTS_TAB", showInterests);
                }
                // Unlike the flag loop, this lookup needs a case-insensitive exact type of
                // "Industry" and ignores whether the item is active; with no match, INDUSTRY_LABEL
                // is given null.
                FeaturesItem industryFeature = null;
                if (data != null && (allFeatures = data.getFeatures()) != null) {
                    Iterator<FeaturesItem> iterator = allFeatures.iterator();
                    while (iterator.hasNext()) {
                        FeaturesItem featuresItem = iterator.next();
                        String type;
                        if (featuresItem != null && (type = featuresItem.getType()) != null
                                && StringsKt.equals(type, "Industry", true)) {
                            industryFeature = featuresItem;
                            break;
                        }
                    }
                }
                if (AppPrefs.instance == null) {
                    AppPrefs.instance = new AppPrefs();
                    AppPrefs created = AppPrefs.instance;
                    if (created != null) {
                        StringBuilder builder = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                        StringBuilderHelper.append(activity, R.string.app_name, builder, '_');
                        created.prefs = AppPrefixHelper.open(builder, Store.prefsSuffix, activity, 0);
                    }
                }
                AppPrefs industryPrefs = AppPrefs.instance;
                if (industryPrefs != null) {
                    industryPrefs.putString("INDUSTRY_LABEL", industryFeature == null ? null : industryFeature.getName());
                }
                // The same exact-type lookup for "Interest", which supplies INTEREST_TAB_NAME.
                FeaturesItem interestFeature = null;
                if (data != null && (allFeatures = data.getFeatures()) != null) {
                    Iterator<FeaturesItem> iterator = allFeatures.iterator();
                    while (iterator.hasNext()) {
                        FeaturesItem featuresItem = iterator.next();
                        String type;
                        if (featuresItem != null && (type = featuresItem.getType()) != null
                                && StringsKt.equals(type, "Interest", true)) {
                            interestFeature = featuresItem;
                            break;
                        }
                    }
                }
                if (AppPrefs.instance == null) {
                    AppPrefs.instance = new AppPrefs();
                    AppPrefs created = AppPrefs.instance;
                    if (created != null) {
                        StringBuilder builder = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                        StringBuilderHelper.append(activity, R.string.app_name, builder, '_');
                        created.prefs = AppPrefixHelper.open(builder, Store.prefsSuffix, activity, 0);
                    }
                }
                AppPrefs interestPrefs = AppPrefs.instance;
                if (interestPrefs != null) {
                    interestPrefs.putString("INTEREST_TAB_NAME", interestFeature == null ? null : interestFeature.getName());
                }
            }
            if (storeToken) {
                if ((data == null ? null : data.getAccessToken()) != null) {
                    appPrefs = AppPrefs.getInstance(activity);
                    String savedToken;
                    if (appPrefs == null) {
                        savedToken = null;
                    } else {
                        savedToken = appPrefs.getString("AccessToken", "");
                    }
                    // savedToken is null when AppPrefs.getInstance returned null, and checkNotNull
                    // then throws a NullPointerException.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(savedToken);
                    // Writes happen only while no token is saved, so a later response with a
                    // different token leaves the first token, and the settings saved with it, in
                    // place.
                    if (savedToken.length() == 0) {
                        appPrefs = AppPrefs.getInstance(activity);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(appPrefs);
                        appPrefs.putString("AccessToken", data.getAccessToken());
                        appPrefs = AppPrefs.getInstance(activity);
                        if (appPrefs != null) {
                            // areEqual is case-sensitive, so RESTRICT_LOGIN is true only for an
                            // exact "YES"; "yes" or null gives false.
                            appPrefs.putBoolean("RESTRICT_LOGIN", kotlin.jvm.internal.Intrinsics.areEqual(data.isOtpLogin(), "YES"));
                        }
                        appPrefs = AppPrefs.getInstance(activity);
                        if (appPrefs != null) {
                            appPrefs.putString("EVENT_TYPE", data.getEventType());
                        }
                        appPrefs = AppPrefs.getInstance(activity);
                        if (appPrefs != null) {
                            EventSettings settings = data.getEventSettings();
                            Integer poweredBy;
                            int brandingValue;
                            // Missing settings or a missing isPoweredBy default to 1, so branding
                            // counts as on unless a value is present and differs from 1.
                            if (settings != null && (poweredBy = settings.isPoweredBy()) != null) {
                                brandingValue = poweredBy;
                            } else {
                                brandingValue = 1;
                            }
                            appPrefs.putBoolean("IS_TORRITRA_BRANDING_ON", brandingValue == 1);
                        }
                        appPrefs = AppPrefs.getInstance(activity);
                        if (appPrefs != null) {
                            EventSettings settings = data.getEventSettings();
                            Integer enableEventLogoInNavigation;
                            int logoValue;
                            // The navigation logo defaults to off: missing settings or a missing
                            // value give 0.
                            if (settings != null
                                    && (enableEventLogoInNavigation = settings.getEnableEventLogoInNavigation()) != null) {
                                logoValue = enableEventLogoInNavigation;
                            } else {
                                logoValue = 0;
                            }
                            appPrefs.putBoolean("ENABLE_EVENT_LOGO_IN_NAV", logoValue == 1);
                        }
                        List<EventDataItem> eventData = data.getEventData();
                        // A null or empty eventData list takes the else branch and writes "" to
                        // EVENT_LOGO_IN_NAV.
                        if ((eventData == null ? 0 : eventData.size()) > 0) {
                            List<EventDataItem> eventDataItems = data.getEventData();
                            if (eventDataItems != null) {
                                // Use the logo only when exactly one item has an image at position "1"
                                Iterator<EventDataItem> iterator = eventDataItems.iterator();
                                boolean found = false;
                                EventDataItem logoItem = null;
                                while (iterator.hasNext()) {
                                    EventDataItem item = iterator.next();
                                    String imgFileName;
                                    if (item == null) {
                                        imgFileName = null;
                                    } else {
                                        imgFileName = item.getImgFileName();
                                    }
                                    boolean matches;
                                    if (imgFileName != null && imgFileName.length() != 0) {
                                        String position;
                                        // A null position is compared as "", so it never matches
                                        // "1".
                                        if (item == null || (position = item.getPosition()) == null) {
                                            position = "";
                                        }
                                        matches = kotlin.jvm.internal.Intrinsics.areEqual(position, "1");
                                    } else {
                                        matches = false;
                                    }
                                    if (!matches) {
                                        continue;
                                    }
                                    // A second match clears logoItem and stops the loop, e.g. two
                                    // items that both have an image at position "1" leave
                                    // logoFileName as "".
                                    if (found) {
                                        logoItem = null;
                                        break;
                                    }
                                    found = true;
                                    logoItem = item;
                                }
                                if (logoItem != null) {
                                    String imgFileName = logoItem.getImgFileName();
                                    if (imgFileName != null) {
                                        logoFileName = imgFileName;
                                    }
                                }
                            }
                            if (AppPrefs.instance == null) {
                                AppPrefs.instance = new AppPrefs();
                                AppPrefs created = AppPrefs.instance;
                                if (created != null) {
                                    StringBuilder builder = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                                    StringBuilderHelper.append(activity, R.string.app_name, builder, '_');
                                    created.prefs = AppPrefixHelper.open(builder, Store.prefsSuffix, activity, 0);
                                }
                            }
                            AppPrefs logoPrefs = AppPrefs.instance;
                            if (logoPrefs != null) {
                                logoPrefs.putString("EVENT_LOGO_IN_NAV", logoFileName);
                            }
                        } else {
                            appPrefs = AppPrefs.getInstance(activity);
                            if (appPrefs != null) {
                                appPrefs.putString("EVENT_LOGO_IN_NAV", "");
                            }
                        }
                        EventSettings settings = data.getEventSettings();
                        // Only an isSingleDeviceLogin equal to 1 enables this; null settings, a
                        // null value or any other number store false.
                        boolean singleDeviceLogin = settings == null ? false
                                : kotlin.jvm.internal.Intrinsics.areEqual(settings.isSingleDeviceLogin(), Integer.valueOf(1));
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs created = AppPrefs.instance;
                            if (created != null) {
                                StringBuilder builder = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                                StringBuilderHelper.append(activity, R.string.app_name, builder, '_');
                                created.prefs = AppPrefixHelper.open(builder, Store.prefsSuffix, activity, 0);
                            }
                        }
                        AppPrefs deviceLoginPrefs = AppPrefs.instance;
                        if (deviceLoginPrefs != null) {
                            deviceLoginPrefs.putBoolean("IS_SINGLE_DEVICE_LOGIN_ENABLED", singleDeviceLogin);
                        }
                    }
                }
                // isSingleEvent is read from the activity at call time, after all the pref writes
                // above.
                activity.onStateCallResponse(context, data, activity.isSingleEvent);
            } else {
                activity.onStateCallResponse(context, data, activity.isSingleEvent);
            }
        } else {
            // The listener gets the raw error object, while the toast text is built from the whole
            // response; the toast is shown whether or not a listener is set.
            if (listener != null) {
                listener.onError(response.getError());
            }
            String message = ErrorTextKt.getErrorMessage(response);
            // Passes the activity's window decor view, cast to ViewGroup, as the toast's parent.
            CommonUtils2.showToastDefault(CommonUtils2.instance, activity, message, (ViewGroup) activity.getWindow().getDecorView(), 3000, false, false, 48);
        }
    }
}
