/*
 * Maps three kinds of user-repository results onto the user view model, with the branch chosen by
 * the index given at construction. Index 0 handles auth results into the app-update holder, index
 * 1 handles login state results, and any other index handles fetch results into the generic
 * response. Every branch raises the loading flag, publishes success data, or turns the failure
 * into an Error model. The login branch also saves the login payload before publishing the
 * response.
 */
package app.rx.response;

import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.login.LoginResponse;
import com.torritra.viewmodels.user.UserViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import user.UserRepository;
import io.reactivex.functions.Consumer;

public final class UserLoginConsumer implements Consumer {
    /**
     * Only 0 and 1 are matched; every other value, negatives included, takes the fetch-result
     * branch.
     */
    public final int caseIndex;
    public final UserViewModel viewModel;

    public UserLoginConsumer(UserViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // caseIndex selects which stream this consumer serves
        switch (caseIndex) {
            case 0: {
                final UserViewModel viewModel = this.viewModel;
                final UserRepository.AuthResult result = (UserRepository.AuthResult)o;
                // Only raises the loading flag; none of the branches here sets it back to false.
                if (result instanceof UserRepository.AuthResult.Loading) {
                    viewModel.loading.setValue(Boolean.TRUE);
                } else if (result instanceof UserRepository.AuthResult.Success) {
                    viewModel.appUpdate.setValue(((UserRepository.AuthResult.Success)result).data);
                } else if (result instanceof UserRepository.AuthResult.Error) {
                    // An HttpException with status 500 gives code "500" and the HTTP status text;
                    // other Exceptions give an empty code and getMessage. A throwable that is not
                    // an Exception leaves both unset, yet the model is still posted.
                    final Error error = new Error();
                    final Throwable throwable = ((UserRepository.AuthResult.Error)result).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)((UserRepository.AuthResult.Error)result).throwable).code()));
                        error.setMessage(((HttpException)((UserRepository.AuthResult.Error)result).throwable).message());
                    }
                    else if (((UserRepository.AuthResult.Error)result).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)((UserRepository.AuthResult.Error)result).throwable).getMessage());
                    }
                    viewModel.error.setValue(error);
                }
                return;
            }
            case 1: {
                final UserViewModel viewModel = this.viewModel;
                final UserRepository.StateResult result = (UserRepository.StateResult)o;
                if (result instanceof UserRepository.StateResult.Loading) {
                    viewModel.loading.setValue(Boolean.TRUE);
                } else if (result instanceof UserRepository.StateResult.Success) {
                    // A success wrapper can still carry a server error. The payload is saved only
                    // when getError is null, but the whole wrapper is published to authResponse
                    // either way.
                    if (((UserRepository.StateResult.Success)result).data.getError() == null) {
                        // Stays null when getSuccess returns null, which the check below turns
                        // into an exception.
                        LoginResponse data = null;
                        final Success<LoginResponse> success = ((UserRepository.StateResult.Success)result).data.getSuccess();
                        if (success != null) {
                            data = success.getData();
                        }
                        // the login payload is required here; fails fast when it is missing
                        kotlin.jvm.internal.Intrinsics.checkNotNull(data);
                        viewModel.saveLoginResponse(data);
                    }
                    // When the payload is null, the check above throws and this line is never
                    // reached, so nothing is published for that emission.
                    viewModel.authResponse.setValue(((UserRepository.StateResult.Success)result).data);
                } else if (result instanceof UserRepository.StateResult.Error) {
                    // Same mapping as the auth branch: the HTTP status code as a string with its
                    // message, or an empty code with getMessage for other Exceptions.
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
                final UserRepository.FetchResult result = (UserRepository.FetchResult)o;
                // Fetch results use the same three-way mapping; success data goes to
                // genericResponse.
                if (result instanceof UserRepository.FetchResult.Loading) {
                    viewModel.loading.setValue(Boolean.TRUE);
                } else if (result instanceof UserRepository.FetchResult.Success) {
                    viewModel.genericResponse.setValue(((UserRepository.FetchResult.Success)result).data);
                } else if (result instanceof UserRepository.FetchResult.Error) {
                    // A null throwable is an instance of neither type, so both checks fail and an
                    // Error model with no fields set is still posted.
                    final Error error = new Error();
                    final Throwable throwable = ((UserRepository.FetchResult.Error)result).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException)((UserRepository.FetchResult.Error)result).throwable).code()));
                        error.setMessage(((HttpException)((UserRepository.FetchResult.Error)result).throwable).message());
                    }
                    else if (((UserRepository.FetchResult.Error)result).throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)((UserRepository.FetchResult.Error)result).throwable).getMessage());
                    }
                    viewModel.error.setValue(error);
                }
                return;
            }
        }
    }
}
