/*
 * Bundles many small callbacks into one class: each constructor stores a target object and a fixed
 * kind number, and each interface method switches on that kind to cast the target and run the
 * matching handler. accept turns repository state objects into LiveData updates on view models and
 * shows error messages for several fragments. onResponse parses a JSON reply to start a video
 * player once per screen, and onScrollChange starts paging when a NestedScrollView reaches its
 * end. onCompleted passes Facebook profile fields to a listener, and isDifferentFrom compares a
 * value with a SelectionTracker's selection. Because kind and target are final, an instance only
 * ever serves the callback its constructor chose, and it must be handed only to the interface that
 * kind belongs to.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.bottomsheet.LikesBottomSheetFragment;
import app.bottomsheet.ViewActionRunnable;
import checks.ValueChecks;
import app.lounge.LoungeChatFragment;
import app.lounge.LoungeFragment;
import app.lounge.PeopleFragment;
import app.lounge.RoomsFragment;
import app.lounge.ViewUpdateRunnable;
import app.lounge.PollFragment;
import app.ui.handlers.ProductVideoHideOverlayTask;
import app.ui.handlers.ProductVideoShowControlsTask;
import app.ui.handlers.ProductVideoShowPanelTask;
import io.reactivex.functions.Consumer;
import reactive.Filter;
import api.response.mapper.ActionPollRepository;
import repository.AttendeeRepository;
import api.response.mapper.CreateContestRepository;
import api.response.mapper.DeleteChatRepository;
import repository.ExhibitorBookmarkRepository;
import api.response.mapper.UsersRepository;
import app.schedule.MyScheduleSessionFragment;
import io.reactivex.schedulers.Schedulers;
import selection.SelectionTracker;
import app.session.detail.HideControlsRunnable;
import app.session.detail.SessionDetailFinishRunnable;
import app.session.detail.SessionDetailViewRunnable;
import social.FacebookLogin;
import app.ui.CommonUtils2;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.torritra.exin2022.R;
import com.torritra.models.chat.AttendeeResponse;
import com.torritra.models.chat.UsersResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.dorteRex.ActionPollResponse;
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse;
import com.torritra.ui.activity.weldetec.ProductVideoActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;
import com.torritra.viewmodels.chat.AttendeeViewModel;
import com.torritra.viewmodels.chat.DeleteChatViewModel;
import com.torritra.viewmodels.chat.UsersViewModel;
import com.torritra.viewmodels.contest.CreateContestViewModel;
import com.torritra.viewmodels.event_list.EventListViewModel;
import com.torritra.viewmodels.exhibitor.ActionPollViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class MultiCallback implements
        GraphRequest.GraphJSONObjectCallback, com.android.volley.Response.Listener<Object>, Consumer,
        NestedScrollView.OnScrollChangeListener, Filter {
    // Selects which callback this instance carries; set by the constructor
    public final int kind;
    /**
     * The object each handler acts on. Each method casts it to the type its kind expects, so it
     * must match the constructor that set kind.
     */
    public final Object target;

    /**
     * Dispatches on kind: 15, 16, 19 and 21 take a Boolean for fragments, 23 to 28 take repository
     * states or a list for view models, and every other kind falls to the default. The default
     * expects an ExhibitorAddBookMarkViewModel target, so an instance of an unlisted kind that
     * reaches it throws ClassCastException on the cast.
     */
    @Override
    public void accept(Object o) {
        int kind = this.kind;
        ExhibitorBookmarkResponse bookmarkResponse = null;
        ActionPollResponse pollResponse = null;
        // data stays null unless a Loaded state carries a Success, so the Loaded branches below
        // publish null when the response has no success part.
        Object data = null;
        switch (kind) {
            case 15: {
                // Shows the SOMETHING_WENT_WRONG alert in the fragment's activity whatever the
                // Boolean holds. requireActivity throws IllegalStateException if the fragment is
                // no longer attached.
                Fragment fragment = (LikesBottomSheetFragment) target;
                Boolean value = (Boolean) o;
                LikesBottomSheetFragment instance = LikesBottomSheetFragment.INSTANCE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity();
                CommonUtils2 uiHelper = CommonUtils2.INSTANCE;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.SOMETHING_WENT_WRONG)");
                uiHelper.showAlert(activity, null, message);
                return;
            }
            case 16: {
                Fragment fragment = (LoungeFragment) target;
                Boolean value = (Boolean) o;
                int position = LoungeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity();
                return;
            }
            case 19: {
                // Shows SOMETHING_WENT_WRONG as a snackbar on the activity's decor view, cast to
                // ViewGroup, whatever the Boolean holds; the remaining arguments pass unchanged to
                // CommonUtils2.showSnackbar.
                Fragment fragment = (PeopleFragment) target;
                Boolean value = (Boolean) o;
                PeopleFragment.Companion companion = PeopleFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                CommonUtils2 uiHelper = CommonUtils2.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(activity, "it1");
                String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.SOMETHING_WENT_WRONG)");
                CommonUtils2.showSnackbar(uiHelper, activity, message,
                        (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            }
            case 21: {
                // Same snackbar as case 19, here shown for the PollFragment target.
                Fragment fragment = (PollFragment) target;
                Boolean value = (Boolean) o;
                int position = PollFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                CommonUtils2 uiHelper = CommonUtils2.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(activity, "it1");
                String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.SOMETHING_WENT_WRONG)");
                CommonUtils2.showSnackbar(uiHelper, activity, message,
                        (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            }
            case 23: {
                // Maps each AttendeeRepository state to one LiveData: Loading sets loading to
                // TRUE, Loaded publishes the Success payload and Failed publishes an Error. A
                // state of any other subtype changes nothing.
                AttendeeViewModel attendeeViewModel = (AttendeeViewModel) target;
                AttendeeRepository.State state = (AttendeeRepository.State) o;
                Intrinsics.checkNotNullParameter(attendeeViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(state, "it");
                if (state instanceof AttendeeRepository.State.Loading) {
                    attendeeViewModel.loading.setValue(Boolean.TRUE);
                } else if (state instanceof AttendeeRepository.State.Loaded) {
                    MutableLiveData liveData = attendeeViewModel.response;
                    Success<AttendeeResponse> success = ((AttendeeRepository.State.Loaded) state).response.getSuccess();
                    // When getSuccess returns null the ternary falls back to data, which is still
                    // null here, so observers receive null in place of the previous value.
                    liveData.setValue(success != null ? (AttendeeResponse) success.getData() : data);
                } else if (state instanceof AttendeeRepository.State.Failed) {
                    // The Error starts from its constructor defaults and is filled in below from
                    // the throwable's type.
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    AttendeeRepository.State.Failed failed = (AttendeeRepository.State.Failed) state;
                    Throwable throwable = failed.throwable;
                    // An HttpException gives its status code as text and its status message, so a
                    // 404 reply yields code "404". Any other Exception gives an empty code and its
                    // getMessage text, which may be null. A Throwable that is not an Exception
                    // leaves both fields as constructed.
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) failed.throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(failed.throwable.getMessage());
                    }
                    attendeeViewModel.error.setValue(error);
                }
                return;
            }
            case 24: {
                // Same three-way state mapping as case 23; the Loaded payload goes out untyped as
                // Object.
                DeleteChatViewModel deleteChatViewModel = (DeleteChatViewModel) target;
                DeleteChatRepository.State state = (DeleteChatRepository.State) o;
                Intrinsics.checkNotNullParameter(deleteChatViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(state, "it");
                if (state instanceof DeleteChatRepository.State.Loading) {
                    deleteChatViewModel.loading.setValue(Boolean.TRUE);
                } else if (state instanceof DeleteChatRepository.State.Loaded) {
                    MutableLiveData<Object> liveData = deleteChatViewModel.response;
                    Success<Object> success = ((DeleteChatRepository.State.Loaded) state).response.getSuccess();
                    liveData.setValue(success != null ? success.getData() : data);
                } else if (state instanceof DeleteChatRepository.State.Failed) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    DeleteChatRepository.State.Failed failed = (DeleteChatRepository.State.Failed) state;
                    Throwable throwable = failed.throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) failed.throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(failed.throwable.getMessage());
                    }
                    deleteChatViewModel.error.setValue(error);
                }
                return;
            }
            case 25: {
                // Same three-way state mapping as case 23, publishing the UsersResponse payload on
                // Loaded.
                UsersViewModel usersViewModel = (UsersViewModel) target;
                UsersRepository.State state = (UsersRepository.State) o;
                Intrinsics.checkNotNullParameter(usersViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(state, "it");
                if (state instanceof UsersRepository.State.Loading) {
                    usersViewModel.loading.setValue(Boolean.TRUE);
                } else if (state instanceof UsersRepository.State.Loaded) {
                    MutableLiveData liveData = usersViewModel.response;
                    Success<UsersResponse> success = ((UsersRepository.State.Loaded) state).response.getSuccess();
                    liveData.setValue(success != null ? (UsersResponse) success.getData() : data);
                } else if (state instanceof UsersRepository.State.Failed) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    UsersRepository.State.Failed failed = (UsersRepository.State.Failed) state;
                    Throwable throwable = failed.throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) failed.throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(failed.throwable.getMessage());
                    }
                    usersViewModel.error.setValue(error);
                }
                return;
            }
            case 26: {
                // Unlike cases 23 to 25, Loaded publishes the whole response object rather than
                // its Success payload.
                CreateContestViewModel createContestViewModel = (CreateContestViewModel) target;
                CreateContestRepository.State state = (CreateContestRepository.State) o;
                Intrinsics.checkNotNullParameter(createContestViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(state, "it");
                if (state instanceof CreateContestRepository.State.Loading) {
                    createContestViewModel.loading.setValue(Boolean.TRUE);
                } else if (state instanceof CreateContestRepository.State.Loaded) {
                    createContestViewModel.response.setValue(((CreateContestRepository.State.Loaded) state).response);
                } else if (state instanceof CreateContestRepository.State.Failed) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error(null, null, 3, null);
                    CreateContestRepository.State.Failed failed = (CreateContestRepository.State.Failed) state;
                    Throwable throwable = failed.throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) failed.throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(failed.throwable.getMessage());
                    }
                    createContestViewModel.error.setValue(error);
                }
                return;
            }
            case 27: {
                // Forwards the emitted list to events unchanged; only the view model is
                // null-checked, not the list.
                EventListViewModel eventListViewModel = (EventListViewModel) target;
                List list = (List) o;
                Intrinsics.checkNotNullParameter(eventListViewModel, "this$0");
                eventListViewModel.events.setValue(list);
                return;
            }
            case 28: {
                // Poll actions add a Cached state and local saving to the usual Loading, Loaded
                // and Failed mapping.
                ActionPollViewModel actionPollViewModel = (ActionPollViewModel) target;
                ActionPollRepository.State state = (ActionPollRepository.State) o;
                Intrinsics.checkNotNullParameter(actionPollViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(state, "it");
                if (state instanceof ActionPollRepository.State.Loading) {
                    actionPollViewModel.loading.setValue(Boolean.TRUE);
                } else if (state instanceof ActionPollRepository.State.Loaded) {
                    ActionPollRepository.State.Loaded loaded = (ActionPollRepository.State.Loaded) state;
                    // Only an error-free response is saved. The payload is unwrapped, checkNotNull
                    // fails the call if Success or its data is missing, and the save then runs on
                    // the io scheduler with no subscriber callbacks, so the LiveData update below
                    // does not wait for it.
                    if (loaded.response.getError() == null) {
                        Success<ActionPollResponse> success = loaded.response.getSuccess();
                        if (success != null) {
                            pollResponse = success.getData();
                            data = pollResponse;
                        }
                        Intrinsics.checkNotNull(data);
                        ActionPollRepository repository = actionPollViewModel.repository;
                        Objects.requireNonNull(repository);
                        repository.dao.save(pollResponse).subscribeOn(Schedulers.io()).subscribe();
                    }
                    // response receives the full CommonResponse in every Loaded case, error or
                    // not, so observers must check getError themselves.
                    actionPollViewModel.response.setValue(loaded.response);
                } else if (state instanceof ActionPollRepository.State.Cached) {
                    // Wraps the cached ActionPollResponse in a fresh CommonResponse that has only
                    // a Success set, giving observers the same shape as a network reply.
                    CommonResponse<ActionPollResponse> commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<ActionPollResponse> success = new Success<>();
                    success.setData(((ActionPollRepository.State.Cached) state).data);
                    commonResponse.setSuccess(success);
                    actionPollViewModel.response.setValue(commonResponse);
                } else if (state instanceof ActionPollRepository.State.Failed) {
                    // Emits TRUE on pollCache and logs the failure message to standard output; no
                    // Error is published for this kind.
                    actionPollViewModel.pollCache.onNext(Boolean.TRUE);
                    String message = Intrinsics.stringPlus("Poll Action => ",
                            ((ActionPollRepository.State.Failed) state).throwable.getMessage());
                    System.out.println((Object) message);
                }
                return;
            }
            default: {
                // Handles kind 29 and any unmatched kind with the same flow as case 28, here for
                // bookmarks. Error-free payloads are saved through the repository's dao, and
                // Cached data is wrapped the same way. On Failed it only emits TRUE on
                // bookmarkCache, without logging.
                ExhibitorAddBookMarkViewModel exhibitorAddBookMarkViewModel = (ExhibitorAddBookMarkViewModel) target;
                ExhibitorBookmarkRepository.State state = (ExhibitorBookmarkRepository.State) o;
                Intrinsics.checkNotNullParameter(exhibitorAddBookMarkViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(state, "it");
                if (state instanceof ExhibitorBookmarkRepository.State.Loading) {
                    exhibitorAddBookMarkViewModel.loading.setValue(Boolean.TRUE);
                } else if (state instanceof ExhibitorBookmarkRepository.State.Loaded) {
                    ExhibitorBookmarkRepository.State.Loaded loaded = (ExhibitorBookmarkRepository.State.Loaded) state;
                    if (loaded.response.getError() == null) {
                        Success<ExhibitorBookmarkResponse> success = loaded.response.getSuccess();
                        if (success != null) {
                            bookmarkResponse = success.getData();
                            data = bookmarkResponse;
                        }
                        Intrinsics.checkNotNull(data);
                        ExhibitorBookmarkRepository repository = exhibitorAddBookMarkViewModel.repository;
                        Objects.requireNonNull(repository);
                        // bookmarkResponse is saved rather than data, but both hold the same
                        // object once a Success was present.
                        repository.dao.save(bookmarkResponse).subscribeOn(Schedulers.io()).subscribe();
                    }
                    exhibitorAddBookMarkViewModel.response.setValue(loaded.response);
                } else if (state instanceof ExhibitorBookmarkRepository.State.Cached) {
                    CommonResponse<ExhibitorBookmarkResponse> commonResponse = new CommonResponse<>(null, null, null, 7,
                            null);
                    Success<ExhibitorBookmarkResponse> success = new Success<>();
                    success.setData(((ExhibitorBookmarkRepository.State.Cached) state).data);
                    commonResponse.setSuccess(success);
                    exhibitorAddBookMarkViewModel.response.setValue(commonResponse);
                } else if (state instanceof ExhibitorBookmarkRepository.State.Failed) {
                    exhibitorAddBookMarkViewModel.bookmarkCache.onNext(Boolean.TRUE);
                }
                return;
            }
        }
    }

    /**
     * Ignores kind and always casts target to SelectionTracker, so only kind 22 instances fit. It
     * returns true when o differs from selected by Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise uses equals.
     */
    @Override
    public boolean isDifferentFrom(Object o) {
        SelectionTracker tracker = (SelectionTracker) target;
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        return !Intrinsics.areEqual(o, tracker.selected);
    }

    /**
     * Kind 13 serves ProductVideoActivity and every other kind serves SessionDetailActivity. Both
     * branches parse the same JSON reply and differ only in the activity fields and UI tasks they
     * use.
     */
    @Override
    public void onResponse(Object o) {
        switch (kind) {
            case 13: {
                ProductVideoActivity productVideoActivity = (ProductVideoActivity) target;
                String json = (String) o;
                int state = ProductVideoActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(productVideoActivity, "this$0");
                try {
                    // new JSONObject throws JSONException on text that is not a JSON object, and
                    // the catch turns that into a ProductVideoShowPanelTask on the UI thread.
                    JSONObject object = new JSONObject(json);
                    // For {"next_live_clip":{"id":"123"}} the id 123 is appended to the player URL
                    // prefix and loaded. A reply without the key posts ProductVideoHideOverlayTask
                    // instead. If the key holds something that is not an object, getJSONObject
                    // throws JSONException and the catch branch runs.
                    if (object.has("next_live_clip") && object.get("next_live_clip") != null) {
                        if (object.getJSONObject("next_live_clip") != null) {
                            JSONObject clip = object.getJSONObject("next_live_clip");
                            if (clip.has("id")) {
                                String url = Intrinsics.stringPlus("https://player.vimeo.com/video/", clip.getString("id"));
                                // firstLoad is cleared before loadVimeoPage, so later replies
                                // never reload the page even with a new clip id. A clip without an
                                // id does nothing.
                                if (productVideoActivity.firstLoad) {
                                    productVideoActivity.firstLoad = false;
                                    productVideoActivity.loadVimeoPage(url);
                                }
                            }
                        } else {
                            productVideoActivity.runOnUiThread(new ProductVideoShowControlsTask(productVideoActivity, 0));
                        }
                    } else {
                        productVideoActivity.runOnUiThread(new ProductVideoHideOverlayTask(productVideoActivity, 1));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    productVideoActivity.runOnUiThread(new ProductVideoShowPanelTask(productVideoActivity, 0));
                }
                return;
            }
            default: {
                // Mirrors case 13 for SessionDetailActivity. isFirstLoad gates loadVimeoPlayer, a
                // missing next_live_clip posts SessionDetailViewRunnable, and a JSONException
                // posts SessionDetailFinishRunnable.
                SessionDetailActivity sessionDetailActivity = (SessionDetailActivity) target;
                String json = (String) o;
                int value = SessionDetailActivity.DEFAULT_VALUE4;
                Intrinsics.checkNotNullParameter(sessionDetailActivity, "this$0");
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.has("next_live_clip") && object.get("next_live_clip") != null) {
                        if (object.getJSONObject("next_live_clip") != null) {
                            JSONObject clip = object.getJSONObject("next_live_clip");
                            if (clip.has("id")) {
                                String url = Intrinsics.stringPlus("https://player.vimeo.com/video/", clip.getString("id"));
                                if (sessionDetailActivity.isFirstLoad) {
                                    sessionDetailActivity.isFirstLoad = false;
                                    sessionDetailActivity.loadVimeoPlayer(url);
                                }
                            }
                        } else {
                            sessionDetailActivity.runOnUiThread(new HideControlsRunnable(sessionDetailActivity, 0));
                        }
                    } else {
                        sessionDetailActivity.runOnUiThread(new SessionDetailViewRunnable(sessionDetailActivity, 2));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sessionDetailActivity.runOnUiThread(new SessionDetailFinishRunnable(sessionDetailActivity, 1));
                }
                return;
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            case 17: {
                RoomsFragment roomsFragment = (RoomsFragment) target;
                int flags = RoomsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
                System.out.println((Object) "Scrolling event");
                // Every condition must hold. The last child must exist: an empty view asks for
                // getChildAt(-1), which returns null. scrollY must reach ViewMetrics.contentHeight
                // minus the measured height (2000 and 800 give 1200 or more), and the scroll must
                // move down. hasMoreRooms must be false, ValueChecks.isValid must accept
                // pageNumber, and sortReset must still be false.
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ViewMetrics.contentHeight(view, 1) - view.getMeasuredHeight()
                        && scrollY > oldScrollY && !roomsFragment.hasMoreRooms
                        && ValueChecks.isValid(roomsFragment.pageNumber) && !roomsFragment.sortReset) {
                    // sortReset is set before the delayed post, so scroll events during the 500 ms
                    // wait fail the check and do not queue a second ViewUpdateRunnable.
                    roomsFragment.sortReset = true;
                    roomsFragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                    // The runnable is posted to the main looper with a 500 ms delay, after the
                    // progress bar has already been made visible.
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewUpdateRunnable(roomsFragment, 1), 500L);
                }
                return;
            }
            case 18: {
                LoungeChatFragment loungeChatFragment = (LoungeChatFragment) target;
                int flag = LoungeChatFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loungeChatFragment, "this$0");
                // Same paging test as case 17, gated by isScrollLoading, getPage and
                // isAttendeeLoaded. isAttendeeLoaded is set first so repeat scroll events cannot
                // queue a second ViewActionRunnable during the delay.
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ViewMetrics.contentHeight(view, 1) - view.getMeasuredHeight()
                        && scrollY > oldScrollY && !loungeChatFragment.isScrollLoading
                        && ValueChecks.isValid(loungeChatFragment.getPage()) && !loungeChatFragment.isAttendeeLoaded) {
                    loungeChatFragment.isAttendeeLoaded = true;
                    loungeChatFragment.getBinding().loadingIndicator.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewActionRunnable(loungeChatFragment), 500L);
                }
                return;
            }
            default: {
                MyScheduleSessionFragment myScheduleSessionFragment = (MyScheduleSessionFragment) target;
                int page = MyScheduleSessionFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(myScheduleSessionFragment, "this$0");
                // Same paging test again, gated by loading, nextPage and endReached. endReached is
                // set before the 500 ms post so later scroll events cannot trigger it twice.
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ViewMetrics.contentHeight(view, 1) - view.getMeasuredHeight()
                        && scrollY > oldScrollY && !myScheduleSessionFragment.loading
                        && ValueChecks.isValid(myScheduleSessionFragment.nextPage)
                        && !myScheduleSessionFragment.endReached) {
                    myScheduleSessionFragment.endReached = true;
                    myScheduleSessionFragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewActionRunnable(myScheduleSessionFragment),
                            500L);
                }
                return;
            }
        }
    }

    @Override
    public void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        FacebookLogin facebookLogin = (FacebookLogin) target;
        Intrinsics.checkNotNullParameter(facebookLogin, "this$0");
        if (graphResponse.getError() == null) {
            try {
                JSONObject jSONObject2 = graphResponse.getJSONObject();
                // id, first_name and last_name are required: if any is absent getString throws
                // JSONException, the catch only prints the trace, and the listener hears neither
                // onSuccess nor onFailure. email and gender become an empty string when absent.
                String string = jSONObject2.getString("id");
                String string2 = jSONObject2.getString("first_name");
                String string3 = jSONObject2.getString("last_name");
                String string4 = jSONObject2.has("email") ? jSONObject2.getString("email") : "";
                String string5 = jSONObject2.has("gender") ? jSONObject2.getString("gender") : "";
                FacebookLogin.Listener listener = facebookLogin.listener;
                // The listener must be set before the request completes; checkNotNull fails the
                // callback otherwise.
                Intrinsics.checkNotNull(listener);
                Intrinsics.checkNotNullExpressionValue(string, "socialMediaUniqueId");
                Intrinsics.checkNotNullExpressionValue(string2, "firstName");
                Intrinsics.checkNotNullExpressionValue(string3, "lastName");
                Intrinsics.checkNotNullExpressionValue(string4, "email");
                Intrinsics.checkNotNullExpressionValue(string5, "gender");
                listener.onSuccess(string, string2, string3, string4, string5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A Graph API error reaches the listener only as onFailure, which carries no details
            // from the error.
            FacebookLogin.Listener listener = facebookLogin.listener;
            Intrinsics.checkNotNull(listener);
            listener.onFailure();
        }
    }

    /**
     * Each constructor fixes one kind. Several kinds share a method: 13 and 14 share f, 17, 18 and
     * 20 share onScrollChange, and the default branches cover 29 in accept and 14 in f.
     */
    public MultiCallback(LikesBottomSheetFragment target) {
        this.kind = 15;
        this.target = target;
    }

    public MultiCallback(ProductVideoActivity target) {
        // Kind 13 routes onResponse to the ProductVideoActivity branch.
        this.kind = 13;
        this.target = target;
    }

    public MultiCallback(SessionDetailActivity target) {
        // Kind 14 has no case label and reaches the SessionDetailActivity default in onResponse.
        this.kind = 14;
        this.target = target;
    }

    public MultiCallback(AttendeeViewModel target) {
        this.kind = 23;
        this.target = target;
    }

    public MultiCallback(DeleteChatViewModel target) {
        this.kind = 24;
        this.target = target;
    }

    public MultiCallback(UsersViewModel target) {
        this.kind = 25;
        this.target = target;
    }

    public MultiCallback(CreateContestViewModel target) {
        this.kind = 26;
        this.target = target;
    }

    public MultiCallback(EventListViewModel target) {
        this.kind = 27;
        this.target = target;
    }

    public MultiCallback(ActionPollViewModel target) {
        this.kind = 28;
        this.target = target;
    }

    public MultiCallback(ExhibitorAddBookMarkViewModel target) {
        // Kind 29 has no case label and reaches the bookmark default in accept.
        this.kind = 29;
        this.target = target;
    }

    public MultiCallback(FacebookLogin target) {
        // Kind 12 appears in no switch; onCompleted, which does not read kind, is its only
        // handler.
        this.kind = 12;
        this.target = target;
    }

    public MultiCallback(LoungeFragment target) {
        this.kind = 16;
        this.target = target;
    }

    public MultiCallback(PeopleFragment target) {
        this.kind = 19;
        this.target = target;
    }

    public MultiCallback(LoungeChatFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public MultiCallback(RoomsFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public MultiCallback(SelectionTracker target) {
        // Kind 22 appears in no switch; isDifferentFrom, which does not read kind, is its only
        // handler.
        this.kind = 22;
        this.target = target;
    }

    public MultiCallback(MyScheduleSessionFragment target) {
        // Kind 20 has no case label and reaches the MyScheduleSessionFragment default in
        // onScrollChange.
        this.kind = 20;
        this.target = target;
    }

    public MultiCallback(PollFragment target) {
        this.kind = 21;
        this.target = target;
    }
}
