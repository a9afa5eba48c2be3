/*
 * Fills a RecyclerView with room cards, one per entry of a list that is fixed at construction.
 * Each bind tints the card from the room's hex colour or the theme background, and loads the
 * exhibitor logo and banner with Glide from URLs built from Store.imageBaseUrl and
 * EventIdProvider.eventId. It also shows a live badge and a start-time label, and wires the join
 * button to a ClickDispatcher. The layout size of the row depends on the source string passed in
 * by the caller.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.roomresponse.RoomsItem
import config.EventIdProvider
import databinding.RoomItemBinding
import app.observers.ClickDispatcher
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils
import app.ui.DateHelper as DateTimeUtils

/**
 * The list type allows nulls, but onBindViewHolder asserts each entry is non-null, so a null room
 * throws when its row is bound. The value "SearchActivity" for source gives rows a wrapped height,
 * and any other value makes them fill the parent.
 */
class RoomListAdapter2(
    val activity: Activity,
    val context: Context,
    private val roomsItemList: List<RoomsItem?>,
    private val source: String
) :
    RecyclerView.Adapter<RoomListAdapter2.RoomViewHolder>() {
    inner class RoomViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast throws ClassCastException if any binding other than RoomItemBinding is passed
         * in.
         */
        var binding: RoomItemBinding? = binding as RoomItemBinding
    }

    companion object {
        const val viewType: Int = 0
    }

    /**
     * RecyclerView passes the view type as the second argument; there is only one layout, so it is
     * ignored. Passing parent with attachToRoot false lets the root get parent-type layout params
     * while RecyclerView does the attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RoomViewHolder {
        return RoomViewHolder(
            RoomItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return roomsItemList.size
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val room = roomsItemList[position]!!

        holder.binding!!.apply {

            tvName.setText(room.name)


            // The theme main background is the fallback, and it is replaced only when the room
            // gives a colour string of at least 7 characters, such as "#1A2B3C".
            var dominantColor =
                ThemeColors.resolveColor(context, context.getString(R.string.MAIN_BACKGROUND_COLOR))

            if (room.dominantColor.length > 0 && room.dominantColor.length >= 7) {
                // Color.parseColor throws IllegalArgumentException on a malformed string, for
                // example one missing the leading '#'.
                val color: Int = Color.parseColor(room.dominantColor)
                val style = "ROOM"
                var aAlpha: Int = Color.alpha(color)
                val aRed: Int = Color.red(color)
                val aGreen: Int = Color.green(color)
                val aBlue: Int = Color.blue(color)
                aAlpha = aAlpha * 175
                if (style == "ROOM") {
                    aAlpha = aAlpha * 255
                }
                // The red, green and blue channels come unchanged from the parsed colour; only the
                // alpha argument is recomputed above.
                dominantColor = Color.argb(
                    if (style == "RECEPTION") aAlpha * 215 else aAlpha,
                    aRed, aGreen, aBlue
                )
            }

            // When there is no logo, the white colour resource is loaded into the same ImageView,
            // so a reused view does not keep the previous row's logo, and the logo container is
            // hidden.
            if (!room.exhibitorLogo.isNullOrEmpty()) {
                // For example, logo "a.png" with event id 12 gives
                // "<imageBaseUrl>exhibitor/12/300/a.png".
                val imageBaseUrl =
                    "${Store.imageBaseUrl}exhibitor/${EventIdProvider.eventId}/300/"
                val imageUrl = imageBaseUrl + "" + room.exhibitorLogo

                Glide.with(context)
                    .load(imageUrl)
                    .into(ivRoomImage)

                rlRoom?.visibility = View.VISIBLE

            } else {
                Glide.with(context)
                    .load(R.color.white)
                    .into(ivRoomImage)
                rlRoom?.visibility = View.GONE
            }

            // The banner follows the same pattern under banner/breakout_room_poster, with white as
            // the empty case.
            var imageUrl = ""
            if (!room.banner.isNullOrEmpty()) {
                val imageBaseUrl =
                    "${Store.imageBaseUrl}banner/breakout_room_poster/${EventIdProvider.eventId}/120/"
                imageUrl = imageBaseUrl + "" + room.banner

                Glide.with(context)
                    .load(imageUrl)
                    .into(ivBanner)
            } else {
                Glide.with(context)
                    .load(R.color.white)
                    .into(ivBanner)
            }

            // The badge text is always the OPEN string. Only its visibility varies, and it is
            // shown only when isLive is exactly "YES", because the match is case-sensitive, so
            // "yes" hides it.
            val bannerTitle = context.resources.getString(R.string.OPEN)
            tvLive?.text = bannerTitle

            if (room.isLive.equals("YES", ignoreCase = false)) {
                tvLive.visibility = View.VISIBLE
            } else {
                tvLive.visibility = View.GONE
            }

            // The card background uses dominantColor from the block above, so that block has to
            // run before this call.
            llRoom.background = CommonUtils.getRoundedBackground(
                dominantColor,
                context.resources.getDimension(R.dimen._12sdp).toFloat(), 1,
                ThemeColors.resolveColor(
                    context,
                    context.getString(
                        R.string.PRIMARY_FONT_COLOR
                    ),
                    alpha = 30
                ), layoutAsPer9To16 = false, 0
            )

            tvLive.background = CommonUtils.getRoundedBackground(
                ContextCompat.getColor(context, R.color.color_EF574C),
                context.resources.getDimension(R.dimen._4sdp).toFloat(), 1,
                ContextCompat.getColor(context, R.color.color_EF574C), layoutAsPer9To16 = false, 0
            )

            llRegister.background = CommonUtils.getRoundedBackground(
                ContextCompat.getColor(context, R.color.white),
                context.resources.getDimension(R.dimen._10sdp).toFloat(), 1,
                ContextCompat.getColor(context, R.color.color_e0e0e0), layoutAsPer9To16 = false, 0
            )

            // A null or blank start time hides the label. toLong throws NumberFormatException on
            // non-numeric text.
            if (room.roomStartMilli != null && room.roomStartMilli.trim().length > 0) {
                val millis: Long = room.roomStartMilli.toLong()
                val time = DateTimeUtils.formatTime(millis, context)

                // A start that is already in the past uses STARTED_AT with the time as its format
                // argument. A future start gives the STARTS_AT text, a space, then the time.
                val timeToShow: String =
                    if (System.currentTimeMillis() > millis)
                        context
                            .resources
                            .getString(R.string.STARTED_AT, time) else
                        "${context.resources.getString(R.string.STARTS_AT)} $time"

                tvStartTime.setText(timeToShow)
                // Rooms whose type is "MULTIPLE", matched in any case, hide the label even when
                // the time is valid.
                if (room.roomType != null && room.roomType.equals(
                        "MULTIPLE",
                        ignoreCase = true
                    )
                ) {
                    tvStartTime.visibility = View.GONE
                } else {
                    tvStartTime.visibility = View.VISIBLE
                }
            } else {
                tvStartTime.visibility = View.GONE
            }



            // The listener receives this row's binding, its room and the adapter itself.
            btnJoin.setOnClickListener(ClickDispatcher(this, room, this@RoomListAdapter2))
            // The cast throws if clRoom's params are not RecyclerView.LayoutParams. The dp values
            // below are scaled by screen density, so 15dp at density 2.0 becomes 30px.
            val layoutParams =
                clRoom.layoutParams as RecyclerView.LayoutParams
            if (source == "SearchActivity") {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            layoutParams.marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                context.resources.displayMetrics
            ).toInt()
            layoutParams.marginStart = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                context.resources.displayMetrics
            ).toInt()
            layoutParams.topMargin = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                context.resources.displayMetrics
            )).toInt()
            // Assigning the params back through the setter asks the view to lay itself out again
            // with the new size and margins.
            clRoom.layoutParams = layoutParams


        }
    }
}
