/*
 * Serves two roles for DorteRexViewProfileBottomSheetFragment. As a NestedScrollView listener, it
 * fades the header overlay in as the content scrolls. As an RxJava consumer, it shows the generic
 * SOMETHING_WENT_WRONG message.
 */
package app.dorterex;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torritra.exin2022.R;

import databinding.FragmentVirtualBoothViewProfileBinding;
import io.reactivex.functions.Consumer;
import app.ui.CommonUtils2;

public final class ScrollAlphaListener implements NestedScrollView.OnScrollChangeListener, Consumer {
  public final DorteRexViewProfileBottomSheetFragment fragment;

  public ScrollAlphaListener(DorteRexViewProfileBottomSheetFragment dorteRexViewProfileBottomSheetFragment,
      int i) {
    this.fragment = dorteRexViewProfileBottomSheetFragment;
  }

  @Override
  public void accept(Object obj) {
    Fragment fragment = this.fragment;
    Boolean bool = (Boolean) obj;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // requireActivity throws IllegalStateException if the fragment is detached when the signal
    // arrives.
    FragmentActivity activity = fragment.requireActivity();
    CommonUtils2 commonUtils2 = CommonUtils2.instance;
    Intrinsics.checkNotNullExpressionValue(activity, "it1");
    String string = fragment.getString(R.string.SOMETHING_WENT_WRONG);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SOMETHING_WENT_WRONG)");
    ViewGroup viewGroup = (ViewGroup) fragment.requireActivity().getWindow().getDecorView();
    CommonUtils2.showToastDefault(commonUtils2, activity, string, viewGroup, 3000, false, false, 48);
  }

  @Override
  public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    DorteRexViewProfileBottomSheetFragment owner = fragment;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    // Alpha grows linearly with scrollY over sheetState plus bottomMargin and is capped at 1. For
    // example, with a sum of 200, scrollY 50 gives 0.25 and scrollY 300 gives 1.0. The float cast
    // keeps the division from truncating to 0.
    float alpha = Math.min(1.0f,
        (float) scrollY / (owner.sheetState + owner.bottomMargin));
    // Runs on every scroll change, so the binding must be set whenever the content can scroll.
    FragmentVirtualBoothViewProfileBinding fragmentDorteRexViewProfileBinding = owner.binding;
    if (fragmentDorteRexViewProfileBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
      throw null;
    }
    fragmentDorteRexViewProfileBinding.headerOverlay.setAlpha(alpha);
  }
}
