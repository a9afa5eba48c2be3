/*
 * Observes PeopleFragment2 data in a role chosen by id. With id 0 it takes the attendee response,
 * stores its filter fields on the owner, then requests the values of the first field. It also
 * registers a new ResponseObserver6 with id 1 on filterResponse. Any other id treats the value as
 * that filter response and stores its listFilter as the owner's attendeeTagList. Each branch first
 * clears the compositeDisposable of the view model that produced the value.
 */
package app.lounge

import androidx.lifecycle.Observer
import network.NetworkUtils
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.chat.FilterFields
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleFilterResponse

class ResponseObserver6(private val owner: PeopleFragment2, private val id: Int) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (id) {
            0 -> {
                // A null value passes this nullable cast and skips all work after the disposables
                // are cleared. A value of any other type throws ClassCastException.
                val loginResult = data as AttendeeResponse?
                owner.attendeeViewModel.compositeDisposable.clear()

                if (loginResult != null) {
                    if (!loginResult.filterFields.isNullOrEmpty()) {
                        if (loginResult.filterFields != null && loginResult.filterFields.isNotEmpty()) {
                            owner.filterFields =
                                loginResult.filterFields as ArrayList<FilterFields>
                        }

                        // The non-empty check above means owner.filterFields was just assigned a
                        // list with at least one element, so index 0 exists.
                        owner.filterId = owner.filterFields!!.get(0).Id

                        // request the values of the first filter field
                        val filterRequest = FilterRequest()
                        filterRequest.sidebarId = owner.memberId
                        filterRequest.input = ""
                        filterRequest.filterId = owner.filterId
                        filterRequest.language = 0
                        filterRequest.sort = 1

                        val payload = Payload(filterRequest)
                        val request = Request(payload)


                        owner.peopleFilterViewModel.getFilterList(
                            NetworkUtils.isNetworkConnected(owner.requireContext()),
                            request
                        )
                        // Old observers are removed before the new one is added, so repeated
                        // attendee responses do not stack several id-1 observers on
                        // filterResponse.
                        owner.peopleFilterViewModel.filterResponse.removeObservers(owner.viewLifecycleOwner)
                        owner.peopleFilterViewModel.filterResponse.observe(
                            owner.viewLifecycleOwner,
                            ResponseObserver6(owner, 1)
                        )
                        owner.peopleFilterViewModel.errorResponse.observe(
                            owner.viewLifecycleOwner,
                            ResponseObserver2(1)
                        )

                    }
                }
            }

            else -> {
                // Unlike the id-0 branch, a null value here throws at the !! below.
                val loginResult = data as CommonResponse<PeopleFilterResponse>?
                owner.peopleFilterViewModel.compositeDisposable.clear()

                // attendeeTagList is replaced only when listFilter is present; otherwise the
                // previous list stays.
                if (loginResult!!.success?.data?.listFilter != null) {
                    owner.attendeeTagList =
                        loginResult.success?.data?.listFilter as ArrayList<String>
                }
            }
        }
    }
}
