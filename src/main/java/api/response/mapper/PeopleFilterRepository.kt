/*
 * Wraps the API service taken from the holder in a small Api facade that builds the filter-option,
 * filtered-people and navigation calls as Singles, and names the states screens observe for them.
 * Each call runs only when subscribed; the DAO is held here but not used by this class's own
 * calls.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallRequest
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleFilterResponse
import db.PeopleFilterDao
import io.reactivex.Single

/**
 * The people directory's filter options and filtered people; the options last loaded are kept in
 * the PeopleFilter table.
 */
open class PeopleFilterRepository(holder: ApiServiceHolder, @JvmField val dao: PeopleFilterDao) {

    /**
     * The holder's service is cast to ApiService once, at construction; a different type there
     * fails with ClassCastException.
     */
    @JvmField
    val api = Api(holder.i as ApiService)

    class Api(private val apiService: ApiService) {
        fun peopleFilterOptions(): Single<CommonResponse<PeopleFilterResponse>> = apiService.peopleFilterOptions()

        fun filterPeople(request: Request<FilterRequest>?): Single<CommonResponse<PeopleFilterResponse>> =
            apiService.filterPeople(request)

        /** The navigation call, built but left to its caller to run. */
        fun navigationCall(): Single<CommonResponse<NavigateCallResponse>> =
            apiService.navigateCall(Request(Payload(NavigateCallRequest())))
    }

    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<PeopleFilterResponse>) : Result()

        /**
         * Data may hold null, unlike Success, whose data is non-null.
         */
        class Data(@JvmField val data: PeopleFilterResponse?) : Result()

        class Success(@JvmField val data: PeopleFilterResponse) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()
    }

    /**
     * A second, smaller family: the whole answer or its error, with no Loading case.
     */
    sealed class PeopleFilterResult {
        class Success(@JvmField val response: CommonResponse<PeopleFilterResponse>) : PeopleFilterResult()

        class Failure(@JvmField val throwable: Throwable) : PeopleFilterResult()
    }
}
