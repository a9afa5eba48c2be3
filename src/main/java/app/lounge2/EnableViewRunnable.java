/*
 * When run, sets the itemView of a ParticipantsAdapter row enabled. Both modes do exactly this, so
 * the mode makes no difference to the outcome, and a null holder throws before anything changes.
 */
package app.lounge2;

import androidx.recyclerview.widget.RecyclerView;

/** Re-enables the holder's item view. */
public final class EnableViewRunnable implements Runnable {
    public final int mode;
    public final ParticipantsAdapter.ParticipantViewHolder holder;

    public EnableViewRunnable(ParticipantsAdapter.ParticipantViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                viewHolder.itemView.setEnabled(true);
                return;
            }
            default: {
                RecyclerView.ViewHolder viewHolder = holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                viewHolder.itemView.setEnabled(true);
                return;
            }
        }
    }
}
