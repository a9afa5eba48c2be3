/*
 * Maps one stream value to a repository result by a fixed integer kind, using a different table
 * from ApiResponseMapper. apply switches on the kind, casts the input to the expected response
 * model or to Throwable, lets Kotlin's null check throw on null, and returns a new result wrapping
 * the value. Kinds 0 to 28 alternate, with even ones taking a response model and odd ones a
 * Throwable. Kind 29 and any int outside 0 to 28 take a Throwable and yield a RoomRepository
 * error. Many kinds here build the success side of a result whose error side comes from
 * ApiResponseMapper.
 */
package api.response.mapper;

import app.data.ProfileRepository;
import com.torritra.models.common.CommonArrayResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.joinroom.JoinRoomResponse;
import com.torritra.models.meeting.MeetingResponse;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.people.PeopleFilterResponse;
import com.torritra.models.people.RecommendationResponse;

/**
 * This is a raw RxJava Function, so the element type is not checked when compiling. The caller has
 * to pick the kind whose expected input matches the stream.
 */
public final class MeetingResponseMapper implements io.reactivex.functions.Function {
    public static final MeetingResponseMapper VARIANT_0;
    public static final MeetingResponseMapper VARIANT_1;
    public static final MeetingResponseMapper VARIANT_10;
    public static final MeetingResponseMapper VARIANT_11;
    public static final MeetingResponseMapper VARIANT_12;
    public static final MeetingResponseMapper VARIANT_13;
    public static final MeetingResponseMapper VARIANT_14;
    public static final MeetingResponseMapper VARIANT_15;
    public static final MeetingResponseMapper VARIANT_16;
    public static final MeetingResponseMapper VARIANT_17;
    public static final MeetingResponseMapper VARIANT_18;
    public static final MeetingResponseMapper VARIANT_19;
    public static final MeetingResponseMapper VARIANT_2;
    public static final MeetingResponseMapper VARIANT_20;
    public static final MeetingResponseMapper VARIANT_21;
    public static final MeetingResponseMapper VARIANT_22;
    public static final MeetingResponseMapper VARIANT_23;
    public static final MeetingResponseMapper VARIANT_24;
    public static final MeetingResponseMapper VARIANT_25;
    public static final MeetingResponseMapper VARIANT_26;
    public static final MeetingResponseMapper VARIANT_27;
    public static final MeetingResponseMapper VARIANT_28;
    public static final MeetingResponseMapper VARIANT_29;
    public static final MeetingResponseMapper VARIANT_3;
    public static final MeetingResponseMapper VARIANT_4;
    public static final MeetingResponseMapper VARIANT_5;
    public static final MeetingResponseMapper VARIANT_6;
    public static final MeetingResponseMapper VARIANT_7;
    public static final MeetingResponseMapper VARIANT_8;
    public static final MeetingResponseMapper VARIANT_9;
    /**
     * Fixed per instance, this field alone decides which branch of apply runs, so the shared
     * constants can serve any number of callers.
     */
    public final int variant;

    static {
        // Gives VARIANT_N the kind N. This class defines no named aliases, so callers refer to
        // kinds only by these numbered names.
        VARIANT_0 = new MeetingResponseMapper(0);
        VARIANT_1 = new MeetingResponseMapper(1);
        VARIANT_2 = new MeetingResponseMapper(2);
        VARIANT_3 = new MeetingResponseMapper(3);
        VARIANT_4 = new MeetingResponseMapper(4);
        VARIANT_5 = new MeetingResponseMapper(5);
        VARIANT_6 = new MeetingResponseMapper(6);
        VARIANT_7 = new MeetingResponseMapper(7);
        VARIANT_8 = new MeetingResponseMapper(8);
        VARIANT_9 = new MeetingResponseMapper(9);
        VARIANT_10 = new MeetingResponseMapper(10);
        VARIANT_11 = new MeetingResponseMapper(11);
        VARIANT_12 = new MeetingResponseMapper(12);
        VARIANT_13 = new MeetingResponseMapper(13);
        VARIANT_14 = new MeetingResponseMapper(14);
        VARIANT_15 = new MeetingResponseMapper(15);
        VARIANT_16 = new MeetingResponseMapper(16);
        VARIANT_17 = new MeetingResponseMapper(17);
        VARIANT_18 = new MeetingResponseMapper(18);
        VARIANT_19 = new MeetingResponseMapper(19);
        VARIANT_20 = new MeetingResponseMapper(20);
        VARIANT_21 = new MeetingResponseMapper(21);
        VARIANT_22 = new MeetingResponseMapper(22);
        VARIANT_23 = new MeetingResponseMapper(23);
        VARIANT_24 = new MeetingResponseMapper(24);
        VARIANT_25 = new MeetingResponseMapper(25);
        VARIANT_26 = new MeetingResponseMapper(26);
        VARIANT_27 = new MeetingResponseMapper(27);
        VARIANT_28 = new MeetingResponseMapper(28);
        VARIANT_29 = new MeetingResponseMapper(29);
    }

    /**
     * There is no range check: any int is stored, and one outside 0 to 28 behaves like VARIANT_29.
     * A new instance with a listed kind maps like its constant but is a separate object.
     */
    public MeetingResponseMapper(int variant) {
        this.variant = variant;
    }

