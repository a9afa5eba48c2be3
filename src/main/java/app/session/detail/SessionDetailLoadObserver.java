/*
 * Receives LiveData values for SessionDetailActivity, with the kind code deciding how each value
 * is read. Kind 0 stores a NavigateCallResponse from a successful CommonResponse on the activity.
 * Kind 1 shows an Error, dismisses progress and closes the activity one second later through
 * SessionDetailViewRunnable. Other kinds treat the value as a session list and build the
 * upcoming-sessions strip in the bottom sheet. Each branch casts the value, so an instance must be
 * attached to a source of the matching type or it fails with ClassCastException.
 */
package app.session.detail;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lounge2.UpcomingSessionAdapter;
import app.theme.ThemeColors;
import app.ui.CommonUtils2;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.session.ResultsItem;
import com.torritra.models.session.SessionResponse;
import com.torritra.ui.activity.session.SessionDetailActivity;

import java.util.List;

import databinding.ActivitySessionDetailBinding;
import databinding.SessionBottomSheetBinding;

public final class SessionDetailLoadObserver implements Observer {
	public final int kind;
	public final SessionDetailActivity activity;

	@Override
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 0: {
				SessionDetailActivity activity = this.activity;
				// A response carrying an error is ignored without any message; only a success
				// updates navigateCallResponse.
				CommonResponse commonResponse2 = (CommonResponse) obj;
				int i = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				if (commonResponse2.getError() == null) {
					Success success = commonResponse2.getSuccess();
					NavigateCallResponse navigateCallResponse = success == null ? null : (NavigateCallResponse) success.getData();
					// Throws NullPointerException when a successful response has no success or no
					// data, rather than storing null.
					Intrinsics.checkNotNull(navigateCallResponse);
					activity.navigateCallResponse = navigateCallResponse;
				}
				return;
			}
			case 1: {
				SessionDetailActivity activity2 = this.activity;
				com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
				int i2 = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity2, "this$0");
				// A null error skips the message, but progress is still dismissed and the screen
				// still closes.
				if (error != null) {
					CommonUtils2.INSTANCE.showErrorMessage(activity2, error, "", false);
				}
				activity2.dismissProgress();
				// The finish is posted on the main looper after 1000 ms, so the error message
				// stays up for a second before the activity goes away.
				new Handler(activity2.getMainLooper()).postDelayed(new SessionDetailViewRunnable(activity2, 1), 1000L);
				return;
			}
			default: {
				SessionDetailActivity activity3 = this.activity;
				CommonResponse commonResponse = (CommonResponse) obj;
				int i3 = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity3, "this$0");
				// loading is cleared first, whatever the outcome of the response.
				activity3.getSessionViewModel().loading.setValue(false);
				if (commonResponse.getError() == null) {
					Success success = commonResponse.getSuccess();
					SessionResponse sessionResponse = success == null ? null : (SessionResponse) success.getData();
					Intrinsics.checkNotNull(sessionResponse);
					// With null or empty results nothing in the sheet changes, and the strip keeps
					// its previous visibility.
					if (sessionResponse.getResults() != null && !sessionResponse.getResults().isEmpty()) {
						List<ResultsItem> results = sessionResponse.getResults();
						ActivitySessionDetailBinding activitySessionDetailBinding = activity3.binding10;
						if (activitySessionDetailBinding != null) {
							SessionBottomSheetBinding sessionBottomSheet = activitySessionDetailBinding.sessionBottomSheet;
							sessionBottomSheet.upcomingLayout.setVisibility(View.VISIBLE);
							sessionBottomSheet.closeButton.setVisibility(View.VISIBLE);
							// The activity itself serves as the more button's click listener.
							sessionBottomSheet.moreButton.setOnClickListener(activity3);
							LinearLayout linearLayout = sessionBottomSheet.upcomingLayout;
							CommonUtils2 commonUtils2 = CommonUtils2.INSTANCE;
							ThemeColors themeColors = ThemeColors.INSTANCE;
							Context context = activity3.appContext;
							if (context != null) {
								int mainBackgroundColor = themeColors.getMainBackgroundColor(context);
								Context context2 = activity3.appContext;
								if (context2 != null) {
									String string = activity3.getString(R.string.PRIMARY_FONT_COLOR);
									Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.PRIMARY_FONT_COLOR)");
									// Rounds the strip's background, using the main background
									// colour and a colour resolved from the PRIMARY_FONT_COLOR
									// string with #172DE3 as fallback. The _12sdp dimension is
									// read as a float.
									linearLayout.setBackground(commonUtils2.createRoundedBackground(mainBackgroundColor, themeColors.resolveColorWithDefaults(context2, string, 50, "#172DE3"), 2, activity3.getResources().getDimension(R.dimen._12sdp), 0));
									// The title shows the result count formatted by
									// formatIntNumber; for 5 sessions it receives 5. The 0
									// fallback is unused here because results was checked non-null
									// above.
									sessionBottomSheet.upcomingTitle.setText(activity3.getResources().getString(R.string.UPCOMING_NEXT, commonUtils2.formatIntNumber(results == null ? 0 : results.size(), 0, 0)));
									RecyclerView recyclerView = sessionBottomSheet.upcomingRecycler;
									if (activity3.appContext == null) {
										Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
										throw null;
									}
									// Orientation 0 is LinearLayoutManager.HORIZONTAL, not
									// reversed, so the upcoming sessions scroll sideways.
									recyclerView.setLayoutManager(new LinearLayoutManager(activity3.appContext, 0, false));
									RecyclerView recyclerView2 = sessionBottomSheet.upcomingRecycler;
									Context context3 = activity3.appContext;
									if (context3 != null) {
										// The adapter gets the full display width in pixels from
										// the system display metrics, not the window's own width.
										recyclerView2.setAdapter(new UpcomingSessionAdapter(results, activity3, context3, Resources.getSystem().getDisplayMetrics().widthPixels));
										// Action 2 makes the close button finish the activity.
										sessionBottomSheet.closeButton.setOnClickListener(new SessionDetailClickListener(activity3, 2));
									} else {
										Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
										throw null;
									}
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
									throw null;
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("contextToPass");
								throw null;
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					}
				} else {
					// Shows the error as a 3000 ms snackbar on the window's decor view. A null
					// message throws before anything is shown and before progress is dismissed.
					String message = commonResponse.getError().getMessage();
					Intrinsics.checkNotNull(message);
					CommonUtils2.INSTANCE.showSnackbar(activity3, message, (ViewGroup) activity3.getWindow().getDecorView(), 3000, false, true);
				}
				// Progress is dismissed on every path that returns normally.
				activity3.dismissProgress();
				return;
			}
		}
	}

	public SessionDetailLoadObserver(SessionDetailActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
