/*
 * Fills each room card from a RoomsItem: the name, a coded badge, the exhibitor logo and banner
 * loaded through Glide, a rounded background tinted from the room's dominant colour or the theme's
 * primary colour, and a start-time line. moduleName chooses the card margins. RoomsFragment gets
 * spacing that alternates by position, and any other value only indents the first card. Each
 * holder keeps its own row binding, and onBindViewHolder reads only that binding and the room at
 * that position. Tapping a card opens a RoomJoinBottomSheet for that room.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.RoomJoinBottomSheet
import app.lounge.RoomsFragment
import app.theme.ThemeColors
import app.ui.CommonUtils2
import app.ui.DateHelper
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.roomresponse.RoomsItem
import config.EventIdProvider
import databinding.RoomRowBinding

/**
 * Binds RoomsItem rows. moduleName is compared with simple class names, so callers must pass
 * exactly DorteRexViewProfileBottomSheetFragment's or RoomsFragment's simple name to get those
 * variants.
 */
class RoomListAdapter(
    var rooms: ArrayList<RoomsItem>,
    val activity: Activity,
    val context: Context,
    val moduleName: String
) : RecyclerView.Adapter<RoomListAdapter.RoomViewHolder>() {

    /**
     * Holds only the most recently inflated row binding and is overwritten on each
     * onCreateViewHolder call. Binding code uses holder.binding instead.
     */
    lateinit var binding: RoomRowBinding

    override fun getItemCount(): Int = rooms?.size ?: 0

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val room = rooms[position]
        val b = holder.binding

        b.nameText.text = room.name
        // Only the exact uppercase "YES" shows the badge.
        b.codedBadge.visibility = if (room.isCoded.equals("YES", ignoreCase = false)) View.VISIBLE else View.GONE

        if (room.exhibitorLogo.isNullOrEmpty()) {
            // INVISIBLE keeps the logo's space, so the name does not shift between rows with and
            // without a logo.
            b.logoContainer.visibility = View.INVISIBLE
        } else {
            b.logoContainer.visibility = View.VISIBLE
        }

        val primaryColor = context.getString(R.string.PRIMARY_COLOR)
        // This is the fallback background, kept unless the room has a usable dominant colour.
        var bgColor = ThemeColors.resolveColorWithDefaults(context, primaryColor)

        // A string of 7 or more characters fits "#RRGGBB". Color.parseColor still throws
        // IllegalArgumentException on text it cannot parse.
        if (!room.dominantColor.isNullOrEmpty() && room.dominantColor.length >= 7) {
            val intColor = Color.parseColor(room.dominantColor)
            val module = "ROOM"
            val a = Color.alpha(intColor)
            val r = Color.red(intColor)
            val g = Color.green(intColor)
            val bb = Color.blue(intColor)
            // Alpha scaling depends on the module the colour is used for
            var alpha = a * 175
            // module is fixed to "ROOM", so alpha becomes a×175×255. For a=255 that is 11,379,375.
            // Color.argb shifts alpha left by 24 bits, which keeps only its low 8 bits, 175 in
            // this case.
            if (module == "ROOM") {
                alpha *= 255
            }
            bgColor = Color.argb(if (module == "RECEPTION") alpha * 215 else alpha, r, g, bb)
        }

        val isDorteRex = moduleName == DorteRexViewProfileBottomSheetFragment::class.java.simpleName
        if (isDorteRex) {
            // In this branch a null room name throws NullPointerException.
            val title = room.name!!
            if (title.isNotEmpty()) {
                CommonUtils2.getInitialsFromFirstName(room.name)
            }
            // An empty string stands for "no image". A logo file "a.png" gives mediaBaseUrl +
            // "exhibitor/" + eventId + "/300/a.png".
            val logoUrl = if (!room.exhibitorLogo.isNullOrEmpty()) "${Store.mediaBaseUrl}exhibitor/${EventIdProvider.eventId}/300/${room.exhibitorLogo}" else ""
            val bannerUrl = if (!room.banner.isNullOrEmpty()) "${Store.mediaBaseUrl}banner/breakout_room_poster/${EventIdProvider.eventId}/120/${room.banner}" else ""

            // When there is no URL, loading the transparent colour replaces any image left in a
            // recycled row.
            if (logoUrl.isNotEmpty()) Glide.with(context).load(logoUrl).into(b.logoImage)
            else Glide.with(context).load(R.color.color_transparent).into(b.logoImage)

            if (bannerUrl.isNotEmpty()) Glide.with(context).load(bannerUrl).into(b.bannerImage)
            else Glide.with(context).load(R.color.color_transparent).into(b.bannerImage)

            val fontColor = context.getString(R.string.PRIMARY_FONT_COLOR)
            val strokeColor = ThemeColors.resolveColorWithDefaults(context, fontColor, 30)

            // A new drawable is built on each bind. It has a 12sdp corner radius and a 1-pixel
            // stroke taken from the primary font colour.
            b.backgroundLayout.background = GradientDrawable().apply {
                setColor(bgColor)
                cornerRadius = context.resources.getDimension(R.dimen._12sdp)
                setStroke(1, strokeColor)
            }
        } else {
            // Other modules get the same logo, banner and background treatment as the branch
            // above.
            val logoUrl = if (!room.exhibitorLogo.isNullOrEmpty()) "${Store.mediaBaseUrl}exhibitor/${EventIdProvider.eventId}/300/${room.exhibitorLogo}" else ""
            val bannerUrl = if (!room.banner.isNullOrEmpty()) "${Store.mediaBaseUrl}banner/breakout_room_poster/${EventIdProvider.eventId}/120/${room.banner}" else ""

            if (logoUrl.isNotEmpty()) Glide.with(context).load(logoUrl).into(b.logoImage)
            else Glide.with(context).load(R.color.color_transparent).into(b.logoImage)

            if (bannerUrl.isNotEmpty()) Glide.with(context).load(bannerUrl).into(b.bannerImage)
            else Glide.with(context).load(R.color.color_transparent).into(b.bannerImage)

            val fontColor = context.getString(R.string.PRIMARY_FONT_COLOR)
            val strokeColor = ThemeColors.resolveColorWithDefaults(context, fontColor, 30)

            b.backgroundLayout.background = GradientDrawable().apply {
                setColor(bgColor)
                cornerRadius = context.resources.getDimension(R.dimen._12sdp)
                setStroke(1, strokeColor)
            }
        }

        val startMilli = room.roomStartMilli
        // toLong throws NumberFormatException if the trimmed text is not a whole number. For
        // example, " 1000 " parses to 1000.
        if (startMilli != null && startMilli.trim().toString().isNotEmpty()) {
            val startTimeMillis = startMilli.trim().toString().toLong()
            val dateText = DateHelper.formatDateWithOrdinal(startTimeMillis, context)
            // A start time equal to the current time still counts as upcoming. The past form
            // passes dateText as a format argument, while the upcoming form appends it after a
            // space.
            val startText = if (System.currentTimeMillis() > startTimeMillis) {
                context.resources.getString(R.string.STARTED_AT, dateText)
            } else {
                context.resources.getString(R.string.STARTS_AT) + " " + dateText
            }
            b.startTimeText.text = startText

            // Rooms of type MULTIPLE, in any letter case, hide the start time even though its text
            // was set.
            if (room.roomType != null && room.roomType.equals("MULTIPLE", ignoreCase = true)) {
                b.startTimeText.visibility = View.GONE
            } else {
                b.startTimeText.visibility = View.VISIBLE
            }
        } else {
            b.startTimeText.visibility = View.GONE
        }

        // Position 0 gets 10dp start and 0 end. Odd positions get 6dp start and 0 end. Other even
        // positions get 10dp on both sides. For example, position 3 gets a 6dp start margin. The
        // cast requires the card's parent to be a FrameLayout.
        if (moduleName == RoomsFragment::class.java.simpleName) {
            val params = b.cardLayout.layoutParams as FrameLayout.LayoutParams
            if (position == 0) {
                params.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
                params.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, context.resources.displayMetrics).toInt()
            } else if (position % 2 != 0) {
                params.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt()
                params.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, context.resources.displayMetrics).toInt()
            } else {
                params.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
                params.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
            }
            params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
            params.bottomMargin = 0

        }
        else {
            // Only the first card is indented, by 12dp. The end, top and bottom margins are left
            // as the layout set them.
            var marginParams = b.cardLayout.layoutParams as (FrameLayout.LayoutParams)
            if (position == 0) {
                marginParams.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
            } else {
                marginParams.marginStart = 0
            }
        }

        // The listener is set again on every bind so that a recycled card opens the room it
        // currently shows.
        b.cardLayout.setOnClickListener {
            onClickRoom(holder, room)
        }
    }

    // The room's join sheet, as ClickDispatcher kind 8 opens it from a live-room card.
    private fun onClickRoom(holder: RoomViewHolder, room: RoomsItem) {
        // The host activity must be a FragmentActivity, or this cast throws. A null room id is
        // passed as "".
        RoomJoinBottomSheet(room, room.id ?: "").show((activity as FragmentActivity).supportFragmentManager, RoomJoinBottomSheet.TAG)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The field is updated here, but the returned holder keeps its own reference to this
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_reception_rooms_row, null, false)
        return RoomViewHolder(binding)
    }

    inner class RoomViewHolder(val binding: RoomRowBinding) : RecyclerView.ViewHolder(binding.root)
}
