/*
 * Turns RxJava stream values into repository result objects, with one fixed mapping per integer
 * kind set at construction and shared through the instanceN constants. apply casts the input to
 * the class its kind expects, rejects null, and wraps it in one nested result class. Even kinds 0
 * to 28 take a response value, while odd kinds 1 to 27 and the default take a Throwable. Each even
 * kind here is the success side of the result family whose error side EventResultMapper builds at
 * the kind one higher, so constant N here and constant N+1 there cover both outcomes for one
 * result type.
 */
package repository;

import api.response.mapper.*;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.leaderboard.LeaderBoardResponse;
import com.torritra.models.lounge.LoungePeopleResponse;
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse;
import com.torritra.models.dorteRex.GetQnAQuestionsResponse;

import java.util.List;

/**
 * The constructor is public, but any kind a new instance could take either matches a constant or
 * reaches the default branch like instance29; apart from the final kind, nothing is stored.
 */
public final class FeedResultMapper implements io.reactivex.functions.Function {
    /**
     * Constants for kinds 0 through 29, in name order rather than numeric order. instance29 has no
     * case of its own and reaches the default branch.
     */
    public static final FeedResultMapper instance0 = new FeedResultMapper(0);
    public static final FeedResultMapper instance1 = new FeedResultMapper(1);
    public static final FeedResultMapper instance10 = new FeedResultMapper(10);
    public static final FeedResultMapper instance11 = new FeedResultMapper(11);
    public static final FeedResultMapper instance12 = new FeedResultMapper(12);
    public static final FeedResultMapper instance13 = new FeedResultMapper(13);
    public static final FeedResultMapper instance14 = new FeedResultMapper(14);
    public static final FeedResultMapper instance15 = new FeedResultMapper(15);
    public static final FeedResultMapper instance16 = new FeedResultMapper(16);
    public static final FeedResultMapper instance17 = new FeedResultMapper(17);
    public static final FeedResultMapper instance18 = new FeedResultMapper(18);
    public static final FeedResultMapper instance19 = new FeedResultMapper(19);
    public static final FeedResultMapper instance2 = new FeedResultMapper(2);
    public static final FeedResultMapper instance20 = new FeedResultMapper(20);
    public static final FeedResultMapper instance21 = new FeedResultMapper(21);
    public static final FeedResultMapper instance22 = new FeedResultMapper(22);
    public static final FeedResultMapper instance23 = new FeedResultMapper(23);
    public static final FeedResultMapper instance24 = new FeedResultMapper(24);
    public static final FeedResultMapper instance25 = new FeedResultMapper(25);
    public static final FeedResultMapper instance26 = new FeedResultMapper(26);
    public static final FeedResultMapper instance27 = new FeedResultMapper(27);
    public static final FeedResultMapper instance28 = new FeedResultMapper(28);
    public static final FeedResultMapper instance29 = new FeedResultMapper(29);
    public static final FeedResultMapper instance3 = new FeedResultMapper(3);
    public static final FeedResultMapper instance4 = new FeedResultMapper(4);
    public static final FeedResultMapper instance5 = new FeedResultMapper(5);
    public static final FeedResultMapper instance6 = new FeedResultMapper(6);
    public static final FeedResultMapper instance7 = new FeedResultMapper(7);
    public static final FeedResultMapper instance8 = new FeedResultMapper(8);
    public static final FeedResultMapper instance9 = new FeedResultMapper(9);
    public final int kind;

