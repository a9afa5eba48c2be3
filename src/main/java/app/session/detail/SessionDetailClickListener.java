/*
 * Dispatches clicks for SessionDetailActivity by the action code given at construction: 0 toggles
 * the description text in the session bottom sheet, 1 pauses or plays the page in the sheet's
 * WebView, and any other code finishes the activity. Each branch reads the activity's binding10
 * again before every view access and throws UninitializedPropertyAccessException if it is null.
 * The flags it reads and flips (isQnaEnabled, isVideoReady, playbackState) live on the activity,
 * so the listener holds no state of its own.
 */
package app.session.detail;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.exin2022.R;
import com.torritra.ui.activity.session.SessionDetailActivity;

import kotlin.text.StringsKt;
import databinding.ActivitySessionDetailBinding;

public final class SessionDetailClickListener implements View.OnClickListener {
	/**
	 * Any value other than 0 or 1 means finish. SessionDetailLoadObserver builds one with 2 for
	 * the close button of the upcoming list.
	 */
	public final int action;
	public final SessionDetailActivity activity;

	@Override
	public final void onClick(View v) {
		switch (this.action) {
			case 0: {
				SessionDetailActivity activity = this.activity;
				int i = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// The flag is flipped first, and its new value picks the branch. A click while
				// isQnaEnabled is false therefore ends with the text shown and the arrow pointing
				// up.
				activity.isQnaEnabled = !activity.isQnaEnabled;
				if (activity.isQnaEnabled) {
					ActivitySessionDetailBinding activitySessionDetailBinding = activity.binding10;
					if (activitySessionDetailBinding != null) {
						activitySessionDetailBinding.sessionBottomSheet.descriptionText.setVisibility(View.VISIBLE);
						ActivitySessionDetailBinding activitySessionDetailBinding2 = activity.binding10;
						if (activitySessionDetailBinding2 != null) {
							activitySessionDetailBinding2.sessionBottomSheet.descriptionText.animate();
							ActivitySessionDetailBinding activitySessionDetailBinding3 = activity.binding10;
							if (activitySessionDetailBinding3 != null) {
								// The hint is hidden only when the description has non-blank text
								// after trimming. For "   " the trimmed length is 0, so the hint
								// keeps whatever visibility it had.
								if (StringsKt.trim(activitySessionDetailBinding3.sessionBottomSheet.descriptionText.getText().toString()).toString().length() > 0) {
									ActivitySessionDetailBinding activitySessionDetailBinding4 = activity.binding10;
									if (activitySessionDetailBinding4 != null) {
										activitySessionDetailBinding4.sessionBottomSheet.descriptionHint.setVisibility(View.GONE);
									} else {
										// Each null-binding path throws
										// UninitializedPropertyAccessException; the throw null is
										// unreachable and only ends the path for Java's flow
										// checks.
										Intrinsics.throwUninitializedPropertyAccessException("binding");
										throw null;
									}
								}
								ActivitySessionDetailBinding activitySessionDetailBinding5 = activity.binding10;
								if (activitySessionDetailBinding5 != null) {
									activitySessionDetailBinding5.sessionBottomSheet.arrowIcon.setImageResource(R.drawable.ic_arrow_up);
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				} else {
					ActivitySessionDetailBinding activitySessionDetailBinding6 = activity.binding10;
					if (activitySessionDetailBinding6 != null) {
						// Collapsing always hides both the text and the hint, whatever the text
						// holds, and turns the arrow down.
						activitySessionDetailBinding6.sessionBottomSheet.descriptionText.setVisibility(View.GONE);
						ActivitySessionDetailBinding activitySessionDetailBinding7 = activity.binding10;
						if (activitySessionDetailBinding7 != null) {
							activitySessionDetailBinding7.sessionBottomSheet.descriptionHint.setVisibility(View.GONE);
							ActivitySessionDetailBinding activitySessionDetailBinding8 = activity.binding10;
							if (activitySessionDetailBinding8 != null) {
								activitySessionDetailBinding8.sessionBottomSheet.descriptionText.animate();
								ActivitySessionDetailBinding activitySessionDetailBinding9 = activity.binding10;
								if (activitySessionDetailBinding9 != null) {
									activitySessionDetailBinding9.sessionBottomSheet.arrowIcon.setImageResource(R.drawable.ic_down_arrow);
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				}
				return;
			}
			case 1: {
				SessionDetailActivity activity2 = this.activity;
				int i2 = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity2, "this$0");
				// Clicks before the activity marks the video ready do nothing at all.
				if (activity2.isVideoReady) {
					int i3 = activity2.playbackState;
					// playbackState 1 takes the pause path; every other value takes the play path.
					if (i3 == 1) {
						ActivitySessionDetailBinding activitySessionDetailBinding10 = activity2.binding10;
						if (activitySessionDetailBinding10 != null) {
							// Runs the page's pause() function in the WebView through a
							// javascript: URL.
							activitySessionDetailBinding10.sessionBottomSheet.webView.loadUrl("javascript:pause();");
							ActivitySessionDetailBinding activitySessionDetailBinding11 = activity2.binding10;
							if (activitySessionDetailBinding11 != null) {
								// 8 is View.GONE. The controls are faded in with showAnimation and
								// made visible only if they were gone, so pausing while they
								// already show leaves them as they are.
								if (activitySessionDetailBinding11.sessionBottomSheet.controlsLayout.getVisibility() == 8) {
									ActivitySessionDetailBinding activitySessionDetailBinding12 = activity2.binding10;
									if (activitySessionDetailBinding12 != null) {
										activitySessionDetailBinding12.sessionBottomSheet.controlsLayout.startAnimation(activity2.showAnimation);
										ActivitySessionDetailBinding activitySessionDetailBinding13 = activity2.binding10;
										if (activitySessionDetailBinding13 != null) {
											activitySessionDetailBinding13.sessionBottomSheet.controlsLayout.setVisibility(View.VISIBLE);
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
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					} else if (i3 != 1) {
						ActivitySessionDetailBinding activitySessionDetailBinding14 = activity2.binding10;
						if (activitySessionDetailBinding14 != null) {
							// Calls the page's play() function, then leaves the controls to the
							// activity's toggleControls.
							activitySessionDetailBinding14.sessionBottomSheet.webView.loadUrl("javascript:play();");
							activity2.toggleControls();
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					}
				}
				return;
			}
			default: {
				Activity activity3 = this.activity;
				int i4 = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity3, "this$0");
				// Closes the screen; no binding is read, so this works even when binding10 was
				// never set.
				activity3.finish();
				return;
			}
		}
	}

	/**
	 * The action code is not checked here; the switch in onClick gives each value its meaning.
	 */
	public SessionDetailClickListener(SessionDetailActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}
}
