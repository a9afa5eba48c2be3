/*
 * Serves navigate data from two sources. navigateCall goes to the remote ApiService, while the
 * count, read and save operations pass straight to the local NavigateDao. Nothing is cached or
 * merged here, so saving a remote response is left to the caller.
 */
package navigate

import androidx.lifecycle.ApiServiceHolder
import app.db.NavigateDao
import io.reactivex.Maybe
import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallRequest
import com.torritra.models.navigate.NavigateCallResponse
import api.ApiService

class NavigateRepositoryImpl(private val serviceHolder: ApiServiceHolder, private val repository: NavigateDao) : NavigateRepository {

    override fun navigateCall(request: Request<NavigateCallRequest>): Single<CommonResponse<NavigateCallResponse>> {
        // serviceHolder.i is cast to ApiService, so a holder holding any other type throws
        // ClassCastException.
        return (serviceHolder.i as ApiService).navigateCall(request)
    }

    override fun getNavigateCount(): Single<Int> {
        return repository.getNavigateCount()
    }

    override fun getNavigateResponse(): Maybe<NavigateCallResponse> {
        return repository.getNavigateResponse()
    }

    override fun saveNavigateResponse(navigateResponse: NavigateCallResponse): Maybe<Long> {
        return repository.saveNavigateResponse(navigateResponse)
    }

}
