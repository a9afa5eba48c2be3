/*
 * Maps RxJava stream values into the result objects of many repositories: a Throwable becomes a
 * failure-style result, and a response model becomes a success result. Each CASE_n constant fixes
 * one kind, and apply switches on it to choose both the cast and the wrapper. Unlike the other
 * mappers in this package, here the even kinds take errors and the odd kinds take responses. The
 * response model type also differs from kind to kind.
 */
package api.response.mapper;

import com.torritra.models.common.CommonArrayResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.mysession.MySessionResponse;
import com.torritra.models.dorteRex.ExhibitorDetailResponse;
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse;

/**
 * Holds nothing apart from the final kind, so the shared constants can be reused by any number of
 * subscriptions. It implements only Function, not Action.
 */
public final class ExhibitorResponseMapper implements io.reactivex.functions.Function {
    /**
     * CASE_n has kind n. CASE_0 to CASE_28 own a branch each, and CASE_29 is handled by the
     * default branch.
     */
    public static final ExhibitorResponseMapper CASE_0 = new ExhibitorResponseMapper(0);
    public static final ExhibitorResponseMapper CASE_1 = new ExhibitorResponseMapper(1);
    public static final ExhibitorResponseMapper CASE_2 = new ExhibitorResponseMapper(2);
    public static final ExhibitorResponseMapper CASE_3 = new ExhibitorResponseMapper(3);
    public static final ExhibitorResponseMapper CASE_4 = new ExhibitorResponseMapper(4);
    public static final ExhibitorResponseMapper CASE_5 = new ExhibitorResponseMapper(5);
    public static final ExhibitorResponseMapper CASE_6 = new ExhibitorResponseMapper(6);
    public static final ExhibitorResponseMapper CASE_7 = new ExhibitorResponseMapper(7);
    public static final ExhibitorResponseMapper CASE_8 = new ExhibitorResponseMapper(8);
    public static final ExhibitorResponseMapper CASE_9 = new ExhibitorResponseMapper(9);
    public static final ExhibitorResponseMapper CASE_10 = new ExhibitorResponseMapper(10);
    public static final ExhibitorResponseMapper CASE_11 = new ExhibitorResponseMapper(11);
    public static final ExhibitorResponseMapper CASE_12 = new ExhibitorResponseMapper(12);
    public static final ExhibitorResponseMapper CASE_13 = new ExhibitorResponseMapper(13);
    public static final ExhibitorResponseMapper CASE_14 = new ExhibitorResponseMapper(14);
    public static final ExhibitorResponseMapper CASE_15 = new ExhibitorResponseMapper(15);
    public static final ExhibitorResponseMapper CASE_16 = new ExhibitorResponseMapper(16);
    public static final ExhibitorResponseMapper CASE_17 = new ExhibitorResponseMapper(17);
    public static final ExhibitorResponseMapper CASE_18 = new ExhibitorResponseMapper(18);
    public static final ExhibitorResponseMapper CASE_19 = new ExhibitorResponseMapper(19);
    public static final ExhibitorResponseMapper CASE_20 = new ExhibitorResponseMapper(20);
    public static final ExhibitorResponseMapper CASE_21 = new ExhibitorResponseMapper(21);
    public static final ExhibitorResponseMapper CASE_22 = new ExhibitorResponseMapper(22);
    public static final ExhibitorResponseMapper CASE_23 = new ExhibitorResponseMapper(23);
    public static final ExhibitorResponseMapper CASE_24 = new ExhibitorResponseMapper(24);
    public static final ExhibitorResponseMapper CASE_25 = new ExhibitorResponseMapper(25);
    public static final ExhibitorResponseMapper CASE_26 = new ExhibitorResponseMapper(26);
    public static final ExhibitorResponseMapper CASE_27 = new ExhibitorResponseMapper(27);
    public static final ExhibitorResponseMapper CASE_28 = new ExhibitorResponseMapper(28);
    /**
     * CASE_29 has no case label of its own; it maps a CommonResponse to a
     * MarkReadSchedulers.Success through the default branch.
     */
    public static final ExhibitorResponseMapper CASE_29 = new ExhibitorResponseMapper(29);
    /** The name the navigation call gives kind 28, its failure. */
    public static final ExhibitorResponseMapper NAVIGATION_ERROR = CASE_28;
    /**
     * Fixed at construction and read only by apply; any value other than 0 to 28 selects the
     * default branch.
     */
    public final int kind;

