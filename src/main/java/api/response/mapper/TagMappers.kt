package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorTagListResponse
import io.reactivex.functions.Function

/** The kept tags, as the tag observer reads them. */
object TagCacheMapper : Function<ExhibitorTagListResponse, ExhibitorTagListRepository.Result> {
    override fun apply(tags: ExhibitorTagListResponse): ExhibitorTagListRepository.Result = ExhibitorTagListRepository.Result.Data(tags)
}

/** A failed read of the kept tags. */
object TagCacheErrorMapper : Function<Throwable, ExhibitorTagListRepository.Result> {
    override fun apply(throwable: Throwable): ExhibitorTagListRepository.Result = ExhibitorTagListRepository.Result.Pending
}

/** The fetched tags, as the tag observer reads them. */
object TagResponseMapper : Function<CommonResponse<ExhibitorTagListResponse>, ExhibitorTagListRepository.Result> {
    override fun apply(response: CommonResponse<ExhibitorTagListResponse>): ExhibitorTagListRepository.Result =
        ExhibitorTagListRepository.Result.Response(response)
}

/** A failed fetch of the tags. */
object TagErrorMapper : Function<Throwable, ExhibitorTagListRepository.Result> {
    override fun apply(throwable: Throwable): ExhibitorTagListRepository.Result = ExhibitorTagListRepository.Result.Pending
}
