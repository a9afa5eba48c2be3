package app.bottomsheet

import app.clicks.ResponseObserver
import app.lounge2.ProductFilesAdapter
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest

/**
 * A file of a session card's sheet: the ADD and REMOVE choices of its menu (FileActionClickListener)
 * put the file in the user's briefcase or take it out; the answer is toasted and the file's row redrawn.
 */
class FileListener(private val sheet: SessionBottomSheet) : ProductFilesAdapter.OnFileActionListener {
    override fun onItemAction(action: String?, keyName: String, filename: String, position: Int) {
        val request = BriefcaseActionRequest(action, "FILE", keyName, filename, "AGENDA", sheet.agendaId.toString())
        sheet.filesActionViewModel.performFileAction(Request(Payload(request)))
        sheet.filesActionViewModel.briefcaseActionResponse.removeObservers(sheet)
        sheet.filesActionViewModel.briefcaseActionResponse.observe(sheet, ResponseObserver(sheet, position))
    }
}
