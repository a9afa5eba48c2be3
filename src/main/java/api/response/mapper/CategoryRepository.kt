/*
 * Fetches the expo hall's booth categories from the server and reads or clears the copy kept in
 * the local table. DataSource does the network and clearing work, Cache reads the table through
 * the same dao, and the Result and State classes carry each outcome to the caller.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import db.TagDao
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The expo hall's booth categories; the last list is kept in the exhibitorCategory table for
 * offline reading.
 */
open class CategoryRepository(holder: ApiServiceHolder, @JvmField val dao: TagDao) {

    /**
     * The cast throws ClassCastException if the holder's service is not an ApiService.
     */
    @JvmField
    val dataSource = DataSource(holder.i as ApiService, dao)

    class DataSource(private val apiService: ApiService, private val dao: TagDao) {
        fun fetch(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorCategoryListResponse>> =
            apiService.getExhibitorCategories(request)

        /** Drops the kept categories before a fresh list is asked for. */
        fun resetCategories() {
            // Returns at once without waiting for the clear; both completion and error go to empty
            // handlers.
            dao.clearCategories().subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        // Each call builds a new Cache over the same dao that resetCategories clears.
        fun cache() = Cache(dao)
    }

    class Cache(private val dao: TagDao) {
        fun getAll(): Observable<ExhibitorCategoryListResponse> = dao.getCategories().toObservable()
    }

    /**
     * Response holds the raw server reply, while Data holds the list alone and may be null.
     */
    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<ExhibitorCategoryListResponse>) : Result()

        class Data(@JvmField val data: ExhibitorCategoryListResponse?) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }

    sealed class State {
        class Error(@JvmField val throwable: Throwable) : State()
    }
}
