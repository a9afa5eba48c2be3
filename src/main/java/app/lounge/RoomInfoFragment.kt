/*
 * Fills a room detail view from the optional RoomsItem passed in: name, description, exhibitor
 * logo, banner, start time and moderators. All the work happens in onCreateView, which inflates
 * the binding and stores the context and time pattern, then sets each section. A section with
 * missing data is hidden or keeps the layout's default text. Images are fetched with Glide from
 * URLs built from Store.mediaBaseUrl, a folder, EventIdProvider.eventId and a size segment. When
 * room is null nothing is bound and the bare layout is returned.
 */
package app.lounge

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.bottomsheet.SwitchingClickListener
import app.lounge2.ModeratorAdapter
import app.ui.DateHelper
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.roomresponse.ModeratorDataItem
import com.torritra.models.roomresponse.RoomsItem
import config.EventIdProvider
import databinding.RoomInfoBinding

class RoomInfoFragment(
    val room: RoomsItem? = null
) : Fragment() {

    private val moderatorList = ArrayList<ModeratorDataItem>()
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RoomInfoBinding
    lateinit var contextToPass: Context
    /**
     * Filled from DateHelper.getTimePattern in onCreateView and passed to formatMillis when the
     * start time is formatted.
     */
    var timeZoneId = ""

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and attachToRoot false; the fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.lounge_room_info,
            null,
            false
        )
        // fails early when the fragment is not attached to an activity
        requireActivity()
        contextToPass = requireContext()
        timeZoneId = DateHelper.getTimePattern(contextToPass)

        if (room != null) {
            if (!room.name.isNullOrEmpty()) {
                binding.tvRoomName.text = room.name
            }
            if (!room.description.isNullOrEmpty()) {
                binding.tvRoomDescription.text = room.description
            }

            // For a logo "a.png" the URL is mediaBaseUrl + "exhibitor/" + eventId + "/300/a.png";
            // an empty string marks no logo and selects the hiding branch below.
            val exhibitorImage =
                if (!room.exhibitorLogo.isNullOrEmpty()) Store.mediaBaseUrl + "exhibitor/" + EventIdProvider.eventId + "/300/" + room.exhibitorLogo
                else ""
            val bannersImage =
                if (!room.banner.isNullOrEmpty()) Store.mediaBaseUrl + "banner/breakout_room_poster/" + EventIdProvider.eventId + "/120/" + room.banner
                else ""
            if (exhibitorImage.isNotEmpty()) {
                Glide.with(contextToPass).asBitmap().load(exhibitorImage).into(binding.ivExhibitorLogo)
                binding.exhibitorLogoLayout.visibility = View.VISIBLE
            } else {
                // Loading white into the view replaces any earlier image before the layout is
                // hidden.
                Glide.with(contextToPass).load(R.color.white).into(binding.ivExhibitorLogo)
                binding.exhibitorLogoLayout.visibility = View.GONE
            }

            if (bannersImage.isNotEmpty()) {
                Glide.with(contextToPass).asBitmap().load(bannersImage).into(binding.ivRoomBanner)
                binding.ivRoomBanner.visibility = View.VISIBLE
            } else {
                Glide.with(contextToPass).load(R.color.white).into(binding.ivRoomBanner)
                binding.ivRoomBanner.visibility = View.GONE
            }

            // The value goes through toString and toLong, so a string that is not a whole number
            // throws NumberFormatException here.
            if (room.roomStartMilli != null && room.roomStartMilli.toString().trim().isNotEmpty()) {
                val totalMilliSecondLong = room.roomStartMilli.toString().trim().toLong()
                val showTime =
                    DateHelper.formatMillis(totalMilliSecondLong, timeZoneId, requireContext())
                // A start already in the past uses STARTED_AT with the time as its format
                // argument; a future one appends a space and the time after STARTS_AT.
                val startTime = if (System.currentTimeMillis() > totalMilliSecondLong) {
                    resources.getString(R.string.STARTED_AT, showTime)
                } else {
                    requireContext().resources.getString(R.string.STARTS_AT) + " " + showTime
                }
                binding.tvRoomTime.text = startTime
                // A MULTIPLE room, matched ignoring case, keeps the time text but hides the view.
                if (room.roomType != null && room.roomType.equals("MULTIPLE", true)) {
                    binding.tvRoomTime.visibility = View.GONE
                } else {
                    binding.tvRoomTime.visibility = View.VISIBLE
                }
            } else {
                binding.tvRoomTime.visibility = View.GONE
            }

            // Null or empty moderatorData hides the whole moderator section.
            if (room.moderatorData != null && room.moderatorData.isNotEmpty()) {
                binding.rvModerators.adapter = ModeratorAdapter(
                    requireContext(), room.moderatorData,
                    RoomInfoFragment::class.java.simpleName
                )

                binding.moderatorLayout.visibility = View.VISIBLE
            } else {
                binding.moderatorLayout.visibility = View.GONE
            }


            // The click handler is attached only when a room is given; it receives this fragment
            // and the binding.
            binding.exhibitorLogoLayout.setOnClickListener(
                SwitchingClickListener(
                    this,
                    binding
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orientation = resources.configuration.orientation
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
