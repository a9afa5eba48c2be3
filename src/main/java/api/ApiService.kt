/*
 * Declares the backend's endpoints as a Retrofit service interface, whose implementation Retrofit
 * builds at run time, as ApiServiceHolder does with create(ApiService::class.java). Each method's
 * annotations become an HTTP request: the relative path is joined to the base URL, @Query values
 * become URL parameters, @Path values fill the braces and @Url replaces the path outright. Every
 * method returns an RxJava 2 Single, so one call yields one parsed answer or one error. Under
 * Retrofit's RxJava 2 call adapter the request is sent when the Single is subscribed, not when the
 * method is called, and again on each new subscription. Several paths are declared more than once:
 * methods that share a path differ only in their body type, their query parameters or the answer
 * type Gson parses into.
 */
package api

import com.torritra.models.analytics.AnalyticsRequest
import com.torritra.models.appupdate.AppUpdateRequest
import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.chat.DeleteChatDataRequest
import com.torritra.models.chat.SetReactionRequest
import com.torritra.models.chat.SetReactionResponse
import com.torritra.models.chat.UsersRequest
import com.torritra.models.chat.UsersResponse
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.DataCommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestCommentResponse
import com.torritra.models.contest.ContestFeedLikesResponse
import com.torritra.models.contest.ContestRequest
import com.torritra.models.dorteRex.ActionPollResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import com.torritra.models.dorteRex.LiveChatRequest
import com.torritra.models.dorteRex.PollRequest
import com.torritra.models.dorteRex.SubmitVoteResponse
import com.torritra.models.event_list.EventListRequest
import com.torritra.models.event_list.EventListResponse
import com.torritra.models.eventbanner.EventBannerRequest
import com.torritra.models.eventbanner.EventBannerResponse
import com.torritra.models.livestatus.LiveStatusCallRequest
import com.torritra.models.livestatus.LiveStatusCallResponse
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedDetailsRequst
import com.torritra.models.feeds.FeedItem
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedPostRequest
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.InterestsResponse
import com.torritra.models.feeds.LikesResponse
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.TemplateVo
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.feeds.VoteResponse
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.leaderboard.LeaderBoardPointRequest
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardResponse
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.UserRequest
import com.torritra.models.lounge.LoungeJoinRequest
import com.torritra.models.lounge.LoungeJoinResponse
import com.torritra.models.lounge.LoungeRequest
import com.torritra.models.lounge.LoungeResponse
import com.torritra.models.meeting.CheckLocationResponse
import com.torritra.models.meeting.ListSchedule
import com.torritra.models.meeting.MeetingInteractionRequest
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.MeetingJoinResponse
import com.torritra.models.meeting.MeetingRequest
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.meeting.SetMeetingResponse
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.navigate.NavigateCallRequest
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.notification.NotificationRequest
import com.torritra.models.notification.NotificationResponse
import com.torritra.models.onboarding.CoverImages
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.Timezones
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.onboarding.UserSettingRequest
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleFilterResponse
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseActionResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.BriefcaseFileRequest
import com.torritra.models.profile.BriefcaseFileResponse
import com.torritra.models.profile.BriefcaseNoteRequest
import com.torritra.models.profile.BriefcaseNoteResponse
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.profile.WebSettings
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.models.session.SessionDetailRequest
import com.torritra.models.session.SessionDetailResponse
import com.torritra.models.session.SessionFilterRequest
import com.torritra.models.session.SessionFilterResponse
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakerResponse
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.survey.GeneralSurveyRequest
import com.torritra.models.survey.GeneralSurveyResponse
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.models.usermeeting.UserMeetingResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorEngagementSaveRequest
import com.torritra.models.weldetec.ExhibitorResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's REST calls, relative to Store.baseUrl. Every call with a body posts the
 * Request(Payload(x)) envelope and answers CommonResponse (CommonArrayResponse where the data
 * is a list). Callers that pass a Request<*> get a body typed Any: Retrofit refuses wildcard
 * parameter types, and Gson writes the request by its runtime class either way.
 */
interface ApiService {

    // Events, start-up and notifications

    @POST("event/list")
    fun fetchEventList(@Body request: Request<EventListRequest>): Single<CommonResponse<EventListResponse>>

    /**
     * Paths have no leading slash, so they extend the base URL's own path: a base ending in /api/
     * gives /api/event/banner, while a leading slash would resolve from the host root and drop the
     * /api part.
     */
    @POST("event/banner")
    fun fetchEventBanner(@Body request: Request<EventBannerRequest>): Single<CommonResponse<EventBannerResponse>>

    /**
     * Shares the navigate path with navigationCall further down; this is the form that carries a
     * NavigateCallRequest in the envelope.
     */
    @POST("navigate")
    fun navigateCall(@Body request: Request<NavigateCallRequest>): Single<CommonResponse<NavigateCallResponse>>

