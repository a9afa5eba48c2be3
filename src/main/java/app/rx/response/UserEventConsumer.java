/*
 * Forwards every emitted user-repository state to the view model's handleState. All three
 * branches, default included, do the same work, so every index gives the same behaviour.
 */
package app.rx.response;

import com.torritra.viewmodels.user.UserViewModel;

import user.UserRepository;
import io.reactivex.functions.Consumer;

public final class UserEventConsumer implements Consumer {
    /**
     * Read only by the switch in accept, where every value leads to handleState.
     */
    public final int caseIndex;
    public final UserViewModel viewModel;

    public UserEventConsumer(UserViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // caseIndex selects which stream this consumer serves
        switch (caseIndex) {
            case 0: {
                final UserViewModel viewModel = this.viewModel;
                // The cast throws ClassCastException before handleState runs if the stream emits
                // anything other than a StateResult.
                final UserRepository.StateResult result = (UserRepository.StateResult)o;
                viewModel.handleState(result);
                return;
            }
            case 1: {
                final UserViewModel viewModel = this.viewModel;
                final UserRepository.StateResult result = (UserRepository.StateResult)o;
                viewModel.handleState(result);
                return;
            }
            default: {
                final UserViewModel viewModel = this.viewModel;
                final UserRepository.StateResult result = (UserRepository.StateResult)o;
                viewModel.handleState(result);
                return;
            }
        }
    }
}
