/*
 * Binds session cards: name, start and end time, a nested speakers list, a themed rounded
 * background, and a width and margins that depend on the card's position and on how many cards
 * there are. Every width is derived from itemWidth given by the caller. Each holder is marked not
 * recyclable when it is bound, so a card's views and nested adapter stay with its session.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils
import app.ui.DateHelper
import com.torritra.exin2022.R
import com.torritra.models.session.ResultsItem
import databinding.SessionItemBinding2
import java.util.Locale

/**
 * sessions must be non-null once the adapter is attached; getItemCount and onBindViewHolder both
 * assert it with !!.
 */
class UpcomingSessionAdapter(
    val sessions: List<ResultsItem?>?,
    val activity: Activity,
    val context: Context,
    val itemWidth: Int
) : RecyclerView.Adapter<UpcomingSessionAdapter.SessionViewHolder>() {
    override fun onBindViewHolder(
        holder: SessionViewHolder,
        position: Int
    ) {
        // While this flag is set, RecyclerView will not reuse this holder for another position.
        holder.setIsRecyclable(false)
        val result: ResultsItem? = sessions!!.get(position)
        // A null or empty name hides the name view.
        if (result?.name != null && result.name!!.isNotEmpty()) {
            holder.binding.nameTextView.visibility = View.VISIBLE
            holder.binding.nameTextView
                .text = result.name
        } else {
            holder.binding.nameTextView.visibility = View.GONE
        }
        // The time is filled only when startTimeMilli is a non-empty string. endTimeMilli is then
        // required as well, since it is asserted with !!, and both must parse as Long or valueOf
        // throws NumberFormatException.
        if (result?.startTimeMilli != null && result.startTimeMilli!!.isNotEmpty()) {
            // Upper-cased AM in each formatted time is replaced with the R.string.AM text as
            // written in resources. For example, with a resource of "am", "10:00 AM" becomes
            // "10:00 am".
            holder.binding.timeTextView.text = activity.resources.getString(
                R.string.SESSION_START_END_TIME,
                DateHelper
                    .formatDateTime(
                        java.lang.Long.valueOf(result.startTimeMilli!!),
                        context
                    ).replace(
                        activity.resources
                            .getString(R.string.AM).uppercase(Locale.ROOT),
                        activity.resources.getString(R.string.AM)
                    ).replace(
                        activity.resources
                            .getString(R.string.PM).uppercase(Locale.ROOT),
                        activity.resources
                            .getString(R.string.PM).uppercase(Locale.ROOT)
                    ),
                DateHelper
                    .formatDateTime(
                        java.lang.Long.valueOf(result.endTimeMilli!!),
                        context
                    ).replace(
                        activity.resources
                            .getString(R.string.AM).uppercase(Locale.ROOT),
                        activity.resources.getString(R.string.AM)
                    ).replace(
                        activity.resources
                            .getString(R.string.PM).uppercase(Locale.ROOT),
                        activity.resources
                            .getString(R.string.PM).uppercase(Locale.ROOT)
                    )
            )
        }
        holder.binding.containerLayout.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            ContextCompat.getColor(context, R.color.white),
            context.resources.getDimension(R.dimen._10sdp),
            2,
            ContextCompat.getColor(context, R.color.color_e0e0e0),
            0
        )
        if (result?.speakers != null) {
            holder.adapterPosition
            holder.binding.rlSpeakers.visibility = View.VISIBLE
            // The nested list gets a fresh SpeakersAdapter built from this session's speakers,
            // with the two other list arguments empty and member events going to a
            // NoOpMemberListener.
            holder.binding.rlSpeakers.adapter = SpeakersAdapter(
                activity,
                context,
                emptyList(),
                emptyList(),
                "UpcomingSessionSpeakersItem",
                result.speakers!!,
                NoOpMemberListener()
            )
        }
        // This background is the one the card keeps: the theme background color combined with the
        // primary font color resolved with an extra argument of 50.
        holder.binding.containerLayout.background = CommonUtils.createRoundedDrawable(
            ThemeColors.getBackgroundColor(context),
            ThemeColors.resolveColorWithDefaults(
                context,
                context.getString(R.string.PRIMARY_FONT_COLOR),
                50
            ),
            2,
            context.resources.getDimension(R.dimen._10sdp),
            0
        )
        (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
            CommonUtils.spToPx(context.resources, 12)
        (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams)
            .bottomMargin = CommonUtils.spToPx(context.resources, 12)
        // Width and side margins follow the card's place. Writing s(n) for spToPx(n), with
        // itemWidth 1000: a single card is 1000 − s(58) wide with s(12) on both sides. With
        // several cards, each is 1000 − s(95) wide. The first gets s(12) start and s(6) end, the
        // last s(6) start and s(12) end, and middle cards s(6) on both sides. Adjoining cards are
        // thus s(12) apart, and the outer edges get s(12).
        if (itemCount == 1) {
            (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams).width =
                itemWidth - CommonUtils.spToPx(context.resources, 58)
            (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams)
                .setMarginStart(CommonUtils.spToPx(context.resources, 12))
            (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams)
                .setMarginEnd(CommonUtils.spToPx(context.resources, 12))
        } else {
            (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams).width =
                itemWidth - CommonUtils.spToPx(context.resources, 95)
            if (position == 0) {
                (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams)
                    .setMarginStart(CommonUtils.spToPx(context.resources, 12))
                (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams)
                    .setMarginEnd(CommonUtils.spToPx(context.resources, 6))
            } else if (itemCount - 1 == position) {
                (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams)
                    .setMarginStart(CommonUtils.spToPx(context.resources, 6))
                (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams)
                    .setMarginEnd(CommonUtils.spToPx(context.resources, 12))
            } else {
                (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams)
                    .setMarginStart(CommonUtils.spToPx(context.resources, 6))
                (holder.binding.containerLayout.layoutParams as RelativeLayout.LayoutParams)
                    .setMarginEnd(CommonUtils.spToPx(context.resources, 6))
            }
        }
        // An empty listener makes the card clickable while a tap does nothing.
        holder.itemView.setOnClickListener { }
    }

    override fun getItemCount(): Int {
        return sessions!!.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SessionViewHolder {
        // Inflated without a parent, so RecyclerView supplies the root's layout params.
        // onBindViewHolder casts containerLayout's params to RelativeLayout.LayoutParams, so
        // containerLayout must sit inside a RelativeLayout.
        val binding = SessionItemBinding2.inflate(
            LayoutInflater.from(parent.context)
        )
        return SessionViewHolder(binding)
    }

    /**
     * The binding is stored as SessionItemBinding2. onCreateViewHolder always passes one; any
     * other binding type would fail the cast.
     */
    inner class SessionViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: SessionItemBinding2

        init {
            this.binding = binding as SessionItemBinding2
        }
    }
}
