/*
 * Turns result streams from many repositories into UI state. Each StateObserver is bound at
 * construction to one view model, and accept receives every emitted result and writes it into that
 * view model's MutableLiveData fields or subjects. The constructor picks an integer kind from the
 * view model's type, and accept switches on it; those two final fields are the only state, and
 * they never change after construction. Most branches follow one pattern: a Loading state raises
 * the loading flag, a success or response state publishes the payload, and a failure becomes an
 * Error carrying an HTTP status code and message. Some branches also save an error-free server
 * response through the repository cache, or push true into a view model subject on completion, and
 * every write through setValue requires accept to run on the Android main thread.
 */
package app.viewmodel.rx;

import androidx.lifecycle.MutableLiveData;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.joinroom.JoinRoomResponse;
import com.torritra.models.mysession.MySessionResponse;
import com.torritra.models.notification.NotificationResponse;
import com.torritra.models.profile.BookmarkListResponse;
import com.torritra.models.profile.BriefcaseNoteResponse;
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse;
import com.torritra.models.dorteRex.GetPollResponse;
import com.torritra.models.dorteRex.GetQnAQuestionsResponse;
import com.torritra.models.dorteRex.SubmitVoteResponse;
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel;
import com.torritra.viewmodels.exhibitor.GetPollViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.GroupChatViewModel;
import com.torritra.viewmodels.exhibitor.SubmitVotePollViewModel;
import com.torritra.viewmodels.feed.FeedPostViewModel;
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel;
import com.torritra.viewmodels.lounge.LoungeViewModel;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;
import com.torritra.viewmodels.mysession.MySessionViewModel;
import com.torritra.viewmodels.notification.NotificationViewModel;
import com.torritra.viewmodels.profile.BookmarksListViewModel;
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel;
import com.torritra.viewmodels.room.RoomViewModel;
import com.torritra.viewmodels.session.SessionViewModel;
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel;
import com.torritra.viewmodels.survey.SurveyViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.Objects;

import api.response.mapper.ExhibitorRatingRepository.RatingResult;
import api.response.mapper.NotificationRepository;
import api.response.mapper.ExhibitorRemoveBookmarkRepository.BookmarkRemoveResult;
import api.response.mapper.ProfileSettingRepository.ProfileSettingResult;
import api.response.mapper.FeedPostRepository.FeedPostResult;
import api.response.mapper.SurveyRepository.SurveyResult;
import api.response.mapper.GetPollRepository;
import api.response.mapper.GetPollRepository.GetPollResult;
import api.response.mapper.GetQnAQuestionsRepository;
import api.response.mapper.GetQnAQuestionsRepository.QnAResult;
import api.response.mapper.GroupChatRepository.GroupChatResult;
import api.response.mapper.SessionRepository.SessionResult;
import api.response.mapper.RoomRepository;
import api.response.mapper.LeaderBoardRepository.LeaderBoardResult;
import api.response.mapper.LoungeRepository.LoungeResult;
import api.response.mapper.MeetingInteractionRepository.MeetingResult;
import api.response.mapper.SubmitVotePollRepository;
import api.response.mapper.SubmitVotePollRepository.SubmitVoteResult;
import api.response.mapper.MySessionRepository;
import api.response.mapper.MySessionRepository.MySessionResult;
import api.response.mapper.SurveyQuestionsRepository.SurveyQuestionsResult;
import app.profile2.BookmarksListUseCase.BookmarksResult;
import app.profile2.BriefcaseNoteRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

// Forwards repository result states to the live data of one view model; kind selects which view model is served.
public final class StateObserver implements io.reactivex.functions.Consumer {
    /**
     * The view model this observer writes to. It is held as Object and cast back inside accept
     * according to kind, so the two fields must always be set together by one constructor; a
     * mismatched pair would throw ClassCastException on the first emission.
     */
    public final Object viewModel;
    /**
     * Selects the branch of accept. The typed constructors assign 0 to 18, with 15 given to the
     * session constructor first. Both fields are final and have no setters, so one instance serves
     * exactly one view model for its whole life.
     */
    public final int kind;

    /**
     * Session results get kind 15. Accept does not unpack them; it hands each one whole to
     * onSessionResult, which owns all loading, success and failure handling for sessions.
     */
    public StateObserver(final SessionViewModel sessionViewModel) {
        this.kind = 15;
        this.viewModel = sessionViewModel;
    }

    /**
     * Rating results get kind 0 and, like sessions, are passed whole to onRatingResult rather than
     * being split into live data writes here.
     */
    public StateObserver(final ExhibitorRatingViewModel exhibitorRatingViewModel) {
        this.kind = 0;
        this.viewModel = exhibitorRatingViewModel;
    }

    /**
     * Kind 1 serves bookmark removal. An error-free response also invalidates the repository cache
     * before it is published, and completion pushes true into bookmarkCache.
     */
    public StateObserver(final ExhibitorRemoveBookMarkViewModel exhibitorRemoveBookMarkViewModel) {
        this.kind = 1;
        this.viewModel = exhibitorRemoveBookMarkViewModel;
    }

    /**
     * Kind 2 serves polls. It is the only branch that treats a failure by signalling its buffer
     * subject and printing the message, instead of publishing an Error.
     */
    public StateObserver(final GetPollViewModel getPollViewModel) {
        this.kind = 2;
        this.viewModel = getPollViewModel;
    }

    public StateObserver(final GetQnAQuestionsViewModel getQnAQuestionsViewModel) {
        this.kind = 3;
        this.viewModel = getQnAQuestionsViewModel;
    }

    /**
     * Kind 4 writes to pinResult and errorResult instead of the generic result and error fields
     * the other view models use.
     */
    public StateObserver(final GroupChatViewModel groupChatViewModel) {
        this.kind = 4;
        this.viewModel = groupChatViewModel;
    }

