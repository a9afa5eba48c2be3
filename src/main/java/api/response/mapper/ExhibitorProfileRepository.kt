/*
 * A Service wraps the holder's ApiService and ExhibitorDao, keeps both private, and offers three
 * methods: fetch a booth profile online, read a kept profile by id offline, and clear the kept
 * profiles. ExhibitorProfileResult covers loading, the network response, cached data and errors.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import db.ExhibitorDao
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * A booth's profile; the profiles seen are kept in the exhibitorDetails table for offline reading.
 */
class ExhibitorProfileRepository(holder: ApiServiceHolder, @JvmField val exhibitorProfileRepository: ExhibitorDao) {

    @JvmField
    val service = Service(holder.i as ApiService, exhibitorProfileRepository)

    class Service(private val apiService: ApiService, private val dao: ExhibitorDao) {
        fun getExhibitorProfile(request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorDetailResponse>> =
            apiService.getExhibitorProfile(request)

        // The DAO lookup takes a string, so the int id is converted with toString. For example, id
        // 42 is looked up as "42".
        fun getExhibitorProfileFromDb(exhibitorId: Int): Maybe<ExhibitorDetailResponse> = dao.getExhibitorProfile(exhibitorId.toString())

        /** Drops the kept profiles before a fresh one is asked for. */
        fun clearCache() {
            // This runs fire-and-forget on the io scheduler. The method returns before the rows
            // are gone, and the empty error handler swallows any failure, so a read started right
            // after may still see old profiles.
            dao.clearExhibitorProfiles().subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }

    sealed class ExhibitorProfileResult {
        object Loading : ExhibitorProfileResult()

        class Success(@JvmField val value: CommonResponse<ExhibitorDetailResponse>) : ExhibitorProfileResult()

        class Data(@JvmField val value: ExhibitorDetailResponse?) : ExhibitorProfileResult()

        class Error(@JvmField val throwable: Throwable) : ExhibitorProfileResult()
    }

    sealed class ProfileState {
        object Loading : ProfileState()
    }

    sealed class Result {
        class Success(@JvmField val data: ExhibitorDetailResponse) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }

    sealed class State {
        class Error(@JvmField val throwable: Throwable) : State()
    }
}
