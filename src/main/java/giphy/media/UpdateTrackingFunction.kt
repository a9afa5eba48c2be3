package giphy.media

/**
 * Calls [MediaTracker.updateTracking] on the given tracker when invoked.
 *
 *@param mediaTracker tracker whose updateTracking method is called
 */
class UpdateTrackingFunction(private val mediaTracker: MediaTracker) : () -> Unit {

    /**
     * Lets a tracker refresh be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        mediaTracker.updateTracking()
    }
}
