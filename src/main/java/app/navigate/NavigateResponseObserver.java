/*
 * Handles LiveData results for MainActivity, with a branch number fixed at construction deciding
 * how each value is read. Branch 0 hands a state-call response to
 * MainActivity.onStateCallResponse. Any other branch treats the value as a navigate response. A
 * navigate response without an error is stored on the activity, and its partner, profile, role,
 * time zone and preference details are copied into AppPrefs. The survey entry is then shown or
 * hidden, and unless the showOnboarding flag is set, onboarding may be launched, an app-update
 * request may be sent, and a fresh state call is started. The activity's navigateResponse field is
 * the shared state: after it is assigned, each step reads it back rather than holding a local
 * copy.
 */
package app.navigate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import analytics.AnalyticsHelper;
import config.AppConfig;
import config.EventIdProvider;
import databinding.MainActivityBinding;
import app.network.ViewFactory;
import app.observers.BaseActivity;
import app.observers.ClickDispatcher;
import app.observers.SponsorCallbackDispatcher;
import kotlin.text.StringsKt;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;

import com.google.gson.Gson;
import com.torritra.analytics.AnalyticsEnum;
import com.torritra.di.Store;
import com.torritra.models.appupdate.AppUpdateRequest;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.common.Success;
import com.torritra.models.navigate.Look;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.navigate.Offer;
import com.torritra.models.navigate.PartnerDetails;
import com.torritra.models.navigate.Profile;
import com.torritra.models.statecall.EventSettings;
import com.torritra.models.statecall.StateCallResponse;
import com.torritra.models.statecall.Timezone;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.viewmodels.user.UserViewModel;

import io.agora.rtc.R;

import java.util.List;

import org.json.JSONObject;
import android.view.View;

/**
 * Is used as a plain Observer over Object values, so each branch casts the incoming value to
 * CommonResponse; a value of another type fails with ClassCastException.
 */
public final class NavigateResponseObserver implements Observer {

    /**
     * Chooses the handling in onChanged: 0 means a state-call response, and every other value
     * means a navigate response.
     */
    public final int branch;

    /**
     * Activity whose fields (navigateResponse, profile, stateCallResponse2, binding, view model)
     * are read and written while a response is handled.
     */
    public final MainActivity activity;

    /**
     * Passed unchanged to the state-call handler in branch 0; in the navigate branch, true skips
     * the whole onboarding, app-update and state-call tail.
     */
    public final boolean showOnboarding;

