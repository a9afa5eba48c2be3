package navigate

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallRequest
import com.torritra.models.navigate.NavigateCallResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The navigate call: fetched from the API, the last one kept in the Navigate table.
 */
interface NavigateRepository {
    fun navigateCall(request: Request<NavigateCallRequest>): Single<CommonResponse<NavigateCallResponse>>

    fun getNavigateCount(): Single<Int>

    fun getNavigateResponse(): Maybe<NavigateCallResponse>

    fun saveNavigateResponse(navigateResponse: NavigateCallResponse): Maybe<Long>
}
