/*
 * Gives callers a booth team's page from the server through Api.teamMembers and the kept copy
 * through Api.cachedTeamMembers, both as Rx streams that run only for the caller who subscribes.
 * Api.clear empties the kept copy without waiting for it to finish. The sealed classes hold a
 * load's progress, answer or failure.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import db.ExhibitorDao
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * A booth's team; the last page is kept in the exhibitorTeamMember table for offline reading.
 */
class ExhibitorTeamMemberRepository(holder: ApiServiceHolder, @JvmField val exhibitorTeamMemberRepository: ExhibitorDao) {

    /**
     * Built once at construction; the cast throws ClassCastException here if the holder's value is
     * not an ApiService.
     */
    @JvmField
    val api = Api(holder.i as ApiService, exhibitorTeamMemberRepository)

    class Api(private val apiService: ApiService, private val dao: ExhibitorDao) {
        fun teamMembers(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorTeamMemberResponse>> =
            apiService.getExhibitorTeamMembers(request)

        // A Maybe, so a reader must handle completion with no value as well as a kept page.
        fun cachedTeamMembers(): Maybe<ExhibitorTeamMemberResponse> = dao.getTeamMembers()

        /** Drops the kept team before a fresh page is asked for. */
        fun clear() {
            // clear returns at once while the delete runs on the io scheduler; the empty error
            // handler keeps a failed delete away from RxJava's global error handler.
            dao.clearTeamMembers().subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }

    sealed class ExhibitorTeamMemberResult {
        object Loading : ExhibitorTeamMemberResult()

        class Success(@JvmField val value: CommonResponse<ExhibitorTeamMemberResponse>) : ExhibitorTeamMemberResult()

        class Data(@JvmField val value: ExhibitorTeamMemberResponse?) : ExhibitorTeamMemberResult()

        class Error(@JvmField val throwable: Throwable) : ExhibitorTeamMemberResult()
    }

    sealed class TeamMemberResult {
        class Success(@JvmField val data: ExhibitorTeamMemberResponse) : TeamMemberResult()

        class Failure(@JvmField val throwable: Throwable) : TeamMemberResult()
    }

    sealed class Result {
        class Success(@JvmField val response: CommonResponse<ExhibitorTeamMemberResponse>) : Result()
    }
}
