package app.profile

import app.lounge2.ProductFilesAdapter

/**
 * The briefcase files list's action listener. Its rows act through the options popup the list
 * opens, so the row actions this listener hears need nothing more.
 */
class FileSortProvider : ProductFilesAdapter.OnFileActionListener {
    override fun onItemAction(fileId: String?, fileName: String, exhibitorId: String, operation: Int) {
    }
}
