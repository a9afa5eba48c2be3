/*
 * Handles speaker list taps in the reception fragment. A row tap opens the profile sheet, and a
 * bookmark tap sends an add or remove request. Each bookmark call records the team member on the
 * fragment and builds an ExhibitorListRequest with the SPEAKER_CAPS type. It then calls the view
 * model with the current connectivity and rebinds that view model's response observer and
 * bookmarkCache error subscription. The two dispose closures keep this listener to one live error
 * subscription for adds and one for removes.
 */
package app.lounge

import io.reactivex.rxkotlin.addTo
import app.bottomsheet.SpeakerProfileSheet
import app.lounge2.SpeakersAdapter
import app.network.ViewFactory
import app.lounge.SpeakerErrorConsumer
import app.lounge.SpeakerErrorConsumer as ExhibitorErrorConsumer
import app.lounge.SpeakerResponseObserver as ExhibitorListObserver
import app.lounge.SpeakerResponseObserver as SpeakerListObserver
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest

/**
 * Taps on the reception's speaker rows: a row opens that speaker's profile sheet; a bookmark tap
 * adds (isOffLine false) or removes the speaker's bookmark. Network state is checked separately
 * for the call.
 */
class SpeakerSelectListener(private val fragment: ReceptionFragment) : SpeakersAdapter.OnItemActionListener {

    /**
     * Each holds a closure that disposes the latest error subscription for adds or for removes;
     * null until the first such tap.
     */
    private var disposeAddErrorSubscription: (() -> Unit)? = null
    private var disposeRemoveErrorSubscription: (() -> Unit)? = null

    /**
     * viewClick and speakerId are not read; the speaker comes from the adapter's list at position,
     * and an out-of-range position does nothing.
     */
    override fun onItemAction(viewClick: Boolean, speakerId: String?, position: Int) {
        // Throws if the fragment's binding is null.
        val adapter = fragment.binding!!.eventSpeakersRecyclerView.adapter as SpeakersAdapter
        val speaker = adapter.speakersList.getOrNull(position) ?: return
        // Opens by the row's speakerId, or by empty text when that is null.
        SpeakerProfileSheet(speaker.speakerId ?: "", "", position, SpeakerSortListener())
            .show(fragment.requireActivity().supportFragmentManager, SpeakerProfileSheet.TAG)
    }

    override fun onBookmark(isOffLine: Boolean, teamMemberId: String?, position: Int) {
        // Set to true just before the check below, so moduleId and moduleType are always filled
        // in.
        fragment.isTeamMemberSelected = true
        fragment.teamMemberId = teamMemberId
        if (!isOffLine) {
            val request = ExhibitorListRequest()
            if (fragment.isTeamMemberSelected) {
                request.moduleId = fragment.teamMemberId
                request.moduleType = fragment.resources.getString(R.string.SPEAKER_CAPS)
            }
            val payload = Payload(request)
            val payloadRequest = Request(payload)
            // Connectivity is read at the moment of the call and passed on to the view model.
            fragment.exhibitorAddBookMarkViewModel.addBookmark(ViewFactory.isNetworkConnected(fragment.requireContext()), payloadRequest)
            // Observers owned by the fragment are removed before a new one is added with the
            // fragment as owner.
            fragment.exhibitorAddBookMarkViewModel.response.removeObservers(fragment)
            fragment.exhibitorAddBookMarkViewModel.response.observe(fragment,
                ExhibitorListObserver(fragment, 5))
            // Each selection replaces the previous error subscription in the fragment's
            // compositeDisposable.
            disposeAddErrorSubscription?.invoke()
            val addErrorSubscription =
                fragment.exhibitorAddBookMarkViewModel.bookmarkCache.hide().subscribe(ExhibitorErrorConsumer(fragment))
            // The closure lets the next add tap dispose this subscription before subscribing
            // again.
            disposeAddErrorSubscription = { addErrorSubscription.dispose() }
                addErrorSubscription.addTo(fragment.compositeDisposable)
        } else {
            val request = ExhibitorListRequest()
            if (fragment.isTeamMemberSelected) {
                request.moduleId = fragment.teamMemberId
                request.moduleType = fragment.resources.getString(R.string.SPEAKER_CAPS)
            }
            val payload = Payload(request)
            val payloadRequest = Request(payload)
            // Mirrors the add path, using the remove view model and its own dispose closure.
            fragment.exhibitorRemoveBookMarkViewModel.removeBookmark(ViewFactory.isNetworkConnected(fragment.requireContext()), payloadRequest)
            fragment.exhibitorRemoveBookMarkViewModel.response.removeObservers(fragment)
            fragment.exhibitorRemoveBookMarkViewModel.response.observe(fragment,
                SpeakerListObserver(fragment, 5))
            disposeRemoveErrorSubscription?.invoke()
            val removeErrorSubscription =
                fragment.exhibitorRemoveBookMarkViewModel.bookmarkCache.hide().subscribe(SpeakerErrorConsumer(fragment))
            disposeRemoveErrorSubscription = { removeErrorSubscription.dispose() }
                removeErrorSubscription.addTo(fragment.compositeDisposable)
        }
    }
}
