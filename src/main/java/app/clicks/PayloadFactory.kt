package app.clicks

import com.torritra.enumeration.NoteType
import com.torritra.models.common.Payload
import com.torritra.models.dorteRex.ExhibitorListRequest

/**
 * Builds the payload of the participant bookmark requests.
 */
object PayloadFactory {

    /** Marks request with the module type of noteType and wraps data as the payload. */
    @JvmStatic
    fun <T> createPayloadForParticipants(noteType: NoteType, request: ExhibitorListRequest, data: T): Payload<T> {
        request.moduleType = noteType.toString()
        return Payload(data)
    }
}
