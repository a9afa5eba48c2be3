/*
 * Routes RxJava state emissions from the repository into fields of WeldeTecViewModel, with one
 * consumer class serving three state streams chosen by the selector given at construction. Each
 * emission is cast to the state type for that selector and handled by its subtype: Loading raises
 * the loading flag, Loaded publishes the value, and Failure publishes an Error built from the HTTP
 * exception. For active users, a Cached state is wrapped to look like a network reply, and
 * error-free replies are also written through the repository's DAO. The selector must match the
 * stream the consumer is subscribed to, or the cast in accept throws ClassCastException.
 */
package weldetec.observers;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse;
import com.torritra.viewmodels.weldetec.WeldeTecViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.Objects;

import api.response.mapper.WeldeTecRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ExhibitorAnalyticsActiveUserObserver implements io.reactivex.functions.Consumer {
    // Picks which repository state stream this consumer handles.
    public final int selector;
    /**
     * Target for every result; each matched state dereferences it, so it must be non-null by the
     * time accept runs.
     */
    public final WeldeTecViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        // Selector 0 handles StatusState, 1 handles ActiveUserState, and any other value, such as
        // 2 or -1, falls to the SubmitState branch; an emission matching none of the instanceof
        // checks changes nothing.
        switch (this.selector) {
            case 0: {
                WeldeTecViewModel weldeTecViewModel = this.viewModel;
                WeldeTecRepository.StatusState it = (WeldeTecRepository.StatusState) obj;
                if (it instanceof WeldeTecRepository.StatusState.Loading) {
                    weldeTecViewModel.loading.setValue(Boolean.TRUE);
                } else if (it instanceof WeldeTecRepository.StatusState.Loaded) {
                    weldeTecViewModel.statusResult.setValue(((WeldeTecRepository.StatusState.Loaded) it).value);
                } else if (it instanceof WeldeTecRepository.StatusState.Failure) {
                    // A new Error is built for each failure, so fields from an earlier failure
                    // never carry over.
                    Error error = new Error();
                    // Failures that are not HTTP errors leave the code and message unset.
                    try {
                        // The int status code is turned into text, so a 404 reply stores "404"; if
                        // the cast fails here, the message line is skipped as well.
                        error.setCode(String.valueOf(((HttpException) ((WeldeTecRepository.StatusState.Failure) it).value).code()));
                        error.setMessage(((HttpException) ((WeldeTecRepository.StatusState.Failure) it).value).message());
                    } catch (Exception unused) {
                    }
                    weldeTecViewModel.error.setValue(error);
                }
            }
            break;
            case 1: {
                WeldeTecViewModel weldeTecViewModel2 = this.viewModel;
                WeldeTecRepository.ActiveUserState it2 = (WeldeTecRepository.ActiveUserState) obj;
                if (it2 instanceof WeldeTecRepository.ActiveUserState.Loading) {
                    weldeTecViewModel2.loading.setValue(Boolean.TRUE);
                } else if (it2 instanceof WeldeTecRepository.ActiveUserState.Loaded) {
                    // Only a reply without an error part is saved; a reply carrying an error is
                    // still published below, just not stored.
                    if (((WeldeTecRepository.ActiveUserState.Loaded) it2).value.getError() == null) {
                        Success<ExhibitorAnalyticsActiveUserResponse> success = ((WeldeTecRepository.ActiveUserState.Loaded) it2).value.getSuccess();
                        ExhibitorAnalyticsActiveUserResponse response = success != null ? success.getData() : null;
                        // If the success part or its data is missing, this throws
                        // NullPointerException out of accept, so for that emission neither the
                        // save nor the activeUsers update happens.
                        Objects.requireNonNull(response);
                        // Store the fresh response locally.
                        WeldeTecRepository weldeTecUseCase = weldeTecViewModel2.weldeTecUseCase;
                        // The write runs on the io scheduler and reports on the main thread; the
                        // subscription is not kept, and activeUsers is set without waiting for the
                        // save to finish.
                        weldeTecUseCase.weldeTecDao.saveActiveUsers(response).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                    weldeTecViewModel2.activeUsers.setValue(((WeldeTecRepository.ActiveUserState.Loaded) it2).value);
                } else if (it2 instanceof WeldeTecRepository.ActiveUserState.Cached) {
                    // Cached data has no envelope, so it is wrapped in a CommonResponse whose
                    // success holds the data and whose error is never set here, letting
                    // activeUsers observers read it like a network reply.
                    CommonResponse<ExhibitorAnalyticsActiveUserResponse> commonResponse = new CommonResponse<>();
                    Success<ExhibitorAnalyticsActiveUserResponse> success3 = new Success<>();
                    success3.setData(((WeldeTecRepository.ActiveUserState.Cached) it2).value);
                    commonResponse.setSuccess(success3);
                    weldeTecViewModel2.activeUsers.setValue(commonResponse);
                } else if (it2 instanceof WeldeTecRepository.ActiveUserState.Failure) {
                    Error error2 = new Error();
                    try {
                        error2.setCode(String.valueOf(((HttpException) ((WeldeTecRepository.ActiveUserState.Failure) it2).value).code()));
                        error2.setMessage(((HttpException) ((WeldeTecRepository.ActiveUserState.Failure) it2).value).message());
                    } catch (Exception unused2) {
                    }
                    weldeTecViewModel2.error.setValue(error2);
                }
            }
            break;
            default: {
                WeldeTecViewModel weldeTecViewModel3 = this.viewModel;
                WeldeTecRepository.SubmitState it3 = (WeldeTecRepository.SubmitState) obj;
                if (it3 instanceof WeldeTecRepository.SubmitState.Loading) {
                    weldeTecViewModel3.loading.setValue(Boolean.TRUE);
                } else if (it3 instanceof WeldeTecRepository.SubmitState.Loaded) {
                    weldeTecViewModel3.submitResult.setValue(((WeldeTecRepository.SubmitState.Loaded) it3).value);
                } else if (it3 instanceof WeldeTecRepository.SubmitState.Failure) {
                    Error error3 = new Error();
                    try {
                        error3.setCode(String.valueOf(((HttpException) ((WeldeTecRepository.SubmitState.Failure) it3).value).code()));
                        error3.setMessage(((HttpException) ((WeldeTecRepository.SubmitState.Failure) it3).value).message());
                    } catch (Exception unused3) {
                    }
                    weldeTecViewModel3.error.setValue(error3);
                }
            }
            break;
        }
    }

    /**
     * Neither argument is checked; a bad selector only shows up when accept casts the first
     * emission.
     */
    public ExhibitorAnalyticsActiveUserObserver(WeldeTecViewModel weldeTecViewModel, int i) {
        this.selector = i;
        this.viewModel = weldeTecViewModel;
    }
}
