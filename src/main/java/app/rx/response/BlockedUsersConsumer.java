/*
 * Routes items from an RxJava stream into one of two holders on the blocked-users view model. The
 * holder is picked by the index given at construction: index 0 stores a single BlockedUsers
 * result, and any other index stores a list.
 */
package app.rx.response;

import com.torritra.models.block.user.BlockedUsers;
import com.torritra.viewmodels.user.BlockedUsersViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class BlockedUsersConsumer implements Consumer {
    /**
     * Only 0 is matched; every other value, negatives included, takes the list branch.
     */
    public final int caseIndex;
    public final BlockedUsersViewModel viewModel;

    public BlockedUsersConsumer(BlockedUsersViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // caseIndex selects which stream this consumer serves
        switch (caseIndex) {
            case 0: {
                final BlockedUsersViewModel viewModel = this.viewModel;
                // The cast throws ClassCastException if the stream emits anything other than
                // BlockedUsers for index 0.
                final BlockedUsers result = (BlockedUsers)o;
                viewModel.blockedUser.setValue(result);
                return;
            }
            default: {
                final BlockedUsersViewModel viewModel = this.viewModel;
                final List users = (List)o;
                viewModel.blockedUsers.setValue(users);
                return;
            }
        }
    }
}
