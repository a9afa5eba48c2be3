package app.lounge2

import android.view.View
import com.torritra.models.dorteRex.ListItem

/**
 * The list rows' upvote count and answer row, which act as the session rows' do: the count opens
 * the voters (QnaCommentClickListener type 3), the row toggles the answer form (type 5).
 */
class TypedActionListener private constructor(private val action: View.OnClickListener) : View.OnClickListener by action {

    constructor(items: ArrayList<ListItem>, position: Int, adapter: QuestionsAdapter, type: String?, holder: QuestionsAdapter.QuestionViewHolder) :
        this(QnaCommentClickListener(items, position, adapter, holder, 3))

    constructor(items: ArrayList<ListItem>, position: Int, holder: QuestionsAdapter.QuestionViewHolder, adapter: QuestionsAdapter, type: String?) :
        this(QnaCommentClickListener(items, position, holder, adapter, 5))
}
