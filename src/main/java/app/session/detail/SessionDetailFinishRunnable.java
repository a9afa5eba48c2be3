/*
 * Runs deferred work on SessionDetailActivity, picked by the kind code. Kind 0 finishes the
 * activity. Every other code switches the session bottom sheet so that videoContainer,
 * surveyContainer and webContainer are gone and liveContainer is visible. Case 1 and the default
 * branch make the same four visibility changes. Each step reads binding10 afresh and throws
 * UninitializedPropertyAccessException when it is null, so the switching kinds must run only after
 * the activity's binding is set.
 */
package app.session.detail;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.session.SessionDetailActivity;

import databinding.ActivitySessionDetailBinding;

public final class SessionDetailFinishRunnable implements Runnable {
	/**
	 * 0 finishes the activity; any other value shows liveContainer alone.
	 */
	public final int kind;
	public final SessionDetailActivity activity;

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				Activity activity = this.activity;
				int i = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// The only branch that touches no views, so it works even when binding10 is null.
				activity.finish();
				return;
			}
			case 1: {
				SessionDetailActivity activity2 = this.activity;
				int i2 = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity2, "this$0");
				ActivitySessionDetailBinding activitySessionDetailBinding = activity2.binding10;
				// A null binding means the views were never bound. The Kotlin helper throws, and
				// the throw null after it is unreachable.
				if (activitySessionDetailBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View videoContainer = activitySessionDetailBinding.sessionBottomSheet.vimeoLayout;
				// GONE rather than INVISIBLE, so the hidden containers also give up their layout
				// space.
				videoContainer.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding2 = activity2.binding10;
				if (activitySessionDetailBinding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View surveyContainer = activitySessionDetailBinding2.sessionBottomSheet.surveyLayout;
				surveyContainer.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding3 = activity2.binding10;
				if (activitySessionDetailBinding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View webContainer = activitySessionDetailBinding3.sessionBottomSheet.webViewContainer;
				webContainer.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding4 = activity2.binding10;
				if (activitySessionDetailBinding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View liveContainer = activitySessionDetailBinding4.sessionBottomSheet.youtubeLayout;
				// After the three hides, liveContainer is the only one of the four containers left
				// visible.
				liveContainer.setVisibility(View.VISIBLE);
				return;
			}
			default: {
				SessionDetailActivity activity3 = this.activity;
				// Reached for any kind other than 0 or 1, including negative values. It does the
				// same work as case 1.
				Intrinsics.checkNotNullParameter(activity3, "this$0");
				ActivitySessionDetailBinding activitySessionDetailBinding5 = activity3.binding10;
				if (activitySessionDetailBinding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View videoContainer2 = activitySessionDetailBinding5.sessionBottomSheet.vimeoLayout;
				videoContainer2.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding6 = activity3.binding10;
				if (activitySessionDetailBinding6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View surveyContainer2 = activitySessionDetailBinding6.sessionBottomSheet.surveyLayout;
				surveyContainer2.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding7 = activity3.binding10;
				if (activitySessionDetailBinding7 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View webContainer2 = activitySessionDetailBinding7.sessionBottomSheet.webViewContainer;
				webContainer2.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding8 = activity3.binding10;
				if (activitySessionDetailBinding8 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View liveContainer2 = activitySessionDetailBinding8.sessionBottomSheet.youtubeLayout;
				liveContainer2.setVisibility(View.VISIBLE);
				return;
			}
		}
	}

	/**
	 * kind is stored without validation; values other than 0 fall into the container switch.
	 */
	public SessionDetailFinishRunnable(SessionDetailActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
