/*
 * On filter reset, shows the reset button only while a track, speaker or feed-tag selection
 * remains, and shows their combined count. It then clears the radio choice, turns off live mode
 * and reloads sessions with "NO".
 */
package app.lounge

import android.view.View
import app.bottomsheet.FilterBottomSheetFragment

class SelectionResetCallback(private val host: AgendaSessionFragment) : FilterBottomSheetFragment.ResetListener {

    override fun onFilterReset() {
        if ((host.selectedTrackIds.size + host.selectedSpeakerIds.size + host.selectedFeedTags.size) > 0) {
            host.fragmentLayoutBinding.resetButton.visibility = View.VISIBLE
        } else {
            host.fragmentLayoutBinding.resetButton.visibility = View.GONE
        }

        // For example, 2 tracks, 0 speakers and 1 tag show "3", and the button above is visible.
        host.fragmentLayoutBinding.selectedCountView.text = (host.selectedTrackIds.size + host.selectedSpeakerIds.size + host.selectedFeedTags.size).toString()

        host.selectedRadioId = 0
        host.sendLiveAgenda = "NO"
        host.fragmentLayoutBinding.liveToggle.isChecked = false
        host.loadSessions("", "NO")
    }

}
