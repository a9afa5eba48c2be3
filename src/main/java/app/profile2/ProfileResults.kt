/*
 * Groups the result types for four profile calls: ticket invoice, ticket download, web settings
 * and logout. Each call has a sealed result that is either a Success wrapping a CommonResponse, a
 * Failure wrapping a Throwable, or the Idle object. The repository is held so its API service can
 * be reached.
 */
package app.profile2

import app.data.ProfileRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.profile.WebSettings

class ProfileResults(val repository: ProfileRepository) {

    /** The API the profile sections call. */
    val api get() = repository.apiService

    sealed class TicketInvoiceResult {
        data class Success(val ticketInvoiceResponse: CommonResponse<TicketInvoiceResponse>) : TicketInvoiceResult()
        data class Failure(val throwable: Throwable) : TicketInvoiceResult()
        /**
         * Idle is a singleton object, so every Idle state of a type is the same instance and
         * compares equal.
         */
        object Idle : TicketInvoiceResult()
    }

    sealed class TicketDownloadResult {
        data class Success(val ticketDownloadResponse: CommonResponse<BriefcaseFileDownloadResponse>) : TicketDownloadResult()
        data class Failure(val throwable: Throwable) : TicketDownloadResult()
        object Idle : TicketDownloadResult()
    }

    sealed class WebSettingsResult {
        data class Success(val webSettingsResponse: CommonResponse<WebSettings>) : WebSettingsResult()
        data class Failure(val throwable: Throwable) : WebSettingsResult()
        object Idle : WebSettingsResult()
    }

    sealed class UserLogoutResult {
        data class Success(val userLogoutResponse: CommonResponse<Any>) : UserLogoutResult()
        data class Failure(val throwable: Throwable) : UserLogoutResult()
        object Idle : UserLogoutResult()
    }
}

/** Each result's Idle under the name the view model starts its calls with. */
val ProfileResults.WebSettingsResult.Idle.instance: ProfileResults.WebSettingsResult get() = this
val ProfileResults.UserLogoutResult.Idle.instance: ProfileResults.UserLogoutResult get() = this
