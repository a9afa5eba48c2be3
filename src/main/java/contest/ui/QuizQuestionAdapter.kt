/*
 * Lists the questions of a quiz contest, each row holding its own nested RecyclerView of answer
 * options. The caller fills quizItems. Each bind numbers the question, works out whether it counts
 * as answered, and builds a fresh QuizOptionAdapter over that question's options list. It hands
 * that adapter the row's binding, so option binds can show the result verdict in this row. Taps
 * inside the nested list change the same OptionsItem objects held in quizItems.
 */
package contest.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritra.enumeration.ContestStatus
import com.torritra.exin2022.R
import com.torritra.models.contest.OptionsItem
import com.torritra.models.contest.QuizContestItem
import androidx.core.content.ContextCompat
import app.tortetia.ContestListFragment
import databinding.QuizContestLayoutBinding
import listeners.AnswerCountListener
import app.theme.ThemeColors
import app.ui.CommonUtils2

class QuizQuestionAdapter(
    var context: Context,
    val contestStatus: Int?,
    val selectedContestType: String,
    val fragment: ContestListFragment,
    val listener: AnswerCountListener
) : RecyclerView.Adapter<QuizQuestionAdapter.QuizQuestionHolder>() {

    /**
     * Overwritten on every bind, so it refers only to the most recently bound question's options.
     */
    var optionsAdapter: QuizOptionAdapter? = null
    /**
     * Shared scratch value: reset to false at the start of each bind, then passed to that row's
     * option adapter.
     */
    var answered = false
    /**
     * Filled or replaced by the caller; nothing in this adapter calls a notify method after it
     * changes.
     */
    var quizItems: ArrayList<QuizContestItem> = arrayListOf()

    override fun getItemCount(): Int {
        return quizItems.size
    }

    override fun onBindViewHolder(holder: QuizQuestionHolder, position: Int) {
        if (quizItems.isNotEmpty()) {
            val item = quizItems[position]
            holder.binding.tvQuestion.text = item.pollQuestion
            // Numbers are 1-based: position 0 shows as question 1, formatted by
            // CommonUtils2.formatIntNumber into the QUESTION string.
            holder.binding.tvQuestionNumber.text = context.getString(
                R.string.QUESTION,
                CommonUtils2.formatIntNumber(position + 1)
            )
            answered = false
            // options must be non-null here, because the !! throws for a question without an
            // options list. A YES in any case marks the question answered.
            for (option in item.options!!) {
                if (option.isChecked.equals("YES", ignoreCase = true) == true) {
                    answered = true
                    break
                }
            }
            // Either condition alone takes this branch: contestStatus equal to 1, or
            // selectedContestType matching ContestStatus.ENDED.toString() while ignoring case.
            if (contestStatus == 1 || selectedContestType.equals(
                    ContestStatus.ENDED.toString(),
                    ignoreCase = true
                ) == true
            ) {
                holder.binding.llBackground.background = RoundedDrawable.create(
                    ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)),
                    context.resources.getDimension(R.dimen._15sdp),
                    context.resources.getDimension(R.dimen._1sdp)
                        .toInt(),
                    ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)),
                    0
                )
                // Options of an ended contest are treated as already answered
                answered = true
            } else {
                holder.binding.llBackground.background = RoundedDrawable.create(
                    ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)),
                    context.resources.getDimension(R.dimen._15sdp),
                    context.resources.getDimension(R.dimen._1sdp)
                        .toInt(),
                    ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)),
                    0
                )
            }
            // The cast does not copy, so option taps edit the OptionsItem objects inside
            // quizItems. contestStatus goes in as the option adapter's contestType, so status 1
            // also turns on the correct and incorrect coloring.
            optionsAdapter = QuizOptionAdapter(
                context,
                item.options!! as ArrayList<OptionsItem>,
                answered,
                listener,
                fragment,
                contestStatus,
                holder.binding
            )
            // A new layout manager is set on every bind, including binds of recycled rows.
            holder.binding.rvOptions.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.binding.rvOptions.adapter = optionsAdapter
            val mDividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            mDividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(context, R.drawable.recyclerview_medium_drawable_space)!!
            )
            // Recycled holders keep their decorations, so the divider is added only the first time
            // this row's list is bound. Without the check, each rebind would stack another gap.
            if (holder.binding.rvOptions.itemDecorationCount == 0) {
                holder.binding.rvOptions.addItemDecoration(mDividerItemDecoration)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizQuestionHolder {
        val mLayoutInflater = LayoutInflater.from(context)
        return QuizQuestionHolder(
            DataBindingUtil.inflate(
                mLayoutInflater,
                R.layout.quiz_contest_layout,
                parent,
                false,
                null
            )
        )
    }

    inner class QuizQuestionHolder(val binding: QuizContestLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
