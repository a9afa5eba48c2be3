/*
 * A Runnable that changes views in a ProductVideoActivity's binding. Index 0 hides the overlay
 * layout, but only while it is visible, and starts the activity's slide-down animation on it.
 * Index 1 and every other index hide the loading view and progress bar, then show the controls
 * layout. Each step reads activity.binding again and throws if it is null, so the task must run
 * after the binding is assigned.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.weldetec.ProductVideoActivity;

import databinding.ProductVideoBinding;
import android.view.View;

public final class ProductVideoHideOverlayTask implements Runnable {
    /**
     * Selects the branch in run. Only 0 behaves differently; every other value gives the
     * loading-to-controls sequence.
     */
    public final int taskIndex;
    public final ProductVideoActivity activity;

    public ProductVideoHideOverlayTask(ProductVideoActivity activity, int taskIndex) {
        this.taskIndex = taskIndex;
        // The switch has a single default branch, so the activity is stored the same way for every
        // index.
        switch (taskIndex) {
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void run() {
        switch (taskIndex) {
            case 0: {
                ProductVideoActivity activity = this.activity;
                int defaultState = ProductVideoActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null binding stops the task at throw null before any view changes.
                ProductVideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE, so an overlay that is already GONE or INVISIBLE is left
                // untouched and no animation starts.
                if (binding.overlayLayout.getVisibility() == 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The visibility becomes GONE first. Then slideDownAnimation, a field shared
                    // on the activity, is started on the same view.
                    binding.overlayLayout.setVisibility(View.GONE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.overlayLayout.startAnimation(activity.slideDownAnimation);
                }
            }
            break;
            case 1: {
                ProductVideoActivity activity = this.activity;
                int defaultState = ProductVideoActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProductVideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Loading indicators are hidden before the controls are shown. If binding turns
                // null partway, the later views keep their earlier state.
                binding.loadingView.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progressBar.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.controlsLayout.setVisibility(View.VISIBLE);
            }
            break;
            // Handles indices other than 0 and 1, for example 2 or -1, with the same three steps
            // as index 1.
            default: {
                ProductVideoActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProductVideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading view is hidden first, then the progress bar, and the controls are
                // shown last.
                binding.loadingView.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progressBar.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.controlsLayout.setVisibility(View.VISIBLE);
            }
            break;
        }
    }
}
