/*
 * A Runnable that ends a loading state in a ProductVideoActivity by setting the loading view and
 * the progress bar to GONE and the controls layout to VISIBLE. Index 0, index 1 and every other
 * index run the same three steps in the same order, so taskIndex does not change the result. The
 * activity's binding must be assigned before run is called, or the task throws at the first null
 * read.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.weldetec.ProductVideoActivity;

import databinding.ProductVideoBinding;
import android.view.View;

public final class ProductVideoShowControlsTask implements Runnable {
    /**
     * Read only by the switch in run, where every branch produces the same view changes.
     */
    public final int taskIndex;
    public final ProductVideoActivity activity;

    public ProductVideoShowControlsTask(ProductVideoActivity activity, int taskIndex) {
        this.taskIndex = taskIndex;
        // A single default branch, so the activity is stored the same way whatever the index.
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
                // binding is read again before each use rather than kept. If it is null the task
                // stops at throw null, and the later views keep their previous visibility.
                ProductVideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Indicators are hidden before the controls become visible. A failure between
                // steps therefore never leaves the controls shown over a visible spinner.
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
            case 1: {
                // Index 1 repeats index 0 exactly, apart from the unused state read.
                ProductVideoActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProductVideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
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
            // Any other index, for example 5 or -1, runs the same sequence, so an unexpected index
            // still ends the loading state.
            default: {
                ProductVideoActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProductVideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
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
