/*
 * Sends analytics events by one of two routes. The first is a shared analytics client, with the
 * event id, organiser id and event name attached to each event. The second posts an action request
 * to the backend through the calling activity's view model. trackEvent picks the route from a mode
 * string, and logEvent and the six-argument logAmplitudeEvent simply forward to it. initialize
 * sets up the client, may register lifecycle tracking, and sends user properties and a user id
 * read from preferences. Both initialize and the two-argument logAmplitudeEvent lazily create the
 * static AppPrefs singleton and store it in delegate, and their later preference reads cast that
 * field back to AppPrefs.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import api.response.mapper.AnalyticsRepository;

import app.observers.BaseActivity;
import app.observers.CallbackDispatcher;

import com.google.gson.Gson;
import com.torritra.analytics.AnalyticsEnum;
import com.torritra.application.TorritraApplicationClass;
import com.torritra.di.Store;
import com.torritra.models.analytics.AnalyticsRequest;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.viewmodels.analytics.AnalyticsViewModel;

import config.EventIdProvider;





import io.reactivex.android.schedulers.AndroidSchedulers;

import app.dispatch2.ResponseMapper;
import app.dispatch2.SwitchingMapper;




import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.rxkotlin.DisposableKt;


import tracking.Analytics;
import tracking.AnalyticsClient;
import tracking.LifecycleTracker;
import tracking.Strings;
import tracking.UserIdentifier;
import tracking.UserProperties;

import io.agora.rtc.R;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONObject;

import app.ui.AppPrefs;
import app.ui.StringListToken;
import app.ui.ViewModelResultConsumer;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

/**
 * Keeps no state of its own apart from delegate; the preferences singleton and the analytics
 * client are static and shared across instances.
 */
public class AnalyticsHelper {

    /**
     * Holds an AppPrefs, a Field or null, depending on the constructor and on which methods have
     * run. Both methods that read it first overwrite it with AppPrefs.instance, so their casts
     * only ever see an AppPrefs or null.
     */
    public Object delegate;

