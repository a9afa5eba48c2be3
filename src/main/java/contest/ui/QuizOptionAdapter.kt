/*
 * Shows the answer options of one quiz question as tappable rows, coloring each row by its
 * selection state and, when contestType is 1, by whether it is the correct answer. Binding reads
 * the options list, and a tap rewrites isChecked on that same list so that at most one option id
 * stays YES. It then calls notifyDataSetChanged to rebind every row and reports through
 * AnswerCountListener. While a type-1 contest is bound, the first checked option met while the
 * question's result row is GONE fills that row in contestBinding with a correct or incorrect
 * verdict. The answered field starts from the constructor and is raised to true by any checked row
 * that gets bound.
 */
package contest.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.models.contest.OptionsItem
import androidx.core.content.ContextCompat
import app.tortetia.ContestListFragment
import databinding.QuizContestLayoutBinding
import databinding.QuizOptionRowItemBinding
import listeners.AnswerCountListener
import app.theme.ThemeColors

/**
 * options is mutated in place by taps, so whoever holds the same list sees every change.
 * contestBinding is the enclosing question row's binding, whose llResult, tvResult and ivResult
 * this adapter writes.
 */
class QuizOptionAdapter(
    var context: Context,
    var options: ArrayList<OptionsItem>,
    var answered: Boolean,
    val listener: AnswerCountListener,
    val fragment: ContestListFragment,
    val contestType: Int?,
    val contestBinding: QuizContestLayoutBinding
) : RecyclerView.Adapter<QuizOptionAdapter.QuizOptionHolder>() {

    /**
     * Taps change only isChecked values and never the size, so the row count follows options as
     * passed in.
     */
    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * Styles the row in layers: first the selection look, then, for contestType 1, the correct and
     * incorrect colors override it, and last the tap handler is attached. modulePosition is
     * captured by the click lambda, so it keeps the position from bind time. notifyDataSetChanged
     * after each tap rebinds every row and refreshes it.
     */
    override fun onBindViewHolder(holder: QuizOptionHolder, moduleIndex: Int) {
        val modulePosition: Int = moduleIndex
        // With an empty list getItemCount is 0, so this guard only skips the work; nothing on the
        // holder is reset.
        if (options.isNotEmpty()) {
            val item = options[modulePosition]
            holder.binding.tvOption.text = item.title
            // A row is highlighted when isChecked is YES in any case or when isSelected is set. A
            // null or any other isChecked value counts as unchecked. Taps below change only
            // isChecked, never isSelected.
            if (item.isChecked.equals("YES", ignoreCase = true) == true || item.isSelected) {
                holder.binding.tvOption.setTextColor(
                    ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.SECONDARY_FONT_COLOR))
                )
                holder.binding.tvOption
                    .background = RoundedDrawable.create(
                    ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)),
                    context.resources.getDimension(
                        R.dimen._6sdp
                    ),
                    context.resources.getDimension(R.dimen._1sdp)
                        .toInt(),
                    ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)), 0
                )

                // Only a checked row raises answered; isSelected alone does not. The flag lives on
                // the adapter, so it stays true for rows bound later and is never lowered here.
                if (item.isChecked.equals("YES", ignoreCase = true) == true) {
                    answered = true
                }
            } else {
                if (answered) {
                    holder.binding.tvOption.setTextColor(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                    // 0 takes the first color slot, where highlighted rows use the accent color,
                    // and the primary font color takes the last color slot.
                    holder.binding.tvOption.background =
                        RoundedDrawable.create(
                            0,
                            context.resources.getDimension(R.dimen._6sdp),
                            context.resources.getDimension(R.dimen._1sdp)
                                .toInt(),
                            ThemeColors.resolveColorWithDefaults(
                                context,
                                context.getString(R.string.PRIMARY_FONT_COLOR)
                            ),
                            0
                        )
                } else {
                    holder.binding.tvOption.setTextColor(
                        ThemeColors.resolveColorWithDefaults(
                            context,
                            context.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                    holder.binding.tvOption.background =
                        RoundedDrawable.create(
                            0,
                            context.resources.getDimension(R.dimen._6sdp),
                            context.resources.getDimension(R.dimen._1sdp)
                                .toInt(),
                            ThemeColors.resolveColorWithDefaults(
                                context,
                                context.getString(R.string.PRIMARY_FONT_COLOR)
                            ),
                            0
                        )
                }
            }

            // Correct answers of a type-1 contest are painted green with white text, overriding
            // the selection look set above, whether or not the user chose them.
            if (contestType != null && contestType == 1
                && item.isCorrectAnswer.equals("YES", ignoreCase = true) == true
            ) {
                holder.binding.tvOption.setTextColor(context.resources.getColor(R.color.white))
                holder.binding.tvOption
                    .background = RoundedDrawable.create(
                    ContextCompat.getColor(context, R.color.color_6cb851),
                    context.resources.getDimension(
                        R.dimen._6sdp
                    ),
                    context.resources.getDimension(R.dimen._1sdp)
                        .toInt(),
                    ContextCompat.getColor(context, R.color.color_6cb851), 0
                )
            }

            // For type-1 contests this block also decides the verdict shown in the question's
            // result row, besides applying the green or red look.
            if (contestType != null && contestType == 1) {
                if (item.isCorrectAnswer.equals("YES", ignoreCase = true) == true) {
                    holder.binding.tvOption.setTextColor(context.resources.getColor(R.color.white))
                    holder.binding.tvOption.background = RoundedDrawable.create(
                        ContextCompat.getColor(context, R.color.color_6cb851),
                        context.resources.getDimension(R.dimen._6sdp),
                        context.resources.getDimension(R.dimen._1sdp)
                            .toInt(),
                        ContextCompat.getColor(context, R.color.color_6cb851),
                        0
                    )
                    if (item.isChecked.equals("YES", ignoreCase = true) == true) {
                        // This adapter never sets llResult back to GONE, so the first checked row
                        // bound here decides CORRECT or INCORRECT for this question binding.
                        // Example: A is correct and unchecked, B is wrong and checked; binding A
                        // leaves llResult alone, and binding B turns B red and shows INCORRECT.
                        if (contestBinding.llResult.visibility == View.GONE) {
                            contestBinding.tvResult.setTextColor(
                                context.resources.getColor(R.color.color_6cb851)
                            )
                            contestBinding.tvResult.text = context.getString(R.string.CORRECT)
                            contestBinding.ivResult.setImageDrawable(context.getDrawable(R.drawable.ic_check_blue))
                            contestBinding.ivResult.setColorFilter(context.resources.getColor(R.color.color_6cb851))
                            contestBinding.llResult.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // A checked wrong answer turns red with white text; an unchecked wrong answer
                    // keeps the look chosen in the first block.
                    if (item.isChecked.equals("YES", ignoreCase = true) == true) {
                        holder.binding.tvOption.setTextColor(context.resources.getColor(R.color.white))
                        holder.binding.tvOption.background = RoundedDrawable.create(
                            ContextCompat.getColor(context, R.color.color_ff0002),
                            context.resources.getDimension(R.dimen._6sdp),
                            context.resources.getDimension(R.dimen._1sdp)
                                .toInt(),
                            ContextCompat.getColor(context, R.color.color_ff0002),
                            0
                        )
                    }
                    // Runs for each checked option that is not the correct one. It has effect only while
                    // the result row is still GONE.
                    if (item.isChecked.equals("YES", ignoreCase = true) == true
                        && contestBinding.llResult.visibility == View.GONE
                    ) {
                        contestBinding.llResult.visibility = View.VISIBLE
                        contestBinding.tvResult.text = context.getString(R.string.INCORRECT)
                        contestBinding.tvResult.setTextColor(ContextCompat.getColor(context, R.color.color_ff0002))
                        contestBinding.ivResult.setImageDrawable(context.getDrawable(R.drawable.ic_cancel))
                        contestBinding.ivResult.setColorFilter(ContextCompat.getColor(context, R.color.color_ff0002))
                    }
                }
            }

            // Each tap applies single-choice toggling by option id. Tapping the checked option
            // clears it, tapping another moves the check to it, and tapping with none checked
            // checks it. Example with ids A, B, C and A at YES: tapping B sets B to YES and A and
            // C to NO; tapping B again sets B to NO, leaving nothing checked.
            holder.binding.tvOption.setOnClickListener {
                var optionSelected = false
                // Looks for any checked option, ignoring case, to choose between toggling and a
                // first selection.
                for (optUserAnswer in options) {
                    if (optUserAnswer.isChecked.equals("YES", ignoreCase = true) == true) {
                        optionSelected = true
                        break
                    }
                }
                if (optionSelected) {
                    var moduleAnswered = false
                    // The labelled run lets return@breaking leave forEach at the first option
                    // sharing the tapped id. These comparisons are exact and case-sensitive, so a
                    // value matching neither YES nor NO lets the scan go on; if nothing matches,
                    // moduleAnswered stays false.
                    run breaking@{
                        options.forEach {
                            if (it.id == options[modulePosition].id) {
                                if (it.isChecked == "NO") {
                                    moduleAnswered = false
                                    return@breaking
                                }
                                if (it.isChecked == "YES") {
                                    moduleAnswered = true
                                    return@breaking
                                }
                            }
                        }
                    }
                    // Clearing matches by id, so every option sharing the tapped id is unchecked,
                    // while other options keep their values.
                    if (moduleAnswered) {
                        options.forEachIndexed { i, option ->
                            if (option.id == options[modulePosition].id) {
                                options[i].isChecked = "NO"
                            }
                        }
                        notifyDataSetChanged()
                    } else {
                        // Writing NO to every other option leaves at most one id checked after the
                        // tap.
                        options.forEachIndexed { i, option ->
                            if (option.id == options[modulePosition].id) {
                                options[i].isChecked = "YES"
                            } else {
                                options[i].isChecked = "NO"
                            }
                        }
                        notifyDataSetChanged()
                    }
                } else {
                    // No option was YES, so only options with the tapped id are set; the rest keep
                    // whatever non-YES value they had.
                    options.forEach { option ->
                        if (option.id == options[modulePosition].id) {
                            option.isChecked = "YES"
                        }
                    }
                    notifyDataSetChanged()
                }
                // Called after every tap, whether it checked or cleared an option, always with 1
                // and false.
                listener.answerCount(1, false)
            }
        }
    }

    /**
     * Inflates quiz_option_row_item through data binding without attaching it to parent, since
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizOptionHolder {
        val mLayoutInflater = LayoutInflater.from(context)
        return QuizOptionHolder(
            DataBindingUtil.inflate(
                mLayoutInflater,
                R.layout.quiz_option_row_item,
                parent,
                false,
                null
            )
        )
    }

    /**
     * Inner, so each holder keeps a reference to its adapter; binding gives onBindViewHolder
     * direct access to tvOption.
     */
    inner class QuizOptionHolder(val binding: QuizOptionRowItemBinding) : RecyclerView.ViewHolder(binding.root)
}
