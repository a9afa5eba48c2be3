/*
 * Implements the speaker sheet's result callback with an empty body, ignoring every result.
 */
package app.lounge

import app.bottomsheet.SpeakerProfileSheet

class SpeakerSortListener : SpeakerProfileSheet.SpeakerCallback {
    override fun onResult(sharedOption: Int, isLiked: Boolean) {

    }
}