    @POST("live-status")
    fun liveStatusCall(@Body request: Request<LiveStatusCallRequest>): Single<CommonResponse<LiveStatusCallResponse>>

    @POST("notification/list")
    fun fetchNotifications(@Body request: Request<NotificationRequest>): Single<CommonResponse<NotificationResponse>>

    /**
     * The only notification call with an untyped payload and answer: whatever object the caller
     * wraps is written by its runtime class, and the answer's data is not mapped onto a model.
     */
    @POST("notification/read")
    fun sendRequest(@Body request: Request<Any>): Single<CommonResponse<Any>>

    /**
     * attempt is sent as a URL parameter beside the body, so attempt = 2 gives
     * analytics?attempt=2; the answer is read back into the same AnalyticsRequest type that was
     * posted.
     */
    @POST("analytics")
    fun sendAnalytics(@Body request: Request<AnalyticsRequest>, @Query("attempt") attempt: Int): Single<CommonResponse<AnalyticsRequest>>

    // Login and the user

    @POST("user/check")
    fun checkUser(@Body request: Request<UserRequest>): Single<CommonResponse<LoginResponse>>

    /**
     * checkUser, requestOtp, sendVerifyRequest, login and signUp all post a UserRequest and read a
     * LoginResponse, so only the path picks the step, and the fields that any step needs live in
     * that one UserRequest type.
     */
    @POST("user/otp")
    fun requestOtp(@Body request: Request<UserRequest>): Single<CommonResponse<LoginResponse>>

    @POST("user/otp/verify")
    fun sendVerifyRequest(@Body request: Request<UserRequest>): Single<CommonResponse<LoginResponse>>

    @POST("user/login")
    fun login(@Body request: Request<UserRequest>): Single<CommonResponse<LoginResponse>>

    @POST("user/signup")
    fun signUp(@Body request: Request<UserRequest>): Single<CommonResponse<LoginResponse>>

    @POST("user/logout")
    fun logout(): Single<CommonResponse<Any>>

    @POST("user/timezones")
    fun getTimezones(@Body request: Request<UserSettingRequest>): Single<CommonResponse<Timezones>>

    @POST("user/list")
    fun getUsers(@Body request: Request<UsersRequest>): Single<CommonResponse<UsersResponse>>

    /**
     * Same path as postInteraction further down, which also sends the action as a type query
     * parameter and accepts a nullable envelope; this form sends no type parameter.
     */
    @POST("user/interaction")
    fun postUserInteraction(@Body request: Request<UserInteractionRequest>): Single<CommonResponse<UserInteractionResponse>>

    // Sessions

