package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success as ResponseSuccess
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import db.ExhibitorDao
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Rating a booth (and qualifying a scanned lead); the visitor's last rating is kept in the
 * exhibitorRating table.
 */
class ExhibitorRatingRepository(holder: ApiServiceHolder, dao: ExhibitorDao) {

    @JvmField
    val repository = DataSource(holder.i as ApiService, dao)

    class DataSource(@JvmField val apiService: ApiService, private val dao: ExhibitorDao) {
        fun getRatings(): Maybe<ExhibitorRatingResponse> = dao.getRating()

        /** Drops the kept rating before a new one is posted. */
        fun clearRatings() {
            dao.clearRatings().subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        fun postRating(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorRatingResponse>> =
            apiService.saveLeadRating(request)

        fun cacheRating(rating: ExhibitorRatingResponse): Maybe<Long> = dao.cacheRating(rating)
    }

    /** A rating as the rating view model handles it. */
    // Not sealed: the rating view model handles only the kinds its own calls emit.
    abstract class RatingResult {
        object Loading : RatingResult()

        class Success(@JvmField val response: CommonResponse<ExhibitorRatingResponse>) : RatingResult() {
            constructor(rating: ExhibitorRatingResponse) : this(CommonResponse(ResponseSuccess(rating), null, null))
        }

        class CommonSuccess(@JvmField val response: CommonResponse<ExhibitorRatingResponse>) : RatingResult()

        class Data(@JvmField val data: ExhibitorRatingResponse?) : RatingResult()

        class Failure(@JvmField val throwable: Throwable) : RatingResult()

        class Error(@JvmField val throwable: Throwable) : RatingResult()
    }

    /** The lead rating sheet starts its chain with Result.Loading, so a Result is a RatingResult too. */
    sealed class Result : RatingResult() {
        object Loading : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }

    sealed class State {
        class Success(@JvmField val response: CommonResponse<ExhibitorRatingResponse>) : State()
    }
}
