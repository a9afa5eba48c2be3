/*
 * Binds each lounge table to a row that shows its banner, topic, name, seat count and the avatars
 * of seated users. onBindViewHolder picks the banner URL from the table type. It then chooses one
 * of three seat-count texts and border colours by comparing capacity with channelUsers, and
 * restyles the start of that text. While binding, it also scans the table's users for the
 * logged-in user and, on a single match, writes that table and channel into AppPrefs, so binding
 * changes stored lounge state. Row clicks go to ClickDispatcher with the item, this adapter and
 * the holder.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.observers.ClickDispatcher
import app.observers.setTextFromResource
import app.theme.ThemeColors
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungeTablesItem
import config.EventIdProvider
import databinding.LoungeListItemBinding
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils

/**
 * loungeList may hold nulls by type, but every bound entry must be non-null because
 * onBindViewHolder asserts it. LeaveTableCallback casts activity to BaseActivity.
 */
class LoungeTablesAdapter(
    private val loungeList: List<LoungeTablesItem?>,
    val context: Context,
    val activity: Activity,
    val cameFrom: String
) :
    RecyclerView.Adapter<LoungeTablesAdapter.LoungeViewHolder>() {


    class LoungeViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * The cast needs a LoungeListItemBinding, which onCreateViewHolder always supplies.
         */
        var binding: LoungeListItemBinding? = binding as LoungeListItemBinding

        companion object {
            const val viewType = 0
        }
    }

    /**
     * Overwritten on every onCreateViewHolder, so it refers to the most recently inflated row, not
     * to the row being bound.
     */
    var binding: LoungeListItemBinding? = null

    override fun getItemCount(): Int {
        return loungeList.size
    }

    override fun onBindViewHolder(holder: LoungeViewHolder, position: Int) {

        val item = loungeList[position]!!

        // A missing or empty loungeImage hides the title and paints the banner white, the same
        // result as an unknown table type below.
        if (item.loungeImage == null || item.loungeImage!!.length == 0) {
            holder.binding!!.toolBarTitleTextView.visibility=View.INVISIBLE
            Glide.with(context).load(R.color.white).into(holder.binding!!.tableBanner)
        }else{
            // Only the exact types EXHIBITOR and ATTENDEE build a URL. For example, EXHIBITOR with
            // image a.png gives storeUrl + exhibitor/<eventId>/300/a.png, and ATTENDEE uses logo/
            // instead. Any other type leaves this empty.
            var eventLogo = ""
            if (item.tableType.equals("EXHIBITOR")) {
                eventLogo = Store.storeUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + item.loungeImage
            } else if (item.tableType.equals("ATTENDEE")) {
                eventLogo = Store.storeUrl + "logo/" + EventIdProvider.eventId + "/300/" + item.loungeImage
            }
            if (eventLogo.isNotEmpty()) {
                Glide.with(context)
                    .load(eventLogo)
                    .into(holder.binding!!.tableBanner)
                holder.binding!!.toolBarTitleTextView.visibility = View.VISIBLE
            }else{
                holder.binding!!.toolBarTitleTextView.visibility = View.INVISIBLE
                Glide.with(context).load(R.color.white).into(holder.binding!!.tableBanner)
            }
        }
        // A null channelUsers list does not equal 0 here, so it takes the else branch and shows
        // the open-seat block, as a non-empty list does.
        if (item.channelUsers?.size == 0) {
            holder.binding!!.recyclerSeatList.visibility = View.GONE
            holder.binding!!.rlOpenSeats.visibility = View.GONE

        } else {
            holder.binding!!.rlOpenSeats.visibility = View.VISIBLE
            holder.binding!!.recyclerSeatList.visibility = View.GONE
        }
        // Exactly one of the three branches runs, since the second and third conditions are
        // complementary. A capacity that doesn't parse counts as 0. Examples: an empty list with
        // capacity 8 gives 8/8; 3 users of 8 give 5/8 with the 4CBB3E colour; 8 users of 8 give
        // the no-spots text with EF574C; a null list with capacity 8 falls to the second branch
        // and shows 8/8.
        if (item.channelUsers?.size == 0) {
            val openSeats = CommonUtils.formatIntNumber(
                item.capacity?.toIntOrNull() ?: 0
            )
            holder.binding!!.tvAvailableSeats.text =
                (openSeats + "/" + openSeats + " " + context.resources.getString(R.string.SPOTS_AVAILABLE))
            holder.binding!!.llOpenSeats.background =
                CommonUtils.createRoundedBackground(
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.PRIMARY_COLOR)
                    ),
                    ContextCompat.getColor(context, R.color.color_e0e0e0),
                    1,
                    context.resources.getDimension(R.dimen._12sdp), 0
                )
        } else if ((item.channelUsers?.size ?: 0) < (item.capacity?.toIntOrNull() ?: 0)) {
            val detailsSeats = CommonUtils.formatIntNumber(
                item.capacity?.toIntOrNull() ?: 0
            )
            val openSeats =
                (item.capacity?.toIntOrNull() ?: 0) - (item.channelUsers?.size ?: 0)
            holder.binding!!.tvAvailableSeats.text =
                (CommonUtils.formatIntNumber(openSeats) + "/" + detailsSeats + " " + context.resources.getString(
                    R.string.SPOTS_AVAILABLE
                ))
            holder.binding!!.llOpenSeats.background =
                CommonUtils.createRoundedBackground(
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.PRIMARY_COLOR)
                    ),
                    ContextCompat.getColor(context, R.color.color_4CBB3E),
                    1,
                    context.resources.getDimension(R.dimen._12sdp), 0
                )
        } else if ((item.channelUsers?.size ?: 0) >= (item.capacity?.toIntOrNull() ?: 0)) {
            context.setTextFromResource(
                R.string.NO_SPOTS_AVAILABLE,
                holder.binding!!.tvAvailableSeats
            )
            holder.binding!!.llOpenSeats.background =
                CommonUtils.createRoundedBackground(
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.PRIMARY_COLOR)
                    ),
                    ContextCompat.getColor(context, R.color.color_EF574C),
                    1,
                    context.resources.getDimension(R.dimen._12sdp), 0
                )
        }
        holder.binding!!.tvCategoryName.text = item.topic
        holder.binding!!.tvDiscription.text = item.tableName
        // Re-reads whichever text the branches above set, then enlarges its first two characters
        // and colours them with the accent colour, e.g. the 12 of 12/20.
        val text = holder.binding!!.tvAvailableSeats.text.toString()
        val spannable = SpannableString(text)
        spannable.setSpan(RelativeSizeSpan(2f), 0, 2, 0)
        spannable.setSpan(
            ForegroundColorSpan(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.ACCENT_COLOR)
                )
            ), 0, 2, 0
        )
        holder.binding!!.tvAvailableSeats.text = spannable
        if (item.channelUsers != null && !item.channelUsers.isEmpty()) {
            // only a single seat of the logged-in user counts; several matches count as none
            var channelUserItem: ChannelUsersItem? = null
            var channelFound = false
            // An entry with a null object or null userId becomes an empty id, which never matches
            // because of the isNotEmpty check. Each pass compares against LoggedInUSerMongoId read
            // from AppPrefs.
            for (channelUsersItemTemp in item.channelUsers) {
                var currentUserId = ""
                if (channelUsersItemTemp != null && channelUsersItemTemp.userId != null) {
                    currentUserId = channelUsersItemTemp.userId
                }
                if (currentUserId.isNotEmpty() && currentUserId == (AppPrefs.getInstance(context)?.getString("LoggedInUSerMongoId", "") ?: "")) {
                    if (channelFound) {
                        channelUserItem = null
                        break
                    }
                    channelUserItem = channelUsersItemTemp
                    channelFound = true
                }
            }
            if (channelUserItem != null) {
                // remember the table the logged-in user already sits at
                AppPrefs.getInstance(context)?.putBoolean("isUserJoinedInRoom", false)
                // Together with the cleared isUserJoinedInRoom flag, these mark the lounge as
                // joined. The channel ids below are written only when non-empty; otherwise the
                // values stored earlier stay.
                AppPrefs.getInstance(context)?.putBoolean("isUserJoinedInLounge", true)
                AppPrefs.getInstance(context)?.putString("loungeId", item.id)
                AppPrefs.getInstance(context)?.putInt("loungeSourceId", item.sourceId)
                if (channelUserItem.loungeChannelId != null && channelUserItem.loungeChannelId.length != 0) {
                    AppPrefs.getInstance(context)?.putString(
                        "loungeChannelId",
                        channelUserItem.loungeChannelId
                    )
                }
                if (channelUserItem.loungeChannelUserId != null && channelUserItem.loungeChannelUserId.length != 0) {
                    AppPrefs.getInstance(context)?.putString(
                        "loungeChannelUserId",
                        channelUserItem.loungeChannelUserId
                    )
                }
            }
            // Avatars are set only when the table has users; otherwise the row's adapter is
            // cleared.
            holder.binding!!.rvChannelUsers.adapter = ChannelAvatarAdapter(
                LoungeTablesAdapter::class.java.simpleName,
                item.channelUsers, context, activity
            )
        } else {
            holder.binding!!.rvChannelUsers.adapter = null
        }
        // The listener is replaced on each bind, so it carries the current item and holder.
        holder.itemView.setOnClickListener(ClickDispatcher(item ,this , holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoungeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the row's root layout params are not taken from the
        // RecyclerView.
        binding = LoungeListItemBinding.inflate(inflater)
        return LoungeViewHolder(binding!!)

    }

}
