/*
 * Turns a few captured values into one of three callback shapes, choosing the behaviour by the
 * kind number that each constructor stores. The scroll callbacks fade views in proportion to how
 * far the user has scrolled compared with a measured height. The Consumer callbacks take result
 * objects from reactive streams and turn their loading, response, cached and failed variants into
 * setValue calls on fields of the captured view model, sometimes saving data on the io scheduler
 * first. The Action callback writes a captured event list through a data access object. An
 * instance works only in the role its kind selects, because each role casts receiver and argument
 * back to the types its constructor stored.
 */
package app.dispatch2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.observers.BaseActivity;
import com.torritra.customview.ProgressButton;
import com.torritra.models.chat.ChatMessagesResponse;
import com.torritra.models.chat.ConversationItem;
import com.torritra.models.chat.Sender;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.common.Success;
import com.torritra.models.profile.WebSettings;
import com.torritra.models.roomresponse.RoomRequest;
import com.torritra.models.roomresponse.RoomResponse;
import com.torritra.models.session.SessionFilterResponse;
import com.torritra.ui.activity.feed.FeedDetailActivity;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.viewmodels.chat.ChatMessagesViewModel;
import com.torritra.viewmodels.event_list.EventListViewModel;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;
import com.torritra.viewmodels.room.RoomViewModel;
import com.torritra.viewmodels.session.SessionFilterViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import kotlin.jvm.internal.Ref.IntRef;
import databinding.FeedDetailActivityBinding;
import databinding.MainActivityBinding;
import domain.ChatMessagesResults;
import api.response.mapper.EventListRepository;
import api.response.mapper.ProfileSettingRepository;
import api.response.mapper.RoomUseCase;
import api.response.mapper.SessionFilterUseCase;
import app.profile2.ProfileResults;
import kotlin.ranges.RangesKt;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;

/**
 * Implements three listener interfaces, so one class can be handed to a scroll view, subscribed as
 * a Consumer or passed as an Action; which method makes sense depends on kind.
 */
public final class CallbackDispatcher implements NestedScrollView.OnScrollChangeListener, Consumer, Action {
    // Selects which of the captured callbacks this instance performs.
    public final int kind;
    /**
     * Primary captured value: a mutable height holder for kinds 7 and 8, the request for kind 12,
     * and otherwise the view model whose fields get updated.
     */
    public final Object receiver;
    /**
     * Secondary captured value: the activity for kinds 7 and 8, the view model for kind 12, and
     * for other kinds the string, list or button that steers or decorates the result.
     */
    public final Object argument;

    /**
     * Kind 13: the filter type string later chooses which of three result and error fields receive
     * session filter output.
     */
    public CallbackDispatcher(SessionFilterViewModel sessionFilterViewModel, String str) {
        this.kind = 13;
        this.receiver = sessionFilterViewModel;
        this.argument = str;
    }

    /**
     * Kind 14 reaches the default branch of accept, where the string picks the profile list field
     * to update.
     */
    public CallbackDispatcher(ProfileSettingViewModel profileSettingViewModel, String str) {
        this.kind = 14;
        this.receiver = profileSettingViewModel;
        this.argument = str;
    }

    /**
     * Kind 9: the string is compared with each chat sender's id to mark the user's own messages.
     */
    public CallbackDispatcher(ChatMessagesViewModel chatMessagesViewModel, String str) {
        this.kind = 9;
        this.receiver = chatMessagesViewModel;
        this.argument = str;
    }


    /**
     * Kind 10 is served by run, which saves this list; run never reads the kind.
     */
    public CallbackDispatcher(EventListViewModel eventListViewModel, List list) {
        this.kind = 10;
        this.receiver = eventListViewModel;
        this.argument = list;
    }

    /**
     * Kind 11: the button is attached to the fetched web settings before they are published.
     */
    public CallbackDispatcher(ProfileSectionsViewModel profileSectionsViewModel, ProgressButton progressButton) {
        this.kind = 11;
        this.receiver = profileSectionsViewModel;
        this.argument = progressButton;
    }

    /**
     * Kind 12 reverses the usual order: the request comes first because its payload decides which
     * room fields are updated.
     */
    public CallbackDispatcher(Request request, RoomViewModel roomViewModel) {
        this.kind = 12;
        this.receiver = request;
        this.argument = roomViewModel;
    }

