package app.bottomsheet

import app.clicks.ResponseObserver
import app.lounge2.ProductFilesAdapter
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest

/**
 * A file of a session card's sheet: the add (3) and remove (7) choices of its menu put the file in
 * the user's briefcase or take it out; the answer is toasted and the file's row redrawn.
 */
class FileListener(private val sheet: SessionBottomSheet) : ProductFilesAdapter.OnFileActionListener {
    override fun onItemAction(fileId: String?, fileName: String, exhibitorId: String, operation: Int) {
        val action = when (operation) {
            3 -> "ADD"
            7 -> "REMOVE"
            else -> return
        }
        val request = BriefcaseActionRequest(action, "FILE", fileName, fileName, "AGENDA", sheet.agendaId.toString())
        sheet.filesActionViewModel.performFileAction(Request(Payload(request)))
        val position = sheet.callback?.detailItems?.indexOfFirst { it?.id == fileId } ?: 0
        sheet.filesActionViewModel.briefcaseActionResponse.removeObservers(sheet)
        sheet.filesActionViewModel.briefcaseActionResponse.observe(sheet, ResponseObserver(sheet, position))
    }
}
