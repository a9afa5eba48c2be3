/*
 * Runnable that ends the loading state of the profile bottom sheet fragment. Whatever kind it
 * holds, run() hides the loading layout and the loading indicator and then shows the content
 * layout. It reads the view binding from the owning fragment before each change.
 */
package app.dorterex;

import databinding.FragmentVirtualBoothViewProfileBinding;
import android.view.View;

public final class ViewStateUpdater implements Runnable
{
    /**
     * Kind 0 and every other value run the same steps, so kind does not change the result.
     */
    public final int kind;
    public final DorteRexViewProfileBottomSheetFragment owner;
    
    /**
     * Stores both arguments without checks. A null owner is only caught when run() executes.
     */
    public ViewStateUpdater(final DorteRexViewProfileBottomSheetFragment owner, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        // The default branch and case 0 are identical. Each hides the two loading views and then
        // reveals the content.
        switch (this.kind) {
            default: {
                final DorteRexViewProfileBottomSheetFragment owner = this.owner;
                // Throws immediately when the owner is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                final FragmentVirtualBoothViewProfileBinding binding = owner.fragmentDorteRexViewProfileBinding;
                // An unset binding raises UninitializedPropertyAccessException naming the
                // property, before any view has changed.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding.loadingLayout.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding2 = owner.fragmentDorteRexViewProfileBinding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                // The indicator is hidden separately from its layout, so it stays GONE even if the
                // layout is shown again later.
                binding2.loadingIndicator.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding3 = owner.fragmentDorteRexViewProfileBinding;
                if (binding3 != null) {
                    // The content is made visible only after both loading views are already gone.
                    binding3.contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                throw null;
            }
            // Same sequence as the default branch: loading layout, then indicator, then content.
            case 0: {
                final DorteRexViewProfileBottomSheetFragment owner2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "this$0");
                final FragmentVirtualBoothViewProfileBinding binding4 = owner2.fragmentDorteRexViewProfileBinding;
                if (binding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding4.loadingLayout.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding5 = owner2.fragmentDorteRexViewProfileBinding;
                if (binding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                binding5.loadingIndicator.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding6 = owner2.fragmentDorteRexViewProfileBinding;
                if (binding6 != null) {
                    binding6.contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                throw null;
            }
        }
    }
}
