/*
 * Maps values from Rx chains to repository result objects in the same style as CaseDispatcherA,
 * but with its own table. The same mode number yields a different result type here, so modes from
 * the two classes are not interchangeable. apply casts the input to a Throwable, CommonResponse or
 * CreatePollResponse according to mode and wraps it. The static constants give one shared instance
 * per mode, plus INSTANCE and commentLikesResult for modes 30 and 31. Instances hold only their
 * final mode, and any mode without a case maps a Throwable to SixteenthRepository.Result.Error.
 */
package app.dispatch2;



import com.torritra.models.common.CommonResponse;
import com.torritra.models.dorteRex.CreatePollResponse;

import api.response.mapper.ContestOptionsState;
import api.response.mapper.EighthRepository;
import api.response.mapper.EleventhRepository;
import api.response.mapper.ExhibitorAnalyticsRepository;
import api.response.mapper.FifthRepository;
import api.response.mapper.FirstRepository;
import api.response.mapper.FourteenthRepository;
import api.response.mapper.NinthRepository;
import api.response.mapper.PollRepository;
import api.response.mapper.SixteenthRepository;
import api.response.mapper.SixthRepository;
import api.response.mapper.ThirdRepository;
import api.response.mapper.ThirteenthRepository;



/**
 * Each instance serves as an Rx function. The int mode chooses the branch in apply.
 */
public final class CaseDispatcherB implements io.reactivex.functions.Function {
    /**
     * One shared instance per mode. There is no FACTORY_0 to 3 or FACTORY_9, so those modes
     * exist only through the public constructor.
     */
    public static final CaseDispatcherB FACTORY_10;
    /**
     * Odd modes 11 to 27 take a Throwable, and even modes 12 to 28 take a response model. Mode 18
     * is the one even mode whose model is a CreatePollResponse.
     */
    public static final CaseDispatcherB FACTORY_11;
    public static final CaseDispatcherB FACTORY_12;
    public static final CaseDispatcherB FACTORY_13;
    public static final CaseDispatcherB FACTORY_14;
    public static final CaseDispatcherB FACTORY_15;
    public static final CaseDispatcherB FACTORY_16;
    public static final CaseDispatcherB FACTORY_17;
    public static final CaseDispatcherB FACTORY_18;
    public static final CaseDispatcherB FACTORY_19;
    public static final CaseDispatcherB FACTORY_20;
    public static final CaseDispatcherB FACTORY_21;
    public static final CaseDispatcherB FACTORY_22;
    public static final CaseDispatcherB FACTORY_23;
    public static final CaseDispatcherB FACTORY_24;
    public static final CaseDispatcherB FACTORY_25;
    public static final CaseDispatcherB FACTORY_26;
    public static final CaseDispatcherB FACTORY_27;
    public static final CaseDispatcherB FACTORY_28;
    public static final CaseDispatcherB FACTORY_29;
    /**
     * FACTORY_4 through FACTORY_8, FACTORY_10 and FACTORY_29 have no case in apply. They all
     * expect a Throwable and all return SixteenthRepository.Result.Error, so their outputs cannot
     * be told apart.
     */
    public static final CaseDispatcherB FACTORY_4;
    public static final CaseDispatcherB FACTORY_5;
    public static final CaseDispatcherB FACTORY_6;
    public static final CaseDispatcherB FACTORY_7;
    public static final CaseDispatcherB FACTORY_8;
    /** A contest comment's like failed (ContestItemClickListener); who liked a comment (the likes sheet). */
    public static final CaseDispatcherB INSTANCE = new CaseDispatcherB(30);
    /**
     * Mode 31 wraps a CommonResponse as ContestOptionsState.OptionsResult.Success. As a field
     * initializer above the static block, it is set before that block runs.
     */
    public static final CaseDispatcherB commentLikesResult = new CaseDispatcherB(31);
    /**
     * Fixed at construction and read by apply on every call. Values 0 to 3 and 9 have no constant,
     * but they can be passed to the constructor and then behave as the default case.
     */
    public final int mode;

