/*
 * Loads tickets and invoices for the profile screen. When the view is created, it sets the action
 * view's click handler and starts a background fetch whose results go to the activity-scoped
 * profile view model. It then observes that view model's invoice response, error and web-settings
 * data. It also sends a state-call request through a second activity-scoped view model and
 * observes the response. The observers are tied to the view lifecycle, while the fetch's
 * subscription is held in the view model's disposables.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import api.response.mapper.StateResponseMapper
import repository.ProfileResultMapper
import app.profile2.ProfileResults
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.statecall.StateCallRequest
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import config.EventIdProvider
import consumers.ResultConsumer
import databinding.TicketInvoicesBinding
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxkotlin.addTo
import java.util.Objects
import app.profile.BaseFragment as BaseFragment3
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class TicketInvoicesFragment : BaseFragment3() {
    /**
     * Set in onCreateView, so it must not be read before that.
     */
    lateinit var binding: TicketInvoicesBinding
    @JvmField
    var ticketInvoiceResponse: TicketInvoiceResponse? = null
    /**
     * Both view models are scoped to the host activity, which opens the downloaded invoice
     * from the same profile view model.
     */
    val profileViewModel by viewModels<ProfileSectionsViewModel>({ requireActivity() })
    @JvmField
    var searchText = ""
    @JvmField
    var sortOrder = ""
    private val stateCallViewModel by viewModels<StateCallViewModel>({ requireActivity() })
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and left unattached; the fragment manager adds the returned root
        // to the container.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_ticket_and_invoices,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionView.setOnClickListener(ViewClickHandler(this))
        val model = profileViewModel
        val ticketInvoiceSource = model.repository.apiService.getTicketsAndInvoices().toObservable()
        Objects.requireNonNull(ticketInvoiceSource)
        val mappedSource = ObservableMap(ticketInvoiceSource, StateResponseMapper.VARIANT_18)
        // Errors are turned into a result value by ProfileResultMapper.instance20 instead of
        // ending the stream, and Idle is emitted first. Work runs on the IO scheduler and results
        // reach ResultConsumer on the main thread. The subscription outlives this view, and each
        // onViewCreated adds another one.
        ObservableOnErrorReturn(mappedSource, ProfileResultMapper.instance20)
            .startWith(ProfileResults.TicketInvoiceResult.Idle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(model, 2)).addTo(model.disposables)
        // The same observer class handles the state-call response below, with 1 instead of 0.
        profileViewModel.ticketInvoiceResponse.observe(
            viewLifecycleOwner,
            ResponseObserver(this,0)
        )
        profileViewModel.error.observe(
            viewLifecycleOwner,
            weldetec.ResponseObserver(this)
        )
        profileViewModel.webSettingsResult.observe(
            viewLifecycleOwner,
            weldetec.ResponseObserver2(this)
        )
        // throws if the fragment is not attached to a context
        requireContext()
        val stateCallRequest = Request<StateCallRequest>()
        stateCallRequest.payload = Payload()
        // The request carries only an empty Payload, and the event id comes from EventIdProvider.
        stateCallViewModel.requestStateCall(false, EventIdProvider.eventId, stateCallRequest)
        stateCallViewModel.stateCallResponse.observe(
            viewLifecycleOwner,
            ResponseObserver(this, 1)
        )
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /** The name the state-call observer reads the state call's view model by (it clears its calls when answered). */
    fun getViewModel(): StateCallViewModel = stateCallViewModel
}
