package app.lounge2

import android.content.Intent
import app.bottomsheet.BoothPageActivity
import com.torritra.application.TorritraApplicationClass

/**
 * Opens a booth from a session's or chat's exhibitor strip: the booth's page (BoothPageActivity,
 * which shows the booth's profile sheet), started from the application context.
 */
object NavigationManager {

    fun openExhibitorDetailsFragment(
        exhibitorId: String,
        exhibitorCode: String?,
        pageName: String,
        currentlyPlaying: Boolean,
        sessionId: String,
        sessionName: String
    ) {
        openFragment<Any>(BoothPageActivity::class.java, exhibitorId, exhibitorCode, null)
    }

    /** Starts screen for the booth exhibitorId (extra BOOTH_ID). */
    fun <T> openFragment(screen: Class<*>, exhibitorId: String, exhibitorCode: String?, profileImg: String?) {
        val context = TorritraApplicationClass.getAppContext()
        val intent = Intent(context, screen)
        intent.putExtra("BOOTH_ID", exhibitorId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
