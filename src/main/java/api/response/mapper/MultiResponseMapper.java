/*
 * Converts RxJava stream values, response models on success and a Throwable on failure, into
 * result objects for many repositories and use cases. apply switches on the instance's fixed kind
 * to pick the cast and the wrapper. The named constants after the CASE list alias CASE_n instances
 * for callers. The exception is deleteChat, which is the one instance built with kind 23.
 */
package api.response.mapper;

import com.torritra.models.common.CommonArrayResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.session.SessionFilterResponse;
import app.profile2.BookmarksListUseCase;
import app.profile2.BriefcaseFilesRepository;
import app.profile2.FileActionUseCase;
import app.profile2.ProfileResults;
import user.LanguageRepository;
import app.data.ProfileRepository;
import user.UserRepository;

/**
 * Implements only Function. Apart from kind it holds nothing, so the shared constants can be used
 * by many streams at once.
 */
public final class MultiResponseMapper implements io.reactivex.functions.Function {
    /**
     * Kinds 0 to 21 and 23 have their own branch. CASE_22 reaches the default branch, and so does any
     * kind below 0 or above 21, so new MultiResponseMapper(40) behaves like CASE_22.
     */
    public static final MultiResponseMapper CASE_0 = new MultiResponseMapper(0);
    /**
     * CASE_n has kind n; none of the CASE constants has kind 23, which only deleteChat carries.
     */
    public static final MultiResponseMapper CASE_1 = new MultiResponseMapper(1);
    public static final MultiResponseMapper CASE_2 = new MultiResponseMapper(2);
    public static final MultiResponseMapper CASE_3 = new MultiResponseMapper(3);
    public static final MultiResponseMapper CASE_4 = new MultiResponseMapper(4);
    public static final MultiResponseMapper CASE_5 = new MultiResponseMapper(5);
    public static final MultiResponseMapper CASE_6 = new MultiResponseMapper(6);
    public static final MultiResponseMapper CASE_7 = new MultiResponseMapper(7);
    public static final MultiResponseMapper CASE_8 = new MultiResponseMapper(8);
    public static final MultiResponseMapper CASE_9 = new MultiResponseMapper(9);
    public static final MultiResponseMapper CASE_10 = new MultiResponseMapper(10);
    public static final MultiResponseMapper CASE_11 = new MultiResponseMapper(11);
    public static final MultiResponseMapper CASE_12 = new MultiResponseMapper(12);
    public static final MultiResponseMapper CASE_13 = new MultiResponseMapper(13);
    public static final MultiResponseMapper CASE_14 = new MultiResponseMapper(14);
    public static final MultiResponseMapper CASE_15 = new MultiResponseMapper(15);
    public static final MultiResponseMapper CASE_16 = new MultiResponseMapper(16);
    public static final MultiResponseMapper CASE_17 = new MultiResponseMapper(17);
    public static final MultiResponseMapper CASE_18 = new MultiResponseMapper(18);
    public static final MultiResponseMapper CASE_19 = new MultiResponseMapper(19);
    public static final MultiResponseMapper CASE_20 = new MultiResponseMapper(20);
    public static final MultiResponseMapper CASE_21 = new MultiResponseMapper(21);
    public static final MultiResponseMapper CASE_22 = new MultiResponseMapper(22);
    /**
     * Read only by apply to choose a branch, and never changed after construction.
     */
    public final int kind;
    /** The kinds by what they map, under the names the view models use. */
    public static final MultiResponseMapper BOOKMARKS_RESULT = CASE_12;
    /**
     * These are the same instances as CASE_12 and CASE_14, so identity checks against the CASE
     * constants hold. Static fields initialize in declaration order, so these must stay after the
     * constants they name.
     */
    public static final MultiResponseMapper FILE_ACTION_RESULT = CASE_14;
    /**
     * setReaction is CASE_4, which expects a CommonArrayResponse rather than a CommonResponse.
     */
    public static final MultiResponseMapper setReaction = CASE_4;
    /**
     * A separate instance rather than an alias: kind 23 has a branch but no CASE constant, so this
     * field is the shared instance for it.
     */
    public static final MultiResponseMapper deleteChat = new MultiResponseMapper(23);