    /**
     * A null input passes the cast, since casting null is allowed, and then fails at
     * checkNotNullParameter. An input of the wrong type fails at the cast first. Each call
     * constructs a fresh result and changes no field.
     */
    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            // Kind 0 builds ContactRepository's success result, whose error side is built by
            // ApiResponseMapper kind 1. Kind 1 here uses ContactRequestRepository, a different
            // repository.
            case 0: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ContactRepository.Result.Success(response);
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new ContactRequestRepository.Result.Error(throwable);
            }
            // Kinds 2 and 16 are the only ones here expecting a CommonArrayResponse. Kind 2 is the
            // success side of ConnectionRepository's ListResult, whose Error is ApiResponseMapper
            // kind 3.
            case 2: {
                CommonArrayResponse response = (CommonArrayResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new ConnectionRepository.ListResult.Success(response);
            }
            case 3: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                // Kinds 3 to 8 build six different EventRepository result types. DetailResult,
                // SaveResult and AddResult get their success here, at kinds 4, 6 and 8, and their
                // error in ApiResponseMapper, at kinds 5, 7 and 9. UpdateResult, StatusResult and
                // SendResult have only their error side in this class.
                return new EventRepository.UpdateResult.Error(throwable);
            }
            case 4: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new EventRepository.DetailResult.Success(response);
            }
            case 5: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new EventRepository.StatusResult.Error(throwable);
            }
            case 6: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new EventRepository.SaveResult.Success(response);
            }
            case 7: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new EventRepository.SendResult.Error(throwable);
            }
            case 8: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new EventRepository.AddResult.Success(response);
            }
            case 9: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new FeedRepository.Result.Error(throwable);
            }
            case 10: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                // QuestionResult's success here pairs with its error at ApiResponseMapper kind 11.
                // Kind 11 in this class uses QnAResult, a different nested type, for its error.
                return new QnARepository.QuestionResult.Success(response);
            }
            case 11: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new QnARepository.QnAResult.Error(throwable);
            }
            case 12: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new GroupChatRepository.MemberResult.Success(response);
            }
            case 13: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new GroupChatRepository.GroupChatResult.Error(throwable);
            }
            // Kinds 14 and 15 build both sides of JoinRoomRepository's result, taking a
            // JoinRoomResponse and a Throwable respectively.
            case 14: {
                JoinRoomResponse response = (JoinRoomResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new JoinRoomRepository.Result.Success(response);
            }
            case 15: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new JoinRoomRepository.Result.Error(throwable);
            }
            // LeaderBoardResult's success is built here from a CommonArrayResponse; its Error is
            // ApiResponseMapper kind 17.
            case 16: {
                CommonArrayResponse response = (CommonArrayResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new LeaderBoardRepository.LeaderBoardResult.Success(response);
            }
            case 17: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new LiveStreamRepository.Result.Error(throwable);
            }
            // Kinds 18 and 19 give LoungeResult's Success and Error, and ApiResponseMapper kind 19
            // builds that same Error.
            case 18: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new LoungeRepository.LoungeResult.Success(response);
            }
            case 19: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new LoungeRepository.LoungeResult.Error(throwable);
            }
            // ActionResult's success is built here, with its error at ApiResponseMapper kind 21.
            // Kind 21 in this class instead builds MeetingActionRepository's plain Result error.
            case 20: {
                CommonResponse response = (CommonResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new MeetingActionRepository.ActionResult.Success(response);
            }
            case 21: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new MeetingActionRepository.Result.Error(throwable);
            }
            // Kind 22 takes a MeetingResponse. The matching MeetingRepository error is
            // ApiResponseMapper kind 23.
            case 22: {
                MeetingResponse response = (MeetingResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new MeetingRepository.Result.Success(response);
            }
            case 23: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new MySessionRepository.MySessionResult.Failure(throwable);
            }
            // Takes a NavigateCallResponse and builds a Data result. ApiResponseMapper kind 25
            // turns a Throwable into that repository's Pending result.
            case 24: {
                NavigateCallResponse response = (NavigateCallResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new NavigationCallRepository.Result.Data(response);
            }
            case 25: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new NetworkingRepository.Result.Error(throwable);
            }
            case 26: {
                PeopleFilterResponse response = (PeopleFilterResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new PeopleFilterRepository.Result.Success(response);
            }
            // ProfileRepository comes from the app.data import. ApiResponseMapper kind 28 and
            // StateResponseMapper kind 0 build its Success.
            case 27: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new ProfileRepository.Result.Error(throwable);
            }
            // A RecommendationResponse becomes a Data result. Its Error comes from
            // ApiResponseMapper kind 29 or StateResponseMapper kind 1.
            case 28: {
                RecommendationResponse response = (RecommendationResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                return new RecommendationRepository.RecommendationMapping.Data(response);
            }
            // Kind 29 and all unlisted ints end here with a RoomRepository error. Passing a
            // response model instead of a Throwable fails the cast.
            default: {
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return new RoomRepository.Result.Error(throwable);
            }
        }
    }
}
