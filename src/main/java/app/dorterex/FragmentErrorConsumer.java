/*
 * Handles RxJava signals for ExhibitorBoothDialog by showing the generic SOMETHING_WENT_WRONG
 * message through CommonUtils2.showToastDefault over the activity's decor view. Kind 0 only shows
 * the message, while every other kind first re-enables the binding's actionButton. Both paths need
 * the dialog to be attached to an activity when the signal arrives.
 */
package app.dorterex;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torritra.exin2022.R;

import databinding.FragmentVirtualBoothViewMoreBinding;
import io.reactivex.functions.Consumer;
import app.ui.CommonUtils2;

public final class FragmentErrorConsumer implements Consumer {
  /**
   * 0 only shows the message; any other value also re-enables actionButton first.
   */
  public final int kind;
  public final ExhibitorBoothDialog owner;

  public FragmentErrorConsumer(ExhibitorBoothDialog owner,
      int i) {
    this.kind = i;
    this.owner = owner;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0: {
        Fragment fragment = this.owner;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException if the dialog is detached when the signal
        // arrives.
        FragmentActivity activity = fragment.requireActivity();
        CommonUtils2 commonUtils2 = CommonUtils2.instance;
        Intrinsics.checkNotNullExpressionValue(activity, "it1");
        String string = fragment.getString(R.string.SOMETHING_WENT_WRONG);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
        ViewGroup viewGroup = (ViewGroup) fragment.requireActivity().getWindow().getDecorView();
        CommonUtils2.showToastDefault(commonUtils2, activity, string, viewGroup, 3000, false, false, 48);
        return;
      }
      default: {
        ExhibitorBoothDialog exhibitorBoothDialog = this.owner;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(exhibitorBoothDialog, "this$0");
        // Needs the view binding: if it was never set, this throws
        // UninitializedPropertyAccessException and no message appears.
        FragmentVirtualBoothViewMoreBinding fragmentDorteRexViewMoreBinding = exhibitorBoothDialog.binding;
        if (fragmentDorteRexViewMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewMoreBinding");
            throw null;
        }
        // Re-enabled before the message so the button is usable again after the failed call.
        fragmentDorteRexViewMoreBinding.actionButton.setEnabled(true);
        FragmentActivity activity = exhibitorBoothDialog.requireActivity();
        CommonUtils2 commonUtils2 = CommonUtils2.instance;
        Intrinsics.checkNotNullExpressionValue(activity, "it1");
        String string = exhibitorBoothDialog.getString(R.string.SOMETHING_WENT_WRONG);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
        ViewGroup viewGroup = (ViewGroup) exhibitorBoothDialog.requireActivity().getWindow().getDecorView();
        CommonUtils2.showToastDefault(commonUtils2, activity, string, viewGroup, 3000, false, false, 48);
      }
    }
  }
}
