/*
 * Maps one stream value to a profile, schedule, session, user or chat result by an integer kind
 * fixed per instance. Kinds 0 to 23 cast the input to CommonResponse, StateCallResponse or
 * Throwable, stop null with Kotlin's parameter check, and wrap it in a new result. Kinds 24 to 26
 * only cast and wrap. The static block builds the constants for 0 to 23; three of those are
 * re-exposed as aliases, and kinds 24 to 26 exist only as separately built instances.
 */
package api.response.mapper;

import app.data.ProfileRepository;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.statecall.StateCallResponse;
import app.profile2.BookmarksListUseCase;
import app.profile2.BriefcaseNoteRepository;
import app.profile2.FileActionUseCase;
import app.profile2.ProfileResults;
import app.user.UserInfoUseCase;
import app.user.UserSettingsUseCase;
import app.user.UserStatusUseCase;

/**
 * This is a raw RxJava Function, so each caller must hand a kind the input type it casts to; a
 * mismatch becomes a ClassCastException at run time.
 */
public final class StateResponseMapper implements io.reactivex.functions.Function {
    /**
     * Constants exist for kinds 0 to 23 only. Kinds 24 to 26 are reached through USERS_LOADED,
     * setReaction and deleteChat, which have no VARIANT_ names.
     */
    public static final StateResponseMapper VARIANT_0;
    public static final StateResponseMapper VARIANT_1;
    public static final StateResponseMapper VARIANT_10;
    public static final StateResponseMapper VARIANT_11;
    public static final StateResponseMapper VARIANT_12;
    public static final StateResponseMapper VARIANT_13;
    public static final StateResponseMapper VARIANT_14;
    public static final StateResponseMapper VARIANT_15;
    public static final StateResponseMapper VARIANT_16;
    public static final StateResponseMapper VARIANT_17;
    public static final StateResponseMapper VARIANT_18;
    public static final StateResponseMapper VARIANT_19;
    public static final StateResponseMapper VARIANT_2;
    public static final StateResponseMapper VARIANT_20;
    public static final StateResponseMapper VARIANT_21;
    public static final StateResponseMapper VARIANT_22;
    public static final StateResponseMapper VARIANT_23;
    public static final StateResponseMapper VARIANT_3;
    public static final StateResponseMapper VARIANT_4;
    public static final StateResponseMapper VARIANT_5;
    public static final StateResponseMapper VARIANT_6;
    public static final StateResponseMapper VARIANT_7;
    public static final StateResponseMapper VARIANT_8;
    public static final StateResponseMapper VARIANT_9;
    public final int variant;

    static {
        // Sets VARIANT_N to kind N. The aliases below read these fields, so they must be declared
        // after this block.
        VARIANT_0 = new StateResponseMapper(0);
        VARIANT_1 = new StateResponseMapper(1);
        VARIANT_2 = new StateResponseMapper(2);
        VARIANT_3 = new StateResponseMapper(3);
        VARIANT_4 = new StateResponseMapper(4);
        VARIANT_5 = new StateResponseMapper(5);
        VARIANT_6 = new StateResponseMapper(6);
        VARIANT_7 = new StateResponseMapper(7);
        VARIANT_8 = new StateResponseMapper(8);
        VARIANT_9 = new StateResponseMapper(9);
        VARIANT_10 = new StateResponseMapper(10);
        VARIANT_11 = new StateResponseMapper(11);
        VARIANT_12 = new StateResponseMapper(12);
        VARIANT_13 = new StateResponseMapper(13);
        VARIANT_14 = new StateResponseMapper(14);
        VARIANT_15 = new StateResponseMapper(15);
        VARIANT_16 = new StateResponseMapper(16);
        VARIANT_17 = new StateResponseMapper(17);
        VARIANT_18 = new StateResponseMapper(18);
        VARIANT_19 = new StateResponseMapper(19);
        VARIANT_20 = new StateResponseMapper(20);
        VARIANT_21 = new StateResponseMapper(21);
        VARIANT_22 = new StateResponseMapper(22);
        VARIANT_23 = new StateResponseMapper(23);
    }
    /** The kinds by what they map, under the names the view models use. */
    public static final StateResponseMapper BOOKMARKS_ERROR = VARIANT_13;
    /**
     * Each alias is the very instance of its constant, so FILE_ACTION_ERROR == VARIANT_15 is true
     * and no extra mapper is allocated.
     */
    public static final StateResponseMapper FILE_ACTION_ERROR = VARIANT_15;
    public static final StateResponseMapper SUBMIT_SETTING_RESULT = VARIANT_16;
    /** The new-chat screen's users page, as the users search state. */
    public static final StateResponseMapper USERS_LOADED = new StateResponseMapper(24);
    /** A chat reaction or a chat delete that failed. */
    public static final StateResponseMapper setReaction = new StateResponseMapper(25);
    /**
     * A second new StateResponseMapper(26) would map the same way but be another object, since
     * equals is not overridden.
     */
    public static final StateResponseMapper deleteChat = new StateResponseMapper(26);

