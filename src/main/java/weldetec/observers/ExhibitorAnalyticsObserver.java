/*
 * Feeds repository state emissions for exhibitor analytics into WeldeTecViewModel, one consumer
 * class covering three streams picked by the selector. accept casts the emission to the stream's
 * state type, then branches on its subtype: Loading sets the loading flag, Loaded publishes into
 * the matching view model field, and Failure publishes an Error filled from the HTTP exception
 * when it is one. Only the analytics stream also handles Cached states and saves error-free
 * replies through the repository's DAO before publishing. Pairing a selector with the wrong stream
 * makes the cast throw ClassCastException.
 */
package weldetec.observers;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse;
import com.torritra.viewmodels.weldetec.WeldeTecViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.Objects;

import api.response.mapper.WeldeTecRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ExhibitorAnalyticsObserver implements io.reactivex.functions.Consumer {
    // Picks which repository state stream this consumer handles.
    public final int selector;
    /**
     * Receives all results and is dereferenced in every matched branch, so it must not be null.
     */
    public final WeldeTecViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        // 0 means AnalyticsDownloadState, 1 means UpdateState, and every other value, such as 2 or
        // 9, means AnalyticsState; unmatched subtypes are dropped silently.
        switch (this.selector) {
            case 0: {
                WeldeTecViewModel weldeTecViewModel = this.viewModel;
                WeldeTecRepository.AnalyticsDownloadState it = (WeldeTecRepository.AnalyticsDownloadState) obj;
                if (it instanceof WeldeTecRepository.AnalyticsDownloadState.Loading) {
                    weldeTecViewModel.loading.setValue(Boolean.TRUE);
                } else if (it instanceof WeldeTecRepository.AnalyticsDownloadState.Loaded) {
                    weldeTecViewModel.analyticsDownload.setValue(((WeldeTecRepository.AnalyticsDownloadState.Loaded) it).value);
                } else if (it instanceof WeldeTecRepository.AnalyticsDownloadState.Failure) {
                    // Built fresh each time, so a failure's code or message cannot leak into the
                    // next one.
                    Error error = new Error();
                    // Failures that are not HTTP errors leave the code and message unset.
                    try {
                        // An HTTP 500 reply yields the code "500"; a non-HTTP failure stops at
                        // this cast and reaches neither setter.
                        error.setCode(String.valueOf(((HttpException) ((WeldeTecRepository.AnalyticsDownloadState.Failure) it).value).code()));
                        error.setMessage(((HttpException) ((WeldeTecRepository.AnalyticsDownloadState.Failure) it).value).message());
                    } catch (Exception unused) {
                    }
                    weldeTecViewModel.error.setValue(error);
                }
            }
            break;
            case 1: {
                WeldeTecViewModel weldeTecViewModel2 = this.viewModel;
                WeldeTecRepository.UpdateState it2 = (WeldeTecRepository.UpdateState) obj;
                if (it2 instanceof WeldeTecRepository.UpdateState.Loading) {
                    weldeTecViewModel2.loading.setValue(Boolean.TRUE);
                } else if (it2 instanceof WeldeTecRepository.UpdateState.Loaded) {
                    weldeTecViewModel2.updateResult.setValue(((WeldeTecRepository.UpdateState.Loaded) it2).value);
                } else if (it2 instanceof WeldeTecRepository.UpdateState.Failure) {
                    Error error2 = new Error();
                    // Same mapping as the download branch: HTTP failures fill code and message,
                    // any other failure publishes an empty Error.
                    try {
                        error2.setCode(String.valueOf(((HttpException) ((WeldeTecRepository.UpdateState.Failure) it2).value).code()));
                        error2.setMessage(((HttpException) ((WeldeTecRepository.UpdateState.Failure) it2).value).message());
                    } catch (Exception unused2) {
                    }
                    weldeTecViewModel2.error.setValue(error2);
                }
            }
            break;
            default: {
                WeldeTecViewModel weldeTecViewModel3 = this.viewModel;
                WeldeTecRepository.AnalyticsState it3 = (WeldeTecRepository.AnalyticsState) obj;
                if (it3 instanceof WeldeTecRepository.AnalyticsState.Loading) {
                    weldeTecViewModel3.loading.setValue(Boolean.TRUE);
                } else if (it3 instanceof WeldeTecRepository.AnalyticsState.Loaded) {
                    // An error-bearing reply skips caching but is still published to analytics
                    // below.
                    if (((WeldeTecRepository.AnalyticsState.Loaded) it3).value.getError() == null) {
                        Success<ExhibitorAnalyticsResponse> success = ((WeldeTecRepository.AnalyticsState.Loaded) it3).value.getSuccess();
                        ExhibitorAnalyticsResponse response = success != null ? success.getData() : null;
                        // Throws NullPointerException when success or its data is absent, which
                        // aborts accept before the save and before analytics is updated.
                        Objects.requireNonNull(response);
                        // Store the fresh response locally.
                        WeldeTecRepository weldeTecUseCase = weldeTecViewModel3.weldeTecUseCase;
                        // The save is started on the io scheduler and observed on the main thread,
                        // but its result is not kept, so analytics is published without waiting
                        // for it.
                        weldeTecUseCase.weldeTecDao.saveAnalytics(response).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    weldeTecViewModel3.analytics.setValue(((WeldeTecRepository.AnalyticsState.Loaded) it3).value);
                } else if (it3 instanceof WeldeTecRepository.AnalyticsState.Cached) {
                    // Wraps the bare cached response in a success envelope so analytics always
                    // holds a CommonResponse, whether the data came from the network or from the
                    // cache.
                    CommonResponse<ExhibitorAnalyticsResponse> commonResponse = new CommonResponse<>();
                    Success<ExhibitorAnalyticsResponse> success3 = new Success<>();
                    success3.setData(((WeldeTecRepository.AnalyticsState.Cached) it3).value);
                    commonResponse.setSuccess(success3);
                    weldeTecViewModel3.analytics.setValue(commonResponse);
                } else if (it3 instanceof WeldeTecRepository.AnalyticsState.Failure) {
                    Error error3 = new Error();
                    try {
                        error3.setCode(String.valueOf(((HttpException) ((WeldeTecRepository.AnalyticsState.Failure) it3).value).code()));
                        error3.setMessage(((HttpException) ((WeldeTecRepository.AnalyticsState.Failure) it3).value).message());
                    } catch (Exception unused3) {
                    }
                    weldeTecViewModel3.error.setValue(error3);
                }
            }
            break;
        }
    }

    /**
     * Stores the arguments unchecked; which stream the consumer expects is fixed here and cannot
     * change later.
     */
    public ExhibitorAnalyticsObserver(WeldeTecViewModel weldeTecViewModel, int i) {
        this.selector = i;
        this.viewModel = weldeTecViewModel;
    }
}
