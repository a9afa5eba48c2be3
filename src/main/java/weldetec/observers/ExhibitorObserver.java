/*
 * Applies repository state emissions for exhibitors to WeldeTecViewModel, with the selector
 * choosing between two streams. Selector 0 handles DeleteState results, and any other value
 * handles ExhibitorState results. The exhibitor stream saves error-free replies through the
 * repository's DAO and wraps cached data in a CommonResponse. Loading and Failure states behave
 * alike in both streams: Loading sets the loading flag, and Failure publishes an Error filled from
 * the HTTP exception when it is one.
 */
package weldetec.observers;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.weldetec.ExhibitorResponse;
import com.torritra.viewmodels.weldetec.WeldeTecViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.Objects;

import api.response.mapper.WeldeTecRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ExhibitorObserver implements io.reactivex.functions.Consumer {
    // Picks which repository state stream this consumer handles.
    public final int selector;
    /**
     * Shared target for both streams; it is dereferenced on every matched state, so it must be
     * non-null.
     */
    public final WeldeTecViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        // Only 0 selects DeleteState; 1, 2 or any other value casts the emission to
        // ExhibitorState, so a mismatched subscription throws ClassCastException.
        switch (this.selector) {
            case 0: {
                WeldeTecViewModel weldeTecViewModel = this.viewModel;
                WeldeTecRepository.DeleteState it = (WeldeTecRepository.DeleteState) obj;
                if (it instanceof WeldeTecRepository.DeleteState.Loading) {
                    weldeTecViewModel.loading.setValue(Boolean.TRUE);
                } else if (it instanceof WeldeTecRepository.DeleteState.Loaded) {
                    weldeTecViewModel.deleteResult.setValue(((WeldeTecRepository.DeleteState.Loaded) it).value);
                } else if (it instanceof WeldeTecRepository.DeleteState.Failure) {
                    Error error = new Error();
                    // Failures that are not HTTP errors leave the code and message unset.
                    try {
                        // A 403 reply becomes the code "403"; failures that are not HttpException
                        // are published as an Error with nothing set.
                        error.setCode(String.valueOf(((HttpException) ((WeldeTecRepository.DeleteState.Failure) it).value).code()));
                        error.setMessage(((HttpException) ((WeldeTecRepository.DeleteState.Failure) it).value).message());
                    } catch (Exception unused) {
                    }
                    weldeTecViewModel.error.setValue(error);
                }
            }
            break;
            default: {
                WeldeTecViewModel weldeTecViewModel2 = this.viewModel;
                WeldeTecRepository.ExhibitorState it2 = (WeldeTecRepository.ExhibitorState) obj;
                if (it2 instanceof WeldeTecRepository.ExhibitorState.Loading) {
                    weldeTecViewModel2.loading.setValue(Boolean.TRUE);
                } else if (it2 instanceof WeldeTecRepository.ExhibitorState.Loaded) {
                    // An exhibitor reply carrying an error is published below but never saved.
                    if (((WeldeTecRepository.ExhibitorState.Loaded) it2).value.getError() == null) {
                        Success<ExhibitorResponse> success = ((WeldeTecRepository.ExhibitorState.Loaded) it2).value.getSuccess();
                        ExhibitorResponse response = success != null ? success.getData() : null;
                        // A reply with no success part or no data throws NullPointerException
                        // here, so exhibitors is not updated for that emission.
                        Objects.requireNonNull(response);
                        // Store the fresh response locally.
                        WeldeTecRepository weldeTecUseCase = weldeTecViewModel2.weldeTecUseCase;
                        // The save runs on the io scheduler and its subscription is discarded, so
                        // exhibitors is updated without waiting for the write.
                        weldeTecUseCase.weldeTecDao.saveExhibitor(response).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    weldeTecViewModel2.exhibitors.setValue(((WeldeTecRepository.ExhibitorState.Loaded) it2).value);
                } else if (it2 instanceof WeldeTecRepository.ExhibitorState.Cached) {
                    // Cached exhibitors arrive without the envelope a network reply has, so they
                    // are wrapped to keep exhibitors holding a CommonResponse in every case.
                    CommonResponse<ExhibitorResponse> commonResponse = new CommonResponse<>();
                    Success<ExhibitorResponse> success3 = new Success<>();
                    success3.setData(((WeldeTecRepository.ExhibitorState.Cached) it2).value);
                    commonResponse.setSuccess(success3);
                    weldeTecViewModel2.exhibitors.setValue(commonResponse);
                } else if (it2 instanceof WeldeTecRepository.ExhibitorState.Failure) {
                    Error error2 = new Error();
                    try {
                        error2.setCode(String.valueOf(((HttpException) ((WeldeTecRepository.ExhibitorState.Failure) it2).value).code()));
                        error2.setMessage(((HttpException) ((WeldeTecRepository.ExhibitorState.Failure) it2).value).message());
                    } catch (Exception unused2) {
                    }
                    weldeTecViewModel2.error.setValue(error2);
                }
            }
            break;
        }
    }

    /**
     * No validation; a selector of 0 commits this consumer to DeleteState emissions, and any other
     * value commits it to ExhibitorState.
     */
    public ExhibitorObserver(WeldeTecViewModel weldeTecViewModel, int i) {
        this.selector = i;
        this.viewModel = weldeTecViewModel;
    }
}
