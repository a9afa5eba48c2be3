package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.DeleteQnAQuestionResponse

/**
 * Deletes a question, or one of its answers, from a session, booth or room Q&A.
 */
class DeleteQnAQuestionsRepository(holder: ApiServiceHolder) {

    @JvmField
    val apiService = holder.i as ApiService

    sealed class Result {
        object Loading : Result()

        class Success(@JvmField val value: CommonResponse<DeleteQnAQuestionResponse>) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
