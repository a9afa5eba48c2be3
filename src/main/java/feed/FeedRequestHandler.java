/*
 * Maps emissions of several repository result streams onto the feed view model's fields, one
 * stream per consumer instance selected by kind. For each result stream, Loading sets the shared
 * loading flag and Success publishes the payload to a stream-specific field. Failure is converted
 * into an Error carrying an HTTP status code where one exists, then posted to the shared error
 * field. The feed-state stream bypasses this and is handed to the view model's handleState with
 * false.
 */
package feed;

import com.torritra.viewmodels.feed.FeedViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import api.response.mapper.FeedRepository;

/** Binds feed results to the view model: loading flag, data, or a parsed error. */
public final class FeedRequestHandler implements io.reactivex.functions.Consumer {
    /**
     * Target of every write; all five kinds post into the same view model, sharing its loading and
     * error fields.
     */
    public final FeedViewModel viewModel;
    /** Selects which result stream this consumer handles. */
    public final int kind;

    public FeedRequestHandler(FeedViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    @Override
    public final void accept(Object value) {
        // Kinds: 0 item update, 1 interest tags, 2 feed state, 3 vote, anything else users; the
        // value's runtime type must match, or the cast below throws ClassCastException.
        switch (kind) {
            case 0:
                FeedViewModel viewModel = this.viewModel;
                FeedRepository.FeedsItemUpdateResult it = (FeedRepository.FeedsItemUpdateResult) value;

                // A FeedsItemUpdateResult that is none of the three subtypes, or null, passes
                // every check and reaches the trailing return without any field being set.
                if (it instanceof FeedRepository.FeedsItemUpdateResult.Loading) {
                    viewModel.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it instanceof FeedRepository.FeedsItemUpdateResult.Success) {
                    // Success publishes only the data; loading is left as it was.
                    viewModel.feedsItemUpdate.setValue(((FeedRepository.FeedsItemUpdateResult.Success) it).data);
                    return;
                } else if (it instanceof FeedRepository.FeedsItemUpdateResult.Failure) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();

                    Throwable cause = ((FeedRepository.FeedsItemUpdateResult.Failure) it).throwable;
                    // The status is turned into text, so a 500 response becomes code "500"
                    // alongside the exception's status message.
                    if (cause instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) ((FeedRepository.FeedsItemUpdateResult.Failure) it).throwable).code()));
                        error.setMessage(((HttpException) ((FeedRepository.FeedsItemUpdateResult.Failure) it).throwable).message());
                    } else if (cause instanceof Exception) {
                        // Non-HTTP exceptions carry no status, so the code is empty and the
                        // message comes from getMessage, which can be null.
                        error.setCode("");
                        error.setMessage(((FeedRepository.FeedsItemUpdateResult.Failure) it).throwable.getMessage());
                    }
                    // Posted for every Failure, including a throwable that is not an Exception; in
                    // that case neither setter above ran and the Error keeps its constructor
                    // defaults.
                    viewModel.error.setValue(error);
                    return;
                }
                return;
            case 1:
                FeedViewModel viewModel_ = this.viewModel;
                FeedRepository.InterestTagsResult it_ = (FeedRepository.InterestTagsResult) value;

                // Interest-tag results share the loading flag with every other stream, so a TRUE
                // set here cannot be told apart from one set by another request.
                if (it_ instanceof FeedRepository.InterestTagsResult.Loading) {
                    viewModel_.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it_ instanceof FeedRepository.InterestTagsResult.Success) {
                    viewModel_.interestTags.setValue(((FeedRepository.InterestTagsResult.Success) it_).data);
                    return;
                } else if (it_ instanceof FeedRepository.InterestTagsResult.Failure) {
                    com.torritra.models.error.Error error_ = new com.torritra.models.error.Error();

                    Throwable cause_ = ((FeedRepository.InterestTagsResult.Failure) it_).throwable;
                    if (cause_ instanceof HttpException) {
                        error_.setCode(String.valueOf(((HttpException) ((FeedRepository.InterestTagsResult.Failure) it_).throwable).code()));
                        error_.setMessage(((HttpException) ((FeedRepository.InterestTagsResult.Failure) it_).throwable).message());
                    } else if (cause_ instanceof Exception) {
                        error_.setCode("");
                        error_.setMessage(((FeedRepository.InterestTagsResult.Failure) it_).throwable.getMessage());
                    }
                    viewModel_.error.setValue(error_);
                    return;
                }
                return;
            case 2:
                FeedViewModel viewModel__ = this.viewModel;
                FeedRepository.FeedState it__ = (FeedRepository.FeedState) value;

                // Unlike the other kinds there is no unpacking here: the state object itself goes
                // to handleState, with false where FeedEventHandler passes true for the same
                // FeedState type.
                viewModel__.handleState(it__, false);
                return;
            case 3:
                FeedViewModel viewModel___ = this.viewModel;
                FeedRepository.VoteResult it___ = (FeedRepository.VoteResult) value;

                if (it___ instanceof FeedRepository.VoteResult.Loading) {
                    viewModel___.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it___ instanceof FeedRepository.VoteResult.Success) {
                    // Vote success publishes its data to voteResult; the failure path below
                    // matches the other kinds apart from the result type it casts to.
                    viewModel___.voteResult.setValue(((FeedRepository.VoteResult.Success) it___).data);
                    return;
                } else if (it___ instanceof FeedRepository.VoteResult.Failure) {
                    com.torritra.models.error.Error error___ = new com.torritra.models.error.Error();

                    Throwable cause___ = ((FeedRepository.VoteResult.Failure) it___).throwable;
                    if (cause___ instanceof HttpException) {
                        error___.setCode(String.valueOf(((HttpException) ((FeedRepository.VoteResult.Failure) it___).throwable).code()));
                        error___.setMessage(((HttpException) ((FeedRepository.VoteResult.Failure) it___).throwable).message());
                    } else if (cause___ instanceof Exception) {
                        error___.setCode("");
                        error___.setMessage(((FeedRepository.VoteResult.Failure) it___).throwable.getMessage());
                    }
                    viewModel___.error.setValue(error___);
                    return;
                }
                return;
            default:
                FeedViewModel viewModel____ = this.viewModel;
                // Any kind other than 0 to 3 reaches default, so it expects a UsersResult and
                // publishes to users.
                FeedRepository.UsersResult it____ = (FeedRepository.UsersResult) value;

                if (it____ instanceof FeedRepository.UsersResult.Loading) {
                    viewModel____.loading.setValue(Boolean.TRUE);
                    return;
                } else if (it____ instanceof FeedRepository.UsersResult.Success) {
                    viewModel____.users.setValue(((FeedRepository.UsersResult.Success) it____).data);
                    return;
                } else if (it____ instanceof FeedRepository.UsersResult.Failure) {
                    com.torritra.models.error.Error error____ = new com.torritra.models.error.Error();

                    Throwable cause____ = ((FeedRepository.UsersResult.Failure) it____).throwable;
                    if (cause____ instanceof HttpException) {
                        error____.setCode(String.valueOf(((HttpException) ((FeedRepository.UsersResult.Failure) it____).throwable).code()));
                        error____.setMessage(((HttpException) ((FeedRepository.UsersResult.Failure) it____).throwable).message());
                    } else if (cause____ instanceof Exception) {
                        error____.setCode("");
                        error____.setMessage(((FeedRepository.UsersResult.Failure) it____).throwable.getMessage());
                    }
                    viewModel____.error.setValue(error____);
                    return;
                }
                return;
        }
    }
}
