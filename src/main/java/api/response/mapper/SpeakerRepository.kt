/*
 * Reads and writes speaker and people data. fetchSpeakers calls the API and, when the answer
 * carries data, stores it through SpeakerDataSource before passing the same response on, so
 * getLocalSpeakers can later read the list without a connection. A person's detail, reports and
 * notes go straight to ApiService with no caching. The nested sealed classes are the result shapes
 * observers of these calls match on; several differ only in the names of their cases.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import app.db.SpeakerDataSource
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.people.AttendeeReportRequest
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakerResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Speakers and people profiles: the speaker list (kept in the Speaker table for offline
 * reading), a person's detail and reporting a person.
 */
class SpeakerRepository(holder: ApiServiceHolder, private val speakers: SpeakerDataSource) {

    /**
     * Cast from the holder once, at construction; if holder.i is not an ApiService the constructor
     * throws ClassCastException.
     */
    @JvmField
    val apiService = holder.i as ApiService

    /** Called before each load; the cache needs no preparing, as fetchSpeakers adds the newest list. */
    fun prepareSpeakers() {
    }

    fun getLocalSpeakers(): Maybe<SpeakerResponse> = speakers.getSpeakers()

    fun fetchSpeakers(request: Request<SpeakerRequest>): Single<CommonResponse<SpeakerResponse>> =
        apiService.fetchSpeakers(request).flatMap { response ->
            val data = response.success?.data
            // A response whose success or data is null is passed on without storing anything.
            // Otherwise the insert must finish before the response is emitted. defaultIfEmpty(0L)
            // turns an insert that completes empty into a value, so toSingle does not fail with
            // NoSuchElementException. An insert error fails the whole Single and the response is
            // lost.
            if (data == null) Single.just(response)
            else speakers.insertSpeakers(data).defaultIfEmpty(0L).toSingle().map { response }
        }

    /** refresh asks the server for the person's latest detail rather than a cached copy. */
    fun fetchSpeakerDetail(id: String, payload: Payload<PeopleDetailResponse>, refresh: Boolean): Single<CommonResponse<PeopleDetailResponse>> =
        apiService.getPeopleDetail(id, refresh, payload)

    /**
     * Passes the request straight to the service and returns its Single unchanged.
     */
    fun reportAttendee(request: Request<AttendeeReportRequest>): Single<CommonResponse<Any>> =
        apiService.reportAttendee(request)

    fun saveNote(request: Request<com.torritra.models.notes.Notes>): Single<CommonResponse<com.torritra.models.notes.Notes>> =
        apiService.saveNote(request)

    /** A person's detail as ViewModelResultConsumer reads it. */
    sealed class SpeakerResult {
        object Loading : SpeakerResult()

        class Success(@JvmField val value: CommonResponse<PeopleDetailResponse>) : SpeakerResult()

        class Error(@JvmField val throwable: Throwable) : SpeakerResult()
    }

    sealed class ListResult {
        class Success(@JvmField val response: CommonResponse<SpeakerResponse>) : ListResult()

        class Failure(@JvmField val throwable: Throwable) : ListResult()
    }

    sealed class SpeakerListResult {
        class Success(@JvmField val data: SpeakerResponse) : SpeakerListResult()
    }

    sealed class DetailResult {
        class Success(@JvmField val response: CommonResponse<PeopleDetailResponse>) : DetailResult()
    }

    sealed class SpeakerActionResult {
        class Success(@JvmField val response: CommonResponse<Any>) : SpeakerActionResult()
    }

    sealed class BookmarkResult {
        class Failure(@JvmField val throwable: Throwable) : BookmarkResult()
    }

    /**
     * Success carries an untyped CommonResponse<Any>. Failure and Error both carry a Throwable and
     * differ only in name, so an exhaustive when needs a branch for each.
     */
    sealed class Result {
        class Success(@JvmField val response: CommonResponse<Any>) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
