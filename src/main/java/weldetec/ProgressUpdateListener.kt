/*
 * For each progress tick, builds a ProductFilesModel with the current file name and percent, and
 * posts it to the UI thread through ScreenUpdateRunnable.
 */
package weldetec

import androidx.constraintlayout.motion.widget.ScreenUpdateRunnable
import callbacks.ProgressListener
import com.torritra.models.dorteRex.ProductFilesModel

class ProgressUpdateListener(
    val fragment: ExhibitorBrochureFragment
) : ProgressListener {
    override fun onProgress(progress: Int) {
        val modal = ProductFilesModel()
        modal.real_filename = fragment.realFileName
        modal.progress = progress
        // If the fragment has no activity, the update is dropped.
        fragment.activity?.runOnUiThread(ScreenUpdateRunnable(fragment, modal))
    }

}