    @Override
    public final Object apply(Object o) {
        // Even kinds 0 to 20 and kind 23 expect a response model and build a success-style result;
        // odd kinds 1 to 21 expect a Throwable. The case 23 label comes first, but label order
        // does not change which branch runs.
        switch (kind) {
            case 23:
                // Casts inline with no local variable; a wrong input type throws
                // ClassCastException exactly as in the other branches, and null passes through to
                // the constructor.
                return new DeleteChatRepository.DeleteChatResult.Success((CommonResponse) o);
            case 0:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new RecommendationRepository.RecommendationMapping.Success(response);
                }
            case 1:
                {
                    Throwable e = (Throwable) o;
                    return new RoomUseCase.Result.Failure(e);
                }
            case 2:
                {
                    SessionFilterResponse response = (SessionFilterResponse) o;
                    // Kind 2 takes a SessionFilterResponse and produces a Cached result rather
                    // than a Success.
                    return new SessionFilterUseCase.Result.Cached(response);
                }
            case 3:
                {
                    Throwable e = (Throwable) o;
                    return new SessionRepository.SessionResult.Error(e);
                }
            case 4:
                {
                    // Kind 4 is the only branch taking a CommonArrayResponse, which is why
                    // setReaction must be fed that type.
                    CommonArrayResponse response = (CommonArrayResponse) o;
                    return new SetReactionRepository.SetReactionResult.Success(response);
                }
            case 5:
                {
                    Throwable e = (Throwable) o;
                    return new SpeakerRepository.ListResult.Failure(e);
                }
            case 6:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SpeakerRepository.DetailResult.Success(response);
                }
            case 7:
                {
                    Throwable e = (Throwable) o;
                    return new SponsorAdAnalyticsRepository.Result.Failure(e);
                }
            case 8:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SubmitQnAAnswersRepository.Result.Success(response);
                }
            case 9:
                {
                    Throwable e = (Throwable) o;
                    return new SubmitVotePollRepository.Result.Failure(e);
                }
            case 10:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new UserInteractionRepository.Result.Success(response);
                }
            case 11:
                {
                    Throwable e = (Throwable) o;
                    return new UserMeetingUseCase.Result.Failure(e);
                }
            case 12:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new BookmarksListUseCase.BookmarksResult.Response(response);
                }
            case 13:
                {
                    Throwable e = (Throwable) o;
                    return new BriefcaseFilesRepository.BriefcaseFilesResult.Error(e);
                }
            case 14:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new FileActionUseCase.Result.Response(response);
                }
            case 15:
                {
                    Throwable e = (Throwable) o;
                    // Kinds 15 and 17 both build WebSettingsResult.Failure, with kind 16 building
                    // the matching Success, so CASE_15 and CASE_17 give the same mapping.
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
                    return new ProfileResults.WebSettingsResult.Failure(e);
                }
            case 18:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new LanguageRepository.Result.Response(response);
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
            case 21:
                {
                    // Kinds 19 and 21 both build StateResult.Error, with kind 20 as the success
                    // between them.
                    Throwable e = (Throwable) o;
                    return new UserRepository.StateResult.Error(e);
                }
            default:
                {
                    // The default branch expects a CommonResponse and builds a
                    // ProfileRepository.Result.Success; a Throwable here throws
                    // ClassCastException.
                    CommonResponse response = (CommonResponse) o;
                    return new ProfileRepository.Result.Success(response);
                }
        }
    }

    /**
     * Any int is accepted with no range check; values outside 0 to 21 and 23 take the default branch.
     */
    public MultiResponseMapper(int kind) {
        this.kind = kind;
    }
}
