/*
 * Maps OptionsLoadState emissions onto a ContestOptionsViewModel's LiveData. Both kinds read the
 * same state type; the kind set at construction only picks the success target: kind 0 publishes to
 * optionsLoaded and any other kind to savedOptions. Loading sets loading to true, and Failure
 * converts the throwable into an Error posted to loadError, the same field
 * ContestOptionsFetchStateConsumer uses. A value of another type throws ClassCastException at the
 * cast.
 */
package app.contest;

import com.torritra.models.error.Error;
import com.torritra.viewmodels.contest.ContestOptionsViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.ContestOptionsState.OptionsLoadState;
import io.reactivex.functions.Consumer;

public final class ContestOptionsLoadStateConsumer implements Consumer {
    /**
     * Chooses only where success data goes: 0 for optionsLoaded, anything else for savedOptions.
     */
    public final int kind;
    public final ContestOptionsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContestOptionsViewModel contestOptionsViewModel = this.viewModel;
                OptionsLoadState optionsLoadState = (OptionsLoadState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestOptionsViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionsLoadState, "it");
                if (optionsLoadState instanceof OptionsLoadState.Loading) {
                    // LiveData.setValue throws off the main thread, so emissions must be delivered
                    // on it.
                    contestOptionsViewModel.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (optionsLoadState instanceof OptionsLoadState.Success) {
                    contestOptionsViewModel.optionsLoaded.setValue(((OptionsLoadState.Success) optionsLoadState).data);
                    return;
                }
                if (optionsLoadState instanceof OptionsLoadState.Failure) {
                    Error error = new Error(null, null, 3, null);
                    Throwable throwable = ((OptionsLoadState.Failure) optionsLoadState).throwable;
                    if (throwable instanceof HttpException) {
                        // HTTP failures give the status as code text, e.g. 422 becomes "422", with
                        // the response's status message.
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((OptionsLoadState.Failure) optionsLoadState).throwable).message());
                    } else if (throwable instanceof Exception) {
                        // An empty code marks a non-HTTP failure.
                        error.setCode("");
                        error.setMessage(((OptionsLoadState.Failure) optionsLoadState).throwable.getMessage());
                    }
                    contestOptionsViewModel.loadError.setValue(error);
                    return;
                }
                // Any other OptionsLoadState subtype is ignored.
                return;
            default:
                ContestOptionsViewModel contestOptionsViewModel2 = this.viewModel;
                OptionsLoadState optionsLoadState2 = (OptionsLoadState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestOptionsViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionsLoadState2, "it");
                if (optionsLoadState2 instanceof OptionsLoadState.Loading) {
                    contestOptionsViewModel2.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (optionsLoadState2 instanceof OptionsLoadState.Success) {
                    // Same input as kind 0 but routed to savedOptions, so observers of
                    // optionsLoaded do not see it.
                    contestOptionsViewModel2.savedOptions.setValue(((OptionsLoadState.Success) optionsLoadState2).data);
                    return;
                }
                if (optionsLoadState2 instanceof OptionsLoadState.Failure) {
                    Error error2 = new Error(null, null, 3, null);
                    Throwable throwable2 = ((OptionsLoadState.Failure) optionsLoadState2).throwable;
                    if (throwable2 instanceof HttpException) {
                        // Same HTTP mapping as kind 0.
                        error2.setCode(String.valueOf(((HttpException) throwable2).code()));
                        error2.setMessage(((HttpException) ((OptionsLoadState.Failure) optionsLoadState2).throwable).message());
                    } else if (throwable2 instanceof Exception) {
                        error2.setCode("");
                        error2.setMessage(((OptionsLoadState.Failure) optionsLoadState2).throwable.getMessage());
                    }
                    // All failures in both options consumers meet in loadError.
                    contestOptionsViewModel2.loadError.setValue(error2);
                    return;
                }
                // Unmatched subtypes are ignored.
                return;
        }
    }

    public ContestOptionsLoadStateConsumer(ContestOptionsViewModel contestOptionsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = contestOptionsViewModel;
    }
}