    /**
     * Kind 7: the holder's element is read on every scroll event, so a height stored into it after
     * construction still takes effect.
     */
    public CallbackDispatcher(IntRef appBarHeight, FeedDetailActivity feedDetailActivity) {
        this.kind = 7;
        this.receiver = appBarHeight;
        this.argument = feedDetailActivity;
    }

    /**
     * Kind 8 uses the height of the bottom user and tab section, which is also read anew on each
     * scroll.
     */
    public CallbackDispatcher(IntRef sectionHeight, MainActivity mainActivity) {
        this.kind = 8;
        this.receiver = sectionHeight;
        this.argument = mainActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Kind 7 is handled explicitly and every other kind is treated as the main screen case, so
        // this method fits only instances built for kind 7 or 8.
        switch (this.kind) {
            case 7: {
                IntRef appBarHeight = (IntRef) this.receiver;
                FeedDetailActivity feedDetailActivity = (FeedDetailActivity) this.argument;
                int defaultValue = FeedDetailActivity.DEFAULT_ZERO;
                // Throws at once if either captured value is null, before any view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appBarHeight, "$appBarHeight");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedDetailActivity, "this$0");
                // Alpha grows linearly with scroll and is capped at fully opaque: a height of 300
                // and scrollY of 150 give 0.5, while scrollY of 600 gives 2, which is clamped to
                // 1. The division is done in float, so a height of 0 does not throw, and any
                // positive scroll then clamps to 1. No lower bound is applied.
                float n = RangesKt.coerceAtMost(scrollY / ((float) appBarHeight.element), 1.0f);
                FeedDetailActivityBinding feedDetailActivityBinding = feedDetailActivity.binding;
                // The binding may still be null, in which case the title is left unchanged.
                TextView textView = feedDetailActivityBinding == null ? null : feedDetailActivityBinding.titleText;
                if (textView != null) {
                    textView.setAlpha(n);
                }
                return;
            }

            default: {
                IntRef sectionHeight = (IntRef) this.receiver;
                MainActivity mainActivity = (MainActivity) this.argument;
                int initialTab = MainActivity.INITIAL_TAB_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionHeight, "$lnBottomUserAndTabSectionHeight");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                int height = sectionHeight.element;
                // The fade completes after two thirds of the section height, with integer division
                // for the third: a height of 300 gives a denominator of 300 - 100 = 200, so
                // scrollY 100 yields 0.5 and scrollY 200 or more yields 1.
                float n2 = RangesKt.coerceAtMost(scrollY / (float) (height - (height / 3)), 1.0f);
                LinearLayout linearLayout = ((MainActivityBinding) mainActivity.getBinding()).lnBottomUserAndTabSection;
                // The bottom section and the toolbar fade out by the complement while the header
                // fades in by the ratio. At scrollY 0 the header is invisible and the others are
                // opaque, and at the cap the roles swap.
                float f = 1 - n2;
                linearLayout.setAlpha(f);
                ((MainActivityBinding) mainActivity.getBinding()).headerLayout.setAlpha(n2);
                ((MainActivityBinding) mainActivity.getBinding()).toolbarBinding.rootLayout.setAlpha(f);
                return;
            }
        }
    }

    @Override
    public final void accept(Object o) {
        // Kinds 9, 11, 12 and 13 have their own branches, and any other kind, such as the one set
        // by the profile setting constructor, reaches the default branch. Each branch casts the
        // emitted object to the result type of its own stream.
        switch (kind) {
            case 9: {
                ChatMessagesViewModel chatMessagesViewModel = (ChatMessagesViewModel) this.receiver;
                String loggedInUserId = (String) this.argument;
                ChatMessagesResults.Result it = (ChatMessagesResults.Result) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessagesViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loggedInUserId, "$loggedInUserId");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // A loading result only raises the loading flag; no data field changes.
                if (it instanceof ChatMessagesResults.Result.Loading) {
                    chatMessagesViewModel.loading.setValue(true);
                } else if (it instanceof ChatMessagesResults.Result.Response) {
                    ChatMessagesResults.Result.Response response = (ChatMessagesResults.Result.Response) it;
                    Success<ChatMessagesResponse> success = response.response.getSuccess();
                    if (success != null) {
                        ChatMessagesResponse data = success.getData();
                        if (data != null) {
                            Iterable list = data.getList();
                            if (list != null) {
                                // Items are changed in place before the response is published, so
                                // observers receive messages that are already marked. Because the
                                // user id was checked non-null, a message without a sender or
                                // sender id is never marked as the user's own. Only messages of
                                // type text get local type 1; others keep their current local
                                // type.
                                for (ConversationItem item : (Iterable<ConversationItem>) list) {
                                    Sender sender = item.getSender();
                                    item.setSelfSender(kotlin.jvm.internal.Intrinsics.areEqual(sender == null ? null
                                            : sender.getId(), loggedInUserId));
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(item.getMessageType(), "text")) {
                                        item.setLocalMessageType(1);
                                    }
                                }
                            }
                        }
                    }

                    // The data is published even when the success part or its data is absent, and
                    // then it is null.
                    Success<ChatMessagesResponse> result = response.response.getSuccess();
                    chatMessagesViewModel.chatMessagesResult.setValue(result != null ? result.getData() : null);

                } else if (it instanceof ChatMessagesResults.Result.Failed) {
                    // Every failure branch maps errors this way. An HttpException gives its status
                    // as text, so 404 becomes "404", plus its message. Any other Exception gives
                    // an empty code and its message. A Throwable that is not an Exception leaves
                    // both fields as constructed. The error is published in all three cases.
                    com.torritra.models.error.Error error3 = new com.torritra.models.error.Error(null, null, 3, null);
                    ChatMessagesResults.Result.Failed failed = (ChatMessagesResults.Result.Failed) it;
                    Throwable throwable = failed.throwable;
                    if (throwable instanceof HttpException) {
                        error3.setCode(((HttpException) throwable).code()+"");
                        error3.setMessage(((HttpException) failed.throwable).message());
                    } else if (throwable instanceof Exception) {
                        error3.setCode("");
                        error3.setMessage(failed.throwable.getMessage());
                    }

                    chatMessagesViewModel.error.setValue(error3);
                }
                return;
            }

            case 11: {
                ProfileSectionsViewModel a4 = (ProfileSectionsViewModel) this.receiver;
                ProgressButton progressButton = (ProgressButton) this.argument;
                ProfileResults.WebSettingsResult it3 = (ProfileResults.WebSettingsResult) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a4, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressButton, "$progressButton");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it3, "it");
                // For this stream the idle variant is the one that switches loading on.
                if (it3 instanceof ProfileResults.WebSettingsResult.Idle) {
                    a4.loading.setValue(true);
                } else if (it3 instanceof ProfileResults.WebSettingsResult.Success) {
                    ProfileResults.WebSettingsResult.Success response = (ProfileResults.WebSettingsResult.Success) it3;
                    WebSettings webSettings = null;
                    // The settings stay null when the response has no success part or no data, and
                    // then no button is attached.
                    final Success<WebSettings> d5 = response.getWebSettingsResponse().getSuccess();
                    if (d5 != null) {
                        webSettings = d5.getData();
                    }
                    if (webSettings != null) {
                        // Because the button is attached before publishing, observers of the
                        // settings can reach the button that started the request.
                        webSettings.setProgressButton(progressButton);
                    }

                    // The whole response and then the extracted settings, which may be null, are
                    // both published.
                    a4.webSettingsResult.setValue(response.getWebSettingsResponse());
                    a4.getWebSettingsData().setValue(webSettings);

                } else if (it3 instanceof ProfileResults.WebSettingsResult.Failure) {
                    // Uses the same mapping as the chat failure branch and publishes to this view
                    // model's error field.
                    com.torritra.models.error.Error error5 = new com.torritra.models.error.Error(null, null, 3, null);
                    ProfileResults.WebSettingsResult.Failure failed = (ProfileResults.WebSettingsResult.Failure) it3;
                    Throwable throwable = failed.getThrowable();
                    if (throwable instanceof HttpException) {
                        error5.setCode(((HttpException) throwable).code()+"");
                        error5.setMessage(((HttpException) failed.getThrowable()).message());
                    } else if (throwable instanceof Exception) {
                        error5.setCode("");
                        error5.setMessage(failed.getThrowable().getMessage());
                    }

                    a4.error.setValue(error5);
                }
                return;
            }

            case 12: {
                Request roomRequest = (Request) this.receiver;
                RoomViewModel roomViewModel = (RoomViewModel) this.argument;
                RoomUseCase.Result it = (RoomUseCase.Result) o;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomRequest, "$roomRequest");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomViewModel, "this$0");

                // The payload and its data must be present, and the data must be a RoomRequest;
                // otherwise a null check or the cast throws before any result is handled.
                Payload payload = roomRequest.getPayload();
                kotlin.jvm.internal.Intrinsics.checkNotNull(payload);
                Object payloadData = payload.getData();
                kotlin.jvm.internal.Intrinsics.checkNotNull(payloadData);
                // The match ignores case, so "yes" also selects this branch. Any other value,
                // including null, selects the refresh branch below, which updates a separate set
                // of fields.
                if (StringsKt.equals(((RoomRequest) payloadData).getShowLive(), "YES", true)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (it instanceof RoomUseCase.Result.Loading) {
                        roomViewModel.loading.setValue(true);
                    } else if (it instanceof RoomUseCase.Result.Response) {
                        final RoomUseCase.Result.Response response = (RoomUseCase.Result.Response) it;
                        // Only an error-free response is saved, and its success data must then be
                        // non-null or checkNotNull throws. The save is subscribed on the io
                        // scheduler and not awaited, so the result is published below without
                        // waiting for the write.
                        if (response.response.getError() == null) {
                            RoomResponse roomResponse = null;
                            final Success<RoomResponse> success = response.response.getSuccess();
                            if (success != null) {
                                roomResponse = success.getData();
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNull(roomResponse);
                            RoomUseCase useCase = roomViewModel.useCase;
                            Objects.requireNonNull(useCase);
                            useCase.repository.saveRooms(roomResponse).subscribeOn(Schedulers.io()).subscribe();
                        }
                        // Published whether or not the response carried an error.
                        roomViewModel.roomsResult.setValue(response.response);
                    } else if (it instanceof RoomUseCase.Result.Cached) {
                        // Cached data is wrapped in a new response with only its success part set,
                        // so observers handle it in the same shape as a network response.
                        CommonResponse<RoomResponse> commonResponse = new CommonResponse<>(null, null, null, 7, null);
                        Success<RoomResponse> Model = new Success<>();
                        Model.setData(((RoomUseCase.Result.Cached) it).data);
                        commonResponse.setSuccess(Model);
                        roomViewModel.roomsResult.setValue(commonResponse);
                    } else if (it instanceof RoomUseCase.Result.Failed) {
                        // Live failures go to roomError, while failures in the refresh branch
                        // below go to roomsError.
                        com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                        RoomUseCase.Result.Failed failed = (RoomUseCase.Result.Failed) it;
                        Throwable throwable = failed.throwable;
                        if (throwable instanceof HttpException) {
                            error.setCode(((HttpException) throwable).code()+"");
                            error.setMessage(((HttpException) failed.throwable).message());
                        } else if (throwable instanceof Exception) {
                            error.setCode("");
                            error.setMessage(failed.throwable.getMessage());
                        }

                        roomViewModel.roomError.setValue(error);
                    }

                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (it instanceof RoomUseCase.Result.Loading) {
                        roomViewModel.loading.setValue(true);
                    } else if (it instanceof RoomUseCase.Result.Response) {
                        // Refresh responses are published without being saved.
                        roomViewModel.roomsRefreshResult.setValue(((RoomUseCase.Result.Response) it).response);
                    } else if (it instanceof RoomUseCase.Result.Cached) {
                        CommonResponse<RoomResponse> commonResponse2 = new CommonResponse<>(null, null, null, 7, null);
                        Success<RoomResponse> Model2 = new Success<>();
                        Model2.setData(((RoomUseCase.Result.Cached) it).data);
                        commonResponse2.setSuccess(Model2);

                        roomViewModel.roomsRefreshResult.setValue(commonResponse2);
                    } else if (it instanceof RoomUseCase.Result.Failed) {
                        com.torritra.models.error.Error error2 = new com.torritra.models.error.Error(null, null, 3, null);
                        RoomUseCase.Result.Failed failed = (RoomUseCase.Result.Failed) it;
                        Throwable throwable = failed.throwable;
                        if (throwable instanceof HttpException) {
                            error2.setCode(((HttpException) throwable).code()+"");
                            error2.setMessage(((HttpException) failed.throwable).message());
                        } else if (throwable instanceof Exception) {
                            error2.setCode("");
                            error2.setMessage(failed.throwable.getMessage());
                        }

                        roomViewModel.roomsError.setValue(error2);
                    }

                }
                return;
            }

            case 13: {
                SessionFilterViewModel a5 = (SessionFilterViewModel) this.receiver;
                String sessionFilterType = (String) this.argument;
                SessionFilterUseCase.Result it4 = (SessionFilterUseCase.Result) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a5, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionFilterType, "$sessionFilterType");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it4, "it");
                if (it4 instanceof SessionFilterUseCase.Result.Loading) {
                    a5.loading.setValue(true);
                } else if (it4 instanceof SessionFilterUseCase.Result.Response) {
                    SessionFilterUseCase.Result.Response response = (SessionFilterUseCase.Result.Response) it4;
                    // As with rooms, only error-free data is saved. The save runs on the io
                    // scheduler before the routing below, so it happens even for a filter type
                    // that matches no field.
                    if (response.response.getError() == null) {
                        SessionFilterResponse data2 = null;
                        final Success<SessionFilterResponse> b2 = response.response.getSuccess();
                        if (b2 != null) {
                            data2 = b2.getData();
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(data2);
                        SessionFilterUseCase sessionFilterUseCase = a5.sessionFilterUseCase;
                        Objects.requireNonNull(sessionFilterUseCase);
                        sessionFilterUseCase.repository.filterSessions(data2).subscribeOn(Schedulers.io()).subscribe();
                    }
                    // The hash narrows the case and equals confirms it. SPEAKER_FILTER, TRACKS and
                    // FEED each map to their own result field, and any other type publishes
                    // nothing.
                    switch (sessionFilterType.hashCode()) {
                        case -1880127528:
                            if (sessionFilterType.equals("SPEAKER_FILTER")) {
                                a5.sessionFilterResult2.setValue(response.response);
                                return;
                            }
                            break;
                        case -1812386680:
                            if (sessionFilterType.equals("TRACKS")) {
                                a5.sessionFilterResult.setValue(response.response);
                                return;
                            }
                            break;
                        case 2153886:
                            if (sessionFilterType.equals("FEED")) {
                                a5.sessionFilterResult3.setValue(response.response);
                                return;
                            }
                            break;
                    }
                } else if (it4 instanceof SessionFilterUseCase.Result.Cached) {
                    // Cached filters are wrapped like cached rooms and routed by the same three
                    // types.
                    final CommonResponse<SessionFilterResponse> commonResponse3 = new CommonResponse<>(null, null, null, 7, null);
                    final Success<SessionFilterResponse> Model3 = new Success<>();
                    Model3.setData(((SessionFilterUseCase.Result.Cached) it4).data);
                    commonResponse3.setSuccess(Model3);
                    switch (sessionFilterType.hashCode()) {
                        case -1880127528:
                            if (sessionFilterType.equals("SPEAKER_FILTER")) {
                                a5.sessionFilterResult2.setValue(commonResponse3);
                                return;
                            }
                            break;
                        case -1812386680:
                            if (sessionFilterType.equals("TRACKS")) {
                                a5.sessionFilterResult.setValue(commonResponse3);
                                return;
                            }
                            break;
                        case 2153886:
                            if (sessionFilterType.equals("FEED")) {
                                a5.sessionFilterResult3.setValue(commonResponse3);
                                return;
                            }
                            break;
                    }
                } else if (it4 instanceof SessionFilterUseCase.Result.Failed) {
                    // Any exception raised while building or publishing the error is caught and
                    // discarded, so a failure here ends the callback silently.
                    try {
                        com.torritra.models.error.Error error6 = new com.torritra.models.error.Error(null, null, 3, null);
                        if (((SessionFilterUseCase.Result.Failed) it4).throwable instanceof HttpException) {
                            error6.setCode(((HttpException) ((SessionFilterUseCase.Result.Failed) it4).throwable).code()+"");
                            error6.setMessage(((HttpException) ((SessionFilterUseCase.Result.Failed) it4).throwable).message());
                        } else if (((SessionFilterUseCase.Result.Failed) it4).throwable instanceof Exception) {
                            error6.setCode("");
                            error6.setMessage(((SessionFilterUseCase.Result.Failed) it4).throwable.getMessage());
                        }

                        // Errors go to the error field that matches the filter type, following the
                        // result routing above; other types publish nothing.
                        switch (sessionFilterType.hashCode()) {
                            case -1880127528:
                                if (sessionFilterType.equals("SPEAKER_FILTER")) {
                                    a5.sessionFilterError2.setValue(error6);
                                    return;
                                }
                                break;
                            case -1812386680:
                                if (sessionFilterType.equals("TRACKS")) {
                                    a5.sessionFilterError.setValue(error6);
                                    return;
                                }
                                break;
                            case 2153886:
                                if (sessionFilterType.equals("FEED")) {
                                    a5.sessionFilterError3.setValue(error6);
                                    return;
                                }
                                break;
                        }

                    } catch (Exception ignored) {
                    }
                }
                return;
            }

            default: {
                ProfileSettingViewModel a3 = (ProfileSettingViewModel) this.receiver;
                String apiType = (String) this.argument;
                ProfileSettingRepository.Result it2 = (ProfileSettingRepository.Result) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiType, "$apiType");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
                // The loading variant sets loading whatever the apiType.
                if (it2 instanceof ProfileSettingRepository.Result.Loading) {
                    a3.loading.setValue(true);
                } else if (it2 instanceof ProfileSettingRepository.Result.Response) {
                    // Only three types publish: LOOKING_FOR_LIST updates industryFilter,
                    // INDUSTRY_LIST updates industries and INTERESTS_LIST updates industryOptions.
                    // Any other apiType drops the response.
                    switch (apiType.hashCode()) {
                        case -421770640:
                            if (apiType.equals("LOOKING_FOR_LIST")) {
                                a3.industryFilter.setValue((CommonResponse) ((ProfileSettingRepository.Result.Response) it2).response);
                                return;
                            }
                            break;
                        case -1146181025:
                            if (apiType.equals("INDUSTRY_LIST")) {
                                a3.industries.setValue((CommonResponse) ((ProfileSettingRepository.Result.Response) it2).response);
                                return;
                            }
                            break;
                        case -1902203724:
                            if (apiType.equals("INTERESTS_LIST")) {
                                a3.industryOptions.setValue((CommonResponse) ((ProfileSettingRepository.Result.Response) it2).response);
                                return;
                            }
                            break;
                    }
                } else if (it2 instanceof ProfileSettingRepository.Result.Failed) {
                    // Failures are not routed by apiType; every failure goes to the single error
                    // field.
                    com.torritra.models.error.Error error4 = new com.torritra.models.error.Error(null, null, 3, null);
                    ProfileSettingRepository.Result.Failed failed = (ProfileSettingRepository.Result.Failed) it2;
                    Throwable throwable = failed.throwable;
                    if (throwable instanceof HttpException) {
                        error4.setCode(((HttpException) throwable).code()+"");
                        error4.setMessage(((HttpException) failed.throwable).message());
                    } else if (throwable instanceof Exception) {
                        error4.setCode("");
                        error4.setMessage(failed.throwable.getMessage());
                    }

                    a3.error.setValue(error4);
                }
                return;
            }
        }
    }

    @Override
    public void run() {
        // Runs whatever the kind and casts as for kind 10, so it fits only instances built with
        // the event list constructor.
        EventListViewModel a2 = (EventListViewModel) this.receiver;
        List events = (List) this.argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a2, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(events, "$events");
        EventListRepository useCase = a2.useCase;
        Objects.requireNonNull(useCase);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(events, "events");
        // The save is called directly on the thread that runs this Action; no scheduler is applied
        // here.
        useCase.dao.saveEvents(events);
    }
}
