/*
 * Routes the results of RxJava 2 streams into view models. One Consumer class serves twenty-two
 * view model types. The constructor overload, picked by the static type of its argument, fixes a
 * branch number, and accept later switches on that number. Each accept call casts the emitted item
 * to the result type that branch expects and then, by subclass, sets a loading flag, posts a
 * server response, posts stored data wrapped as a response, emits on a pending subject, or builds
 * an error object from a throwable. In several branches a good network response is also written to
 * a local store on the io scheduler before it is posted, and two branches pass the whole result to
 * a method on the view model.
 */
package app.viewmodel.rx;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.feeds.CommentResponse;
import com.torritra.models.joinroom.JoinRoomResponse;
import com.torritra.models.leaderboard.LeaderBoardResponse;
import com.torritra.models.lounge.LoungeResponse;
import com.torritra.models.meeting.MeetingJoinResponse;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.people.PeopleFilterResponse;
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse;
import com.torritra.models.dorteRex.ExhibitorListResponse;
import com.torritra.models.dorteRex.ExhibitorTagListResponse;
import com.torritra.models.dorteRex.GetQnAVoteListResponse;
import com.torritra.viewmodels.exhibitor.CreateQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorCategoryListViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel;
import com.torritra.viewmodels.feed.FeedPostViewModel;
import com.torritra.viewmodels.leaderboard.LeaderBoardViewModel;
import com.torritra.viewmodels.lounge.LoungeViewModel;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;
import com.torritra.viewmodels.meeting.MeetingJoinViewModel;
import com.torritra.viewmodels.navigation.LiveStatusViewModel;
import com.torritra.viewmodels.navigation.NavigationCallViewModel;
import com.torritra.viewmodels.people.PeopleFilterViewModel;
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel;
import com.torritra.viewmodels.profile.FilesActionViewModel;
import com.torritra.viewmodels.room.RoomViewModel;
import com.torritra.viewmodels.session.SessionViewModel;
import com.torritra.viewmodels.sponsorAd.SponsorAdAnalyticsViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.torritra.viewmodels.user.UserLanguageViewModel;
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.CategoryRepository;
import api.response.mapper.CreateQnAQuestionsRepository;
import api.response.mapper.ExhibitorListRepository;
import api.response.mapper.ExhibitorTagListRepository;
import api.response.mapper.FeedPostRepository;
import api.response.mapper.GetQnAQuestionsRepository;
import api.response.mapper.GetQnAVoteRepository;
import api.response.mapper.LeaderBoardRepository2;
import api.response.mapper.LiveStatusRepository;
import api.response.mapper.LoungeRepository;
import api.response.mapper.MeetingInteractionRepository;
import api.response.mapper.MeetingJoinRepository;
import api.response.mapper.NavigationCallRepository;
import api.response.mapper.PeopleFilterRepository;
import api.response.mapper.ProfileSettingRepository;
import api.response.mapper.RoomRepository;
import api.response.mapper.SessionRepository;
import api.response.mapper.SponsorAdAnalyticsRepository;
import api.response.mapper.UserInteractionRepository;

import user.LanguageRepository;
import app.profile2.BriefcaseDownloadRepository;
import app.profile2.FileActionUseCase;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Forwards repository results to the live data of the view model chosen by {@code branch}.
 */
public final class ViewModelStateObserver implements io.reactivex.functions.Consumer {
    /**
     * Chooses the case that accept runs. Only the constructors set it, each one tying it to the
     * type of view model it receives, so the casts in accept line up with the stored view model.
     * Values 0 to 20 have their own case, and any other value, including the 21 that the last
     * constructor sets, reaches the default case.
     */
    public final int branch;
    /**
     * Typed as Object so one field can hold every supported view model. Each case casts it back to
     * the type its constructor took, and because constructors set both fields together, that cast
     * matches the stored object.
     */
    public final Object viewModel;

