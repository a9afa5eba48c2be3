/*
 * Turns values from Rx chains into result objects. apply casts its input to a Throwable or a
 * response model, checks it for null and wraps it in an Error, Success or AnalyticsLoaded result
 * of the repository class tied to the mode. The mode is fixed per instance, and the static
 * constants share one instance per mode, so a chain picks its mapping by picking a constant. As a
 * Volley ErrorListener the same object also receives failed requests, but that path never reads
 * mode. Nothing is written after construction, so one instance may be reused by many chains.
 */
package app.dispatch2;



import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse;

import app.dorterex.DorteRexViewProfileBottomSheetFragment;

import api.response.mapper.CreateQnAQuestionsRepository;
import api.response.mapper.EighthRepository;
import api.response.mapper.ExhibitorAnalyticsRepository;
import api.response.mapper.ExhibitorRatingRepository;
import api.response.mapper.FifteenthRepository;
import api.response.mapper.FifthRepository;
import api.response.mapper.FirstRepository;
import api.response.mapper.FourteenthRepository;
import api.response.mapper.FourthRepository;
import api.response.mapper.PollRepository;
import api.response.mapper.SecondRepository;
import api.response.mapper.SeventeenthRepository;
import api.response.mapper.SeventhRepository;
import api.response.mapper.SixteenthRepository;
import api.response.mapper.SixthRepository;
import api.response.mapper.TenthRepository;
import api.response.mapper.TwelfthRepository;



/**
 * Each instance serves several callback interfaces at once. The int mode picked at construction
 * decides which branch apply takes. onErrorResponse ignores mode and acts the same on every
 * instance.
 */