    /**
     * Log event to amplitude
     */
    public void logAmplitudeEvent(String str, JSONObject properties) {
        // Any Throwable, including the checked exception that JSONObject.put declares, is rethrown
        // unchanged through rethrowUnchecked, so this method declares no checked exception.
        try {
            AnalyticsClient client = Analytics.getInstance();
            Context context = TorritraApplicationClass.getAppContext();
            boolean canLog = false;
            // Creates the singleton on first use only. Its preferences file name is the prefix,
            // then the app name and '_', and the file is opened with mode 0.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = new AppPrefs();
                AppPrefs appPrefs = AppPrefs.instance;
                if (appPrefs != null) {
                    StringBuilder sb2 = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                    StringBuilderHelper.append(context, R.string.app_name, sb2, '_');
                    Store store = Store.INSTANCE;
                    appPrefs.prefs = StringBuilderHelper.openPreferences(sb2, Store.PUB_SHARED_PREF, context, 0);
                }
            }
            this.delegate = AppPrefs.instance;
            // This is the caller's object, not a copy, so the caller's JSON gains the three keys.
            // A null properties fails here with a NullPointerException, which is rethrown.
            JSONObject jsonObject = properties;
            jsonObject.put("event id", EventIdProvider.INSTANCE.getEventId());
            jsonObject.put("organiser id", EventIdProvider.organiserId);
            AppPrefs appPrefs2 = (AppPrefs) this.delegate;
            // The event name falls back to "" when the key is unset; it is null only when no
            // AppPrefs exists.
            jsonObject.put("event name", appPrefs2 == null ? null : appPrefs2.getString("EVENT_NAME", ""));
            // The timestamp is taken before the checks, so the event carries the time of this
            // call.
            long currentTimeMillis = System.currentTimeMillis();
            // A blank event type is only logged as an error and dropped; nothing is thrown.
            if (Strings.isBlank(str)) {
                Log.e("x1.f", "Argument eventType cannot be null or blank in logEvent()");
            } else {
                canLog = client.isReady("logEvent()");
            }
            if (canLog) {
                client.logEvent(str, properties, null, null, null, null, currentTimeMillis, false);
            }
        } catch (Throwable th2) {
            // The throw keyword is needed only to satisfy flow analysis, because rethrowUnchecked
            // itself always throws.
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Any activity other than a BaseActivity is ignored. The bundle must not be null.
     */
    public void trackActivityAction(Context activity, Bundle bundle) {
        // Any other Context is ignored without logging or error.
        if (activity instanceof BaseActivity) {
            BaseActivity baseBindingActivity = (BaseActivity) activity;
            AnalyticsRequest analyticsRequest = new AnalyticsRequest();
            // Missing bundle keys produce null fields instead of failing.
            analyticsRequest.setAction(bundle.getString("ACTION"));
            analyticsRequest.setType(bundle.getString("TYPE"));
            analyticsRequest.setTypeId(bundle.getString("TYPE_ID"));
            String action = analyticsRequest.getAction();
            // At most one action-specific field is added; an action matching none of these sends
            // only action, type and type id.
            if (kotlin.jvm.internal.Intrinsics.areEqual(action, AnalyticsEnum.TorritraAnalyticsActionEnum.PRODUCT_VIDEO_VIEW.toString())) {
                analyticsRequest.setProductVideo(bundle.getString("PRODUCT_VIDEO"));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, AnalyticsEnum.TorritraAnalyticsActionEnum.PRODUCT_VIEW.toString())) {
                analyticsRequest.setProductImage(bundle.getString("PRODUCT_IMAGE"));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, AnalyticsEnum.TorritraAnalyticsActionEnum.SOCIAL_LINK.toString())) {
                analyticsRequest.setSocialAccount(bundle.getString("SOCIAL_ACCOUNT"));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, AnalyticsEnum.TorritraAnalyticsActionEnum.PDFDOWNLOAD.toString())) {
                analyticsRequest.setDownloadFile(bundle.getString("DOWNLOAD_FILE"));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, AnalyticsEnum.TorritraAnalyticsActionEnum.RECEPTION_BANNER.toString())) {
                analyticsRequest.setBanner(bundle.getString("BANNER"));
            }
            Payload payload = new Payload<>(analyticsRequest);
            Request request = new Request<>(payload);
            AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) baseBindingActivity.getAnalyticsViewModel();
            // Throws a NullPointerException if the activity has no view model, or if that view
            // model has no repository.
            Objects.requireNonNull(analyticsViewModel);
            AnalyticsRepository analyticsRepository = analyticsViewModel.repository;
            Objects.requireNonNull(analyticsRepository);
            Observable stream = analyticsRepository.apiService.sendAnalytics(request, 0).toObservable();
            ResponseMapper payloadMapper = ResponseMapper.commonMapper10;
            Objects.requireNonNull(stream);
            // The mapper turns each response into a result. Errors are then replaced with a result
            // by ANALYTICS_ERROR, so failures reach the consumer as a value, not as a stream
            // error.
            ObservableMap mapped = new ObservableMap<>(stream,
                    payloadMapper);
            SwitchingMapper switchingMapper = SwitchingMapper.ANALYTICS_ERROR;
            // Loading is emitted first, the request runs on the io scheduler and results arrive on
            // the main thread. Adding the subscription to the view model's disposables ties its
            // disposal to that view model.
            DisposableKt.addTo(new ObservableOnErrorReturn<>(mapped, switchingMapper)
                    .startWith(AnalyticsRepository.AnalyticsResult.Loading.INSTANCE).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ViewModelResultConsumer(analyticsViewModel)),
                    analyticsViewModel.disposables);
            ((AnalyticsViewModel) baseBindingActivity.getAnalyticsViewModel()).analyticsResult.observe(baseBindingActivity, CallbackDispatcher.analyticsHandler);
        }
    }

    /**
     * Initialize analytics client
     */
    public void initialize(Context context, Application application) {
        // The same lazy preferences setup as in the event logger, so either method may run first.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = new AppPrefs();
            AppPrefs appPrefs = AppPrefs.instance;
            if (appPrefs != null) {
                StringBuilder sb2 = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                StringBuilderHelper.append(context, R.string.app_name, sb2, '_');
                Store store = Store.INSTANCE;
                appPrefs.prefs = StringBuilderHelper.openPreferences(sb2, Store.PUB_SHARED_PREF, context, 0);
            }
        }

        this.delegate = AppPrefs.instance;

        AnalyticsClient client = Analytics.getInstance();
        Store storeInstance = Store.INSTANCE;
        String apiKey = Store.ANALYTICS_KEY;
        // Locking on the shared client keeps concurrent initialize calls from interleaving.
        synchronized (client) {
            client.initialize(context, apiKey, null, null, null);
        }
        // Lifecycle callbacks are registered only when foreground tracking is off and the client
        // reports itself ready.
        if (!client.foregroundTrackingEnabled && client.isReady("enableForegroundTracking()")) {
            application.registerActivityLifecycleCallbacks(new LifecycleTracker(client));
        }

        UserProperties userProperties = new UserProperties();
        // Builds "first last". For example, "Ana" and "" give "Ana ", which trims to "Ana" and so
        // is set.
        StringBuilder sb3 = new StringBuilder();
        AppPrefs appPrefs2 = (AppPrefs) this.delegate;
        sb3.append(appPrefs2 == null ? null : appPrefs2.getString("LoggedInUserFirstName", ""));
        sb3.append(' ');
        AppPrefs appPrefs3 = (AppPrefs) this.delegate;
        sb3.append(appPrefs3 == null ? null : appPrefs3.getString("LoggedInUserLastName", ""));
        String sb4 = sb3.toString();
        // The name is set only when something other than the joining space was read. With no
        // prefs it is "null null".
        if (sb4.trim().length() > 0) {
            userProperties.set("name", sb4);
            userProperties.set("attendee name", sb4);
        }
        EventIdProvider eventIdProvider = EventIdProvider.INSTANCE;
        if (EventIdProvider.organiserId.length() > 0) {
            userProperties.set("org_id", EventIdProvider.organiserId);
        }

        if ("ANDROID".length() > 0) {
            userProperties.set("native app", "ANDROID");
        }

        AppPrefs appPrefs4 = (AppPrefs) this.delegate;
        String designation = appPrefs4 == null ? null : appPrefs4.getString("LoggedInUserDesignation", "");
        // Each optional property below is set only when its preference is non-empty. The value is
        // then read a second time for the set call.
        if (designation != null && designation.length() != 0) {
            AppPrefs appPrefs5 = (AppPrefs) this.delegate;
            userProperties.set("job title", appPrefs5 == null ? null : appPrefs5.getString("LoggedInUserDesignation", ""));
        }

        AppPrefs appPrefs6 = (AppPrefs) this.delegate;
        String organization = appPrefs6 == null ? null : appPrefs6.getString("LoggedInUserOrganization", "");
        if (organization != null && organization.length() != 0) {
            AppPrefs appPrefs7 = (AppPrefs) this.delegate;
            userProperties.set("organisation", appPrefs7 == null ? null : appPrefs7.getString("LoggedInUserOrganization", ""));
        }

        AppPrefs appPrefs8 = (AppPrefs) this.delegate;
        String country = appPrefs8 == null ? null : appPrefs8.getString("COUNTRY", "");
        if (country != null && country.length() != 0) {
            AppPrefs appPrefs9 = (AppPrefs) this.delegate;
            userProperties.set("country", appPrefs9 == null ? null : appPrefs9.getString("COUNTRY", ""));
        }

        AppPrefs appPrefs10 = (AppPrefs) this.delegate;
        String mongoId = appPrefs10 == null ? null : appPrefs10.getString("LoggedInUSerMongoId", "");
        if (mongoId != null && mongoId.length() != 0) {
            AppPrefs appPrefs11 = (AppPrefs) this.delegate;
            userProperties.set("attendee id", appPrefs11 == null ? null : appPrefs11.getString("LoggedInUSerMongoId", ""));
        }

        AppPrefs appPrefs12 = (AppPrefs) this.delegate;
        String industry = appPrefs12 == null ? null : appPrefs12.getString("INDUSTRY", "");
        if (industry != null && industry.length() != 0) {
            AppPrefs appPrefs13 = (AppPrefs) this.delegate;
            userProperties.set("industry", appPrefs13 == null ? null : appPrefs13.getString("INDUSTRY", ""));
        }

        AppPrefs appPrefs14 = (AppPrefs) this.delegate;
        String offering = appPrefs14 == null ? null : appPrefs14.getString("OFFERING", "");
        if (offering != null && offering.length() != 0) {
            AppPrefs appPrefs15 = (AppPrefs) this.delegate;
            userProperties.set("offering", appPrefs15 == null ? null : appPrefs15.getString("OFFERING", ""));
        }

        AppPrefs appPrefs16 = (AppPrefs) this.delegate;
        String looking = appPrefs16 == null ? null : appPrefs16.getString("LOOKING", "");
        if (looking != null && looking.length() != 0) {
            AppPrefs appPrefs17 = (AppPrefs) this.delegate;
            userProperties.set("looking", appPrefs17 != null ? appPrefs17.getString("LOOKING", "") : null);
        }

        AppPrefs appPrefs18 = (AppPrefs) this.delegate;
        // Defaults to "" so the length check below cannot meet a null.
        String interests = appPrefs18 == null ? "" : appPrefs18.getString("INTEREST", "");

        Gson gson = new Gson();
        Collection arrayList;
        // The string is parsed as a JSON list of strings. Malformed JSON, or a JSON null, which
        // fails the not-null check, is caught and gives an empty list.
        if (interests.length() != 0) {
            try {
                Type objectType = new StringListToken().getType();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(objectType, "object : TypeToken<List<String>?>() {}.type");
                Object fromJson = gson.fromJson(interests, objectType);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromJson,
                        "{\n                val listType: Type = object : TypeToken<List<String>?>() {}.type\n                gson.fromJson(result, listType)\n            }");
                arrayList = (ArrayList) fromJson;
            } catch (Exception ex) {
                arrayList = new ArrayList<>();
            }
        } else {
            arrayList = new ArrayList<>();
        }

        if (!arrayList.isEmpty()) {
            Log.w("x1.q", "This version of set is deprecated. Please use one with a different signature.");
        }

        AnalyticsClient identifyClient = Analytics.getInstance();
        // The identify event is sent only when at least one property operation was recorded and
        // the client is ready.
        if (userProperties.operations.length() != 0 && identifyClient.isReady("identify()")) {
            identifyClient.logEvent("$identify", null, null, userProperties.operations, null, null, System.currentTimeMillis(), false);
        }

        // log user id
        AnalyticsClient userIdClient = Analytics.getInstance();
        if (userIdClient.isReady("setUserId()")) {
            // Uses mongoId from above, which is "" when the preference is unset and null when no
            // AppPrefs exists.
            userIdClient.runOnLogThread(new UserIdentifier(userIdClient, userIdClient, false, mongoId));
        }
    }

    /**
     * Checks activity, mode and screen for null but not name. A mode other than the two known
     * values does nothing beyond logging the screen at error level.
     */
    public void trackEvent(Context activity, String analyticsMode, String name, String screen, Bundle data, JSONObject properties) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsMode, "analyticsMode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "screen");

        Log.e("Amplitude =>", screen);
        if (kotlin.jvm.internal.Intrinsics.areEqual(analyticsMode, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString())) {
            logAmplitudeEvent(name, properties);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(analyticsMode, AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString())) {
            trackActivityAction(activity, data);
        }
    }

    // The callers' other names for trackEvent.
    public void logEvent(Context context, String analyticsMode, String name, String screen, Bundle data, JSONObject properties) {
        trackEvent(context, analyticsMode, name, screen, data, properties);
    }

    /**
     * Unlike the two-argument overload, this one routes by mode, so a non-matching mode sends
     * nothing to the client.
     */
    public void logAmplitudeEvent(Context context, String analyticsMode, String name, String screen, Bundle data, JSONObject properties) {
        trackEvent(context, analyticsMode, name, screen, data, properties);
    }

    /**
     * 2 and 9 leave the delegate null.
     */
    public AnalyticsHelper(int i) {
        // Every value of i, not only 2 and 9, returns without setting a field.
        switch (i) {
            case 2:
            case 9:
                return;
        }
    }

    /**
     * The stored Field is replaced by AppPrefs.instance the first time initialize or the event
     * logger runs on this instance.
     */
    public AnalyticsHelper(Field field) {
        this.delegate = field;
    }

    /** The event-tracking helper, as AnalyticsHelper(9): no delegate until a call stores one. */
    public AnalyticsHelper() {
    }

    /**
     * Returns a new instance on each call, so delegate is never shared between callers. The
     * preferences singleton is still shared because it is static.
     */
    public static AnalyticsHelper getInstance() {
        return new AnalyticsHelper();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
