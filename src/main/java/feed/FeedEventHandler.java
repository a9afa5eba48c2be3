/*
 * Translates each emission of a repository result stream into a value on one of the feed view
 * model's observable fields. The kind fixed at construction picks both the expected result type
 * and the destination field, so one consumer instance must be subscribed only to the stream
 * matching its kind. Loading emissions raise the shared loading flag, Success emissions publish
 * their data, and Failure emissions are turned into an Error posted to the shared error field.
 * Feed-state emissions are delegated to the view model's handleState with true.
 */
package feed;

import com.torritra.viewmodels.feed.FeedViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.FeedRepository;

/** Binds feed-update state to the live view model: loading flag, data, or a parsed error. */
public final class FeedEventHandler implements io.reactivex.functions.Consumer {
    /**
     * Shared by every kind: loading and error are the same fields whatever the stream, so
     * observers cannot tell from them which request started or failed.
     */
    public final FeedViewModel viewModel;
    /** Selects which result stream this consumer handles. */
    public final int kind;

    public FeedEventHandler(FeedViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    @Override
    public final void accept(Object value) {
        // Kinds: 0 feeds list, 1 likes, 2 comment result, 3 feed state, and any other value
        // interests; an unmatched kind such as 7 falls to default and expects an InterestsResult.
        switch (kind) {
            case 0:
                FeedViewModel viewModel = this.viewModel;
                // The cast throws ClassCastException when the emission is not a FeedsResult, so
                // the kind must match the subscribed stream.
                FeedRepository.FeedsResult it = (FeedRepository.FeedsResult) value;

                // Only the three subtypes are tested; any other FeedsResult, and null, match none
                // of the instanceof checks and reach the final return with nothing posted.
                if (it instanceof FeedRepository.FeedsResult.Loading) {
                    // Only TRUE is ever written to loading in this class; no branch here clears
                    // it.
                    viewModel.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it instanceof FeedRepository.FeedsResult.Success) {
                    viewModel.feedsList.setValue(((FeedRepository.FeedsResult.Success) it).data);
                    return;
                } else if (it instanceof FeedRepository.FeedsResult.Failure) {
                    // A fresh Error is built per failure, so a previously posted error object is
                    // never mutated by a later failure.
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();

                    Throwable cause = ((FeedRepository.FeedsResult.Failure) it).throwable;
                    // An HTTP failure keeps its status: a 404 response gives code "404" together
                    // with the exception's status message.
                    if (cause instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((FeedRepository.FeedsResult.Failure) it).throwable).code()));
                        error.setMessage(((HttpException) ((FeedRepository.FeedsResult.Failure) it).throwable).message());
                    } else if (cause instanceof Exception) {
                        // Any other Exception, such as an I/O failure, gets an empty code and the
                        // throwable's own message, which may be null.
                        error.setCode("");
                        error.setMessage(((FeedRepository.FeedsResult.Failure) it).throwable.getMessage());
                    }
                    // Reached for every Failure; a Throwable that is neither an HttpException nor
                    // an Exception, such as an Error subclass, is still posted, with code and
                    // message left as the Error constructor set them.
                    viewModel.error.setValue(error);
                    return;
                }
                return;
            case 1:
                FeedViewModel viewModel_ = this.viewModel;
                FeedRepository.LikeResult it_ = (FeedRepository.LikeResult) value;

                if (it_ instanceof FeedRepository.LikeResult.Loading) {
                    viewModel_.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it_ instanceof FeedRepository.LikeResult.Success) {
                    viewModel_.likes.setValue(((FeedRepository.LikeResult.Success) it_).data);
                    return;
                } else if (it_ instanceof FeedRepository.LikeResult.Failure) {
                    com.torritra.models.error.Error error_ = new com.torritra.models.error.Error();

                    Throwable cause_ = ((FeedRepository.LikeResult.Failure) it_).throwable;
                    if (cause_ instanceof HttpException) {
                        error_.setCode(String.valueOf(((HttpException) ((FeedRepository.LikeResult.Failure) it_).throwable).code()));
                        error_.setMessage(((HttpException) ((FeedRepository.LikeResult.Failure) it_).throwable).message());
                    } else if (cause_ instanceof Exception) {
                        error_.setCode("");
                        error_.setMessage(((FeedRepository.LikeResult.Failure) it_).throwable.getMessage());
                    }
                    viewModel_.error.setValue(error_);
                    return;
                }
                return;
            case 2:
                FeedViewModel viewModel__ = this.viewModel;
                FeedRepository.CommentResult it__ = (FeedRepository.CommentResult) value;

                if (it__ instanceof FeedRepository.CommentResult.Loading) {
                    viewModel__.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it__ instanceof FeedRepository.CommentResult.Success) {
                    viewModel__.commentResult.setValue(((FeedRepository.CommentResult.Success) it__).data);
                    return;
                } else if (it__ instanceof FeedRepository.CommentResult.Failure) {
                    com.torritra.models.error.Error error__ = new com.torritra.models.error.Error();

                    Throwable cause__ = ((FeedRepository.CommentResult.Failure) it__).throwable;
                    if (cause__ instanceof HttpException) {
                        error__.setCode(String.valueOf(((HttpException) ((FeedRepository.CommentResult.Failure) it__).throwable).code()));
                        error__.setMessage(((HttpException) ((FeedRepository.CommentResult.Failure) it__).throwable).message());
                    } else if (cause__ instanceof Exception) {
                        error__.setCode("");
                        error__.setMessage(((FeedRepository.CommentResult.Failure) it__).throwable.getMessage());
                    }
                    viewModel__.error.setValue(error__);
                    return;
                }
                return;
            case 3:
                FeedViewModel viewModel___ = this.viewModel;
                FeedRepository.FeedState it___ = (FeedRepository.FeedState) value;

                // Feed-state emissions skip the Loading/Success/Failure mapping entirely;
                // handleState gets the raw state and true, where FeedRequestHandler passes false
                // for the same type.
                viewModel___.handleState(it___, true);
                return;
            default:
                FeedViewModel viewModel____ = this.viewModel;
                // Interests results follow the same three-way mapping, publishing Success data to
                // interests.
                FeedRepository.InterestsResult it____ = (FeedRepository.InterestsResult) value;

                if (it____ instanceof FeedRepository.InterestsResult.Loading) {
                    viewModel____.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it____ instanceof FeedRepository.InterestsResult.Success) {
                    viewModel____.interests.setValue(((FeedRepository.InterestsResult.Success) it____).data);
                    return;
                } else if (it____ instanceof FeedRepository.InterestsResult.Failure) {
                    com.torritra.models.error.Error error____ = new com.torritra.models.error.Error();

                    Throwable cause____ = ((FeedRepository.InterestsResult.Failure) it____).throwable;
                    if (cause____ instanceof HttpException) {
                        error____.setCode(String.valueOf(((HttpException) ((FeedRepository.InterestsResult.Failure) it____).throwable).code()));
                        error____.setMessage(((HttpException) ((FeedRepository.InterestsResult.Failure) it____).throwable).message());
                    } else if (cause____ instanceof Exception) {
                        error____.setCode("");
                        error____.setMessage(((FeedRepository.InterestsResult.Failure) it____).throwable.getMessage());
                    }
                    viewModel____.error.setValue(error____);
                    return;
                }
                return;
        }
    }
}
