/*
 * Two stateless singleton functions turn a rating save into RatingResult: one wraps the server's
 * answer as Success, the other wraps the error as Failure.
 */
package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import io.reactivex.functions.Function

/** A saved lead rating, as the rating view model handles it. */
class RatingResultMapper private constructor() :
    Function<CommonResponse<ExhibitorRatingResponse>, ExhibitorRatingRepository.RatingResult> {
    override fun apply(response: CommonResponse<ExhibitorRatingResponse>): ExhibitorRatingRepository.RatingResult =
        ExhibitorRatingRepository.RatingResult.Success(response)

    companion object {
        @JvmField
        val INSTANCE = RatingResultMapper()
    }
}

/** A lead rating that failed to save. */
class RatingFallbackMapper private constructor() : Function<Throwable, ExhibitorRatingRepository.RatingResult> {
    override fun apply(throwable: Throwable): ExhibitorRatingRepository.RatingResult =
        ExhibitorRatingRepository.RatingResult.Failure(throwable)

    companion object {
        @JvmField
        val INSTANCE = RatingFallbackMapper()
    }
}
