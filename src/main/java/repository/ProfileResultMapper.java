/*
 * Maps RxJava stream values onto the result objects of many repositories and use cases, with one
 * fixed mapping per integer kind chosen at construction and shared through the instanceN
 * constants. apply casts the input to the class its kind expects, rejects null, and wraps it in
 * one result object. Unlike the other two mappers, even kinds 0 to 22 and the default take a
 * Throwable, while odd kinds 1 to 23 take a response value. Two aliases name existing constants
 * and so share their mappings.
 */
package repository;

import api.response.mapper.*;
import app.profile2.BriefcaseDownloadRepository;
import app.profile2.BriefcaseNoteRepository;
import app.profile2.ProfileResults;
import user.UserRepository;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.roomresponse.RoomResponse;
import com.torritra.models.speakers.SpeakerResponse;
import com.torritra.models.dorteRex.SubmitVoteResponse;

/**
 * Keeps no state beyond the final kind, so each constant can be shared across streams.
 */
public final class ProfileResultMapper implements io.reactivex.functions.Function {
    /**
     * Constants for kinds 0 through 24, in name order. instance24 has no case of its own and falls
     * to the default branch.
     */
    public static final ProfileResultMapper instance0 = new ProfileResultMapper(0);
    public static final ProfileResultMapper instance1 = new ProfileResultMapper(1);
    public static final ProfileResultMapper instance10 = new ProfileResultMapper(10);
    public static final ProfileResultMapper instance11 = new ProfileResultMapper(11);
    public static final ProfileResultMapper instance12 = new ProfileResultMapper(12);
    public static final ProfileResultMapper instance13 = new ProfileResultMapper(13);
    public static final ProfileResultMapper instance14 = new ProfileResultMapper(14);
    public static final ProfileResultMapper instance15 = new ProfileResultMapper(15);
    public static final ProfileResultMapper instance16 = new ProfileResultMapper(16);
    public static final ProfileResultMapper instance17 = new ProfileResultMapper(17);
    public static final ProfileResultMapper instance18 = new ProfileResultMapper(18);
    public static final ProfileResultMapper instance19 = new ProfileResultMapper(19);
    public static final ProfileResultMapper instance2 = new ProfileResultMapper(2);
    public static final ProfileResultMapper instance20 = new ProfileResultMapper(20);
    public static final ProfileResultMapper instance21 = new ProfileResultMapper(21);
    public static final ProfileResultMapper instance22 = new ProfileResultMapper(22);
    public static final ProfileResultMapper instance23 = new ProfileResultMapper(23);
    public static final ProfileResultMapper instance24 = new ProfileResultMapper(24);
    public static final ProfileResultMapper instance3 = new ProfileResultMapper(3);
    public static final ProfileResultMapper instance4 = new ProfileResultMapper(4);
    public static final ProfileResultMapper instance5 = new ProfileResultMapper(5);
    public static final ProfileResultMapper instance6 = new ProfileResultMapper(6);
    public static final ProfileResultMapper instance7 = new ProfileResultMapper(7);
    public static final ProfileResultMapper instance8 = new ProfileResultMapper(8);
    public static final ProfileResultMapper instance9 = new ProfileResultMapper(9);
    /**
     * Picks the branch in apply. Any value outside 0 to 23 behaves like 24.
     */
    public final int kind;
    /** The kinds by what they map, under the names the view models use. */
    public static final ProfileResultMapper FETCH_SETTINGS_RESULT = instance17;
    /**
     * Both aliases must stay below instance17 and instance18, because static fields initialize in
     * text order and would be null if moved above them. Going by the switch, FETCH_SETTINGS_RESULT
     * builds ProfileResults.WebSettingsResult.Success from a CommonResponse, and this alias builds
     * ProfileResults.UserLogoutResult.Failure from a Throwable.
     */
    public static final ProfileResultMapper SUBMIT_SETTING_ERROR = instance18;

    /**
     * Stores the kind without a range check, so new ProfileResultMapper(99) maps exactly like
     * instance24.
     */
    public ProfileResultMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            // The matching NotificationResult.Response is EventResultMapper kind 28. The same
            // Failure is also built by FeedResultMapper kind 27.
            case 0: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new NotificationRepository.NotificationResult.Failure(it);
            }
            case 1: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Success lives in ProfileSettingRepository.Result, while the Failure of case 2 is
                // in ProfileSettingResult, a differently named nested type.
                return new ProfileSettingRepository.Result.Success(it);
            }
            case 2: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // FeedResultMapper's default branch builds this same Failure.
                return new ProfileSettingRepository.ProfileSettingResult.Failure(it);
            }
            case 3: {
                RoomResponse it = (RoomResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // This is the only kind here built from a RoomResponse.
                return new RoomUseCase.RoomResult.Success(it);
            }
            case 4: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new ChatMessagesRepository.ChatMessagesResult.Failure(it);
            }
            case 5: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new SessionFilterUseCase.Result.Response(it);
            }
            case 6: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The session and state-call errors in cases 6 and 10 are wrapped in Error, not
                // Failure, so matching on a Failure class will not catch them.
                return new SessionRepository.SessionResult.Error(it);
            }
            case 7: {
                SpeakerResponse it = (SpeakerResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new SpeakerRepository.SpeakerListResult.Success(it);
            }
            case 8: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // This is the only case here that returns ProductLoadContinuation instead of a
                // nested result class; the Throwable is passed straight to its constructor.
                return new ProductLoadContinuation(it);
            }
            case 9: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new SpeakerRepository.SpeakerActionResult.Success(it);
            }
            case 10: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new StateCallRepository.StateCallResult.Error(it);
            }
            case 11: {
                SubmitVoteResponse it = (SubmitVoteResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Built from a SubmitVoteResponse. The failure in case 12 belongs to
                // SurveyQuestionsRepository, not to this vote result.
                return new SubmitVotePollRepository.SubmitVoteResult.Success(it);
            }
            case 12: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new SurveyQuestionsRepository.SurveyQuestionsResult.Failure(it);
            }
            case 13: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new UserInteractionRepository.Result.Success(it);
            }
            case 14: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new RequestRepository.Result.Failure(it);
            }
            case 15: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Briefcase download results are built as Response, and the note failure in case
                // 16 is a separate BriefcaseNoteResult type.
                return new BriefcaseDownloadRepository.Result.Response(it);
            }
            case 16: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new BriefcaseNoteRepository.BriefcaseNoteResult.Failure(it);
            }
            case 17: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new ProfileResults.WebSettingsResult.Success(it);
            }
            case 18: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new ProfileResults.UserLogoutResult.Failure(it);
            }
            case 19: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Cases 18 and 19 form the UserLogoutResult pair of Failure and Success; case 20
                // starts the TicketInvoiceResult failure.
                return new ProfileResults.UserLogoutResult.Success(it);
            }
            case 20: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new ProfileResults.TicketInvoiceResult.Failure(it);
            }
            case 21: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Cases 21 and 23 both build UserRepository.AuthResult.Success, and case 22 and
                // the default both build AuthResult.Error. So instance21 and instance23 give equal
                // results for the same CommonResponse, as do instance22 and instance24 for the
                // same Throwable.
                return new UserRepository.AuthResult.Success(it);
            }
            case 22: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new UserRepository.AuthResult.Error(it);
            }
            case 23: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new UserRepository.AuthResult.Success(it);
            }
            default: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Reached by instance24 and by any kind outside 0 to 23.
                return new UserRepository.AuthResult.Error(it);
            }
        }
    }
}
