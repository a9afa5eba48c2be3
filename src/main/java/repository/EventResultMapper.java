/*
 * Turns values from RxJava streams into the result objects of many repositories, with one fixed
 * mapping per integer kind chosen at construction. Each shared instanceN constant carries kind N,
 * and apply switches on that kind to cast the input to a response model or to a Throwable, reject
 * null, and wrap it in one nested result class. Even kinds 0 to 28 take a response, while odd
 * kinds 1 to 27 and the default branch take a Throwable, so a Throwable kind fits RxJava's
 * error-to-value Function slot such as onErrorReturn. Each odd kind here builds a result of the
 * same family that FeedResultMapper builds at the kind one lower.
 */
package repository;

import api.response.mapper.*;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.leaderboard.LeaderBoardPointsResponse;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.dorteRex.ExhibitorRatingResponse;
import com.torritra.models.dorteRex.ExhibitorTagListResponse;

/**
 * Holds nothing but the final kind, so one shared constant can serve any number of streams without
 * carrying anything from one call to the next.
 */
public final class EventResultMapper implements io.reactivex.functions.Function {
    /**
     * One constant per kind from 0 to 29, listed in the text order of their names rather than
     * numeric order; each is built on its own, so that order changes nothing. Kind 29 has no case
     * of its own and lands in the default branch.
     */
    public static final EventResultMapper instance0 = new EventResultMapper(0);
    public static final EventResultMapper instance1 = new EventResultMapper(1);
    public static final EventResultMapper instance10 = new EventResultMapper(10);
    public static final EventResultMapper instance11 = new EventResultMapper(11);
    public static final EventResultMapper instance12 = new EventResultMapper(12);
    public static final EventResultMapper instance13 = new EventResultMapper(13);
    public static final EventResultMapper instance14 = new EventResultMapper(14);
    public static final EventResultMapper instance15 = new EventResultMapper(15);
    public static final EventResultMapper instance16 = new EventResultMapper(16);
    public static final EventResultMapper instance17 = new EventResultMapper(17);
    public static final EventResultMapper instance18 = new EventResultMapper(18);
    public static final EventResultMapper instance19 = new EventResultMapper(19);
    public static final EventResultMapper instance2 = new EventResultMapper(2);
    public static final EventResultMapper instance20 = new EventResultMapper(20);
    public static final EventResultMapper instance21 = new EventResultMapper(21);
    public static final EventResultMapper instance22 = new EventResultMapper(22);
    public static final EventResultMapper instance23 = new EventResultMapper(23);
    public static final EventResultMapper instance24 = new EventResultMapper(24);
    public static final EventResultMapper instance25 = new EventResultMapper(25);
    public static final EventResultMapper instance26 = new EventResultMapper(26);
    public static final EventResultMapper instance27 = new EventResultMapper(27);
    public static final EventResultMapper instance28 = new EventResultMapper(28);
    public static final EventResultMapper instance29 = new EventResultMapper(29);
    public static final EventResultMapper instance3 = new EventResultMapper(3);
    public static final EventResultMapper instance4 = new EventResultMapper(4);
    public static final EventResultMapper instance5 = new EventResultMapper(5);
    public static final EventResultMapper instance6 = new EventResultMapper(6);
    public static final EventResultMapper instance7 = new EventResultMapper(7);
    public static final EventResultMapper instance8 = new EventResultMapper(8);
    public static final EventResultMapper instance9 = new EventResultMapper(9);
    /**
     * Picks the switch branch in apply and cannot change after construction.
     */
    public final int kind;

