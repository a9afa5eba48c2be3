/*
 * Applies LiveData results to DorteRexViewProfileBottomSheetFragment, with kind chosen at
 * construction. Kind 0 handles the result of removing a bookmark. On success, non-attendees see
 * the unselected icon and a BOOKMARK_REMOVED event is tracked; on error, a toast shows the error
 * text; in both cases the bookmark container is enabled again. Any other kind shows a short
 * Android toast with a BriefcaseActionResponse message.
 */
package app.dorterex;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.profile.BriefcaseActionResponse;

import analytics.AnalyticsTracker;
import databinding.FragmentVirtualBoothViewProfileBinding;
import app.ui.CommonUtils2;

public final class ProfileObserver implements Observer {
  public final int kind;
  public final DorteRexViewProfileBottomSheetFragment fragment;

  public ProfileObserver(DorteRexViewProfileBottomSheetFragment
      dorteRexViewProfileBottomSheetFragment, int i) {
    this.kind = i;
    this.fragment = dorteRexViewProfileBottomSheetFragment;
  }

  @Override
  public final void onChanged(Object x) {
    CharSequence charSequence;
    switch (this.kind) {
      default: {
        BriefcaseActionResponse briefcaseActionResponse = (BriefcaseActionResponse) x;
        DorteRexViewProfileBottomSheetFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null response or a null message ends here without any feedback.
        if ((briefcaseActionResponse != null ? briefcaseActionResponse.getMessage() : null) != null) {
          Activity activityToPass = owner.getActivityToPass();
          String message = briefcaseActionResponse.getMessage();
          Intrinsics.checkNotNullParameter(message, "message");
          // An empty message is dropped too, so only non-empty text reaches the toast.
          if (!(message.length() > 0)) {
            message = null;
          }
          if (message == null) {
            return;
          }
          Toast.makeText(activityToPass, message, Toast.LENGTH_SHORT).show();
        }
        return;
      }
      case 0: {
        CommonResponse commonResponse = (CommonResponse) x;
        DorteRexViewProfileBottomSheetFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null error means success. The error branch passes the message, or empty text when
        // there is none, to CommonUtils2.showToastDefault over the decor view.
        if (commonResponse.getError() == null) {
          if (!owner.isAttendee) {
            FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = owner.binding;
            // Throws UninitializedPropertyAccessException if the binding was never set; the throw
            // null after it is never reached.
            if (fragmentDorteRexViewProfileBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
              throw null;
            }
            // Counterpart of the bookmark-add branch in ExhibitorObserver, which sets the selected
            // drawable and tracks BOOKMARK_ADDED.
            fragmentDorteRexViewProfileBinding.bookmarkImage.setImageResource(R.drawable.ic_bookmark);
            AnalyticsTracker eventListener = owner.eventListener;
            if (eventListener != null) {
              eventListener.track("BOOKMARK_REMOVED");
            }
          }
        } else {
          String errorMessage = commonResponse.getError().getMessage();
          if (errorMessage == null) {
            charSequence = "";
          } else {
            charSequence = errorMessage;
          }
          CommonUtils2 commonUtils2 = CommonUtils2.instance;
          FragmentActivity requireActivity = owner.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity, "this.requireActivity()");
          CommonUtils2.showToastDefault(commonUtils2, requireActivity, (String) charSequence, (ViewGroup) owner.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
        }
        // This sits outside the success check, so a failed removal also re-enables the control for
        // non-attendees.
        if (!owner.isAttendee) {
          FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = owner.binding;
          if (fragmentDorteRexViewProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
            throw null;
          }
          fragmentDorteRexViewProfileBinding.bookmarkContainer.setEnabled(true);
        }
      }
    }
  }
}