public final class CaseDispatcherA implements Response.ErrorListener,
                                              io.reactivex.functions.Function {
    /**
     * One shared instance per mode. There is no FACTORY_0, 2, 3, 4, 6 or 8 here. A caller must take
     * the constant whose mode matches the interface it calls through, or a cast in that branch
     * fails.
     */
    public static final CaseDispatcherA FACTORY_1;
    /**
     * From FACTORY_10 to FACTORY_28, even modes expect a response model and odd modes expect a
     * Throwable. FACTORY_9 and FACTORY_29 also expect a Throwable.
     */
    public static final CaseDispatcherA FACTORY_10;
    public static final CaseDispatcherA FACTORY_11;
    public static final CaseDispatcherA FACTORY_12;
    public static final CaseDispatcherA FACTORY_13;
    public static final CaseDispatcherA FACTORY_14;
    public static final CaseDispatcherA FACTORY_15;
    public static final CaseDispatcherA FACTORY_16;
    public static final CaseDispatcherA FACTORY_17;
    public static final CaseDispatcherA FACTORY_18;
    public static final CaseDispatcherA FACTORY_19;
    public static final CaseDispatcherA FACTORY_20;
    public static final CaseDispatcherA FACTORY_21;
    public static final CaseDispatcherA FACTORY_22;
    public static final CaseDispatcherA FACTORY_23;
    public static final CaseDispatcherA FACTORY_24;
    public static final CaseDispatcherA FACTORY_25;
    public static final CaseDispatcherA FACTORY_26;
    public static final CaseDispatcherA FACTORY_27;
    public static final CaseDispatcherA FACTORY_28;
    public static final CaseDispatcherA FACTORY_29;
    /**
     * FACTORY_1, FACTORY_5, FACTORY_7 and FACTORY_29 are distinct objects but return the same kind
     * of result. Only an identity comparison can tell them apart; their output cannot.
     */
    public static final CaseDispatcherA FACTORY_5;
    public static final CaseDispatcherA FACTORY_7;
    public static final CaseDispatcherA FACTORY_9;
    /**
     * Set once in the constructor and read on every apply call. Any int is accepted, and a value
     * with no case, such as 0 or 100, goes to the default branch.
     */
    public final int mode;

    static {
        FACTORY_1 = new CaseDispatcherA(1);
        FACTORY_5 = new CaseDispatcherA(5);
        FACTORY_7 = new CaseDispatcherA(7);
        FACTORY_9 = new CaseDispatcherA(9);
        FACTORY_10 = new CaseDispatcherA(10);
        FACTORY_11 = new CaseDispatcherA(11);
        FACTORY_12 = new CaseDispatcherA(12);
        FACTORY_13 = new CaseDispatcherA(13);
        FACTORY_14 = new CaseDispatcherA(14);
        FACTORY_15 = new CaseDispatcherA(15);
        FACTORY_16 = new CaseDispatcherA(16);
        FACTORY_17 = new CaseDispatcherA(17);
        FACTORY_18 = new CaseDispatcherA(18);
        FACTORY_19 = new CaseDispatcherA(19);
        FACTORY_20 = new CaseDispatcherA(20);
        FACTORY_21 = new CaseDispatcherA(21);
        FACTORY_22 = new CaseDispatcherA(22);
        FACTORY_23 = new CaseDispatcherA(23);
        FACTORY_24 = new CaseDispatcherA(24);
        FACTORY_25 = new CaseDispatcherA(25);
        FACTORY_26 = new CaseDispatcherA(26);
        FACTORY_27 = new CaseDispatcherA(27);
        FACTORY_28 = new CaseDispatcherA(28);
        FACTORY_29 = new CaseDispatcherA(29);
    }

    /**
     * The constructor is public, so modes outside the constants can be built, such as 32 for
     * onlineResponseMapper. The value is not checked here; a bad mode only shows itself when apply
     * runs.
     */
    public CaseDispatcherA(final int mode) {
        this.mode = mode;
    }

    /**
     * The input type depends on mode: a Throwable or a response model. The wrong type throws
     * ClassCastException at the first cast.
     */
    @Override
    public Object apply(final Object o) {
        // Example: FACTORY_24 given a CommonResponse r returns
        // ExhibitorAnalyticsRepository.ThirdResult.Success(r), and FACTORY_23 given an IOException
        // e returns ExhibitorAnalyticsRepository.FourthResult.Error(e). The switch reads mode
        // alone and never inspects the input to choose a case.
        switch (mode) {
            case 32:
                // Mode 32 casts without the null check that the numbered cases make. Because
                // casting null never throws in Java, a null input yields a Success wrapping null
                // instead of an exception.
                return new CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Success((CommonResponse) o);
            case 9: {
                final Throwable e = (Throwable)o;
                // The Kotlin intrinsic throws when the value is null and names the parameter "it".
                // A null item therefore fails here, before any result object is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new FirstRepository.Result.Error(e);
            }
            case 10: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new SecondRepository.Result.Success(response);
            }
            case 11: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new FourthRepository.Result.Error(e);
            }
            case 12: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new FifthRepository.Result.Success(response);
            }
            case 13: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new FifthRepository.SecondResult.Error(e);
            }
            case 14: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new SixthRepository.SixthResult.Success(response);
            }
            case 15: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new SixthRepository.ThirdResult.Error(e);
            }
            case 16: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new SeventhRepository.SecondResult.Success(response);
            }
            case 17: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new PollRepository.PollResult.Error(e);
            }
            case 18: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new EighthRepository.Result.Success(response);
            }
            case 19: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new TenthRepository.Result.Error(e);
            }
            case 20: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new TwelfthRepository.Result.Success(response);
            }
            case 21: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new FourteenthRepository.Result.Error(e);
            }
            case 22: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new FifteenthRepository.Result.Success(response);
            }
            case 23: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                // Modes 23 to 26 all build ExhibitorAnalyticsRepository results, each of a
                // different nested result class. Swapping two of these modes changes which class a
                // subscriber receives.
                return new ExhibitorAnalyticsRepository.FourthResult.Error(e);
            }
            case 24: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ExhibitorAnalyticsRepository.ThirdResult.Success(response);
            }
            case 25: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new ExhibitorAnalyticsRepository.FifthResult.Error(e);
            }
            case 26: {
                // Mode 26 is the only case that expects an ExhibitorAnalyticsResponse rather than
                // a CommonResponse. Its result is AnalyticsLoaded rather than Success.
                final ExhibitorAnalyticsResponse response = (ExhibitorAnalyticsResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ExhibitorAnalyticsRepository.AnalyticsResult.AnalyticsLoaded(response);
            }
            case 27: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new SixteenthRepository.Result.Error(e);
            }
            case 28: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new SeventeenthRepository.Result.Success(response);
            }
            // Mode 29 and every mode without its own case end here, which includes 1, 5 and 7.
            // The input must then be a Throwable.
            default: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new ExhibitorRatingRepository.RatingResult.Error(e);
            }
        }
    }

    /**
     * Volley hands a failed request's VolleyError here. Every instance, whatever its mode, runs
     * the same body, and nothing is returned to Volley.
     */
    @Override
    public void onErrorResponse(final VolleyError error) {
        final DorteRexViewProfileBottomSheetFragment.Companion companion = DorteRexViewProfileBottomSheetFragment.Companion;
    }

    /** A booth or room question posted (SubmitQuestionClickListener). */
    public static final CaseDispatcherA onlineResponseMapper = new CaseDispatcherA(32);

}
