/*
 * Turns each value emitted by an RxJava stream into updates on one view model's LiveData fields or
 * subjects, so a single Consumer class serves many screens. Each constructor takes one view model
 * type, or a PublishSubject, and fixes the kind number. accept switches on that number and casts
 * both the stored target and the emitted value to the matching types. In most cases a loading
 * value raises the loading flag, a Success or Data value is posted as a CommonResponse (some are
 * first handed to a background cache write), and an Error value becomes an Error object carrying
 * the HTTP status and message. LiveData fields such as analyticsResponse are set with setValue,
 * which Android allows only on the main thread, so accept has to be called there.
 */
package app.ui;

import com.torritra.models.analytics.AnalyticsRequest;
import com.torritra.models.chat.SetReactionResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.common.SuccessArray;
import com.torritra.models.error.Error;
import com.torritra.models.event_list.EventListItem;
import com.torritra.models.eventbanner.EventBannerResponse;
import com.torritra.models.lounge.LoungePeopleResponse;
import com.torritra.models.meeting.MeetingResponse;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.people.RecommendationResponse;
import com.torritra.models.profile.BriefcaseFileResponse;
import com.torritra.models.session.SessionDetailResponse;
import com.torritra.models.session.SessionResponse;
import com.torritra.models.statecall.StateCallResponse;
import com.torritra.models.dorteRex.CreateQnAQuestionResponse;
import com.torritra.models.dorteRex.ExhibitorDetailResponse;
import com.torritra.models.dorteRex.ExhibitorListResponse;
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse;
import com.torritra.viewmodels.analytics.AnalyticsViewModel;
import com.torritra.viewmodels.chat.DeleteChatViewModel;
import com.torritra.viewmodels.chat.SetReactionViewModel;
import com.torritra.viewmodels.contest.CreateContestViewModel;
import com.torritra.viewmodels.event_list.EventListViewModel;
import com.torritra.viewmodels.eventbanner.EventBannerViewModel;
import com.torritra.viewmodels.exhibitor.CreateQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.DeleteQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel;
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel;
import com.torritra.viewmodels.feed.FeedPostViewModel;
import com.torritra.viewmodels.image.SignedUrlViewModel;
import com.torritra.viewmodels.lounge.LoungeViewModel;
import com.torritra.viewmodels.meeting.MeetingsViewModel;
import com.torritra.viewmodels.navigation.NavigationCallViewModel;
import com.torritra.viewmodels.notification.NotificationMarkReadViewModel;
import com.torritra.viewmodels.people.RecommendationViewModel;
import com.torritra.viewmodels.profile.BriefcaseFilesViewModel;
import com.torritra.viewmodels.room.RoomViewModel;
import com.torritra.viewmodels.session.SessionDetailViewModel;
import com.torritra.viewmodels.session.SessionViewModel;
import com.torritra.viewmodels.speaker.SpeakerViewModel;
import com.torritra.viewmodels.statecall.StateCallViewModel;
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel;
import com.torritra.viewmodels.user.BlockedUsersViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;

import java.util.Objects;

import api.response.mapper.RecommendationRepository;
import api.response.mapper.SessionDetailRepository;
import api.response.mapper.SessionRepository;
import api.response.mapper.SetReactionRepository;
import api.response.mapper.SpeakerRepository;
import api.response.mapper.StateCallRepository;
import api.response.mapper.SubmitQnAAnswersRepository;
import api.response.mapper.MeetingsRepository;
import api.response.mapper.SurveyQuestionsRepository;
import api.response.mapper.NavigationCallRepository;
import api.response.mapper.MarkReadRepository;
import api.response.mapper.AnalyticsRepository;
import api.response.mapper.DeleteChatRepository;
import api.response.mapper.CreateContestRepository;
import api.response.mapper.EventBannerRepository;
import api.response.mapper.CreateQnAQuestionsRepository;
import api.response.mapper.DeleteQnAQuestionsRepository;
import api.response.mapper.ExhibitorListRepository;
import api.response.mapper.ExhibitorProfileRepository;
import api.response.mapper.ExhibitorRatingRepository;
import api.response.mapper.ExhibitorTeamMemberRepository;
import api.response.mapper.FeedPostRepository;
import api.response.mapper.LoungeRepository;
import api.response.mapper.JoinRoomValidationUseCase;
import signedurl.SignedUrlRepository;
import app.profile2.BriefcaseFilesRepository;
import api.response.mapper.ProfileSettingRepository;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Passes an emitted value to the view model this consumer was created for; {@code kind} selects the handler.
 */
