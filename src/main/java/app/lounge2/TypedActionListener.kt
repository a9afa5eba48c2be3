package app.lounge2

import android.view.View
import com.torritra.models.dorteRex.ListItem
import com.torritra.models.feeds.CommentsItem

/**
 * The list rows' upvote count and answer row, which act as the session rows' do: the count opens
 * the voters (QnaCommentClickListener type 3), the row toggles the answer form (type 5). Those
 * types read the rows as CommentsItems, so each click hands them the rows as such.
 */
class TypedActionListener private constructor(private val action: View.OnClickListener) : View.OnClickListener by action {

    constructor(items: ArrayList<ListItem>, position: Int, adapter: QuestionsAdapter, type: String?, holder: QuestionsAdapter.QuestionViewHolder) :
        this(View.OnClickListener { QnaCommentClickListener(asComments(items, adapter), position, adapter, holder, 3).onClick(it) })

    constructor(items: ArrayList<ListItem>, position: Int, holder: QuestionsAdapter.QuestionViewHolder, adapter: QuestionsAdapter, type: String?) :
        this(View.OnClickListener { QnaCommentClickListener(asComments(items, adapter), position, holder, adapter, 5).onClick(it) })

    private companion object {
        /** What types 3 and 5 read of a row: its id, likes and answer, and the room's channel (the adapter's label) as its feed. */
        fun asComments(items: ArrayList<ListItem>, adapter: QuestionsAdapter) =
            items.mapTo(ArrayList()) { CommentsItem(id = it.id, likes = it.likes, answer = it.answer, feedId = adapter.label) }
    }
}
