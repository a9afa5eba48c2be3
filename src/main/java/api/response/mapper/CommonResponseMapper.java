/*
 * Turns the values an RxJava stream carries, a CommonResponse on success or a Throwable on
 * failure, into the result objects of many repositories and use cases. Each shared CASE_n instance
 * fixes one kind when it is built, and apply switches on that kind to pick both the cast and the
 * wrapper. The class is also an Action whose run does nothing, so the same constant can be passed
 * where a completion callback is needed.
 */
package api.response.mapper;

import com.torritra.models.common.CommonResponse;
import app.profile2.BriefcaseDownloadRepository;
import app.profile2.ProfileResults;
import api.response.mapper.ProfileSettingRepository;
import signedurl.SignedUrlRepository;
import user.UserRepository;

/**
 * Holds no state beyond the final kind, so one constant can serve any number of streams. The kind
 * alone decides both the input type apply expects and the result type it builds.
 */
public final class CommonResponseMapper implements io.reactivex.functions.Function, io.reactivex.functions.Action {
    /**
     * CASE_n has kind n. CASE_0 to CASE_19 each own a branch, while CASE_20 and CASE_21 both fall
     * to the default branch and so map the same way.
     */
    public static final CommonResponseMapper CASE_0 = new CommonResponseMapper(0);
    public static final CommonResponseMapper CASE_1 = new CommonResponseMapper(1);
    public static final CommonResponseMapper CASE_2 = new CommonResponseMapper(2);
    public static final CommonResponseMapper CASE_3 = new CommonResponseMapper(3);
    public static final CommonResponseMapper CASE_4 = new CommonResponseMapper(4);
    public static final CommonResponseMapper CASE_5 = new CommonResponseMapper(5);
    public static final CommonResponseMapper CASE_6 = new CommonResponseMapper(6);
    public static final CommonResponseMapper CASE_7 = new CommonResponseMapper(7);
    public static final CommonResponseMapper CASE_8 = new CommonResponseMapper(8);
    public static final CommonResponseMapper CASE_9 = new CommonResponseMapper(9);
    public static final CommonResponseMapper CASE_10 = new CommonResponseMapper(10);
    public static final CommonResponseMapper CASE_11 = new CommonResponseMapper(11);
    public static final CommonResponseMapper CASE_12 = new CommonResponseMapper(12);
    public static final CommonResponseMapper CASE_13 = new CommonResponseMapper(13);
    public static final CommonResponseMapper CASE_14 = new CommonResponseMapper(14);
    public static final CommonResponseMapper CASE_15 = new CommonResponseMapper(15);
    public static final CommonResponseMapper CASE_16 = new CommonResponseMapper(16);
    public static final CommonResponseMapper CASE_17 = new CommonResponseMapper(17);
    public static final CommonResponseMapper CASE_18 = new CommonResponseMapper(18);
    public static final CommonResponseMapper CASE_19 = new CommonResponseMapper(19);
    public static final CommonResponseMapper CASE_20 = new CommonResponseMapper(20);
    public static final CommonResponseMapper CASE_21 = new CommonResponseMapper(21);
    /**
     * Read only by apply. Kinds 0 to 19 select their own branch, and every other value, negative
     * ones included, selects the default.
     */
    public final int kind;
    /** The kinds by what they map, under the names the view models use. */
    public static final CommonResponseMapper FETCH_SETTINGS_ERROR = CASE_13;
    /**
     * Both aliases are the very same objects as CASE_13 and CASE_14, so == holds between them.
     * They must stay below those constants, because a static initializer that names a later field
     * by its simple name does not compile.
     */
    public static final CommonResponseMapper UPDATE_SETTINGS_RESULT = CASE_14;

    @Override
    public Object apply(Object o) {
        // Even kinds 0 to 18 and the default expect a CommonResponse and build a success result;
        // odd kinds 1 to 19 expect a Throwable and build a failure result. For example, CASE_13
        // given an exception returns a WebSettingsResult.Failure holding it, while CASE_13 given a
        // CommonResponse throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                {
                    // A null input passes the cast unchanged and reaches the result constructor;
                    // any value whose type does not match the kind throws ClassCastException here.
                    CommonResponse response = (CommonResponse) o;
                    return new SessionDetailRepository.SessionDetailResult.Success(response);
                }
            case 1:
                {
                    Throwable e = (Throwable) o;
                    return new SessionFilterUseCase.Result.Failed(e);
                }
            case 2:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SessionRepository.SessionResult.Success(response);
                }
            case 3:
                {
                    Throwable e = (Throwable) o;
                    return new SpeakerRepository.ListResult.Failure(e);
                }
            case 4:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SpeakerRepository.Result.Success(response);
                }
            case 5:
                {
                    Throwable e = (Throwable) o;
                    return new SpeakerRepository.BookmarkResult.Failure(e);
                }
            case 6:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new StateCallRepository.StateCallResult.Success(response);
                }
            case 7:
                {
                    Throwable e = (Throwable) o;
                    return new SubmitVotePollRepository.Result.Failure(e);
                }
            case 8:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SurveyQuestionsRepository.SurveyQuestionsResult.Success(response);
                }
            case 9:
                {
                    Throwable e = (Throwable) o;
                    return new UserInteractionRepository.Result.Error(e);
                }
            case 10:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SignedUrlRepository.Result.Success(response);
                }
            case 11:
                {
                    Throwable e = (Throwable) o;
                    return new BriefcaseDownloadRepository.Result.Error(e);
                }
            case 12:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new ProfileSettingRepository.Result.Success(response);
                }
            case 13:
                {
                    Throwable e = (Throwable) o;
                    return new ProfileResults.WebSettingsResult.Failure(e);
                }
            case 14:
                {
                    CommonResponse response = (CommonResponse) o;
                    // Kind 14 is the success counterpart of kind 13: both build a
                    // WebSettingsResult, one from the response and one from the error.
                    return new ProfileResults.WebSettingsResult.Success(response);
                }
            case 15:
                {
                    Throwable e = (Throwable) o;
                    return new ProfileResults.UserLogoutResult.Failure(e);
                }
            case 16:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new ProfileResults.TicketDownloadResult.Success(response);
                }
            case 17:
                {
                    Throwable e = (Throwable) o;
                    // Kinds 17 and 19 build the same StateResult.Error, so either constant gives
                    // this mapping.
                    return new UserRepository.StateResult.Error(e);
                }
            case 18:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new UserRepository.StateResult.Success(response);
                }
            case 19:
                {
                    Throwable e = (Throwable) o;
                    return new UserRepository.StateResult.Error(e);
                }
            // Reached by kinds 20 and 21 and by any kind outside 0 to 21, so new
            // CommonResponseMapper(99) also maps a CommonResponse to FetchResult.Success.
            default:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new UserRepository.FetchResult.Success(response);
                }
        }
    }

    /**
     * Takes any int with no range check; the shared CASE_n constants cover kinds 0 to 21.
     */
    public CommonResponseMapper(int kind) {
        this.kind = kind;
    }

    // No-op action.
    @Override
    public void run() {}
}
