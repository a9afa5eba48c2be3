package app.dispatch2

import api.response.mapper.ExhibitorProfileRepository.ExhibitorProfileResult
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import io.reactivex.functions.Function

/** A booth profile kept on the device, as the profile consumer reads it. */
object OfflineResponseMapper : Function<ExhibitorDetailResponse, ExhibitorProfileResult> {
    override fun apply(detail: ExhibitorDetailResponse): ExhibitorProfileResult = ExhibitorProfileResult.Data(detail)
}

/** A failed read of the kept booth profile. */
object OfflineErrorMapper : Function<Throwable, ExhibitorProfileResult> {
    override fun apply(throwable: Throwable): ExhibitorProfileResult = ExhibitorProfileResult.Error(throwable)
}

/** A fetched booth profile, as the profile consumer reads it. */
object OnlineResponseMapper : Function<CommonResponse<ExhibitorDetailResponse>, ExhibitorProfileResult> {
    override fun apply(response: CommonResponse<ExhibitorDetailResponse>): ExhibitorProfileResult =
        ExhibitorProfileResult.Success(response)
}

/** A failed fetch of the booth profile. */
object OnlineErrorMapper : Function<Throwable, ExhibitorProfileResult> {
    override fun apply(throwable: Throwable): ExhibitorProfileResult = ExhibitorProfileResult.Error(throwable)
}
