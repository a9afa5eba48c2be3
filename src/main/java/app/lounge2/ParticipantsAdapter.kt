/*
 * Fills attendee rows in a RecyclerView from one of two caller-owned lists, chosen by the cameFrom
 * string: lounge channel users when it equals "LOUNGE", live room users otherwise.
 * onBindViewHolder builds each row's name, role line and avatar URL. It then sets click listeners
 * that open a profile bottom sheet through openProfileDialog, and shows or hides the moderation,
 * raise-hand and banner views for the current mode. The approve and reject buttons call
 * sendRaiseHandResponse, which reports the row position to the ParticipantsFragment and sends the
 * request through the view model. The lists are read here and never changed, so the caller must
 * notify the adapter after editing them.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.joinroom.LiveUserDataItem
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import databinding.ParticipateListItemBinding
import analytics.AnalyticsHelper
import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet.SpeakerProfileSheet
import app.lounge.EmptyCallback as ProfileDismissListener
import app.lounge.ParticipantsFragment
import app.network.ViewFactory
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.CommonUtils2 as DesignUtils
import androidx.core.content.ContextCompat
import org.json.JSONObject

/**
 * Only one of the two lists is used for a given cameFrom. channelUsersItem is used for "LOUNGE"
 * and arrayList for every other value, and the unused list may stay empty. viewModel and
 * raiseHandListener may be null, but approving or rejecting a raise hand needs a non-null
 * viewModel.
 */