    static {
        FACTORY_4 = new CaseDispatcherB(4);
        FACTORY_5 = new CaseDispatcherB(5);
        FACTORY_6 = new CaseDispatcherB(6);
        FACTORY_7 = new CaseDispatcherB(7);
        FACTORY_8 = new CaseDispatcherB(8);
        FACTORY_10 = new CaseDispatcherB(10);
        FACTORY_11 = new CaseDispatcherB(11);
        FACTORY_12 = new CaseDispatcherB(12);
        FACTORY_13 = new CaseDispatcherB(13);
        FACTORY_14 = new CaseDispatcherB(14);
        FACTORY_15 = new CaseDispatcherB(15);
        FACTORY_16 = new CaseDispatcherB(16);
        FACTORY_17 = new CaseDispatcherB(17);
        FACTORY_18 = new CaseDispatcherB(18);
        FACTORY_19 = new CaseDispatcherB(19);
        FACTORY_20 = new CaseDispatcherB(20);
        FACTORY_21 = new CaseDispatcherB(21);
        FACTORY_22 = new CaseDispatcherB(22);
        FACTORY_23 = new CaseDispatcherB(23);
        FACTORY_24 = new CaseDispatcherB(24);
        FACTORY_25 = new CaseDispatcherB(25);
        FACTORY_26 = new CaseDispatcherB(26);
        FACTORY_27 = new CaseDispatcherB(27);
        FACTORY_28 = new CaseDispatcherB(28);
        FACTORY_29 = new CaseDispatcherB(29);
    }

    /**
     * Accepts any int without checking; a mode is only tested when apply runs.
     */
    public CaseDispatcherB(final int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(final Object o) {
        // Example: FACTORY_18 given a CreatePollResponse p returns
        // PollRepository.PollResult.PollCreated(p), while FACTORY_17 given a Throwable t returns
        // SixthRepository.FourthResult.Error(t). Passing p to FACTORY_17 throws ClassCastException
        // at the cast instead of trying another case.
        switch (mode) {
            case 11: {
                final Throwable e = (Throwable)o;
                // Rejects a null input with an exception from the Kotlin runtime before any result
                // is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new FirstRepository.Result.Error(e);
            }
            case 12: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ThirdRepository.Result.Success(response);
            }
            case 13: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new FifthRepository.Result.Error(e);
            }
            case 14: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new FifthRepository.ThirdResult.Success(response);
            }
            case 15: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new SixthRepository.FifthResult.Error(e);
            }
            case 16: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new SixthRepository.SecondResult.Success(response);
            }
            case 17: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new SixthRepository.FourthResult.Error(e);
            }
            case 18: {
                // Mode 18 is the only case here that expects a CreatePollResponse, and its result
                // is PollCreated rather than Success.
                final CreatePollResponse response = (CreatePollResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new PollRepository.PollResult.PollCreated(response);
            }
            case 19: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new EighthRepository.SecondResult.Error(e);
            }
            case 20: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new NinthRepository.Result.Success(response);
            }
            case 21: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new EleventhRepository.Result.Error(e);
            }
            case 22: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ThirteenthRepository.Result.Success(response);
            }
            case 23: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new FourteenthRepository.Result.Error(e);
            }
            case 24: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ExhibitorAnalyticsRepository.SeventhResult.Success(response);
            }
            case 25: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new ExhibitorAnalyticsRepository.SixthResult.Error(e);
            }
            case 26: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ExhibitorAnalyticsRepository.EighthResult.Success(response);
            }
            case 27: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new ExhibitorAnalyticsRepository.SecondResult.Error(e);
            }
            case 28: {
                final CommonResponse response = (CommonResponse)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ExhibitorAnalyticsRepository.AnalyticsResult.Success(response);
            }
            // Modes 30 and 31 cast without the null check. Because casting null never throws, a
            // null input is wrapped as it is rather than rejected.
            case 30:
                return new ContestOptionsState.OptionsLoadState.Failure((Throwable) o);
            case 31:
                return new ContestOptionsState.OptionsResult.Success((CommonResponse) o);
            // Every mode without a case reaches this branch, including 10, 29 and 4 to 8, and must
            // receive a Throwable. A CommonResponse sent here throws ClassCastException at the
            // cast.
            default: {
                final Throwable e = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "it");
                return new SixteenthRepository.Result.Error(e);
            }
        }
    }
}
