package app.profile2

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BookmarkListResponse

/**
 * The user's bookmarked speakers, attendees and booths.
 */
class BookmarksListUseCase(@JvmField val api: ApiService) {

    sealed class BookmarksResult {
        object Loading : BookmarksResult()
        class Response(@JvmField val response: CommonResponse<BookmarkListResponse>) : BookmarksResult()
        class Failure(@JvmField val exception: Throwable) : BookmarksResult()

        /** The state a load starts with. */
        object Idle {
            @JvmField val instance: BookmarksResult = Loading
        }
    }
}
