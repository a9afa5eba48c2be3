/*
 * Runnable that changes the views of the profile bottom sheet fragment in one of two ways, chosen
 * by kind. Kind 0 slides the controls overlay away if it is showing. YoutubePlayerLoader stores an
 * instance of that kind as the fragment's hideControlsRunnable. Every other kind ends the loading
 * state by hiding the loading views and showing the content. Each step reads the fragment's view
 * binding again and throws if the fragment has not set it.
 */
package app.dorterex;

import databinding.FragmentVirtualBoothViewProfileBinding;
import android.view.View;

public final class BoothViewUpdater implements Runnable
{
    /**
     * Picks the branch run() takes: 0 hides the controls overlay, and every other value, 1
     * included, hides the loading views and shows the content.
     */
    public final int kind;
    public final DorteRexViewProfileBottomSheetFragment owner;
    
    /**
     * Both branches store the same owner, so only kind changes what run() does; a null owner is
     * not caught here but fails when run() executes.
     */
    public BoothViewUpdater(final DorteRexViewProfileBottomSheetFragment owner, final int kind) {
        super();
        this.kind = kind;
        if (kind != 1) {
            this.owner = owner;
        }
        else {
            this.owner = owner;
        }
    }
    
    @Override
    public final void run() {
        // The binding is fetched from the fragment before each view change rather than once, so
        // every access goes through its own null check.
        switch (this.kind) {
            // Any kind except 0 lands here or in the identical case 1. The loading layout and its
            // indicator go GONE first, and only then does the content layout become VISIBLE.
            default: {
                final DorteRexViewProfileBottomSheetFragment owner = this.owner;
                // Throws at once when the runnable was built with a null fragment.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                final FragmentVirtualBoothViewProfileBinding binding = owner.fragmentDorteRexViewProfileBinding;
                // If the fragment has not set its binding, Kotlin raises
                // UninitializedPropertyAccessException naming the property, and no view has
                // changed yet.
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
                binding2.loadingIndicator.setVisibility(View.GONE);
                final FragmentVirtualBoothViewProfileBinding binding3 = owner.fragmentDorteRexViewProfileBinding;
                if (binding3 != null) {
                    binding3.contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                throw null;
            }
            // Same three steps as the default branch, in the same order.
            case 1: {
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
            // Control-hiding step, created by YoutubePlayerLoader kind 1 after it has loaded the
            // fragment's animations.
            case 0: {
                final DorteRexViewProfileBottomSheetFragment owner3 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner3, "this$0");
                final FragmentVirtualBoothViewProfileBinding binding7 = owner3.fragmentDorteRexViewProfileBinding;
                if (binding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE. An overlay that is already GONE or INVISIBLE is
                // left alone, and no animation starts for it.
                if (binding7.controlsOverlay.getVisibility() == 0) {
                    final FragmentVirtualBoothViewProfileBinding binding8 = owner3.fragmentDorteRexViewProfileBinding;
                    if (binding8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    binding8.controlsOverlay.setVisibility(View.GONE);
                    final FragmentVirtualBoothViewProfileBinding binding9 = owner3.fragmentDorteRexViewProfileBinding;
                    if (binding9 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // Plays the fragment's animation field, which YoutubePlayerLoader kind 1 loads
                    // from slide_down_fast just before creating this runnable.
                    binding9.controlsOverlay.startAnimation(owner3.animation);
                }
            }
        }
    }
}
