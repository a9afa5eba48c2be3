/*
 * Turns one value from a reactive stream into a repository result object, chosen by a fixed
 * integer kind. Each instance carries only that kind. apply switches on the kind, casts the input
 * to the response model or Throwable that kind expects, rejects null through Kotlin's parameter
 * check, and wraps the value in a newly built result. Even kinds 0 to 28 take a response model;
 * odd kinds 1 to 27, and every int outside 0 to 28, take a Throwable. The thirty constants are
 * built once in the static block and shared, since an instance holds no other state.
 */
package api.response.mapper;

import app.data.ProfileRepository;
import com.torritra.models.common.CommonArrayResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.meeting.MeetingJoinResponse;
import com.torritra.models.notification.NotificationResponse;
import com.torritra.models.dorteRex.GetPollResponse;
import com.torritra.models.dorteRex.GetQnAVoteListResponse;

/**
 * Implements RxJava's Function without type arguments, so apply takes and returns Object and
 * nothing is checked at compile time. Handing a kind the wrong element type shows up only as a
 * ClassCastException when apply runs.
 */
public final class ApiResponseMapper implements io.reactivex.functions.Function {
    /**
     * There is one shared instance per kind from 0 to 29. The names are declared in text order,
     * with VARIANT_1 before VARIANT_10; the number in each name is the kind the static block gives
     * it.
     */
    public static final ApiResponseMapper VARIANT_0;
    public static final ApiResponseMapper VARIANT_1;
    public static final ApiResponseMapper VARIANT_10;
    public static final ApiResponseMapper VARIANT_11;
    public static final ApiResponseMapper VARIANT_12;
    public static final ApiResponseMapper VARIANT_13;
    public static final ApiResponseMapper VARIANT_14;
    public static final ApiResponseMapper VARIANT_15;
    public static final ApiResponseMapper VARIANT_16;
    public static final ApiResponseMapper VARIANT_17;
    public static final ApiResponseMapper VARIANT_18;
    public static final ApiResponseMapper VARIANT_19;
    public static final ApiResponseMapper VARIANT_2;
    public static final ApiResponseMapper VARIANT_20;
    public static final ApiResponseMapper VARIANT_21;
    public static final ApiResponseMapper VARIANT_22;
    public static final ApiResponseMapper VARIANT_23;
    public static final ApiResponseMapper VARIANT_24;
    public static final ApiResponseMapper VARIANT_25;
    public static final ApiResponseMapper VARIANT_26;
    public static final ApiResponseMapper VARIANT_27;
    public static final ApiResponseMapper VARIANT_28;
    public static final ApiResponseMapper VARIANT_29;
    public static final ApiResponseMapper VARIANT_3;
    public static final ApiResponseMapper VARIANT_4;
    public static final ApiResponseMapper VARIANT_5;
    public static final ApiResponseMapper VARIANT_6;
    public static final ApiResponseMapper VARIANT_7;
    public static final ApiResponseMapper VARIANT_8;
    public static final ApiResponseMapper VARIANT_9;
    /**
     * Selects the branch apply takes. It is final and set once in the constructor, so an instance
     * maps the same way for its whole life. Any value outside 0 to 28 lands in the default branch.
     */
    public final int variant;

    static {
        // Gives each constant the kind its name carries; for example, VARIANT_25 gets 25. The
        // NAVIGATION_ERROR alias reads VARIANT_25, so it has to stay below this block, where that
        // field is already assigned.
        VARIANT_0 = new ApiResponseMapper(0);
        VARIANT_1 = new ApiResponseMapper(1);
        VARIANT_2 = new ApiResponseMapper(2);
        VARIANT_3 = new ApiResponseMapper(3);
        VARIANT_4 = new ApiResponseMapper(4);
        VARIANT_5 = new ApiResponseMapper(5);
        VARIANT_6 = new ApiResponseMapper(6);
        VARIANT_7 = new ApiResponseMapper(7);
        VARIANT_8 = new ApiResponseMapper(8);
        VARIANT_9 = new ApiResponseMapper(9);
        VARIANT_10 = new ApiResponseMapper(10);
        VARIANT_11 = new ApiResponseMapper(11);
        VARIANT_12 = new ApiResponseMapper(12);
        VARIANT_13 = new ApiResponseMapper(13);
        VARIANT_14 = new ApiResponseMapper(14);
        VARIANT_15 = new ApiResponseMapper(15);
        VARIANT_16 = new ApiResponseMapper(16);
        VARIANT_17 = new ApiResponseMapper(17);
        VARIANT_18 = new ApiResponseMapper(18);
        VARIANT_19 = new ApiResponseMapper(19);
        VARIANT_20 = new ApiResponseMapper(20);
        VARIANT_21 = new ApiResponseMapper(21);
        VARIANT_22 = new ApiResponseMapper(22);
        VARIANT_23 = new ApiResponseMapper(23);
        VARIANT_24 = new ApiResponseMapper(24);
        VARIANT_25 = new ApiResponseMapper(25);
        VARIANT_26 = new ApiResponseMapper(26);
        VARIANT_27 = new ApiResponseMapper(27);
        VARIANT_28 = new ApiResponseMapper(28);
        VARIANT_29 = new ApiResponseMapper(29);
    }
    /** The kind by what it maps, under the name the view model uses. */
    public static final ApiResponseMapper NAVIGATION_ERROR = VARIANT_25;