    @POST("session/list")
    fun getSessions(@Body request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>>

    /**
     * getSessions, getMySessions and getUpcomingSessions post the same SessionRequest and read the
     * same SessionResponse; only the path differs, so a change to either type touches all three
     * lists.
     */
    @POST("session/mine")
    fun getMySessions(@Body request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>>

    @POST("session/upcoming")
    fun getUpcomingSessions(@Body request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>>

    @POST("session/filters")
    fun getSessionFilters(@Body request: Request<SessionFilterRequest>): Single<CommonResponse<SessionFilterResponse>>

    @POST("session/detail")
    fun fetchSessionDetail(@Body request: Request<SessionDetailRequest>): Single<CommonResponse<SessionDetailResponse>>

    /**
     * Not the same call as getMySessions: this one posts to schedule/sessions with a
     * MySessionRequest and reads its own MySessionResponse type.
     */
    @POST("schedule/sessions")
    fun getMySession(@Body request: Request<MySessionRequest>): Single<CommonResponse<MySessionResponse>>

    // Rooms and lounge

    @POST("room/list")
    fun createRoom(@Body request: Request<RoomRequest>): Single<CommonResponse<RoomResponse>>

    /**
     * joinRoom, joinRoomSecondary and getRoomParticipants all post a JoinRoomRequest and read a
     * JoinRoomResponse, so that response type has to hold the join answer and the participant list
     * alike.
     */
    @POST("room/join")
    fun joinRoom(@Body request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>>

    @POST("room/join/secondary")
    fun joinRoomSecondary(@Body request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>>

    @POST("room/participants")
    fun getRoomParticipants(@Body request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>>

    @POST("lounge/list")
    fun fetchLounge(@Body request: Request<LoungeRequest>): Single<CommonResponse<LoungeResponse>>

    @POST("lounge/join")
    fun joinLoungeTable(@Body request: Request<LoungeJoinRequest>): Single<CommonResponse<LoungeJoinResponse>>

    // Meetings

    @POST("meeting/list")
    fun fetchMeetings(@Body request: Request<MeetingRequest>): Single<CommonResponse<MeetingResponse>>

    @POST("meeting/join")
    fun joinMeeting(@Body request: Request<MeetingJoinRequest>): Single<CommonResponse<MeetingJoinResponse>>

    /**
     * Mirrors joinMeeting: the same MeetingJoinRequest body and MeetingJoinResponse answer, posted
     * to a sibling path.
     */
    @POST("meeting/leave")
    fun leaveMeeting(@Body request: Request<MeetingJoinRequest>): Single<CommonResponse<MeetingJoinResponse>>

    /**
     * The body type is SetMeetingResponse, the same model setMeeting posts and reads back, used
     * here as a request and answered with a CheckLocationResponse.
     */
    @POST("meeting/location")
    fun checkLocation(@Body request: Request<SetMeetingResponse>): Single<CommonResponse<CheckLocationResponse>>

    /** The caller picks the endpoint: url is resolved against Store.baseUrl. */
    @POST
    fun setMeeting(@Url url: String, @Body request: Request<SetMeetingResponse>): Single<CommonResponse<SetMeetingResponse>>

    /**
     * sendMeetingInteraction and updateMeetingInteraction post the same MeetingInteractionRequest
     * and both read a ListSchedule; only the path tells a new interaction from an update.
     */
    @POST("meeting/interaction")
    fun sendMeetingInteraction(@Body request: Request<MeetingInteractionRequest>): Single<CommonResponse<ListSchedule>>

    @POST("meeting/interaction/update")
    fun updateMeetingInteraction(@Body request: Request<MeetingInteractionRequest>): Single<CommonResponse<ListSchedule>>

    /** The body is a bare Payload, not a Request. */
    @POST("meeting/{meetingId}")
    fun getUserMeeting(@Path("meetingId") meetingId: String, @Body payload: Payload<UserMeetingResponse>): Single<CommonResponse<UserMeetingResponse>>

    // People and speakers

    @POST("speaker/list")
    fun fetchSpeakers(@Body request: Request<SpeakerRequest>): Single<CommonResponse<SpeakerResponse>>

    @GET("people/filter")
    fun peopleFilterOptions(): Single<CommonResponse<PeopleFilterResponse>>

    /**
     * The POST form of people/filter; both it and peopleFilterOptions parse their answer into
     * PeopleFilterResponse.
     */
    @POST("people/filter")
    fun filterPeople(@Body request: Request<FilterRequest>?): Single<CommonResponse<PeopleFilterResponse>>

    @POST("people/recommendations")
    fun fetchRecommendations(@Body request: Request<com.torritra.models.people.RecommendationRequest>): Single<CommonResponse<com.torritra.models.people.RecommendationResponse>>

    /**
     * Posts an ExhibitorListRequest, the body type that most of the expo and booth calls below
     * share, to lead/rating.
     */
    @POST("lead/rating")
    fun saveLeadRating(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorRatingResponse>>

    // Feed

    @POST("feed/list")
    fun fetchFeeds(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedResponse>>

    /**
     * Identical to fetchFeeds in path, body type and answer type, so the two produce the same
     * request.
     */
    @POST("feed/list")
    fun getFeedList(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedResponse>>

    @POST("feed/item")
    fun fetchFeed(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedItem>>

    /**
     * Identical to fetchFeed in path, body type and answer type.
     */
    @POST("feed/item")
    fun getFeedPost(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedItem>>

    /**
     * Answers one FeedsItem, the same type that postFeed, postIntroFeed and postPoll return.
     */
    @POST("feed/detail")
    fun fetchFeedDetails(@Body request: Request<FeedDetailsRequst>): Single<CommonResponse<FeedsItem>>

    /**
     * The one feed call that ApiServiceHolder wraps, in h; the same FeedPostRequest type also
     * carries the intro, poll, template and preview requests below.
     */
    @POST("feed/post")
    fun postFeed(@Body request: Request<FeedPostRequest>): Single<CommonResponse<FeedsItem>>

    @POST("feed/post/intro")
    fun postIntroFeed(@Body request: Request<FeedPostRequest>): Single<CommonResponse<FeedsItem>>

    @POST("feed/post/poll")
    fun postPoll(@Body request: Request<FeedPostRequest>): Single<CommonResponse<FeedsItem>>

    /**
     * Posts the FeedPostRequest type that a new post uses, here only to ask for the list of
     * templates.
     */
    @POST("feed/templates")
    fun getFeedTemplates(@Body request: Request<FeedPostRequest>): Single<CommonArrayResponse<TemplateVo>>

    @POST("feed/preview")
    fun getPreviewLink(@Body request: Request<FeedPostRequest>): Single<CommonResponse<PreviewLinkResponse>>

    @POST("feed/like")
    fun likeFeed(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>>

    @POST("feed/unlike")
    fun unlikeFeed(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>>

    /**
     * The same request as unlikeFeed under another name: same path, same body type and same answer
     * type.
     */
    @POST("feed/unlike")
    fun dislikeFeed(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>>

    @POST("feed/likes")
    fun fetchLikes(@Body request: Request<FeedRequest>): Single<CommonResponse<LikesResponse>>

    /**
     * Same path as fetchLikes, but the body is untyped, so the caller decides whether to wrap its
     * data in a Request at all.
     */
    @POST("feed/likes")
    fun getLikes(@Body request: Any): Single<CommonResponse<LikesResponse>>

    /**
     * feed/likers answers a list of users, whereas feed/likes answers one LikesResponse object.
     */
    @POST("feed/likers")
    fun fetchLikers(@Body request: Request<FeedRequest>): Single<CommonArrayResponse<UserResponseVo>>

    /**
     * Reads a ContestFeedLikesResponse, the type that getCommentLikes and the contest like lists
     * also read.
     */
    @POST("feed/like/users")
    fun getFeedLikes(@Body request: Request<FeedRequest>): Single<CommonResponse<ContestFeedLikesResponse>>

    /**
     * fetchComments posts to feed/comments and reads one CommentsItem; getComments below posts to
     * feed/comment/list and reads a CommentResponse instead.
     */
    @POST("feed/comments")
    fun fetchComments(@Body request: Request<FeedRequest>): Single<CommonResponse<CommentsItem>>

    @POST("feed/comment/list")
    fun getComments(@Body request: Any): Single<CommonResponse<CommentResponse>>

    @POST("feed/comment/replies")
    fun fetchCommentReplies(@Body request: Request<FeedRequest>): Single<CommonResponse<CommentResponse>>

    @POST("feed/comment")
    fun postComment(@Body request: Request<FeedRequest>): Single<CommonResponse<CommentsItem>>

    /**
     * Posts to contest/comment, the same path, body type and answer type as postContestComment
     * further down.
     */
    @POST("contest/comment")
    fun postFeedComment(@Body request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>>

    /**
     * Answers a CommentsItem, the same type that postComment answers.
     */
    @POST("feed/comment/delete")
    fun deleteComment(@Body request: Request<FeedRequest>): Single<CommonResponse<CommentsItem>>

    @POST("feed/comment/likes")
    fun getCommentLikes(@Body request: Request<FeedRequest>): Single<CommonResponse<ContestFeedLikesResponse>>

    /**
     * Votes on a feed poll; session and booth polls vote through submitVote, which also needs a
     * moduleType.
     */
    @POST("feed/poll/vote")
    fun votePoll(@Body request: Request<FeedRequest>): Single<CommonResponse<VoteResponse>>

    /**
     * The answer's data is a plain list of strings.
     */
    @POST("feed/hashtags")
    fun fetchHashtags(@Body request: Request<FeedRequest>): Single<CommonArrayResponse<String>>

    /** The user's interest in an introduction post (interested true); answers who is interested. */
    @POST("feed/interested")
    fun markInterested(@Body request: Request<FeedRequest>): Single<CommonArrayResponse<Any>>

    /** The reasons a post or a contest entry can be reported for (ReportSheet). */
    @POST("feed/report/reasons")
    fun getReportReasons(@Body request: Request<FeedRequest>): Single<CommonArrayResponse<String>>

    /** A post reported: feedId and reportType, the reason chosen (ReportSheet). */
    @POST("feed/report")
    fun reportFeed(@Body request: Request<FeedRequest>): Single<CommonResponse<Any>>

    /**
     * Shares feed/interests with getInterests below, which posts an untyped body and reads the
     * answer as a FeedLikeResponse instead of an InterestsResponse.
     */
    @POST("feed/interests")
    fun fetchInterests(@Body request: Request<FeedRequest>): Single<CommonResponse<InterestsResponse>>

    /** A post deactivated through the interests path; FeedViewModel reads the answer as an unlike. */
    @POST("feed/interests")
    fun getInterests(@Body request: Any): Single<CommonResponse<FeedLikeResponse>>

    // Contests

    @POST("contest/likes")
    fun getContestFeedLikes(@Body request: Request<FeedRequest>): Single<CommonResponse<ContestFeedLikesResponse>>

    @POST("contest/response/likes")
    fun getResponseContestLikes(@Body request: Request<FeedRequest>): Single<CommonResponse<ContestFeedLikesResponse>>

    @POST("contest/comment/list")
    fun fetchContestComments(@Body request: Any): Single<CommonResponse<ContestCommentResponse>>

    /**
     * fetchContestComments and getContestComments share contest/comment/list and an untyped body;
     * they differ only in reading the answer as a ContestCommentResponse or a
     * ResponseContestResponse.
     */
    @POST("contest/comment/list")
    fun getContestComments(@Body request: Any): Single<CommonResponse<com.torritra.models.contest.ResponseContestResponse>>

    @POST("contest/comment")
    fun postContestComment(@Body request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>>

    @POST("contest/comment/delete")
    fun deleteContestComment(@Body request: Request<FeedRequest>): Single<CommonResponse<Any>>

    /**
     * Contest entries are reported on their own path with a ContestRequest; feed posts go through
     * reportFeed.
     */
    @POST("contest/report")
    fun reportContest(@Body request: Request<ContestRequest>): Single<CommonResponse<Any>>

    /**
     * Four methods post to contest/action: this one, createContest, likeContest and deleteContest.
     * The URL is the same for all four, so which action is taken rests on the body alone.
     */
    @POST("contest/action")
    fun submitContestAction(@Body request: Request<ContestRequest>): Single<CommonResponse<Any>>

    /** An entry posted (CreateContestViewModel); the entry screen reads the answer as the new entry. */
    @POST("contest/action")
    fun createContest(@Body request: Request<ContestRequest>): Single<CommonResponse<com.torritra.models.contest.ResponseContestItem>>

    /**
     * The type argument is nullable, so a caller may wrap a null ContestRequest; the envelope
     * itself may not be null.
     */
    @POST("contest/answers")
    fun submitContestAnswers(@Body request: Request<ContestRequest?>): Single<CommonResponse<Any>>

    // Polls and chat in sessions, rooms and booths

    @POST("poll/action")
    fun actionPoll(@Body request: Request<PollRequest>, @Query("moduleType") moduleType: String): Single<CommonResponse<ActionPollResponse>>

    /**
     * moduleType is a required query value here, unlike getPolls and createPoll, where a null
     * moduleType leaves the parameter out of the URL.
     */
    @POST("poll/vote")
    fun submitVote(@Body request: Request<PollRequest>, @Query("moduleType") moduleType: String): Single<CommonResponse<SubmitVoteResponse>>

    /**
     * A GET with no body and no parameters, whose answer's data is untyped.
     */
    @GET("poll/offline")
    fun offlineResponse(): Single<CommonResponse<Any>>

    /**
     * type travels as a query parameter, so type = 3 gives chat/live?type=3; deleteLiveChat,
     * liveChatAction and liveChatReaction post to the same path.
     */
    @POST("chat/live")
    fun postLiveChat(@Body request: Request<LiveChatRequest>, @Query("type") type: Int): Single<CommonResponse<DataCommonResponse>>

    /**
     * The answer is a list (CommonArrayResponse), unlike the single object that deleteChat reads.
     */
    @POST("chat/reaction")
    fun setReaction(@Body request: Request<SetReactionRequest>): Single<CommonArrayResponse<SetReactionResponse>>

    @POST("chat/delete")
    fun deleteChat(@Body request: Request<DeleteChatDataRequest>): Single<CommonResponse<Any>>

    // Exhibitors and the booth owner's console

    @GET("exhibitor")
    fun fetchExhibitors(): Single<CommonResponse<ExhibitorResponse>>

    /**
     * Same path as getExhibitorList further down, which has a typed body and answer; this one
     * takes and returns untyped data.
     */
    @POST("exhibitor/list")
    fun getExhibitors(@Body request: Any): Single<CommonResponse<Any>>

    @POST("exhibitor/visit")
    fun trackExhibitorVisit(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>>

    @POST("exhibitor/engagement")
    fun saveEngagement(@Body request: Request<ExhibitorEngagementSaveRequest>): Single<CommonResponse<Any>>

    @POST("exhibitor/export")
    fun exportExhibitorData(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>>

    /**
     * The HTTP method is all that separates this from sendAnalytics, which posts to the same path;
     * this GET reads an ExhibitorResponse.
     */
    @GET("analytics")
    fun getAnalytics(): Single<CommonResponse<ExhibitorResponse>>

    /**
     * The GET form of exhibitor/analytics; fetchExhibitorAnalytics below posts an
     * ExhibitorListRequest to the same path and reads an ExhibitorAnalyticsResponse.
     */
    @GET("exhibitor/analytics")
    fun getExhibitorAnalytics(): Single<CommonResponse<ExhibitorResponse>>

    @POST("exhibitor/analytics")
    fun fetchExhibitorAnalytics(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorAnalyticsResponse>>

    @POST("exhibitor/analytics/prepare")
    fun prepareExhibitorAnalytics(): Single<CommonResponse<Any>>

    @POST("exhibitor/analytics/active-users")
    fun fetchActiveUsers(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorAnalyticsActiveUserResponse>>

    /**
     * Shares its path with fetchActiveUsers; this form takes any body and leaves the answer
     * untyped.
     */
    @POST("exhibitor/analytics/active-users")
    fun getAnalyticsActiveUsers(@Body request: Any): Single<CommonResponse<Any>>

    @POST("exhibitor/analytics/download")
    fun downloadAnalytics(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorAnalyticsDownloadResponse>>

    /**
     * Shares its path with downloadAnalytics; this form takes any body and leaves the answer
     * untyped.
     */
    @POST("exhibitor/analytics/download")
    fun getAnalyticsDownload(@Body request: Any): Single<CommonResponse<Any>>

    @POST("exhibitor/analytics/export")
    fun exportAnalytics(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<Any>>

    // Leaderboard and surveys

    @POST("leaderboard")
    fun getLeaderBoard(@Body request: Request<LeaderBoardRequest>): Single<CommonResponse<LeaderBoardResponse>>

    /**
     * Answers a list of LeaderBoardPointsResponse, not a single object as getLeaderBoard does.
     */
    @POST("leaderboard/points")
    fun getLeaderBoardPoints(@Body request: Request<LeaderBoardPointRequest>): Single<CommonArrayResponse<LeaderBoardPointsResponse>>

    @POST("survey/list")
    fun getGeneralSurveys(@Body request: Request<GeneralSurveyRequest>): Single<CommonResponse<GeneralSurveyResponse>>

    @POST("survey/questions")
    fun getSurveyQuestions(@Body request: Request<com.torritra.models.survey.SurveyQuestionsRequest>): Single<CommonResponse<com.torritra.models.survey.SurveyQuestionResponse>>

    @POST("survey/save")
    fun saveSurveyAnswer(@Body request: Request<com.torritra.models.survey.SurveySaveRequest>): Single<CommonResponse<com.torritra.models.survey.SurveySaveResponse>>

    // Profile: tickets, bookmarks, briefcase, settings

    @GET("profile/tickets")
    fun getTicketsAndInvoices(): Single<CommonResponse<TicketInvoiceResponse>>

    /**
     * Posts back a TicketInvoiceResponse, the type that getTicketsAndInvoices reads, and answers
     * with a BriefcaseFileDownloadResponse.
     */
    @POST("profile/tickets/download")
    fun downloadTicketInvoice(@Body request: Request<TicketInvoiceResponse>): Single<CommonResponse<BriefcaseFileDownloadResponse>>

    @POST("profile/bookmarks")
    fun bookmarkList(@Body request: Request<BookmarkListRequest>?): Single<CommonResponse<BookmarkListResponse>>

    @POST("profile/briefcase/action")
    fun briefcaseAction(@Body request: Request<BriefcaseActionRequest>?): Single<CommonResponse<BriefcaseActionResponse>>

    /**
     * fetchWebSettings and updateWebSettings send and read the same WebSettings type; only the
     * path says whether the settings are stored.
     */
    @POST("profile/settings")
    fun fetchWebSettings(@Body request: Request<WebSettings>?): Single<CommonResponse<WebSettings>>

    @POST("profile/settings/update")
    fun updateWebSettings(@Body request: Request<WebSettings>?): Single<CommonResponse<WebSettings>>

    /**
     * Both the payload and the answer are untyped.
     */
    @POST("profile/delete")
    fun deleteAccountData(@Body request: Request<Any>): Single<CommonResponse<Any>>

    // data1: start chain, login, main shell, sessions, notifications, profile, surveys

    @POST("event/state")
    fun stateCall(@Body request: Request<StateCallRequest>): Single<CommonResponse<StateCallResponse>>

    @POST("app/update")
    fun appUpdate(@Body request: Request<AppUpdateRequest>): Single<CommonResponse<AppUpdateResponse>>

    /** The navigate call with no filters: the same path, an empty body. */
    @POST("navigate")
    fun navigationCall(): Single<CommonResponse<NavigateCallResponse>>

    /**
     * Posts a UserProfileFieldsItem and reads back a whole ProfileSettingResponse, the same type
     * that updateProfile answers.
     */
    @POST("profile")
    fun getProfileSettings(@Body request: Request<UserProfileFieldsItem>): Single<CommonResponse<ProfileSettingResponse>>

    /** type names the list: INDUSTRY_LIST, INTERESTS_LIST or LOOKING_FOR_LIST. */
    @POST("profile/options")
    fun getProfileOptions(@Body request: Any, @Query("eventId") eventId: String, @Query("type") type: String): Single<CommonResponse<IndustryListResponse>>

    @POST("profile/update")
    fun updateProfile(@Body request: Request<ProfileUpdateRequest>): Single<CommonResponse<ProfileSettingResponse>>

    /**
     * Untyped body; the answer is mapped onto CoverImages.
     */
    @POST("profile/cover-images")
    fun getCoverImages(@Body request: Any): Single<CommonResponse<CoverImages>>

    @POST("profile/briefcase/files")
    fun getBriefcaseFiles(@Body request: Request<BriefcaseFileRequest>): Single<CommonResponse<BriefcaseFileResponse>>

    @POST("profile/briefcase/notes")
    fun getBriefcaseNotes(@Body request: Request<BriefcaseNoteRequest>): Single<CommonResponse<BriefcaseNoteResponse>>

    @POST("profile/settings/submit")
    fun submitSetting(@Body request: Request<Any>?): Single<CommonResponse<Any>>

    /** type names the action: SESSION_TAKE_NOTE, ROOM_LEAVE, LOUNGE_LEAVE... */
    @POST("user/interaction")
    fun postInteraction(@Body request: Request<UserInteractionRequest>?, @Query("type") type: String): Single<CommonResponse<UserInteractionResponse>>

    // data2: Q&A, polls, group chat, people, expo, lounge and rooms, chat, meetings, feed, contests

    @POST("qna/list")
    fun getQnAQuestions(@Body request: Request<com.torritra.models.dorteRex.QnARequest>): Single<CommonResponse<com.torritra.models.dorteRex.GetQnAQuestionsResponse>>

    /**
     * Same qna/list path and QnARequest body as getQnAQuestions; this one reads the answer as a
     * CommentResponse, the type the feed comment lists use.
     */
    @POST("qna/list")
    fun getSessionQnA(@Body request: Request<com.torritra.models.dorteRex.QnARequest>): Single<CommonResponse<CommentResponse>>

    /** isSession is 1 for a session question and 0 for a booth or room one. */
    @POST("qna/ask")
    fun createQnAQuestion(@Body request: Request<com.torritra.models.dorteRex.QnARequest>, @Query("isSession") isSession: Int): Single<CommonResponse<com.torritra.models.dorteRex.CreateQnAQuestionResponse>>

    @POST("qna/action")
    fun submitQnAAnswer(@Body request: Request<com.torritra.models.dorteRex.QnARequest>, @Query("isSession") isSession: Int): Single<CommonResponse<com.torritra.models.dorteRex.SubmitQnAAnswerResponse>>

    /**
     * Shares qna/action with submitQnAAnswer; the query string is the visible difference,
     * isSession=1 or isSession=0 there against source=value here, along with the answer type.
     */
    @POST("qna/action")
    fun deleteQnAQuestion(@Body request: Request<com.torritra.models.dorteRex.QnARequest>, @Query("source") source: String): Single<CommonResponse<com.torritra.models.dorteRex.DeleteQnAQuestionResponse>>

    /**
     * A null moduleType leaves the parameter out, so the request is a plain qna/votes; a value v
     * gives qna/votes?moduleType=v.
     */
    @POST("qna/votes")
    fun getQnAVoteList(@Body request: Request<com.torritra.models.dorteRex.QnARequest>, @Query("moduleType") moduleType: String?): Single<CommonResponse<com.torritra.models.dorteRex.GetQnAVoteListResponse>>

    @POST("poll/list")
    fun getPolls(@Body request: Request<PollRequest>, @Query("moduleType") moduleType: String?): Single<CommonResponse<com.torritra.models.dorteRex.GetPollResponse>>

    /**
     * Follows the same null rule for moduleType as getPolls, and shares poll/action with
     * actionPoll, where moduleType is required.
     */
    @POST("poll/action")
    fun createPoll(@Body request: Request<PollRequest>, @Query("moduleType") moduleType: String?): Single<CommonResponse<com.torritra.models.dorteRex.CreatePollResponse>>

    /** type is the module the chat belongs to, as the chat screen numbers it. */
    @POST("chat/live/list")
    fun getLiveChat(@Body request: Request<LiveChatRequest>, @Query("type") type: Int): Single<CommonResponse<com.torritra.models.dorteRex.GroupChatListResponse>>

    /**
     * deleteLiveChat and liveChatAction post the same LiveChatRequest with the same type parameter
     * as postLiveChat; the three differ only in the answer type.
     */
    @POST("chat/live")
    fun deleteLiveChat(@Body request: Request<LiveChatRequest>, @Query("type") type: Int): Single<CommonResponse<com.torritra.models.dorteRex.GroupChatDeleteResponse>>

    @POST("chat/live")
    fun liveChatAction(@Body request: Request<LiveChatRequest>, @Query("type") type: Int): Single<CommonResponse<com.torritra.models.dorteRex.GroupChatPinUnpinResponse>>

    /**
     * Also posts to chat/live, but with its own LiveChatReactionRequest body and an untyped
     * answer.
     */
    @POST("chat/live")
    fun liveChatReaction(@Body request: Request<com.torritra.models.dorteRex.LiveChatReactionRequest>, @Query("type") type: Int): Single<CommonResponse<Any>>

    /** type is 1 for a session's attendees and 2 for the people directory. */
    @POST("people/attendees")
    fun getAttendees(@Body request: Request<com.torritra.models.chat.AttendeeRequest>, @Query("type") type: Int): Single<CommonResponse<com.torritra.models.chat.AttendeeResponse>>

    /** The body is a bare Payload, not a Request. */
    @POST("people/{id}")
    fun getPeopleDetail(@Path("id") id: String, @Query("refresh") refresh: Boolean, @Body payload: Payload<com.torritra.models.people.PeopleDetailResponse>): Single<CommonResponse<com.torritra.models.people.PeopleDetailResponse>>

    @POST("people/report")
    fun reportAttendee(@Body request: Request<com.torritra.models.people.AttendeeReportRequest>): Single<CommonResponse<Any>>

    /**
     * Reads the saved note back in the same Notes type that it posts.
     */
    @POST("notes/save")
    fun saveNote(@Body request: Request<com.torritra.models.notes.Notes>): Single<CommonResponse<com.torritra.models.notes.Notes>>

    /**
     * Posts the JoinRoomRequest that joinRoom uses, to a validation path with its own answer type.
     */
    @POST("room/join/validate")
    fun validateRoomJoin(@Body request: Request<JoinRoomRequest>): Single<CommonResponse<com.torritra.models.joinroom.JoinRoomValidationResponse>>

    /**
     * The typed twin of getExhibitors on exhibitor/list.
     */
    @POST("exhibitor/list")
    fun getExhibitorList(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<com.torritra.models.dorteRex.ExhibitorListResponse>>

    @POST("expo/categories")
    fun getExhibitorCategories(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<com.torritra.models.dorteRex.ExhibitorCategoryListResponse>>

    @POST("expo/tags")
    fun getExhibitorTags(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<com.torritra.models.dorteRex.ExhibitorTagListResponse>>

    @POST("exhibitor/detail")
    fun getExhibitorProfile(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<com.torritra.models.dorteRex.ExhibitorDetailResponse>>

    @POST("exhibitor/team")
    fun getExhibitorTeamMembers(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<com.torritra.models.dorteRex.ExhibitorTeamMemberResponse>>

    /**
     * addExhibitorBookmark and removeExhibitorBookmark post the same body type to one toggle path;
     * they differ only in the answer type they read.
     */
    @POST("bookmark/toggle")
    fun addExhibitorBookmark(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<com.torritra.models.dorteRex.ExhibitorBookmarkResponse>>

    @POST("bookmark/toggle")
    fun removeExhibitorBookmark(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse>>

    @POST("chat/users")
    fun getChatUsers(@Body request: Request<com.torritra.models.chat.ChatUserRequest>): Single<CommonResponse<com.torritra.models.chat.ChatUserResponse>>

    @POST("chat/messages")
    fun getChatMessages(@Body request: Request<com.torritra.models.chat.ChatMessagesRequest>): Single<CommonResponse<com.torritra.models.chat.ChatMessagesResponse>>

    @POST("chat/send")
    fun sendMessage(@Body request: Request<com.torritra.models.chat.SendMessageRequest>): Single<CommonResponse<com.torritra.models.chat.SendMessageResponse>>

    @POST("contest/list")
    fun getContestList(@Body request: Request<ContestRequest>): Single<CommonResponse<com.torritra.models.contest.ContestResponse>>

    @POST("contest/quiz")
    fun getContestQuiz(@Body request: Request<ContestRequest>): Single<CommonResponse<com.torritra.models.contest.QuizContestResponse>>

    @POST("contest/detail")
    fun getContestDetail(@Body request: Request<ContestRequest>): Single<CommonResponse<com.torritra.models.contest.ContestDetailResponse>>

    @POST("contest/entries")
    fun getContestEntries(@Body request: Request<ContestRequest>): Single<CommonResponse<com.torritra.models.contest.EntryContestResponse>>

    /**
     * Reads a ResponseContestResponse, the type that getContestComments also reads from the
     * comment list path.
     */
    @POST("contest/responses")
    fun getContestResponses(@Body request: Request<ContestRequest>): Single<CommonResponse<com.torritra.models.contest.ResponseContestResponse>>

    /**
     * Posts a FeedRequest, not a ContestRequest, to contest/action and reads a FeedLikeResponse,
     * as the feed like calls do.
     */
    @POST("contest/action")
    fun likeContest(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>>

    @POST("contest/comment/like")
    fun likeContestComment(@Body request: Request<FeedRequest>): Single<CommonResponse<Any>>

    /**
     * Same path and body type as submitContestAction and createContest; only the answer type
     * differs.
     */
    @POST("contest/action")
    fun deleteContest(@Body request: Request<ContestRequest>): Single<CommonResponse<Any>>

    /**
     * Asks the server for an upload address; no call in this interface sends the file bytes
     * themselves.
     */
    @POST("upload/signed-url")
    fun getSignedUrl(@Body request: Request<com.torritra.models.image.SignedUrlRequest>): Single<CommonResponse<com.torritra.models.image.SignedUrlResponse>>

    /** A hit on url, the session video's own address; type names the action (ROOM_LEAVE). */
    @GET
    fun request(@Url url: String, @Query("type") type: String): Single<CommonResponse<UserInteractionResponse>>
}