    /**
     * No range check is made: kinds under 0 or above 28 act like instance29.
     */
    public FeedResultMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // CommonSuccess sits beside the Success that EventResultMapper kind 0 builds from
                // an ExhibitorRatingResponse; a CommonResponse yields this variant instead.
                return new ExhibitorRatingRepository.RatingResult.CommonSuccess(it);
            }
            case 1: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Case 2 after this one is for ExhibitorTeamMemberRepository, so kinds 1 and 2 are
                // not a success and failure pair; the TeamMemberResult.Failure that goes with kind
                // 2 is EventResultMapper kind 3.
                return new ExhibitorRemoveBookmarkRepository.BookmarkRemoveResult.Failure(it);
            }
            case 2: {
                ExhibitorTeamMemberResponse it = (ExhibitorTeamMemberResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new ExhibitorTeamMemberRepository.TeamMemberResult.Success(it);
            }
            case 3: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedPostRepository.FeedPostListResult.Failure(it);
            }
            case 4: {
                // Kind 4 is the only case here that takes a raw List. The cast does not check
                // element types, and an empty list passes checkNotNullParameter and goes to
                // FeedListResult.Success like any other.
                List it = (List) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedListResult.Success(it);
            }
            case 5: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The FeedFetchResult, FeedCommentResult and FeedHideResult failures in cases 5, 7
                // and 9 belong to different result types from the Delete, Save and FeedResult
                // successes beside them.
                return new FeedRepository.FeedFetchResult.Failure(it);
            }
            case 6: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedDeleteResult.Success(it);
            }
            case 7: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedCommentResult.Failure(it);
            }
            case 8: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedSaveResult.Success(it);
            }
            case 9: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new FeedRepository.FeedHideResult.Failure(it);
            }
            case 10: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Same result as EventResultMapper kind 10, which builds an equal
                // FeedResult.Success from a CommonResponse.
                return new FeedRepository.FeedResult.Success(it);
            }
            case 11: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The GetPollResult.Success for this failure is EventResultMapper kind 12, one
                // kind above rather than one below.
                return new GetPollRepository.GetPollResult.Failure(it);
            }
            case 12: {
                GetQnAQuestionsResponse it = (GetQnAQuestionsResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new GetQnAQuestionsRepository.QnAResult.Success(it);
            }
            case 13: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Its QnAVoteResult.Success is EventResultMapper kind 14.
                return new GetQnAVoteRepository.QnAVoteResult.Failure(it);
            }
            case 14: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new GroupChatRepository.GroupChatMessageResult.Success(it);
            }
            case 15: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new GroupChatRepository.GroupChatInfoResult.Failure(it);
            }
            case 16: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new RoomRepository.JoinRoomResult.Success(it);
            }
            case 17: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // This is the only result here nested in a use case rather than a repository;
                // RoomRepository.JoinRoomResult in case 16 is a separate type.
                return new JoinRoomValidationUseCase.JoinRoomValidationResult.Failure(it);
            }
            case 18: {
                LeaderBoardResponse it = (LeaderBoardResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Takes a LeaderBoardResponse, unlike EventResultMapper kind 18, which builds
                // LeaderBoardResult from a LeaderBoardPointsResponse.
                return new LeaderBoardListRepository.LeaderBoardListResult.Success(it);
            }
            case 19: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new LiveStatusRepository.LiveStatusResult.Failure(it);
            }
            case 20: {
                LoungePeopleResponse it = (LoungePeopleResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // PeopleSuccess is the LoungeResult variant for a LoungePeopleResponse.
                // EventResultMapper kind 20 builds LoungeResult.Success from a CommonResponse, and
                // kind 21 in both files builds the same Failure.
                return new LoungeRepository.LoungeResult.PeopleSuccess(it);
            }
            case 21: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new LoungeRepository.LoungeResult.Failure(it);
            }
            case 22: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new MeetingInteractionRepository.MeetingResult.Success(it);
            }
            case 23: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The MeetingJoinResult.Success for this failure is EventResultMapper kind 24.
                return new MeetingJoinRepository.MeetingJoinResult.Failure(it);
            }
            case 24: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new MeetingsRepository.MeetingsResult.Success(it);
            }
            case 25: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new MySessionRepository.MySessionResult.Failure(it);
            }
            case 26: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Response comes from a CommonResponse here; EventResultMapper builds
                // NavigationCallRepository.Result.Data at kind 26 and Pending at kind 27.
                return new NavigationCallRepository.Result.Response(it);
            }
            case 27: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new NotificationRepository.NotificationResult.Failure(it);
            }
            case 28: {
                CommonResponse it = (CommonResponse) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new PeopleFilterRepository.PeopleFilterResult.Success(it);
            }
            // Reached by instance29 and by any kind outside 0 to 28; ProfileResultMapper kind 2
            // builds the same ProfileSettingResult.Failure.
            default: {
                Throwable it = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new ProfileSettingRepository.ProfileSettingResult.Failure(it);
            }
        }
    }
}
