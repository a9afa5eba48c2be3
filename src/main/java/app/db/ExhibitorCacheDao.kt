package app.db

import com.torritra.models.weldetec.ExhibitorResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached booth profile of the exhibitor console (table ExhibitorData).
 */
interface ExhibitorCacheDao {
    fun insertExhibitors(exhibitors: ExhibitorResponse): Maybe<Long>

    fun getExhibitors(): Maybe<ExhibitorResponse>

    fun countExhibitors(): Single<Int>
}