    /**
     * Accepts any int with no range check, so a kind below 0 or above 28, such as new
     * EventResultMapper(40), behaves exactly like instance29.
     */
    public EventResultMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                ExhibitorRatingResponse it = (ExhibitorRatingResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Kind 1 builds the matching RatingResult.Failure, and FeedResultMapper kind 0
                // builds RatingResult.CommonSuccess from a CommonResponse instead of an
                // ExhibitorRatingResponse.
                return new ExhibitorRatingRepository.RatingResult.Success(it);
            }
            case 1: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new ExhibitorRatingRepository.RatingResult.Failure(it);
            }
            case 2: {
                ExhibitorTagListResponse it = (ExhibitorTagListResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Case 3 after this one wraps errors for ExhibitorTeamMemberRepository, not for
                // this tag list, so kinds 2 and 3 are not a success and failure pair.
                return new ExhibitorTagListRepository.TagListResult.Success(it);
            }
            case 3: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new ExhibitorTeamMemberRepository.TeamMemberResult.Failure(it);
            }
            case 4: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // This is FeedPostResult, not the FeedPostListResult whose Failure
                // FeedResultMapper kind 3 builds; the two names differ by one word, so choose
                // kinds by the class they build.
                return new FeedPostRepository.FeedPostResult.Success(it);
            }
            case 5: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The matching Success, built by FeedResultMapper kind 4, takes a raw List rather
                // than a response model.
                return new FeedRepository.FeedListResult.Failure(it);
            }
            case 6: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedReportResult.Success(it);
            }
            case 7: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedDeleteResult.Failure(it);
            }
            case 8: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedLikeResult.Success(it);
            }
            case 9: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedSaveResult.Failure(it);
            }
            case 10: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // FeedResultMapper kind 10 builds this same FeedResult.Success, so either constant
                // gives an equal result for the same CommonResponse; kind 11 below builds its
                // Failure.
                return new FeedRepository.FeedResult.Success(it);
            }
            case 11: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedResult.Failure(it);
            }
            case 12: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new GetPollRepository.GetPollResult.Success(it);
            }
            case 13: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // QnAResult.Success comes from FeedResultMapper kind 12, which takes a
                // GetQnAQuestionsResponse rather than a CommonResponse.
                return new GetQnAQuestionsRepository.QnAResult.Failure(it);
            }
            case 14: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new GetQnAVoteRepository.QnAVoteResult.Success(it);
            }
            case 15: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new GroupChatRepository.GroupChatMessageResult.Failure(it);
            }
            case 16: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new GroupChatRepository.GroupChatResult.Success(it);
            }
            case 17: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new RoomRepository.JoinRoomResult.Failure(it);
            }
            case 18: {
                LeaderBoardPointsResponse it = (LeaderBoardPointsResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // LeaderBoardResult takes a LeaderBoardPointsResponse, while the
                // LeaderBoardListResult failure in case 19 pairs with FeedResultMapper kind 18,
                // which takes a LeaderBoardResponse.
                return new LeaderBoardRepository.LeaderBoardResult.Success(it);
            }
            case 19: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new LeaderBoardListRepository.LeaderBoardListResult.Failure(it);
            }
            case 20: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new LoungeRepository.LoungeResult.Success(it);
            }
            case 21: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // FeedResultMapper kind 21 builds this same LoungeResult.Failure, and its kind 20
                // builds LoungeResult.PeopleSuccess from a LoungePeopleResponse.
                return new LoungeRepository.LoungeResult.Failure(it);
            }
            case 22: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new MeetingInteractionRepository.MeetingInteractionResult.Success(it);
            }
            case 23: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // MeetingResult is nested in MeetingInteractionRepository beside the
                // MeetingInteractionResult of case 22; its Success is FeedResultMapper kind 22.
                return new MeetingInteractionRepository.MeetingResult.Failure(it);
            }
            case 24: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new MeetingJoinRepository.MeetingJoinResult.Success(it);
            }
            case 25: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new MeetingsRepository.MeetingsResult.Failure(it);
            }
            case 26: {
                NavigateCallResponse it = (NavigateCallResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Three NavigationCallRepository.Result shapes are built in these mappers: Data
                // here from a NavigateCallResponse, Pending from an error in case 27, and Response
                // from a CommonResponse in FeedResultMapper kind 26.
                return new NavigationCallRepository.Result.Data(it);
            }
            case 27: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The error is wrapped as Pending, the only Throwable case in this class whose
                // result is not named Failure.
                return new NavigationCallRepository.Result.Pending(it);
            }
            case 28: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new NotificationRepository.NotificationResult.Response(it);
            }
            // Reached by instance29 and by any out-of-range kind; it pairs with FeedResultMapper
            // kind 28, which builds PeopleFilterResult.Success.
            default: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new PeopleFilterRepository.PeopleFilterResult.Failure(it);
            }
        }
    }
}
