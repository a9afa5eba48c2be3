package navigate

import androidx.lifecycle.ApiServiceHolder
import app.db.NavigateDao
import io.reactivex.Maybe as d_2
import io.reactivex.Single as k_2
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallRequest
import com.torritra.models.navigate.NavigateCallResponse
import api.ApiService

/**
 * Network calls go through the ApiService held by serviceHolder. Counts and cached responses come
 * from NavigateDao.
 */
class NavigateRepositoryImpl(private val serviceHolder: ApiServiceHolder, private val repository: NavigateDao) : NavigateRepository {

    override fun navigateCall(request: Request<NavigateCallRequest>): k_2<CommonResponse<NavigateCallResponse>> {
        // The cast throws if serviceHolder.i is not an ApiService.
        return (serviceHolder.i as ApiService).navigateCall(request)
    }

    override fun getNavigateCount(): k_2<Int> {
        return repository.getNavigateCount()
    }

    override fun getNavigateResponse(): d_2<NavigateCallResponse> {
        return repository.getNavigateResponse()
    }

    override fun saveNavigateResponse(navigateResponse: NavigateCallResponse): d_2<Long> {
        return repository.saveNavigateResponse(navigateResponse)
    }

}
