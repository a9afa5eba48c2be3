/*
 * Shows the generic SOMETHING_WENT_WRONG message for DorteRexViewProfileBottomSheetFragment when
 * an RxJava error signal arrives, with kind choosing the variant. The default kind first
 * re-enables the bookmark container for non-attendees. Kind 0 takes its context from the
 * fragment's getActivityToPass, and kind 1 uses requireActivity. Every path passes the activity's
 * decor view to CommonUtils2.showToastDefault, so the fragment must be attached when the signal
 * arrives.
 */
package app.dorterex;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import com.torritra.exin2022.R;

import databinding.FragmentVirtualBoothViewProfileBinding;
import io.reactivex.functions.Consumer;
import app.ui.CommonUtils2;

public final class ProfileErrorConsumer implements Consumer {
  /**
   * Any value other than 0 and 1 takes the bookmark branch.
   */
  public final int kind;
  public final DorteRexViewProfileBottomSheetFragment fragment;

  public ProfileErrorConsumer(DorteRexViewProfileBottomSheetFragment
      dorteRexViewProfileBottomSheetFragment, int i) {
    this.kind = i;
    this.fragment = dorteRexViewProfileBottomSheetFragment;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      default: {
        DorteRexViewProfileBottomSheetFragment owner = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Attendees skip the binding, so only non-attendees need it set; for them the container is
        // enabled again after the failed call.
        if (!owner.isAttendee) {
          FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = owner.binding;
          if (fragmentDorteRexViewProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
            throw null;
          }
          fragmentDorteRexViewProfileBinding.bookmarkContainer.setEnabled(true);
        }
        FragmentActivity requireActivity = owner.requireActivity();
        CommonUtils2 commonUtils2 = CommonUtils2.instance;
        Intrinsics.checkNotNullExpressionValue(requireActivity, "it1");
        String string = owner.getString(R.string.SOMETHING_WENT_WRONG);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
        ViewGroup viewGroup = (ViewGroup) owner.requireActivity().getWindow().getDecorView();
        CommonUtils2.showToastDefault(commonUtils2, requireActivity, string, viewGroup, 3000, false, false, 48);
        return;
      }
      case 0: {
        DorteRexViewProfileBottomSheetFragment owner = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The context comes from the fragment's getActivityToPass, while the decor view still
        // comes from requireActivity, which throws IllegalStateException when the fragment is
        // detached.
        Activity activityToPass = owner.getActivityToPass();
        CommonUtils2 commonUtils2 = CommonUtils2.instance;
        String string = owner.getString(R.string.SOMETHING_WENT_WRONG);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
        ViewGroup viewGroup = (ViewGroup) owner.requireActivity().getWindow().getDecorView();
        CommonUtils2.showToastDefault(commonUtils2, activityToPass, string, viewGroup, 3000, false, false, 48);
        return;
      }
      case 1: {
        DorteRexViewProfileBottomSheetFragment dorteRexViewProfileBottomSheetFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(dorteRexViewProfileBottomSheetFragment, "this$0");
        // Uses requireActivity for both the context and the decor view, so a detached fragment
        // throws IllegalStateException instead of showing the message.
        FragmentActivity activity = dorteRexViewProfileBottomSheetFragment.requireActivity();
        CommonUtils2 commonUtils2 = CommonUtils2.instance;
        Intrinsics.checkNotNullExpressionValue(activity, "it1");
        String string = dorteRexViewProfileBottomSheetFragment.getString(R.string.SOMETHING_WENT_WRONG);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
        ViewGroup viewGroup = (ViewGroup) dorteRexViewProfileBottomSheetFragment.requireActivity().getWindow().getDecorView();
        CommonUtils2.showToastDefault(commonUtils2, activity, string, viewGroup, 3000, false, false, 48);
      }
    }
  }
}
