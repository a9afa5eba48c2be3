/*
 * Converts emissions from per-action repository result streams into values on the feed view model.
 * The kind given at construction chooses which stream type is expected and which field receives
 * its data. Every stream is handled the same way: Loading raises the shared loading flag, Success
 * posts its payload, and Failure becomes an Error carrying an HTTP status code, or an empty code
 * and the exception message, posted to the shared error field. Two kinds read the same
 * CommentItemResult type yet write to different fields, so the destination depends on kind, not on
 * the emitted type.
 */
package feed;

import com.torritra.viewmodels.feed.FeedViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.FeedRepository;

/** Pushes feed request results to the view model: loading flag, data, or a parsed error. */
public final class FeedStateHandler implements io.reactivex.functions.Consumer {
    /**
     * Shared target; loading and error on it are written by every kind, while each kind's Success
     * data goes to its own field.
     */
    public final FeedViewModel viewModel;
    /** Selects which result stream this consumer handles. */
    public final int kind;

    public FeedStateHandler(FeedViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    @Override
    public final void accept(Object value) {
        // Kinds: 0 unlike, 1 single feed item, 2 comment item, 3 like update, anything else
        // comment update; no kind here handles FeedState.
        switch (kind) {
            case 0:
                FeedViewModel viewModel = this.viewModel;
                // Throws ClassCastException if the consumer is attached to a stream whose
                // emissions are not UnlikeResult.
                FeedRepository.UnlikeResult it = (FeedRepository.UnlikeResult) value;

                // Null or an unrecognised subtype matches no branch and leads to the plain return
                // after the chain, posting nothing.
                if (it instanceof FeedRepository.UnlikeResult.Loading) {
                    viewModel.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it instanceof FeedRepository.UnlikeResult.Success) {
                    viewModel.unlikeResult.setValue(((FeedRepository.UnlikeResult.Success) it).data);
                    return;
                } else if (it instanceof FeedRepository.UnlikeResult.Failure) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();

                    Throwable cause = ((FeedRepository.UnlikeResult.Failure) it).throwable;
                    if (cause instanceof HttpException) {
                        // The HTTP status becomes a string code, so 401 gives "401", with the
                        // exception's status message alongside it.
                        error.setCode(String.valueOf(((HttpException) ((FeedRepository.UnlikeResult.Failure) it).throwable).code()));
                        error.setMessage(((HttpException) ((FeedRepository.UnlikeResult.Failure) it).throwable).message());
                    } else if (cause instanceof Exception) {
                        // Non-HTTP exceptions have no status, so the code is set to an empty
                        // string and the message is taken from getMessage, which may be null.
                        error.setCode("");
                        error.setMessage(((FeedRepository.UnlikeResult.Failure) it).throwable.getMessage());
                    }
                    // Runs for every Failure; a throwable outside both branches, such as an Error
                    // subclass, still posts an Error holding only its constructor defaults.
                    viewModel.error.setValue(error);
                    return;
                }
                return;
            case 1:
                FeedViewModel viewModel_ = this.viewModel;
                FeedRepository.FeedItemResult it_ = (FeedRepository.FeedItemResult) value;

                if (it_ instanceof FeedRepository.FeedItemResult.Loading) {
                    viewModel_.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it_ instanceof FeedRepository.FeedItemResult.Success) {
                    // The destination name differs from the result type: single-item success goes
                    // to feedItemResponse.
                    viewModel_.feedItemResponse.setValue(((FeedRepository.FeedItemResult.Success) it_).data);
                    return;
                } else if (it_ instanceof FeedRepository.FeedItemResult.Failure) {
                    com.torritra.models.error.Error error_ = new com.torritra.models.error.Error();

                    Throwable cause_ = ((FeedRepository.FeedItemResult.Failure) it_).throwable;
                    if (cause_ instanceof HttpException) {
                        error_.setCode(String.valueOf(((HttpException) ((FeedRepository.FeedItemResult.Failure) it_).throwable).code()));
                        error_.setMessage(((HttpException) ((FeedRepository.FeedItemResult.Failure) it_).throwable).message());
                    } else if (cause_ instanceof Exception) {
                        error_.setCode("");
                        error_.setMessage(((FeedRepository.FeedItemResult.Failure) it_).throwable.getMessage());
                    }
                    viewModel_.error.setValue(error_);
                    return;
                }
                return;
            case 2:
                FeedViewModel viewModel__ = this.viewModel;
                // Same emitted type as the default branch, but Success goes to commentItemResult;
                // the kind alone decides which of the two fields a comment item lands in.
                FeedRepository.CommentItemResult it__ = (FeedRepository.CommentItemResult) value;

                if (it__ instanceof FeedRepository.CommentItemResult.Loading) {
                    // Loading only ever sets TRUE; nothing in this class sets loading back to
                    // false.
                    viewModel__.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it__ instanceof FeedRepository.CommentItemResult.Success) {
                    viewModel__.commentItemResult.setValue(((FeedRepository.CommentItemResult.Success) it__).data);
                    return;
                } else if (it__ instanceof FeedRepository.CommentItemResult.Failure) {
                    com.torritra.models.error.Error error__ = new com.torritra.models.error.Error();

                    Throwable cause__ = ((FeedRepository.CommentItemResult.Failure) it__).throwable;
                    if (cause__ instanceof HttpException) {
                        error__.setCode(String.valueOf(((HttpException) ((FeedRepository.CommentItemResult.Failure) it__).throwable).code()));
                        error__.setMessage(((HttpException) ((FeedRepository.CommentItemResult.Failure) it__).throwable).message());
                    } else if (cause__ instanceof Exception) {
                        error__.setCode("");
                        error__.setMessage(((FeedRepository.CommentItemResult.Failure) it__).throwable.getMessage());
                    }
                    viewModel__.error.setValue(error__);
                    return;
                }
                return;
            case 3:
                FeedViewModel viewModel___ = this.viewModel;
                FeedRepository.LikeUpdateResult it___ = (FeedRepository.LikeUpdateResult) value;

                if (it___ instanceof FeedRepository.LikeUpdateResult.Loading) {
                    viewModel___.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it___ instanceof FeedRepository.LikeUpdateResult.Success) {
                    // LikeUpdateResult success is published to likeResult, a separate field from
                    // unlikeResult, so like and unlike outcomes are observed separately.
                    viewModel___.likeResult.setValue(((FeedRepository.LikeUpdateResult.Success) it___).data);
                    return;
                } else if (it___ instanceof FeedRepository.LikeUpdateResult.Failure) {
                    com.torritra.models.error.Error error___ = new com.torritra.models.error.Error();

                    Throwable cause___ = ((FeedRepository.LikeUpdateResult.Failure) it___).throwable;
                    if (cause___ instanceof HttpException) {
                        error___.setCode(String.valueOf(((HttpException) ((FeedRepository.LikeUpdateResult.Failure) it___).throwable).code()));
                        error___.setMessage(((HttpException) ((FeedRepository.LikeUpdateResult.Failure) it___).throwable).message());
                    } else if (cause___ instanceof Exception) {
                        error___.setCode("");
                        error___.setMessage(((FeedRepository.LikeUpdateResult.Failure) it___).throwable.getMessage());
                    }
                    viewModel___.error.setValue(error___);
                    return;
                }
                return;
            // Any kind other than 0 to 3 lands here and expects a CommentItemResult; passing
            // another type throws ClassCastException at the cast.
            default:
                FeedViewModel viewModel____ = this.viewModel;
                FeedRepository.CommentItemResult it____ = (FeedRepository.CommentItemResult) value;

                if (it____ instanceof FeedRepository.CommentItemResult.Loading) {
                    viewModel____.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it____ instanceof FeedRepository.CommentItemResult.Success) {
                    // Writes commentUpdate rather than commentItemResult, the field kind 2 uses
                    // for the same type.
                    viewModel____.commentUpdate.setValue(((FeedRepository.CommentItemResult.Success) it____).data);
                    return;
                } else if (it____ instanceof FeedRepository.CommentItemResult.Failure) {
                    com.torritra.models.error.Error error____ = new com.torritra.models.error.Error();

                    Throwable cause____ = ((FeedRepository.CommentItemResult.Failure) it____).throwable;
                    if (cause____ instanceof HttpException) {
                        error____.setCode(String.valueOf(((HttpException) ((FeedRepository.CommentItemResult.Failure) it____).throwable).code()));
                        error____.setMessage(((HttpException) ((FeedRepository.CommentItemResult.Failure) it____).throwable).message());
                    } else if (cause____ instanceof Exception) {
                        error____.setCode("");
                        error____.setMessage(((FeedRepository.CommentItemResult.Failure) it____).throwable.getMessage());
                    }
                    // The error field is the same one every other kind posts to, so observers see
                    // failures from all streams in one place.
                    viewModel____.error.setValue(error____);
                    return;
                }
                return;
        }
    }
}