    public StateObserver(final SubmitVotePollViewModel submitVotePollViewModel) {
        this.kind = 5;
        this.viewModel = submitVotePollViewModel;
    }

    public StateObserver(final FeedPostViewModel feedPostViewModel) {
        this.kind = 6;
        this.viewModel = feedPostViewModel;
    }

    public StateObserver(final LeaderBoardPointViewModel leaderBoardPointViewModel) {
        this.kind = 7;
        this.viewModel = leaderBoardPointViewModel;
    }

    /**
     * Kind 8 publishes to joinResponse and joinError, so lounge observers must watch those two
     * fields rather than a shared error field.
     */
    public StateObserver(final LoungeViewModel loungeViewModel) {
        this.kind = 8;
        this.viewModel = loungeViewModel;
    }

    public StateObserver(final MeetingInteractionViewModel meetingInteractionViewModel) {
        this.kind = 9;
        this.viewModel = meetingInteractionViewModel;
    }

    public StateObserver(final MySessionViewModel mySessionViewModel) {
        this.kind = 10;
        this.viewModel = mySessionViewModel;
    }

    public StateObserver(final NotificationViewModel notificationViewModel) {
        this.kind = 11;
        this.viewModel = notificationViewModel;
    }

    public StateObserver(final BookmarksListViewModel bookmarksListViewModel) {
        this.kind = 12;
        this.viewModel = bookmarksListViewModel;
    }

    public StateObserver(final BriefcaseNoteViewModel briefcaseNoteViewModel) {
        this.kind = 13;
        this.viewModel = briefcaseNoteViewModel;
    }

    /**
     * Kind 14 is the only branch that calls back into its view model, through joinRoom, before
     * publishing the response.
     */
    public StateObserver(final RoomViewModel roomViewModel) {
        this.kind = 14;
        this.viewModel = roomViewModel;
    }

    public StateObserver(final SurveyQuestionsViewModel surveyQuestionsViewModel) {
        this.kind = 16;
        this.viewModel = surveyQuestionsViewModel;
    }

    public StateObserver(final SurveyViewModel surveyViewModel) {
        this.kind = 17;
        this.viewModel = surveyViewModel;
    }

    /**
     * Kind 18 has no case label in accept; it is served by the default branch.
     */
    public StateObserver(final ProfileSettingViewModel profileSettingViewModel) {
        this.kind = 18;
        this.viewModel = profileSettingViewModel;
    }

