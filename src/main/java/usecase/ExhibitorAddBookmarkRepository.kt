/*
 * Wraps the exhibitor bookmark repository for the bookmark screens and defines what a bookmark
 * call reports to them.
 */
package usecase

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse
import repository.ExhibitorBookmarkRepository

/**
 * The bookmark screens' use of ExhibitorBookmarkRepository, with the states of a bookmark.
 */
class ExhibitorAddBookmarkRepository(@JvmField val repository: ExhibitorBookmarkRepository) {

    sealed class AddBookmarkResult {
        object Loading : AddBookmarkResult()

        class Success(val response: CommonResponse<ExhibitorBookmarkResponse>) : AddBookmarkResult()

        /**
         * Carries only the bookmark payload, not the whole response, and may hold null.
         */
        class Data(val data: ExhibitorBookmarkResponse?) : AddBookmarkResult()

        class Failure(val throwable: Throwable) : AddBookmarkResult()
    }
}
