/*
 * Deferred UI steps for SessionDetailActivity, selected by kind. Kind 0 hides the player controls
 * if they are showing, and kind 1 finishes the activity. Kinds 2, 3 and any other value make
 * liveContainer the only visible one of the bottom sheet's four containers.
 * SessionDetailLoadObserver posts kind 1 one second after an error. Every view access re-reads
 * binding10 and throws UninitializedPropertyAccessException when it is null, so only kind 1 can
 * run before the binding exists.
 */
package app.session.detail;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.session.SessionDetailActivity;

import databinding.ActivitySessionDetailBinding;

public final class SessionDetailViewRunnable implements Runnable {
	/**
	 * 0 hides the controls, 1 finishes, and anything else switches to liveContainer.
	 */
	public final int kind;
	public final SessionDetailActivity activity;

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				SessionDetailActivity activity = this.activity;
				int i0 = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				ActivitySessionDetailBinding activitySessionDetailBinding = activity.binding10;
				if (activitySessionDetailBinding != null) {
					// Acts only when the controls are VISIBLE. If they are already gone or
					// invisible, the run has no effect.
					if (activitySessionDetailBinding.sessionBottomSheet.controlsLayout.getVisibility() == View.VISIBLE) {
						ActivitySessionDetailBinding activitySessionDetailBinding2 = activity.binding10;
						if (activitySessionDetailBinding2 != null) {
							// Visibility goes to GONE before hideAnimation starts. This is the
							// reverse of the show path in SessionDetailClickListener, which starts
							// showAnimation before making the controls visible.
							activitySessionDetailBinding2.sessionBottomSheet.controlsLayout.setVisibility(View.GONE);
							ActivitySessionDetailBinding activitySessionDetailBinding3 = activity.binding10;
							if (activitySessionDetailBinding3 != null) {
								activitySessionDetailBinding3.sessionBottomSheet.controlsLayout.startAnimation(activity.hideAnimation);
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					}
				} else {
					// Every null-binding path throws from the Kotlin helper; the throw null only
					// ends the path for Java's flow checks.
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				return;
			}
			case 1: {
				SessionDetailActivity activity2 = this.activity;
				int i = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity2, "this$0");
				// Needs no binding, so it is the only kind that works even when binding10 was
				// never set.
				activity2.finish();
				return;
			}
			case 2: {
				SessionDetailActivity activity3 = this.activity;
				int i2 = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity3, "this$0");
				ActivitySessionDetailBinding activitySessionDetailBinding4 = activity3.binding10;
				if (activitySessionDetailBinding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View videoContainer = activitySessionDetailBinding4.sessionBottomSheet.vimeoLayout;
				// GONE rather than INVISIBLE, so the hidden containers also give up their layout
				// space.
				videoContainer.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding5 = activity3.binding10;
				if (activitySessionDetailBinding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View surveyContainer = activitySessionDetailBinding5.sessionBottomSheet.surveyLayout;
				surveyContainer.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding6 = activity3.binding10;
				if (activitySessionDetailBinding6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View webContainer = activitySessionDetailBinding6.sessionBottomSheet.webViewContainer;
				webContainer.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding7 = activity3.binding10;
				if (activitySessionDetailBinding7 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View liveContainer = activitySessionDetailBinding7.sessionBottomSheet.youtubeLayout;
				// After the three hides, liveContainer is the only one of the four left visible.
				liveContainer.setVisibility(View.VISIBLE);
				return;
			}
			case 3: {
				SessionDetailActivity activity5 = this.activity;
				// Makes the same four visibility changes as case 2 and the default branch.
				Intrinsics.checkNotNullParameter(activity5, "this$0");
				ActivitySessionDetailBinding activitySessionDetailBinding12 = activity5.binding10;
				if (activitySessionDetailBinding12 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View videoContainer3 = activitySessionDetailBinding12.sessionBottomSheet.vimeoLayout;
				videoContainer3.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding13 = activity5.binding10;
				if (activitySessionDetailBinding13 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View surveyContainer3 = activitySessionDetailBinding13.sessionBottomSheet.surveyLayout;
				surveyContainer3.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding14 = activity5.binding10;
				if (activitySessionDetailBinding14 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View webContainer3 = activitySessionDetailBinding14.sessionBottomSheet.webViewContainer;
				webContainer3.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding15 = activity5.binding10;
				if (activitySessionDetailBinding15 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View liveContainer3 = activitySessionDetailBinding15.sessionBottomSheet.youtubeLayout;
				liveContainer3.setVisibility(View.VISIBLE);
				return;
			}
			default: {
				SessionDetailActivity activity4 = this.activity;
				// Reached for any kind above 3 or below 0, and does the same container switch as
				// cases 2 and 3.
				Intrinsics.checkNotNullParameter(activity4, "this$0");
				ActivitySessionDetailBinding activitySessionDetailBinding8 = activity4.binding10;
				if (activitySessionDetailBinding8 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View videoContainer2 = activitySessionDetailBinding8.sessionBottomSheet.vimeoLayout;
				videoContainer2.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding9 = activity4.binding10;
				if (activitySessionDetailBinding9 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View surveyContainer2 = activitySessionDetailBinding9.sessionBottomSheet.surveyLayout;
				surveyContainer2.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding10 = activity4.binding10;
				if (activitySessionDetailBinding10 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View webContainer2 = activitySessionDetailBinding10.sessionBottomSheet.webViewContainer;
				webContainer2.setVisibility(View.GONE);
				ActivitySessionDetailBinding activitySessionDetailBinding11 = activity4.binding10;
				if (activitySessionDetailBinding11 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View liveContainer2 = activitySessionDetailBinding11.sessionBottomSheet.youtubeLayout;
				liveContainer2.setVisibility(View.VISIBLE);
				return;
			}
		}
	}

	/**
	 * kind is stored unchecked; the switch in run decides what each value means.
	 */
	public SessionDetailViewRunnable(SessionDetailActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