    /**
     * Receives one emitted result and routes it by kind. The argument is cast to the result type
     * that kind expects, so a value of any other class throws ClassCastException. A null value
     * passes the cast and fails every instanceof test, so it is ignored, except in the two
     * delegating branches, which forward it unchanged.
     */
    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        // Only the room branch uses this. It stays null unless a join response carries success
        // data, and the requireNonNull check there depends on that.
        JoinRoomResponse joinRoomResponse = null;
        switch (kind) {
            // Reached only for kind 18, since every constructor assigns a value from 0 to 18 and
            // each of the others has its own case.
            default: {
                final ProfileSettingViewModel profileSettingViewModel = (ProfileSettingViewModel)this.viewModel;
                final ProfileSettingResult profileSettingResult = (ProfileSettingResult)o;
                // Loading only raises the flag. No branch of accept ever sets loading back to
                // false, so a later success or failure leaves it true as far as this class is
                // concerned.
                if (profileSettingResult instanceof ProfileSettingResult.Loading) {
                    profileSettingViewModel.loading.setValue(true);
                    return;
                }
                if (profileSettingResult instanceof ProfileSettingResult.Success) {
                    // The Success payload is cast to CommonResponse before it is stored, so the
                    // repository must put a CommonResponse there or this line throws
                    // ClassCastException.
                    profileSettingViewModel.profileSetting.setValue((CommonResponse) ((ProfileSettingResult.Success)profileSettingResult).response);
                    return;
                }
                if (profileSettingResult instanceof ProfileSettingResult.Failure) {
                    // The Error's code and message are filled only by the setters below. If the
                    // failure holds a Throwable that is not an Exception, or null, neither setter
                    // runs and the Error is published as constructed.
                    final com.torritra.models.error.Error error3 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception = ((ProfileSettingResult.Failure)profileSettingResult).exception;
                    // HttpException is tested first because it is itself an Exception; reversing
                    // the two tests would route HTTP failures into the generic branch and lose
                    // their status code.
                    if (exception instanceof HttpException) {
                        // The numeric HTTP status is stored as text. For example, a 404 response
                        // gives code "404", and the message comes from the response's status
                        // message.
                        error3.setCode(String.valueOf(((HttpException)((ProfileSettingResult.Failure)profileSettingResult).exception).code()));
                        error3.setMessage(((HttpException)((ProfileSettingResult.Failure)profileSettingResult).exception).message());
                    }
                    else if (exception instanceof Exception) {
                        // A non-HTTP exception, such as an IOException from a dropped connection,
                        // gets an empty code, unlike the HTTP case where the code is always a
                        // status number. It also carries getMessage, which may be null.
                        error3.setCode("");
                        error3.setMessage(((ProfileSettingResult.Failure)profileSettingResult).exception.getMessage());
                    }
                    // Published even when neither branch above matched, so observers can receive
                    // an Error with no code or message set here.
                    profileSettingViewModel.error.setValue(error3);
                }
                // A result of any other subtype is ignored without touching the view model.
                return;
            }
            // Survey results follow the same three-state pattern as the default branch. The
            // Success data goes into generalSurvey without a cast, so its type is fixed by the
            // result class rather than checked here.
            case 17: {
                final SurveyViewModel surveyViewModel = (SurveyViewModel)this.viewModel;
                final SurveyResult surveyResult = (SurveyResult)o;
                if (surveyResult instanceof SurveyResult.Loading) {
                    surveyViewModel.loading.setValue(true);
                    return;
                }
                if (surveyResult instanceof SurveyResult.Success) {
                    // Loading is not cleared here either; observers receive the data while the
                    // loading flag still holds whatever value it had.
                    surveyViewModel.generalSurvey.setValue(((SurveyResult.Success)surveyResult).data);
                    return;
                }
                if (surveyResult instanceof SurveyResult.Failure) {
                    final com.torritra.models.error.Error error4 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception2 = ((SurveyResult.Failure)surveyResult).exception;
                    if (exception2 instanceof HttpException) {
                        error4.setCode(String.valueOf(((HttpException)((SurveyResult.Failure)surveyResult).exception).code()));
                        error4.setMessage(((HttpException)((SurveyResult.Failure)surveyResult).exception).message());
                    }
                    else if (exception2 instanceof Exception) {
                        error4.setCode("");
                        error4.setMessage(((SurveyResult.Failure)surveyResult).exception.getMessage());
                    }
                    // Failures for surveys go to the view model's shared error field, as in the
                    // default branch.
                    surveyViewModel.error.setValue(error4);
                }
                return;
            }
            // Survey question results publish their Success response to surveySave; there is no
            // error check on the payload, because only a Failure state produces an Error.
            case 16: {
                final SurveyQuestionsViewModel surveyQuestionsViewModel = (SurveyQuestionsViewModel)this.viewModel;
                final SurveyQuestionsResult surveyQuestionsResult = (SurveyQuestionsResult)o;
                if (surveyQuestionsResult instanceof SurveyQuestionsResult.Loading) {
                    surveyQuestionsViewModel.loading.setValue(true);
                    return;
                }
                if (surveyQuestionsResult instanceof SurveyQuestionsResult.Success) {
                    surveyQuestionsViewModel.surveySave.setValue(((SurveyQuestionsResult.Success)surveyQuestionsResult).response);
                    return;
                }
                if (surveyQuestionsResult instanceof SurveyQuestionsResult.Failure) {
                    final com.torritra.models.error.Error error5 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception3 = ((SurveyQuestionsResult.Failure)surveyQuestionsResult).exception;
                    if (exception3 instanceof HttpException) {
                        error5.setCode(String.valueOf(((HttpException)((SurveyQuestionsResult.Failure)surveyQuestionsResult).exception).code()));
                        error5.setMessage(((HttpException)((SurveyQuestionsResult.Failure)surveyQuestionsResult).exception).message());
                    }
                    else if (exception3 instanceof Exception) {
                        error5.setCode("");
                        error5.setMessage(((SurveyQuestionsResult.Failure)surveyQuestionsResult).exception.getMessage());
                    }
                    // HTTP and non-HTTP failures end up in the same error field, told apart only
                    // by whether the code is a status number or empty.
                    surveyQuestionsViewModel.error.setValue(error5);
                }
                return;
            }
            // All session state handling lives in onSessionResult, so this branch writes no live
            // data itself. A null or unexpected result is passed along for the view model to deal
            // with.
            case 15: {
                final SessionViewModel sessionViewModel = (SessionViewModel)this.viewModel;
                final SessionResult sessionResult = (SessionResult)o;
                sessionViewModel.onSessionResult(sessionResult);
                return;
            }
            case 14: {
                final RoomViewModel roomViewModel = (RoomViewModel)this.viewModel;
                // Room results use a Response state that wraps a full CommonResponse, not a bare
                // payload, so the server's own error object can be inspected before anything else
                // happens.
                final RoomRepository.JoinRoomResult joinRoomResult = (RoomRepository.JoinRoomResult)o;
                if (joinRoomResult instanceof RoomRepository.JoinRoomResult.Loading) {
                    roomViewModel.loading.setValue(true);
                    return;
                }
                if (joinRoomResult instanceof RoomRepository.JoinRoomResult.Response) {
                    // Only a response with no error object is used to join. A response that
                    // carries an error skips joinRoom but is still published below.
                    if (((RoomRepository.JoinRoomResult.Response)joinRoomResult).response.getError() == null) {
                        final Success<JoinRoomResponse> success = ((RoomRepository.JoinRoomResult.Response)joinRoomResult).response.getSuccess();
                        if (success != null) {
                            // joinRoomResponse stays null if the success part is missing.
                            joinRoomResponse = success.getData();
                        }
                        // A response with neither an error nor success data throws
                        // NullPointerException here, which leaves accept before either joinRoom or
                        // the rejoinRoomResult update runs.
                        Objects.requireNonNull(joinRoomResponse);
                        // joinRoom runs before the response is published, so the view model has
                        // already processed the join by the time observers of rejoinRoomResult are
                        // notified.
                        roomViewModel.joinRoom(joinRoomResponse);
                    }
                    // The whole CommonResponse is published whether it holds an error or data, so
                    // observers must check getError themselves.
                    roomViewModel.rejoinRoomResult.setValue(((RoomRepository.JoinRoomResult.Response)joinRoomResult).response);
                    return;
                }
                if (joinRoomResult instanceof RoomRepository.JoinRoomResult.Failure) {
                    final com.torritra.models.error.Error error6 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception4 = ((RoomRepository.JoinRoomResult.Failure)joinRoomResult).exception;
                    if (exception4 instanceof HttpException) {
                        error6.setCode(String.valueOf(((HttpException)((RoomRepository.JoinRoomResult.Failure)joinRoomResult).exception).code()));
                        error6.setMessage(((HttpException)((RoomRepository.JoinRoomResult.Failure)joinRoomResult).exception).message());
                    }
                    else if (exception4 instanceof Exception) {
                        error6.setCode("");
                        error6.setMessage(((RoomRepository.JoinRoomResult.Failure)joinRoomResult).exception.getMessage());
                    }
                    // Room failures go to joinRoomError, separate from the error field the other
                    // view models share, so a failed join is reported apart from other room
                    // errors.
                    roomViewModel.joinRoomError.setValue(error6);
                }
                return;
            }
            case 13: {
                final BriefcaseNoteViewModel briefcaseNoteViewModel = (BriefcaseNoteViewModel)this.viewModel;
                // Briefcase note results have Loading, Response and Failure states; there is no
                // separate Success state to wrap.
                final BriefcaseNoteRepository.BriefcaseNoteResult briefcaseNoteResult = (BriefcaseNoteRepository.BriefcaseNoteResult)o;
                if (briefcaseNoteResult instanceof BriefcaseNoteRepository.BriefcaseNoteResult.Loading) {
                    briefcaseNoteViewModel.loading.setValue(true);
                    return;
                }
                if (briefcaseNoteResult instanceof BriefcaseNoteRepository.BriefcaseNoteResult.Response) {
                    // Unlike the room branch, this branch performs no error check. Only the
                    // success payload is published, never the envelope.
                    final MutableLiveData briefcaseNoteResponse = briefcaseNoteViewModel.briefcaseNoteResponse;
                    final Success<BriefcaseNoteResponse> success2 = ((BriefcaseNoteRepository.BriefcaseNoteResult.Response)briefcaseNoteResult).response.getSuccess();
                    BriefcaseNoteResponse briefcaseNoteResponse2;
                    // A response without a success part, including one carrying only a server
                    // error, publishes null. Observers therefore see null both for an error
                    // response and for an empty success.
                    if (success2 != null) {
                        briefcaseNoteResponse2 = success2.getData();
                    }
                    else {
                        briefcaseNoteResponse2 = null;
                    }
                    briefcaseNoteResponse.setValue(briefcaseNoteResponse2);
                    return;
                }
                if (briefcaseNoteResult instanceof BriefcaseNoteRepository.BriefcaseNoteResult.Failure) {
                    final com.torritra.models.error.Error error7 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception5 = ((BriefcaseNoteRepository.BriefcaseNoteResult.Failure)briefcaseNoteResult).exception;
                    if (exception5 instanceof HttpException) {
                        error7.setCode(String.valueOf(((HttpException)((BriefcaseNoteRepository.BriefcaseNoteResult.Failure)briefcaseNoteResult).exception).code()));
                        error7.setMessage(((HttpException)((BriefcaseNoteRepository.BriefcaseNoteResult.Failure)briefcaseNoteResult).exception).message());
                    }
                    else if (exception5 instanceof Exception) {
                        error7.setCode("");
                        error7.setMessage(((BriefcaseNoteRepository.BriefcaseNoteResult.Failure)briefcaseNoteResult).exception.getMessage());
                    }
                    // This branch returns explicitly after publishing, which gives the same result
                    // as falling through to the return below.
                    briefcaseNoteViewModel.error.setValue(error7);
                    return;
                }
                return;
            }
            case 12: {
                final BookmarksListViewModel bookmarksListViewModel = (BookmarksListViewModel)this.viewModel;
                // Bookmark list results are handled exactly like briefcase notes: Loading raises
                // the flag, Response publishes only the success data, and Failure publishes an
                // Error.
                final BookmarksResult bookmarksResult = (BookmarksResult)o;
                if (bookmarksResult instanceof BookmarksResult.Loading) {
                    bookmarksListViewModel.loading.setValue(true);
                    return;
                }
                if (bookmarksResult instanceof BookmarksResult.Response) {
                    final MutableLiveData bookmarkListResponse = bookmarksListViewModel.bookmarkListResponse;
                    final Success<BookmarkListResponse> success3 = ((BookmarksResult.Response)bookmarksResult).response.getSuccess();
                    BookmarkListResponse bookmarkListResponse2;
                    // A null success part publishes null to bookmarkListResponse instead of
                    // skipping the update, so observers must handle a null list response.
                    if (success3 != null) {
                        bookmarkListResponse2 = success3.getData();
                    }
                    else {
                        bookmarkListResponse2 = null;
                    }
                    bookmarkListResponse.setValue(bookmarkListResponse2);
                    return;
                }
                if (bookmarksResult instanceof BookmarksResult.Failure) {
                    final com.torritra.models.error.Error error8 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception6 = ((BookmarksResult.Failure)bookmarksResult).exception;
                    if (exception6 instanceof HttpException) {
                        error8.setCode(String.valueOf(((HttpException)((BookmarksResult.Failure)bookmarksResult).exception).code()));
                        error8.setMessage(((HttpException)((BookmarksResult.Failure)bookmarksResult).exception).message());
                    }
                    else if (exception6 instanceof Exception) {
                        error8.setCode("");
                        error8.setMessage(((BookmarksResult.Failure)bookmarksResult).exception.getMessage());
                    }
                    // The Error goes to the shared error field, with a status code for HTTP
                    // failures and an empty code otherwise.
                    bookmarksListViewModel.error.setValue(error8);
                }
                return;
            }
            case 11: {
                final NotificationViewModel notificationViewModel = (NotificationViewModel)this.viewModel;
                // Notification results have four states. A Response comes from the network and is
                // cached, a Success carries a bare payload that is wrapped, and Loading and
                // Failure follow the common pattern.
                final NotificationRepository.NotificationResult notificationResult = (NotificationRepository.NotificationResult)o;
                if (notificationResult instanceof NotificationRepository.NotificationResult.Loading) {
                    notificationViewModel.loading.setValue(true);
                    return;
                }
                if (notificationResult instanceof NotificationRepository.NotificationResult.Response) {
                    final CommonResponse<NotificationResponse> response = ((NotificationRepository.NotificationResult.Response)notificationResult).response;
                    // Only an error-free response is written to the cache. A response carrying a
                    // server error skips the save but is still published below.
                    if (response.getError() == null) {
                        final Success<NotificationResponse> success4 = response.getSuccess();
                        NotificationResponse data;
                        if (success4 != null) {
                            data = success4.getData();
                        }
                        else {
                            data = null;
                        }
                        // An error-free response must carry data. Otherwise NullPointerException
                        // leaves accept before both the cache write and the live data update.
                        Objects.requireNonNull(data);
                        final NotificationRepository notificationUseCase = notificationViewModel.notificationUseCase;
                        // The save runs on the io scheduler and is not awaited. The live data
                        // update below happens straight away, whether the save later succeeds or
                        // fails, and its outcome is never observed.
                        notificationUseCase.cache.saveNotificationResponse(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    // Published whole, error or not, so observers of notificationResponse check
                    // getError themselves.
                    notificationViewModel.notificationResponse.setValue(((NotificationRepository.NotificationResult.Response)notificationResult).response);
                    return;
                }
                if (notificationResult instanceof NotificationRepository.NotificationResult.Success) {
                    // A Success state carries a bare NotificationResponse. It is wrapped in a new
                    // CommonResponse whose Success holds the data, so observers of
                    // notificationResponse get the same envelope as for a network Response. This
                    // path writes nothing to the cache.
                    final CommonResponse<NotificationResponse> commonResponse8 = new CommonResponse<NotificationResponse>(null, null, null, 7, null);
                    final Success<NotificationResponse> success5 = new Success<NotificationResponse>();
                    success5.setData(((NotificationRepository.NotificationResult.Success)notificationResult).response);
                    commonResponse8.setSuccess(success5);
                    notificationViewModel.notificationResponse.setValue(commonResponse8);
                    return;
                }
                if (notificationResult instanceof NotificationRepository.NotificationResult.Failure) {
                    final com.torritra.models.error.Error error9 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception7 = ((NotificationRepository.NotificationResult.Failure)notificationResult).exception;
                    if (exception7 instanceof HttpException) {
                        error9.setCode(String.valueOf(((HttpException)((NotificationRepository.NotificationResult.Failure)notificationResult).exception).code()));
                        error9.setMessage(((HttpException)((NotificationRepository.NotificationResult.Failure)notificationResult).exception).message());
                    }
                    else if (exception7 instanceof Exception) {
                        error9.setCode("");
                        error9.setMessage(((NotificationRepository.NotificationResult.Failure)notificationResult).exception.getMessage());
                    }
                    // Only a Failure produces an Error; the other three states never touch the
                    // error field.
                    notificationViewModel.error.setValue(error9);
                }
                return;
            }
            case 10: {
                final MySessionViewModel mySessionViewModel = (MySessionViewModel)this.viewModel;
                // My session results mirror notifications: a network Response is saved when
                // error-free and then published, and a bare Success is wrapped into a
                // CommonResponse.
                final MySessionResult mySessionResult = (MySessionResult)o;
                if (mySessionResult instanceof MySessionResult.Loading) {
                    mySessionViewModel.loading.setValue(true);
                    return;
                }
                if (mySessionResult instanceof MySessionResult.Response) {
                    if (((MySessionResult.Response)mySessionResult).response.getError() == null) {
                        final Success<MySessionResponse> success6 = ((MySessionResult.Response)mySessionResult).response.getSuccess();
                        MySessionResponse mySessionResponse2;
                        if (success6 != null) {
                            mySessionResponse2 = success6.getData();
                        }
                        else {
                            mySessionResponse2 = null;
                        }
                        // A clean response without success data throws here, before the cache
                        // write and before mySessionResponse changes.
                        Objects.requireNonNull(mySessionResponse2);
                        final MySessionRepository mySessionUseCase = mySessionViewModel.mySessionUseCase;
                        // The cache save is started without waiting and without result handling,
                        // so a failed save does not stop or change the update below.
                        mySessionUseCase.cache.saveMySessionResponse(mySessionResponse2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    mySessionViewModel.mySessionResponse.setValue(((MySessionResult.Response)mySessionResult).response);
                    return;
                }
                if (mySessionResult instanceof MySessionResult.Success) {
                    // The wrapped envelope holds only a Success, so observers reading getError on
                    // it see whatever the constructor left there, not a server error.
                    final CommonResponse<MySessionResponse> commonResponse10 = new CommonResponse<MySessionResponse>(null, null, null, 7, null);
                    final Success<MySessionResponse> success7 = new Success<MySessionResponse>();
                    success7.setData(((MySessionResult.Success)mySessionResult).response);
                    commonResponse10.setSuccess(success7);
                    mySessionViewModel.mySessionResponse.setValue(commonResponse10);
                    return;
                }
                if (mySessionResult instanceof MySessionResult.Failure) {
                    final com.torritra.models.error.Error error10 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception8 = ((MySessionResult.Failure)mySessionResult).exception;
                    if (exception8 instanceof HttpException) {
                        error10.setCode(String.valueOf(((HttpException)((MySessionResult.Failure)mySessionResult).exception).code()));
                        error10.setMessage(((HttpException)((MySessionResult.Failure)mySessionResult).exception).message());
                    }
                    else if (exception8 instanceof Exception) {
                        error10.setCode("");
                        error10.setMessage(((MySessionResult.Failure)mySessionResult).exception.getMessage());
                    }
                    // Failures never reach mySessionResponse; they go to the shared error field
                    // instead.
                    mySessionViewModel.error.setValue(error10);
                }
                return;
            }
            case 9: {
                final MeetingInteractionViewModel meetingInteractionViewModel = (MeetingInteractionViewModel)this.viewModel;
                // Meeting results use the simple three-state pattern, with the Success response
                // stored in setMeetingResponse.
                final MeetingResult meetingResult = (MeetingResult)o;
                if (meetingResult instanceof MeetingResult.Loading) {
                    meetingInteractionViewModel.loading.setValue(true);
                    return;
                }
                if (meetingResult instanceof MeetingResult.Success) {
                    meetingInteractionViewModel.setMeetingResponse.setValue(((MeetingResult.Success)meetingResult).response);
                    return;
                }
                if (meetingResult instanceof MeetingResult.Failure) {
                    final com.torritra.models.error.Error error11 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception9 = ((MeetingResult.Failure)meetingResult).exception;
                    if (exception9 instanceof HttpException) {
                        error11.setCode(String.valueOf(((HttpException)((MeetingResult.Failure)meetingResult).exception).code()));
                        error11.setMessage(((HttpException)((MeetingResult.Failure)meetingResult).exception).message());
                    }
                    else if (exception9 instanceof Exception) {
                        error11.setCode("");
                        error11.setMessage(((MeetingResult.Failure)meetingResult).exception.getMessage());
                    }
                    // Meeting failures use the shared error field, built the same way as in the
                    // other simple branches.
                    meetingInteractionViewModel.error.setValue(error11);
                }
                return;
            }
            case 8: {
                final LoungeViewModel loungeViewModel = (LoungeViewModel)this.viewModel;
                // Lounge results publish success to joinResponse and failures to joinError,
                // mirroring how the room branch keeps join errors separate.
                final LoungeResult loungeResult = (LoungeResult)o;
                if (loungeResult instanceof LoungeResult.Loading) {
                    loungeViewModel.loading.setValue(true);
                    return;
                }
                if (loungeResult instanceof LoungeResult.Success) {
                    loungeViewModel.joinResponse.setValue(((LoungeResult.Success)loungeResult).response);
                    return;
                }
                if (loungeResult instanceof LoungeResult.Failure) {
                    final com.torritra.models.error.Error error12 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception10 = ((LoungeResult.Failure)loungeResult).exception;
                    if (exception10 instanceof HttpException) {
                        error12.setCode(String.valueOf(((HttpException)((LoungeResult.Failure)loungeResult).exception).code()));
                        error12.setMessage(((HttpException)((LoungeResult.Failure)loungeResult).exception).message());
                    }
                    else if (exception10 instanceof Exception) {
                        error12.setCode("");
                        error12.setMessage(((LoungeResult.Failure)loungeResult).exception.getMessage());
                    }
                    // Because the error goes to joinError, observers of a generic error field on
                    // this view model would not see lounge join failures.
                    loungeViewModel.joinError.setValue(error12);
                }
                return;
            }
            case 7: {
                final LeaderBoardPointViewModel leaderBoardPointViewModel = (LeaderBoardPointViewModel)this.viewModel;
                // Leaderboard results publish the full CommonResponse and, unlike the
                // notification, session, vote, QnA and poll branches, write nothing to a cache.
                final LeaderBoardResult leaderBoardResult = (LeaderBoardResult)o;
                if (leaderBoardResult instanceof LeaderBoardResult.Loading) {
                    leaderBoardPointViewModel.loading.setValue(true);
                    return;
                }
                if (leaderBoardResult instanceof LeaderBoardResult.Response) {
                    // Both arms publish the same response, so the error check does not change what
                    // observers receive; they must read getError on the envelope themselves.
                    if (((LeaderBoardResult.Response)leaderBoardResult).response.getError() == null) {
                        leaderBoardPointViewModel.leaderBoardPointResponse.setValue(((LeaderBoardResult.Response)leaderBoardResult).response);
                    }
                    else {
                        leaderBoardPointViewModel.leaderBoardPointResponse.setValue(((LeaderBoardResult.Response)leaderBoardResult).response);
                    }
                    return;
                }
                if (leaderBoardResult instanceof LeaderBoardResult.Failure) {
                    final com.torritra.models.error.Error error13 = new com.torritra.models.error.Error(null, null, 3, null);
                    // The failure is cast to HttpException inside the try. For any other
                    // throwable, the cast throws ClassCastException, and the catch turns that into
                    // the non-HTTP handling. A null exception passes the cast, throws
                    // NullPointerException from code(), and then fails the instanceof check, so
                    // neither field is set.
                    try {
                        error13.setCode(String.valueOf(((HttpException)((LeaderBoardResult.Failure)leaderBoardResult).exception).code()));
                        error13.setMessage(((HttpException)((LeaderBoardResult.Failure)leaderBoardResult).exception).message());
                    }
                    catch (Exception ex) {
                        // not an HTTP failure: an Exception gets an empty code and its own message
                        final Throwable exception13 = ((LeaderBoardResult.Failure)leaderBoardResult).exception;
                        if (exception13 instanceof Exception) {
                            error13.setCode("");
                            error13.setMessage(exception13.getMessage());
                        }
                    }
                    // The Error is published after either path, including the null case where it
                    // keeps its constructed fields.
                    leaderBoardPointViewModel.error.setValue(error13);
                }
                return;
            }
            case 6: {
                final FeedPostViewModel feedPostViewModel = (FeedPostViewModel)this.viewModel;
                // Feed post results use the simple three-state pattern and store the Success
                // response in feedItemResponse.
                final FeedPostResult feedPostResult = (FeedPostResult)o;
                if (feedPostResult instanceof FeedPostResult.Loading) {
                    feedPostViewModel.loading.setValue(true);
                    return;
                }
                if (feedPostResult instanceof FeedPostResult.Success) {
                    feedPostViewModel.feedItemResponse.setValue(((FeedPostResult.Success)feedPostResult).response);
                    return;
                }
                if (feedPostResult instanceof FeedPostResult.Failure) {
                    final com.torritra.models.error.Error error14 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception11 = ((FeedPostResult.Failure)feedPostResult).exception;
                    if (exception11 instanceof HttpException) {
                        error14.setCode(String.valueOf(((HttpException)((FeedPostResult.Failure)feedPostResult).exception).code()));
                        error14.setMessage(((HttpException)((FeedPostResult.Failure)feedPostResult).exception).message());
                    }
                    else if (exception11 instanceof Exception) {
                        error14.setCode("");
                        error14.setMessage(((FeedPostResult.Failure)feedPostResult).exception.getMessage());
                    }
                    // Feed failures reach the shared error field; a non-HTTP failure arrives with
                    // an empty code.
                    feedPostViewModel.error.setValue(error14);
                }
                return;
            }
            case 5: {
                final SubmitVotePollViewModel submitVotePollViewModel = (SubmitVotePollViewModel)this.viewModel;
                // Vote submission results have Loading, Response, Success and Completed states
                // here; a Failure state is not tested, so any other value falls through unhandled.
                final SubmitVoteResult submitVoteResult = (SubmitVoteResult)o;
                if (submitVoteResult instanceof SubmitVoteResult.Loading) {
                    submitVotePollViewModel.loading.setValue(true);
                    return;
                }
                if (submitVoteResult instanceof SubmitVoteResult.Response) {
                    // Only an error-free response is saved; one carrying a server error skips the
                    // save and is still published to result.
                    if (((SubmitVoteResult.Response)submitVoteResult).response.getError() == null) {
                        final Success<SubmitVoteResponse> success9 = ((SubmitVoteResult.Response)submitVoteResult).response.getSuccess();
                        SubmitVoteResponse submitVoteResponse2;
                        if (success9 != null) {
                            submitVoteResponse2 = success9.getData();
                        }
                        else {
                            submitVoteResponse2 = null;
                        }
                        // If the success part or its data is missing, this throws
                        // NullPointerException, leaving result unchanged and the cache untouched.
                        Objects.requireNonNull(submitVoteResponse2);
                        final SubmitVotePollRepository useCase = submitVotePollViewModel.useCase;
                        // Fire-and-forget save on the io scheduler; result is set next without
                        // waiting for it.
                        useCase.cache.saveSubmitVoteResponse(submitVoteResponse2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    submitVotePollViewModel.result.setValue(((SubmitVoteResult.Response)submitVoteResult).response);
                    return;
                }
                if (submitVoteResult instanceof SubmitVoteResult.Success) {
                    // Wraps the bare vote payload so that result always holds a CommonResponse,
                    // whether it came from a network Response or from this Success state.
                    final CommonResponse<SubmitVoteResponse> commonResponse12 = new CommonResponse<SubmitVoteResponse>(null, null, null, 7, null);
                    final Success<SubmitVoteResponse> success10 = new Success<SubmitVoteResponse>();
                    success10.setData(((SubmitVoteResult.Success)submitVoteResult).response);
                    commonResponse12.setSuccess(success10);
                    submitVotePollViewModel.result.setValue(commonResponse12);
                    return;
                }
                // Completed pushes true into buffer. Any result value other than the four handled
                // ones is dropped without writing anything.
                if (submitVoteResult instanceof SubmitVoteResult.Completed) {
                    submitVotePollViewModel.buffer.onNext(true);
                }
                return;
            }
            case 4: {
                final GroupChatViewModel groupChatViewModel = (GroupChatViewModel)this.viewModel;
                // Group chat results publish success to pinResult and failures to errorResult, a
                // pair of fields no other branch uses.
                final GroupChatResult groupChatResult = (GroupChatResult)o;
                if (groupChatResult instanceof GroupChatResult.Loading) {
                    groupChatViewModel.loading.setValue(true);
                    return;
                }
                if (groupChatResult instanceof GroupChatResult.Success) {
                    groupChatViewModel.pinResult.setValue(((GroupChatResult.Success)groupChatResult).response);
                    return;
                }
                if (groupChatResult instanceof GroupChatResult.Failure) {
                    final com.torritra.models.error.Error error15 = new com.torritra.models.error.Error(null, null, 3, null);
                    final Throwable exception12 = ((GroupChatResult.Failure)groupChatResult).exception;
                    if (exception12 instanceof HttpException) {
                        error15.setCode(String.valueOf(((HttpException)((GroupChatResult.Failure)groupChatResult).exception).code()));
                        error15.setMessage(((HttpException)((GroupChatResult.Failure)groupChatResult).exception).message());
                    }
                    else if (exception12 instanceof Exception) {
                        error15.setCode("");
                        error15.setMessage(((GroupChatResult.Failure)groupChatResult).exception.getMessage());
                    }
                    // The Error is built the same way as in the other branches; only the target
                    // field differs.
                    groupChatViewModel.errorResult.setValue(error15);
                }
                return;
            }
            case 3: {
                final GetQnAQuestionsViewModel getQnAQuestionsViewModel = (GetQnAQuestionsViewModel)this.viewModel;
                // QnA results mirror the vote branch: an error-free Response is saved to the cache
                // and published, a bare Success is wrapped, and Completed signals buffer.
                final QnAResult qnAResult = (QnAResult)o;
                if (qnAResult instanceof QnAResult.Loading) {
                    getQnAQuestionsViewModel.loading.setValue(true);
                    return;
                }
                if (qnAResult instanceof QnAResult.Response) {
                    if (((QnAResult.Response)qnAResult).response.getError() == null) {
                        final Success<GetQnAQuestionsResponse> success11 = ((QnAResult.Response)qnAResult).response.getSuccess();
                        GetQnAQuestionsResponse getQnAQuestionsResponse2;
                        if (success11 != null) {
                            getQnAQuestionsResponse2 = success11.getData();
                        }
                        else {
                            getQnAQuestionsResponse2 = null;
                        }
                        // A clean response missing its data throws here, so neither the cache save
                        // nor the result update happens.
                        Objects.requireNonNull(getQnAQuestionsResponse2);
                        final GetQnAQuestionsRepository useCase2 = getQnAQuestionsViewModel.useCase;
                        // The save is started and not awaited; result is updated on the next line
                        // regardless of its outcome.
                        useCase2.cache.saveQnAQuestions(getQnAQuestionsResponse2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    getQnAQuestionsViewModel.result.setValue(((QnAResult.Response)qnAResult).response);
                    return;
                }
                if (qnAResult instanceof QnAResult.Success) {
                    // Wrapping gives result one shape, a CommonResponse, across both the Response
                    // and Success paths.
                    final CommonResponse<GetQnAQuestionsResponse> commonResponse13 = new CommonResponse<GetQnAQuestionsResponse>(null, null, null, 7, null);
                    final Success<GetQnAQuestionsResponse> success12 = new Success<GetQnAQuestionsResponse>();
                    success12.setData(((QnAResult.Success)qnAResult).response);
                    commonResponse13.setSuccess(success12);
                    getQnAQuestionsViewModel.result.setValue(commonResponse13);
                    return;
                }
                // Completed is the last state checked; a value matching none of the four is
                // ignored.
                if (qnAResult instanceof QnAResult.Completed) {
                    getQnAQuestionsViewModel.buffer.onNext(true);
                }
                return;
            }
            case 2: {
                final GetPollViewModel getPollViewModel = (GetPollViewModel)this.viewModel;
                // Poll results follow the same Response, Success and cache pattern as QnA, but a
                // Failure is handled by signalling instead of by publishing an Error.
                final GetPollResult getPollResult = (GetPollResult)o;
                if (getPollResult instanceof GetPollResult.Loading) {
                    getPollViewModel.loading.setValue(true);
                    return;
                }
                if (getPollResult instanceof GetPollResult.Response) {
                    if (((GetPollResult.Response)getPollResult).response.getError() == null) {
                        final Success<GetPollResponse> success13 = ((GetPollResult.Response)getPollResult).response.getSuccess();
                        GetPollResponse getPollResponse2;
                        if (success13 != null) {
                            getPollResponse2 = success13.getData();
                        }
                        else {
                            getPollResponse2 = null;
                        }
                        // An error-free poll response without data throws NullPointerException, so
                        // savePollResponse and the result update are both skipped.
                        Objects.requireNonNull(getPollResponse2);
                        final GetPollRepository useCase3 = getPollViewModel.useCase;
                        // The cache write runs on the io scheduler without being awaited, and its
                        // failure is not observed.
                        useCase3.cache.savePollResponse(getPollResponse2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    getPollViewModel.result.setValue(((GetPollResult.Response)getPollResult).response);
                    return;
                }
                if (getPollResult instanceof GetPollResult.Success) {
                    // Bare poll payloads are wrapped so observers of result always receive a
                    // CommonResponse envelope.
                    final CommonResponse<GetPollResponse> commonResponse15 = new CommonResponse<GetPollResponse>(null, null, null, 7, null);
                    final Success<GetPollResponse> success14 = new Success<GetPollResponse>();
                    success14.setData(((GetPollResult.Success)getPollResult).response);
                    commonResponse15.setSuccess(success14);
                    getPollViewModel.result.setValue(commonResponse15);
                    return;
                }
                if (getPollResult instanceof GetPollResult.Failure) {
                    // A poll failure is not turned into an Error. It pushes true into buffer, the
                    // same signal QnA and vote send on completion, and prints the message to
                    // standard output, where a null message prints as "null".
                    getPollViewModel.buffer.onNext(true);
                    System.out.println("Poll error - " + ((GetPollResult.Failure)getPollResult).exception.getMessage());
                }
                return;
            }
            case 1: {
                final ExhibitorRemoveBookMarkViewModel exhibitorRemoveBookMarkViewModel = (ExhibitorRemoveBookMarkViewModel)this.viewModel;
                // Bookmark removal results have Loading, Response, Success and Completed states;
                // any other value is ignored.
                final BookmarkRemoveResult bookmarkRemoveResult = (BookmarkRemoveResult)o;
                if (bookmarkRemoveResult instanceof BookmarkRemoveResult.Loading) {
                    exhibitorRemoveBookMarkViewModel.loading.setValue(true);
                    return;
                }
                if (bookmarkRemoveResult instanceof BookmarkRemoveResult.Response) {
                    // A removal the server accepted invalidates the repository cache
                    // synchronously, so invalidation is done before observers of response are
                    // notified. A response carrying an error leaves the cache as it is.
                    if (((BookmarkRemoveResult.Response)bookmarkRemoveResult).response.getError() == null) {
                        exhibitorRemoveBookMarkViewModel.useCase.cache.invalidate();
                    }
                    // The whole envelope is published, error or not, so observers decide from
                    // getError whether the removal succeeded.
                    exhibitorRemoveBookMarkViewModel.response.setValue(((BookmarkRemoveResult.Response)bookmarkRemoveResult).response);
                    return;
                }
                if (bookmarkRemoveResult instanceof BookmarkRemoveResult.Success) {
                    // A bare Success payload is wrapped into a new CommonResponse. This path does
                    // not invalidate the cache; only the Response path does.
                    final CommonResponse<ExhibitorRemoveBookmarkResponse> commonResponse16 = new CommonResponse<ExhibitorRemoveBookmarkResponse>(null, null, null, 7, null);
                    final Success<ExhibitorRemoveBookmarkResponse> success15 = new Success<ExhibitorRemoveBookmarkResponse>();
                    success15.setData(((BookmarkRemoveResult.Success)bookmarkRemoveResult).response);
                    commonResponse16.setSuccess(success15);
                    exhibitorRemoveBookMarkViewModel.response.setValue(commonResponse16);
                    return;
                }
                if (bookmarkRemoveResult instanceof BookmarkRemoveResult.Completed) {
                    // Completed pushes true into bookmarkCache, a subject separate from the
                    // response live data.
                    exhibitorRemoveBookMarkViewModel.bookmarkCache.onNext(true);
                }
                return;
            }
            case 0: {
                // Rating results are passed whole to onRatingResult, so any Loading, success or
                // failure handling for ratings lives in the view model, and a null result reaches
                // it unchanged.
                final ExhibitorRatingViewModel exhibitorRatingViewModel = (ExhibitorRatingViewModel)this.viewModel;
                final RatingResult ratingResult = (RatingResult)o;
                exhibitorRatingViewModel.onRatingResult(ratingResult);
                return;
            }
        }
    }
}
