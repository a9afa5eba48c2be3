package app.lounge;

import androidx.databinding.b_2;

/**
 * mode 0 re-enables the header action button. Any other value reloads rooms.
 */
public final class ViewUpdateRunnable implements Runnable {

    public final int mode;

    public final RoomsFragment fragment;
    public ViewUpdateRunnable(RoomsFragment roomsFragment, int i) {
        this.mode = i;
        this.fragment = roomsFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RoomsFragment roomsFragment = this.fragment;
                int i = RoomsFragment.companionState;
                b_2.A(roomsFragment, "this$0");
                // Both enabled and clickable are restored so the button takes taps again.
                roomsFragment.getBinding().headerBinding.actionButton.setEnabled(true);
                roomsFragment.getBinding().headerBinding.actionButton.setClickable(true);
                return;
            default:
                RoomsFragment roomsFragment2 = this.fragment;
                int i2 = RoomsFragment.companionState;
                b_2.A(roomsFragment2, "this$0");
                // The comparison with FilterFragment's simple name selects a full refresh. Every
                // other source fetches only non-live rooms.
                if (b_2.k(roomsFragment2.sourceFragmentName, FilterFragment.class.getSimpleName())) {
                    roomsFragment2.refreshFragment();
                    return;
                } else {
                    roomsFragment2.fetchNonLiveRooms();
                    return;
                }
        }
    }
}
