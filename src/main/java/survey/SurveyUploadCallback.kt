/*
 * Handles the result of a file upload for the current survey question. Errors go to
 * CommonUtils2.handleError. On success the code builds the file's location under Store.baseUrl and
 * then runs TaskRunnable on the UI thread.
 */
package survey

import app.dispatch2.TaskRunnable
import com.torritra.di.Store
import com.torritra.models.image.UrlListsItem
import com.torritra.models.survey.Answer
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import config.EventIdProvider
import com.google.gson.internal.LinkedTreeMap
import callbacks.UploadCallback
import app.ui.CommonUtils2

class SurveyUploadCallback(private val activity: SurveyQuestionActivity):UploadCallback{
    override fun onError(message:String) {
        CommonUtils2.handleError(activity, null, message)
    }

    override fun onSuccess(urlData: UrlListsItem) {
        // An existing Answer only has its location updated, built from fileName. Otherwise a new
        // name/location map replaces saveRequest.answer, with the location built from fileName.
        if (activity.currentQuestion?.answerDetails?.answer is Answer) {
            (activity.currentQuestion?.answerDetails?.answer as Answer).location = "${Store.baseUrl}user_profile/${EventIdProvider.eventId}/${urlData.fileName}"
        } else {
            // currentPosition is treated as 1-based: position 1 marks questions[0], and position 0
            // would throw.
            activity.questions[activity.currentPosition - 1].saveSurvey = true
            val answerMap = LinkedTreeMap<String, String?>()
            answerMap["name"] = urlData.fileName
            // For example, fileName a.jpg with eventId 7 gives <baseUrl>user_profile/7/a.jpg.
            // LinkedTreeMap keeps name before location.
            answerMap["location"] = "${Store.baseUrl}user_profile/${EventIdProvider.eventId}/${urlData.fileName}"
            activity.saveRequest.answer = answerMap
        }
        activity.runOnUiThread (
                TaskRunnable(activity)
             )
    }

}
