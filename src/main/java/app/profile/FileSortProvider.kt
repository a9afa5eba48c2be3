package app.profile

import app.lounge2.ProductFilesAdapter

/**
 * The briefcase files list's action listener. Its rows open their file and their options popup
 * themselves, so no row action reaches this listener.
 */
class FileSortProvider : ProductFilesAdapter.OnFileActionListener {
    override fun onItemAction(fileId: String?, fileName: String, exhibitorId: String, operation: Int) {
    }
}
