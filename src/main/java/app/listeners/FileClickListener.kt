package app.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * A tap on a file question's upload area: the survey opens the file picker for the allowed types,
 * with the question's views (delete icon, file name, picked-file row, upload row) to update.
 */
class FileClickListener(
    private val activity: SurveyQuestionActivity,
    private val deleteIcon: ObjectRef<View?>,
    private val fileName: ObjectRef<View?>,
    private val selectedFileLayout: ObjectRef<View?>,
    private val uploadLayout: ObjectRef<View?>,
    private val question: SurveyQuestionsListItem,
    private val mimeTypes: ArrayList<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.pickFile(
            question,
            deleteIcon.element as ImageView?,
            fileName.element as TextView?,
            selectedFileLayout.element as LinearLayout?,
            uploadLayout.element as LinearLayout?,
            mimeTypes
        )
    }
}
