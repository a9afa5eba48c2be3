/*
 * Supplies the expo hall's booth list from the network or from ExhibitorDao, chosen by the
 * caller's connectivity flag. Both paths emit CommonResponse<ExhibitorListResponse>, so consumers
 * need not tell the sources apart. ExhibitorListResult and Result describe that stream with
 * loading, success, data and error kinds, and State has only a success holding the bare response.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success as ResponseSuccess
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import db.ExhibitorDao
import io.reactivex.Observable

/**
 * The expo hall's booths; the last page is kept in the exhibitorList table for offline reading.
 */
open class ExhibitorListRepository(holder: ApiServiceHolder, @JvmField val repository: ExhibitorDao) {

    @JvmField
    val apiService = holder.i as ApiService

    /** Online, the booths are fetched; offline, the kept page is read in the same shape. */
    fun fetchExhibitors(isConnected: Boolean, request: Request<ExhibitorListRequest>): Observable<CommonResponse<ExhibitorListResponse>> =
        if (isConnected) apiService.getExhibitorList(request).toObservable()
        else repository.getExhibitors().map { CommonResponse(ResponseSuccess(it), null, null) }.toObservable()

    /** The search screen's name for fetchExhibitors. */
    fun getExhibitorList(isConnected: Boolean, request: Request<ExhibitorListRequest>) = fetchExhibitors(isConnected, request)

    sealed class ExhibitorListResult {
        object Loading : ExhibitorListResult()

        class Success(@JvmField val value: CommonResponse<ExhibitorListResponse>) : ExhibitorListResult()

        // Data holds a bare, possibly null list without the CommonResponse envelope.
        class Data(@JvmField val value: ExhibitorListResponse?) : ExhibitorListResult()

        class Error(@JvmField val throwable: Throwable) : ExhibitorListResult()
    }

    /**
     * Response and Success hold the same type, so which one a consumer receives depends on which
     * kind the emitting code builds, not on the data.
     */
    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<ExhibitorListResponse>) : Result()

        class Success(@JvmField val response: CommonResponse<ExhibitorListResponse>) : Result()

        class Data(@JvmField val data: ExhibitorListResponse?) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()
    }

    sealed class State {
        class Success(@JvmField val data: ExhibitorListResponse) : State()
    }
}
