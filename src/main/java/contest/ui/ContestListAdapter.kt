/*
 * Binds contests to cards sized to half the screen width, each showing the name, rules, banner and
 * entry count, plus either a status panel or a countdown. onBindViewHolder picks one of three
 * states from the winner flag and the clock: completed, ended and awaiting a winner, or running.
 * For a running contest the countdown targets the start time if it is still ahead, and the end
 * time otherwise. contestList holds the data and is read by getItemCount and onBindViewHolder,
 * while onCreateViewHolder inflates each card. A tap hands the tapped contest to the listener's
 * onClickItem.
 */
package contest.ui

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.recyclerview.widget.RecyclerView
import app.tortetia.ContestListFragment2
import app.observers.setTextFromResource
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.contest.ContestListItem
import config.EventIdProvider
import databinding.ContestFragmentRowBinding
import java.io.File
import java.text.ParseException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.theme.ThemeColors

/**
 * activity supplies the display metrics used to size each card, context supplies resources and
 * images, and listener receives taps.
 */
class ContestListAdapter(
    val activity: Activity,
    val context: Context,
    private val listener: ContestListFragment2
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ContestListViewHolder(val binding: ContestFragmentRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewType = 0
    }


    /**
     * getItemCount and onBindViewHolder both read this list, and nothing here notifies the adapter
     * when it changes.
     */
    var contestList: ArrayList<ContestListItem> = ArrayList()

    override fun getItemCount(): Int {
        return contestList.size
    }

    /**
     * Fills one card. Because setIsRecyclable(false) keeps each holder out of RecyclerView's reuse
     * pool, views set by one state branch are not carried into another item's card.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContestListViewHolder).setIsRecyclable(false)

        // This local shadows the field, so below this point contestList is the single item at
        // position.
        var contestList = contestList.get(position)

        // The display metrics supply the screen width in pixels, which the card width is computed
        // from.
        var display: Display = activity.getWindowManager().getDefaultDisplay();
        var outMetrics: DisplayMetrics = DisplayMetrics();
        display.getMetrics(outMetrics);


        // The card width is half the display width minus the _10sdp dimension. For example, a 1080
        // px display with _10sdp at 30 px gives 540 - 30 = 510, truncated to Int when passed
        // below.
        var width = outMetrics.widthPixels / 2 - context.resources.getDimension(R.dimen._10sdp)

        val params = LinearLayout.LayoutParams(
            width.toInt(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // LayoutParams margins are raw pixels: 30 above and 6 on each side.
        params.topMargin = 30
        params.marginStart = 6
        params.marginEnd = 6

        // New params are applied on every bind, replacing the card's width and margins from the
        // XML layout.
        holder.binding.contestCard.setLayoutParams(params)

        // endMili must be non-null or the bind throws a NullPointerException. It is compared
        // directly with System.currentTimeMillis.
        var endMiliInt = contestList.endMili!!

        var timeDiff = endMiliInt - System.currentTimeMillis()
        // A winner flag of 1 means completed. A flag of 0 or null with the end time passed means
        // ended and waiting for a winner. Anything else falls through to the countdown.
        if (contestList.isWinnerDeclared!=null && contestList.isWinnerDeclared == 1) {

            // A completed contest shows CONTEST_COMPLETED in the status panel and hides the
            // countdown.
            holder.binding.statusText.setText(context.getString(R.string.CONTEST_COMPLETED))


            holder.binding.statusLayout.background = RoundedDrawable.create(
                0,
                context.resources.getDimension(R.dimen._8sdp),
                context.resources.getDimension(R.dimen._1sdp).toInt(),
                ThemeColors.resolveColor(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR)
                ), 0
            )

            holder.binding.timerLayout.setVisibility(View.GONE)
            holder.binding.statusLayout.setVisibility(View.VISIBLE)


        } else if ((contestList.isWinnerDeclared == null || contestList.isWinnerDeclared == 0) && timeDiff < 0) {

            // This case is reached only when the end time has passed and no winner flag of 1 is
            // set.
            holder.binding.statusText.setText(context.getString(R.string.CONTEST_ENDED))


            // This is built the same way as the completed background, except that resolveColor
            // gets an extra argument of 50.
            holder.binding.statusLayout.background = RoundedDrawable.create(
                0,
                context.resources.getDimension(R.dimen._8sdp),
                context.resources.getDimension(R.dimen._1sdp).toInt(),
                ThemeColors.resolveColor(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR), 50
                ), 0
            )
            // Only this branch sets winnerText and statusIcon, so the other states leave them as
            // the layout inflated them.
            holder.binding.winnerText.setText(context.getString(R.string.WINNER_HAS_TO_BE_ANNOUNCED))
            holder.binding.winnerText.setTextSize(10F)
            holder.binding.winnerText.setVisibility(View.VISIBLE)
            holder.binding.statusIcon.setVisibility(View.VISIBLE)
            holder.binding.statusIcon.setImageResource(R.drawable.ic_clock)
            holder.binding.timerLayout.setVisibility(View.GONE)
            holder.binding.statusLayout.setVisibility(View.VISIBLE)


        } else {
            // startMili is dereferenced only in this running branch, so it must be non-null for
            // contests that are neither completed nor past their end.
            val currentMilliInt = contestList.startMili!!


            var hash = ArrayList<Int>()
            // If the start is still in the future, the timer counts to the start. Otherwise it
            // counts to endMili.
            if (currentMilliInt > (System.currentTimeMillis())) {

                holder.binding.statusText.setText(context.getString(R.string.CONTEST_STARTS_IN))

                val startDate = currentMilliInt
                val endDate = System.currentTimeMillis()
                // diff is positive here because this branch runs only while the start is still
                // ahead of the clock.
                val diff = startDate - endDate
                val days: Int
                val hours: Int
                val mins: Int
                val ms: Long = diff
                // Remaining time split into days, hours and minutes
                try {
                    // If the start is 9,000,000 ms away (2.5 hours), days is 0, hours is 2 and
                    // minutes is 150 - 120 = 30.
                    days = (TimeUnit.MILLISECONDS.toDays(ms)).toInt()
                    hours = (TimeUnit.MILLISECONDS.toHours(ms) - TimeUnit.DAYS.toHours(days.toLong())).toInt()
                    mins = (TimeUnit.MILLISECONDS.toMinutes(ms) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(ms))).toInt()

                    var timeList = ArrayList<Int>()
                    timeList.add(days)
                    timeList.add(hours)
                    timeList.add(mins)
                    hash = timeList
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {

                // The start is at or before now. For a flag of 0 or null the end is still ahead,
                // because those past-end cases were caught earlier.
                holder.binding.statusText.setText(context.getString(R.string.ENDS_IN))

                val endDate = endMiliInt
                val startDate = System.currentTimeMillis()
                val diff = endDate - startDate
                val days: Int
                val hours: Int
                val mins: Int
                val ms: Long = diff
                try {
                    days = (TimeUnit.MILLISECONDS.toDays(ms)).toInt()
                    hours = (TimeUnit.MILLISECONDS.toHours(ms) - TimeUnit.DAYS.toHours(days.toLong())).toInt()
                    mins = (TimeUnit.MILLISECONDS.toMinutes(ms) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(ms))).toInt()

                    val timeList = ArrayList<Int>()
                    timeList.add(days)
                    timeList.add(hours)
                    timeList.add(mins)
                    hash = timeList
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // hash holds days, hours and minutes at indexes 0 to 2 for whichever target was chosen
            // above.
            if (hash.isNotEmpty()) {


                setCountdownValue(hash.get(0), holder.binding.daysText)
                setCountdownValue(hash.get(1), holder.binding.hoursText)
                setCountdownValue(hash.get(2), holder.binding.minutesText)


            }
            // Every running contest shows the countdown and hides the status panel, whichever
            // target it counts to.
            holder.binding.timerLayout.setVisibility(View.VISIBLE)
            holder.binding.statusLayout.setVisibility(View.GONE)

        }

        // The name, rules, banner and entry count are set the same way in every state.
        holder.binding.contestName.setText(contestList.contestName)

        holder.binding.rulesText.setText(contestList.rules)

        // The banner URL is the image base URL, then contest/, the event id, File.separator and
        // the banner name. The image is sized to 400 by 400, with a placeholder shown until it
        // loads.
        Glide.with(context)
            .load(Store.imageBaseUrl+ "contest/"+ EventIdProvider.instance.getEventId()+ File.separator + contestList.banner)
            .placeholder(R.drawable.ic_bg_contest_placeholder)
            .override(400, 400)
            .into(holder.binding.bannerImage)



        // A null feedCount counts as 0. For example, a count of 1 takes CONTEST_ENTRIES_ONE
        // formatted with "1", and a count of 3 takes CONTEST_ENTRIES_OTHER with "3".
        if (contestList.feedCount ?: 0 <= 0) {
            setTextFromResource(context, R.string.CONTEST_ENTRIES_ZERO, holder.binding.entriesText)
        } else if (contestList.feedCount ?: 0 == 1) {

            holder.binding.entriesText.setText(context.getResources().getString(R.string.CONTEST_ENTRIES_ONE, "" + (contestList.feedCount ?: 0)))
        } else if (contestList.feedCount ?: 0 > 1) {
            holder.binding.entriesText.setText(context.getResources().getString(R.string.CONTEST_ENTRIES_OTHER, "" + (contestList.feedCount ?: 0)))
        }

        // The listener receives the bound item itself rather than its position.
        holder.binding.contestCard.setOnClickListener {
            listener.onClickItem(contestList)
        }
    }


    /**
     * The card is inflated against parent but not attached, since RecyclerView attaches it. The
     * single row type means viewType goes unused.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ContestFragmentRowBinding =
            ContestFragmentRowBinding.inflate(
                inflater,
                parent,
                false
            )
        return ContestListViewHolder(binding)
    }
}
