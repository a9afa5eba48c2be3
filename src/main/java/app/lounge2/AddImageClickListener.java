/*
 * Each click hides the given image, whatever the mode, and asks the owning PollListAdapter to
 * build one more option row with createAddOptionRow. That row is added to the layout only while
 * the layout has fewer than ten children. The mode decides only how a null layout is handled.
 */
package app.lounge2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Hides the add button and appends a new option row, up to ten rows. */
public final class AddImageClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageView imageView;
    public final LinearLayout layout;
    public final PollListAdapter owner;
    /**
     * Handed to createAddOptionRow for the appended row.
     */
    public final int index;

    public AddImageClickListener(ImageView imageView, LinearLayout layout, PollListAdapter owner, int index, int mode) {
        this.mode = mode;
        this.imageView = imageView;
        this.layout = layout;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$imageView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                imageView.setVisibility(View.GONE);
                // A null layout counts as zero children but still gets no row. With 9 children a
                // tenth row is added; with 10, none is, though the image has already been hidden.
                if ((layout == null ? 0 : layout.getChildCount()) < 10 && layout != null) {
                    layout.addView(owner.createAddOptionRow(index, layout));
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$imageView");
                // Unlike mode 0, a null layout throws here, before the image is hidden.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "$linearLayout");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                imageView.setVisibility(View.GONE);
                if (layout.getChildCount() < 10) {
                    layout.addView(owner.createAddOptionRow(index, layout));
                }
                return;
            }
        }
    }
}
