package app.lounge

import subscriptions.RxSubscriptions
import app.lounge2.SpeakersAdapter
import app.network.ViewFactory
import app.rx.ExhibitorErrorConsumer
import app.speakers.SpeakerErrorConsumer
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest

/**
 * Loads the list for the chosen team member. isOffLine chooses speakerViewModel or
 * exhibitorViewModel; network state is checked separately for the call.
 */
class SpeakerSelectListener(private val fragment: ReceptionFragment) : SpeakersAdapter.OnItemActionListener {

    override fun onItemAction(isOffLine: Boolean, teamMemberId: String, position: Int) {
        fragment.isTeamMemberSelected = true
        fragment.teamMemberId = teamMemberId
        if (!isOffLine) {
            val request = ExhibitorListRequest()
            // Always true here, because it was set just above.
            if (fragment.isTeamMemberSelected) {
                request.setModuleId(fragment.teamMemberId)
                request.setModuleType(fragment.getResources().getString(R.string.SPEAKER_CAPS))
            }
            val payload = Payload(request)
            val payloadRequest = Request(payload)
            fragment.exhibitorViewModel.getExhibitors(ViewFactory.isNetworkConnected(fragment.requireContext()), payloadRequest)
            // Observers owned by the fragment are removed before a new one is added with the
            // activity as owner.
            fragment.exhibitorViewModel.exhibitorListResponse.removeObservers(fragment)
            fragment.exhibitorViewModel.exhibitorListResponse.observe(fragment.requireActivity(),
                ExhibitorListObserver(fragment, 5))
            // Each selection adds one more error subscription to the fragment's
            // compositeDisposable.
            RxSubscriptions.addTo(
                fragment.exhibitorViewModel.exhibitorListError.j().subscribe(ExhibitorErrorConsumer(fragment)),
                fragment.compositeDisposable
            )
        } else {
            val request = ExhibitorListRequest()
            if (fragment.isTeamMemberSelected) {
                request.setModuleId(fragment.teamMemberId)
                request.setModuleType(fragment.getResources().getString(R.string.SPEAKER_CAPS))
            }
            val payload = Payload(request)
            val payloadRequest = Request(payload)
            fragment.speakerViewModel.getExhibitors(ViewFactory.isNetworkConnected(fragment.requireContext()), payloadRequest)
            fragment.speakerViewModel.exhibitorListResponse.removeObservers(fragment)
            fragment.speakerViewModel.exhibitorListResponse.observe(fragment.requireActivity(),
                SpeakerListObserver(fragment, 5))
            RxSubscriptions.addTo(
                fragment.speakerViewModel.exhibitorListError.j().subscribe(SpeakerErrorConsumer(fragment)),
                fragment.compositeDisposable
            )
        }
    }
}
