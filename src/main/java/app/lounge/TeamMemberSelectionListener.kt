/*
 * Handles speaker list item actions by sending a request for the tapped item and watching the
 * result. A false newState goes through the owner's addViewModel and a true one through
 * removeViewModel. Both build the same ExhibitorListRequest, with the item id as moduleId and the
 * speaker module type. Before watching results, each tap drops that view model's earlier
 * owner-bound observers and its earlier error subscription. Only observers and error subscriptions
 * created by the latest tap then remain, each carrying that tap's index and mode.
 */
package app.lounge

import app.lounge2.SpeakersAdapter
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import app.lounge.SpeakerErrorConsumer
import app.lounge.SpeakerErrorConsumer as FragmentErrorConsumer
import preferences.AppPreferences
import io.reactivex.rxkotlin.addTo

class TeamMemberSelectionListener(private val owner: SpeakersFragment) : SpeakersAdapter.OnItemActionListener {

    override fun onItemAction(newState: Boolean, teamMemberId: String?, index: Int) {
        // isLastPage is set to true just before the checks below, so moduleId and moduleType are
        // always filled in.
        owner.isLastPage = true
        // The tapped id is also kept as the owner's searchInput, which becomes the request's
        // moduleId.
        owner.searchInput = teamMemberId

        if (!newState) {
            val request = ExhibitorListRequest()
            if (owner.isLastPage) {
                request.moduleId = owner.searchInput
                request.moduleType = owner.resources.getString(R.string.SPEAKER_CAPS)
            }
            val payload = Payload(request)
            val apiRequest = Request(payload)
            owner.addViewModel.callApi(AppPreferences.getAccessToken(owner.requireContext()), apiRequest)
            // Observers tied to owner are dropped first. The new observer follows the same
            // owner lifecycle.
            owner.addViewModel.response.removeObservers(owner)
            owner.addViewModel.response.observe(owner, SpeakerResponseObserver(owner, index, 0))
            // Each tap replaces the previous error subscription; it is also kept in
            // owner.disposables.
            owner.addErrorSubscription?.dispose()
            // On this path, errors go to the one-argument consumer. The remove path passes mode 1
            // to its consumer instead.
            owner.addErrorSubscription = owner.addViewModel.errorEvents.hide().subscribe(FragmentErrorConsumer(owner)).addTo(owner.disposables)
        } else {
            val request = ExhibitorListRequest()
            if (owner.isLastPage) {
                request.moduleId = owner.searchInput
                request.moduleType = owner.resources.getString(R.string.SPEAKER_CAPS)
            }
            val payload = Payload(request)
            val apiRequest = Request(payload)
            owner.removeViewModel.callApi(AppPreferences.getAccessToken(owner.requireContext()), apiRequest)
            owner.removeViewModel.response.removeObservers(owner)
            // The remove path mirrors the add path, with mode 1 given to both the response
            // observer and the error consumer.
            owner.removeViewModel.response.observe(owner, SpeakerResponseObserver(owner, index, 1))
            owner.removeErrorSubscription?.dispose()
            owner.removeErrorSubscription = owner.removeViewModel.errorEvents.hide().subscribe(SpeakerErrorConsumer(owner, 1)).addTo(owner.disposables)
        }


    }
}
