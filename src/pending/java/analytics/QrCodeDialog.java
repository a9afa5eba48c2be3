package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import api.response.mapper.AnalyticsRepository;

import app.observers.BaseBindingActivity;
import app.observers.CallbackDispatcher;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.gson.Gson;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.torritra.analytics.AnalyticsEnum;
import com.torritra.application.TorritraApplicationClass;
import com.torritra.di.Store;
import com.torritra.models.analytics.AnalyticsRequest;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.viewmodels.analytics.AnalyticsViewModel;

import config.EventIdProvider;

import crashanalytics.AnalyticsEventReceiver;
import crashanalytics.AnalyticsEventSource;

import fields.ReedSolomonField;

import filestore.CacheFileStore;

import gmstasks.CompletionListener;
import gmstasks.ResultContinuation;
import gmstasks.ResultTask;

import mainthread.MainThreadSchedulers;

import app.dispatch2.PayloadMapper;
import app.dispatch2.SwitchingMapper;

import messaging.BindingService;
import messaging.BoundConnection;
import messaging.Provider;

import modulus.GaloisField;

import polynomials.Polynomial;

import io.reactivex.Observable;

import schedulers.IoScheduler;

import subscriptions.RxSubscriptions;

import taskutil.Task;

import tracking.Analytics;
import tracking.AnalyticsClient;
import tracking.LifecycleTracker;
import tracking.Strings;
import tracking.UserIdentifier;
import tracking.UserProperties;

import io.agora.rtc.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONObject;

import app.ui.AppPrefs;
import app.ui.StringListToken;
import app.ui.ViewModelResultConsumer;

/**
 * Each method casts the single delegate field to the type it needs. A method works only when the
 * constructor, or an earlier call, stored that type. Any other delegate fails with
 * ClassCastException, or with NullPointerException where it is null.
 */
public class QrCodeDialog implements AnalyticsEventSource, ResultContinuation, CompletionListener {

    public Object delegate;

    public QrCodeDialog(Provider provider) {
        this.delegate = provider;
    }

