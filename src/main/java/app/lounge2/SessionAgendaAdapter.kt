/*
 * Binds session agenda cards: the title, a date that marks today's sessions, a start-to-end time
 * range, an optional banner image, a speaker strip and a timer area that shows an ended,
 * starting-in countdown or live state. onBindViewHolder fills the texts, then calls the
 * companion's updateSessionTiming, which picks the timer state from the current clock and may
 * start a SessionCountdownTimer. That timer is kept in the timer view's tag, so the next bind of
 * the same holder cancels it. Card width and margins depend on screenWidth, the item count and the
 * source screen name.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import app.lounge.ReceptionFragment
import app.lounge.SessionHappeningNowFragment
import app.ui.CommonUtils2
import app.ui.DateHelper
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.session.AgendaInfo
import com.torritra.models.session.AgendaItemItem
import androidx.core.content.ContextCompat
import config.EventIdProvider
import databinding.SessionInnerListItemBinding
import java.util.Calendar
import java.util.Date

class SessionAgendaAdapter(
    val activity: Activity,
    val context: Context,
    showSessionStartPopup: Boolean,
    val screenWidth: Int,
    val agendaItems: ArrayList<AgendaItemItem>,
    val sourceScreen: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return agendaItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AgendaViewHolder
        val agendaItem = agendaItems[position]
        val agendaInfo = agendaItem.agendaInfo
        (holder.binding.txtSessionTimer.tag as? CountDownTimer)?.cancel()
        holder.binding.txtSessionTimer.tag = null

        // The title is cleared first, so a null or empty title doesn't leave the previous row's
        // title showing.
        holder.binding.txtSessionTitle.text = ""
        agendaItem.title?.let {
            if (it.isNotEmpty()) {
                holder.binding.txtSessionTitle.text = it
            }
        }

        agendaInfo?.let { agendaInfo ->
            val binding = holder.binding

            if (agendaInfo.startTimeMilli != null && agendaInfo.startTimeMilli.length > 0) {

                // Both instants are formatted as "dd MMMM yyyy" and compared as strings. A session
                // therefore counts as today when it falls on the same calendar day in DateHelper's
                // formatting, whatever the hour.
                var todayDateString = DateHelper.formatMillis(
                    com.facebook.login.Clock.nowMillis(),
                    "dd MMMM yyyy",
                    context
                )
                var sessionDateString = DateHelper.formatMillis(
                    agendaInfo.startTimeMilli.toLong(),
                    "dd MMMM yyyy",
                    context
                )

                if (todayDateString == sessionDateString) {
                    binding.txtSessionDate.text = activity.resources.getString(
                        R.string.TODAY_SESSION_DATE,
                        DateHelper.formatMillis(agendaInfo.startTimeMilli.toLong(), "dd MMMM", context)
                    )
                } else {
                    binding.txtSessionDate.text = DateHelper.formatMillis(
                        agendaInfo.startTimeMilli.toLong(),
                        "dd MMMM",
                        context
                    )
                }

                // Only the reception screen puts a "d MMM" date and a comma in front of the time
                // range. Both branches need endTimeMilli to be non-null, since the !! throws
                // otherwise.
                if (sourceScreen == ReceptionFragment::class.java.simpleName) {
                    binding.txtSessionTime.text =
                        DateHelper.formatMillis(
                            agendaInfo.startTimeMilli.toLong(),
                            "d MMM",
                            context
                        ) +
                                ", " +
                                activity.resources.getString(
                                    R.string.SESSION_START_END_TIME,

                                    DateHelper.formatDateTime(
                                        agendaInfo.startTimeMilli.toLong(),
                                        context
                                    ).replace("am", "AM").replace("pm", "PM"),
                                    DateHelper.formatDateTime(
                                        agendaInfo.endTimeMilli!!.toLong(),
                                        context
                                    ).replace("am", "AM").replace("pm", "PM")
                                )
                } else {
                    // Lowercase "am" and "pm" in the formatted times are replaced with upper case.
                    // Text from formatDateTime without those letters passes through unchanged.
                    binding.txtSessionTime.text = activity.resources.getString(
                        R.string.SESSION_START_END_TIME,

                        DateHelper.formatDateTime(
                            agendaInfo.startTimeMilli.toLong(),
                            context
                        ).replace("am", "AM").replace("pm", "PM"),
                        DateHelper.formatDateTime(
                            agendaInfo.endTimeMilli!!.toLong(),
                            context
                        ).replace("am", "AM").replace("pm", "PM")
                    )
                }
            }

            binding.hiddenView.visibility = View.GONE

            // With an image, updateSessionTiming gets false, so the card shows the picture and
            // hides the timer heading. Without an image it gets true, and the image view is
            // hidden.
            if (agendaInfo.agendaImage != null && agendaInfo.agendaImage.length > 0) {
                val imageUrl =
                    Store.baseUrl + "sessionbanner/" + EventIdProvider.eventId + "/" + agendaInfo.agendaImage

                CommonUtils2.loadImageDefault(
                    context,
                    holder.binding.imgSession,
                    null,
                    imageUrl,
                    ""
                )

                holder.binding.imgSession.visibility = View.VISIBLE

                updateSessionTiming(this, agendaInfo, holder.binding, false)
            } else {
                updateSessionTiming(this, agendaInfo, holder.binding, true)
                holder.binding.imgSession.visibility = View.GONE
            }

            // A new SpeakersAdapter is built on every bind, with empty lists for its other inputs.
            // With no speakers, the strip is made INVISIBLE rather than GONE, so it still takes up
            // its space.
            if (agendaItem.speakers != null && agendaItem.speakers.isNotEmpty()) {
                holder.binding.rvSpeakers.visibility = View.VISIBLE

                holder.binding.rvSpeakers.adapter =
                    SpeakersAdapter(
                        activity,
                        context,
                        emptyList(),
                        agendaItem.speakers,
                        SessionAgendaAdapter::class.java.simpleName,
                        emptyList(),
                        TeamMemberSelector()
                    )

                holder.binding.speakersLayout.setOnClickListener(
                    com.google.android.exoplayer2.ui.RowClickListener(this, holder)
                )
            } else {
                holder.binding.rvSpeakers.visibility = View.INVISIBLE
            }

        }

        // The cast requires sessionCard to sit inside a RelativeLayout. Margins are set on every
        // bind, so recycled cards don't keep another position's values.
        val params = holder.binding.sessionCard.layoutParams as RelativeLayout.LayoutParams

        params.topMargin = CommonUtils2.spToPx(context.resources, 10)
        params.bottomMargin = CommonUtils2.spToPx(context.resources, 20)

        // A screenWidth of -1 leaves the card width as inflated and uses 12 sp on each side.
        if (screenWidth == -1) {
            params.marginStart = CommonUtils2.spToPx(context.resources, 12)
            params.marginEnd = CommonUtils2.spToPx(context.resources, 12)
        } else {
            // Search results and single-item lists get a card 24 sp narrower than the screen, with
            // 12 sp on each side. Among the rest, the happening-now screen gets that same card,
            // and every other screen gets cards 50 sp narrower than the screen.
            if (itemCount != 1 && sourceScreen != "SearchActivity") {
                if (itemCount == 1 || sourceScreen == SessionHappeningNowFragment::class.java.simpleName) {
                    params.width =
                        screenWidth - CommonUtils2.spToPx(context.resources, 24)

                    params.marginStart = CommonUtils2.spToPx(context.resources, 12)
                    params.marginEnd = CommonUtils2.spToPx(context.resources, 12)
                } else {
                    params.width =
                        screenWidth - CommonUtils2.spToPx(context.resources, 50)

                    // Edge cards get 12 sp on their outer side and 6 sp inside, and middle cards
                    // get 6 sp on both sides, so neighbours sit 12 sp apart. With three items, the
                    // start and end margins are 12 and 6, 6 and 6, then 6 and 12.
                    if (position == 0) {
                        params.marginStart = CommonUtils2.spToPx(context.resources, 12)
                        params.marginEnd = CommonUtils2.spToPx(context.resources, 6)
                    } else if (position == itemCount - 1) {
                        params.marginStart = CommonUtils2.spToPx(context.resources, 6)
                        params.marginEnd = CommonUtils2.spToPx(context.resources, 12)
                    } else {
                        params.marginStart = CommonUtils2.spToPx(context.resources, 6)
                        params.marginEnd = CommonUtils2.spToPx(context.resources, 6)
                    }
                }
            } else {
                params.width =
                    screenWidth - CommonUtils2.spToPx(context.resources, 24)

                params.marginStart = CommonUtils2.spToPx(context.resources, 12)
                params.marginEnd = CommonUtils2.spToPx(context.resources, 12)
            }
        }

        val sessionTimeBackground = CommonUtils2.createRoundedBackground(
            ContextCompat.getColor(context, R.color.color_ff0002),
            ContextCompat.getColor(context, R.color.color_ff0002),
            0, context.resources.getDimension(R.dimen._3sdp),
            0
        )

        holder.binding.txtSessionLive.background = sessionTimeBackground

        // The listener captures the position at bind time, so it refers to whichever item sat at
        // that index when the row was last bound.
        holder.itemView.setOnClickListener(
            ItemClickListener(
                this,
                position,
                holder
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SessionInnerListItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.session_inner_list_item, null, false)
        return AgendaViewHolder(binding)
    }


    companion object {
        /**
         * Picks one of four timer states by comparing both times to the clock: ended when now is
         * past both start and end, a countdown while start is still ahead, live while now lies
         * between them inclusive, and otherwise both labels hidden. It does nothing when either
         * time is null or empty, so the timer views then keep their earlier state.
         */
        fun updateSessionTiming(
            adapter: SessionAgendaAdapter,
            agendaInfo: AgendaInfo,
            binding: SessionInnerListItemBinding,
            showSessionStartPopup: Boolean
        ) {
            if (agendaInfo.startTimeMilli != null && agendaInfo.startTimeMilli.length > 0 &&
                agendaInfo.endTimeMilli != null && agendaInfo.endTimeMilli.length > 0
            ) {
                binding.sessionTimerLayout.visibility = View.VISIBLE

                if (Date().time > agendaInfo.startTimeMilli.toLong() &&
                    com.facebook.login.Clock.nowMillis() > agendaInfo.endTimeMilli.toLong()
                ) {
                    binding.txtSessionTimerHeading.text = adapter.activity.resources.getText(R.string.SESSION_ENDED)

                    binding.txtSessionLive.visibility = View.GONE
                    binding.txtSessionTimer.visibility = View.GONE
                } else {
                    if (agendaInfo.startTimeMilli.toLong() > com.facebook.login.Clock.nowMillis()) {
                        binding.txtSessionTimerHeading.text =
                            adapter.activity.resources.getText(R.string.SESSION_WILL_START_IN)

                        // The countdown length is start minus now, so a session starting 90 s from
                        // now gives 90000 ms, ticking once a second. Storing the timer in the
                        // view's tag lets the next bind of this holder cancel it.
                        SessionCountdownTimer(
                            timerView = binding.txtSessionTimer,
                            sessionAdapter = adapter,
                            headingView = binding.txtSessionTimerHeading,
                            liveLabel = binding.txtSessionLive,
                            millisInFuture = agendaInfo.startTimeMilli.toLong() - Calendar.getInstance().timeInMillis
                        ).also { binding.txtSessionTimer.tag = it }.start()

                        binding.txtSessionLive.visibility = View.GONE
                        binding.txtSessionTimer.visibility = View.VISIBLE
                    } else if (agendaInfo.startTimeMilli.toLong() <= com.facebook.login.Clock.nowMillis() &&
                        com.facebook.login.Clock.nowMillis() <= agendaInfo.endTimeMilli.toLong()
                    ) {
                        // The live state shows the live label in place of the countdown.
                        // SessionCountdownTimer.onFinish switches to this same state when a
                        // countdown reaches zero.
                        binding.txtSessionTimerHeading.text = adapter.activity.resources.getText(R.string.SESSION_STARTED)

                        binding.txtSessionLive.visibility = View.VISIBLE
                        binding.txtSessionTimer.visibility = View.GONE
                    } else {

                        // Reached when none of the checks above match, such as when now equals
                        // start and is already past end. Both labels are hidden, and the heading
                        // keeps its previous text.
                        binding.txtSessionLive.visibility = View.GONE
                        binding.txtSessionTimer.visibility = View.GONE
                    }
                }

                // This runs after the state branches. With false, the timer and heading are hidden
                // in every state. With true, the heading shows and the timer keeps the visibility
                // set above.
                if (showSessionStartPopup) {
                    binding.txtSessionTimerHeading.visibility = View.VISIBLE
                } else {
                    binding.txtSessionTimer.visibility = View.GONE
                    binding.txtSessionTimerHeading.visibility = View.GONE
                }
            }
        }
    }


    class AgendaViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        lateinit var binding: SessionInnerListItemBinding

        companion object {
            val viewType = 0
        }

        init {
            // The cast requires a SessionInnerListItemBinding, and onCreateViewHolder always
            // passes one.
            binding = viewBinding as SessionInnerListItemBinding
        }
    }
}