    /**
     * Accepts any int; values other than 0 to 22 and 24 to 26 act as 23 and expect a Throwable.
     */
    public StateResponseMapper(int variant) {
        this.variant = variant;
    }

    /**
     * Switch cases match by value, so listing 24 to 26 first changes nothing about which branch
     * runs.
     */
    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            // Kinds 24 to 26 cast without the null check the other kinds make, so a null input
            // raises nothing here and is handed on to the result constructor. Of the three, only
            // kind 24 takes a CommonResponse.
            case 24:
                return new UsersRepository.State.Loaded((CommonResponse) obj);
            case 25:
                return new SetReactionRepository.SetReactionResult.Error((Throwable) obj);
            case 26:
                return new DeleteChatRepository.DeleteChatResult.Error((Throwable) obj);
            // Kinds 0 and 1 build the same results as ApiResponseMapper kinds 28 and 29:
            // ProfileRepository's success and RecommendationRepository's error.
            case 0: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ProfileRepository.Result.Success(response);
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new RecommendationRepository.RecommendationMapping.Error(throwable);
            }
            case 2: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ScheduleRepository.Result.Success(response);
            }
            case 3: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new SessionDetailRepository.SessionDetailResult.Error(throwable);
            }
            case 4: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new SessionRepository.SessionResult.Success(response);
            }
            case 5: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new SpeakerRepository.Result.Error(throwable);
            }
            // Kind 6 builds a standalone CommonSuccess rather than a result nested in a repository
            // type.
            case 6: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new CommonSuccess(response);
            }
            case 7: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new StageRepository.Result.Error(throwable);
            }
            case 8: {
                // Kind 8 is the only kind here that casts to StateCallResponse; every other kind
                // that takes a response expects CommonResponse.
                StateCallResponse response = (StateCallResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new StateCallRepository.StateCallResult.Data(response);
            }
            case 9: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new StreamRepository.Result.Error(throwable);
            }
            case 10: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new SurveyRepository.SurveyResult.Success(response);
            }
            case 11: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new TicketRepository.Result.Error(throwable);
            }
            case 12: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new VideoRepository.Result.Success(response);
            }
            // Kinds 13 to 23 build results from the imported app.profile2 and app.user packages.
            // The other kinds use app.data or types from this class's own package.
            case 13: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new BookmarksListUseCase.BookmarksResult.Failure(throwable);
            }
            case 14: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new BriefcaseNoteRepository.BriefcaseNoteResult.Response(response);
            }
            case 15: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new FileActionUseCase.Result.Error(throwable);
            }
            // SUBMIT_SETTING_RESULT is this kind: it wraps a CommonResponse as ProfileResults'
            // UserLogoutResult success.
            case 16: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ProfileResults.UserLogoutResult.Success(response);
            }
            case 17: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new ProfileResults.WebSettingsResult.Failure(throwable);
            }
            case 18: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ProfileResults.TicketInvoiceResult.Success(response);
            }
            case 19: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new UserInfoUseCase.Result.Error(throwable);
            }
            case 20: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new UserSettingsUseCase.FetchResult.Success(response);
            }
            // Kinds 21 and 22 are the error and success sides of UserSettingsUseCase's
            // UpdateResult, while kind 20 builds its FetchResult success.
            case 21: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new UserSettingsUseCase.UpdateResult.Error(throwable);
            }
            case 22: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new UserSettingsUseCase.UpdateResult.Success(response);
            }
            // Kind 23 and every unlisted int land here, wrapping a Throwable in
            // UserStatusUseCase's error result.
            default: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new UserStatusUseCase.Result.Error(throwable);
            }
        }
    }
}
