package mapper

import app.data.ProfileRepository
import io.reactivex.functions.Function

/** A failed ticket or invoice download as the profile request's error state. */
object TicketErrorMapper : Function<Throwable, ProfileRepository.Result> {
    override fun apply(throwable: Throwable): ProfileRepository.Result = ProfileRepository.Result.Error(throwable)
}
