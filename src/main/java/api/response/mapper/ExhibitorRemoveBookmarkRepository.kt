package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse
import db.ExhibitorDao
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Removing a bookmark (of a booth or a person); the last removal is kept in the
 * exhibitorRemoveBookmark table.
 */
class ExhibitorRemoveBookmarkRepository(holder: ApiServiceHolder, dao: ExhibitorDao) {

    @JvmField
    val repository = DataSource(holder.i as ApiService, dao)

    @JvmField
    val cache = Cache(dao)

    /** The kept removal. */
    class Cache(private val dao: ExhibitorDao) {
        /** Drops the kept removal once the server has one of its own. */
        fun invalidate() {
            dao.clearRemovedBookmarks().subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }

    class DataSource(private val apiService: ApiService, private val dao: ExhibitorDao) {
        fun getBookmarks(): Maybe<ExhibitorRemoveBookmarkResponse> = dao.getRemovedBookmark()

        /** Drops the kept removal before a new one is made. */
        fun clearBookmarks() {
            dao.clearRemovedBookmarks().subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        /** The bookmark path toggles unless isBookmark says which way; removing says false. */
        fun removeBookmark(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorRemoveBookmarkResponse>> =
            apiService.removeExhibitorBookmark(request.apply { payload?.data?.let { if (it.isBookmark == null) it.isBookmark = false } }).flatMap { response ->
                val data = response.success?.data
                if (data == null) Single.just(response)
                else dao.saveRemovedBookmark(data).defaultIfEmpty(0L).toSingle().map { response }
            }
    }

    /** A removal as the bookmark view model handles it. */
    sealed class RemoveBookmarkResult {
        object Loading : RemoveBookmarkResult()

        class Success(@JvmField val response: CommonResponse<ExhibitorRemoveBookmarkResponse>) : RemoveBookmarkResult()

        class Data(@JvmField val data: ExhibitorRemoveBookmarkResponse?) : RemoveBookmarkResult()

        class Failure(@JvmField val throwable: Throwable) : RemoveBookmarkResult()
    }

    /** A removal as StateObserver reads it. */
    sealed class BookmarkRemoveResult {
        object Loading : BookmarkRemoveResult()

        class Response(@JvmField val response: CommonResponse<ExhibitorRemoveBookmarkResponse>) : BookmarkRemoveResult()

        class Success(@JvmField val response: ExhibitorRemoveBookmarkResponse?) : BookmarkRemoveResult()

        object Completed : BookmarkRemoveResult()

        class Failure(@JvmField val throwable: Throwable) : BookmarkRemoveResult()
    }

    sealed class State {
        class Error(@JvmField val throwable: Throwable) : State()
    }
}
