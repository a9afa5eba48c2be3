package app.session.detail

import app.clicks.ResponseObserver
import app.lounge2.ProductFilesAdapter
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.ui.activity.session.SessionDetailActivity

/**
 * A file of the session screen's list: the ADD and REMOVE choices of its menu (FileActionClickListener)
 * put the file in the user's briefcase or take it out; the answer is toasted and the file's row redrawn.
 */
class SessionFileCallback(private val activity: SessionDetailActivity) : ProductFilesAdapter.OnFileActionListener {
    override fun onItemAction(action: String?, keyName: String, filename: String, position: Int) {
        val request = BriefcaseActionRequest(action, "FILE", keyName, filename, "AGENDA", activity.agendaId)
        activity.filesActionViewModel.performFileAction(Request(Payload(request)))
        activity.filesActionViewModel.briefcaseActionResponse.removeObservers(activity)
        activity.filesActionViewModel.briefcaseActionResponse.observe(activity, ResponseObserver(activity, position))
    }
}
