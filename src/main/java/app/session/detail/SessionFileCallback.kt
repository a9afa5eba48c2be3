package app.session.detail

import app.clicks.ResponseObserver
import app.lounge2.ProductFilesAdapter
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.ui.activity.session.SessionDetailActivity

/**
 * A file of the session screen's list: the add (3) and remove (7) choices of its menu put the file
 * in the user's briefcase or take it out; the answer is toasted and the file's row redrawn.
 */
class SessionFileCallback(private val activity: SessionDetailActivity) : ProductFilesAdapter.OnFileActionListener {
    override fun onItemAction(fileId: String?, fileName: String, exhibitorId: String, operation: Int) {
        val action = when (operation) {
            3 -> "ADD"
            7 -> "REMOVE"
            else -> return
        }
        val request = BriefcaseActionRequest(action, "FILE", fileName, fileName, "AGENDA", activity.agendaId)
        activity.filesActionViewModel.performFileAction(Request(Payload(request)))
        val position = activity.liveVideoHelper?.detailItems?.indexOfFirst { it?.id == fileId } ?: 0
        activity.filesActionViewModel.briefcaseActionResponse.removeObservers(activity)
        activity.filesActionViewModel.briefcaseActionResponse.observe(activity, ResponseObserver(activity, position))
    }
}