    /**
     * There is no range check: new ApiResponseMapper(42) or new ApiResponseMapper(-1) both run the
     * default branch, like VARIANT_29. A fresh instance built with a listed kind maps exactly like
     * the matching constant but is a different reference, since equals is not overridden.
     */
    public ApiResponseMapper(int variant) {
        this.variant = variant;
    }

    /**
     * Runs one branch per call and returns a new result each time, keeping nothing between calls.
     * In every branch the cast comes before the null check. Casting null succeeds in Java, so a
     * null input passes the cast and checkNotNullParameter then throws; a value of the wrong type
     * throws ClassCastException at the cast. The string "it" is only the parameter name that the
     * check reports.
     */
    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            // Kind 0, like kind 24, wraps its CommonResponse in a result named Response rather
            // than Success, and kind 12 uses one named Data.
            case 0: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ExhibitorRemoveBookmarkRepository.BookmarkRemoveResult.Response(response);
            }
            // From kind 1 on, each odd kind null-checks a Throwable and wraps it in a result of a
            // different repository, turning a failure into an ordinary value. Kind 1 builds
            // ContactRepository's Error, whose Success is built by MeetingResponseMapper kind 0.
            case 1: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new ContactRepository.Result.Error(throwable);
            }
            case 2: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ConnectionRepository.Result.Success(response);
            }
            case 3: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new ConnectionRepository.ListResult.Error(throwable);
            }
            // Kinds 4 to 9 all build EventRepository results, but each of a different nested type,
            // from SettingsResult to AddResult. So a neighbouring even and odd kind here are not
            // the success and error sides of one result.
            case 4: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new EventRepository.SettingsResult.Success(response);
            }
            case 5: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new EventRepository.DetailResult.Error(throwable);
            }
            case 6: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new EventRepository.DeleteResult.Success(response);
            }
            case 7: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new EventRepository.SaveResult.Error(throwable);
            }
            case 8: {
                CommonArrayResponse response = (CommonArrayResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new EventRepository.ListResult.Success(response);
            }
            case 9: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new EventRepository.AddResult.Error(throwable);
            }
            // Kinds 10, 12, 22 and 26 expect their own models: GetPollResponse,
            // GetQnAVoteListResponse, MeetingJoinResponse and NotificationResponse, in that order.
            // Kind 8 is the only one casting to CommonArrayResponse, and every other even kind
            // expects CommonResponse.
            case 10: {
                GetPollResponse response = (GetPollResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new PollRepository.Result.Success(response);
            }
            case 11: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new QnARepository.QuestionResult.Error(throwable);
            }
            case 12: {
                GetQnAVoteListResponse response = (GetQnAVoteListResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new GetQnAVoteRepository.Result.Data(response);
            }
            case 13: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new GroupChatRepository.MemberResult.Error(throwable);
            }
            case 14: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new GroupChatRepository.MessageResult.Success(response);
            }
            // MeetingResponseMapper kind 15 builds the same JoinRoomRepository error from a
            // Throwable, so either constant numbered 15 maps the same way.
            case 15: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new JoinRoomRepository.Result.Error(throwable);
            }
            case 16: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new LikeRepository.Result.Success(response);
            }
            case 17: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new LeaderBoardRepository.LeaderBoardResult.Error(throwable);
            }
            case 18: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new LoungeTableRepository.Result.Success(response);
            }
            case 19: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new LoungeRepository.LoungeResult.Error(throwable);
            }
            // Kinds 19 and 20 are the only adjacent pair here that builds one result type,
            // LoungeResult. Kind 19 gives Error for a Throwable and kind 20 gives ActionSuccess
            // for a CommonResponse.
            case 20: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new LoungeRepository.LoungeResult.ActionSuccess(response);
            }
            case 21: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new MeetingActionRepository.ActionResult.Error(throwable);
            }
            case 22: {
                MeetingJoinResponse response = (MeetingJoinResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new MeetingJoinRepository.Result.Success(response);
            }
            case 23: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new MeetingRepository.Result.Error(throwable);
            }
            case 24: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new MySessionRepository.MySessionResult.Response(response);
            }
            // NAVIGATION_ERROR points at this kind. Its Throwable goes into
            // NavigationCallRepository's Pending result, making this the only odd kind here whose
            // result is not named Error.
            case 25: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new NavigationCallRepository.Result.Pending(throwable);
            }
            case 26: {
                NotificationResponse response = (NotificationResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new NotificationRepository.NotificationResult.Success(response);
            }
            case 27: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new PeopleFilterRepository.Result.Error(throwable);
            }
            // ProfileRepository is the one repository taken from the imported app.data package.
            // Every other repository name here has no import, so it resolves within this class's
            // own package.
            case 28: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ProfileRepository.Result.Success(response);
            }
            // Kind 29 and every int not listed above end here. The input must be a Throwable; a
            // response model passed to an unlisted kind fails the cast with ClassCastException.
            default: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new RecommendationRepository.RecommendationMapping.Error(throwable);
            }
        }
    }
}
