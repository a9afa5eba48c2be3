/*
 * Feeds user-repository state results into the user view model. Index 1 maps the result here: it
 * raises the loading flag, publishes the auth response on success, or builds an Error model from
 * the throwable. Every other index passes the result straight to handleState.
 */
package app.rx.response;

import com.torritra.models.error.Error;
import com.torritra.viewmodels.user.UserViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import user.UserRepository;
import io.reactivex.functions.Consumer;

public final class UserErrorConsumer implements Consumer {
    /**
     * Only 1 selects the inline mapping; 0, 2 and every other value reach handleState.
     */
    public final int caseIndex;
    public final UserViewModel viewModel;

    public UserErrorConsumer(UserViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // caseIndex selects which stream this consumer serves
        switch (caseIndex) {
            case 0: {
                final UserViewModel viewModel = this.viewModel;
                final UserRepository.StateResult result = (UserRepository.StateResult)o;
                viewModel.handleState(result);
                return;
            }
            case 1: {
                final UserViewModel viewModel = this.viewModel;
                final UserRepository.StateResult result = (UserRepository.StateResult)o;
                // A result that is none of the three variants leaves the view model untouched.
                if (result instanceof UserRepository.StateResult.Loading) {
                    viewModel.loading.setValue(Boolean.TRUE);
                } else if (result instanceof UserRepository.StateResult.Success) {
                    viewModel.authResponse.setValue(((UserRepository.StateResult.Success)result).data);
                } else if (result instanceof UserRepository.StateResult.Error) {
                    // An HttpException with status 401 yields code "401" plus its HTTP message;
                    // any other Exception gets an empty code and its getMessage text, which may be
                    // null.
                    final Error error = new Error();
                    final Throwable throwable = ((UserRepository.StateResult.Error)result).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)((UserRepository.StateResult.Error)result).throwable).code()));
                        error.setMessage(((HttpException)((UserRepository.StateResult.Error)result).throwable).message());
                    }
                    else if (((UserRepository.StateResult.Error)result).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)((UserRepository.StateResult.Error)result).throwable).getMessage());
                    }
                    viewModel.error.setValue(error);
                }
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