class ParticipantsAdapter(
    private val cameFrom: String,
    val activity: Activity,
    @JvmField val context: Context,
    private val canModerate: Boolean = false,
    val viewModel: UserInteractionViewModel?,
    val raiseHandListener: ParticipantsFragment?,
    val selected: Boolean = false,
    private val arrayList: ArrayList<LiveUserDataItem?> = ArrayList(),
    private val channelUsersItem: ArrayList<ChannelUsersItem?> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var flag: Boolean = false

    /** Which list this is ("Participants", "Spectators", ...), under the name the row menu reads it by. */
    @JvmField val mode: String = cameFrom

    /** The lounge's and the room's user lists, under the names the row's click listener reads. */
    @JvmField val channelUsers = channelUsersItem
    @JvmField val liveUsers = arrayList

    /**
     * The match is exact and case-sensitive, so "lounge" or any other mode string, such as
     * "Participants", "Raise Hands" or "DelegateProfile", counts arrayList instead.
     */
    override fun getItemCount(): Int {
        return if (cameFrom == "LOUNGE") {
            channelUsersItem.size
        } else {
            arrayList.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is not passed to inflate, so the layout root is created without layout params
        // from the RecyclerView.
        val binding: ParticipateListItemBinding =
            ParticipateListItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        return ParticipantViewHolder(binding)
    }

    /**
     * called multiple times for each attendee to set values on view
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ParticipantViewHolder.
        val holder: ParticipantViewHolder = holder as ParticipantViewHolder

        if (cameFrom == "LOUNGE") {
            // A null entry at this position throws here, so the lounge list must hold no nulls in
            // its counted range.
            val user = channelUsersItem[position]!!

            holder.apply {
                // Lounge rows never use these views, so they are hidden on every bind.
                layoutParticipateListItemBinding?.handRaiseTimeLayout?.visibility = View.GONE
                layoutParticipateListItemBinding?.menuIcon?.visibility = View.GONE
                layoutParticipateListItemBinding?.secondaryIcon?.visibility = View.GONE
                layoutParticipateListItemBinding?.highlightLayout?.visibility = View.GONE

                // The first name comes first, then a space and the last name. With no first name
                // and a last name of "Rao" this gives " Rao", which the trim at the text
                // assignment turns into "Rao".
                var fullName = ""

                if (!user.firstName.isNullOrEmpty()) {
                    fullName += user.firstName!!
                }

                if (!user.lastName.isNullOrEmpty()) {
                    fullName += " " + user.lastName
                }

                var company = ""
                if (!user.organisationName.isNullOrEmpty())  company =
                    user.organisationName.toString()
                var designation = ""
                if (!user.designation.isNullOrEmpty())  designation =
                    user.designation.toString()
                var profilePic = ""
                var orignal = ""
                var thumb = ""
                // profilePictures must be non-null, or the bind throws.
                val picObj = user.profilePictures!!

                if (picObj.orignal?.isNotEmpty() == true) {
                    orignal = picObj.orignal.toString()
                }
                if (picObj.thumb?.isNotEmpty() == true) {
                    thumb = picObj.thumb.toString()
                }

                // The thumbnail wins over the original. A thumb of "a.jpg" gives Store.AWS_URL +
                // "profile/a.jpg". If both are empty, profilePic stays "" and the avatar falls
                // back to initials.
                if (thumb.isNotEmpty()) {
                    profilePic = Store.AWS_URL + "profile/" + thumb
                } else if (orignal.isNotEmpty()) {
                    profilePic = Store.AWS_URL + "profile/" + orignal
                }

                val binding = layoutParticipateListItemBinding!!
                binding.delegateName.text = fullName.trim()
                // Lounge rows join the two parts with " ,". Designation "Manager" and company
                // "Finance" give "Manager ,Finance", and either part alone is shown unchanged.
                company = when {
                    designation.isNotEmpty() && company.isNotEmpty() -> {
                        designation + " ," + company
                    }
                    designation.isNotEmpty() -> {
                        designation
                    }
                    company.isNotEmpty() -> {
                        company
                    }
                    else -> {
                        ""
                    }
                }
                binding.company.text = company

                // An empty role line is removed from the layout rather than left blank.
                if (company.isNotEmpty())
                    binding.company.visibility = View.VISIBLE
                else
                    binding.company.visibility = View.GONE

                // The initials of the full name are passed as the fallback for when there is no
                // picture URL.
                CommonUtils2.loadImageDefault(activity, layoutParticipateListItemBinding!!.imgProfile, null, profilePic,
                    CommonUtils2.getInitialsFromName(fullName))

            }
        } else {
            // As in the lounge branch, a null entry in arrayList throws here.
            val user = arrayList[position]!!

            holder.apply {

                var fullName = ""

                if (!user.firstName.isNullOrEmpty()) {
                    fullName += user.firstName!!
                }

                if (!user.lastName.isNullOrEmpty()) {
                    fullName += " " + user.lastName
                }

                var company = ""
                if (!user.organisationName.isNullOrEmpty())  company =
                    user.organisationName.toString()
                // organisation, when non-empty, overrides organisationName, so a row with both
                // shows organisation.
                if (!user.organisation.isNullOrEmpty()) company = user.organisation.toString()
                var designation = ""
                if (!user.designation.isNullOrEmpty())  designation =
                    user.designation.toString()
                var profilePic = ""
                var orignal = ""
                var thumb = ""
                // profilePictures must be non-null for room users too.
                val picObj = user.profilePictures!!

                if (picObj.orignal?.isNotEmpty() == true) {
                    orignal = picObj.orignal.toString()
                }
                if (picObj.thumb?.isNotEmpty() == true) {
                    thumb = picObj.thumb.toString()
                }

                if (thumb.isNotEmpty()) {
                    profilePic = Store.AWS_URL + "profile/" + thumb
                } else if (orignal.isNotEmpty()) {
                    profilePic = Store.AWS_URL + "profile/" + orignal
                }
                val binding = layoutParticipateListItemBinding!!
                binding.delegateName.text = fullName.trim()
                company = when {
                    designation.isNotEmpty() && company.isNotEmpty() -> {
                        // Room rows join the parts with the localized R.string.AT word. "Manager"
                        // and "Finance" become "Manager " + AT + " Finance".
                        designation + " " + context.resources.getString(R.string.AT) + " " + company
                    }
                    designation.isNotEmpty() -> {
                        designation
                    }
                    company.isNotEmpty() -> {
                        company
                    }
                    else -> {
                        ""
                    }
                }
                binding.company.text = company

                if (company.isNotEmpty())
                    binding.company.visibility = View.VISIBLE
                else
                    binding.company.visibility = View.GONE
                CommonUtils2.loadImageDefault(activity, layoutParticipateListItemBinding!!.imgProfile, null, profilePic,
                    CommonUtils2.getInitialsFromName(fullName))

                // This listener keeps the user and name from bind time, unlike the avatar and
                // badge listeners further down, which look the row up again at click time.
                binding.profileLayout.setOnClickListener {
                    openProfileDialog(user.userId.toString(), fullName.trim())
                }

                // The raise-hand match ignores case.
                if (!user.raiseHandStatus.isNullOrEmpty() && user.raiseHandStatus.equals("REQUESTED", true)) {
                    // The approve and reject buttons appear only while a request is pending. Later
                    // steps leave actionButtons alone for non-lounge rows, so this decision
                    // stands.
                    binding.actionButtons.visibility = View.VISIBLE
                } else {
                    binding.actionButtons.visibility = View.GONE
                }

                binding.approveButton.setOnClickListener {
                    // The position is read when the button is clicked, so it follows any moves
                    // since binding. A null userId sends nothing.
                    user.userId?.let { it1 -> sendRaiseHandResponse(it1, "ACCEPTED", holder.adapterPosition) }
                }

                binding.rejectButton.setOnClickListener {
                    user.userId?.let { it1 -> sendRaiseHandResponse(it1, "REJECTED", holder.adapterPosition) }
                }

            }
        }

        val binding = holder.layoutParticipateListItemBinding!!

        // The "DelegateProfile" mode lays rows out as fixed-width _64sdp tiles. With three items,
        // position 0 gets start _6sdp and end _3sdp, position 1 gets _3sdp on both sides, and
        // position 2 gets start _3sdp and end _6sdp. A single item gets no side margins.
        // itemLayout's params must be RelativeLayout params, or the cast throws.
        if (cameFrom == "DelegateProfile") {

            val params = binding.itemLayout.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = context.resources.getDimensionPixelSize(R.dimen._6sdp)
            params.bottomMargin = 0
            if (itemCount <= 1) {
                params.marginStart = 0
                params.marginEnd = 0
            } else {
                if (position == 0) {
                    params.marginStart = context.resources.getDimensionPixelSize(R.dimen._6sdp)
                } else {
                    params.marginStart = context.resources.getDimensionPixelSize(R.dimen._3sdp)
                }

                if (position == itemCount - 1) {
                    params.marginEnd = context.resources.getDimensionPixelSize(R.dimen._6sdp)
                } else {
                    params.marginEnd = context.resources.getDimensionPixelSize(R.dimen._3sdp)
                }
            }
            params.width = context.resources.getDimensionPixelSize(R.dimen._64sdp)
            binding.itemLayout.layoutParams = params
        }

        // These listeners look up arrayList at click time through adapterPosition instead of
        // capturing the bound item. Lounge rows read channelUsersItem through ChatClickListener.
        if (cameFrom != "LOUNGE") {
            binding.messageBadge.setOnClickListener {
                // Missing name parts become "" through the elvis operator, and trim removes the
                // leftover space, so first "Ana" with no last name gives "Ana".
                openProfileDialog(arrayList[holder.adapterPosition]!!.userId.toString(),
                    "${arrayList[holder.adapterPosition]!!.firstName ?: ""} ${arrayList[holder.adapterPosition]!!.lastName ?: ""}".trim())
            }
            binding.messageBadgeImage.setOnClickListener {
                openProfileDialog(arrayList[holder.adapterPosition]!!.userId.toString(),
                    "${arrayList[holder.adapterPosition]!!.firstName ?: ""} ${arrayList[holder.adapterPosition]!!.lastName ?: ""}".trim())
            }
            binding.imgProfile.setOnClickListener {
                openProfileDialog(arrayList[holder.adapterPosition]!!.userId.toString(),
                    "${arrayList[holder.adapterPosition]!!.firstName ?: ""} ${arrayList[holder.adapterPosition]!!.lastName ?: ""}".trim())
            }
        } else {
            // Lounge avatar and badge clicks go to ChatClickListener with argument 1, while the
            // chat button gets 0.
            binding.messageBadge.setOnClickListener(ChatClickListener(this, holder, 1))
            binding.messageBadgeImage.setOnClickListener(ChatClickListener(this, holder, 1))
            binding.imgProfile.setOnClickListener(ChatClickListener(this, holder, 1))
        }

        // The chat button is drawn with a transparent fill and a 2-wide border in the theme accent
        // colour. The _500sdp radius rounds its ends fully.
        binding.chatButton.background = DesignUtils.setRoundCornersWithBorder(ContextCompat.getColor(context,
            android.R.color.transparent),
            context.resources.getDimension(R.dimen._500sdp),
            2,
            ThemeColors.getAccentColor(context),
            0)

        binding.chatButton.setTextColor(ThemeColors.getAccentColor(context))
        binding.chatButton.setOnClickListener(ChatClickListener(this, holder, 0))

        // The mode decides the extra views. Only "Participants" and "Spectators" can show the
        // toolbox, and only when canModerate is true. "Raise Hands" shows only the requested
        // banner, and every other mode hides all four views.
        when (cameFrom) {
            "Participants", "Spectators" -> {
                if (canModerate) {
                    binding.handRaiseTimeLayout.visibility = View.GONE

                    // For a moderator, the toolbox shows only when the row has a userId that
                    // differs from the stored "LoggedInUSerMongoId" and the user did not join as
                    // "MODERATOR". For example, a moderator's own row or another moderator's row
                    // shows no toolbox.
                    arrayList[position]?.let { user ->
                        if (user.userId != null) {
                            val fetchedUserId = user.userId
                            // The stored id defaults to "", and the comparison ignores case.
                            // getInstance must not return null, or the bind throws.
                            val loggedInSeatMapUserId = AppPrefs.getInstance(context)!!.getString(
                                "LoggedInUSerMongoId", "")

                            if (fetchedUserId.equals(loggedInSeatMapUserId,
                                    true)) {
                                binding.toolbox.visibility = View.GONE
                            } else {
                                // Unlike the id check, the join-role match is exact and
                                // case-sensitive.
                                if (arrayList[position]?.userJoinAs == "MODERATOR") {
                                    binding.toolbox.visibility = View.GONE
                                } else {
                                    binding.toolbox.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            binding.toolbox.visibility = View.GONE
                        }
                    } ?: run {
                        binding.toolbox.visibility = View.GONE
                    }

                    binding.requestedBanner.visibility = View.GONE
                    binding.ignored.visibility = View.GONE
                } else if (cameFrom == "Participants") {

                    // Viewers without moderation rights see none of the extra views in the
                    // participants list.
                    binding.handRaiseTimeLayout.visibility = View.GONE
                    binding.toolbox.visibility = View.GONE
                    binding.requestedBanner.visibility = View.GONE
                    binding.ignored.visibility = View.GONE
                } else {
                    binding.handRaiseTimeLayout.visibility = View.GONE
                    binding.toolbox.visibility = View.GONE
                    binding.requestedBanner.visibility = View.GONE

                    // Hidden for every spectator, the logged-in user included.
                    val modelUserId = arrayList[position]!!.userId
                    val userId = AppPrefs.getInstance(context)!!.getString(
                        "LoggedInUSerMongoId", "")

                    if (!modelUserId.equals(userId, true)) {
                        binding.ignored.visibility = View.GONE
                    } else binding.ignored.visibility = View.GONE
                }
            }
            "Raise Hands" -> {
                // Rows in the raise-hands list show only the requested banner, with no toolbox or
                // timer.
                binding.handRaiseTimeLayout.visibility = View.GONE
                binding.toolbox.visibility = View.GONE
                binding.ignored.visibility = View.GONE
                binding.requestedBanner.visibility = View.VISIBLE
            }
            else -> {
                binding.handRaiseTimeLayout.visibility = View.GONE
                binding.toolbox.visibility = View.GONE
                binding.requestedBanner.visibility = View.GONE
                binding.ignored.visibility = View.GONE
            }
        }

        // This runs after the raise-hand check in the non-lounge branch, which decides
        // actionButtons there. Lounge rows always hide it.
        if (cameFrom != "LOUNGE") {
            // The blur overlay is hidden for rows of every mode.
            binding.blur.visibility = View.GONE
        } else {
            binding.actionButtons.visibility = View.GONE
            binding.blur.visibility = View.GONE
        }

        // The ignored label, reject button and approve button share one style: a PRIMARY_COLOR
        // fill with a 2-wide PRIMARY_FONT_COLOR border. Both colours are resolved from theme keys
        // through ThemeColors.
        binding.ignored.background = DesignUtils.setRoundCornersWithBorder(
            ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)),
            context.resources.getDimension(R.dimen._500sdp),
            2,
            ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)),
            1)

        // The highlight and blur shapes use a translucent black fill with a zero-width border, so
        // they appear as tinted pills.
        binding.highlightLayout.background = DesignUtils.setRoundCornersWithBorder(
            ContextCompat.getColor(context, R.color.color_10_black),
            context.resources.getDimension(R.dimen._500sdp),
            0,
            ContextCompat.getColor(context, R.color.color_10_black),
            1)

        binding.blur.background = DesignUtils.setRoundCornersWithBorder(
            ContextCompat.getColor(context, R.color.color_50_black),
            context.resources.getDimension(R.dimen._500sdp),
            0,
            ContextCompat.getColor(context, R.color.color_50_black),
            1)

        binding.rejectButton.background = DesignUtils.setRoundCornersWithBorder(
            ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)),
            context.resources.getDimension(R.dimen._500sdp),
            2,
            ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)),
            1)

        binding.approveButton.background = DesignUtils.setRoundCornersWithBorder(
            ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_COLOR)),
            context.resources.getDimension(R.dimen._500sdp),
            2,
            ThemeColors.resolveColorWithDefaults(context, context.getString(R.string.PRIMARY_FONT_COLOR)),
            1)

    }

    /**
     * accept is "ACCEPTED" or "REJECTED" from the row buttons, and both are sent under the same
     * "ROOM_ACCEPT_RAISE_HAND_REQUEST" action. The room and channel ids come from preferences and
     * default to "" when absent. The request is wrapped as Payload, then Request. The fragment is
     * told the position before sending, and viewModel must be non-null or this throws. The current
     * network state is passed along rather than checked here.
     */
    fun sendRaiseHandResponse(userId: String, accept: String, position: Int) {
        val raiseHandRequest = UserInteractionRequest()
        raiseHandRequest.roomId = AppPrefs.getInstance(context)!!.getString("roomId", "")
        raiseHandRequest.roomChannelId = AppPrefs.getInstance(context)!!.getString("roomChannelId", "")
        raiseHandRequest.requestUserId = userId
        raiseHandRequest.accept = accept

        val data = Payload(raiseHandRequest)
        val request = Request(data)
        raiseHandListener?.observeSelection(position)

        viewModel!!.sendInteraction(ViewFactory.isNetworkConnected(context),
            request, "ROOM_ACCEPT_RAISE_HAND_REQUEST")
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        val r = context.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics).toInt()
    }

    /**
     * Nothing happens, with no message, when attendeeId is empty or the device is offline. A null
     * userId reaches here as the text "null" through toString(), so it passes the empty check.
     */
    fun openProfileDialog(attendeeId: String, attendeeName: String) {
        if (attendeeId.isNotEmpty()) {
            if (ViewFactory.isNetworkConnected(context)) {

                // The bundle stays empty, and all event details travel in the JSON object. The
                // source is "lounge" for lounge rows and "room" for every other mode.
                val bundle = Bundle()
                val jsonObject = JSONObject()
                jsonObject.put("recipient attendee id", attendeeId)
                jsonObject.put("attendee name", attendeeName)

                if (cameFrom == "LOUNGE") {
                    jsonObject.put("source", "lounge")
                } else jsonObject.put("source", "room")

                AnalyticsHelper(9).trackEvent(activity, AnalyticsModeEnum.AMPLITUDE.toString(),
                    "view people profile",
                    ParticipantsAdapter::class.java.simpleName, bundle, jsonObject)

                val args = bundleOf("AttendeeId" to attendeeId)
                // The sheet receives only the attendee id through its arguments and is shown under
                // SpeakerProfileSheet.TAG. activity must be a FragmentActivity, or the cast
                // throws.
                val sheet = PeopleProfileSheet(0, ParticipantsAdapter::class.java.simpleName,
                    ProfileDismissListener())

                sheet.arguments = args
                sheet.show(
                    (activity as FragmentActivity).supportFragmentManager,
                    SpeakerProfileSheet.TAG)
            }
        }
    }

    /**
     * The constructor accepts any ViewDataBinding, but init casts it to ParticipateListItemBinding
     * and throws for other types. The field is declared nullable, but it is set on construction,
     * and the bind code unwraps it with !!.
     */
    inner class ParticipantViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var layoutParticipateListItemBinding: ParticipateListItemBinding?

        init {
            this.layoutParticipateListItemBinding = binding as ParticipateListItemBinding
        }
    }
}
