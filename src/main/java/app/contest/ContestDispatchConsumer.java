/*
 * Forwards RxJava emissions into a ContestViewModel, with the kind fixed at construction choosing
 * how each value is read. Kinds 0 and 1 cast the value to ContestUpdate and pass it to
 * applyUpdate, differing only in the flag (false for 0, true for 1). Any other kind treats the
 * value as a MultiState and maps it onto the view model's LiveData: Loading sets loading, Success
 * publishes its data to multiStateResult, and Failure turns the throwable into an Error posted to
 * contestError. A value whose type does not match the kind throws ClassCastException at the cast.
 */
package app.contest;

import com.torritra.models.error.Error;
import com.torritra.viewmodels.contest.ContestViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.ContestRepository.ContestUpdate;
import api.response.mapper.ContestRepository.MultiState;
import io.reactivex.functions.Consumer;

public final class ContestDispatchConsumer implements Consumer {
    /**
     * Must match the stream this consumer is subscribed to: 0 or 1 for ContestUpdate values,
     * anything else for MultiState.
     */
    public final int kind;
    public final ContestViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContestViewModel contestViewModel = this.viewModel;
                ContestUpdate contestUpdate = (ContestUpdate) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contestUpdate, "it");
                contestViewModel.applyUpdate(contestUpdate, false);
                return;
            case 1:
                ContestViewModel contestViewModel2 = this.viewModel;
                ContestUpdate contestUpdate2 = (ContestUpdate) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestViewModel2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contestUpdate2, "it");
                contestViewModel2.applyUpdate(contestUpdate2, true);
                return;
            default:
                ContestViewModel contestViewModel3 = this.viewModel;
                MultiState multiState = (MultiState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contestViewModel3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(multiState, "it");
                if (multiState instanceof MultiState.Loading) {
                    // LiveData.setValue must run on the main thread, so the stream has to deliver
                    // here on it.
                    contestViewModel3.loading.setValue(Boolean.TRUE);
                    return;
                }
                if (multiState instanceof MultiState.Success) {
                    contestViewModel3.multiStateResult.setValue(((MultiState.Success) multiState).data);
                    return;
                }
                if (multiState instanceof MultiState.Failure) {
                    Error error = new Error(null, null, 3, null);
                    Throwable throwable = ((MultiState.Failure) multiState).throwable;
                    // An HTTP failure turns the status into the code text, e.g. a 404 response
                    // gives code "404", with the response's status message.
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((MultiState.Failure) multiState).throwable).message());
                    } else if (throwable instanceof Exception) {
                        // Non-HTTP exceptions carry an empty code, which lets an observer tell
                        // them from HTTP errors.
                        error.setCode("");
                        error.setMessage(((MultiState.Failure) multiState).throwable.getMessage());
                    }
                    contestViewModel3.contestError.setValue(error);
                    return;
                }
                // A MultiState of any other subtype is dropped without touching the view model.
                return;
        }
    }

    public ContestDispatchConsumer(ContestViewModel contestViewModel, int kind) {
        this.kind = kind;
        this.viewModel = contestViewModel;
    }
}