public final class ViewModelResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set once by the constructor and never changed. It must match the runtime type of viewModel,
     * because accept casts viewModel according to kind without checking. 0 goes with PublishSubject
     * and 29 with ProfileSettingViewModel.
     */
    public final int kind;
    /**
     * Holds either a view model or a PublishSubject, depending on kind.
     */
    public final Object viewModel;

    /**
     * Casts viewModel and t according to kind, then, in most cases, picks a branch with an
     * instanceof chain over t's result subtypes. A value that matches none of the listed subtypes
     * falls through and changes nothing. If kind and the two runtime types do not match, the cast
     * at the top of the case throws ClassCastException before any field is set. Kind 0 and kinds 1
     * to 28 have their own cases. Every other kind, 29 included, reaches the default branch, which
     * treats viewModel as a ProfileSettingViewModel.
     */
    @Override
    public final void accept(Object t) {
        // Scratch slot used by the branches that unwrap getSuccess().getData(). It starts as null,
        // so a response without a Success part leaves data as null, and each case that uses it
        // reads it only once before returning.
        Object data = null;
        int i = this.kind;
        switch (i) {
            // Kind 0 hands t unchanged to the PublishSubject, so any value type is accepted here.
            // The subject passes it synchronously to its current subscribers on the calling
            // thread, and a subscriber added later does not receive it.
            case 0: {
                PublishSubject resultHandler = (PublishSubject) this.viewModel;
                resultHandler.onNext(t);
                return;
            }
            // Analytics results. Loading raises loading. Success posts only the unwrapped data,
            // not the whole CommonResponse, to analyticsResponse. Error posts a filled Error to
            // error.
            case 1: {
                final AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) this.viewModel;
                final AnalyticsRepository.AnalyticsResult analyticsResult = (AnalyticsRepository.AnalyticsResult) t;
                if (analyticsResult instanceof AnalyticsRepository.AnalyticsResult.Loading)
                    analyticsViewModel.loading.setValue(true);
                else if (analyticsResult instanceof AnalyticsRepository.AnalyticsResult.Success) {
                    // Local alias for analyticsResponse. If getSuccess returns null, data keeps
                    // its initial null and null is what observers receive.
                    androidx.lifecycle.MutableLiveData loginParams = analyticsViewModel.analyticsResponse;
                    final Success<AnalyticsRequest> success = ((AnalyticsRepository.AnalyticsResult.Success) analyticsResult).value.getSuccess();
                    if (success != null)
                        data = success.getData();
                    loginParams.setValue(data);
                } else if (analyticsResult instanceof AnalyticsRepository.AnalyticsResult.Error) {
                    // The Error starts with the constructor's defaults, and the two tests below
                    // fill in code and message. Example: an HttpException with status 404 gives
                    // code "404" and the text from message(). An IOException whose message is
                    // "timeout" gives code "" and message "timeout".
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((AnalyticsRepository.AnalyticsResult.Error) analyticsResult).throwable;
                    // HttpException is tested first because it is itself an Exception. If the two
                    // tests were swapped, HTTP failures would be reported with an empty code and
                    // getMessage() text instead of the status.
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((AnalyticsRepository.AnalyticsResult.Error) analyticsResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((AnalyticsRepository.AnalyticsResult.Error) analyticsResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((AnalyticsRepository.AnalyticsResult.Error) analyticsResult).throwable.getMessage());
                    }
                    analyticsViewModel.error.setValue(error);

                }
                return;
            }
            // Chat deletion follows case 1's three-way split. Success posts the unwrapped data to
            // deleteChatResult, or null when the response has no Success part.
            case 2: {
                final DeleteChatViewModel deleteChatViewModel = (DeleteChatViewModel) this.viewModel;
                final DeleteChatRepository.DeleteChatResult deleteChatResult = (DeleteChatRepository.DeleteChatResult) t;
                if (deleteChatResult instanceof DeleteChatRepository.DeleteChatResult.Loading)
                    deleteChatViewModel.loading.setValue(true);
                else if (deleteChatResult instanceof DeleteChatRepository.DeleteChatResult.Success) {
                    androidx.lifecycle.MutableLiveData<Object> loginParams = deleteChatViewModel.deleteChatResult;
                    Success<Object> success = ((DeleteChatRepository.DeleteChatResult.Success) deleteChatResult).value.getSuccess();
                    loginParams.setValue(success != null ? success.getData() : null);
                } else if (deleteChatResult instanceof DeleteChatRepository.DeleteChatResult.Error) {
                    // Mapped the same way as in case 1, then posted to the view model's error
                    // field even when neither test set code or message.
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((DeleteChatRepository.DeleteChatResult.Error) deleteChatResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((DeleteChatRepository.DeleteChatResult.Error) deleteChatResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((DeleteChatRepository.DeleteChatResult.Error) deleteChatResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((DeleteChatRepository.DeleteChatResult.Error) deleteChatResult).throwable.getMessage());
                    }
                    deleteChatViewModel.error.setValue(error);
                }
                return;
            }
            // Reaction results. The response's getSuccess returns a SuccessArray rather than a
            // Success, so what reaches setReactionResponse is that array wrapper's data, or null
            // without a Success part.
            case 3: {
                final SetReactionViewModel setReactionViewModel = (SetReactionViewModel) this.viewModel;
                final SetReactionRepository.SetReactionResult setReactionResult = (SetReactionRepository.SetReactionResult) t;
                if (setReactionResult instanceof SetReactionRepository.SetReactionResult.Loading)
                    setReactionViewModel.loading.setValue(true);
                else if (setReactionResult instanceof SetReactionRepository.SetReactionResult.Success) {
                    androidx.lifecycle.MutableLiveData loginParams = setReactionViewModel.setReactionResponse;
                    SuccessArray<SetReactionResponse> success = ((SetReactionRepository.SetReactionResult.Success) setReactionResult).value.getSuccess();
                    loginParams.setValue(success != null ? success.getData() : null);
                } else if (setReactionResult instanceof SetReactionRepository.SetReactionResult.Error) {
                    // Same HTTP-status-or-message mapping as case 1. Example: a 500 HttpException
                    // is posted with code "500".
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((SetReactionRepository.SetReactionResult.Error) setReactionResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((SetReactionRepository.SetReactionResult.Error) setReactionResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((SetReactionRepository.SetReactionResult.Error) setReactionResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((SetReactionRepository.SetReactionResult.Error) setReactionResult).throwable.getMessage());
                    }
                    setReactionViewModel.error.setValue(error);
                }
                return;
            }
            // Contest creation posts the whole Success value to response without unwrapping it or
            // writing any cache. Errors map as in case 1.
            case 4: {
                final CreateContestViewModel createContestViewModel = (CreateContestViewModel) this.viewModel;
                final CreateContestRepository.CreateContestResult createContestResult = (CreateContestRepository.CreateContestResult) t;
                if (createContestResult instanceof CreateContestRepository.CreateContestResult.Loading)
                    createContestViewModel.loading.setValue(true);
                else if (createContestResult instanceof CreateContestRepository.CreateContestResult.Success)
                    createContestViewModel.response.setValue(((CreateContestRepository.CreateContestResult.Success) createContestResult).value);
                else if (createContestResult instanceof CreateContestRepository.CreateContestResult.Error) {
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((CreateContestRepository.CreateContestResult.Error) createContestResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((CreateContestRepository.CreateContestResult.Error) createContestResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((CreateContestRepository.CreateContestResult.Error) createContestResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((CreateContestRepository.CreateContestResult.Error) createContestResult).throwable.getMessage());
                    }
                    createContestViewModel.error.setValue(error);
                }
                return;
            }
            // Event-list emissions are plain EventListItem objects, not result wrappers, so there
            // is no loading or error branch. Each emission simply replaces selectedEvent.
            case 5: {
                final EventListViewModel eventListViewModel = (EventListViewModel) this.viewModel;
                final EventListItem eventListItem = (EventListItem) t;
                eventListViewModel.selectedEvent.setValue(eventListItem);
                return;
            }
            // Event banners handle four subtypes. Success carries a full CommonResponse and is
            // cached when it has no error. Data carries a bare EventBannerResponse that is wrapped
            // before posting. Loading and Error follow case 1.
            case 6: {
                final EventBannerViewModel eventBannerViewModel = (EventBannerViewModel) this.viewModel;
                final EventBannerRepository.EventBannerResult eventBannerResult = (EventBannerRepository.EventBannerResult) t;
                if (eventBannerResult instanceof EventBannerRepository.EventBannerResult.Loading)
                    eventBannerViewModel.loading.setValue(true);
                else if (eventBannerResult instanceof EventBannerRepository.EventBannerResult.Success) {
                    EventBannerRepository.EventBannerResult.Success success = (EventBannerRepository.EventBannerResult.Success) eventBannerResult;
                    // Only an error-free response is written to the cache. banners is set below in
                    // either case, so observers also receive a response that carries an error.
                    if (success.value.getError() == null) {
                        CommonResponse<EventBannerResponse> value = success.value;
                        if (value != null) {
                            Success<EventBannerResponse> success2 = value.getSuccess();
                            if (success2 != null) {
                                data = success2.getData();
                            }
                        }
                        EventBannerResponse eventProfileResponse = (EventBannerResponse) data;
                        // An error-free response without data throws NullPointerException here.
                        // The exception leaves accept, so neither the cache write nor the banners
                        // post happens for that value.
                        Objects.requireNonNull(eventProfileResponse);
                        EventBannerRepository eventBannerRepository = eventBannerViewModel.useCase;
                        // A missing useCase fails the same way, before any cache call is made.
                        Objects.requireNonNull(eventBannerRepository);

                        // The cache write is subscribed on an io thread and observed on the main
                        // thread. subscribe() takes no callbacks and its Disposable is not kept,
                        // so accept posts banners without waiting for the write to finish.
                        eventBannerRepository.eventBannerRepository.cacheEventBanner(eventProfileResponse)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    eventBannerViewModel.banners.setValue(success.value);
                } else if (eventBannerResult instanceof EventBannerRepository.EventBannerResult.Data) {
                    // Wraps the bare value in a new CommonResponse whose Success holds it, so
                    // banners always receives a CommonResponse whichever subtype arrived. Nothing
                    // is written to the cache on this path.
                    CommonResponse<EventBannerResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<EventBannerResponse> success = new Success<>();
                    success.setData(((EventBannerRepository.EventBannerResult.Data) eventBannerResult).value);
                    apiResponse.setSuccess(success);
                    eventBannerViewModel.banners.setValue(apiResponse);
                } else if (eventBannerResult instanceof EventBannerRepository.EventBannerResult.Error) {
                    // Same mapping as case 1, except the status is read through the local getCode
                    // cast.
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((EventBannerRepository.EventBannerResult.Error) eventBannerResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) getCode).code()));
                        error.setMessage(((HttpException) ((EventBannerRepository.EventBannerResult.Error) eventBannerResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((EventBannerRepository.EventBannerResult.Error) eventBannerResult).throwable.getMessage());
                    }
                    eventBannerViewModel.error.setValue(error);
                }
                return;
            }
            // Question creation caches and posts Success like case 6 and wraps Data the same way.
            // Error builds no Error object. It pushes true into questionCache, so the throwable's
            // code and message are not passed on from here.
            case 7: {
                final CreateQnAQuestionsViewModel createQnAQuestionsViewModel = (CreateQnAQuestionsViewModel) this.viewModel;
                final CreateQnAQuestionsRepository.CreateQnAQuestionsResult createQnAQuestionsResult = (CreateQnAQuestionsRepository.CreateQnAQuestionsResult) t;
                if (createQnAQuestionsResult instanceof CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Loading) {
                    createQnAQuestionsViewModel.loading.setValue(true);
                } else if (createQnAQuestionsResult instanceof CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Success) {
                    CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Success success = (CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Success) createQnAQuestionsResult;
                    if (success.value.getError() == null) {
                        CommonResponse<CreateQnAQuestionResponse> value = success.value;
                        if (value != null) {
                            Success<CreateQnAQuestionResponse> success2 = value.getSuccess();
                            if (success2 != null) {
                                data = success2.getData();
                            }
                        }
                        CreateQnAQuestionResponse eventProfileResponse = (CreateQnAQuestionResponse) data;
                        // A response without data throws here, before cacheQuestion is called and
                        // before response is set.
                        Objects.requireNonNull(eventProfileResponse);
                        CreateQnAQuestionsRepository createQnAQuestionsRepository = createQnAQuestionsViewModel.useCase;
                        Objects.requireNonNull(createQnAQuestionsRepository);

                        // Fire-and-forget write on an io thread. accept continues to the response
                        // post at once.
                        createQnAQuestionsRepository.qnAQuestionsRepository.cacheQuestion(eventProfileResponse)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    createQnAQuestionsViewModel.response.setValue(success.value);
                } else if (createQnAQuestionsResult instanceof CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Data) {
                    CommonResponse<CreateQnAQuestionResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<CreateQnAQuestionResponse> success = new Success<>();
                    success.setData(((CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Data) createQnAQuestionsResult).value);
                    apiResponse.setSuccess(success);
                    createQnAQuestionsViewModel.response.setValue(apiResponse);
                } else if (createQnAQuestionsResult instanceof CreateQnAQuestionsRepository.CreateQnAQuestionsResult.Error) {
                    // The only signal for a failed creation is this true. Whatever subscribes to
                    // questionCache decides what happens next.
                    createQnAQuestionsViewModel.questionCache.onNext(true);
                }
                return;
            }
            // Question deletion posts the Success value unchanged to response, with no cache
            // write. Error is reported the way case 7 does it, by pushing true into questionCache.
            // No Data subtype is handled, so one would be ignored.
            case 8: {
                final DeleteQnAQuestionsViewModel deleteQnAQuestionsViewModel = (DeleteQnAQuestionsViewModel) this.viewModel;
                final DeleteQnAQuestionsRepository.Result deleteQnAQuestionsResult = (DeleteQnAQuestionsRepository.Result) t;
                if (deleteQnAQuestionsResult instanceof DeleteQnAQuestionsRepository.Result.Loading) {
                    deleteQnAQuestionsViewModel.loading.setValue(true);
                } else if (deleteQnAQuestionsResult instanceof DeleteQnAQuestionsRepository.Result.Success) {
                    DeleteQnAQuestionsRepository.Result.Success success = (DeleteQnAQuestionsRepository.Result.Success) deleteQnAQuestionsResult;
                    deleteQnAQuestionsViewModel.response.setValue(success.value);
                } else if (deleteQnAQuestionsResult instanceof DeleteQnAQuestionsRepository.Result.Error) {
                    deleteQnAQuestionsViewModel.questionCache.onNext(true);
                }
                return;
            }
            // Exhibitor list. The cache write goes through the view model's own cacheExhibitors
            // rather than a repository reached through useCase, so the thread it runs on is
            // decided there.
            case 9: {
                final ExhibitorListViewModel exhibitorListViewModel = (ExhibitorListViewModel) this.viewModel;
                final ExhibitorListRepository.ExhibitorListResult exhibitorListResult = (ExhibitorListRepository.ExhibitorListResult) t;
                if (exhibitorListResult instanceof ExhibitorListRepository.ExhibitorListResult.Loading) {
                    exhibitorListViewModel.loading.setValue(true);
                } else if (exhibitorListResult instanceof ExhibitorListRepository.ExhibitorListResult.Success) {
                    ExhibitorListRepository.ExhibitorListResult.Success success = (ExhibitorListRepository.ExhibitorListResult.Success) exhibitorListResult;
                    if (success.value.getError() == null) {
                        CommonResponse<ExhibitorListResponse> value = success.value;
                        if (value != null) {
                            Success<ExhibitorListResponse> success2 = value.getSuccess();
                            if (success2 != null) {
                                data = success2.getData();
                            }
                        }
                        ExhibitorListResponse eventProfileResponse = (ExhibitorListResponse) data;
                        // An error-free response with no data throws here, and exhibitors is not
                        // set for that value.
                        Objects.requireNonNull(eventProfileResponse);
                        exhibitorListViewModel.cacheExhibitors(eventProfileResponse);
                    }
                    exhibitorListViewModel.exhibitors.setValue(success.value);
                } else if (exhibitorListResult instanceof ExhibitorListRepository.ExhibitorListResult.Data) {
                    // Bare list data is wrapped so exhibitors always holds a CommonResponse.
                    CommonResponse<ExhibitorListResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<ExhibitorListResponse> success = new Success<>();
                    success.setData(((ExhibitorListRepository.ExhibitorListResult.Data) exhibitorListResult).value);
                    apiResponse.setSuccess(success);
                    exhibitorListViewModel.exhibitors.setValue(apiResponse);
                } else if (exhibitorListResult instanceof ExhibitorListRepository.ExhibitorListResult.Error) {
                    // Errors map as in case 1 and go to the error field.
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((ExhibitorListRepository.ExhibitorListResult.Error) exhibitorListResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((ExhibitorListRepository.ExhibitorListResult.Error) exhibitorListResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((ExhibitorListRepository.ExhibitorListResult.Error) exhibitorListResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((ExhibitorListRepository.ExhibitorListResult.Error) exhibitorListResult).throwable.getMessage());
                    }
                    exhibitorListViewModel.error.setValue(error);
                }
                return;
            }
            // Exhibitor profile. An error-free Success is cached through cacheExhibitorProfile and
            // then posted to response. Data is wrapped. Error pushes true into profileCache
            // instead of producing an Error.
            case 10: {
                final ExhibitorProfileViewModel exhibitorProfileViewModel = (ExhibitorProfileViewModel) this.viewModel;
                final ExhibitorProfileRepository.ExhibitorProfileResult exhibitorProfileResult = (ExhibitorProfileRepository.ExhibitorProfileResult) t;
                if (exhibitorProfileResult instanceof ExhibitorProfileRepository.ExhibitorProfileResult.Loading) {
                    exhibitorProfileViewModel.loading.setValue(true);
                } else if (exhibitorProfileResult instanceof ExhibitorProfileRepository.ExhibitorProfileResult.Success) {
                    ExhibitorProfileRepository.ExhibitorProfileResult.Success success = (ExhibitorProfileRepository.ExhibitorProfileResult.Success) exhibitorProfileResult;
                    if (success.value.getError() == null) {
                        CommonResponse<ExhibitorDetailResponse> value = success.value;
                        if (value != null) {
                            Success<ExhibitorDetailResponse> success2 = value.getSuccess();
                            if (success2 != null) {
                                data = success2.getData();
                            }
                        }
                        ExhibitorDetailResponse eventProfileResponse = (ExhibitorDetailResponse) data;
                        // Throws before the cache call when an error-free response has no data,
                        // and response stays unchanged.
                        Objects.requireNonNull(eventProfileResponse);
                        ExhibitorProfileRepository exhibitorProfileRepository = exhibitorProfileViewModel.useCase;
                        Objects.requireNonNull(exhibitorProfileRepository);

                        exhibitorProfileRepository.exhibitorProfileRepository.cacheExhibitorProfile(eventProfileResponse)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    exhibitorProfileViewModel.response.setValue(success.value);
                } else if (exhibitorProfileResult instanceof ExhibitorProfileRepository.ExhibitorProfileResult.Data) {
                    CommonResponse<ExhibitorDetailResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<ExhibitorDetailResponse> success = new Success<>();
                    success.setData(((ExhibitorProfileRepository.ExhibitorProfileResult.Data) exhibitorProfileResult).value);
                    apiResponse.setSuccess(success);
                    exhibitorProfileViewModel.response.setValue(apiResponse);
                } else if (exhibitorProfileResult instanceof ExhibitorProfileRepository.ExhibitorProfileResult.Error) {
                    // A failure is only signalled by this true, with no code or message.
                    exhibitorProfileViewModel.profileCache.onNext(true);
                }
                return;

            }
            // The rating result is passed whole to handleState. Every subtype, errors included, is
            // resolved inside the view model, so this case never throws beyond its two casts.
            case 11: {
                final ExhibitorRatingViewModel exhibitorRatingViewModel = (ExhibitorRatingViewModel) this.viewModel;
                final ExhibitorRatingRepository.RatingResult ratingResult = (ExhibitorRatingRepository.RatingResult) t;
                exhibitorRatingViewModel.handleState(ratingResult);
                return;
            }
            // Team members. An error-free Success is cached through cacheTeamMembers and posted to
            // result. Data is wrapped. Error pushes true into buffer.
            case 12: {
                final ExhibitorTeamMemberViewModel exhibitorTeamMemberViewModel = (ExhibitorTeamMemberViewModel) this.viewModel;
                final ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult exhibitorTeamMemberResult = (ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult) t;
                if (exhibitorTeamMemberResult instanceof ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Loading) {
                    exhibitorTeamMemberViewModel.loading.setValue(true);
                } else if (exhibitorTeamMemberResult instanceof ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Success) {
                    ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Success success = (ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Success) exhibitorTeamMemberResult;
                    if (success.value.getError() == null) {
                        CommonResponse<ExhibitorTeamMemberResponse> value = success.value;
                        if (value != null) {
                            Success<ExhibitorTeamMemberResponse> success2 = value.getSuccess();
                            if (success2 != null) {
                                data = success2.getData();
                            }
                        }
                        ExhibitorTeamMemberResponse eventProfileResponse = (ExhibitorTeamMemberResponse) data;
                        // An error-free response without data stops here with
                        // NullPointerException, so result is not updated.
                        Objects.requireNonNull(eventProfileResponse);
                        ExhibitorTeamMemberRepository exhibitorTeamMemberRepository = exhibitorTeamMemberViewModel.useCase;
                        Objects.requireNonNull(exhibitorTeamMemberRepository);

                        // The write is started on an io thread and not awaited.
                        exhibitorTeamMemberRepository.exhibitorTeamMemberRepository.cacheTeamMembers(eventProfileResponse)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    exhibitorTeamMemberViewModel.result.setValue(success.value);
                } else if (exhibitorTeamMemberResult instanceof ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Data) {
                    CommonResponse<ExhibitorTeamMemberResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<ExhibitorTeamMemberResponse> success = new Success<>();
                    success.setData(((ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Data) exhibitorTeamMemberResult).value);
                    apiResponse.setSuccess(success);
                    exhibitorTeamMemberViewModel.result.setValue(apiResponse);
                } else if (exhibitorTeamMemberResult instanceof ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult.Error) {
                    // Failure is reported only as true on buffer, and the throwable is dropped
                    // here.
                    exhibitorTeamMemberViewModel.buffer.onNext(true);
                }
                return;
            }
            // Answer submission posts Success values unchanged to result, with no cache step, and
            // reports Error as true on buffer, as case 12 does.
            case 13: {
                final SubmitQnAAnswersViewModel submitQnAAnswersViewModel = (SubmitQnAAnswersViewModel) this.viewModel;
                final SubmitQnAAnswersRepository.SubmitQnAAnswersResult submitQnAAnswersResult = (SubmitQnAAnswersRepository.SubmitQnAAnswersResult) t;
                if (submitQnAAnswersResult instanceof SubmitQnAAnswersRepository.SubmitQnAAnswersResult.Loading) {
                    submitQnAAnswersViewModel.loading.setValue(true);
                } else if (submitQnAAnswersResult instanceof SubmitQnAAnswersRepository.SubmitQnAAnswersResult.Success) {
                    submitQnAAnswersViewModel.result.setValue(((SubmitQnAAnswersRepository.SubmitQnAAnswersResult.Success) submitQnAAnswersResult).value);
                } else if (submitQnAAnswersResult instanceof SubmitQnAAnswersRepository.SubmitQnAAnswersResult.Error) {
                    submitQnAAnswersViewModel.buffer.onNext(true);
                }
                return;
            }
            // Feed post results. Success goes unchanged to templates. Errors map to an Error as in
            // case 1.
            case 14: {
                final FeedPostViewModel feedPostViewModel = (FeedPostViewModel) this.viewModel;
                final FeedPostRepository.FeedPostResult feedPostResult = (FeedPostRepository.FeedPostResult) t;
                if (feedPostResult instanceof FeedPostRepository.FeedPostResult.Loading) {
                    feedPostViewModel.loading.setValue(true);
                } else if (feedPostResult instanceof FeedPostRepository.FeedPostResult.Success) {
                    feedPostViewModel.templates.setValue(((FeedPostRepository.FeedPostResult.Success) feedPostResult).value);
                } else if (feedPostResult instanceof FeedPostRepository.FeedPostResult.Error) {
                    // Example: an HttpException with status 403 gives code "403". A plain
                    // Exception gives code "" and its getMessage() text.
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((FeedPostRepository.FeedPostResult.Error) feedPostResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((FeedPostRepository.FeedPostResult.Error) feedPostResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((FeedPostRepository.FeedPostResult.Error) feedPostResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((FeedPostRepository.FeedPostResult.Error) feedPostResult).throwable.getMessage());
                    }
                    feedPostViewModel.error.setValue(error);
                }
                return;
            }
            // Signed URL results. Success posts its value directly to signedUrlResponse. Errors go
            // to error with the usual code and message mapping.
            case 15: {
                final SignedUrlViewModel signedUrlViewModel = (SignedUrlViewModel) this.viewModel;
                final SignedUrlRepository.SignedUrlResult signedUrlResult = (SignedUrlRepository.SignedUrlResult) t;
                if (signedUrlResult instanceof SignedUrlRepository.SignedUrlResult.Loading) {
                    signedUrlViewModel.loading.setValue(true);
                } else if (signedUrlResult instanceof SignedUrlRepository.SignedUrlResult.Success) {
                    signedUrlViewModel.signedUrlResponse.setValue(((SignedUrlRepository.SignedUrlResult.Success) signedUrlResult).value);
                } else if (signedUrlResult instanceof SignedUrlRepository.SignedUrlResult.Error) {
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((SignedUrlRepository.SignedUrlResult.Error) signedUrlResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((SignedUrlRepository.SignedUrlResult.Error) signedUrlResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((SignedUrlRepository.SignedUrlResult.Error) signedUrlResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((SignedUrlRepository.SignedUrlResult.Error) signedUrlResult).throwable.getMessage());
                    }
                    signedUrlViewModel.error.setValue(error);
                }
                return;
            }
            // Lounge people. The structure matches case 6, but errors are posted to peopleError
            // rather than the view model's general error field.
            case 16: {
                final LoungeViewModel loungeViewModel = (LoungeViewModel) this.viewModel;
                final LoungeRepository.LoungeResult loungeResult = (LoungeRepository.LoungeResult) t;
                if (loungeResult instanceof LoungeRepository.LoungeResult.Loading) {
                    loungeViewModel.loading.setValue(true);
                } else if (loungeResult instanceof LoungeRepository.LoungeResult.Success) {
                    LoungeRepository.LoungeResult.Success success = (LoungeRepository.LoungeResult.Success) loungeResult;
                    if (success.value.getError() == null) {
                        CommonResponse<LoungePeopleResponse> value = success.value;
                        if (value != null) {
                            Success<LoungePeopleResponse> success2 = value.getSuccess();
                            if (success2 != null) {
                                data = success2.getData();
                            }
                        }
                        LoungePeopleResponse eventProfileResponse = (LoungePeopleResponse) data;
                        // An error-free response with no data throws here, so peopleResponse is
                        // not set for that value.
                        Objects.requireNonNull(eventProfileResponse);
                        LoungeRepository loungeRepository = loungeViewModel.useCase;
                        Objects.requireNonNull(loungeRepository);

                        // The lounge cache write runs on an io thread and is not awaited before
                        // peopleResponse is set.
                        loungeRepository.loungeRepository.cacheLoungePeople(eventProfileResponse)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    loungeViewModel.peopleResponse.setValue(success.value);
                } else if (loungeResult instanceof LoungeRepository.LoungeResult.Data) {
                    // Bare lounge data is wrapped in a CommonResponse so peopleResponse keeps a
                    // single value shape.
                    CommonResponse<LoungePeopleResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<LoungePeopleResponse> success = new Success<>();
                    success.setData(((LoungeRepository.LoungeResult.Data) loungeResult).value);
                    apiResponse.setSuccess(success);
                    loungeViewModel.peopleResponse.setValue(apiResponse);
                } else if (loungeResult instanceof LoungeRepository.LoungeResult.Error) {
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((LoungeRepository.LoungeResult.Error) loungeResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((LoungeRepository.LoungeResult.Error) loungeResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((LoungeRepository.LoungeResult.Error) loungeResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((LoungeRepository.LoungeResult.Error) loungeResult).throwable.getMessage());
                    }

                    // Observers of peopleError, not error, receive lounge failures.
                    loungeViewModel.peopleError.setValue(error);
                }
                return;

            }
            // Meetings. Loading, Success with caching and Data wrapping follow case 6. Error uses
            // a cast inside try instead of instanceof tests.
            case 17: {
                final MeetingsViewModel meetingsViewModel = (MeetingsViewModel) this.viewModel;
                final MeetingsRepository.MeetingResult meetingResult = (MeetingsRepository.MeetingResult) t;
                if (meetingResult instanceof MeetingsRepository.MeetingResult.Loading) {
                    meetingsViewModel.loading.setValue(true);
                } else if (meetingResult instanceof MeetingsRepository.MeetingResult.Success) {
                    MeetingsRepository.MeetingResult.Success success = (MeetingsRepository.MeetingResult.Success) meetingResult;
                    if (success.value.getError() == null) {
                        CommonResponse<MeetingResponse> value = success.value;
                        if (value != null) {
                            Success<MeetingResponse> success2 = value.getSuccess();
                            if (success2 != null) {
                                data = success2.getData();
                            }
                        }
                        MeetingResponse eventProfileResponse = (MeetingResponse) data;
                        // A response without data throws here, before cacheMeetings is called and
                        // before meetingResponse is set.
                        Objects.requireNonNull(eventProfileResponse);
                        MeetingsRepository meetingsRepository = meetingsViewModel.useCase;
                        Objects.requireNonNull(meetingsRepository);
                        meetingsRepository.meetingsRepository.cacheMeetings(eventProfileResponse)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    meetingsViewModel.meetingResponse.setValue(success.value);
                } else if (meetingResult instanceof MeetingsRepository.MeetingResult.Data) {
                    CommonResponse<MeetingResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<MeetingResponse> success = new Success<>();
                    success.setData(((MeetingsRepository.MeetingResult.Data) meetingResult).value);
                    apiResponse.setSuccess(success);
                    meetingsViewModel.meetingResponse.setValue(apiResponse);
                } else if (meetingResult instanceof MeetingsRepository.MeetingResult.Error) {
                    Error error = new Error(null, null, 3, null);
                    // The cast throws ClassCastException for a non-HTTP throwable, and reading
                    // code() throws NullPointerException when the throwable is null. Both are
                    // caught below, so the Error keeps its defaults. Example: an IOException
                    // produces an Error with neither code nor message set.
                    try {
                        HttpException getCode = (HttpException) ((MeetingsRepository.MeetingResult.Error) meetingResult).throwable;
                        error.setCode(String.valueOf(getCode.code()));
                        error.setMessage(getCode.message());
                    } catch (Exception e) {
                        // Errors that are not HTTP errors are reported without code and message.
                    }
                    // Posted whether or not the try completed.
                    meetingsViewModel.error.setValue(error);

                }
                return;
            }
            // Navigation calls handle Loading, Data and Pending only. Any other result subtype, an
            // error one included, matches no branch and is ignored.
            case 18: {
                final NavigationCallViewModel navigationCallViewModel = (NavigationCallViewModel) this.viewModel;
                final NavigationCallRepository.Result navigationCallResult = (NavigationCallRepository.Result) t;
                if (navigationCallResult instanceof NavigationCallRepository.Result.Loading) {
                    navigationCallViewModel.loading.setValue(true);
                } else if (navigationCallResult instanceof NavigationCallRepository.Result.Data) {
                    // Wraps the result's data field, named data rather than value here, in a
                    // CommonResponse before posting it.
                    CommonResponse<NavigateCallResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<NavigateCallResponse> success = new Success<>();
                    success.setData(((NavigationCallRepository.Result.Data) navigationCallResult).data);
                    apiResponse.setSuccess(success);
                    navigationCallViewModel.navigateCallResponse.setValue(apiResponse);
                } else if (navigationCallResult instanceof NavigationCallRepository.Result.Pending) {
                    // Pending is signalled by pushing true into navigationCallState rather than by
                    // setting a LiveData field.
                    navigationCallViewModel.navigationCallState.onNext(true);

                }
                return;

            }
            // Mark-read results. The MarkReadIoSchedulers subtype plays the loading role and
            // raises loading. Success goes unchanged to markReadResponse.
            case 19: {
                final NotificationMarkReadViewModel notificationMarkReadViewModel = (NotificationMarkReadViewModel) this.viewModel;
                final MarkReadRepository.MarkReadSchedulers markReadSchedulers = (MarkReadRepository.MarkReadSchedulers) t;
                if (markReadSchedulers instanceof MarkReadRepository.MarkReadSchedulers.MarkReadIoSchedulers) {
                    notificationMarkReadViewModel.loading.setValue(true);
                } else if (markReadSchedulers instanceof MarkReadRepository.MarkReadSchedulers.Success) {
                    notificationMarkReadViewModel.markReadResponse.setValue(((MarkReadRepository.MarkReadSchedulers.Success) markReadSchedulers).value);
                } else if (markReadSchedulers instanceof MarkReadRepository.MarkReadSchedulers.Error) {
                    // Same mapping as case 1. Example: a 401 HttpException gives code "401".
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((MarkReadRepository.MarkReadSchedulers.Error) markReadSchedulers).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((MarkReadRepository.MarkReadSchedulers.Error) markReadSchedulers)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((MarkReadRepository.MarkReadSchedulers.Error) markReadSchedulers).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((MarkReadRepository.MarkReadSchedulers.Error) markReadSchedulers).throwable.getMessage());
                    }

                    notificationMarkReadViewModel.error.setValue(error);
                }
                return;

            }
            // Recommendations. The RecommendationDefaults subtype is treated as the loading state.
            // Success, Data and Error follow case 6, with caching through cacheRecommendations.
            case 20: {
                final RecommendationViewModel recommendationViewModel = (RecommendationViewModel) this.viewModel;
                final RecommendationRepository.RecommendationMapping recommendationMapping = (RecommendationRepository.RecommendationMapping) t;
                if (recommendationMapping instanceof RecommendationRepository.RecommendationMapping.RecommendationDefaults) {
                    recommendationViewModel.loading.setValue(true);
                } else if (recommendationMapping instanceof RecommendationRepository.RecommendationMapping.Success) {
                    RecommendationRepository.RecommendationMapping.Success success = (RecommendationRepository.RecommendationMapping.Success) recommendationMapping;
                    if (success.value.getError() == null) {
                        CommonResponse<RecommendationResponse> value = success.value;
                        if (value != null) {
                            Success<RecommendationResponse> success2 = value.getSuccess();
                            if (success2 != null) {
                                data = success2.getData();
                            }
                        }
                        RecommendationResponse eventProfileResponse = (RecommendationResponse) data;
                        // An error-free response without data throws here, so
                        // recommendationResponse is not updated.
                        Objects.requireNonNull(eventProfileResponse);
                        RecommendationRepository recommendationRepository = recommendationViewModel.useCase;
                        Objects.requireNonNull(recommendationRepository);

                        // The write is started on an io thread and not awaited.
                        recommendationRepository.recommendationRepository.cacheRecommendations(eventProfileResponse)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    recommendationViewModel.recommendationResponse.setValue(success.value);
                } else if (recommendationMapping instanceof RecommendationRepository.RecommendationMapping.Data) {
                    CommonResponse<RecommendationResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<RecommendationResponse> success = new Success<>();
                    success.setData(((RecommendationRepository.RecommendationMapping.Data) recommendationMapping).value);
                    apiResponse.setSuccess(success);
                    recommendationViewModel.recommendationResponse.setValue(apiResponse);
                } else if (recommendationMapping instanceof RecommendationRepository.RecommendationMapping.Error) {
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((RecommendationRepository.RecommendationMapping.Error) recommendationMapping).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((RecommendationRepository.RecommendationMapping.Error) recommendationMapping)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((RecommendationRepository.RecommendationMapping.Error) recommendationMapping).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((RecommendationRepository.RecommendationMapping.Error) recommendationMapping).throwable.getMessage());
                    }

                    recommendationViewModel.error.setValue(error);
                }
                return;

            }
            // Briefcase files, handled like case 2. Success posts only the unwrapped data to
            // briefcaseFileResponse, or null when there is no Success part.
            case 21: {
                final BriefcaseFilesViewModel briefcaseFilesViewModel = (BriefcaseFilesViewModel) this.viewModel;
                final BriefcaseFilesRepository.BriefcaseFilesResult briefcaseFilesResult = (BriefcaseFilesRepository.BriefcaseFilesResult) t;
                if (briefcaseFilesResult instanceof BriefcaseFilesRepository.BriefcaseFilesResult.Loading)
                    briefcaseFilesViewModel.loading.setValue(true);
                else if (briefcaseFilesResult instanceof BriefcaseFilesRepository.BriefcaseFilesResult.Success) {
                    androidx.lifecycle.MutableLiveData loginParams = briefcaseFilesViewModel.briefcaseFileResponse;
                    Success<BriefcaseFileResponse> success = ((BriefcaseFilesRepository.BriefcaseFilesResult.Success) briefcaseFilesResult).value.getSuccess();
                    loginParams.setValue(success != null ? success.getData() : null);
                } else if (briefcaseFilesResult instanceof BriefcaseFilesRepository.BriefcaseFilesResult.Error) {
                    // Errors map as in case 1 and go to error.
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((BriefcaseFilesRepository.BriefcaseFilesResult.Error) briefcaseFilesResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((BriefcaseFilesRepository.BriefcaseFilesResult.Error) briefcaseFilesResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((BriefcaseFilesRepository.BriefcaseFilesResult.Error) briefcaseFilesResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((BriefcaseFilesRepository.BriefcaseFilesResult.Error) briefcaseFilesResult).throwable.getMessage());
                    }

                    briefcaseFilesViewModel.error.setValue(error);
                }
                return;
            }
            // Room join validation. Success posts its value to joinValidationResult. Errors are
            // posted to rejoinRoomError, not to a general error field.
            case 22: {
                final RoomViewModel roomViewModel = (RoomViewModel) this.viewModel;
                final JoinRoomValidationUseCase.JoinRoomValidationResult joinRoomValidationResult = (JoinRoomValidationUseCase.JoinRoomValidationResult) t;

                if (joinRoomValidationResult instanceof JoinRoomValidationUseCase.JoinRoomValidationResult.Loading)
                    roomViewModel.loading.setValue(true);
                else if (joinRoomValidationResult instanceof JoinRoomValidationUseCase.JoinRoomValidationResult.Success)
                    roomViewModel.joinValidationResult.setValue(((JoinRoomValidationUseCase.JoinRoomValidationResult.Success) joinRoomValidationResult).value);
                else if (joinRoomValidationResult instanceof JoinRoomValidationUseCase.JoinRoomValidationResult.Error) {
                    // Example: an HttpException with status 409 gives code "409". A non-HTTP
                    // Exception gives code "" and its message.
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((JoinRoomValidationUseCase.JoinRoomValidationResult.Error) joinRoomValidationResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((JoinRoomValidationUseCase.JoinRoomValidationResult.Error) joinRoomValidationResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((JoinRoomValidationUseCase.JoinRoomValidationResult.Error) joinRoomValidationResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((JoinRoomValidationUseCase.JoinRoomValidationResult.Error) joinRoomValidationResult).throwable.getMessage());
                    }
                    roomViewModel.rejoinRoomError.setValue(error);
                }
                return;
            }
            // Session detail. Success is posted unchanged, with no getError check and no cache
            // write. Data is wrapped. Errors go to sessionDetailError.
            case 23: {
                final SessionDetailViewModel sessionDetailViewModel = (SessionDetailViewModel) this.viewModel;
                final SessionDetailRepository.SessionDetailResult sessionDetailResult = (SessionDetailRepository.SessionDetailResult) t;
                if (sessionDetailResult instanceof SessionDetailRepository.SessionDetailResult.Loading)
                    sessionDetailViewModel.loading.setValue(true);
                else if (sessionDetailResult instanceof SessionDetailRepository.SessionDetailResult.Success) {
                    sessionDetailViewModel.sessionDetailResult.setValue(((SessionDetailRepository.SessionDetailResult.Success) sessionDetailResult).value);
                } else if (sessionDetailResult instanceof SessionDetailRepository.SessionDetailResult.Data) {
                    // Wraps a bare SessionDetailResponse so sessionDetailResult always holds a
                    // CommonResponse.
                    CommonResponse<SessionDetailResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<SessionDetailResponse> success = new Success<>();
                    success.setData(((SessionDetailRepository.SessionDetailResult.Data) sessionDetailResult).value);
                    apiResponse.setSuccess(success);
                    sessionDetailViewModel.sessionDetailResult.setValue(apiResponse);
                } else if (sessionDetailResult instanceof SessionDetailRepository.SessionDetailResult.Error) {
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((SessionDetailRepository.SessionDetailResult.Error) sessionDetailResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((SessionDetailRepository.SessionDetailResult.Error) sessionDetailResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((SessionDetailRepository.SessionDetailResult.Error) sessionDetailResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((SessionDetailRepository.SessionDetailResult.Error) sessionDetailResult).throwable.getMessage());
                    }

                    sessionDetailViewModel.sessionDetailError.setValue(error);
                }
                return;
            }
            // Sessions. Success is saved through the view model and then posted. Data is wrapped.
            // Errors use the try-and-cast mapping seen in case 17.
            case 24: {
                final SessionViewModel sessionViewModel = (SessionViewModel) this.viewModel;
                final SessionRepository.SessionResult sessionResult = (SessionRepository.SessionResult) t;
                if (sessionResult instanceof SessionRepository.SessionResult.Loading)
                    sessionViewModel.loading.setValue(true);
                else if (sessionResult instanceof SessionRepository.SessionResult.Success) {
                    // Unlike the cases that cache, this branch checks neither getError nor data
                    // for null. Whatever data ends up as, null included when Success is missing,
                    // goes straight to saveSession before sessionResult2 is set.
                    SessionRepository.SessionResult.Success success = (SessionRepository.SessionResult.Success) sessionResult;
                    CommonResponse<SessionResponse> value = success.value;
                    if (value != null) {
                        Success<SessionResponse> success2 = value.getSuccess();
                        if (success2 != null) {
                            data = success2.getData();
                        }
                    }

                    SessionResponse getSessionResponse = (SessionResponse) data;
                    sessionViewModel.saveSession(getSessionResponse);
                    sessionViewModel.sessionResult2.setValue(success.value);
                } else if (sessionResult instanceof SessionRepository.SessionResult.Data) {
                    // Data results skip saveSession and are only wrapped and posted.
                    CommonResponse<SessionResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<SessionResponse> success = new Success<>();
                    success.setData(((SessionRepository.SessionResult.Data) sessionResult).value);
                    apiResponse.setSuccess(success);
                    sessionViewModel.sessionResult2.setValue(apiResponse);
                } else if (sessionResult instanceof SessionRepository.SessionResult.Error) {
                    // Only reading the HTTP status sits inside the try. A null or non-HTTP
                    // throwable fails there, and the Error is still posted to sessionError.
                    Error error = new Error(null, null, 3, null);
                    try {
                        HttpException getCode = (HttpException) ((SessionRepository.SessionResult.Error) sessionResult).throwable;
                        error.setCode(String.valueOf(getCode.code()));
                        error.setMessage(getCode.message());
                    } catch (Exception e) {
                        // Errors that are not HTTP errors are reported without code and message.
                    }
                    sessionViewModel.sessionError.setValue(error);
                }
                return;
            }
            // Speaker details. Success goes unchanged to peopleDetailResult. Errors are printed to
            // standard error first and then mapped and posted to speakerError.
            case 25: {
                final SpeakerViewModel speakerViewModel = (SpeakerViewModel) this.viewModel;
                final SpeakerRepository.SpeakerResult speakerResult = (SpeakerRepository.SpeakerResult) t;
                if (speakerResult instanceof SpeakerRepository.SpeakerResult.Loading)
                    speakerViewModel.loading.setValue(true);
                else if (speakerResult instanceof SpeakerRepository.SpeakerResult.Success)
                    speakerViewModel.peopleDetailResult.setValue(((SpeakerRepository.SpeakerResult.Success) speakerResult)
                            .value);
                else if (speakerResult instanceof SpeakerRepository.SpeakerResult.Error) {
                    Error error = new Error(null, null, 3, null);
                    ((SpeakerRepository.SpeakerResult.Error) speakerResult).throwable.printStackTrace();
                    // The throwable is read again after printing, and the usual mapping applies.
                    // Example: a 404 HttpException gives code "404".
                    Throwable getCode = ((SpeakerRepository.SpeakerResult.Error) speakerResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((SpeakerRepository.SpeakerResult.Error) speakerResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((SpeakerRepository.SpeakerResult.Error) speakerResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((SpeakerRepository.SpeakerResult.Error) speakerResult).throwable.getMessage());
                    }

                    speakerViewModel.speakerError.setValue(error);
                }
                return;
            }
            // State calls. An error-free Success first clears the stored state call and, once that
            // clear succeeds, caches the new one. The chain is built by hand on an io thread and
            // the result is observed on the main thread. Data is wrapped without caching, and
            // Error maps as in case 1.
            case 26: {
                final StateCallViewModel stateCallViewModel = (StateCallViewModel) this.viewModel;
                final StateCallRepository.StateCallResult stateCallResult = (StateCallRepository.StateCallResult) t;
                if (stateCallResult instanceof StateCallRepository.StateCallResult.Loading)
                    stateCallViewModel.loading.setValue(true);
                else if (stateCallResult instanceof StateCallRepository.StateCallResult.Success) {

                    final StateCallRepository.StateCallResult.Success successState = (StateCallRepository.StateCallResult.Success) stateCallResult;

                    // Only an error-free response triggers the clear and cache. stateCallResponse
                    // is set below either way.
                    if (successState.value.getError() == null) {
                        CommonResponse<StateCallResponse> value = successState.value;
                        if (value != null) {
                            Success<StateCallResponse> success = value.getSuccess();
                            if (success != null) {
                                data = success.getData();
                            }
                        }

                        StateCallResponse stateCallResponse = (StateCallResponse) data;
                        // An error-free response without data throws here, before the clear is
                        // started, so the stored state call is kept and nothing is posted.
                        Objects.requireNonNull(stateCallResponse);
                        // Clears the stored state call in the background before the new one is cached.
                        io.reactivex.Single clearStateCall = stateCallViewModel.stateCallUseCase.stateCallRepository.clearStateCall();
                        // The same scheduler used to start the clear is also passed to
                        // cacheStateCall, which the clear's success starts.
                        io.reactivex.Scheduler scheduler = Schedulers.io();
                        // Fails before anything is scheduled if the repository returns no Single.
                        Objects.requireNonNull(clearStateCall);
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        // Main-thread scheduler handed, together with observer, to the first
                        // wrapper built below.
                        io.reactivex.Scheduler observeScheduler = AndroidSchedulers.mainThread();
                        // The cache write waits for the clear, which would otherwise race it and could delete the new state call.
                        io.reactivex.functions.Consumer onSuccess = cleared -> stateCallViewModel.stateCallUseCase.stateCallRepository
                                .cacheStateCall((StateCallResponse) successState.value.getSuccess().getData()).subscribeOn(scheduler).subscribe();
                        // If the clear fails, this handler passes the error to RxJava's global
                        // error handler, and cacheStateCall is never started.
                        io.reactivex.functions.Consumer onError = Functions.ON_ERROR_MISSING;
                        // Calls onSuccess or onError once, for the single outcome of
                        // clearStateCall.
                        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                        try {
                            // Builds the chain from the inside out. The observer and the
                            // main-thread scheduler go into observeOnObserver, which is then
                            // wrapped together with clearStateCall in subscribeOnObserver.
                            io.reactivex.internal.operators.single.c_2 observeOnObserver = new io.reactivex.internal.operators.single.c_2<>(observer,
                                    observeScheduler);
                            try {
                                io.reactivex.internal.operators.single.d_2 subscribeOnObserver = new io.reactivex.internal.operators.single.d_2<>(observeOnObserver,
                                        clearStateCall);
                                // onSubscribe is delivered before the work is scheduled, because
                                // RxJava requires it to come before any success or error signal.
                                observeOnObserver.onSubscribe(subscribeOnObserver);
                                // scheduleDirect runs subscribeOnObserver as a Runnable on an io
                                // thread and returns at once. accept therefore reaches the post
                                // below while the clear is still pending, and observers can see
                                // the new response before the cache has been rewritten.
                                io.reactivex.disposables.Disposable task = scheduler.scheduleDirect(subscribeOnObserver);
                                io.reactivex.internal.disposables.SequentialDisposable taskDisposable = subscribeOnObserver.i;
                                Objects.requireNonNull(taskDisposable);
                                // Stores the task's Disposable into the SequentialDisposable read
                                // from subscribeOnObserver. The requireNonNull above makes a
                                // missing one fail with NullPointerException instead of being
                                // skipped. Nothing in accept keeps a handle, so the clear and the
                                // cache write cannot be cancelled from here.
                                DisposableHelper.replace(taskDisposable, task);
                            } catch (NullPointerException e) {
                                // A NullPointerException is rethrown unchanged, so it is not
                                // wrapped a second time.
                                throw e;
                            } catch (Throwable e) {
                                // Any other failure is passed to Exceptions.throwIfFatal and then rethrown
                                // wrapped in a NullPointerException, with the original as cause.
                                // Either way the exception leaves accept, so the cache write and
                                // the post below do not run.
                                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                        } catch (NullPointerException e) {
                            // The outer handlers cover the construction of observeOnObserver. An
                            // inner NullPointerException also passes through here unchanged, and
                            // any other failure is wrapped the same way as in the inner block.
                            throw e;
                        } catch (Throwable e) {
                            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                    }

                    // Runs only if the block above returned normally or was skipped because of a
                    // reported error.
                    stateCallViewModel.stateCallResponse.setValue(successState.value);
                } else if (stateCallResult instanceof StateCallRepository.StateCallResult.Data) {
                    // Data values are wrapped and posted but neither clear nor cache anything.
                    final StateCallRepository.StateCallResult.Data dataState =
                            (StateCallRepository.StateCallResult.Data) stateCallResult;
                    CommonResponse<StateCallResponse> apiResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<StateCallResponse> success = new Success<>();
                    success.setData(dataState.value);
                    apiResponse.setSuccess(success);

                    stateCallViewModel.stateCallResponse.setValue(apiResponse);
                } else if (stateCallResult instanceof StateCallRepository.StateCallResult.Error) {
                    // Example: an HttpException with status 503 gives code "503". An Exception
                    // with message "reset" gives code "" and message "reset". Any other throwable
                    // leaves the defaults.
                    Error error = new Error(null, null, 3, null);
                    StateCallRepository.StateCallResult.Error errorState = (StateCallRepository.StateCallResult.Error) stateCallResult;
                    Throwable getCode = errorState.throwable;

                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) getCode).code()));
                        error.setMessage(((HttpException) errorState.throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(errorState.throwable.getMessage());
                    }

                    stateCallViewModel.error.setValue(error);
                }
                return;

            }
            // Survey questions. Success goes unchanged to surveyQuestions. Errors are mapped as in
            // case 1 and posted to error.
            case 27: {
                final SurveyQuestionsViewModel surveyQuestionsViewModel = (SurveyQuestionsViewModel) this.viewModel;
                final SurveyQuestionsRepository.SurveyQuestionsResult surveyQuestionsResult = (SurveyQuestionsRepository.SurveyQuestionsResult) t;
                if (surveyQuestionsResult instanceof SurveyQuestionsRepository.SurveyQuestionsResult.Loading) {
                    surveyQuestionsViewModel.loading.setValue(true);
                } else if (surveyQuestionsResult instanceof SurveyQuestionsRepository.SurveyQuestionsResult.Success) {
                    surveyQuestionsViewModel.surveyQuestions.setValue(((SurveyQuestionsRepository.SurveyQuestionsResult.Success) surveyQuestionsResult).value);
                } else if (surveyQuestionsResult instanceof SurveyQuestionsRepository.SurveyQuestionsResult.Error) {
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((SurveyQuestionsRepository.SurveyQuestionsResult.Error) surveyQuestionsResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((SurveyQuestionsRepository.SurveyQuestionsResult.Error) surveyQuestionsResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((SurveyQuestionsRepository.SurveyQuestionsResult.Error) surveyQuestionsResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((SurveyQuestionsRepository.SurveyQuestionsResult.Error) surveyQuestionsResult).throwable.getMessage());
                    }
                    surveyQuestionsViewModel.error.setValue(error);
                }
                return;
            }
            // Blocked-user counts arrive as plain Integer values with no result wrapper. Each one
            // replaces blockedCount, and a value of another type fails the cast.
            case 28: {
                final BlockedUsersViewModel blockedUsersViewModel = (BlockedUsersViewModel) this.viewModel;
                final Integer num = (Integer) t;
                blockedUsersViewModel.blockedCount.setValue(num);
                return;
            }
            // Reached for kind 29 and any other number without its own case. Every such consumer
            // must therefore hold a ProfileSettingViewModel and receive ProfileSettingResult
            // values.
            default: {
                final ProfileSettingViewModel profileSettingViewModel = (ProfileSettingViewModel) this.viewModel;
                final ProfileSettingRepository.ProfileSettingResult profileSettingResult = (ProfileSettingRepository.ProfileSettingResult) t;
                if (profileSettingResult instanceof ProfileSettingRepository.ProfileSettingResult.Loading) {
                    profileSettingViewModel.loading.setValue(true);
                } else if (profileSettingResult instanceof ProfileSettingRepository.ProfileSettingResult.Success) {
                    // The Success value is cast to a raw CommonResponse before it is posted to
                    // coverImages, so a value of any other type throws ClassCastException here.
                    profileSettingViewModel.coverImages.setValue((CommonResponse) ((ProfileSettingRepository.ProfileSettingResult.Success) profileSettingResult).value);
                } else if (profileSettingResult instanceof ProfileSettingRepository.ProfileSettingResult.Error) {
                    // Same mapping as case 1. Example: a 400 HttpException gives code "400".
                    Error error = new Error(null, null, 3, null);
                    Throwable getCode = ((ProfileSettingRepository.ProfileSettingResult.Error) profileSettingResult).throwable;
                    if (getCode instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)
                                ((ProfileSettingRepository.ProfileSettingResult.Error) profileSettingResult)
                                        .throwable).code()));
                        error.setMessage(((HttpException) ((ProfileSettingRepository.ProfileSettingResult.Error) profileSettingResult).throwable).message());
                    } else if (getCode instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((ProfileSettingRepository.ProfileSettingResult.Error) profileSettingResult).throwable.getMessage());
                    }
                    profileSettingViewModel.error.setValue(error);
                }
                return;
            }
        }
    }

    /**
     * Pairs kind 1 with an AnalyticsViewModel. The stream this consumer listens to must emit
     * AnalyticsRepository.AnalyticsResult values, because accept casts each one to that type.
     */
    public ViewModelResultConsumer(AnalyticsViewModel viewModel) {
        kind = 1;
        this.viewModel = viewModel;
    }

    /**
     * Kind 2. Emitted values must be DeleteChatRepository.DeleteChatResult instances.
     */
    public ViewModelResultConsumer(DeleteChatViewModel viewModel) {
        kind = 2;
        this.viewModel = viewModel;
    }

    /**
     * Kind 3. Emitted values must be SetReactionRepository.SetReactionResult instances.
     */
    public ViewModelResultConsumer(SetReactionViewModel viewModel) {
        kind = 3;
        this.viewModel = viewModel;
    }

    /**
     * Kind 4. Emitted values must be CreateContestRepository.CreateContestResult instances.
     */
    public ViewModelResultConsumer(CreateContestViewModel viewModel) {
        kind = 4;
        this.viewModel = viewModel;
    }

    /**
     * Kind 5. The stream must emit EventListItem objects, which go straight to selectedEvent.
     */
    public ViewModelResultConsumer(EventListViewModel viewModel) {
        kind = 5;
        this.viewModel = viewModel;
    }

    /**
     * Kind 6. Emitted values must be EventBannerRepository.EventBannerResult instances, and the
     * view model's useCase must be set before an error-free Success arrives.
     */
    public ViewModelResultConsumer(EventBannerViewModel viewModel) {
        kind = 6;
        this.viewModel = viewModel;
    }

    /**
     * Kind 7. Emitted values must be CreateQnAQuestionsRepository.CreateQnAQuestionsResult
     * instances, and useCase is read on error-free Success.
     */
    public ViewModelResultConsumer(CreateQnAQuestionsViewModel viewModel) {
        kind = 7;
        this.viewModel = viewModel;
    }

    /**
     * Kind 8. Emitted values must be DeleteQnAQuestionsRepository.Result instances.
     */
    public ViewModelResultConsumer(DeleteQnAQuestionsViewModel viewModel) {
        kind = 8;
        this.viewModel = viewModel;
    }

    /**
     * Kind 9. Emitted values must be ExhibitorListRepository.ExhibitorListResult instances.
     */
    public ViewModelResultConsumer(ExhibitorListViewModel viewModel) {
        kind = 9;
        this.viewModel = viewModel;
    }

    /**
     * Kind 10. Emitted values must be ExhibitorProfileRepository.ExhibitorProfileResult instances,
     * and useCase must be set for caching.
     */
    public ViewModelResultConsumer(ExhibitorProfileViewModel viewModel) {
        kind = 10;
        this.viewModel = viewModel;
    }

    /**
     * Kind 11. Emitted values must be ExhibitorRatingRepository.RatingResult instances, which are
     * forwarded to handleState.
     */
    public ViewModelResultConsumer(ExhibitorRatingViewModel viewModel) {
        kind = 11;
        this.viewModel = viewModel;
    }

    /**
     * Kind 12. Emitted values must be ExhibitorTeamMemberRepository.ExhibitorTeamMemberResult
     * instances, and useCase must be set for caching.
     */
    public ViewModelResultConsumer(ExhibitorTeamMemberViewModel viewModel) {
        kind = 12;
        this.viewModel = viewModel;
    }

    /**
     * Kind 13. Emitted values must be SubmitQnAAnswersRepository.SubmitQnAAnswersResult instances.
     */
    public ViewModelResultConsumer(SubmitQnAAnswersViewModel viewModel) {
        kind = 13;
        this.viewModel = viewModel;
    }

    /**
     * Kind 14. Emitted values must be FeedPostRepository.FeedPostResult instances.
     */
    public ViewModelResultConsumer(FeedPostViewModel viewModel) {
        kind = 14;
        this.viewModel = viewModel;
    }

    /**
     * Kind 15. Emitted values must be SignedUrlRepository.SignedUrlResult instances.
     */
    public ViewModelResultConsumer(SignedUrlViewModel viewModel) {
        kind = 15;
        this.viewModel = viewModel;
    }

    /**
     * Kind 16. Emitted values must be LoungeRepository.LoungeResult instances, and useCase must be
     * set for caching.
     */
    public ViewModelResultConsumer(LoungeViewModel viewModel) {
        kind = 16;
        this.viewModel = viewModel;
    }

    /**
     * Kind 17. Emitted values must be MeetingsRepository.MeetingResult instances, and useCase must
     * be set for caching.
     */
    public ViewModelResultConsumer(MeetingsViewModel viewModel) {
        kind = 17;
        this.viewModel = viewModel;
    }

    /**
     * Kind 18. Emitted values must be NavigationCallRepository.Result instances.
     */
    public ViewModelResultConsumer(NavigationCallViewModel viewModel) {
        kind = 18;
        this.viewModel = viewModel;
    }

    /**
     * Kind 19. Emitted values must be MarkReadRepository.MarkReadSchedulers instances.
     */
    public ViewModelResultConsumer(NotificationMarkReadViewModel viewModel) {
        kind = 19;
        this.viewModel = viewModel;
    }

    /**
     * Kind 20. Emitted values must be RecommendationRepository.RecommendationMapping instances,
     * and useCase must be set for caching.
     */
    public ViewModelResultConsumer(RecommendationViewModel viewModel) {
        kind = 20;
        this.viewModel = viewModel;
    }

    /**
     * Kind 21. Emitted values must be BriefcaseFilesRepository.BriefcaseFilesResult instances.
     */
    public ViewModelResultConsumer(BriefcaseFilesViewModel viewModel) {
        kind = 21;
        this.viewModel = viewModel;
    }

    /**
     * Kind 22. Emitted values must be JoinRoomValidationUseCase.JoinRoomValidationResult
     * instances.
     */
    public ViewModelResultConsumer(RoomViewModel viewModel) {
        kind = 22;
        this.viewModel = viewModel;
    }

    /**
     * Kind 23. Emitted values must be SessionDetailRepository.SessionDetailResult instances.
     */
    public ViewModelResultConsumer(SessionDetailViewModel viewModel) {
        kind = 23;
        this.viewModel = viewModel;
    }

    /**
     * Kind 24. Emitted values must be SessionRepository.SessionResult instances. Success values
     * also reach saveSession.
     */
    public ViewModelResultConsumer(SessionViewModel viewModel) {
        kind = 24;
        this.viewModel = viewModel;
    }

    /**
     * Kind 25. Emitted values must be SpeakerRepository.SpeakerResult instances.
     */
    public ViewModelResultConsumer(SpeakerViewModel viewModel) {
        kind = 25;
        this.viewModel = viewModel;
    }

    /**
     * Kind 26. Emitted values must be StateCallRepository.StateCallResult instances, and
     * stateCallUseCase must be set before an error-free Success arrives.
     */
    public ViewModelResultConsumer(StateCallViewModel viewModel) {
        kind = 26;
        this.viewModel = viewModel;
    }

    /**
     * Kind 27. Emitted values must be SurveyQuestionsRepository.SurveyQuestionsResult instances.
     */
    public ViewModelResultConsumer(SurveyQuestionsViewModel viewModel) {
        kind = 27;
        this.viewModel = viewModel;
    }

    /**
     * Kind 28. The stream must emit Integer values, which become blockedCount.
     */
    public ViewModelResultConsumer(BlockedUsersViewModel viewModel) {
        kind = 28;
        this.viewModel = viewModel;
    }

    /**
     * Kind 29 has no case of its own and is served by accept's default branch.
     */
    public ViewModelResultConsumer(ProfileSettingViewModel viewModel) {
        kind = 29;
        this.viewModel = viewModel;
    }

    /**
     * Kind 0. The consumer relays every value to this subject, whatever its type, instead of
     * updating a view model.
     */
    public ViewModelResultConsumer(PublishSubject resultHandler) {
        kind = 0;
        this.viewModel = resultHandler;
    }
}
