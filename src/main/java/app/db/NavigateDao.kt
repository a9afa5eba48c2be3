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
}
