/*
 * Routes LiveData results for the exhibitor profile bottom sheet back into
 * DorteRexViewProfileBottomSheetFragment, with kind fixing the handler when the observer is built.
 * Kind 0 hands exhibitor details to the fragment, kind 1 applies a submitted rating, and kind 2
 * applies the result of adding a bookmark. Any other kind shows a short toast with the success
 * message. The rating and bookmark paths read the fragment's binding, exhibitorDetail, isAttendee
 * and eventListener fields, so the view binding must be set before those results arrive. Each path
 * casts the emitted value to CommonResponse.
 */
package app.dorterex;

import android.view.ViewGroup;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.dorteRex.ExhibitorDetailResponse;
import com.torritra.models.dorteRex.ExhibitorRatingResponse;

import analytics.AnalyticsTracker;
import databinding.FragmentVirtualBoothViewProfileBinding;
import app.ui.CommonUtils2;

public final class ExhibitorObserver implements Observer {
  /**
   * Set at construction: 0, 1 and 2 pick their own branches, and every other value falls to the
   * success-message toast.
   */
  public final int kind;
  public final DorteRexViewProfileBottomSheetFragment fragment;

  public ExhibitorObserver(DorteRexViewProfileBottomSheetFragment
      dorteRexViewProfileBottomSheetFragment, int i) {
    this.kind = i;
    this.fragment = dorteRexViewProfileBottomSheetFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    CharSequence message;
    String rating;
    switch (this.kind) {
      default: {
        Fragment fragment = this.fragment;
        CommonResponse commonResponse = (CommonResponse) obj;
        // Fails at once if no owning fragment was supplied, before any UI work.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "this.requireActivity()");
        Success success = commonResponse.getSuccess();
        String successMessage;
        String str = "";
        // A missing success or a missing message leaves str empty, and an empty str shows nothing.
        // For example, a success with message "Saved" toasts Saved, while a success with a null
        // message is silent.
        if (!(success == null || (successMessage = success.getMessage()) == null)) {
          str = successMessage;
        }
        if (str.length() <= 0) {
          message = null;
        } else {
          message = str;
        }
        if (message == null) {
          return;
        }
        Toast.makeText(requireActivity, message, Toast.LENGTH_SHORT).show();
        return;
      }
      case 0:
        // The fragment applies the details itself; no error check is made here.
        this.fragment.applyExhibitorDetails((CommonResponse) obj);
        return;
      case 1: {
        CommonResponse commonResponse = (CommonResponse) obj;
        DorteRexViewProfileBottomSheetFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null error means success. Any error object takes the toast branch, even if success
        // data is also present.
        if (commonResponse.getError() == null) {
          Success success = commonResponse.getSuccess();
          ExhibitorRatingResponse ratingResponse = success == null ? null : (ExhibitorRatingResponse) success.getData();
          // Throws if success or its data is null, so a successful rating response must carry an
          // ExhibitorRatingResponse.
          Intrinsics.checkNotNull(ratingResponse);
          FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = owner.binding;
          // The binding is a late-initialized property, so reaching this point before it is set
          // throws UninitializedPropertyAccessException; the throw null that follows never runs.
          if (fragmentDorteRexViewProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
            throw null;
          }
          fragmentDorteRexViewProfileBinding.ratingTitle.setText(owner.getResources().getString(R.string.YOU_RATED_US));
          ExhibitorDetailResponse exhibitorDetailResponse = owner.exhibitorDetail;
          if (exhibitorDetailResponse != null) {
            // Stores the new rating on the loaded exhibitor as text via String.valueOf, so later
            // reads of exhibitorDetail see the submitted value. This is skipped when no details
            // are loaded.
            exhibitorDetailResponse.setRating(String.valueOf(ratingResponse.getRating()));
          }
          ExhibitorDetailResponse ratedDetail = owner.exhibitorDetail;
          // The stars are redrawn from the stored text only when exhibitorDetail exists and
          // reports a rating.
          if ((ratedDetail == null ? null : ratedDetail.getRating()) != null) {
            ExhibitorDetailResponse currentDetail = owner.exhibitorDetail;
            if (currentDetail == null || currentDetail.getRating() == null) {
              rating = "";
            } else {
              rating = currentDetail.getRating();
            }
            owner.updateRatingStars(rating);
          }
        } else {
          // A null error message becomes empty text, which is passed to the custom toast helper
          // and shown over the activity's decor view.
          String errorMessage = commonResponse.getError().getMessage();
          if (errorMessage == null) {
            message = "";
          } else {
            message = errorMessage;
          }
          CommonUtils2 commonUtils2 = CommonUtils2.instance;
          FragmentActivity requireActivity = owner.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity, "this.requireActivity()");
          CommonUtils2.showToastDefault(commonUtils2, requireActivity, (String) message, (ViewGroup) owner.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
        }
        return;
      }
      case 2: {
        CommonResponse commonResponse = (CommonResponse) obj;
        DorteRexViewProfileBottomSheetFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (commonResponse.getError() == null) {
          // For attendees a success changes nothing here. For others the icon switches to the
          // selected drawable, and BOOKMARK_ADDED is tracked when an analytics listener is set.
          if (!owner.isAttendee) {
            FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = owner.binding;
            if (fragmentDorteRexViewProfileBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
              throw null;
            }
            fragmentDorteRexViewProfileBinding.bookmarkImage.setImageResource(R.drawable.ic_bookmark_selected);
            AnalyticsTracker eventListener = owner.eventListener;
            if (eventListener != null) {
              eventListener.track("BOOKMARK_ADDED");
            }
          }
        } else {
          String errorMessage = commonResponse.getError().getMessage();
          String toastMessage;
          if (errorMessage == null) {
            toastMessage = "";
          } else {
            toastMessage = errorMessage;
          }
          CommonUtils2 commonUtils2 = CommonUtils2.instance;
          FragmentActivity requireActivity = owner.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity, "this.requireActivity()");
          CommonUtils2.showToastDefault(commonUtils2, requireActivity, toastMessage, (ViewGroup) owner.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
        }
        // This sits outside the success check, so for non-attendees the bookmark container is
        // enabled again after either outcome.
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
