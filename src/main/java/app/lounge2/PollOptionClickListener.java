/*
 * Submits a vote for one poll option on a feed post when that option is tapped. The listener holds
 * the adapter, the post's index in adapter.items and the option's index within that post's
 * options. A tap logs an analytics event, saves the post position in the app preferences, builds a
 * FeedRequest with the feed id, option id and poll type, and hands it to the fragment's view
 * model. The vote-result observer is attached to the fragment only on the first such tap.
 */
package app.lounge2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.feed.presenter.FeedsFragment;
import app.feed.presenter.FeedsObserver;
import app.observers.FragmentContextKt;
import analytics.AnalyticsHelper;
import analytics.AppPrefixHelper;
import analytics.StringBuilderHelper;
import app.ui.AppPrefs;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.di.Store;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.feeds.FeedRequest;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.feeds.OptionItem;

import io.agora.rtc.R;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class PollOptionClickListener implements View.OnClickListener {
    public final FeedsAdapter adapter;
    /**
     * Index into adapter.items, captured when the listener is built rather than re-read at tap
     * time.
     */
    public final int position;
    /**
     * Index into the post's option list; an index outside that list's range makes get throw.
     */
    public final int optionPosition;

    public PollOptionClickListener(FeedsAdapter adapter, int position, int optionPosition) {
        this.adapter = adapter;
        this.position = position;
        this.optionPosition = optionPosition;
    }

    @Override
    public final void onClick(View view) {
        FeedsAdapter adapter = this.adapter;
        int position = this.position;
        int optionPosition = this.optionPosition;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        try {
            Bundle parameters = new Bundle();
            // The property object carries "action" and "post id", while the Bundle stays empty.
            // Tracking is skipped when adapter.activity is null, and the vote is still sent.
            JSONObject property = com.facebook.appevents.AnalyticsProperties.of("action", "poll option");
            property.put("post id", adapter.items.get(position).getId());
            if (adapter.activity != null) {
                new AnalyticsHelper(9).trackEvent(adapter.activity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "enagage with post", FeedsAdapter.class.getSimpleName(), parameters, property);
            }
            FeedsFragment feedsFragment = adapter.fragment;
            Object obj = adapter.items.get(position);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "arrayList[position]");
            FeedsItem feedsItem = (FeedsItem) obj;
            List<OptionItem> options = adapter.items.get(position).getOption();
            String selectedOptionId = null;
            if (options != null) {
                OptionItem option = options.get(optionPosition);
                if (option != null) {
                    selectedOptionId = option.getId();
                }
            }
            // String.valueOf turns a null id, or a missing option list, into the text "null", so
            // the request always receives a non-null option id.
            String optionId = String.valueOf(selectedOptionId);
            Objects.requireNonNull(feedsFragment);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedsItem, "feedsItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionId, "optionId");
            // Requires the fragment to be attached, because it needs the fragment's context; that
            // context is then used to create the preferences store.
            Context requireFragmentContext = FragmentContextKt.requireFragmentContext(feedsFragment, "requireContext()", "context");
            // Creates the shared AppPrefs instance on first use and names its store from a fixed
            // prefix, the app name, an underscore and Store's suffix.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = new AppPrefs();
                AppPrefs appPrefs = AppPrefs.instance;
                if (appPrefs != null) {
                    StringBuilder prefsName = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_");
                    StringBuilderHelper.append(requireFragmentContext, R.string.app_name, prefsName, '_');
                    Store store = Store.INSTANCE;
                    appPrefs.prefs = AppPrefixHelper.create(prefsName, Store.prefsSuffix, requireFragmentContext, 0);
                }
            }
            AppPrefs currentPrefs = AppPrefs.instance;
            if (currentPrefs != null) {
                // Each tap overwrites "itemPosition" with this post's position.
                currentPrefs.putInt("itemPosition", position);
            }
            FeedRequest feedRequestBean = new FeedRequest();
            feedRequestBean.setFeedId(feedsItem.getId());
            feedRequestBean.setOptionId(optionId);
            feedRequestBean.setPollType(feedsItem.getPollType());
            Payload payload = new Payload(feedRequestBean);
            Request request = new Request(payload);
            feedsFragment.getFeedViewModel().fetchFeeds(request);
            // The flag stops repeat taps from stacking observers; the single observer is built
            // with the position of the first tap.
            if (!feedsFragment.pollObserverAttached) {
                feedsFragment.pollObserverAttached = true;
                feedsFragment.getFeedViewModel().voteResult.observe(feedsFragment, new FeedsObserver(feedsFragment, position, 0));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as itself.
        throw (T) thrown;
    }
}
