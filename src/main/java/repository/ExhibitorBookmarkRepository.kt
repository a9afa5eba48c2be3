package repository

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import db.ExhibitorDao
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Bookmarking a booth or a person; the last bookmark is kept in the exhibitorAddBookmark table.
 */
class ExhibitorBookmarkRepository(holder: ApiServiceHolder, @JvmField val dao: BookmarkDao) {

    @JvmField
    val apiService = holder.i as ApiService

    /** The kept bookmark, written through the exhibitor DAO. */
    class BookmarkDao(private val dao: ExhibitorDao) {
        fun save(bookmark: ExhibitorBookmarkResponse): Maybe<Long> = dao.saveBookmark(bookmark)

        fun get(): Maybe<ExhibitorBookmarkResponse> = dao.getBookmark()
    }

    fun getBookmarks(): Maybe<ExhibitorBookmarkResponse> = dao.get()

    /** The bookmark path toggles unless isBookmark says which way; adding says true. */
    fun addBookmark(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorBookmarkResponse>> =
        apiService.addExhibitorBookmark(request.apply { payload?.data?.let { if (it.isBookmark == null) it.isBookmark = true } }).flatMap { response ->
            val data = response.success?.data
            if (data == null) Single.just(response)
            else dao.save(data).defaultIfEmpty(0L).toSingle().map { response }
        }

    sealed class State {
        object Loading : State()

        class Loaded(@JvmField val response: CommonResponse<ExhibitorBookmarkResponse>) : State()

        class Success(@JvmField val data: ExhibitorBookmarkResponse?) : State()

        class Cached(@JvmField val data: ExhibitorBookmarkResponse?) : State()

        class Failed(@JvmField val throwable: Throwable) : State()
    }
}