    public NavigateResponseObserver(MainActivity activity, boolean showOnboarding, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.showOnboarding = showOnboarding;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays empty unless the event-settings fallback finds a time zone description, so an
        // empty description is what gets saved when none is available.
        String timeZoneDescription = "";
        switch (this.branch) {
            case 0:
                // Branch 0 does no work here; the activity's static handler receives the activity,
                // the flag and the cast response.
                MainActivity.onStateCallResponse(this.activity, this.showOnboarding, (CommonResponse) obj);
                return;
            default:
                MainActivity mainActivity = this.activity;
                boolean showOnboarding = this.showOnboarding;
                CommonResponse commonResponse = (CommonResponse) obj;
                // Throws at once if the activity reference is null, before any preference or view
                // work starts.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A response that carries an error takes the toast path at the end, and none of
                // the stored values are touched.
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    String onboardingStatus = null;
                    // Stored on the activity before anything else, because every later step reads
                    // navigateResponse back from the activity; a missing success block leaves it
                    // null, and each later read then falls through to its default.
                    mainActivity.navigateResponse = success == null ? null : (NavigateCallResponse) success.getData();
                    NavigateCallResponse navigateCallResponse = mainActivity.navigateResponse;
                    // The presence of partner details decides between saving partner-related
                    // values and only clearing BoothName.
                    PartnerDetails partnerDetails = navigateCallResponse == null ? null : navigateCallResponse.getPartnerDetails();
                    if (partnerDetails != null) {
                        AppPrefs partnerIdPrefs = AppPrefs.getInstance(mainActivity);
                        if (partnerIdPrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            PartnerDetails details;
                            Integer eId;
                            // Stores the partner id, or 0 when any link in response → partner
                            // details → eId is null. For example, eId 15 stores 15, and a missing
                            // eId stores 0.
                            partnerIdPrefs.putInt("PartnerId", (response == null || (details = response.getPartnerDetails()) == null || (eId = details.getEId()) == null) ? 0 : eId.intValue());
                        }
                        AppPrefs boothNamePrefs = AppPrefs.getInstance(mainActivity);
                        if (boothNamePrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            PartnerDetails details;
                            // BoothName and BOOTH_LOGO_PATH are written even when the value is
                            // null, so a partner without a name or image replaces any earlier
                            // stored value.
                            boothNamePrefs.putString("BoothName", (response == null || (details = response.getPartnerDetails()) == null) ? null : details.getEName());
                        }
                        AppPrefs boothLogoPrefs = AppPrefs.getInstance(mainActivity);
                        if (boothLogoPrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            PartnerDetails details;
                            boothLogoPrefs.putString("BOOTH_LOGO_PATH", (response == null || (details = response.getPartnerDetails()) == null) ? null : details.getEProfileImg());
                        }
                        NavigateCallResponse premiumResponse = mainActivity.navigateResponse;
                        PartnerDetails premiumDetails;
                        // The premium, analytics and manage-profile flags are each written only
                        // when the server sent them; an absent flag leaves whatever value an
                        // earlier response stored.
                        Integer isPremium = (premiumResponse == null || (premiumDetails = premiumResponse.getPartnerDetails()) == null) ? null : premiumDetails.isPremium();
                        if (isPremium != null) {
                            AppPrefs premiumPrefs = AppPrefs.getInstance(mainActivity);
                            if (premiumPrefs != null) {
                                NavigateCallResponse response = mainActivity.navigateResponse;
                                PartnerDetails details;
                                Integer premium;
                                // Re-reads the flag through the activity field, with 0 as the
                                // default if that chain is null.
                                premiumPrefs.putInt("isPremium", (response == null || (details = response.getPartnerDetails()) == null || (premium = details.isPremium()) == null) ? 0 : premium.intValue());
                            }
                        }
                        NavigateCallResponse analyticsResponse = mainActivity.navigateResponse;
                        PartnerDetails analyticsDetails;
                        Integer isShowAnalytics = (analyticsResponse == null || (analyticsDetails = analyticsResponse.getPartnerDetails()) == null) ? null : analyticsDetails.isShowAnalytics();
                        if (isShowAnalytics != null) {
                            AppPrefs analyticsPrefs = AppPrefs.getInstance(mainActivity);
                            if (analyticsPrefs != null) {
                                NavigateCallResponse response = mainActivity.navigateResponse;
                                PartnerDetails details;
                                Integer showAnalytics;
                                analyticsPrefs.putInt("isShowAnalytics", (response == null || (details = response.getPartnerDetails()) == null || (showAnalytics = details.isShowAnalytics()) == null) ? 0 : showAnalytics.intValue());
                            }
                        }
                        NavigateCallResponse manageResponse = mainActivity.navigateResponse;
                        PartnerDetails manageDetails;
                        Integer isManageProfile = (manageResponse == null || (manageDetails = manageResponse.getPartnerDetails()) == null) ? null : manageDetails.isManageProfile();
                        if (isManageProfile != null) {
                            AppPrefs managePrefs = AppPrefs.getInstance(mainActivity);
                            if (managePrefs != null) {
                                NavigateCallResponse response = mainActivity.navigateResponse;
                                PartnerDetails details;
                                Integer manageProfile;
                                managePrefs.putInt("isManageProfile", (response == null || (details = response.getPartnerDetails()) == null || (manageProfile = details.isManageProfile()) == null) ? 0 : manageProfile.intValue());
                            }
                        }
                    } else {
                        // Creates the shared AppPrefs instance lazily when none exists. Its
                        // preferences file name joins a fixed prefix, the app name and
                        // Store.eventType, and mode 0 is Context.MODE_PRIVATE. The same block is
                        // repeated before each direct AppPrefs.instance use further down.
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs created = AppPrefs.instance;
                            if (created != null) {
                                created.prefs = mainActivity.getSharedPreferences("TORRITRA_APP_" + mainActivity.getString(R.string.app_name) + '_' + Store.eventType, 0);
                            }
                        }
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            // With no partner details, only BoothName is reset, to an empty
                            // string. PartnerId, the logo path and the flags keep their previous
                            // values.
                            appPrefs.putString("BoothName", "");
                        }
                    }
                    NavigateCallResponse profileResponse = mainActivity.navigateResponse;
                    // Every profile-derived value in this block is skipped when the response has
                    // no profile, so earlier stored profile data stays in place.
                    if ((profileResponse == null ? null : profileResponse.getProfile()) != null) {
                        NavigateCallResponse currentResponse = mainActivity.navigateResponse;
                        // Keeps the profile on the activity as well, and it is this copy that gets
                        // serialized into preferences below.
                        mainActivity.profile = currentResponse == null ? null : currentResponse.getProfile();
                        AppPrefs navigateDataPrefs = AppPrefs.getInstance(mainActivity);
                        if (navigateDataPrefs != null) {
                            // Each event gets its own key. For example, event id 42 gives
                            // "NAVIGATE_NEW_DATA_42".
                            String key = kotlin.jvm.internal.Intrinsics.stringPlus("NAVIGATE_NEW_DATA_", EventIdProvider.instance.getEventId());
                            Profile profile = mainActivity.profile;
                            if (profile == null) {
                                profile = new Profile();
                            }
                            // Stores the whole profile as a Gson JSON string; the empty Profile is
                            // used only if the activity field came back null.
                            String json = new Gson().toJson(profile);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(profile)");
                            navigateDataPrefs.putString(key, json);
                        }
                        AppPrefs timeFormatPrefs = AppPrefs.getInstance(mainActivity);
                        if (timeFormatPrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            Profile responseProfile;
                            // String.valueOf turns a missing time format into the literal text
                            // "null". A format of 12 is stored as "12". speaker_id below behaves
                            // the same way.
                            timeFormatPrefs.putString("TIME_FORMAT_VALUE", String.valueOf((response == null || (responseProfile = response.getProfile()) == null) ? null : responseProfile.getTimeFormat()));
                        }
                        AppPrefs speakerPrefs = AppPrefs.getInstance(mainActivity);
                        if (speakerPrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            Profile responseProfile;
                            speakerPrefs.putString("speaker_id", String.valueOf((response == null || (responseProfile = response.getProfile()) == null) ? null : responseProfile.getSpeaker_id()));
                        }
                        NavigateCallResponse hostResponse = mainActivity.navigateResponse;
                        Profile hostProfile;
                        Integer hostId = (hostResponse == null || (hostProfile = hostResponse.getProfile()) == null) ? null : hostProfile.getHost_id();
                        if (hostId != null) {
                            NavigateCallResponse checkResponse = mainActivity.navigateResponse;
                            Profile checkProfile;
                            // HOST_ID is written only when host_id is present and not 0. For
                            // example, 57 is stored, while 0 or a missing value leaves the earlier
                            // HOST_ID unchanged.
                            if (!(checkResponse != null && (checkProfile = checkResponse.getProfile()) != null && kotlin.jvm.internal.Intrinsics.areEqual(checkProfile.getHost_id(), 0))) {
                                AppPrefs hostPrefs = AppPrefs.getInstance(mainActivity);
                                if (hostPrefs != null) {
                                    NavigateCallResponse response = mainActivity.navigateResponse;
                                    Profile responseProfile;
                                    Integer host;
                                    hostPrefs.putInt("HOST_ID", (response == null || (responseProfile = response.getProfile()) == null || (host = responseProfile.getHost_id()) == null) ? 0 : host.intValue());
                                }
                            }
                        }
                        AppPrefs qrCodePrefs = AppPrefs.getInstance(mainActivity);
                        if (qrCodePrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            Profile responseProfile;
                            // The QR code hash is written even when null, replacing any earlier
                            // value.
                            qrCodePrefs.putString("QR_CODE_HASH", (response == null || (responseProfile = response.getProfile()) == null) ? null : responseProfile.getQrCodeHash());
                        }
                    }
                    NavigateCallResponse roleResponse = mainActivity.navigateResponse;
                    // The role from the response is stored when present; otherwise USER_ROLE falls
                    // back to "ATTENDEE".
                    if ((roleResponse == null ? null : roleResponse.getUserRole()) != null) {
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs created = AppPrefs.instance;
                            if (created != null) {
                                created.prefs = mainActivity.getSharedPreferences("TORRITRA_APP_" + mainActivity.getString(R.string.app_name) + '_' + Store.eventType, 0);
                            }
                        }
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            appPrefs.putString("USER_ROLE", response == null ? null : response.getUserRole());
                        }
                    } else {
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs created = AppPrefs.instance;
                            if (created != null) {
                                created.prefs = mainActivity.getSharedPreferences("TORRITRA_APP_" + mainActivity.getString(R.string.app_name) + '_' + Store.eventType, 0);
                            }
                        }
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            appPrefs.putString("USER_ROLE", "ATTENDEE");
                        }
                    }
                    NavigateCallResponse logResponse = mainActivity.navigateResponse;
                    Profile logProfile;
                    // Logs the profile's time zone at error level, or "null" when there is none.
                    Log.e("navigationResponseT", String.valueOf((logResponse == null || (logProfile = logResponse.getProfile()) == null) ? null : logProfile.getTimeZone()));
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    // Time zone values are saved only while no time zone name is stored yet, so a
                    // later navigate response does not replace one already saved.
                    if (commonUtils2.getTimeZoneName(mainActivity).length() == 0) {
                        NavigateCallResponse zoneResponse = mainActivity.navigateResponse;
                        Profile zoneProfile;
                        // Starts from the profile's time zone and falls back to
                        // CommonUtils2.getTimeZoneId() only when the profile value is null. An
                        // empty string from the profile is kept and handled by the check below.
                        String timeZone = (zoneResponse == null || (zoneProfile = zoneResponse.getProfile()) == null) ? null : zoneProfile.getTimeZone();
                        if (timeZone == null) {
                            timeZone = commonUtils2.getTimeZoneId();
                        }
                        NavigateCallResponse zoneResponse2 = mainActivity.navigateResponse;
                        Profile zoneProfile2;
                        // The second value saved starts from the same source as the first, so with
                        // a profile zone of "Europe/Paris" both saved arguments are
                        // "Europe/Paris".
                        String timeZone2 = (zoneResponse2 == null || (zoneProfile2 = zoneResponse2.getProfile()) == null) ? null : zoneProfile2.getTimeZone();
                        if (timeZone2 == null) {
                            timeZone2 = commonUtils2.getTimeZoneId();
                        }
                        // An empty zone triggers the event-settings fallback, and both saved
                        // values are then replaced.
                        if (timeZone.length() == 0) {
                            // Fall back to the event's own timezone
                            StateCallResponse stateCallResponse = mainActivity.stateCallResponse2;
                            EventSettings eventSettings;
                            Timezone timezone;
                            // The event's time zone name is used when the whole state-call chain
                            // is present; otherwise the saved name is an empty string.
                            if (stateCallResponse == null || (eventSettings = stateCallResponse.getEventSettings()) == null || (timezone = eventSettings.getTimezone()) == null || (timeZone = timezone.getName()) == null) {
                                timeZone = "";
                            }
                            StateCallResponse descriptionResponse = mainActivity.stateCallResponse2;
                            EventSettings eventSettings2;
                            Timezone timezone2;
                            String description;
                            if (descriptionResponse != null && (eventSettings2 = descriptionResponse.getEventSettings()) != null && (timezone2 = eventSettings2.getTimezone()) != null && (description = timezone2.getDescription()) != null) {
                                timeZoneDescription = description;
                            }
                            // The second saved value becomes the event's description, or stays
                            // empty, so it no longer matches the first value as it does on the
                            // profile path.
                            timeZone2 = timeZoneDescription;
                        }
                        commonUtils2.saveTimeZone(mainActivity, timeZone, timeZone2);
                    }
                    NavigateCallResponse industryResponse = mainActivity.navigateResponse;
                    Profile industryProfile;
                    String industry = (industryResponse == null || (industryProfile = industryResponse.getProfile()) == null) ? null : industryProfile.getIndustry();
                    // INDUSTRY, OFFERING and LOOKING are each written only when the value is
                    // non-null and non-empty, so an empty field leaves the earlier stored text.
                    if (!(industry == null || industry.length() == 0)) {
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs created = AppPrefs.instance;
                            if (created != null) {
                                created.prefs = mainActivity.getSharedPreferences("TORRITRA_APP_" + mainActivity.getString(R.string.app_name) + '_' + Store.eventType, 0);
                            }
                        }
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            Profile responseProfile;
                            appPrefs.putString("INDUSTRY", (response == null || (responseProfile = response.getProfile()) == null) ? null : responseProfile.getIndustry());
                        }
                    }
                    NavigateCallResponse offeringResponse = mainActivity.navigateResponse;
                    Profile offeringProfile;
                    Offer offer;
                    // Reads the offering from the nested Offer object; a null profile, offer or
                    // offering all count as missing.
                    String offering = (offeringResponse == null || (offeringProfile = offeringResponse.getProfile()) == null || (offer = offeringProfile.getOffer()) == null) ? null : offer.getOffering();
                    if (!(offering == null || offering.length() == 0)) {
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs created = AppPrefs.instance;
                            if (created != null) {
                                created.prefs = mainActivity.getSharedPreferences("TORRITRA_APP_" + mainActivity.getString(R.string.app_name) + '_' + Store.eventType, 0);
                            }
                        }
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            Profile responseProfile;
                            Offer responseOffer;
                            appPrefs.putString("OFFERING", (response == null || (responseProfile = response.getProfile()) == null || (responseOffer = responseProfile.getOffer()) == null) ? null : responseOffer.getOffering());
                        }
                    }
                    NavigateCallResponse lookResponse = mainActivity.navigateResponse;
                    Profile lookProfile;
                    Look look;
                    // Reads the looking-for text from the nested Look object, treating any null
                    // link as missing.
                    String lookingFor = (lookResponse == null || (lookProfile = lookResponse.getProfile()) == null || (look = lookProfile.getLook()) == null) ? null : look.getLookingFor();
                    if (!(lookingFor == null || lookingFor.length() == 0)) {
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs created = AppPrefs.instance;
                            if (created != null) {
                                created.prefs = mainActivity.getSharedPreferences("TORRITRA_APP_" + mainActivity.getString(R.string.app_name) + '_' + Store.eventType, 0);
                            }
                        }
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            NavigateCallResponse response = mainActivity.navigateResponse;
                            Profile responseProfile;
                            Look responseLook;
                            appPrefs.putString("LOOKING", (response == null || (responseProfile = response.getProfile()) == null || (responseLook = responseProfile.getLook()) == null) ? null : responseLook.getLookingFor());
                        }
                    }
                    NavigateCallResponse interestResponse = mainActivity.navigateResponse;
                    Profile interestProfile;
                    // Interests are saved only when the list has at least one entry. An empty or
                    // null list leaves the earlier INTEREST value.
                    List<String> intrests = (interestResponse == null || (interestProfile = interestResponse.getProfile()) == null) ? null : interestProfile.getIntrests();
                    if (!(intrests == null || intrests.isEmpty())) {
                        Gson gson = new Gson();
                        NavigateCallResponse response = mainActivity.navigateResponse;
                        Profile responseProfile;
                        // Serializes the list as a JSON array. For example, ["AI","Retail"] is
                        // stored as the text ["AI","Retail"] with quoted entries.
                        String intrestsJson = gson.toJson((response == null || (responseProfile = response.getProfile()) == null) ? null : responseProfile.getIntrests());
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs created = AppPrefs.instance;
                            if (created != null) {
                                created.prefs = mainActivity.getSharedPreferences("TORRITRA_APP_" + mainActivity.getString(R.string.app_name) + '_' + Store.eventType, 0);
                            }
                        }
                        AppPrefs appPrefs = AppPrefs.instance;
                        if (appPrefs != null) {
                            appPrefs.putString("INTEREST", intrestsJson);
                        }
                    }
                    AppPrefs formatPrefs = AppPrefs.getInstance(mainActivity);
                    if (formatPrefs != null) {
                        String key = kotlin.jvm.internal.Intrinsics.stringPlus("IS_24_HOUR_FORMAT_", EventIdProvider.instance.getEventId());
                        NavigateCallResponse response = mainActivity.navigateResponse;
                        Profile responseProfile;
                        // True only when the profile's time format equals 24. A format of 12, a
                        // missing format or a missing profile store false under the event-specific
                        // key.
                        formatPrefs.putBoolean(key, (response == null || (responseProfile = response.getProfile()) == null) ? false : kotlin.jvm.internal.Intrinsics.areEqual(responseProfile.getTimeFormat(), 24));
                    }
                    // The three survey views come from the activity's binding and may each be
                    // null, so every use below is null-checked.
                    CustomThemeImageView customThemeImageView = ((MainActivityBinding) mainActivity.getBinding()).surveyIcon;
                    CustomThemeTextView customThemeTextView = ((MainActivityBinding) mainActivity.getBinding()).surveyText;
                    CustomThemeLinearLayout customThemeLinearLayout = ((MainActivityBinding) mainActivity.getBinding()).surveyLayout;
                    NavigateCallResponse surveyResponse = mainActivity.navigateResponse;
                    // The survey layout is visible only when isGeneralSurveyVisible is exactly
                    // TRUE; false or null hides it.
                    if (!(surveyResponse == null ? false : kotlin.jvm.internal.Intrinsics.areEqual(surveyResponse.isGeneralSurveyVisible(), Boolean.TRUE))) {
                        if (customThemeLinearLayout != null) {
                            customThemeLinearLayout.setVisibility(View.GONE);
                        }
                    } else if (customThemeLinearLayout != null) {
                        customThemeLinearLayout.setVisibility(View.VISIBLE);
                    }
                    if (customThemeImageView != null) {
                        // Click listeners are attached whether or not the layout ends up visible.
                        customThemeImageView.setOnClickListener(new ClickDispatcher(customThemeTextView, customThemeLinearLayout, customThemeImageView));
                    }
                    if (customThemeTextView != null) {
                        customThemeTextView.setOnClickListener(new com.google.android.exoplayer2.ui.LaunchClickListener((BaseActivity) mainActivity));
                    }
                    // Everything from here to the state call runs only when the showOnboarding
                    // flag is false.
                    if (!showOnboarding) {
                        NavigateCallResponse onboardingResponse = mainActivity.navigateResponse;
                        Profile onboardingProfile;
                        String onboardingDone = (onboardingResponse == null || (onboardingProfile = onboardingResponse.getProfile()) == null) ? null : onboardingProfile.getOnboardingDone();
                        NavigateCallResponse doneResponse;
                        Profile doneProfile;
                        // Onboarding is pending when its status matches "NO" or is missing
                        if (StringsKt.equals(onboardingDone, "NO", false) || (((doneResponse = mainActivity.navigateResponse) == null || (doneProfile = doneResponse.getProfile()) == null) ? null : doneProfile.getOnboardingDone()) == null) {
                            NavigateCallResponse showResponse = mainActivity.navigateResponse;
                            // Even when onboarding is pending, OnBoardingActivity starts only if
                            // the server's showOnboarding is exactly TRUE.
                            if (showResponse == null ? false : kotlin.jvm.internal.Intrinsics.areEqual(showResponse.getShowOnboarding(), Boolean.TRUE)) {
                                AppPrefs onboardPrefs = AppPrefs.getInstance(mainActivity);
                                if (onboardPrefs != null) {
                                    // The started flag is set before the activity launches, so it
                                    // is already stored when control returns from onboarding.
                                    onboardPrefs.putBoolean("IS_ONBOARD_STARTED", true);
                                }
                                Bundle bundle = new Bundle();
                                JSONObject properties = new JSONObject();
                                // Records a "start onboarding" event through the AMPLITUDE
                                // analytics mode, with empty bundle and property objects.
                                new AnalyticsHelper(9).trackEvent(mainActivity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "start onboarding", "MainActivity", bundle, properties);
                                // Started for a result with REQUEST_CODE_LOGIN, so the outcome
                                // comes back to MainActivity under that request code.
                                mainActivity.startActivityForResult(new Intent(mainActivity.getApplicationContext(), OnBoardingActivity.class), mainActivity.REQUEST_CODE_LOGIN);
                            }
                        }
                        AppPrefs loginPrefs = AppPrefs.getInstance(mainActivity);
                        // The app-update request is considered only for a logged-in user whose
                        // onboarding status matches the YES_CAPS string, ignoring case, and only
                        // while AppConfig.enabled is false.
                        if (loginPrefs != null && loginPrefs.getBoolean("IsLoggedIn", false)) {
                            NavigateCallResponse loginResponse = mainActivity.navigateResponse;
                            if (loginResponse != null) {
                                Profile loginProfile = loginResponse.getProfile();
                                if (loginProfile != null) {
                                    onboardingStatus = loginProfile.getOnboardingDone();
                                }
                            }
                            if (StringsKt.equals(onboardingStatus, mainActivity.getString(com.torritra.exin2022.R.string.YES_CAPS), true)) {
                                if (!AppConfig.enabled) {
                                    // Observers for the view model's appUpdate and error values
                                    // are attached with the activity as lifecycle owner before the
                                    // request is sent.
                                    mainActivity.getUserViewModel().appUpdate.observe(mainActivity, new MainActivityObserver(mainActivity, 1));
                                    mainActivity.getUserViewModel().error.observe(mainActivity, SponsorCallbackDispatcher.mainErrorHandler);
                                    // For a MULTI event type the request goes out without an event
                                    // id; any other event type includes the current event id.
                                    boolean multiEvent = kotlin.jvm.internal.Intrinsics.areEqual(Store.eventType, Store.EventType.MULTI.name());
                                    AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
                                    appUpdateRequest.setAppVersion("1.0.0");
                                    appUpdateRequest.setDeviceType("ANDROID");
                                    if (!multiEvent) {
                                        appUpdateRequest.setEventId(EventIdProvider.instance.getEventId());
                                    }
                                    // Integer.parseInt throws NumberFormatException if organiserId
                                    // is not a decimal integer, which would stop this handler
                                    // before the state call.
                                    appUpdateRequest.setOrganiserId(Integer.parseInt(EventIdProvider.organiserId));
                                    Payload payload = new Payload<>(appUpdateRequest);
                                    // The request is wrapped twice: AppUpdateRequest inside a
                                    // Payload, and that Payload inside a Request, which is the
                                    // form handed to the view model.
                                    Request request = new Request<>(payload);
                                    UserViewModel userViewModel = mainActivity.getUserViewModel();
                                    ViewFactory.isNetworkConnected(mainActivity);
                                    userViewModel.login(request);
                                }
                            }
                        }
                        // Runs whenever the showOnboarding flag is false, whether or not
                        // onboarding was launched or an update request was sent.
                        mainActivity.fetchStateCall(false);
                    }
                } else {
                    // The error branch shows a toast with the server's message, using the
                    // SOMETHING_WENT_WRONG string when the message is null.
                    String message = commonResponse.getError().getMessage();
                    CommonUtils2 commonUtils = CommonUtils2.instance;
                    if (message == null) {
                        message = mainActivity.getString(com.torritra.exin2022.R.string.SOMETHING_WENT_WRONG);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.SOMETHING_WENT_WRONG)");
                    }
                    // The toast is attached to the window's decor view, and no preference or view
                    // state is changed on this path.
                    CommonUtils2.showToastDefault(commonUtils, mainActivity, message, (ViewGroup) mainActivity.getWindow().getDecorView(), 3000, false, false, 48);
                }
                return;
        }
    }
}
