package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Success as ResponseSuccess
import com.torritra.models.roomresponse.RoomResponse

/**
 * The rooms screen's use of RoomRepository, with the states of a room list load.
 */
class RoomUseCase(@JvmField val repository: RoomRepository) {

    /** A room list load as the room view model emits it. */
    sealed class RoomResult {
        object Loading : RoomResult()

        /** The kept list. */
        class Data(@JvmField val data: RoomResponse?) : RoomResult()

        class Success(@JvmField val response: CommonResponse<RoomResponse>) : RoomResult() {
            constructor(data: RoomResponse) : this(CommonResponse(ResponseSuccess(data), null, null))
        }

        class Failure(@JvmField val throwable: Throwable) : RoomResult()
    }

    /** A room list load as the shared observers read it. */
    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<RoomResponse>) : Result()

        class Success(@JvmField val response: CommonResponse<RoomResponse>) : Result()

        class Cached(@JvmField val data: RoomResponse?) : Result()

        class Failed(@JvmField val throwable: Throwable) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
