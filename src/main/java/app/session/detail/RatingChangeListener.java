/*
 * Handles star-rating changes for two owners, chosen by which constructor built the listener: a
 * SessionDetailActivity (kind 0) or a DelegateProfileBottomSheet (kind 1). For the activity, a
 * rating made by the user is logged as an analytics event and wrapped in an ExhibitorListRequest,
 * then a Payload, then a Request. It is sent through the activity's exhibitor rating view model,
 * whose response LiveData and ratingSaved stream the listener then observes. For the bottom sheet,
 * the rating goes straight to fetchExhibitorLeads. Ratings set by code (fromUser false) are
 * ignored in both cases.
 */
package app.session.detail;

import android.os.Bundle;
import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;

import app.bottomsheet.DelegateProfileBottomSheet;
import app.network.ViewFactory;
import io.reactivex.rxkotlin.DisposableKt;
import app.dispatch2.SwitchListenerAdapter;
import analytics.AnalyticsHelper;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.exin2022.R;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.dorteRex.ExhibitorListRequest;
import com.torritra.ui.activity.session.SessionDetailActivity;

import databinding.ActivitySessionDetailBinding;

import org.json.JSONObject;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	/**
	 * Selects the branch in onRatingChanged. It is set only by the constructors, to 0 or 1, so it
	 * always matches the runtime type of owner and the casts below hold.
	 */
	public final int kind;
	public final Object owner;
	/**
	 * Ensures the ratingSaved subscription is made only once per listener. Without it, every
	 * rating change would add another subscriber to the activity's liveStreamTracker.
	 */
	private boolean ratingSavedSubscribed;

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float ratingValue, boolean fromUser) {
		try {
			switch (this.kind) {
				case 0: {
					SessionDetailActivity activity = (SessionDetailActivity) this.owner;
					int i = SessionDetailActivity.DEFAULT_VALUE4;
					Intrinsics.checkNotNullParameter(activity, "this$0");
					if (fromUser) {
						// The Bundle stays empty; the event's fields travel in the JSON object
						// instead.
						Bundle bundle = new Bundle();
						JSONObject jSONObject = new JSONObject();
						jSONObject.put("session id", activity.agendaId);
						ActivitySessionDetailBinding activitySessionDetailBinding = activity.binding10;
						// A null binding means the activity's view binding was never set. Control
						// then falls to the throw below, and no analytics event or request is
						// sent.
						if (activitySessionDetailBinding != null) {
							jSONObject.put("session name", activitySessionDetailBinding.sessionBottomSheet.sessionName.getText().toString());
							jSONObject.put("rating", Float.valueOf(ratingValue));
							new AnalyticsHelper(9).trackEvent(activity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "rate session", "SessionDetailActivity", bundle, jSONObject);
							ExhibitorListRequest exhibitorListRequest = new ExhibitorListRequest(null, null, null, null, null, null,
									null, null, null, null, null, null, null, null, null, null, null, null, null, null,
									null, null, null, null, null, null, null, null, null, null, null, null, null, null,
									null, null, null, null, null, null, null, null, null, null, null, null, null, null,
									null, null, null, -1, 524287, null);
							// The float rating is truncated to an int, so 3.5 becomes 3 and 0.5
							// becomes 0.
							exhibitorListRequest.setRating((int) ratingValue);
							exhibitorListRequest.setType(activity.getResources().getString(R.string.SCHEDULE_CAPS));
							exhibitorListRequest.setTypeId(String.valueOf(activity.agendaId));
							Payload payload = new Payload(exhibitorListRequest);
							Request request = new Request(payload);
							activity.getExhibitorRatingViewModel().loadRatings(ViewFactory.isNetworkConnected(activity), request);
							// Removing earlier observers before adding a new SessionDetailObserver
							// keeps exactly one observer on the response, however many times the
							// user rates.
							activity.getExhibitorRatingViewModel().response.removeObservers(activity);
							activity.getExhibitorRatingViewModel().response.observe(activity, new SessionDetailObserver(activity, 1));
							if (!this.ratingSavedSubscribed) {
								this.ratingSavedSubscribed = true;
								DisposableKt.addTo(activity.getExhibitorRatingViewModel().getRatingSaved().hide().subscribe(new SwitchListenerAdapter(activity)), activity.liveStreamTracker);
							}
							return;
						}
						// Throws UninitializedPropertyAccessException. The throw null after it is
						// never reached and only ends the path for Java's flow checks.
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					return;
				}
				default: {
					DelegateProfileBottomSheet delegateProfileBottomSheet = (DelegateProfileBottomSheet) this.owner;
					DelegateProfileBottomSheet.Companion delegateProfileBottomSheet2 = DelegateProfileBottomSheet.Companion;
					Intrinsics.checkNotNullParameter(delegateProfileBottomSheet, "this$0");
					if (fromUser) {
						// The rating is truncated to an int the same way, for example 4.5 to 4,
						// and the second argument is passed as null.
						delegateProfileBottomSheet.fetchExhibitorLeads((int) ratingValue, null);
					}
					return;
				}
			}
		} catch (Throwable throwable) {
			// sneakyThrow never returns, so a JSONException from put leaves this method as it was
			// thrown. The throw keyword only satisfies Java's flow rules.
			throw sneakyThrow(throwable);
		}
	}

	public RatingChangeListener(DelegateProfileBottomSheet owner) {
		this.kind = 1;
		this.owner = owner;
	}

	public RatingChangeListener(SessionDetailActivity owner) {
		this.kind = 0;
		this.owner = owner;
	}

	// Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
