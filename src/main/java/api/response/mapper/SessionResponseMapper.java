/*
 * Maps RxJava stream values into result objects for many repositories and use cases. Each CASE_n
 * constant fixes a kind, and apply switches on it to cast the input and wrap it. Even kinds 0 to
 * 20 take a response, and odd kinds 1 to 19 take a Throwable. Here the default branch also takes a
 * Throwable, so CASE_21 maps an error to UserRepository.FetchResult.Error.
 */
package api.response.mapper;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.session.SessionResponse;
import app.profile2.BriefcaseFilesRepository;
import app.profile2.ProfileResults;
import api.response.mapper.ProfileSettingRepository;
import signedurl.SignedUrlRepository;
import user.UserRepository;

/**
 * Holds nothing but the final kind, so a constant can be shared across streams.
 */
public final class SessionResponseMapper implements io.reactivex.functions.Function {
    /**
     * CASE_n has kind n; CASE_21 has no case label and relies on the default branch.
     */
    public static final SessionResponseMapper CASE_0 = new SessionResponseMapper(0);
    public static final SessionResponseMapper CASE_1 = new SessionResponseMapper(1);
    public static final SessionResponseMapper CASE_2 = new SessionResponseMapper(2);
    public static final SessionResponseMapper CASE_3 = new SessionResponseMapper(3);
    public static final SessionResponseMapper CASE_4 = new SessionResponseMapper(4);
    public static final SessionResponseMapper CASE_5 = new SessionResponseMapper(5);
    public static final SessionResponseMapper CASE_6 = new SessionResponseMapper(6);
    public static final SessionResponseMapper CASE_7 = new SessionResponseMapper(7);
    public static final SessionResponseMapper CASE_8 = new SessionResponseMapper(8);
    public static final SessionResponseMapper CASE_9 = new SessionResponseMapper(9);
    public static final SessionResponseMapper CASE_10 = new SessionResponseMapper(10);
    public static final SessionResponseMapper CASE_11 = new SessionResponseMapper(11);
    public static final SessionResponseMapper CASE_12 = new SessionResponseMapper(12);
    public static final SessionResponseMapper CASE_13 = new SessionResponseMapper(13);
    public static final SessionResponseMapper CASE_14 = new SessionResponseMapper(14);
    public static final SessionResponseMapper CASE_15 = new SessionResponseMapper(15);
    public static final SessionResponseMapper CASE_16 = new SessionResponseMapper(16);
    public static final SessionResponseMapper CASE_17 = new SessionResponseMapper(17);
    public static final SessionResponseMapper CASE_18 = new SessionResponseMapper(18);
    public static final SessionResponseMapper CASE_19 = new SessionResponseMapper(19);
    public static final SessionResponseMapper CASE_20 = new SessionResponseMapper(20);
    public static final SessionResponseMapper CASE_21 = new SessionResponseMapper(21);
    /**
     * Set once by the constructor; values 0 to 20 pick their own branch and all others the
     * default.
     */
    public final int kind;
    /** The kind by what it maps, under the name the view model uses. */
    public static final SessionResponseMapper UPDATE_SETTINGS_ERROR = CASE_15;

    @Override
    public final Object apply(Object o) {
        // A mismatch between kind and input type throws ClassCastException at the cast, while null
        // passes through. For example, CASE_15 given an exception returns
        // WebSettingsResult.Failure, but given a CommonResponse it throws.
        switch (kind) {
            case 0:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new RoomUseCase.Result.Success(response);
                }
            case 1:
                {
                    Throwable e = (Throwable) o;
                    return new SessionDetailRepository.SessionDetailResult.Error(e);
                }
            case 2:
                {
                    // Kind 2 is the only branch taking a SessionResponse, and it builds a Data
                    // result rather than a Success.
                    SessionResponse response = (SessionResponse) o;
                    return new SessionRepository.SessionResult.Data(response);
                }
            case 3:
                {
                    Throwable e = (Throwable) o;
                    return new SessionRepository.SessionResult.Error(e);
                }
            case 4:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SpeakerRepository.ListResult.Success(response);
                }
            case 5:
                {
                    Throwable e = (Throwable) o;
                    return new SpeakerRepository.Result.Failure(e);
                }
            case 6:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SponsorAdAnalyticsRepository.Result.Success(response);
                }
            case 7:
                {
                    Throwable e = (Throwable) o;
                    return new StateCallRepository.StateCallResult.Error(e);
                }
            case 8:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SubmitVotePollRepository.Result.Success(response);
                }
            case 9:
                {
                    Throwable e = (Throwable) o;
                    return new SurveyQuestionsRepository.SurveyQuestionsResult.Error(e);
                }
            case 10:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new UserMeetingUseCase.Result.Success(response);
                }
            case 11:
                {
                    Throwable e = (Throwable) o;
                    return new SignedUrlRepository.Result.Failure(e);
                }
            case 12:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new BriefcaseFilesRepository.BriefcaseFilesResult.Success(response);
                }
            case 13:
                {
                    Throwable e = (Throwable) o;
                    return new ProfileSettingRepository.Result.Error(e);
                }
            case 14:
                {
                    CommonResponse response = (CommonResponse) o;
                    // Kinds 14 and 16 build the same WebSettingsResult.Success around kind 15,
                    // which UPDATE_SETTINGS_ERROR aliases for the failure side.
                    return new ProfileResults.WebSettingsResult.Success(response);
                }
            case 15:
                {
                    Throwable e = (Throwable) o;
                    return new ProfileResults.WebSettingsResult.Failure(e);
                }
            case 16:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new ProfileResults.WebSettingsResult.Success(response);
                }
            case 17:
                {
                    Throwable e = (Throwable) o;
                    return new ProfileResults.TicketDownloadResult.Failure(e);
                }
            case 18:
                {
                    CommonResponse response = (CommonResponse) o;
                    // Kinds 18 and 20 both build StateResult.Success, so either constant gives the
                    // same mapping.
                    return new UserRepository.StateResult.Success(response);
                }
            case 19:
                {
                    Throwable e = (Throwable) o;
                    return new UserRepository.StateResult.Error(e);
                }
            case 20:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new UserRepository.StateResult.Success(response);
                }
            // Unlike the default branches of the other mappers in this package, this one expects a
            // Throwable. It is reached by CASE_21 and by any kind outside 0 to 20, so passing it a
            // response throws ClassCastException.
            default:
                {
                    Throwable e = (Throwable) o;
                    return new UserRepository.FetchResult.Error(e);
                }
        }
    }

    /**
     * No range check is made: a kind such as 50 behaves like CASE_21.
     */
    public SessionResponseMapper(int kind) {
        this.kind = kind;
    }
}
