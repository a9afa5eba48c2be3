/*
 * Hands each progress value to a ProgressUpdateRunnable. runOnUiThread posts it when called off
 * the UI thread and runs it at once otherwise.
 */
package survey

import com.torritra.ui.activity.survey.SurveyQuestionActivity
import tasks.ProgressUpdateRunnable
import callbacks.ProgressListener

class SurveyProgressCallback(private val activity:SurveyQuestionActivity   ) :ProgressListener{
    override fun onProgress(progress: Int) {
        activity.runOnUiThread(ProgressUpdateRunnable(
                activity
               , progress,
                ))
    }
}
