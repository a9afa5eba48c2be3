/*
 * Lists a user's quick meeting slots, each row showing a day label and a start-to-end time, or a
 * view-more cell in their place. Binding reads slots by position from the shared meeting response,
 * builds the day label through DateHelper and toggles which views show. Taps go to a
 * ClickDispatcher along with the adapter, the slot and its holder. The target user, profile flag
 * and source given to the constructor are kept as public fields, and binding itself does not read
 * them.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.observers.BaseActivity as BaseBindingActivity
import app.observers.ClickDispatcher
import app.theme.ThemeColors
import app.ui.DateHelper
import com.torritra.exin2022.R
import com.torritra.models.usermeeting.QuickSlotsItem
import com.torritra.models.usermeeting.UserMeetingResponse
import androidx.core.content.ContextCompat
import databinding.ProfileMeetingSlotItemBinding

class MeetingSlotAdapter(
    var activity: Activity,
    var context: Context,
    val meetingResponse: UserMeetingResponse,
    val targetUserName: String,
    val targetUserId: String,
    val isFromProfile: Boolean,
    val cameFrom: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        // A null slot list counts as empty, so no rows are bound.
        return meetingResponse.quickSlots?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SlotViewHolder

        meetingResponse.quickSlots?.let {
            if (it.isNotEmpty()) {
                // A null entry is replaced by a default QuickSlotsItem, so the row still binds
                // with whatever defaults that model carries.
                val slotResponse = it[position] ?: QuickSlotsItem()

                val fillColor = ContextCompat.getColor(context, R.color.white)
                val strokeColor = ContextCompat.getColor(context, R.color.color_e0e0e0)

                // The cast requires the hosting activity to be a BaseBindingActivity, and any
                // other activity throws ClassCastException here.
                if ((activity as BaseBindingActivity<*>).isMultiskinSupported()) {
                    ThemeColors.getPrimaryColorDefault(context)
                    ThemeColors.getPrimaryFontColor(context, 0)
                }

                // Date and time texts are set only when a start time exists. Otherwise the views
                // keep what they held, which for a recycled row is an earlier slot's text.
                if (slotResponse.meetingStartTimeMilli != null && slotResponse.meetingStartTimeMilli.length > 0) {

                    var labelStr: String
                    // A slot on today's date shows its relative label plus "d MMM". A later slot
                    // gets "d MMM, yyyy" only when its label equals the TOMORROW string, and
                    // otherwise shows the label alone.
                    if (DateHelper.isSameDayAsToday(slotResponse.meetingStartTimeMilli, context)) {
                        labelStr = DateHelper.getRelativeDayLabel(
                            context,
                            slotResponse.meetingStartTimeMilli
                        ) + ", " + DateHelper.formatMillis(
                            slotResponse.meetingStartTimeMilli.toLong(),
                            "d MMM",
                            context
                        )
                    } else {
                        labelStr = DateHelper.getRelativeDayLabel(
                            context,
                            slotResponse.meetingStartTimeMilli
                        )
                        labelStr = if (com.google.android.exoplayer2.ui.StringResourceCheck.matches(context, R.string.TOMORROW, labelStr)) {
                            labelStr + ", " + DateHelper.formatMillis(
                                slotResponse.meetingStartTimeMilli.toLong(),
                                "d MMM, yyyy",
                                context
                            )
                        } else {
                            labelStr
                        }
                    }

                    holder.binding.txtSlotDate.text = labelStr

                    // Whenever a start time is set, the end time is required too: the !! throws if
                    // it is null.
                    holder.binding.txtSlotTime.text =
                        DateHelper.formatDateTime(
                            slotResponse.meetingStartTimeMilli.toLong(),
                            context
                        ) +
                                " - " +
                                DateHelper.formatDateTime(
                                    slotResponse.meetingEndTimeMilli!!.toLong(),
                                    context
                                )
                }

                // Both branches set all three visibilities, so a recycled row never keeps the
                // other mode's layout. INVISIBLE keeps the space of the date and time reserved
                // under the view-more cell.
                if (slotResponse.isViewMoreSlotItem) {
                    holder.binding.txtSlotTime.visibility = View.INVISIBLE
                    holder.binding.txtSlotDate.visibility = View.INVISIBLE
                    holder.binding.viewMoreLayout.visibility = View.VISIBLE
                } else {
                    holder.binding.txtSlotTime.visibility = View.VISIBLE
                    holder.binding.txtSlotDate.visibility = View.VISIBLE
                    holder.binding.viewMoreLayout.visibility = View.GONE
                }

                holder.binding.slotLayout.setOnClickListener(
                    ClickDispatcher(
                        this,
                        slotResponse,
                        holder
                    )
                )
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates from the adapter's context rather than the parent's. attachToRoot is false
        // because RecyclerView attaches the row itself.
        val inflater = LayoutInflater.from(context)
        val binding: ProfileMeetingSlotItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.profile_meeting_slot_item, parent, false)
        return SlotViewHolder(binding)
    }


    class SlotViewHolder(viewBinding: ProfileMeetingSlotItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ProfileMeetingSlotItemBinding = viewBinding

        companion object {
            val viewType = 0
        }
    }
}
