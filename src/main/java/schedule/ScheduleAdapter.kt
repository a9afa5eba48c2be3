/*
 * Binds schedule agenda items into RecyclerView rows showing name, time range, date label,
 * optional banner, session state and speakers. onBindViewHolder fills each row and hands the
 * ended, upcoming or live state to bindSessionState. For upcoming sessions that method starts a
 * SessionCountDownTimer and keeps it on the timer view's tag, so a recycled row can cancel it.
 * Consecutive rows on the same day share one visible date label. Each row gets an
 * ItemClickListener built from this adapter, its position and its holder.
 */
package schedule

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import app.lounge2.SessionAgendaAdapter
import app.lounge2.SpeakersAdapter
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.mysession.ScheduleAgendaItem
import androidx.core.content.ContextCompat
import config.EventIdProvider
import databinding.ItemMyScheduleMeetingDateBinding
import databinding.ItemMyScheduleSessionsListBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.CommonUtils2
import app.ui.DateHelper

/**
 * Schedule Adapter
 * Used to show all schedule items
 */
class ScheduleAdapter(
    val myScheduleSessionList: List<ScheduleAgendaItem?>,
    val activity: Activity,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each field holds only the binding from the latest onCreateViewHolder call; every holder
     * keeps its own binding.
     */
    var dateBinding: ItemMyScheduleMeetingDateBinding? = null
    var sessionBinding: ItemMyScheduleSessionsListBinding? = null
    /**
     * Reset on every bind to DateHelper's time pattern, which then formats the start and end
     * times.
     */
    var TIME_ZONE: String = ""

    /** The list under the name the row tap reads it by. */
    val scheduleList get() = myScheduleSessionList

    /**
     * Picks a state by comparing the start and end milliseconds with the current clock. Ended when
     * now is past both, upcoming when start is still ahead, and live when now lies between them
     * inclusive. Only the old-timer cancel happens when either time is missing.
     */
    private fun bindSessionState(
        item: ScheduleAgendaItem,
        binding: ItemMyScheduleSessionsListBinding,
        showHeader: Boolean
    ) {
        val startTime = item.startTimeMilli
        val endTime = item.endTimeMilli
        (binding.txtSessionTimer.tag as? CountDownTimer)?.cancel()
        binding.txtSessionTimer.tag = null

        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            binding.timerContainer.visibility = View.VISIBLE
            // A non-numeric stored time makes toLong throw NumberFormatException.
            val start = startTime.toLong()
            // Example with start 1,000 and end 2,000: now 2,500 gives ended, now 500 gives
            // upcoming with a countdown of about 500 ms, and now 1,500 gives live.
            if (Date().time > start && com.facebook.login.Clock.nowMillis() > endTime.toLong()) {
                binding.txtSessionTimerHeading.text = activity.resources.getText(R.string.SESSION_ENDED)
                binding.txtSessionLive.visibility = View.GONE
                binding.txtSessionTimer.visibility = View.GONE
            } else if (start > com.facebook.login.Clock.nowMillis()) {
                binding.txtSessionTimerHeading.text = activity.resources.getText(R.string.SESSION_WILL_START_IN)
                // The countdown length is the milliseconds left until start, read from the current
                // Calendar time.
                val countDownTimer = SessionCountDownTimer(
                    binding.txtSessionTimer,
                    this@ScheduleAdapter,
                    binding.txtSessionTimerHeading,
                    binding.txtSessionLive,
                    start - Calendar.getInstance().time.time
                )
                // Stored on the tag so the next bind of this row can find and cancel it.
                binding.txtSessionTimer.tag = countDownTimer
                countDownTimer.start()
                binding.txtSessionLive.visibility = View.GONE
                binding.txtSessionTimer.visibility = View.VISIBLE
            } else if (start <= com.facebook.login.Clock.nowMillis() &&
                com.facebook.login.Clock.nowMillis() <= endTime.toLong()
            ) {
                binding.txtSessionTimerHeading.text = activity.resources.getText(R.string.SESSION_STARTED)
                binding.txtSessionLive.visibility = View.VISIBLE
                binding.txtSessionTimer.visibility = View.GONE

                //to set live bg for live session
                binding.txtSessionLive.background = RoundedDrawable.create(
                    ContextCompat.getColor(context, R.color.color_ff0002),
                    context.resources.getDimension(R.dimen._3sdp),
                    0,
                    ContextCompat.getColor(context, R.color.color_ff0002),
                    0
                )
            } else {
                // Reached only when every check above fails, e.g. start 1,000, end 800 and now
                // 1,000. Both labels are then hidden.
                binding.txtSessionLive.visibility = View.GONE
                binding.txtSessionTimer.visibility = View.GONE
            }
            // This runs after the state branches: true shows the heading and keeps the timer
            // visibility set above, false hides both.
            if (showHeader) {
                binding.txtSessionTimerHeading.visibility = View.VISIBLE
            } else {
                binding.txtSessionTimer.visibility = View.GONE
                binding.txtSessionTimerHeading.visibility = View.GONE
            }
        }
    }
    override fun getItemCount(): Int {
        return myScheduleSessionList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TIME_ZONE = DateHelper.getTimePattern(context)
        val item = myScheduleSessionList[position]
        // Null entries skip all binding; only the click listener below is set for them.
        if (item != null) {
            // The cast holds because getItemViewType returns 2 for every position, so
            // onCreateViewHolder always builds a SessionViewHolder.
            val sessionViewHolder = holder as SessionViewHolder
            // Cleared first so a recycled row does not keep the previous session's name when this
            // item has none.
            sessionViewHolder.binding.txtSessionName.text = ""
            item.name.let {
                if (!it.isNullOrEmpty()) {
                    // The name may contain HTML. fromHtml with flags 0 renders it, and toString
                    // keeps only the plain text.
                    sessionViewHolder.binding.txtSessionName.text =
                        androidx.core.text.HtmlCompat.fromHtml(
                            it, 0
                        ).toString()
                }
            }

            val startTime = item.startTimeMilli
            val endTime = item.endTimeMilli

            if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                val sessionTime = DateHelper.formatMillis(startTime.toLong(), TIME_ZONE, context) + " - " +
                        DateHelper.formatMillis(endTime.toLong(), TIME_ZONE, context)

                // Lower-cased with the default locale before display.
                sessionViewHolder.binding.txtSessionTime.text = sessionTime.lowercase(Locale.getDefault())
            }

            var date = ""
            if (!startTime.isNullOrEmpty()) {
                val startTime = startTime.toLong()
                // Uses the same pattern as the previous-row lookup below, so the two labels can be
                // compared.
                date = DateHelper.formatMillis(startTime, "d MMM, yyyy", context)
                sessionViewHolder.binding.dateLayout.visibility = View.VISIBLE
                sessionViewHolder.binding.txtDate.text = date
            }
            // Date label appears when e() is 0 or when this row's day differs from the entry at
            // e() - 1, grouping sessions under one date. A null entry or missing start time there
            // also shows the label.
            if (sessionViewHolder.adapterPosition == 0) {
                sessionViewHolder.binding.txtDate.visibility = View.VISIBLE
            } else {
                // The previous label is rebuilt with the same pattern and lower-casing so equal
                // days compare equal. toLongOrNull gives null for non-numeric text instead of
                // throwing.
                val prevDate = myScheduleSessionList[sessionViewHolder.adapterPosition - 1]
                    ?.startTimeMilli?.toLongOrNull()?.let {
                        DateHelper.formatMillis(it, "d MMM, yyyy", context)
                    }?.lowercase(Locale.getDefault())

                if (prevDate == date.lowercase(Locale.getDefault())) {
                    sessionViewHolder.binding.txtDate.visibility = View.GONE
                } else {
                    sessionViewHolder.binding.txtDate.visibility = View.VISIBLE

                }
            }
            val sessionBanner = item.agendaImage

            if (!sessionBanner.isNullOrEmpty()) {
                // The banner URL is Store.imageUrl + "sessionbanner/" + event id + "/" + the
                // stored file name, used without encoding.
                val imag = Store.imageUrl +
                        "sessionbanner/" +
                        EventIdProvider.eventId +
                        "/" +
                        sessionBanner


              CommonUtils2.loadImageDefault(
                  context,
                  sessionViewHolder.binding.imgSession,
                  clParent = null,
                  imag,
                  ""
              )

                sessionViewHolder.binding.imgSession.visibility = View.VISIBLE
                // With a banner, the state call passes false and hides the timer heading and
                // countdown. Without a banner they stay visible.
                bindSessionState(item, sessionViewHolder.binding, false)
            } else {
                bindSessionState(item, sessionViewHolder.binding, true)
                sessionViewHolder.binding.imgSession.visibility = View.GONE
            }

            // Add speackers
            if (!item.speakers.isNullOrEmpty()) {
                sessionViewHolder.binding.rvSpeakers.visibility = View.VISIBLE
                // A new SpeakersAdapter is built on every bind. EmptyMemberListener makes speaker
                // actions do nothing here.
                val adapter = SpeakersAdapter(
                    activity,
                    context,
                    emptyList(),
                    item.speakers,
                    SessionAgendaAdapter::class.java.simpleName,
                    emptyList(),
                    EmptyMemberListener()
                )
                sessionViewHolder.binding.rvSpeakers.adapter = adapter
            } else {
                // INVISIBLE keeps the speaker list's space in the row, unlike GONE.
                sessionViewHolder.binding.rvSpeakers.visibility = View.INVISIBLE
            }
        }
        // Set for every position, null items included, with the position captured at bind time.
        holder.itemView.setOnClickListener(
            ItemClickListener(
                this, position, holder
            )
        )
    }

    /**
     * viewType 1 inflates the date header layout. Any other value, including the 2 from
     * getItemViewType, inflates the session row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            dateBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_my_schedule_meeting_date,
                parent,
                false
            )

            DateHeaderViewHolder(dateBinding!!)
        } else {
            sessionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_my_schedule_sessions_list,
                parent,
                false
            )

            SessionViewHolder(sessionBinding!!)
        }
    }

    inner class SessionViewHolder(val binding: ItemMyScheduleSessionsListBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DateHeaderViewHolder(binding: ItemMyScheduleMeetingDateBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Every row reports type 2; the SessionViewHolder cast in onBindViewHolder depends on it.
     */
    override fun getItemViewType(position: Int): Int {
        return 2
    }
}