    /**
     * Log event to amplitude
     */
    public void logAmplitudeEvent(String str, JSONObject properties) {
        try {
            AnalyticsClient client = Analytics.getInstance();
            Context context = TorritraApplicationClass.getAppContext();
            boolean canLog = false;
            // Creates the shared preferences holder on first use. Its file name is built from the
            // fixed prefix and the app_name resource.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = new AppPrefs();
                AppPrefs appPrefs = AppPrefs.instance;
                if (appPrefs != null) {
                    StringBuilder sb2 = android.support.v4.media.a_2.a("TORRITRA_APP_");
                    StringBuilderHelper.append(context, R.string.app_name, sb2, '_');
                    Store store = Store.INSTANCE;
                    appPrefs.prefs = StringBuilderHelper.openPreferences(sb2, Store.PUB_SHARED_PREF, context, 0);
                }
            }
            // Replaces whatever delegate this instance held. Afterwards, methods that cast to
            // another type fail.
            this.delegate = AppPrefs.instance;
            // The caller's JSONObject is changed in place and keeps the added keys.
            JSONObject jsonObject = properties;
            jsonObject.put("event id", EventIdProvider.INSTANCE.getEventId());
            jsonObject.put("organiser id", EventIdProvider.organiserId);
            AppPrefs appPrefs2 = (AppPrefs) this.delegate;
            // Missing prefs give a null event name; a missing key gives "".
            jsonObject.put("event name", appPrefs2 == null ? null : appPrefs2.getString("EVENT_NAME", ""));
            long currentTimeMillis = System.currentTimeMillis();
            // A blank event type is only logged, and nothing is sent.
            if (Strings.isBlank(str)) {
                Log.e("x1.f", "Argument eventType cannot be null or blank in logEvent()");
            } else {
                canLog = client.isReady("logEvent()");
            }
            if (canLog) {
                client.logEvent(str, properties, null, null, null, null, currentTimeMillis, false);
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    @Override
    public void setAnalyticsReceiver(AnalyticsEventReceiver receiver) {
        this.delegate = receiver;
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Turns a reply bundle into a string or an IOException. The checks run in this order:
     * registration_id, then unregistered, then error.
     */
    @Override
    public Object then(ResultTask task) {
        try {
            Objects.requireNonNull((Provider) this.delegate);
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle != null) {
                String string = bundle.getString("registration_id");
                if (string == null) {
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    // The error code RST is reported as INSTANCE_ID_RESET instead of the raw code.
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string3 != null) {
                        throw new IOException(string3);
                    }
                    String valueOf = String.valueOf(bundle);
                    // 21 is the length of "Unexpected response: ", so the builder needs no resize.
                    StringBuilder sb2 = new StringBuilder(valueOf.length() + 21);
                    sb2.append("Unexpected response: ");
                    sb2.append(valueOf);
                    Log.w("FirebaseMessaging", sb2.toString(), new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                return string;
            }
            // A null bundle ends the same way as a reply with no usable field.
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable th2) {
            // The IOException leaves unchanged through rethrowUnchecked, although then() declares
            // no checked exception.
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Corrects one block in place. With i4 == 0 all bytes are used. With i4 == 1 only even
     * positions are used, and with i4 == 2 only odd ones, which halves both the word count and the
     * EC count. Example: totalBytes 10 and i4 == 2 read offsets +1, 3, 5, 7, 9 into 5 words with
     * numEcBytes / 2 EC words.
     */
    public void correctErrors(byte[] recievedBytes, int offset, int dataBytes, int numEcBytes, int i4) throws ChecksumException {
        byte[] bArr = recievedBytes;
        int totalBytes = dataBytes + numEcBytes;
        int dataInterleavingFactor = i4 == 0 ? 1 : 2;
        int[] recievedInts = new int[totalBytes / dataInterleavingFactor];
        for (int i7 = 0; i7 < totalBytes; i7++) {
            if (i4 == 0 || i7 % 2 == i4 - 1) {
                // Masking with 255 turns signed Java bytes into symbols in 0..255.
                recievedInts[i7 / dataInterleavingFactor] = bArr[i7 + offset] & 255;
            }
        }
        try {
            ((androidx.lifecycle.r_2) this.delegate).g(recievedInts, numEcBytes / dataInterleavingFactor);
            // Only data bytes are written back; EC bytes in the array stay as received.
            for (int i10 = 0; i10 < dataBytes; i10++) {
                if (i4 == 0 || i10 % 2 == i4 - 1) {
                    recievedBytes[i10 + offset] = (byte) recievedInts[i10 / dataInterleavingFactor];
                }
            }
        } catch (ReedSolomonException unused) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    @Override
    public void invokeCallback(ResultTask task) {
        BoundConnection.Request request = (BoundConnection.Request) this.delegate;
        int i = BindingService.bindCount;
        // Finishes the bound request whatever the task's outcome.
        request.finish();
    }

    /**
     * Finds the locator's roots by trying every element from 1 to 928, stopping once numErrors
     * roots are found. The inverse of each root is an error location.
     */
    public int[] findErrorLocations(Polynomial errorLocator) throws ChecksumException {
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int e7 = 1;
        int i = 0;
        while (true) {
            // This check runs before the exit test, so a null delegate throws NullPointerException
            // even when numErrors is 0.
            Objects.requireNonNull((GaloisField) this.delegate);
            if (e7 >= 929 || i >= numErrors) {
                break;
            }
            if (errorLocator.evaluateAt(e7) == 0) {
                result[i] = ((GaloisField) this.delegate).inverse(e7);
                i++;
            }
            e7++;
        }
        // Finding fewer roots than the locator's degree means the errors cannot be placed, which
        // is reported as a checksum failure.
        if (i != numErrors) {
            throw ChecksumException.getChecksumInstance();
        }
        return result;
    }

    /**
     * Each error value is −Ω(Xi⁻¹) / Λ'(Xi⁻¹), where Λ' is the formal derivative of the locator.
     * Results line up index by index with errorLocations.
     */
    public int[] findErrorMagnitudes(Polynomial errorEvaluator, Polynomial errorLocator, int[] errorLocations) {
        int errorLocatorDegree = errorLocator.getDegree();
        int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
        // The derivative term is i·c_i·x^(i−1), with i multiplied in the field. It is stored at
        // index degree − i because arrays run highest degree first. For degree 3, i = 1 lands at
        // index 2 (the constant) and i = 3 at index 0 (x²).
        for (int i = 1; i <= errorLocatorDegree; i++) {
            formalDerivativeCoefficients[errorLocatorDegree - i] = ((GaloisField) this.delegate).multiply(i, errorLocator.getCoefficient(i));
        }
        Polynomial formalDerivative = new Polynomial((GaloisField) this.delegate, formalDerivativeCoefficients);
        int errorLocationsCount = errorLocations.length;
        int[] result = new int[errorLocationsCount];
        for (int i10 = 0; i10 < errorLocationsCount; i10++) {
            int xiInverse = ((GaloisField) this.delegate).inverse(errorLocations[i10]);
            // Subtracting from 0 negates the evaluator's value.
            result[i10] = ((GaloisField) this.delegate).multiply(((GaloisField) this.delegate).subtract(0, errorEvaluator.evaluateAt(xiInverse)), ((GaloisField) this.delegate).inverse(formalDerivative.evaluateAt(xiInverse)));
        }
        return result;
    }

    /**
     * Any activity other than a BaseBindingActivity is ignored. The bundle must not be null.
     */
    public void trackActivityAction(Context activity, Bundle bundle) {
        if (activity instanceof BaseBindingActivity) {
            BaseBindingActivity baseBindingActivity = (BaseBindingActivity) activity;
            AnalyticsRequest analyticsRequest = new AnalyticsRequest(null, null, null, null, null, null, null, null, 255, null);
            analyticsRequest.setAction(bundle.getString("ACTION"));
            analyticsRequest.setType(bundle.getString("TYPE"));
            analyticsRequest.setTypeId(bundle.getString("TYPE_ID"));
            String action = analyticsRequest.getAction();
            // At most one action-specific field is copied. Other actions send only the action,
            // type and type id.
            if (androidx.databinding.b_2.k(action, AnalyticsEnum.TorritraAnalyticsActionEnum.PRODUCT_VIDEO_VIEW.toString())) {
                analyticsRequest.setProductVideo(bundle.getString("PRODUCT_VIDEO"));
            } else if (androidx.databinding.b_2.k(action, AnalyticsEnum.TorritraAnalyticsActionEnum.PRODUCT_VIEW.toString())) {
                analyticsRequest.setProductImage(bundle.getString("PRODUCT_IMAGE"));
            } else if (androidx.databinding.b_2.k(action, AnalyticsEnum.TorritraAnalyticsActionEnum.SOCIAL_LINK.toString())) {
                analyticsRequest.setSocialAccount(bundle.getString("SOCIAL_ACCOUNT"));
            } else if (androidx.databinding.b_2.k(action, AnalyticsEnum.TorritraAnalyticsActionEnum.PDFDOWNLOAD.toString())) {
                analyticsRequest.setDownloadFile(bundle.getString("DOWNLOAD_FILE"));
            } else if (androidx.databinding.b_2.k(action, AnalyticsEnum.TorritraAnalyticsActionEnum.RECEPTION_BANNER.toString())) {
                analyticsRequest.setBanner(bundle.getString("BANNER"));
            }
            Payload payload = new Payload<>(analyticsRequest);
            Request request = new Request<>(payload);
            AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) baseBindingActivity.analyticsViewModel.getValue();
            Objects.requireNonNull(analyticsViewModel);
            AnalyticsRepository analyticsRepository = analyticsViewModel.repository;
            Objects.requireNonNull(analyticsRepository);
            Observable stream = analyticsRepository.apiService.sendAnalytics(request, 0).toObservable();
            PayloadMapper payloadMapper = PayloadMapper.INSTANCE;
            Objects.requireNonNull(stream);
            io.reactivex.internal.operators.observable.i_2 mapped = new io.reactivex.internal.operators.observable.i_2<>(stream,
                    payloadMapper);
            SwitchingMapper switchingMapper = SwitchingMapper.INSTANCE;
            // The request runs on the IO scheduler and its result is delivered on the main thread.
            // The subscription joins the view model's disposables.
            RxSubscriptions.addTo(new io.reactivex.internal.operators.observable.k_2<>(mapped, switchingMapper)
                    .mapErrors(AnalyticsRepository.Mappers.ErrorMapper.INSTANCE).subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(MainThreadSchedulers.mainThread()).subscribe(new ViewModelResultConsumer(analyticsViewModel)),
                    analyticsViewModel.disposables);
            ((AnalyticsViewModel) baseBindingActivity.analyticsViewModel.getValue()).analyticsResult.observe(baseBindingActivity, CallbackDispatcher.analyticsHandler);
        }
    }

    /**
     * Initialize analytics client
     */
    public void initialize(Context context, Application application) {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = new AppPrefs();
            AppPrefs appPrefs = AppPrefs.instance;
            if (appPrefs != null) {
                StringBuilder sb2 = android.support.v4.media.a_2.a("TORRITRA_APP_");
                StringBuilderHelper.append(context, R.string.app_name, sb2, '_');
                Store store = Store.INSTANCE;
                appPrefs.prefs = StringBuilderHelper.openPreferences(sb2, Store.PUB_SHARED_PREF, context, 0);
            }
        }

        this.delegate = AppPrefs.instance;

        AnalyticsClient client = Analytics.getInstance();
        Store storeInstance = Store.INSTANCE;
        String apiKey = Store.ANALYTICS_KEY;
        // Client initialization is serialized on the client object.
        synchronized (client) {
            client.initialize(context, apiKey, null, null, null);
        }
        // Lifecycle callbacks are registered only while foreground tracking is off and the client
        // is ready.
        if (!client.foregroundTrackingEnabled && client.isReady("enableForegroundTracking()")) {
            application.registerActivityLifecycleCallbacks(new LifecycleTracker(client));
        }

        UserProperties userProperties = new UserProperties();
        StringBuilder sb3 = new StringBuilder();
        AppPrefs appPrefs2 = (AppPrefs) this.delegate;
        sb3.append(appPrefs2 == null ? null : appPrefs2.getString("LoggedInUserFirstName", ""));
        sb3.append(' ');
        AppPrefs appPrefs3 = (AppPrefs) this.delegate;
        sb3.append(appPrefs3 == null ? null : appPrefs3.getString("LoggedInUserLastName", ""));
        String sb4 = sb3.toString();
        // The builder always holds at least the space, so this check always passes. With both
        // names empty the name is a single space, and with no prefs it is "null null".
        if (sb4.length() > 0) {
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
        // Each optional property is set only when non-empty, and its value is read from prefs a
        // second time.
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
        String interests = appPrefs18 == null ? "" : appPrefs18.getString("INTEREST", "");

        Gson gson = new Gson();
        Collection arrayList;
        // An empty or unparsable interests string gives an empty list.
        if (interests.length() != 0) {
            try {
                Type objectType = new StringListToken().type;
                androidx.databinding.b_2.r(objectType, "object : TypeToken<List<String>?>() {}.type");
                Object fromJson = gson.fromJson(interests, objectType);
                androidx.databinding.b_2.r(fromJson,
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
        // $identify is sent only when at least one property was recorded.
        if (userProperties.operations.length() != 0 && identifyClient.isReady("identify()")) {
            identifyClient.logEvent("$identify", null, null, userProperties.operations, null, null, System.currentTimeMillis(), false);
        }

        // log user id
        AnalyticsClient userIdClient = Analytics.getInstance();
        if (userIdClient.isReady("setUserId()")) {
            // mongoId goes out as read: null when prefs are missing, "" when the key is absent.
            userIdClient.runOnLogThread(new UserIdentifier(userIdClient, userIdClient, false, mongoId));
        }
    }

    public void trackEvent(Context activity, String analyticsMode, String name, String screen, Bundle data, JSONObject properties) {
        androidx.databinding.b_2.A(activity, "activity");
        androidx.databinding.b_2.A(analyticsMode, "analyticsMode");
        androidx.databinding.b_2.A(screen, "screen");

        Log.e("Amplitude =>", screen);
        // Any mode other than these two does nothing.
        if (androidx.databinding.b_2.k(analyticsMode, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString())) {
            logAmplitudeEvent(name, properties);
        } else if (androidx.databinding.b_2.k(analyticsMode, AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString())) {
            trackActivityAction(activity, data);
        }
    }

    // The callers' other names for trackEvent.
    public void logEvent(Context context, String analyticsMode, String name, String screen, Bundle data, JSONObject properties) {
        trackEvent(context, analyticsMode, name, screen, data, properties);
    }

    public void logAmplitudeEvent(Context context, String analyticsMode, String name, String screen, Bundle data, JSONObject properties) {
        trackEvent(context, analyticsMode, name, screen, data, properties);
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON. The stream is closed in
     * every case.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject cachedSettings = null;
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.delegate;
            if (!file.exists()) {
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                cachedSettings = null;
            } else {
                fileInputStream = new FileInputStream(file);
                cachedSettings = new JSONObject(CommonUtils.streamToString(fileInputStream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return cachedSettings;
    }

    /**
     * Extended Euclidean algorithm on rLast and r that stops once the remainder's degree drops
     * below Radius / 2. Returns {error locator, error evaluator}, both scaled so the locator's
     * constant term is 1.
     */
    public Polynomial[] runEuclideanAlgorithm(Polynomial a, Polynomial b, int Radius) throws ChecksumException {
        Polynomial rLast;
        Polynomial r;
        // Orders the inputs so rLast has the higher degree. With equal degrees, a stays in rLast.
        if (a.getDegree() < b.getDegree()) {
            r = a;
            rLast = b;
        } else {
            rLast = a;
            r = b;
        }
        GaloisField field = (GaloisField) this.delegate;

        Polynomial tLast = field.zero;
        Polynomial t = field.one;

        while (r.getDegree() >= Radius / 2) {
            // A zero remainder while the loop is still running cannot be divided by, so it is
            // reported as a checksum failure.
            if (r.isZero()) {
                throw ChecksumException.getChecksumInstance();
            }
            Polynomial q = ((GaloisField) this.delegate).zero;
            int bLCoeff = r.getCoefficient(r.getDegree());
            int invDenominator = ((GaloisField) this.delegate).inverse(bLCoeff);
            Polynomial term;
            // Long division of rLast by r. Each pass cancels the leading term of rLast and adds
            // the matching monomial to the quotient q.
            for (; rLast.getDegree() >= r.getDegree() && !rLast.isZero(); rLast = rLast.subtract(term)) {
                int degreeDiff = rLast.getDegree() - r.getDegree();
                int scale = ((GaloisField) this.delegate).multiply(rLast.getCoefficient(rLast.getDegree()), invDenominator);
                q = q.add(((GaloisField) this.delegate).buildMonomial(degreeDiff, scale));
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                // r multiplied by the monomial scale * x^degreeDiff
                if (scale == 0) {
                    term = ((GaloisField) r.field).zero;
                } else {
                    // Coefficients run highest degree first, so multiplying by x^degreeDiff
                    // appends degreeDiff zeros. Example: r = [a, b] (a·x + b) with degreeDiff 2
                    // gives [a·s, b·s, 0, 0], that is s·a·x³ + s·b·x².
                    int length = ((int[]) r.coefficients).length;
                    int[] product = new int[degreeDiff + length];
                    for (int i = 0; i < length; i++) {
                        product[i] = ((GaloisField) r.field).multiply(((int[]) r.coefficients)[i], scale);
                    }
                    term = new Polynomial((GaloisField) r.field, product);
                }
            }
            // Computes t_new = tLast − q·t as the negation of q·t − tLast.
            Polynomial t8 = q.multiply(t).subtract(tLast).negative();
            // The division remainder becomes the new r, and the old r becomes the new rLast.
            Polynomial remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = t8;
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        // A zero constant term cannot be scaled to 1, so it is reported as a checksum failure.
        if (sigmaTildeAtZero == 0) {
            throw ChecksumException.getChecksumInstance();
        }
        int inverse = ((GaloisField) this.delegate).inverse(sigmaTildeAtZero);
        return new Polynomial[]{t.multiplyScalar(inverse), r.multiplyScalar(inverse)};
    }

    public void cancel() {
        // Only the first completion of the task succeeds; a later cancel, result or error throws
        // IllegalStateException.
        if (((Task) this.delegate).trySetCancelled()) {
            return;
        }
        throw new IllegalStateException("Cannot cancel a completed task.");
    }

    public void setException(Exception exc) {
        Task task = (Task) this.delegate;
        boolean updated;
        synchronized (task.lock) {
            updated = false;
            if (!task.complete) {
                // State is set before notifyAll, so woken waiters see complete and error.
                // Continuations run while the lock is held.
                task.complete = true;
                task.error = exc;
                task.errorHasBeenObserved = false;
                task.lock.notifyAll();
                task.runContinuations();
                updated = true;
            }
        }
        // Thrown only after the lock has been released.
        if (!updated) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setResult(Object obj) {
        if (((Task) this.delegate).trySetResult(obj)) {
            return;
        }
        throw new IllegalStateException("Cannot set the result of a completed task.");
    }

    public QrCodeDialog(BoundConnection.Request request) {
        this.delegate = request;
    }

    /** The event-tracking helper, as QrCodeDialog(9): no delegate until a call stores one. */
    public QrCodeDialog() {
    }

    public static QrCodeDialog getInstance() {
        return new QrCodeDialog();
    }

    /**
     * 7 wraps the Reed-Solomon default field, 8 holds the default Galois field, 2 and 9 leave the
     * delegate null, and any other value creates a new Task.
     */
    public QrCodeDialog(int i) {
        switch (i) {
            case 2:
            case 9:
                return;
            case 7:
                this.delegate = new androidx.lifecycle.r_2(ReedSolomonField.DEFAULT_FIELD);
                return;
            case 8:
                this.delegate = GaloisField.DEFAULT;
                return;
            default:
                this.delegate = new Task<>();
                return;
        }
    }

    /**
     * The delegate becomes the settings cache file that readCachedSettings reads.
     */
    public QrCodeDialog(CacheFileStore fileStore) {
        this.delegate = fileStore.getFile("com.crashlytics.settings.json");
    }

    public QrCodeDialog(Field field) {
        this.delegate = field;
    }

    /**
     * Throws the given throwable as it is. The cast is erased, so checked exceptions pass through
     * without a throws clause. It never returns; the return type only lets callers write throw
     * rethrowUnchecked(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
