package app.survey

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.models.survey.SurveySaveRequest

/**
 * A rating question's icons, ratingMin to ratingMax (1 to 5 when unset). Tapping one rates with
 * its number: it and the ones before it show selected, and the rating becomes the answer. The
 * saved answer (a number, which Gson reads as a Double) shows as picked on bind.
 */
class RatingAdapter(
    private val context: Context,
    private val question: SurveyQuestionsListItem,
    private val saveRequest: SurveySaveRequest,
    savedAnswer: Any?,
    val selectedRatingIcon: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val min = question.ratingMin ?: 1
    private val max = question.ratingMax ?: 5
    private var rating: Int = when (savedAnswer) {
        is Number -> savedAnswer.toInt()
        is String -> savedAnswer.toIntOrNull() ?: 0
        else -> 0
    }

    override fun getItemCount(): Int = if (max >= min) max - min + 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val icon = ImageView(context)
        val size = context.resources.getDimension(R.dimen._30sdp).toInt()
        icon.layoutParams = RecyclerView.LayoutParams(size, size)
        return object : RecyclerView.ViewHolder(icon) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val value = min + position
        val icon = holder.itemView as ImageView
        icon.setImageResource(if (value <= rating) R.drawable.ic_rating_select else R.drawable.ic_rating_un_select)
        icon.setOnClickListener {
            rating = value
            saveRequest.answer = value
            question.saveSurvey = true
            question.isError = false
            notifyDataSetChanged()
        }
    }
}
