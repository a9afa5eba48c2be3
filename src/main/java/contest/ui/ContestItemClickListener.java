/*
 * Handles taps on a contest comment row in one of two modes, chosen by which constructor built the
 * listener. In like mode it ignores upcoming or ended contests and checks connectivity. It then
 * saves the tapped position in preferences, flips the like state, posts the new state on the
 * EventBus, logs the action and sends the like request through the fragment's contest options view
 * model as an Rx chain. In the other mode it opens the response sheet for the comment when the
 * comment has at least one like.
 */
package contest.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.contest.ContestOptionsLoadStateConsumer;
import app.tortetia.ContestListFragment;
import app.events.LikeChangedEvent;
import app.events2.ContestOptionsObserver;
import app.network.ViewFactory;
import app.dispatch2.CaseDispatcherB;
import app.dispatch2.ResponseMapper;
import app.ui.AppPrefs;
import kotlin.text.StringsKt;

import api.response.mapper.ContestOptionsState;

import com.torritra.di.Store;
import com.torritra.enumeration.ContestStatus;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.contest.ContestListItem;
import com.torritra.models.contest.ResponseContestItem;
import com.torritra.models.feeds.FeedRequest;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.ui.activity.ContestNavigationActivity;
import com.torritra.viewmodels.contest.ContestOptionsViewModel;

import io.reactivex.rxkotlin.DisposableKt;

import io.agora.rtc.R;

import java.util.Objects;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

