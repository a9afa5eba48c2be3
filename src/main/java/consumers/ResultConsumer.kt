package consumers

import app.profile2.ProfileResults
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.error.Error
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer

/**
 * Posts a profile section's stream to the sections view model. Kind 2, the tickets and invoices:
 * loading while idle, the invoice, or the failure as an Error.
 */
class ResultConsumer(private val viewModel: ProfileSectionsViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        when (result) {
            is ProfileResults.TicketInvoiceResult.Idle -> viewModel.loading.value = true
            is ProfileResults.TicketInvoiceResult.Success ->
                viewModel.ticketInvoiceResponse.value = result.ticketInvoiceResponse.success?.data
            is ProfileResults.TicketInvoiceResult.Failure -> {
                val error = Error()
                val throwable = result.throwable
                if (throwable is HttpException) {
                    error.code = throwable.code().toString()
                    error.message = throwable.message()
                } else {
                    error.code = ""
                    error.message = throwable.message
                }
                viewModel.error.value = error
            }
        }
    }
}
