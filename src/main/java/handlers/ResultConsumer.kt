package handlers

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Success
import com.torritra.models.error.Error
import com.torritra.viewmodels.speaker.SpeakerViewModel
import io.reactivex.functions.Consumer
import usecase.SpeakerUseCase

/**
 * Posts the states of a speaker list load to the speaker view model: kind 0 is the only kind.
 */
class ResultConsumer(private val viewModel: SpeakerViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (val state = value as SpeakerUseCase.SpeakersResult) {
            is SpeakerUseCase.SpeakersResult.Loading -> viewModel.loading.value = true
            is SpeakerUseCase.SpeakersResult.Success -> viewModel.speakerResult.value = state.response
            // The kept list is handed on in the same shape as a fetched one.
            is SpeakerUseCase.SpeakersResult.Data ->
                viewModel.speakerResult.value = CommonResponse(Success(state.data), null, null)
            is SpeakerUseCase.SpeakersResult.Failure -> {
                val error = Error()
                val throwable = state.throwable
                if (throwable is HttpException) {
                    error.code = throwable.code().toString()
                    error.message = throwable.message()
                } else {
                    error.code = ""
                    error.message = throwable.message
                }
                viewModel.speakerError.value = error
            }
        }
    }
}
