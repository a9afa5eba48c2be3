/*
 * Binds poll items into RecyclerView rows, building each poll's option rows in code and choosing
 * what they show from role.isHost and the item's status fields. onBindViewHolder sets the
 * question, vote count and badges; then, when options exist, it adds one progress-bar row per
 * option, sets up the 200-character question counter and attaches the button listeners. Hosts see
 * result percentages plus publish, end and toggle controls chosen by status. Viewers see numbers
 * only when isShowPollReuslt matches YES_CAPS, and otherwise see their chosen options marked. The
 * resolved status lives in an ObjectRef shared with the menu's ClickDispatcher, and
 * createAddOptionRow separately builds an editable option row for a caller's container.
 */
package app.lounge2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener
import app.lounge.PollFragment
import app.observers.ClickDispatcher
import app.observers.setTextFromResource
import app.theme.ThemeColors
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.GetOptionItem
import com.torritra.models.dorteRex.PollListItem
import databinding.PollItemBinding
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Adapter over a mutable list of PollListItem. role is read through isHost on every bind, so host
 * and viewer layouts are chosen per bind rather than per holder. activity supplies the font asset
 * used in option rows, while context supplies resources and theme colours everywhere else.
 */
class PollListAdapter(
    @JvmField var items: ArrayList<PollListItem>,
    val activity: Activity,
    @JvmField val context: Context,
    var role: PollFragment,
    var listener: PollActionListener
) : RecyclerView.Adapter<PollListAdapter.PollViewHolder>() {

    /**
     * Takes the listener's value once, at construction; assigning a new listener later leaves this
     * field pointing at the old one.
     */
    @JvmField var cachedListener = listener

    /**
     * Callback contract for a poll action, carrying the poll id, an action string, a value string,
     * a list of chosen options and a free-text string.
     */
    interface PollActionListener {
        fun onPollAction(
            pollId: String,
            action: String,
            value: String,
            selectedOptionsList: List<GetOptionItem>,
            freetext: String
        )
    }

    /**
     * Holds the item binding and the question-length watcher. Holders are reused across positions,
     * so both fields outlive a single bind.
     */
    inner class PollViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Cast at construction, so the holder only accepts a PollItemBinding; any other
         * ViewDataBinding throws ClassCastException here.
         */
        @JvmField var binding: PollItemBinding? = binding as PollItemBinding

        /**
         * Stays null until the first bind that reaches the options block. After that the same
         * watcher is kept, so a recycled holder never collects a second one.
         */
        @JvmField var charCountWatcher: CharCountWatcher? = null
    }

    /**
     * Fills one row in three stages: badges and vote count, then option rows and editor setup,
     * then host status controls and click listeners. Everything from the option loop onward runs
     * only when the item's option list is non-null. Items without options therefore keep whatever
     * options, listeners and host panels the recycled holder last had.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PollViewHolder, position: Int) {
        // Shared with the menu click handler, which reads the status set below
        val pollStatusType = ObjectRef<String>()
        // Starts empty on each bind. If neither pollStatus nor sessionPollStatusType is set, the
        // status matches no named branch below and the fallback branches apply.
        pollStatusType.element = ""
        // On a recycled holder the existing CharCountWatcher fires on this setText. On a first
        // bind the counter is instead set explicitly after the length filter is installed.
        holder.binding?.etPollQuestion?.setText(items[position].pollQuestion)

        // The vote-count badge and the status badge (next) get identical accent-coloured rounded
        // backgrounds, each from its own RoundedDrawable.create call.
        holder.binding?.tvVoteCount?.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.ACCENT_COLOR),
                20
            ),
            context.resources.getDimension(R.dimen._4sdp),
            0,
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.ACCENT_COLOR)
            ),
            0
        )

        holder.binding?.tvPollStatus?.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.ACCENT_COLOR),
                20
            ),
            context.resources.getDimension(R.dimen._4sdp),
            0,
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.ACCENT_COLOR)
            ),
            0
        )
        // Viewer path: sessionPollStatusType is read after pollStatus, so when both are non-empty
        // the session value wins. For example, pollStatus A with sessionPollStatusType B leaves B
        // as the status.
        if (!role.isHost) {
            if (!items[position].pollStatus.isNullOrEmpty()) {
                pollStatusType.element = "${items[position].pollStatus}"
            }
            if (!items[position].sessionPollStatusType.isNullOrEmpty()) {
                pollStatusType.element = "${items[position].sessionPollStatusType}"
            }
            // Only an ended poll shows the count to viewers. A created poll hides the whole status
            // strip, and any other status shows the strip with both badges hidden.
            if (pollStatusType.element == context.resources.getString(R.string.ENDED_CAPS)) {
                holder.binding?.llVoteStatus?.visibility = View.VISIBLE
                holder.binding?.tvVoteCount?.visibility = View.VISIBLE

                // Picks the singular or plural string by total. Null or 0 gives COUNT_VOTES with
                // 0, 1 gives COUNT_VOTE with 1, and 5 gives COUNT_VOTES with 5. A negative total
                // falls to the zero case.
                if (items[position].totalHits != null && (items[position].totalHits ?: 0) > 0) {
                    if (items[position].totalHits != 1) {
                        holder.binding?.tvVoteCount?.text =
                            context.resources.getString(
                                R.string.COUNT_VOTES,
                                CommonUtils2.formatIntNumber(items[position].totalHits ?: 0)
                            )
                    } else {
                        holder.binding?.tvVoteCount?.text =
                            context.resources.getString(
                                R.string.COUNT_VOTE,
                                CommonUtils2.formatIntNumber(items[position].totalHits ?: 0)
                            )
                    }
                } else {
                    holder.binding?.tvVoteCount?.text =
                        context.resources.getString(
                            R.string.COUNT_VOTES,
                            CommonUtils2.formatIntNumber(0)
                        )
                }
                holder.binding?.tvPollStatus?.visibility = View.VISIBLE
                holder.binding?.tvPollStatus?.let { setTextFromResource(context, R.string.POLL_ENDED, it) }
            } else if (pollStatusType.element == context.resources.getString(R.string.CREATED)) {
                holder.binding?.llVoteStatus?.visibility = View.GONE
            } else {
                holder.binding?.llVoteStatus?.visibility = View.VISIBLE
                holder.binding?.tvVoteCount?.visibility = View.GONE
                holder.binding?.tvPollStatus?.visibility = View.GONE
            }
        } else {
            // The host path always shows the count and hides the status badge here. The status
            // block near the end of the method then overrides these visibilities per status, but
            // only when the item has options.
            holder.binding?.tvVoteCount?.visibility = View.VISIBLE
            if (items[position].totalHits != null && (items[position].totalHits ?: 0) > 0) {
                if (items[position].totalHits != 1) {
                    holder.binding?.tvVoteCount?.text =
                        context.resources.getString(
                            R.string.COUNT_VOTES,
                            CommonUtils2.formatIntNumber(items[position].totalHits ?: 0)
                        )
                } else {
                    holder.binding?.tvVoteCount?.text =
                        context.resources.getString(
                            R.string.COUNT_VOTE,
                            CommonUtils2.formatIntNumber(items[position].totalHits ?: 0)
                        )
                }
            } else {
                holder.binding?.tvVoteCount?.text =
                    context.resources.getString(
                        R.string.COUNT_VOTES,
                        CommonUtils2.formatIntNumber(0)
                    )
            }
            holder.binding?.llVoteStatus?.visibility = View.VISIBLE
            holder.binding?.tvPollStatus?.visibility = View.GONE

        }


        // Viewers lose the menu, the ended actions, the publish actions and the edit controls. The
        // host branch does not set these here; it leaves them to the later status block or to
        // whatever the holder already shows.
        if (!role.isHost) {
            holder.binding?.ivPollMenu?.visibility = View.GONE
            holder.binding?.llEndedActions?.visibility = View.GONE
            holder.binding?.llPublishActions?.visibility = View.GONE
            holder.binding?.llEditPoll?.visibility = View.GONE
        }

        if (items[position].option != null) {

            // Option rows are created fresh on each bind, so clearing first stops a recycled
            // holder from stacking the previous item's rows.
            holder.binding?.llOptions?.removeAllViews()

            // Builds one row per option, in list order. The index is kept because the click
            // listener and the result lookups address options by position and id.
            for (index in items[position].option?.indices!!) {
                // percentColor tints the progress track and progressColor tints the fill; both are
                // applied to the layer drawable after the row is built.
                val percentColor = CommonUtils2.tintColorForModuleDefault(
                    ThemeColors.resolveColor(context, context.getString(R.string.PRIMARY_COLOR))
                )
                val progressColor = ThemeColors.resolveColor(context, context.getString(R.string.ACCENT_COLOR))

                // The row is 40sp tall and full width, with 1sp margins all round. The same params
                // object is later given to the progress bar, so the bar covers the whole row.
                val optionRltvLyoutParam = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    CommonUtils2.spToPx(context.resources, 40)
                )

                optionRltvLyoutParam.marginStart = CommonUtils2.spToPx(context.resources, 1)
                optionRltvLyoutParam.marginEnd = CommonUtils2.spToPx(context.resources, 1)

                val optionRltvLyout = RelativeLayout(context)
                optionRltvLyoutParam.topMargin = CommonUtils2.spToPx(context.resources, 1)
                optionRltvLyoutParam.bottomMargin = CommonUtils2.spToPx(context.resources, 1)
                optionRltvLyout.layoutParams = optionRltvLyoutParam

                // Horizontal style makes the bar draw as a filled strip whose progress is set by
                // the result branches below. Rows with no result keep progress 0.
                val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

                // The text row (icon, title, percent) is centred vertically in the RelativeLayout
                // with a 10sp start inset. It is added after the bar, so it draws on top of it.
                val linearLayout = LinearLayout(context)
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                linearLayout.gravity = Gravity.CENTER_VERTICAL
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutParams.marginStart = CommonUtils2.spToPx(context.resources, 10)
                linearLayout.layoutParams = layoutParams

                // Zero width with weight 1 lets the title take all the space the icon and the
                // percent label leave, which pushes the percent label to the row's end.
                val lLyoutParam = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                lLyoutParam.marginStart = CommonUtils2.spToPx(context.resources, 6)

                // Typeface.createFromAsset throws a RuntimeException if this asset path does not
                // exist.
                val fontFile = Typeface.createFromAsset(activity.assets, "fonts/circular_std_book.ttf")

                // Option Logo Image View
                val optionLogoIV = ImageView(context)

                // Option Title Textview
                val optionTitleTV = TextView(context)
                // A null option or null title leaves the text empty rather than failing.
                optionTitleTV.text = items[position].option?.get(index)?.title
                optionTitleTV.typeface = fontFile
                optionTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                optionTitleTV.gravity = Gravity.NO_GRAVITY
                lLyoutParam.gravity = Gravity.NO_GRAVITY
                optionTitleTV.layoutParams = lLyoutParam
                optionTitleTV.setTextColor(
                    ThemeColors.resolveColor(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR)
                    )
                )

                val lLyoutParamN2 = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Option Percent Textview
                val optionPercentTV = TextView(context)
                optionPercentTV.typeface = fontFile
                optionPercentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                optionPercentTV.gravity = Gravity.NO_GRAVITY
                lLyoutParam.gravity = Gravity.NO_GRAVITY
                // The percent label uses its own wrap-content params; their end margin is set just
                // before the label is added to the row.
                optionPercentTV.layoutParams = lLyoutParamN2

                // Default bordered background. The host and YES_CAPS branches later tint it, and
                // the NO_CAPS branch may replace it with a selected or plain border.
                optionRltvLyout.background = CommonUtils2.createRoundedBackground(
                    ThemeColors.resolveColor(
                        context,
                        context.getString(R.string.MAIN_BACKGROUND_COLOR)
                    ),
                    ThemeColors.resolveColor(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR),
                        30
                    ),
                    1,
                    context.resources.getDimension(R.dimen._6sdp),
                    0
                )

                // Host rows always show numbers. With pollStatus set, they come from totalHits and
                // the option's count; otherwise, with sessionPollStatusType set, they come from
                // the result map keyed by option id. With neither field set, the percent label
                // stays empty and only the tint below applies.
                if (role.isHost) {

                    if (!items[position].pollStatus.isNullOrEmpty()) {
                        // Both the total and this option's count must be above zero. Otherwise the
                        // label shows the zero default and the bar stays at 0, which also keeps a
                        // zero total out of the percentage calculation.
                        if ((items[position].totalHits ?: 0) > 0 && (items[position].option?.get(
                                index
                            )?.count ?: 0) > 0
                        ) {


                            optionTitleTV.setTextColor(
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.PRIMARY_FONT_COLOR)
                                )
                            )
                            optionPercentTV.setTextColor(
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.PRIMARY_FONT_COLOR)
                                )
                            )


                            // calculatePercentage gets the total and this option's count. toInt()
                            // truncates for the bar, so a result of 66.7 draws as 66 of the bar's
                            // maximum of 100, while the label is formatted from the unrounded
                            // value.
                            val percentage = CommonUtils2.calculatePercentage(
                                items[position].totalHits ?: 0, items[position].option?.get(
                                    index
                                )?.count ?: 0
                            )
                            progressBar.progress = percentage.toInt()
                            // Host labels pass 1, 0 to formatDecimal, while the session and viewer
                            // branches pass 1, 1.
                            optionPercentTV.text =
                                CommonUtils2.formatDecimal(percentage, 1, 0) + "%"
                        } else {

                            optionTitleTV.setTextColor(
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.PRIMARY_FONT_COLOR)
                                )
                            )
                            optionPercentTV.setTextColor(
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.PRIMARY_FONT_COLOR)
                                )
                            )
                            optionPercentTV.text =
                                CommonUtils2.formatDecimalDefault(0.0) + "%"
                        }
                    } else if (!items[position].sessionPollStatusType.isNullOrEmpty()) {

                        if (!items[position].result.isNullOrEmpty()) {

                            // Looks up this option's id in result, defaulting to 0.0 when the id
                            // is absent, and rounds the value with %.0f. For example, 0.4 becomes
                            // 0 and takes the zero branch, while 0.6 becomes 1 and sets progress
                            // 1.
                            var progressText = String.format("%.0f", items[position].result?.get(items[position].option?.get(index)?.id) ?: 0.0)

                            if (progressText.toInt() == 0) {
                                optionTitleTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                optionPercentTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                optionPercentTV.text =
                                    CommonUtils2.formatDecimalDefault(0.0) + "%"

                            } else {

                                optionTitleTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                optionPercentTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )

                                // Reached only when the rounded value is non-zero, so the lookup
                                // here returns a number. Java's formatter rounds half up, so 42.5
                                // becomes 43 for the bar.
                                progressText = String.format(
                                    "%.0f",
                                    items[position].result?.get(items[position].option?.get(index)?.id)
                                )
                                progressBar.progress = progressText.toInt()

                                // The label re-reads the same value through its string form, so a
                                // value such as 42.5 reaches formatDecimal unrounded. Text that
                                // does not parse falls back to 0.0.
                                val number = "${items[position].result?.get(items[position].option?.get(index)?.id)}".toDoubleOrNull() ?: 0.0
                                optionPercentTV.text = CommonUtils2.formatDecimal(number, 1, 1) + "%"

                            }
                        } else {
                            optionTitleTV.setTextColor(
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.PRIMARY_FONT_COLOR)
                                )
                            )
                            optionPercentTV.setTextColor(
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.PRIMARY_FONT_COLOR)
                                )
                            )
                            optionPercentTV.text =
                                CommonUtils2.formatDecimalDefault(0.0) + "%"
                        }
                    }

                    // Applied to every host row after the branches above, tinting the default
                    // bordered background set earlier.
                    optionRltvLyout.background.setTint(
                        ThemeColors.resolveColor(
                            context,
                            context.getString(R.string.PRIMARY_FONT_COLOR),
                            60
                        )
                    )
                } else {

                    // Viewers see numbers only when isShowPollReuslt equals YES_CAPS; NO_CAPS
                    // switches to marking the viewer's chosen options. Any other value leaves the
                    // row with default styling and no numbers.
                    if (!items[position].isShowPollReuslt.isNullOrEmpty() && items[position].isShowPollReuslt == context.getString(R.string.YES_CAPS)) {

                        if (!items[position].pollStatus.isNullOrEmpty()) {
                            // Uses the same thresholds as the host path: a positive total and a
                            // positive count for this option, otherwise a zero label.
                            if (items[position].totalHits != null && (items[position].totalHits ?: 0) > 0 && items[position].option != null && (items[position].option?.get(
                                    index
                                )?.count ?: 0) > 0
                            ) {


                                optionTitleTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                optionPercentTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )


                                val percentage = CommonUtils2.calculatePercentage(
                                    items[position].totalHits ?: 0, items[position].option?.get(
                                        index
                                    )?.count ?: 0
                                )
                                progressBar.progress = percentage.toInt()
                                optionPercentTV.text =
                                    CommonUtils2.formatDecimal(percentage, 1, 1) + "%"
                            } else {

                                optionTitleTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                optionPercentTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                optionPercentTV.text =
                                    CommonUtils2.formatDecimalDefault(0.0) + "%"

                            }
                            optionRltvLyout.background.setTint(
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.PRIMARY_FONT_COLOR),
                                    60
                                )
                            )
                        } else if (!items[position].sessionPollStatusType.isNullOrEmpty()) {

                            // Session results for viewers follow the host logic. A rounded value
                            // of 0 gives the zero label; otherwise the bar and label come from the
                            // result map. An empty or null map leaves the label blank.
                            if (!items[position].result.isNullOrEmpty()) {

                                var progressText = String.format("%.0f", items[position].result?.get(items[position].option?.get(index)?.id))

                                if (progressText.toInt() == 0) {
                                    optionTitleTV.setTextColor(
                                        ThemeColors.resolveColor(
                                            context,
                                            context.getString(R.string.PRIMARY_FONT_COLOR)
                                        )
                                    )
                                    optionPercentTV.setTextColor(
                                        ThemeColors.resolveColor(
                                            context,
                                            context.getString(R.string.PRIMARY_FONT_COLOR)
                                        )
                                    )
                                    optionPercentTV.text =
                                        CommonUtils2.formatDecimalDefault(0.0) + "%"

                                } else {

                                    optionTitleTV.setTextColor(
                                        ThemeColors.resolveColor(
                                            context,
                                            context.getString(R.string.PRIMARY_FONT_COLOR)
                                        )
                                    )
                                    optionPercentTV.setTextColor(
                                        ThemeColors.resolveColor(
                                            context,
                                            context.getString(R.string.PRIMARY_FONT_COLOR)
                                        )
                                    )

                                    progressText = String.format(
                                        "%.0f",
                                        items[position].result?.get(items[position].option?.get(index)?.id)
                                    )
                                    progressBar.progress = progressText.toInt()

                                    val number = "${items[position].result?.get(items[position].option?.get(index)?.id)}".toDoubleOrNull() ?: 0.0
                                    optionPercentTV.text = CommonUtils2.formatDecimal(number, 1, 1) + "%"

                                }
                            }
                        }
                        // Runs for every YES_CAPS row whatever status field was set, so rows with
                        // neither status still get the tinted border.
                        optionRltvLyout.background.setTint(
                            ThemeColors.resolveColor(
                                context,
                                context.getString(R.string.PRIMARY_FONT_COLOR),
                                60
                            )
                        )
                    } else if (!items[position].isShowPollReuslt.isNullOrEmpty() && items[position].isShowPollReuslt == context.getString(
                            R.string.NO_CAPS
                        )
                    ) {
                        // selectedOptions takes precedence: when it is non-null, pollResult is
                        // never consulted, even if this option has no entry in selectedOptions.
                        if (items[position].selectedOptions != null) {
                            // An option counts as chosen only when its id maps to the YES_CAPS
                            // string; a missing id or any other value gets the plain style.
                            if (items[position].selectedOptions?.get(items[position].option?.get(
                                    index
                                )?.id) == context.getString(R.string.YES_CAPS)
                            ) {
                                optionTitleTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.ACCENT_COLOR)
                                    )
                                )
                                // Chosen options get the vote icon tinted with the accent colour
                                // and an accent border that replaces the default background.
                                optionLogoIV.setImageResource(R.drawable.ic_poll_vote_selected)
                                optionLogoIV.setColorFilter(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.ACCENT_COLOR)
                                    )
                                )
                                optionRltvLyout.background = CommonUtils2.createRoundedBackground(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.MAIN_BACKGROUND_COLOR)
                                    ),
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.ACCENT_COLOR),
                                        60
                                    ),
                                    1,
                                    context.resources.getDimension(R.dimen._6sdp),
                                    0
                                )
                            } else {

                                optionTitleTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                optionPercentTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                // Resource id 0 leaves the icon ImageView empty for unchosen
                                // options.
                                optionLogoIV.setImageResource(0)
                                optionRltvLyout.background = CommonUtils2.createRoundedBackground(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.MAIN_BACKGROUND_COLOR)
                                    ),
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR),
                                        30
                                    ),
                                    1,
                                    context.resources.getDimension(R.dimen._6sdp),
                                    0
                                )
                            }
                        } else if (items[position].pollResult != null) {
                            // pollResult is keyed by the option id's string form and its value is
                            // compared as text. Only a value that prints exactly as 1.0 marks the
                            // option: a Double 1.0 matches, while an Int 1 or a missing key
                            // (printing null) does not.
                            if ("${items[position].pollResult?.get("${items[position].option?.get(
                                    index
                                )?.id}")}" == "1.0") {
                                optionTitleTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.ACCENT_COLOR)
                                    )
                                )
                                optionLogoIV.setImageResource(R.drawable.ic_poll_vote_selected)
                                optionLogoIV.setColorFilter(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.ACCENT_COLOR)
                                    )
                                )
                                // Unlike the selectedOptions case, a chosen option here keeps a
                                // primary-font border instead of an accent one.
                                optionRltvLyout.background = CommonUtils2.createRoundedBackground(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.MAIN_BACKGROUND_COLOR)
                                    ),
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR),
                                        30
                                    ),
                                    1,
                                    context.resources.getDimension(R.dimen._6sdp),
                                    0
                                )
                            } else {
                                optionTitleTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                optionPercentTV.setTextColor(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR)
                                    )
                                )
                                optionLogoIV.setImageResource(0)
                                optionRltvLyout.background = CommonUtils2.createRoundedBackground(
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.MAIN_BACKGROUND_COLOR)
                                    ),
                                    ThemeColors.resolveColor(
                                        context,
                                        context.getString(R.string.PRIMARY_FONT_COLOR),
                                        30
                                    ),
                                    1,
                                    context.resources.getDimension(R.dimen._6sdp),
                                    0
                                )
                            }
                        }
                    }
                }

                // The order of addView calls sets the left-to-right order: icon, title, then
                // percent.
                linearLayout.addView(optionLogoIV)
                linearLayout.addView(optionTitleTV)
                // lLyoutParamN2 is already the percent label's params object, so this end margin
                // still reaches it.
                lLyoutParamN2.marginEnd = CommonUtils2.spToPx(context.resources, 6)
                linearLayout.addView(optionPercentTV)

                // A maximum of 100 matches the 0 to 100 values the result branches assign. Those
                // assignments happen before this line, but the default maximum is also 100, so
                // they are not clamped lower.
                progressBar.max = 100
                progressBar.layoutParams = optionRltvLyoutParam

                progressBar.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.progress_poll_drawable)

                // The cast requires progress_poll_drawable to be a layer list with at least two
                // layers: layer 0 is tinted as the track and layer 1 as the fill.
                val layerDrawable = progressBar.progressDrawable as LayerDrawable
                val background = layerDrawable.getDrawable(0)
                val progressFill = layerDrawable.getDrawable(1)

                background.setColorFilter(percentColor, PorterDuff.Mode.SRC_IN)
                progressFill.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)

                // The bar goes in first and the text row second, so the text draws above the fill.
                optionRltvLyout.addView(progressBar)
                optionRltvLyout.addView(linearLayout)

                holder.binding?.llOptions?.addView(optionRltvLyout)

                // Each option row gets its own ActionClickListener holding the adapter, the
                // holder, this option's index and a new empty list.
                optionRltvLyout.setOnClickListener(
                    ActionClickListener(
                        this,
                        holder,
                        index,
                        ArrayList()
                    )
                )
            }

            // The item's buttons share PollItemClickListener, told apart by the integer: 0 cancel,
            // 1 save, 2 live action, 3 publish, 4 results toggle. Some of these calls pass the
            // adapter before the holder.
            holder.binding?.tvCancel?.setOnClickListener(PollItemClickListener(holder, this, 0))

            // The question editor gets a Done action together with a plain text input class.
            holder.binding?.etPollQuestion?.imeOptions = EditorInfo.IME_ACTION_DONE
            holder.binding?.etPollQuestion?.setRawInputType(InputType.TYPE_CLASS_TEXT)

            // The counter shows 200 minus the current length, so a 37-character question shows
            // 163. Later edits update it through CharCountWatcher.
            holder.binding?.tvCharCount?.text = CommonUtils2.formatIntNumber(200 - (holder.binding?.etPollQuestion?.length() ?: 0))

            // Caps the question at 200 characters for text entered or set from here on.
            holder.binding?.etPollQuestion?.filters = arrayOf(InputFilter.LengthFilter(200))

            // The watcher is attached once per holder. It reads the holder's binding rather than a
            // position, so it stays correct after the holder is rebound.
            if (holder.charCountWatcher == null) {
                val watcher = CharCountWatcher(holder)
                holder.charCountWatcher = watcher
                holder.binding?.etPollQuestion?.addTextChangedListener(watcher)
            }

            holder.binding?.tvSave?.setOnClickListener(
                PollItemClickListener(
                    holder,
                    this,
                    1
                )
            )

            // Host status resolution repeats the viewer rule, with the session value winning. The
            // result also lands in pollStatusType, which the menu listener attached below
            // receives.
            if (role.isHost) {
                if (!items[position].pollStatus.isNullOrEmpty()) {
                    pollStatusType.element = "${items[position].pollStatus}"
                }
                if (!items[position].sessionPollStatusType.isNullOrEmpty()) {
                    pollStatusType.element = "${items[position].sessionPollStatusType}"
                }
                val currentStatus = pollStatusType.element
                // Each case tests currentStatus with StringResourceCheck.matches against one
                // string resource. CREATED shows the publish panel with PUBLISH_POLL text.
                // ACTION_LIVE shows the same panel with END_POLL text plus the live action.
                // ENDED_CAPS shows the count, the ended badge and the ended actions. Any other
                // status hides both panels.
                if (com.google.android.exoplayer2.ui.StringResourceCheck.matches(context, R.string.CREATED, currentStatus)) {
                    holder.binding?.tvVoteCount?.visibility = View.GONE
                    holder.binding?.tvPollStatus?.let { setTextFromResource(context, R.string.UNPUBLISHED, it) }
                    holder.binding?.tvPollStatus?.visibility = View.GONE
                    holder.binding?.llPublishActions?.visibility = View.VISIBLE
                    holder.binding?.llEndedActions?.visibility = View.GONE
                    holder.binding?.tvLiveAction?.visibility = View.GONE
                    holder.binding?.tvPublishPoll?.let { setTextFromResource(context, R.string.PUBLISH_POLL, it) }
                } else if (com.google.android.exoplayer2.ui.StringResourceCheck.matches(context, R.string.ACTION_LIVE, currentStatus)) {
                    holder.binding?.tvVoteCount?.visibility = View.GONE
                    holder.binding?.tvPollStatus?.let { setTextFromResource(context, R.string.PUBLISHED, it) }
                    holder.binding?.tvPollStatus?.visibility = View.GONE
                    holder.binding?.llPublishActions?.visibility = View.VISIBLE
                    holder.binding?.llEndedActions?.visibility = View.GONE
                    holder.binding?.tvPublishPoll?.let { setTextFromResource(context, R.string.END_POLL, it) }
                    holder.binding?.tvLiveAction?.visibility = View.VISIBLE
                } else if (com.google.android.exoplayer2.ui.StringResourceCheck.matches(context, R.string.ENDED_CAPS, currentStatus)) {
                    holder.binding?.tvVoteCount?.visibility = View.VISIBLE
                    holder.binding?.tvPollStatus?.let { setTextFromResource(context, R.string.POLL_ENDED, it) }
                    holder.binding?.tvPollStatus?.visibility = View.VISIBLE
                    holder.binding?.llPublishActions?.visibility = View.GONE
                    holder.binding?.llEndedActions?.visibility = View.VISIBLE
                    // The toggle label follows isShowPollReuslt: a YES_CAPS match offers
                    // HIDE_RESULTS, and otherwise SHOW_RESULTS is offered.
                    if (com.google.android.exoplayer2.ui.StringResourceCheck.matches(
                            context,
                            R.string.YES_CAPS,
                            items[position].isShowPollReuslt
                        )
                    ) {
                        holder.binding?.tvToggleResults?.let { setTextFromResource(context, R.string.HIDE_RESULTS, it) }
                    } else {
                        holder.binding?.tvToggleResults?.let { setTextFromResource(context, R.string.SHOW_RESULTS, it) }
                    }
                } else {
                    holder.binding?.tvVoteCount?.visibility = View.GONE
                    holder.binding?.tvPollStatus?.let { setTextFromResource(context, R.string.UNPUBLISHED, it) }
                    holder.binding?.tvPollStatus?.visibility = View.GONE
                    holder.binding?.llPublishActions?.visibility = View.GONE
                    holder.binding?.llEndedActions?.visibility = View.GONE
                }
            }

            holder.binding?.tvLiveAction?.setOnClickListener(PollItemClickListener(this, holder, 2))

            holder.binding?.tvPublishPoll?.setOnClickListener(PollItemClickListener(holder, this, 3))

            holder.binding?.tvToggleResults?.setOnClickListener(PollItemClickListener(this, holder, 4))

            // The menu dispatcher gets the pollStatusType box itself, not a copy of its value, so
            // it sees the status resolved above for either role.
            holder.binding?.ivPollMenu?.setOnClickListener(ClickDispatcher(pollStatusType, this, holder))
        }

    }

    /**
     * Builds, but does not attach, a horizontal row holding a rounded option EditText with a
     * remaining-character counter overlaid at its end, and an add button beside it. optionsCount
     * goes to both the focus-loss listener and the add button's listener; container goes only to
     * the add button's listener. The caller decides where the returned row is placed.
     */
    fun createAddOptionRow(optionsCount: Int, container: LinearLayout): LinearLayout {

        var linearLayout: LinearLayout

        val linParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        linearLayout = LinearLayout(context)
        linParams.topMargin = CommonUtils2.spToPx(context.resources, 12)
        linParams.gravity = Gravity.CENTER_VERTICAL
        linearLayout.layoutParams = linParams
        linearLayout.orientation = LinearLayout.HORIZONTAL

        // The field area takes all the width left of the add button through weight 1 and is 36sp
        // tall. Inside it, the counter is positioned over the EditText's end.
        val optionLineLyout = RelativeLayout(context)
        optionLineLyout.gravity = Gravity.CENTER_VERTICAL
        optionLineLyout.layoutParams =
            LinearLayout.LayoutParams(
                0,
                CommonUtils2.spToPx(context.resources, 36),
                1f
            )

        val optionLineRltvLyoutParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            CommonUtils2.spToPx(context.resources, 36)
        )

        // Option text is limited to 30 characters, matching the counter's starting value below.
        val editTextOption = EditText(context)
        editTextOption.layoutParams = optionLineRltvLyoutParam
        editTextOption.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        editTextOption.typeface = Typeface.createFromAsset(context.assets, "fonts/circular_std_book.ttf")
        editTextOption.setTextColor(
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.PRIMARY_FONT_COLOR)
            )
        )
        editTextOption.setHintTextColor(
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.PRIMARY_FONT_COLOR),
                30
            )
        )
        editTextOption.textSize = 12f
        editTextOption.filters = arrayOf(InputFilter.LengthFilter(30))
        editTextOption.hint = context.resources.getString(R.string.TYPE_OPTION_HERE)
        editTextOption.imeOptions = EditorInfo.IME_ACTION_DONE
        editTextOption.setRawInputType(InputType.TYPE_CLASS_TEXT)
        editTextOption.background = CommonUtils2.createRoundedBackground(
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.MAIN_BACKGROUND_COLOR)
            ),
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.PRIMARY_FONT_COLOR),
                30
            ),
            1,
            context.resources.getDimension(R.dimen._500sdp),
            0
        )

        // Horizontal padding keeps typed text off the rounded edges; vertical padding is 0 so the
        // text fits the 36sp height.
        editTextOption.setPadding(
            CommonUtils2.spToPx(context.resources, 14),
            0,
            CommonUtils2.spToPx(context.resources, 14),
            0
        )

        val textViewCounter = TextView(context)
        val textViewCounterParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // The counter starts at the full 30 because the field begins empty. OptionTextWatcher
        // receives this counter so it can update it while the user types.
        textViewCounter.text = CommonUtils2.formatIntNumber(30)
        textViewCounterParam.marginEnd = CommonUtils2.spToPx(context.resources, 20)
        textViewCounterParam.addRule(RelativeLayout.CENTER_VERTICAL)
        textViewCounterParam.addRule(RelativeLayout.ALIGN_PARENT_END)

        textViewCounter.setTextColor(
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.PRIMARY_FONT_COLOR)
            )
        )

        textViewCounter.layoutParams = textViewCounterParam

        // Focus-loss handling receives the field, the adapter and optionsCount.
        editTextOption.onFocusChangeListener = AddOptionOnFocusLoss(
            editTextOption,
            this,
            optionsCount
        )

        val optionAddImageViewParam = LinearLayout.LayoutParams(
            CommonUtils2.spToPx(context.resources, 36),
            CommonUtils2.spToPx(context.resources, 36)
        )

        val optionAddImageView = ImageView(context)
        optionAddImageView.setImageResource(R.drawable.ic_add)
        optionAddImageView.setColorFilter(
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.ACCENT_COLOR)
            )
        )
        optionAddImageViewParam.marginStart = CommonUtils2.spToPx(context.resources, 12)
        optionAddImageView.layoutParams = optionAddImageViewParam
        optionAddImageView.setPadding(
            CommonUtils2.spToPx(context.resources, 2),
            CommonUtils2.spToPx(context.resources, 2),
            CommonUtils2.spToPx(context.resources, 2),
            CommonUtils2.spToPx(context.resources, 2)
        )
        optionAddImageView.background = CommonUtils2.createRoundedBackground(
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.MAIN_BACKGROUND_COLOR)
            ),
            ThemeColors.resolveColor(
                context,
                context.getString(R.string.PRIMARY_FONT_COLOR)
            ),
            1,
            context.resources.getDimension(R.dimen._500sdp),
            0
        )
        // The add button's listener gets the button, the target container, the adapter,
        // optionsCount and the constant 1.
        optionAddImageView.setOnClickListener(
            AddImageClickListener(
                optionAddImageView,
                container,
                this,
                optionsCount,
                1
            )
        )

        // The EditText is added before the counter, so the counter draws on top of the field's
        // end.
        editTextOption.addTextChangedListener(OptionTextWatcher(editTextOption, textViewCounter))
        optionLineLyout.addView(editTextOption)
        optionLineLyout.addView(textViewCounter)
        linearLayout.addView(optionLineLyout)
        linearLayout.addView(optionAddImageView)


        return linearLayout
    }

    /**
     * Keeps the question's remaining-character label current. The class is nested without inner,
     * so it reaches the view only through the holder passed in.
     */
    class CharCountWatcher(val holder: PollViewHolder) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        /**
         * Reads the EditText's length instead of s, so the count reflects the whole current text;
         * typing a 10th character leaves 190.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = holder.binding?.etPollQuestion?.length() ?: 0
            val remaining = 200 - text
            holder.binding?.tvCharCount?.text = CommonUtils2.formatIntNumber(remaining)
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    /**
     * The row count follows items directly, so changes to the list need RecyclerView's notify
     * calls before the rows refresh.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Every holder gets a fresh PollItemBinding inflated with the parent's context. The view type
     * is ignored, so all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: PollItemBinding = PollItemBinding.inflate(layoutInflater)

        return PollViewHolder(binding)
    }

}
