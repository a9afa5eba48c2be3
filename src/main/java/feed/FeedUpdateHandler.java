/*
 * Consumes feed-response results and reflects them on the feed view model. Loading raises the
 * loading flag, Success publishes its data to feedResponse, and Failure is converted into an Error
 * posted to the error field.
 */
package feed;

import com.torritra.viewmodels.feed.FeedViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.FeedRepository;

/** Binds feed response results to the view model: loading flag, data, or a parsed error. */
public final class FeedUpdateHandler implements io.reactivex.functions.Consumer {
    public final FeedViewModel viewModel;

    public FeedUpdateHandler(FeedViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
    }
    @Override
    public final void accept(Object value) {
        FeedViewModel viewModel = this.viewModel;
        // The cast throws ClassCastException if the subscribed stream does not emit
        // FeedResponseResult; null or an unmatched subtype falls through the chain and nothing is
        // posted.
        FeedRepository.FeedResponseResult it = (FeedRepository.FeedResponseResult) value;

        if (it instanceof FeedRepository.FeedResponseResult.Loading) {
            viewModel.loading.setValue(Boolean.TRUE);
            return;
        } else if (it instanceof FeedRepository.FeedResponseResult.Success) {
            viewModel.feedResponse.setValue(((FeedRepository.FeedResponseResult.Success) it).data);
            return;
        } else if (it instanceof FeedRepository.FeedResponseResult.Failure) {
            com.torritra.models.error.Error error = new com.torritra.models.error.Error();

            Throwable cause = ((FeedRepository.FeedResponseResult.Failure) it).throwable;
            if (cause instanceof HttpException) {
                // An HttpException keeps its status as text, so 503 becomes "503"; other
                // Exceptions get an empty code and their own message, and any other throwable
                // leaves the Error at its defaults.
                error.setCode(String.valueOf(((HttpException) ((FeedRepository.FeedResponseResult.Failure) it).throwable).code()));
                error.setMessage(((HttpException) ((FeedRepository.FeedResponseResult.Failure) it).throwable).message());
            } else if (cause instanceof Exception) {
                error.setCode("");
                error.setMessage(((FeedRepository.FeedResponseResult.Failure) it).throwable.getMessage());
            }
            viewModel.error.setValue(error);
            return;
        }
    }
}
