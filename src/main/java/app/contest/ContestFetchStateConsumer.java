/*
 * Maps repository state emissions onto a ContestViewModel's LiveData, with the kind given at
 * construction picking the state type. Kind 0 reads ContestState and publishes success data to
 * contestResult; any other kind reads ListState and publishes to listResult. In both, Loading sets
 * loading to true and Failure converts the throwable into an Error posted to contestError, so
 * failures from either stream land in the same field. The same ContestState handling, aimed at
 * selectedContestResult instead, lives in ContestMultiStateConsumer.
 */
package app.contest;

import com.torritra.models.error.Error;
import com.torritra.viewmodels.contest.ContestViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.ContestRepository.ContestState;
import api.response.mapper.ContestRepository.ListState;
import io.reactivex.functions.Consumer;

public final class ContestFetchStateConsumer implements Consumer {
    /**
     * 0 expects ContestState values and any other value expects ListState; a mismatch fails with
     * ClassCastException at the cast.
     */
    public final int kind;
    public final ContestViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContestViewModel contestViewModel = this.viewModel;
                ContestState contestState = (ContestState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contestState, "it");
                if (contestState instanceof ContestState.Loading) {
                    // setValue must be called on the main thread, so the subscribed stream has to
                    // observe on it.
                    contestViewModel.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (contestState instanceof ContestState.Success) {
                    contestViewModel.contestResult.setValue(((ContestState.Success) contestState).data);
                    return;
                }
                if (contestState instanceof ContestState.Failure) {
                    Error error = new Error(null, null, 3, null);
                    Throwable throwable = ((ContestState.Failure) contestState).throwable;
                    if (throwable instanceof HttpException) {
                        // The status code becomes text, e.g. a 500 response gives code "500" along
                        // with the response's status message.
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((ContestState.Failure) contestState).throwable).message());
                    } else if (throwable instanceof Exception) {
                        // An empty code marks a failure that did not come from an HTTP response.
                        error.setCode("");
                        error.setMessage(((ContestState.Failure) contestState).throwable.getMessage());
                    }
                    contestViewModel.contestError.setValue(error);
                    return;
                }
                // Any other ContestState subtype is ignored.
                return;
            default:
                ContestViewModel contestViewModel2 = this.viewModel;
                ListState listState = (ListState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(listState, "it");
                if (listState instanceof ListState.Loading) {
                    contestViewModel2.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (listState instanceof ListState.Success) {
                    // The list success path writes listResult only; loading is not changed here.
                    contestViewModel2.listResult.setValue(((ListState.Success) listState).data);
                    return;
                }
                if (listState instanceof ListState.Failure) {
                    Error error2 = new Error(null, null, 3, null);
                    Throwable throwable2 = ((ListState.Failure) listState).throwable;
                    if (throwable2 instanceof HttpException) {
                        error2.setCode(String.valueOf(((HttpException) throwable2).code()));
                        error2.setMessage(((HttpException) ((ListState.Failure) listState).throwable).message());
                    } else if (throwable2 instanceof Exception) {
                        error2.setCode("");
                        error2.setMessage(((ListState.Failure) listState).throwable.getMessage());
                    }
                    // Shares contestError with the contest branch, so the posted Error alone does
                    // not say which fetch failed.
                    contestViewModel2.contestError.setValue(error2);
                    return;
                }
                // Any other ListState subtype is ignored.
                return;
        }
    }

    public ContestFetchStateConsumer(ContestViewModel contestViewModel, int kind) {
        this.kind = kind;
        this.viewModel = contestViewModel;
    }
}
