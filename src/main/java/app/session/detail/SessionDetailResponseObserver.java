/*
 * Observes user-interaction results for SessionDetailActivity. Kind 0 opens the browser_url of a
 * successful UserInteractionResponse with an ACTION_VIEW intent. Any other kind shows an Error and
 * dismisses progress. Each branch casts the value, so kind must match the LiveData's value type.
 */
package app.session.detail;

import app.observers.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.ui.CommonUtils2;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.userinteraction.UserInteractionResponse;
import com.torritra.ui.activity.session.SessionDetailActivity;

public final class SessionDetailResponseObserver implements Observer {
	public final int kind;
	public final SessionDetailActivity activity;

	@Override
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 0: {
				Activity activity = this.activity;
				CommonResponse commonResponse = (CommonResponse) obj;
				int i = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				if (commonResponse.getError() == null) {
					Success success = commonResponse.getSuccess();
					UserInteractionResponse interactionResponse = success == null ? null : (UserInteractionResponse) success.getData();
					Intrinsics.checkNotNull(interactionResponse);
					// Without a URL there is no navigation. For the intent, the data is read again
					// from the same CommonResponse.
					if (interactionResponse.getBrowser_url() != null) {
						Success success2 = commonResponse.getSuccess();
						UserInteractionResponse interactionResponse2 = success2 == null ? null : (UserInteractionResponse) success2.getData();
						Intrinsics.checkNotNull(interactionResponse2);
						// startActivity throws ActivityNotFoundException if no installed app
						// handles the parsed URI.
						activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(interactionResponse2.getBrowser_url())));
					}
				}
				return;
			}
			default: {
				BaseActivity baseBindingActivity = this.activity;
				com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
				int i2 = SessionDetailActivity.DEFAULT_VALUE4;
				Intrinsics.checkNotNullParameter(baseBindingActivity, "this$0");
				// Only a non-null error dismisses progress; a null value leaves the progress
				// indicator showing.
				if (error != null) {
					baseBindingActivity.dismissProgress();
					CommonUtils2.INSTANCE.showErrorMessage(baseBindingActivity, error, "", false);
				}
				return;
			}
		}
	}

	public SessionDetailResponseObserver(SessionDetailActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