public final class ContestItemClickListener implements View.OnClickListener {
    /**
     * 0 means toggle the like and is set by the (holder, data) constructor; 1 means show responses
     * and is set by the (data, holder) constructor. onClick treats any value other than 0 like 1.
     */
    public final int mode;
    public final ResponseContestItem data;
    public final ContestCommentAdapter holder;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int one = 1;
        // Mode 0 toggles the like on a contest comment; any other mode opens the response sheet when there are likes.
        switch (mode) {
            case 0:
                {
                    ContestCommentAdapter adapter = holder;
                    ResponseContestItem data = this.data;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                    ContestListFragment fragment = adapter.fragment;
                    Objects.requireNonNull(fragment);
                    // Upcoming and ended contests are compared case-insensitively against the enum
                    // names, and for those the tap is ignored without any toast.
                    if (!StringsKt.equals(fragment.contestStatus, ContestStatus.UPCOMING.toString(), true)
                            && !StringsKt.equals(fragment.contestStatus, ContestStatus.ENDED.toString(), true)) {
                        boolean connected = ViewFactory.isNetworkConnected(fragment.requireContext());
                        int zero = 0;
                        if (connected) {
                            new FeedsItem(null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, -1, 127,
                                    null).setPosition(data.getPosition());
                            Context context = fragment.requireContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            // AppPrefs is created here if no other code has created it yet. The
                            // preferences file name joins the app name and Store.prefsSuffix, and
                            // mode 0 is private access.
                            if (AppPrefs.instance == null) {
                                AppPrefs.instance = new AppPrefs();
                                AppPrefs prefs = AppPrefs.instance;
                                if (prefs != null) {
                                    String appName = context.getString(R.string.app_name);
                                    Store store = Store.INSTANCE;
                                    prefs.prefs = context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0);
                                }
                            }
                            AppPrefs prefs = AppPrefs.instance;
                            if (prefs != null) {
                                Integer position = data.getPosition();
                                // Throws NullPointerException when the comment has no position,
                                // which ends the click before any event is posted or request is
                                // sent.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(position);
                                prefs.putInt("itemPosition", position);
                            }
                            FeedRequest request = new FeedRequest(null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, 65535, null);
                            request.setFeedId(data.getFeedId());
                            request.setCommentId(data.getId());
                            // The request carries the opposite of the current like state. Example:
                            // isLiked "yes" with 3 likes sends like NO and a count of 2, while not
                            // liked with 3 likes sends YES and 4. A missing like count becomes 0
                            // either way.
                            boolean liked = StringsKt.equals(data.isLiked(), "YES", true);
                            String likeState = "NO";
                            int likeCount;
                            if (liked) {
                                request.setLike("NO");
                                Integer likes = data.getLikes();
                                if (likes != null) {
                                    likeCount = likes.intValue() - 1;
                                } else {
                                    likeCount = 0;
                                }
                            } else {
                                request.setLike("YES");
                                Integer likes = data.getLikes();
                                if (likes != null) {
                                    likeCount = likes.intValue() + 1;
                                } else {
                                    likeCount = 0;
                                }
                            }
                            String commentId;
                            String likeFromRequest;
                            // A count that drops below zero, as when the comment is marked liked
                            // but has 0 likes, is clamped to 0; a missing comment id becomes an
                            // empty string.
                            LikeChangedEvent likeEvent = new LikeChangedEvent(commentId = (commentId = data.getId()) == null ? "" : commentId,
                                    likeState = (likeFromRequest = request.isLike()) != null ? likeFromRequest : likeState, likeCount >= 0 ? likeCount : zero);
                            // The like event is posted before the server call is made, and nothing
                            // in this listener posts a correction if that call later fails.
                            EventBus.getDefault().post(likeEvent);
                            Payload payload = new Payload<>(request);
                            Request wrappedRequest = new Request<>(payload);
                            String contestId = data.getContestId();
                            ContestListItem selectedContest = fragment.selectedContest;
                            String contestName;
                            if (selectedContest == null) {
                                contestName = null;
                            } else {
                                contestName = selectedContest.getContestName();
                            }
                            // Logging needs the selected contest's name. If no contest is selected
                            // or it has no name, this throws and the like request below is never
                            // sent, although the event above was already posted.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(contestName);
                            fragment.trackContestAction("topic", contestId, contestName);
                            ContestOptionsViewModel viewModel = fragment.getContestOptionsViewModel();
                            Objects.requireNonNull(viewModel);
                            ContestOptionsState optionsState = viewModel.contestOptionsState;
                            Objects.requireNonNull(optionsState);
                            io.reactivex.Observable chain = optionsState.api.likeComment(wrappedRequest).toObservable();
                            ResponseMapper mapper = ResponseMapper.INSTANCE;
                            Objects.requireNonNull(chain);
                            // The server reply is mapped by ResponseMapper, and CaseDispatcherB
                            // turns errors into a normal value instead of ending the stream.
                            // Loading is emitted first, so the consumer sees a loading state
                            // before any result.
                            ObservableMap observable = new ObservableMap<>(chain,
                                    mapper);
                            CaseDispatcherB dispatcher = CaseDispatcherB.INSTANCE;
                            // The call runs on the io scheduler and its states are delivered on
                            // the Android main thread. The subscription joins the view model's
                            // disposables so it can be disposed along with them.
                            DisposableKt.addTo(new ObservableOnErrorReturn<>(observable, dispatcher).startWith(ContestOptionsState.OptionsLoadState.Loading.INSTANCE)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ContestOptionsLoadStateConsumer(viewModel, 1)), viewModel.disposables);
                            // The flag makes the fragment observe likeResult only once, however
                            // many likes are tapped; the observer is tied to the view lifecycle
                            // owner.
                            if (!fragment.likeObserverAttached) {
                                fragment.likeObserverAttached = true;
                                fragment.getContestOptionsViewModel().likeResult.observe(fragment.getViewLifecycleOwner(), ContestOptionsObserver.INSTANCE);
                            }
                        } else {
                            FragmentActivity activity = fragment.requireActivity();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            String noInternetMessage = fragment.getResources()
                                    .getString(com.torritra.exin2022.R.string.NO_INTERNET_CONNECTION);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noInternetMessage, "resources.getString(R.string.NO_INTERNET_CONNECTION)");
                            // The toast is shown only when the string resource is non-empty.
                            if ((noInternetMessage.length() <= 0 ? 0 : one) != 0) {
                                Toast.makeText(activity, noInternetMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    ResponseContestItem data = this.data;
                    ContestCommentAdapter adapter = holder;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Integer likes = data.getLikes();
                    // A comment with a null like count throws here instead of being treated as
                    // zero.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(likes);
                    if (likes.intValue() > 0) {
                        ContestListFragment fragment = adapter.fragment;
                        // The adapter's context must be a ContestNavigationActivity; otherwise the
                        // cast throws ClassCastException.
                        ContestNavigationActivity activity = (ContestNavigationActivity) adapter.context;
                        String id = data.getId();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(id);
                        fragment.showResponseSheet(activity, id, true);
                    }
                    return;
                }
        }
    }

    /**
     * The argument order selects the mode: data first gives mode 1, the response-sheet branch.
     */
    public ContestItemClickListener(ResponseContestItem data, ContestCommentAdapter holder) {
        mode = 1;
        this.data = data;
        this.holder = holder;
    }

    /**
     * Adapter first gives mode 0, the like toggle.
     */
    public ContestItemClickListener(ContestCommentAdapter holder, ResponseContestItem data) {
        mode = 0;
        this.holder = holder;
        this.data = data;
    }
}
