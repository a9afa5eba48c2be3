package app.db

import com.torritra.models.navigate.NavigateCallResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The navigate-call response kept for offline start (table Navigate).
 */
interface NavigateDao {
    fun getNavigateCount(): Single<Int>

    fun getNavigateResponse(): Maybe<NavigateCallResponse>

    fun saveNavigateResponse(navigateResponse: NavigateCallResponse): Maybe<Long>

    /** Deletes the kept response at once, on the calling thread. */
    fun clearNavigateCall(): Int

    /** The cache write under the name the navigation results call it by. */
    fun saveNavigateCall(navigateResponse: NavigateCallResponse): Maybe<Long> = saveNavigateResponse(navigateResponse)
}
