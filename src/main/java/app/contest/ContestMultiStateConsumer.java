/*
 * Routes three kinds of repository state into a ContestViewModel, each chosen by the kind fixed at
 * construction. Kind 0 reads FetchState and publishes success data to fetchResult, kind 1 reads
 * DetailsState into detailsResult, and any other kind reads ContestState into
 * selectedContestResult. Every branch follows the same pattern: Loading sets loading to true,
 * Success publishes its data, and Failure converts the throwable into an Error posted to
 * contestError, which all three branches share. The constructor's kind must match the stream
 * subscribed to, because the first statement after reading the view model is an unchecked cast.
 * ContestFetchStateConsumer handles ContestState too but sends success to contestResult, so which
 * consumer is attached decides which LiveData receives a contest.
 */
package app.contest;

import com.torritra.models.error.Error;
import com.torritra.viewmodels.contest.ContestViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.ContestRepository.ContestState;
import api.response.mapper.ContestRepository.DetailsState;
import api.response.mapper.ContestRepository.FetchState;
import io.reactivex.functions.Consumer;

public final class ContestMultiStateConsumer implements Consumer {
    /**
     * 0 for FetchState, 1 for DetailsState, anything else for ContestState.
     */
    public final int kind;
    public final ContestViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContestViewModel contestViewModel = this.viewModel;
                FetchState fetchState = (FetchState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fetchState, "it");
                if (fetchState instanceof FetchState.Loading) {
                    // LiveData.setValue throws if called off the main thread, so emissions must
                    // arrive on it.
                    contestViewModel.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (fetchState instanceof FetchState.Success) {
                    contestViewModel.fetchResult.setValue(((FetchState.Success) fetchState).data);
                    return;
                }
                if (fetchState instanceof FetchState.Failure) {
                    Error error = new Error(null, null, 3, null);
                    Throwable throwable = ((FetchState.Failure) fetchState).throwable;
                    if (throwable instanceof HttpException) {
                        // HTTP failures carry the status as text, e.g. 401 becomes code "401",
                        // plus the response's status message.
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((FetchState.Failure) fetchState).throwable).message());
                    } else if (throwable instanceof Exception) {
                        // An empty code marks a non-HTTP exception.
                        error.setCode("");
                        error.setMessage(((FetchState.Failure) fetchState).throwable.getMessage());
                    }
                    contestViewModel.contestError.setValue(error);
                    return;
                }
                // FetchState subtypes other than the three handled are ignored.
                return;
            case 1:
                ContestViewModel contestViewModel2 = this.viewModel;
                DetailsState detailsState = (DetailsState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailsState, "it");
                if (detailsState instanceof DetailsState.Loading) {
                    contestViewModel2.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (detailsState instanceof DetailsState.Success) {
                    // Details success goes to its own LiveData, so it does not overwrite
                    // fetchResult.
                    contestViewModel2.detailsResult.setValue(((DetailsState.Success) detailsState).data);
                    return;
                }
                if (detailsState instanceof DetailsState.Failure) {
                    Error error2 = new Error(null, null, 3, null);
                    Throwable throwable2 = ((DetailsState.Failure) detailsState).throwable;
                    if (throwable2 instanceof HttpException) {
                        // Same mapping as above: status code as text, status message from the
                        // response.
                        error2.setCode(String.valueOf(((HttpException) throwable2).code()));
                        error2.setMessage(((HttpException) ((DetailsState.Failure) detailsState).throwable).message());
                    } else if (throwable2 instanceof Exception) {
                        // Empty code again marks a failure that did not come from an HTTP
                        // response.
                        error2.setCode("");
                        error2.setMessage(((DetailsState.Failure) detailsState).throwable.getMessage());
                    }
                    // All three kinds post to this one field, so an observer cannot tell from it
                    // alone whether a fetch, details or contest request failed.
                    contestViewModel2.contestError.setValue(error2);
                    return;
                }
                return;
            default:
                ContestViewModel contestViewModel3 = this.viewModel;
                ContestState contestState = (ContestState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestViewModel3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contestState, "it");
                if (contestState instanceof ContestState.Loading) {
                    contestViewModel3.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (contestState instanceof ContestState.Success) {
                    // Here a ContestState success sets selectedContestResult;
                    // ContestFetchStateConsumer's kind 0 sends the same state type to
                    // contestResult instead.
                    contestViewModel3.selectedContestResult.setValue(((ContestState.Success) contestState).data);
                    return;
                }
                if (contestState instanceof ContestState.Failure) {
                    Error error3 = new Error(null, null, 3, null);
                    Throwable throwable3 = ((ContestState.Failure) contestState).throwable;
                    if (throwable3 instanceof HttpException) {
                        error3.setCode(String.valueOf(((HttpException) throwable3).code()));
                        error3.setMessage(((HttpException) ((ContestState.Failure) contestState).throwable).message());
                    } else if (throwable3 instanceof Exception) {
                        error3.setCode("");
                        error3.setMessage(((ContestState.Failure) contestState).throwable.getMessage());
                    }
                    // The same shared error field as the other two branches.
                    contestViewModel3.contestError.setValue(error3);
                    return;
                }
                // Any other ContestState subtype is ignored.
                return;
        }
    }

    /**
     * The kind is stored unchecked, so any value other than 0 or 1 selects the ContestState
     * branch.
     */
    public ContestMultiStateConsumer(ContestViewModel contestViewModel, int kind) {
        this.kind = kind;
        this.viewModel = contestViewModel;
    }
}
