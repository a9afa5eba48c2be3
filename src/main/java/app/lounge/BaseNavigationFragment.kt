package app.lounge

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.constraintlayout.motion.widget.ScreenUpdateRunnable
import androidx.fragment.app.Fragment
import com.torritra.di.Store
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.ui.activity.main.MainActivity
import config.EventIdProvider

open class BaseNavigationFragment : Fragment() {
    /**
     * Event id seen when the fragment was created.
     */
    var savedMode = DEFAULT_STATE

    /**
     * The method is automatically invoked when the fragment first launches.
     *
     * @param savedInstanceState last state of the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded once per creation so that onStart can tell whether the event changed since
        // then.
        savedMode = EventIdProvider.getEventId()
    }

    override fun onResume() {
        super.onResume()

        val mActivity = activity
        if (mActivity is WeldeTecActivity || mActivity is ContestNavigationActivity) {
            // Only these two host activities get their title blanked on resume.
            setTitleDelayed("")
        }
    }

    /**
     * Restarts the main screen when the event changed in a multi-event app.
     */
    override fun onStart() {
        super.onStart()
        // Single-event apps never restart here, whatever the event id.
        if (Store.eventType.equals(Store.EventType.MULTI.name)) {
            // DEFAULT_STATE 0 means no id was recorded, so a saved id of 0 never triggers the
            // restart.
            if (savedMode != DEFAULT_STATE && savedMode != EventIdProvider.getEventId()) {
                startActivity(Intent(requireActivity(), MainActivity::class.java))
            }
        }
    }

    /**
     * Applies the title after a short delay.
     *
     * @param title the title to show.
     */
    fun setTitleDelayed(title: String) {
        // Handler() binds to the calling thread's looper, so this must run on a thread with a
        // looper, normally the main one.
        Handler().postDelayed(ScreenUpdateRunnable(this, title), 200L)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
