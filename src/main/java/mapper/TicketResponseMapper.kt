package mapper

import app.data.ProfileRepository
import com.torritra.models.common.CommonResponse
import io.reactivex.functions.Function

/** A ticket or invoice download's answer as the profile request's success state. */
object TicketResponseMapper : Function<CommonResponse<*>, ProfileRepository.Result> {
    override fun apply(response: CommonResponse<*>): ProfileRepository.Result = ProfileRepository.Result.Success(response)
}
