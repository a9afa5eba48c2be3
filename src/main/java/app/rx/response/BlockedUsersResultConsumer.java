/*
 * Handles both outcomes of a blocking request on the blocked-users view model. Index 0 treats the
 * item as a Throwable and publishes its localized message, and any other index treats it as the
 * Long id and publishes that.
 */
package app.rx.response;

import com.torritra.viewmodels.user.BlockedUsersViewModel;

import io.reactivex.functions.Consumer;

public final class BlockedUsersResultConsumer implements Consumer {
    public final int caseIndex;
    public final BlockedUsersViewModel viewModel;

    public BlockedUsersResultConsumer(BlockedUsersViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // caseIndex selects which stream this consumer serves
        switch (caseIndex) {
            case 0: {
                final BlockedUsersViewModel viewModel = this.viewModel;
                final Throwable error = (Throwable)o;
                // The localized message can be null for a throwable built without one, and null is
                // then what gets published.
                viewModel.message.setValue(error.getLocalizedMessage());
                return;
            }
            default: {
                final BlockedUsersViewModel viewModel = this.viewModel;
                final Long successId = (Long)o;
                viewModel.blockedUserId.setValue(successId);
                return;
            }
        }
    }
}
