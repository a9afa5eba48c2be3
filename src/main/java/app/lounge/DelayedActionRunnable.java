/*
 * Carries one of two deferred actions for a LoungeFragment, picked by the selector given at
 * construction. Selector 0 turns the action button back on, and any other value refetches tables
 * using the fragment's current showActiveTables flag.
 */
package app.lounge;

public final class DelayedActionRunnable implements Runnable {
    public final int selector;
    public final LoungeFragment target;

    public DelayedActionRunnable(LoungeFragment loungeFragment, int selector) {
        this.selector = selector;
        this.target = loungeFragment;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                {
                    LoungeFragment target = this.target;
                    String cameFrom = LoungeFragment.cameFrom;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
                    // The button takes taps again only because both enabled and clickable are
                    // reset.
                    target.getBinding().actionButton.setEnabled(true);
                    target.getBinding().actionButton.setClickable(true);
                    return;
                }
            default:
                {
                    LoungeFragment target = this.target;
                    String cameFrom = LoungeFragment.cameFrom;
                    target.fetchTables(target.showActiveTables);
                    return;
                }
        }
    }
}