    /**
     * Runs once per item the stream emits. The item is cast, with no check, to the result type the
     * current branch expects, so the subscribed stream must emit only that repository's results;
     * any other item makes the cast throw ClassCastException out of accept. A result subclass that
     * a case does not test for passes every if and is dropped with no effect.
     */
    @Override
    public final void accept(Object item) {
        // Every case ends in return, so exactly one case runs per item and none falls through into
        // the next.
        switch (this.branch) {
            case 0: {
                final CreateQnAQuestionsViewModel this_ = (CreateQnAQuestionsViewModel) this.viewModel;
                CreateQnAQuestionsRepository.Result it = (CreateQnAQuestionsRepository.Result) item;
                // A Loading result only sets loading to true. No code in this class ever sets it
                // back to false.
                if (it instanceof CreateQnAQuestionsRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof CreateQnAQuestionsRepository.Result.Success) {
                    this_.error.setValue(((CreateQnAQuestionsRepository.Result.Success) it).response);
                } else if (it instanceof CreateQnAQuestionsRepository.Result.Pending) {
                    // Pending carries no data. It only emits true on questionCache. This case
                    // tests for no error kind, so any result other than the three tested here is
                    // ignored.
                    this_.questionCache.onNext(true);
                }
                return;
            }
            case 1: {
                ExhibitorCategoryListViewModel this_ = (ExhibitorCategoryListViewModel) this.viewModel;
                CategoryRepository.Result it = (CategoryRepository.Result) item;
                ExhibitorCategoryListResponse exhibitorCategoryListResponse;
                CommonResponse<ExhibitorCategoryListResponse> commonResponse;
                Success<ExhibitorCategoryListResponse> success;
                if (it instanceof CategoryRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof CategoryRepository.Result.Response) {
                    // Only a response whose error part is null is stored locally. A response that
                    // carries an error skips the save but is still posted to response below, so
                    // observers of response must read its error part themselves; in this case the
                    // error field is fed only by Error results.
                    if (((CategoryRepository.Result.Response) it).response.getError() == null) {
                        Success<ExhibitorCategoryListResponse> success3 = ((CategoryRepository.Result.Response) it).response.getSuccess();
                        // The data is read through a success part that may be null. If the error
                        // part is null but success or its data is also null, checkNotNull throws
                        // NullPointerException, accept exits, and neither the save nor the post
                        // below takes place.
                        exhibitorCategoryListResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(exhibitorCategoryListResponse);
                        // The save runs on the io scheduler and is observed on the Android main
                        // thread. It is subscribed with no callbacks and its Disposable is not
                        // kept, so its outcome is not seen here. The setValue that follows runs at
                        // once and does not wait for the save to finish.
                        this_.useCase.dao.saveCategoryList(exhibitorCategoryListResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    // Example: a response with a null error and data D first starts the save of D,
                    // then posts that same response object; a response whose error is set is
                    // posted unchanged and nothing is saved.
                    this_.response.setValue(((CategoryRepository.Result.Response) it).response);
                } else if (it instanceof CategoryRepository.Result.Data) {
                    // A Data result carries only the payload, with no wrapper. A new
                    // CommonResponse is built and only its success part is filled, so observers of
                    // response read the payload through the same getSuccess().getData() path they
                    // use for a server reply.
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    success.setData(((CategoryRepository.Result.Data) it).data);
                    commonResponse.setSuccess(success);
                    this_.response.setValue(commonResponse);
                } else if (it instanceof CategoryRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    // An HttpException gives its status as a decimal string plus its message; for
                    // example, status 404 yields code "404". Any other Exception gets an empty
                    // code and its own getMessage, which may be null. A Throwable that is not an
                    // Exception, or a null throwable, matches neither test, so the error is posted
                    // with only what its constructor left in code and message.
                    if (((CategoryRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((CategoryRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((CategoryRepository.Result.Error) it).throwable).message());
                    } else if (((CategoryRepository.Result.Error) it).throwable instanceof Exception) {
                        // Only this path sets an empty code. It marks failures with no HTTP
                        // status, while HTTP failures always get a numeric code string, so
                        // observers can tell the two apart by the code alone.
                        error.setCode("");
                        error.setMessage(((CategoryRepository.Result.Error) it).throwable.getMessage());
                    }
                    // Failures go to error and never to response, so an Error result leaves the
                    // last posted response in place.
                    this_.error.setValue(error);
                }
                return;
            }
            case 2: {
                // Follows the category flow, with one difference: a good response is stored
                // through cacheExhibitors on the view model rather than through a save started
                // here, so how and where the storing happens is decided in that method.
                ExhibitorListViewModel this_ = (ExhibitorListViewModel) this.viewModel;
                ExhibitorListRepository.Result it = (ExhibitorListRepository.Result) item;
                ExhibitorListResponse exhibitorListResponse;
                CommonResponse<ExhibitorListResponse> commonResponse;
                Success<ExhibitorListResponse> success;
                if (it instanceof ExhibitorListRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof ExhibitorListRepository.Result.Response) {
                    if (((ExhibitorListRepository.Result.Response) it).response.getError() == null) {
                        Success<ExhibitorListResponse> success3 = ((ExhibitorListRepository.Result.Response) it).response.getSuccess();
                        exhibitorListResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(exhibitorListResponse);
                        // cacheExhibitors is called synchronously before response is set, so it
                        // finishes, or throws, before observers of response hear of the new value.
                        this_.cacheExhibitors(exhibitorListResponse);
                    }
                    this_.response.setValue(((ExhibitorListRepository.Result.Response) it).response);
                } else if (it instanceof ExhibitorListRepository.Result.Data) {
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    success.setData(((ExhibitorListRepository.Result.Data) it).data);
                    commonResponse.setSuccess(success);
                    this_.response.setValue(commonResponse);
                } else if (it instanceof ExhibitorListRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((ExhibitorListRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((ExhibitorListRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((ExhibitorListRepository.Result.Error) it).throwable).message());
                    } else if (((ExhibitorListRepository.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((ExhibitorListRepository.Result.Error) it).throwable.getMessage());
                    }
                    this_.error.setValue(error);
                }
                return;
            }
            case 3: {
                ExhibitorTagListViewModel this_ = (ExhibitorTagListViewModel) this.viewModel;
                ExhibitorTagListRepository.Result it = (ExhibitorTagListRepository.Result) item;
                ExhibitorTagListResponse exhibitorTagListResponse;
                CommonResponse<ExhibitorTagListResponse> commonResponse;
                Success<ExhibitorTagListResponse> success;
                if (it instanceof ExhibitorTagListRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof ExhibitorTagListRepository.Result.Response) {
                    if (((ExhibitorTagListRepository.Result.Response) it).response.getError() == null) {
                        Success<ExhibitorTagListResponse> success3 = ((ExhibitorTagListRepository.Result.Response) it).response.getSuccess();
                        exhibitorTagListResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(exhibitorTagListResponse);
                        // The same save pattern as for categories, here through saveTagList. It is
                        // started and not awaited, and the post below follows at once.
                        this_.useCase.dao.saveTagList(exhibitorTagListResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    this_.response.setValue(((ExhibitorTagListRepository.Result.Response) it).response);
                } else if (it instanceof ExhibitorTagListRepository.Result.Data) {
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    success.setData(((ExhibitorTagListRepository.Result.Data) it).data);
                    commonResponse.setSuccess(success);
                    this_.response.setValue(commonResponse);
                } else if (it instanceof ExhibitorTagListRepository.Result.Pending) {
                    this_.tagCache.onNext(true);
                }
                return;
            }
            case 4: {
                GetQnAQuestionsViewModel this_ = (GetQnAQuestionsViewModel) this.viewModel;
                GetQnAQuestionsRepository.Result it = (GetQnAQuestionsRepository.Result) item;
                CommonResponse<CommentResponse> commonResponse;
                Success<CommentResponse> success;
                if (it instanceof GetQnAQuestionsRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof GetQnAQuestionsRepository.Result.Response) {
                    // The question response is posted to commentResult as it arrives. There is no
                    // local save, and its error part is not checked, so observers see server
                    // errors inside the wrapper.
                    this_.commentResult.setValue(((GetQnAQuestionsRepository.Result.Response) it).response);
                } else if (it instanceof GetQnAQuestionsRepository.Result.Data) {
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    // Stored data is copied into the wrapper, so observers receive it the same way
                    // as network results.
                    success.setData(((GetQnAQuestionsRepository.Result.Data) it).data);
                    commonResponse.setSuccess(success);
                    this_.commentResult.setValue(commonResponse);
                } else if (it instanceof GetQnAQuestionsRepository.Result.Pending) {
                    // Pending emits true on this view model's buffer. No error kind is handled in
                    // this case.
                    this_.buffer.onNext(true);
                }
                return;
            }
            case 5: {
                GetQnAVoteViewModel this_ = (GetQnAVoteViewModel) this.viewModel;
                GetQnAVoteRepository.Result it = (GetQnAVoteRepository.Result) item;
                GetQnAVoteListResponse getQnAVoteListResponse;
                CommonResponse<GetQnAVoteListResponse> commonResponse;
                Success<GetQnAVoteListResponse> success;
                if (it instanceof GetQnAVoteRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof GetQnAVoteRepository.Result.Response) {
                    // A good vote list is saved through saveVoteList before the response is
                    // posted. Network votes and stored votes both arrive on result, the stored
                    // ones wrapped by the Data case below.
                    if (((GetQnAVoteRepository.Result.Response) it).response.getError() == null) {
                        Success<GetQnAVoteListResponse> success3 = ((GetQnAVoteRepository.Result.Response) it).response.getSuccess();
                        getQnAVoteListResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(getQnAVoteListResponse);
                        this_.useCase.dao.saveVoteList(getQnAVoteListResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    this_.result.setValue(((GetQnAVoteRepository.Result.Response) it).response);
                } else if (it instanceof GetQnAVoteRepository.Result.Data) {
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    success.setData(((GetQnAVoteRepository.Result.Data) it).data);
                    commonResponse.setSuccess(success);
                    this_.result.setValue(commonResponse);
                } else if (it instanceof GetQnAVoteRepository.Result.Pending) {
                    // This buffer belongs to the vote view model, not to the questions view model
                    // that the previous case uses, even though the field has the same name.
                    this_.buffer.onNext(true);
                }
                return;
            }
            case 6: {
                FeedPostViewModel this_ = (FeedPostViewModel) this.viewModel;
                FeedPostRepository.Result it = (FeedPostRepository.Result) item;
                if (it instanceof FeedPostRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof FeedPostRepository.Result.Response) {
                    // The link preview response goes to previewLink unchanged. This case has no
                    // Data or Pending kind and saves nothing.
                    this_.previewLink.setValue(((FeedPostRepository.Result.Response) it).response);
                } else if (it instanceof FeedPostRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((FeedPostRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((FeedPostRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((FeedPostRepository.Result.Error) it).throwable).message());
                    } else if (((FeedPostRepository.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((FeedPostRepository.Result.Error) it).throwable.getMessage());
                    }
                    // Failures from the preview request land on this view model's error field,
                    // built by the same HTTP-or-Exception rules as the category case.
                    this_.error.setValue(error);
                }
                return;
            }
            case 7: {
                // Follows the category flow, with saves through leaderBoardUseCase.dao, except
                // that the Error kind is handled with a try block in place of instanceof tests.
                LeaderBoardViewModel this_ = (LeaderBoardViewModel) this.viewModel;
                LeaderBoardRepository2.Result it = (LeaderBoardRepository2.Result) item;
                LeaderBoardResponse leaderBoardResponse;
                CommonResponse<LeaderBoardResponse> commonResponse;
                Success<LeaderBoardResponse> success;
                if (it instanceof LeaderBoardRepository2.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof LeaderBoardRepository2.Result.Response) {
                    if (((LeaderBoardRepository2.Result.Response) it).response.getError() == null) {
                        Success<LeaderBoardResponse> success3 = ((LeaderBoardRepository2.Result.Response) it).response.getSuccess();
                        leaderBoardResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(leaderBoardResponse);
                        // The leaderboard data is saved only when the response has no error. The
                        // save is started on the io scheduler and is not awaited before
                        // leaderBoardResponse is set.
                        this_.leaderBoardUseCase.dao.saveLeaderBoard(leaderBoardResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    this_.leaderBoardResponse.setValue(((LeaderBoardRepository2.Result.Response) it).response);
                } else if (it instanceof LeaderBoardRepository2.Result.Data) {
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    success.setData(((LeaderBoardRepository2.Result.Data) it).data);
                    commonResponse.setSuccess(success);
                    this_.leaderBoardResponse.setValue(commonResponse);
                } else if (it instanceof LeaderBoardRepository2.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    // There is no type check before these casts. A throwable that is not an
                    // HttpException makes the cast throw ClassCastException, which is caught. An
                    // Exception then gets an empty code and its own getMessage(), as in other
                    // branches. If the first line throws, the message line never runs.
                    try {
                        error.setCode(String.valueOf(((HttpException) ((LeaderBoardRepository2.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((LeaderBoardRepository2.Result.Error) it).throwable).message());
                    } catch (Exception unused) {
                        if (((LeaderBoardRepository2.Result.Error) it).throwable instanceof Exception) {
                            error.setCode("");
                            error.setMessage(((LeaderBoardRepository2.Result.Error) it).throwable.getMessage());
                        }
                    }
                    // Posted whether or not the catch block ran. A throwable that is neither an
                    // HttpException nor an Exception leaves code and message as the constructor
                    // set them.
                    this_.error.setValue(error);
                }
                return;
            }
            case 8: {
                LoungeViewModel this_ = (LoungeViewModel) this.viewModel;
                // Lounge results use their own LoungeResult type, whose subclasses match the
                // Loading, Response, Data and Error kinds of the other cases.
                LoungeRepository.LoungeResult it = (LoungeRepository.LoungeResult) item;
                LoungeResponse loungeResponse;
                CommonResponse<LoungeResponse> commonResponse;
                Success<LoungeResponse> success;
                if (it instanceof LoungeRepository.LoungeResult.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof LoungeRepository.LoungeResult.Response) {
                    if (((LoungeRepository.LoungeResult.Response) it).response.getError() == null) {
                        Success<LoungeResponse> success3 = ((LoungeRepository.LoungeResult.Response) it).response.getSuccess();
                        loungeResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(loungeResponse);
                        // A good lounge payload is saved through loungeUseCase.dao before
                        // loungeResponse is set. A response with an error is still posted below
                        // but is not saved.
                        this_.loungeUseCase.dao.saveLounge(loungeResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    this_.loungeResponse.setValue(((LoungeRepository.LoungeResult.Response) it).response);
                } else if (it instanceof LoungeRepository.LoungeResult.Data) {
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    success.setData(((LoungeRepository.LoungeResult.Data) it).data);
                    commonResponse.setSuccess(success);
                    this_.loungeResponse.setValue(commonResponse);
                } else if (it instanceof LoungeRepository.LoungeResult.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((LoungeRepository.LoungeResult.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((LoungeRepository.LoungeResult.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((LoungeRepository.LoungeResult.Error) it).throwable).message());
                    } else if (((LoungeRepository.LoungeResult.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((LoungeRepository.LoungeResult.Error) it).throwable.getMessage());
                    }
                    // Lounge failures go to loungeError, a field separate from the shared error
                    // name the other cases use, so observers of this view model must watch that
                    // field.
                    this_.loungeError.setValue(error);
                }
                return;
            }
            case 9: {
                MeetingInteractionViewModel this_ = (MeetingInteractionViewModel) this.viewModel;
                MeetingInteractionRepository.Result it = (MeetingInteractionRepository.Result) item;
                if (it instanceof MeetingInteractionRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof MeetingInteractionRepository.Result.Response) {
                    // The location check response goes straight to checkLocationResponse, with no
                    // local save and no test of its error part.
                    this_.checkLocationResponse.setValue(((MeetingInteractionRepository.Result.Response) it).response);
                } else if (it instanceof MeetingInteractionRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((MeetingInteractionRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((MeetingInteractionRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((MeetingInteractionRepository.Result.Error) it).throwable).message());
                    } else if (((MeetingInteractionRepository.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((MeetingInteractionRepository.Result.Error) it).throwable.getMessage());
                    }
                    // Only Error results reach this field. A response that carries a server error
                    // is posted above, inside the wrapper.
                    this_.error.setValue(error);
                }
                return;
            }
            case 10: {
                MeetingJoinViewModel this_ = (MeetingJoinViewModel) this.viewModel;
                MeetingJoinRepository.Result it = (MeetingJoinRepository.Result) item;
                MeetingJoinResponse meetingJoinResponse;
                CommonResponse<MeetingJoinResponse> commonResponse;
                Success<MeetingJoinResponse> success;
                if (it instanceof MeetingJoinRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof MeetingJoinRepository.Result.Response) {
                    if (((MeetingJoinRepository.Result.Response) it).response.getError() == null) {
                        Success<MeetingJoinResponse> success3 = ((MeetingJoinRepository.Result.Response) it).response.getSuccess();
                        meetingJoinResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(meetingJoinResponse);
                        // A good meeting join payload is saved through meetingsJoinUseCase.dao.
                        // Like the other saves, it runs on the io scheduler and is not awaited.
                        this_.meetingsJoinUseCase.dao.saveMeetingJoin(meetingJoinResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    this_.joinResponse.setValue(((MeetingJoinRepository.Result.Response) it).response);
                } else if (it instanceof MeetingJoinRepository.Result.Data) {
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    success.setData(((MeetingJoinRepository.Result.Data) it).data);
                    commonResponse.setSuccess(success);
                    // Stored join data is wrapped the same way as in the category case and posted
                    // to joinResponse, the field that also receives network replies.
                    this_.joinResponse.setValue(commonResponse);
                } else if (it instanceof MeetingJoinRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    // The same unchecked casts as the leaderboard branch. A non-HTTP Exception is
                    // caught and gets an empty code and its own message; a null throwable is
                    // posted without code or message from this branch.
                    try {
                        error.setCode(String.valueOf(((HttpException) ((MeetingJoinRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((MeetingJoinRepository.Result.Error) it).throwable).message());
                    } catch (Exception unused) {
                        if (((MeetingJoinRepository.Result.Error) it).throwable instanceof Exception) {
                            error.setCode("");
                            error.setMessage(((MeetingJoinRepository.Result.Error) it).throwable.getMessage());
                        }
                    }
                    // Posted after the try block whether or not the casts succeeded, so every
                    // Error result sets error exactly once.
                    this_.error.setValue(error);
                }
                return;
            }
            case 11: {
                LiveStatusViewModel this_ = (LiveStatusViewModel) this.viewModel;
                LiveStatusRepository.Result it = (LiveStatusRepository.Result) item;
                if (it instanceof LiveStatusRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof LiveStatusRepository.Result.Response) {
                    // The live status response is posted as is. This case has no Data or Pending
                    // kind, so nothing is read from or written to a store here.
                    this_.liveStatusResponse.setValue(((LiveStatusRepository.Result.Response) it).response);
                } else if (it instanceof LiveStatusRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((LiveStatusRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((LiveStatusRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((LiveStatusRepository.Result.Error) it).throwable).message());
                    } else if (((LiveStatusRepository.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((LiveStatusRepository.Result.Error) it).throwable.getMessage());
                    }
                    this_.error.setValue(error);
                }
                return;
            }
            case 12: {
                NavigationCallViewModel this_ = (NavigationCallViewModel) this.viewModel;
                NavigationCallRepository.Result it = (NavigationCallRepository.Result) item;
                NavigateCallResponse navigateCallResponse;
                CommonResponse<NavigateCallResponse> commonResponse;
                Success<NavigateCallResponse> success;
                if (it instanceof NavigationCallRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof NavigationCallRepository.Result.Response) {
                    if (((NavigationCallRepository.Result.Response) it).response.getError() == null) {
                        Success<NavigateCallResponse> success3 = ((NavigationCallRepository.Result.Response) it).response.getSuccess();
                        navigateCallResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(navigateCallResponse);
                        // clearNavigateCall is called before saveNavigateCall is started, so in
                        // call order the clear always comes before the new save. Both run only for
                        // a response whose error part is null.
                        this_.navigationCallUseCase.dao.clearNavigateCall();
                        this_.navigationCallUseCase.dao.saveNavigateCall(navigateCallResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    // Posted after the clear and the save are started, whether or not the response
                    // carried an error.
                    this_.navigateCallResponse.setValue(((NavigationCallRepository.Result.Response) it).response);
                } else if (it instanceof NavigationCallRepository.Result.Data) {
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    success.setData(((NavigationCallRepository.Result.Data) it).data);
                    commonResponse.setSuccess(success);
                    this_.navigateCallResponse.setValue(commonResponse);
                } else if (it instanceof NavigationCallRepository.Result.Pending) {
                    // Pending emits true on navigationCallState. This case has no Error test, so
                    // an error-kind result, if emitted, is dropped here.
                    this_.navigationCallState.onNext(true);
                }
                return;
            }
            case 13: {
                PeopleFilterViewModel this_ = (PeopleFilterViewModel) this.viewModel;
                PeopleFilterRepository.Result it = (PeopleFilterRepository.Result) item;
                PeopleFilterResponse peopleFilterResponse;
                CommonResponse<PeopleFilterResponse> commonResponse;
                Success<PeopleFilterResponse> success;
                if (it instanceof PeopleFilterRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof PeopleFilterRepository.Result.Response) {
                    if (((PeopleFilterRepository.Result.Response) it).response.getError() == null) {
                        Success<PeopleFilterResponse> success3 = ((PeopleFilterRepository.Result.Response) it).response.getSuccess();
                        peopleFilterResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(peopleFilterResponse);
                        // A good people filter payload is saved through peopleFilterUseCase.dao,
                        // then the full wrapper is posted to peopleFilterResponse below.
                        this_.peopleFilterUseCase.dao.savePeopleFilter(peopleFilterResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    this_.peopleFilterResponse.setValue(((PeopleFilterRepository.Result.Response) it).response);
                } else if (it instanceof PeopleFilterRepository.Result.Data) {
                    commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    success = new Success<>();
                    success.setData(((PeopleFilterRepository.Result.Data) it).data);
                    commonResponse.setSuccess(success);
                    // Stored filter data reaches observers in a new wrapper with only its success
                    // part filled, the same path that network replies use.
                    this_.peopleFilterResponse.setValue(commonResponse);
                } else if (it instanceof PeopleFilterRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((PeopleFilterRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((PeopleFilterRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((PeopleFilterRepository.Result.Error) it).throwable).message());
                    } else if (((PeopleFilterRepository.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((PeopleFilterRepository.Result.Error) it).throwable.getMessage());
                    }
                    this_.error.setValue(error);
                }
                return;
            }
            case 14: {
                BriefcaseDownloadViewModel this_ = (BriefcaseDownloadViewModel) this.viewModel;
                BriefcaseDownloadRepository.Result it = (BriefcaseDownloadRepository.Result) item;
                if (it instanceof BriefcaseDownloadRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof BriefcaseDownloadRepository.Result.Response) {
                    // Posts only the payload, not the wrapper: the success data when success is
                    // present, otherwise null. The error part is not read, so a response holding
                    // an error and no success posts null here.
                    this_.briefcaseFileDownloadResponse.setValue(((BriefcaseDownloadRepository.Result.Response) it).response.getSuccess() == null ? null : ((BriefcaseDownloadRepository.Result.Response) it).response.getSuccess().getData());
                } else if (it instanceof BriefcaseDownloadRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((BriefcaseDownloadRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((BriefcaseDownloadRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((BriefcaseDownloadRepository.Result.Error) it).throwable).message());
                    } else if (((BriefcaseDownloadRepository.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((BriefcaseDownloadRepository.Result.Error) it).throwable.getMessage());
                    }
                    // Download failures are built into an error object by the HTTP-or-Exception
                    // rules and posted to error.
                    this_.error.setValue(error);
                }
                return;
            }
            case 15: {
                FilesActionViewModel this_ = (FilesActionViewModel) this.viewModel;
                // The result type comes from FileActionUseCase rather than from a repository, but
                // it has the same Loading, Response and Error kinds.
                FileActionUseCase.Result it = (FileActionUseCase.Result) item;
                if (it instanceof FileActionUseCase.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof FileActionUseCase.Result.Response) {
                    // As in the download case, the wrapper is unwrapped and the data or null is
                    // posted to briefcaseActionResponse, with no error check and no save.
                    this_.briefcaseActionResponse.setValue(((FileActionUseCase.Result.Response) it).response.getSuccess() == null ? null : ((FileActionUseCase.Result.Response) it).response.getSuccess().getData());
                } else if (it instanceof FileActionUseCase.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((FileActionUseCase.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((FileActionUseCase.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((FileActionUseCase.Result.Error) it).throwable).message());
                    } else if (((FileActionUseCase.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((FileActionUseCase.Result.Error) it).throwable.getMessage());
                    }
                    this_.error.setValue(error);
                }
                return;
            }
            case 16: {
                RoomViewModel this_ = (RoomViewModel) this.viewModel;
                // The room join result has no Data kind, so every value posted to joinRoomResult
                // comes from a network response.
                RoomRepository.JoinRoomResult it = (RoomRepository.JoinRoomResult) item;
                JoinRoomResponse joinRoomResponse;
                if (it instanceof RoomRepository.JoinRoomResult.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof RoomRepository.JoinRoomResult.Response) {
                    if (((RoomRepository.JoinRoomResult.Response) it).response.getError() == null) {
                        Success<JoinRoomResponse> success3 = ((RoomRepository.JoinRoomResult.Response) it).response.getSuccess();
                        joinRoomResponse = success3 == null ? null : success3.getData();
                        Intrinsics.checkNotNull(joinRoomResponse);
                        // joinRoom is called synchronously with the payload before joinRoomResult
                        // is set, so it has already run when setValue notifies observers. A
                        // response with an error skips joinRoom but is still posted.
                        this_.joinRoom(joinRoomResponse);
                    }
                    this_.joinRoomResult.setValue(((RoomRepository.JoinRoomResult.Response) it).response);
                } else if (it instanceof RoomRepository.JoinRoomResult.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((RoomRepository.JoinRoomResult.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((RoomRepository.JoinRoomResult.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((RoomRepository.JoinRoomResult.Error) it).throwable).message());
                    } else if (((RoomRepository.JoinRoomResult.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((RoomRepository.JoinRoomResult.Error) it).throwable.getMessage());
                    }
                    // Join failures go to joinValidationError, so this view model has no field
                    // named error fed from this case.
                    this_.joinValidationError.setValue(error);
                }
                return;
            }
            case 17: {
                SessionViewModel this_ = (SessionViewModel) this.viewModel;
                SessionRepository.SessionResult it = (SessionRepository.SessionResult) item;
                // The whole session result, of any kind, is passed to handleState. No kind is
                // tested here, so all of its handling is decided in that method.
                this_.handleState(it);
                return;
            }
            case 18: {
                SponsorAdAnalyticsViewModel this_ = (SponsorAdAnalyticsViewModel) this.viewModel;
                SponsorAdAnalyticsRepository.Result it = (SponsorAdAnalyticsRepository.Result) item;
                if (it instanceof SponsorAdAnalyticsRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof SponsorAdAnalyticsRepository.Result.Response) {
                    // Posts only the analytics payload, or null when success is missing. The error
                    // part is not read and nothing is saved.
                    this_.analyticsRequest.setValue(((SponsorAdAnalyticsRepository.Result.Response) it).response.getSuccess() == null ? null : ((SponsorAdAnalyticsRepository.Result.Response) it).response.getSuccess().getData());
                } else if (it instanceof SponsorAdAnalyticsRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((SponsorAdAnalyticsRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((SponsorAdAnalyticsRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((SponsorAdAnalyticsRepository.Result.Error) it).throwable).message());
                    } else if (((SponsorAdAnalyticsRepository.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((SponsorAdAnalyticsRepository.Result.Error) it).throwable.getMessage());
                    }
                    // Analytics failures follow the same HTTP-or-Exception rules as the other
                    // cases and land on error.
                    this_.error.setValue(error);
                }
                return;
            }
            case 19: {
                ProfileSettingViewModel this_ = (ProfileSettingViewModel) this.viewModel;
                ProfileSettingRepository.Result it = (ProfileSettingRepository.Result) item;
                if (it instanceof ProfileSettingRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof ProfileSettingRepository.Result.Success) {
                    // This repository names its good result Success, not Response. Its response is
                    // cast to the raw CommonResponse type before it is posted to updateResponse,
                    // with no save and no error check.
                    this_.updateResponse.setValue((CommonResponse) ((ProfileSettingRepository.Result.Success) it).response);
                } else if (it instanceof ProfileSettingRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((ProfileSettingRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((ProfileSettingRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((ProfileSettingRepository.Result.Error) it).throwable).message());
                    } else if (((ProfileSettingRepository.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((ProfileSettingRepository.Result.Error) it).throwable.getMessage());
                    }
                    this_.error.setValue(error);
                }
                return;
            }
            case 20: {
                UserLanguageViewModel this_ = (UserLanguageViewModel) this.viewModel;
                LanguageRepository.Result it = (LanguageRepository.Result) item;
                if (it instanceof LanguageRepository.Result.Loading) {
                    this_.loading.setValue(true);
                } else if (it instanceof LanguageRepository.Result.Response) {
                    // The language response goes to languageResponse unchanged. There is no Data
                    // kind, and no local store is touched.
                    this_.languageResponse.setValue(((LanguageRepository.Result.Response) it).response);
                } else if (it instanceof LanguageRepository.Result.Error) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    if (((LanguageRepository.Result.Error) it).throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((LanguageRepository.Result.Error) it).throwable).code()));
                        error.setMessage(((HttpException) ((LanguageRepository.Result.Error) it).throwable).message());
                    } else if (((LanguageRepository.Result.Error) it).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((LanguageRepository.Result.Error) it).throwable.getMessage());
                    }
                    // Language failures become an error object by the shared rules: an HTTP status
                    // string and message, or an empty code and the exception's message.
                    this_.error.setValue(error);
                }
                return;
            }
            default: {
                // Reached for branch 21 and for any value without its own case. The whole result
                // goes to handleInteractionResult, and no kind is tested here.
                UserInteractionViewModel this_ = (UserInteractionViewModel) this.viewModel;
                UserInteractionRepository.Result it = (UserInteractionRepository.Result) item;
                this_.handleInteractionResult(it);
                return;
            }
        }
    }

    /**
     * Each constructor pairs one view model type with one branch number. Java picks the overload
     * by the static type of the argument, so a bare null argument is ambiguous and does not
     * compile, and a reference whose static type matches no overload cannot be passed.
     */
    public ViewModelStateObserver(CreateQnAQuestionsViewModel viewModel) {
        branch = 0;
        this.viewModel = viewModel;
    }

    /**
     * Branch 1: good category responses are saved through useCase.dao and posted to response;
     * failures go to error.
     */
    public ViewModelStateObserver(ExhibitorCategoryListViewModel viewModel) {
        branch = 1;
        this.viewModel = viewModel;
    }

    /**
     * Branch 2: good exhibitor responses are passed to cacheExhibitors before they are posted.
     */
    public ViewModelStateObserver(ExhibitorListViewModel viewModel) {
        branch = 2;
        this.viewModel = viewModel;
    }

    /**
     * Branch 3: tag lists are saved and posted, Pending signals tagCache, and no error kind is
     * handled.
     */
    public ViewModelStateObserver(ExhibitorTagListViewModel viewModel) {
        branch = 3;
        this.viewModel = viewModel;
    }

    /**
     * Branch 4: question responses are posted unsaved, and Pending signals buffer.
     */
    public ViewModelStateObserver(GetQnAQuestionsViewModel viewModel) {
        branch = 4;
        this.viewModel = viewModel;
    }

    /**
     * Branch 5: vote lists are saved through saveVoteList, and Pending signals this view model's
     * buffer.
     */
    public ViewModelStateObserver(GetQnAVoteViewModel viewModel) {
        branch = 5;
        this.viewModel = viewModel;
    }

    /**
     * Branch 6: link preview responses go to previewLink, and failures go to error.
     */
    public ViewModelStateObserver(FeedPostViewModel viewModel) {
        branch = 6;
        this.viewModel = viewModel;
    }

    /**
     * Branch 7: leaderboard errors are built in a try block rather than with instanceof tests.
     */
    public ViewModelStateObserver(LeaderBoardViewModel viewModel) {
        branch = 7;
        this.viewModel = viewModel;
    }

    /**
     * Branch 8: lounge failures go to loungeError.
     */
    public ViewModelStateObserver(LoungeViewModel viewModel) {
        branch = 8;
        this.viewModel = viewModel;
    }

    /**
     * Branch 9: location check responses go to checkLocationResponse with no save.
     */
    public ViewModelStateObserver(MeetingInteractionViewModel viewModel) {
        branch = 9;
        this.viewModel = viewModel;
    }

    /**
     * Branch 10: meeting join data is saved and posted to joinResponse, and errors are built in a
     * try block.
     */
    public ViewModelStateObserver(MeetingJoinViewModel viewModel) {
        branch = 10;
        this.viewModel = viewModel;
    }

    /**
     * Branch 11: live status responses are posted to liveStatusResponse unsaved.
     */
    public ViewModelStateObserver(LiveStatusViewModel viewModel) {
        branch = 11;
        this.viewModel = viewModel;
    }

    /**
     * Branch 12: the stored navigate call is cleared before the new one is saved.
     */
    public ViewModelStateObserver(NavigationCallViewModel viewModel) {
        branch = 12;
        this.viewModel = viewModel;
    }

    /**
     * Branch 13: people filter responses are saved through peopleFilterUseCase.dao.
     */
    public ViewModelStateObserver(PeopleFilterViewModel viewModel) {
        branch = 13;
        this.viewModel = viewModel;
    }

    /**
     * Branch 14: only the download payload, or null, is posted.
     */
    public ViewModelStateObserver(BriefcaseDownloadViewModel viewModel) {
        branch = 14;
        this.viewModel = viewModel;
    }

    /**
     * Branch 15: results come from FileActionUseCase, and only the payload, or null, is posted.
     */
    public ViewModelStateObserver(FilesActionViewModel viewModel) {
        branch = 15;
        this.viewModel = viewModel;
    }

    /**
     * Branch 16: joinRoom runs on a good payload before joinRoomResult is set.
     */
    public ViewModelStateObserver(RoomViewModel viewModel) {
        branch = 16;
        this.viewModel = viewModel;
    }

    /**
     * Branch 17: every result is passed to handleState.
     */
    public ViewModelStateObserver(SessionViewModel viewModel) {
        branch = 17;
        this.viewModel = viewModel;
    }

    /**
     * Branch 18: only the analytics payload, or null, goes to analyticsRequest.
     */
    public ViewModelStateObserver(SponsorAdAnalyticsViewModel viewModel) {
        branch = 18;
        this.viewModel = viewModel;
    }

    /**
     * Branch 19: a Success result is cast to the raw CommonResponse type and posted to
     * updateResponse.
     */
    public ViewModelStateObserver(ProfileSettingViewModel viewModel) {
        branch = 19;
        this.viewModel = viewModel;
    }

    /**
     * Branch 20: language responses go to languageResponse.
     */
    public ViewModelStateObserver(UserLanguageViewModel viewModel) {
        branch = 20;
        this.viewModel = viewModel;
    }

    /**
     * Branch 21 has no case of its own in accept; it falls to the default case, which passes every
     * result to handleInteractionResult.
     */
    public ViewModelStateObserver(UserInteractionViewModel viewModel) {
        branch = 21;
        this.viewModel = viewModel;
    }
}
