package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorTagListResponse
import db.TagDao
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The expo hall's booth tags; the last list is kept in the exhibitorTag table for offline reading.
 */
open class ExhibitorTagListRepository(holder: ApiServiceHolder, @JvmField val dao: TagDao) {

    @JvmField
    val dataSource = DataSource(holder.i as ApiService, dao)

    class DataSource(private val apiService: ApiService, private val dao: TagDao) {
        fun fetch(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorTagListResponse>> =
            apiService.getExhibitorTags(request)

        /** Drops the kept tags before a fresh list is asked for. */
        fun resetTags() {
            dao.clearTags().subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        fun cache() = Cache(dao)
    }

    class Cache(private val dao: TagDao) {
        fun getAll(): Observable<ExhibitorTagListResponse> = dao.getTags().toObservable()
    }

    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<ExhibitorTagListResponse>) : Result()

        class Data(@JvmField val data: ExhibitorTagListResponse?) : Result()

        /** A failed load: the observer raises tagCache. */
        object Pending : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }

    sealed class TagListResult {
        class Success(@JvmField val data: ExhibitorTagListResponse) : TagListResult()
    }
}
