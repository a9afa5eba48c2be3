/*
 * Binds a list of contests to rows that show each contest's name, banner and entry count, plus
 * either a status panel or a days/hours/minutes countdown to its end time. The data lives in
 * contestList, which callers fill directly or through list. RecyclerView calls onCreateViewHolder
 * to inflate a row and onBindViewHolder to fill it for one position. Each bind reads the clock
 * twice: once to choose the row's state and once to compute the countdown. Tapping a row opens
 * ContestNavigationActivity with that contest attached.
 */
package contest.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.recyclerview.widget.RecyclerView
import app.observers.setTextFromResource
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.contest.ContestListItem
import config.EventIdProvider
import databinding.ContestJoinRowBinding
import com.torritra.ui.activity.ContestNavigationActivity
import java.io.File
import java.text.ParseException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.theme.ThemeColors

/**
 * context serves every resource lookup, the Glide image load and the startActivity call in
 * onBindViewHolder.
 */
class ContestJoinAdapter(
    activity: Activity,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ContestJoinViewHolder(val binding: ContestJoinRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewType = 0
    }


    /**
     * getItemCount and onBindViewHolder both read this list, and nothing here notifies the adapter
     * when it changes, so whoever fills it must trigger a refresh.
     */
    var contestList: ArrayList<ContestListItem> = ArrayList()

    /** The name the contest tabs' observer fills the list by. */
    val list: ArrayList<ContestListItem> get() = contestList

    /**
     * The row count is the current size of contestList, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return contestList.size
    }

    /**
     * Fills one row in a fixed order: name, banner, entry count, state panel, countdown, then the
     * click handler. setIsRecyclable(false) keeps each holder out of RecyclerView's reuse pool.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContestJoinViewHolder).setIsRecyclable(false)

        // This local shadows the field, so from here on contestList names the single item at
        // position, not the whole list.
        var contestList = contestList.get(position)

        holder.binding.contestName.setText(contestList.contestName)

        // The banner URL is the image base URL, then contest/, the event id, File.separator and
        // the item's banner name. The placeholder shows until the load finishes, and the image is
        // sized to 400 by 400.
        Glide.with(context)
            .load(Store.imageBaseUrl+ "contest/"+ EventIdProvider.instance.getEventId()+ File.separator + contestList.banner)
            .placeholder(R.drawable.ic_bg_contest_placeholder)
            .override(400, 400)
            .into(holder.binding.bannerImage)


        // A null feedCount counts as 0, so null, zero and negative counts all get the zero text.
        // For example, a count of 5 fails the first two tests and formats CONTEST_ENTRIES_OTHER
        // with "5".
        if (contestList.feedCount ?: 0 <= 0) {
            setTextFromResource(context, R.string.CONTEST_ENTRIES_ZERO, holder.binding.entriesText)
        } else if (contestList.feedCount ?: 0 == 1) {

            holder.binding.entriesText.setText(context.getResources().getString(R.string.CONTEST_ENTRIES_ONE, "" + (contestList.feedCount ?: 0)))
        } else if (contestList.feedCount ?: 0 > 1) {
            holder.binding.entriesText.setText(context.getResources().getString(R.string.CONTEST_ENTRIES_OTHER, "" + (contestList.feedCount ?: 0)))
        }


        // endMili must be non-null or the bind throws a NullPointerException. It is subtracted
        // directly from System.currentTimeMillis, so it must use the same milliseconds-since-epoch
        // scale.
        var endMiliInt = contestList.endMili!!

        // This value turns negative once the end time has passed, and that sign selects the ended
        // branch below.
        var timeDiff = endMiliInt - System.currentTimeMillis()


        // The same state order as ContestListAdapter applies: flag 1 means completed, flag 0 or null
        // past the end means awaiting a winner, and everything else shows the timer.
        if (contestList.isWinnerDeclared!=null && contestList.isWinnerDeclared == 1) {

            // Completed: the status panel gets a RoundedDrawable built from the _8sdp and _1sdp
            // dimensions and a color resolved from PRIMARY_FONT_COLOR, and it takes the timer's
            // place.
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

            holder.binding.statusLayout.background = RoundedDrawable.create(
                0,
                context.resources.getDimension(R.dimen._8sdp),
                context.resources.getDimension(R.dimen._1sdp).toInt(),
                ThemeColors.resolveColor(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR)
                ), 0
            )
            // Only this branch sets winnerText and statusIcon, so the other branches leave them as
            // the layout inflated them.
            holder.binding.winnerText.setText(context.getString(R.string.WINNER_HAS_TO_BE_ANNOUNCED))
            holder.binding.winnerText.setTextSize(10F)
            holder.binding.winnerText.setVisibility(View.VISIBLE)
            holder.binding.statusIcon.setVisibility(View.VISIBLE)
            holder.binding.statusIcon.setImageResource(R.drawable.ic_clock)
            holder.binding.timerLayout.setVisibility(View.GONE)
            holder.binding.statusLayout.setVisibility(View.VISIBLE)


        } else {
            // The timer is shown for any other winner flag, or for a flag of 0 or null while time
            // remains.
            holder.binding.timerLayout.setVisibility(View.VISIBLE)
            holder.binding.statusLayout.setVisibility(View.GONE)

        }

        // hash stays empty unless the split below completes, and the countdown views are only set
        // when it is filled.
        var hash = ArrayList<Int>()


        // The clock is read again here rather than reusing timeDiff, so this diff can be a few
        // milliseconds smaller.
        val endDate = endMiliInt
        val startDate = System.currentTimeMillis()
        val diff = endDate - startDate
        val days: Int
        val hours: Int
        val mins: Int
        val ms: Long = diff
        // Remaining time split into days, hours and minutes
        try {
            // For 90,061,000 ms (1 day, 1 hour, 1 minute and 1 second), days is 1, hours is 25 -
            // 24 = 1 and minutes is 1501 - 1500 = 1; the seconds are dropped. After the end time
            // the conversions truncate toward zero and yield zero or negative parts.
            days = (TimeUnit.MILLISECONDS.toDays(ms)).toInt()
            hours = (TimeUnit.MILLISECONDS.toHours(ms) - TimeUnit.DAYS.toHours(days.toLong())).toInt()
            mins = (TimeUnit.MILLISECONDS.toMinutes(ms) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(ms))).toInt()

            val timeList = ArrayList<Int>()
            timeList.add(days)
            timeList.add(hours)
            timeList.add(mins)
            hash = timeList
        }catch (e: ParseException){
            e.printStackTrace()
        }



        if (hash.isNotEmpty()) {

            // Indexes 0, 1 and 2 hold days, hours and minutes, in the order they were added.
            setCountdownValue(hash.get(0), holder.binding.daysText)
            setCountdownValue(hash.get(1), holder.binding.hoursText)
            setCountdownValue(hash.get(2), holder.binding.minutesText)

        }

        // The lambda captures the local item, so each row opens the contest it was bound to.
        holder.binding.contestCard.setOnClickListener {
            var intent = Intent(context, ContestNavigationActivity::class.java)
            // The item is sent under the key contest_data, so this putExtra overload needs
            // ContestListItem to be Serializable or Parcelable.
            intent.putExtra("contest_data", contestList)
            context.startActivity(intent)

        }

    }


    /**
     * The row is inflated against parent without attaching it, because RecyclerView attaches rows
     * itself. viewType is ignored because there is only one row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ContestJoinRowBinding =
            ContestJoinRowBinding.inflate(inflater, parent, false )
        return ContestJoinViewHolder(binding)
    }
}
