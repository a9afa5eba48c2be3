package usecase

import api.response.mapper.SpeakerRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.speakers.SpeakerResponse

/**
 * The speaker screens' use of SpeakerRepository, with the states of a speaker list load.
 */
class SpeakerUseCase(val repository: SpeakerRepository) {

    sealed class SpeakersResult {
        object Loading : SpeakersResult()

        /** The kept list. */
        class Data(val data: SpeakerResponse?) : SpeakersResult()

        class Success(val response: CommonResponse<SpeakerResponse>) : SpeakersResult()

        class Failure(val throwable: Throwable) : SpeakersResult()
    }
}
