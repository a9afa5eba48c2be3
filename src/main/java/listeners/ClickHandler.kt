package listeners

/**
 * Told what an embedded video player reports (duration, position, playback state) and what a
 * booth rating shows. Each screen overrides the calls it handles; the others do nothing.
 */
interface ClickHandler {
    fun onPlaybackStateChanged(playbackState: Int) {}

    fun onDurationChanged(videoDuration: String?) {}

    fun onSeekUpdated(videoDuration: String?, seekPosition: String) {}

    fun onPositionChanged(videoDuration: String?, position: String?) {}

    fun onRatingSelected(rating: String?) {}

    fun onRatingProgress(total: String?, value: String?) {}
}
