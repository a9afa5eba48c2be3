/*
 * Maps OptionsFetchState emissions onto a ContestOptionsViewModel's LiveData. Both kinds read the
 * same state type; the kind set at construction only chooses where success data goes: kind 0
 * publishes to fetchedOptions and any other kind to updatedOptions. Loading sets loading to true
 * in either case, and Failure converts the throwable into an Error posted to loadError, so fetch
 * and update failures share one field. A value that is not an OptionsFetchState throws
 * ClassCastException at the cast.
 */
package app.contest;

import com.torritra.models.error.Error;
import com.torritra.viewmodels.contest.ContestOptionsViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.ContestOptionsState.OptionsFetchState;
import io.reactivex.functions.Consumer;

public final class ContestOptionsFetchStateConsumer implements Consumer {
    /**
     * Chooses only the success target: 0 for fetchedOptions, anything else for updatedOptions.
     */
    public final int kind;
    public final ContestOptionsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContestOptionsViewModel contestOptionsViewModel = this.viewModel;
                OptionsFetchState optionsFetchState = (OptionsFetchState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestOptionsViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionsFetchState, "it");
                if (optionsFetchState instanceof OptionsFetchState.Loading) {
                    // setValue must be called on the main thread, so the stream has to observe on
                    // it.
                    contestOptionsViewModel.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (optionsFetchState instanceof OptionsFetchState.Success) {
                    contestOptionsViewModel.fetchedOptions.setValue(((OptionsFetchState.Success) optionsFetchState).data);
                    return;
                }
                if (optionsFetchState instanceof OptionsFetchState.Failure) {
                    Error error = new Error(null, null, 3, null);
                    Throwable throwable = ((OptionsFetchState.Failure) optionsFetchState).throwable;
                    if (throwable instanceof HttpException) {
                        // The HTTP status becomes the code text, e.g. 403 gives "403", with the
                        // response's status message.
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((OptionsFetchState.Failure) optionsFetchState).throwable).message());
                    } else if (throwable instanceof Exception) {
                        // An empty code marks a failure that did not come from an HTTP response.
                        error.setCode("");
                        error.setMessage(((OptionsFetchState.Failure) optionsFetchState).throwable.getMessage());
                    }
                    contestOptionsViewModel.loadError.setValue(error);
                    return;
                }
                // Any other OptionsFetchState subtype is ignored.
                return;
            default:
                ContestOptionsViewModel contestOptionsViewModel2 = this.viewModel;
                OptionsFetchState optionsFetchState2 = (OptionsFetchState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestOptionsViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionsFetchState2, "it");
                if (optionsFetchState2 instanceof OptionsFetchState.Loading) {
                    contestOptionsViewModel2.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (optionsFetchState2 instanceof OptionsFetchState.Success) {
                    // Same input type as kind 0, but the result lands in updatedOptions, so
                    // observers of fetchedOptions do not see it.
                    contestOptionsViewModel2.updatedOptions.setValue(((OptionsFetchState.Success) optionsFetchState2).data);
                    return;
                }
                if (optionsFetchState2 instanceof OptionsFetchState.Failure) {
                    Error error2 = new Error(null, null, 3, null);
                    Throwable throwable2 = ((OptionsFetchState.Failure) optionsFetchState2).throwable;
                    if (throwable2 instanceof HttpException) {
                        // Same HTTP mapping as kind 0.
                        error2.setCode(String.valueOf(((HttpException) throwable2).code()));
                        error2.setMessage(((HttpException) ((OptionsFetchState.Failure) optionsFetchState2).throwable).message());
                    } else if (throwable2 instanceof Exception) {
                        error2.setCode("");
                        error2.setMessage(((OptionsFetchState.Failure) optionsFetchState2).throwable.getMessage());
                    }
                    // Shares loadError with kind 0; the Error alone does not tell which request
                    // failed.
                    contestOptionsViewModel2.loadError.setValue(error2);
                    return;
                }
                // Unmatched subtypes are ignored here too.
                return;
        }
    }

    public ContestOptionsFetchStateConsumer(ContestOptionsViewModel contestOptionsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = contestOptionsViewModel;
    }
}
