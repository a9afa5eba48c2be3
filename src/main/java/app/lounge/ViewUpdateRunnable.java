package app.lounge;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * mode 0 re-enables the header action button. Any other value reloads rooms. As an observer, each
 * answer runs it.
 */
public final class ViewUpdateRunnable implements Runnable, Observer<Object> {

    public final int mode;

    public final RoomsFragment fragment;
    public ViewUpdateRunnable(RoomsFragment roomsFragment, int i) {
        this.mode = i;
        this.fragment = roomsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        run();
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RoomsFragment roomsFragment = this.fragment;
                int i = RoomsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
                // Both enabled and clickable are restored so the button takes taps again.
                roomsFragment.getBinding().headerBinding.actionButton.setEnabled(true);
                roomsFragment.getBinding().headerBinding.actionButton.setClickable(true);
                return;
            default:
                RoomsFragment roomsFragment2 = this.fragment;
                int i2 = RoomsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(roomsFragment2, "this$0");
                // The comparison with HappeningNowFragment's simple name selects the live rooms.
                // Every other source fetches only non-live rooms.
                if (Intrinsics.areEqual(roomsFragment2.cameFrom, HappeningNowFragment.class.getSimpleName())) {
                    roomsFragment2.fetchLiveRooms();
                    return;
                } else {
                    roomsFragment2.fetchNonLiveRooms();
                    return;
                }
        }
    }
}