    @Override
    public final Object apply(Object o) {
        // Even kinds 0 to 28 expect a Throwable and odd kinds 1 to 27 expect a response model, so
        // handing a constant the other kind of input throws ClassCastException. For example,
        // CASE_8 given an exception returns FeedRepository.LikeResult.Failure, and CASE_9 given a
        // CommonArrayResponse returns FeedRepository.ListResult.Success.
        switch (kind) {
            case 0:
                {
                    // Casting null succeeds, so a null input reaches the result constructor; a
                    // value of the wrong type throws ClassCastException at this cast.
                    Throwable e = (Throwable) o;
                    return new WeldeTecRepository.Result.Failure(e);
                }
            case 1:
                {
                    // Kind 1 needs the exhibitor detail model, not a CommonResponse. Kinds 3, 9
                    // and 27 likewise take their own response types, and every other odd kind
                    // takes a CommonResponse.
                    ExhibitorDetailResponse response = (ExhibitorDetailResponse) o;
                    return new ExhibitorProfileRepository.Result.Success(response);
                }
            case 2:
                {
                    Throwable e = (Throwable) o;
                    return new ExhibitorRatingRepository.Result.Failure(e);
                }
            case 3:
                {
                    // Kind 3 takes the bookmark-removal response model, so a plain CommonResponse
                    // here throws ClassCastException.
                    ExhibitorRemoveBookmarkResponse response = (ExhibitorRemoveBookmarkResponse) o;
                    return new ExhibitorRemoveBookmarkRepository.BookmarkRemoveResult.Success(response);
                }
            case 4:
                {
                    Throwable e = (Throwable) o;
                    return new ExhibitorTagListRepository.Result.Failure(e);
                }
            case 5:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new ExhibitorTeamMemberRepository.Result.Success(response);
                }
            case 6:
                {
                    Throwable e = (Throwable) o;
                    return new FeedPostRepository.FeedPostResult.Failure(e);
                }
            case 7:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new FeedRepository.ReportResult.Success(response);
                }
            case 8:
                {
                    Throwable e = (Throwable) o;
                    return new FeedRepository.LikeResult.Failure(e);
                }
            case 9:
                {
                    // Kind 9 is the only branch here that takes a CommonArrayResponse.
                    CommonArrayResponse response = (CommonArrayResponse) o;
                    return new FeedRepository.ListResult.Success(response);
                }
            case 10:
                {
                    Throwable e = (Throwable) o;
                    return new FeedRepository.CommentResult.Failure(e);
                }
            case 11:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new FeedRepository.PinResult.Success(response);
                }
            case 12:
                {
                    Throwable e = (Throwable) o;
                    return new FeedRepository.Result.Failure(e);
                }
            case 13:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new SurveyRepository.SurveyResult.Success(response);
                }
            case 14:
                {
                    Throwable e = (Throwable) o;
                    return new GetPollRepository.GetPollResult.Failure(e);
                }
            case 15:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new GetQnAQuestionsRepository.QnAResult.Success(response);
                }
            case 16:
                {
                    Throwable e = (Throwable) o;
                    return new GetQnAVoteRepository.Result.Failure(e);
                }
            case 17:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new GroupChatRepository.GroupChatResult.Success(response);
                }
            case 18:
                {
                    Throwable e = (Throwable) o;
                    return new GroupChatRepository.Result.Failure(e);
                }
            case 19:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new RoomRepository.JoinRoomResult.Success(response);
                }
            case 20:
                {
                    Throwable e = (Throwable) o;
                    return new LeaderBoardRepository.LeaderBoardResult.Failure(e);
                }
            case 21:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new LeaderBoardRepository.Result.Success(response);
                }
            case 22:
                {
                    Throwable e = (Throwable) o;
                    return new LoungeRepository.LoungeResult.Failure(e);
                }
            case 23:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new LoungeRepository.LoungeResult.Success(response);
                }
            case 24:
                {
                    Throwable e = (Throwable) o;
                    return new MeetingInteractionRepository.ActionResult.Failure(e);
                }
            case 25:
                {
                    CommonResponse response = (CommonResponse) o;
                    return new MeetingInteractionRepository.Result.Success(response);
                }
            case 26:
                {
                    Throwable e = (Throwable) o;
                    return new MeetingJoinRepository.Result.Failure(e);
                }
            case 27:
                {
                    // Kind 27 takes a MySessionResponse; CommonResponse input fails the cast.
                    MySessionResponse response = (MySessionResponse) o;
                    return new MySessionRepository.MySessionResult.Success(response);
                }
            case 28:
                {
                    Throwable e = (Throwable) o;
                    // Kind 28, aliased as NAVIGATION_ERROR, wraps the Throwable in a Pending
                    // result rather than a Failure, so its output is a Pending value carrying the
                    // error.
                    return new NavigationCallRepository.Result.Pending(e);
                }
            default:
                {
                    CommonResponse response = (CommonResponse) o;
                    // Reached by CASE_29 and by any kind outside 0 to 28, for example new
                    // ExhibitorResponseMapper(-1). The input must then be a CommonResponse.
                    return new MarkReadRepository.MarkReadSchedulers.Success(response);
                }
        }
    }

    /**
     * Takes any int without a range check; only kinds 0 to 28 have a branch of their own.
     */
    public ExhibitorResponseMapper(int kind) {
        this.kind = kind;
    }
}
