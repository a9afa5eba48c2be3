package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success as ResponseSuccess
import com.torritra.models.lounge.LoungeJoinResponse
import com.torritra.models.lounge.LoungePeopleResponse
import com.torritra.models.lounge.LoungeRequest
import com.torritra.models.lounge.LoungeResponse
import db.LoungeDao
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The lounge: its tables (kept in the Lounge table for offline reading), the people at a table
 * (kept in LoungePeople) and taking or leaving a seat.
 */
class LoungeRepository(holder: ApiServiceHolder, @JvmField val dao: LoungeDao) {

    @JvmField
    val apiService = holder.i as ApiService

    @JvmField
    val dataSource = DataSource(apiService, dao)

    /** The people at a table are kept through the same DAO. */
    @JvmField
    val loungeRepository = dao

    class DataSource(private val apiService: ApiService, private val dao: LoungeDao) {
        /** Drops the kept tables before a fresh list is asked for. */
        fun clearLounges() {
            dao.clearLounges().subscribeOn(Schedulers.io()).subscribe()
        }

        fun fetchLounge(request: Request<LoungeRequest>): Single<CommonResponse<LoungeResponse>> =
            apiService.fetchLounge(request).flatMap { response ->
                val data = response.success?.data
                if (data == null) Single.just(response)
                else dao.saveLounge(data).defaultIfEmpty(0L).toSingle().map { response }
            }

        /** The kept tables, in the shape of a fetched answer. */
        fun fetchLoungeFromDB(): Maybe<CommonResponse<LoungeResponse>> =
            dao.getLounge().map { CommonResponse(ResponseSuccess(it), null, null) }
    }

    /** The table list as the lounge view model reads it. */
    sealed class LoungeState {
        object Loading : LoungeState()

        class Success(val commonResponse: CommonResponse<LoungeResponse>) : LoungeState()

        class Failure(val exception: Throwable) : LoungeState()
    }

    /** Lounge results as the shared observers read them: tables, people at a table, a seat. */
    sealed class LoungeResult {
        object Loading : LoungeResult()

        class Success<T>(@JvmField val value: CommonResponse<T>) : LoungeResult() {
            @JvmField
            val response: CommonResponse<T> = value
        }

        class ActionSuccess(@JvmField val response: CommonResponse<LoungeJoinResponse>) : LoungeResult()

        class PeopleSuccess(@JvmField val data: LoungePeopleResponse) : LoungeResult()

        class Response(@JvmField val response: CommonResponse<LoungeResponse>) : LoungeResult()

        /** Kept tables (data) or kept people at a table (value). */
        class Data(@JvmField val data: LoungeResponse?, @JvmField val value: LoungePeopleResponse?) : LoungeResult()

        class Failure(@JvmField val exception: Throwable) : LoungeResult()

        class Error(@JvmField val throwable: Throwable) : LoungeResult()
    }

    sealed class JoinState {
        object Loading : JoinState()
    }
}
