package schedule

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.lounge.ReceptionFragment
import app.observers.BaseActivity as BaseBindingActivity
import app.observers.ResponseHandler
import app.observers.ResponseHandler2
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.CancelReasonBottomSheet
import app.dispatch2.TaskRunnable
import app.listeners.CancelReasonListener
import app.schedule.meeting.MyScheduleMeetingBottomSheet
import com.torritra.models.meeting.MeetingJoinRequest
import app.observers.setTrimmedText
import app.theme.ThemeColors
import androidx.core.content.ContextCompat
import app.callbacks.EmptyViewCallback as MeetingInteractionCallBack
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.meeting.ListSchedule
import com.torritra.models.meeting.MeetingInteractionRequest
import com.torritra.models.meeting.MeetingResponse
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import com.torritra.viewmodels.meeting.MeetingJoinViewModel
import databinding.ItemMyScheduleMeetingListBinding
import app.network.isNetworkConnected
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import app.ui.DateHelper
import java.util.Locale

class MyScheduleMeetingAdapter(
    val myScheduleMeetingList: ArrayList<ListSchedule?>,
    private val activity: Activity,
    val context: Context,
    meetings: ArrayList<MeetingResponse>,
    private val meetingInteractionViewModel: MeetingInteractionViewModel?,
    private val meetingJoinViewModel: MeetingJoinViewModel?,
    private val lifecycleOwner: LifecycleOwner?,
    val meetingInteractionCallBack: MeetingInteractionCallBack,
    private val cameFrom: String = "",
    private val checkForEmptyList: (Int) -> Unit = {}

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedSchedule: ListSchedule? = null
    var binding: ItemMyScheduleMeetingListBinding? = null
    var pendingBinding: ItemMyScheduleMeetingListBinding? = null
    var pendingPosition = -1
    var meetingStatus: String = ""
    private var timeFormat:String = ""
    private var isLiveDataObserved = false
    var lastQuery: String = ""
    var defaultText: String = ""
    private var isRequestPending = false


    override fun getItemCount(): Int {


        // Outside the reception screen, the list size goes to checkForEmptyList on every
        // getItemCount call. RecyclerView calls this often, so the callback must be cheap and safe
        // to repeat.
        return if (cameFrom == ReceptionFragment::class.java.simpleName) {
            myScheduleMeetingList.size
        } else {
            checkForEmptyList(myScheduleMeetingList.size)

            myScheduleMeetingList.size
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        timeFormat= DateHelper.getTimePattern(context)
        // A null entry returns before any view is touched, so a recycled row keeps whatever it
        // showed last.
        val meeting = myScheduleMeetingList[position] ?: return
        // Only MeetingViewHolder is ever created, so this cast holds for every row.
        val holder = holder as MeetingViewHolder

        // The shared prefs instance is created lazily here. The file name is "TORRITRA_APP_" +
        // app_name + '_' + preferenceSuffix, opened with mode 0. It must stay identical to the
        // name built in the approved branch, or the two reads would use different files.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.let {
                it.prefs = activity.getSharedPreferences(
                    StringBuilder().append("TORRITRA_APP_")
                        .append(activity.getString(io.agora.rtc.R.string.app_name)).append('_')
                        .append(Store.preferenceSuffix).toString(), 0
                )
            }
        }
        // This falls back to an empty id, which no non-empty requestedBy or target matches.
        val loggedInUserId =
            AppPrefs.instance?.getString("LoggedInUSerMongoId", "")


        ContextCompat.getColor(context, R.color.color_e0e0e0)
        var secondaryBgColor =
            ContextCompat.getColor(context, R.color.color_e0e0e0)
        var accentColor = ContextCompat.getColor(context, R.color.color_e0e0e0)
        var primaryFontColor = ContextCompat.getColor(context, R.color.white)
        // The cast throws ClassCastException if the adapter is given any other kind of activity.
        if ((activity as BaseBindingActivity<*>).isMultiskinSupported()) {
            ThemeColors.getBackgroundColor(context)
            val alphaPercentage:Int=30
            // The button border is the primary font color at 30 percent alpha.
            secondaryBgColor = ThemeColors.resolveColorWithDefaults(context,context.getString(R.string.PRIMARY_FONT_COLOR),alphaPercentage)
            accentColor = ThemeColors.getAccentColor(context)
            primaryFontColor = ThemeColors.getSecondaryFontColor(context)

        }
        holder.binding.executePendingBindings()
        holder.binding.tvMeetingStatus.text = meeting.meetingStatus



        // A null message becomes empty after trimming, and 250 is passed as the limit.
        CommonUtils.setTruncatedHtml(
            context,
            meeting.message?.trim() ?: "",
            holder.binding.tvMeetingMessage,
            250
        )

        // Date headers are managed only outside the reception screen. There the header's
        // visibility is never set here.
        if ( cameFrom != ReceptionFragment::class.java.simpleName) {


            // The start time is asserted non-null on this path. Days are compared as formatted "d
            // MMM, yyyy" strings rather than millis, so two meetings at different hours of the
            // same day share one header.
            val meetingStartDate = DateHelper.formatMillis(meeting.meetingStartTimeMilli!!,"d MMM, yyyy", context)
            holder.binding.tvMeetingDate.text = meetingStartDate
            if (holder.bindingAdapterPosition == 0) {
                holder.binding.llDateHeader.visibility = View.VISIBLE
            } else {
                // Only the entry directly above is compared. A day that appears again after
                // another day gets its header again. The previous entry and its start time are
                // asserted non-null, so a null there throws.
                val previousDate = myScheduleMeetingList[holder.bindingAdapterPosition-1]!!.meetingStartTimeMilli

                val formattedPreviousDate = DateHelper.formatMillis( previousDate!!,"d MMM, yyyy", context)
                if (formattedPreviousDate == meetingStartDate) {
                    // Same day as the previous item, hide the date header
                    holder.binding.llDateHeader.visibility = View.GONE
                } else {
                    // New day, show the date header
                    holder.binding.llDateHeader.visibility = View.VISIBLE

                }
            }

        }

        holder.binding.llMeetingItem.setOnClickListener {
            holder.binding.llMeetingItem.isEnabled = false
            MyScheduleMeetingBottomSheet(meeting, lifecycleOwner!!)
                .show((activity as FragmentActivity).supportFragmentManager, MyScheduleMeetingBottomSheet.TAG)
            Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(holder), 500)
        }

        holder.binding.llDecline.background = CommonUtils.createRoundedBackground(Color.TRANSPARENT,secondaryBgColor,1,activity.resources.getDimension(R.dimen._100sdp), Color.TRANSPARENT)


        holder.binding.tvMeetingDecline.setTextColor(accentColor)
        holder.binding.llAccept.background = CommonUtils.createRoundedBackground(accentColor, secondaryBgColor,1,activity.resources.getDimension(R.dimen._100sdp), Color.TRANSPARENT)
        holder.binding.tvMeetingAccept.setTextColor(primaryFontColor)
        holder.binding.llAccept.setOnClickListener {
            if (meeting.meetingStatus == "APPROVED") {
                // ResponseHandler kind 4 opens the call with these.
                selectedSchedule = meeting
                lastQuery = meeting.id
                defaultText = holder.binding.txtUserName.text.toString()
                meetingJoinViewModel?.joinResponse?.let {
                    if (!it.hasObservers()) it.observe(lifecycleOwner!!, ResponseHandler(activity, this))
                }
                meetingJoinViewModel?.joinMeeting(true, Request(Payload(MeetingJoinRequest(meeting.id))), "MEETING_JOIN")
            } else {
                sendMeetingInteraction(holder.binding, activity, meeting.id, "APPROVED", "YES", "ACCEPT", "", holder.bindingAdapterPosition)
            }
        }
        holder.binding.llDecline.setOnClickListener {
            if (meeting.meetingStatus == "APPROVED") {
                CancelReasonBottomSheet(object : CancelReasonListener {
                    override fun onReasonAdded(reason: String) =
                        sendMeetingInteraction(holder.binding, activity, meeting.id, "CANCELLED", "NO", "CANCEL", reason, holder.bindingAdapterPosition)
                }).show((activity as FragmentActivity).supportFragmentManager, CancelReasonBottomSheet.TAG)
            } else {
                sendMeetingInteraction(holder.binding, activity, meeting.id, "DECLINED", "NO", "DECLINE", "", holder.bindingAdapterPosition)
            }
        }

        var targetFirstName = ""
        var targetLastName = ""
        var targetDesignation = ""
        var organisationName = ""
        var profilePictureThumb = ""
        var profilePictureOriginal = ""

        // The other party is chosen in this order: the requester if that is not the logged-in
        // user, otherwise the target if that is not the logged-in user. Comparisons ignore case.
        // If both ids match the logged-in user, every name and picture field stays empty.
        if (meeting.requestedBy != null && meeting.requestedBy!!.isNotEmpty()) {
            // Condition: Requested by is not null or empty
            if (!meeting.requestedBy.equals(loggedInUserId, true)) {
                // Condition: Logged-in user is not the same as requested by

                // Show name, designation, org, and picture of the requested by user
                if (meeting.requestedUser?.firstName != null && meeting.requestedUser?.lastName != null) {
                    targetFirstName = meeting.requestedUser?.firstName!!
                    targetLastName = meeting.requestedUser?.lastName!!
                } else {
                    targetFirstName = if (meeting.requestedUser?.firstName != null && meeting.requestedUser?.firstName!!.isNotEmpty()) {
                        meeting.requestedUser?.firstName!!
                    } else {
                        ""
                    }
                    targetLastName = if (meeting.requestedUser?.lastName != null && meeting.requestedUser?.lastName!!.isNotEmpty()) {
                        meeting.requestedUser?.lastName!!
                    } else {
                        ""
                    }
                }
                targetDesignation = if (meeting.requestedUser?.designation != null && meeting.requestedUser?.designation!!.isNotEmpty()) {
                    meeting.requestedUser?.designation!!
                } else {
                    ""
                }

                organisationName = if (meeting.requestedUser?.organisationName != null && meeting.requestedUser?.organisationName!!.isNotEmpty()) {
                    meeting.requestedUser?.organisationName!!
                } else {
                    ""
                }

                profilePictureThumb = if (meeting.requestedUser?.profilePictures?.thumb != null && meeting.requestedUser?.profilePictures?.thumb!!.isNotEmpty()) {
                    meeting.requestedUser?.profilePictures!!.thumb!!
                } else {
                    ""
                }

                profilePictureOriginal = if (meeting.requestedUser?.profilePictures?.orignal != null && meeting.requestedUser?.profilePictures?.orignal!!.isNotEmpty()) {
                    meeting.requestedUser?.profilePictures!!.orignal!!
                } else {
                    ""
                }
            } else if (meeting.target != null && meeting.target!!.isNotEmpty()) {
                // Condition: Target exists, and logged-in user is not the same as target

                if (!meeting.target.equals(loggedInUserId, true)) {
                    // Show name, designation, org, and picture of the target user
                    if (meeting.targetUser?.firstName != null && meeting.targetUser?.lastName != null) {
                        targetFirstName = meeting.targetUser?.firstName!!
                        targetLastName = meeting.targetUser?.lastName!!
                    } else {
                        targetFirstName = meeting.targetUser?.firstName ?: ""
                        targetLastName = meeting.targetUser?.lastName ?: ""
                    }
                    targetDesignation = meeting.targetUser?.designation ?: ""
                    organisationName = meeting.targetUser?.organisationName ?: ""
                    profilePictureThumb = meeting.targetUser?.profilePictures?.thumb ?: ""
                    profilePictureOriginal = meeting.targetUser?.profilePictures?.orignal ?: ""
                }
            }
        } else if (meeting.target != null && meeting.target!!.isNotEmpty() && !meeting.target.equals(loggedInUserId, true)) {
            // Condition: Only target exists, and logged-in user is not the same as target

            targetFirstName = if (meeting.targetUser?.firstName != null && meeting.targetUser?.lastName != null) {
                meeting.targetUser?.firstName!!
            } else if (meeting.targetUser?.firstName != null) {
                meeting.targetUser?.firstName!!
            } else {
                ""
            }

            targetLastName = if (meeting.targetUser?.firstName != null && meeting.targetUser?.lastName != null) {
                meeting.targetUser?.lastName!!
            } else {
                ""
            }

            targetDesignation = meeting.targetUser?.designation ?: ""
            organisationName = meeting.targetUser?.organisationName ?: ""
            profilePictureThumb = meeting.targetUser?.profilePictures?.thumb ?: ""
            profilePictureOriginal = meeting.targetUser?.profilePictures?.orignal ?: ""
        }

        // If profilePictureThumb is not available, use profilePictureOriginal
        val profilePicture = if (profilePictureThumb.isNotEmpty()) {
            profilePictureThumb
        } else if (profilePictureOriginal.isNotEmpty()) {
            profilePictureOriginal
        } else {
            ""
        }


        // Trimming drops the separator when one part is missing, so "Ann" and "" give "Ann".
        val fullName = "$targetFirstName $targetLastName".trim()


        // Meeting time range
        if (meeting.meetingStartTimeMilli!=null&&meeting.meetingEndTimeMilli!=null){
            val startTime= meeting.meetingStartTimeMilli!!
            val endTime= meeting.meetingEndTimeMilli!!
            val startTimeFormat=DateHelper.formatMillis(startTime,timeFormat,context)
            val endTimeFormat=DateHelper.formatMillis(endTime,timeFormat,context)
            val time=startTimeFormat+" - "+endTimeFormat
            holder.binding.tvMeetingTime.text =time.lowercase(Locale.ROOT)
        }


        // With both parts present the text reads designation, the localized AT string, then
        // organisation, for example "Engineer at Acme".
        if (targetDesignation.isNotEmpty() && organisationName.isNotEmpty()) {
            // Condition: Target designation and organisation name are not null or empty
            val designation =
                StringBuilder().append(targetDesignation).append(' ').append(activity.resources.getString(R.string.AT)).append(' ')
                    .append(organisationName).toString()
            holder.binding.tvUserDesignation.text = designation
        } else if (organisationName.isNotEmpty()) {
            // Condition: Target designation is null or empty, but organisation name is not
            setTrimmedText(organisationName, holder.binding.tvUserDesignation)
        } else if (targetDesignation.isNotEmpty()) {
            // Condition: Organisation name is null or empty, but target designation is not
            setTrimmedText(targetDesignation, holder.binding.tvUserDesignation)
        } else {
            // Condition: Both target designation and organisation name are null or empty
            holder.binding.tvUserDesignation.text = ""
        }

        holder.binding.txtUserName.text = fullName
        // Placeholder built from the first letter of the shown name, if any
        val allInitials = if (holder.binding.txtUserName.text.trim { it <= ' ' } != "") {
            val trimmedName = StringBuilder().append(holder.binding.txtUserName.text.trim { it <= ' ' }).append("").toString()
            if (trimmedName.isNotEmpty() && Regex("[A-Za-z]").matches(
                    if (trimmedName.length > 1) trimmedName[0].toString() else trimmedName
                )
            ) {
                CommonUtils.buildProfileImageUrl(
                    Store.imageBaseUrl,
                    StringBuilder().append(holder.binding.txtUserName.text.trim { it <= ' ' }[0]).append("")
                        .toString().uppercase(Locale.ROOT),
                    true
                )
            } else {
                CommonUtils.buildProfileImageUrl(Store.imageBaseUrl, "", false)
            }
        } else {
            CommonUtils.buildProfileImageUrl(Store.imageBaseUrl, "", false)
        }

        // Profile image URL
        val loadUrl = StringBuilder().append(Store.imageBaseUrl).append("profile/").append(profilePicture).toString()
        com.bumptech.glide.Glide.with(activity as android.content.Context)
            .asDrawable()
            .load(if (loadUrl.isEmpty()) allInitials else loadUrl)
            .error(allInitials)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.imgUserProfile)


        val meetingStatus = meeting.meetingStatus



        // Only "APPROVED" and "PENDING" get their own handling. Any other value, including null,
        // is shown as rejected.
        if (meetingStatus == "APPROVED") {

            // The sender sees a "Sent - " prefix before the status. The recipient sees the status
            // alone.
            if (meeting.requestedBy.equals(loggedInUserId, true)) {
                // Show the status as "Sent" and "Accepted"
                holder.binding.tvMeetingStatus.text = activity.resources.getString(R.string.SENT_) +
                        " - " + activity.resources.getString(R.string.ACCEPTED)
            } else {
                // Show only the status as "Accepted"
                holder.binding.tvMeetingStatus.text = activity.resources.getString(R.string.ACCEPTED)
            }

            holder.binding.tvMeetingDecline.text = activity.getString(R.string.CANCEL)
            holder.binding.tvMeetingAccept.text = activity.getString(R.string.JOIN_MEETING)
            holder.binding.llDecline.visibility = View.VISIBLE
            holder.binding.llAccept.visibility = View.VISIBLE
            val currentTimeMillis = System.currentTimeMillis()
          // Without both times, setAcceptButtonEnabled is skipped and the button keeps the enabled
          // state a recycled row had before.
          if(meeting.meetingStartTimeMilli!=null&&meeting.meetingEndTimeMilli!=null) {
              if (meeting.meetingStartTimeMilli!! >= currentTimeMillis && meeting.meetingEndTimeMilli!! <= currentTimeMillis) {
                  setAcceptButtonEnabled(activity, holder.binding.llAccept, holder.binding.tvMeetingAccept, true)
              } else {
                  setAcceptButtonEnabled(activity, holder.binding.llAccept, holder.binding.tvMeetingAccept, true)
              }
          }



            holder.binding.tvMeetingStatus.background = CommonUtils.createRoundedBackground(
                ContextCompat.getColor(activity, R.color.color_20_6cb851),
                ContextCompat.getColor(activity, R.color.color_20_6cb851),
                0,
                activity.resources.getDimension(R.dimen._3sdp),
                0
            )
            holder.binding.tvMeetingStatus.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_6cb851
                )
            )
            // This is the same file name as the first initialisation, built from context instead
            // of activity.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.let {
                    it.prefs = context.getSharedPreferences(
                        StringBuilder().append("TORRITRA_APP_")
                            .append(context.getString(io.agora.rtc.R.string.app_name)).append('_')
                            .append(Store.preferenceSuffix).toString(), 0
                    )
                }
            }
            // IS_HYBRID defaults to false when it is absent.
            val isHybrid = AppPrefs.instance?.getBoolean("IS_HYBRID", false) == true

            // A location line appears only for hybrid events and onsite meetings. A null isOnsite
            // counts as false.
            if (isHybrid && meeting.isOnsite == true) {
                if (meeting.location?.loc != null) {
                    holder.binding.tvMeetingLocation.text = meeting.location?.loc ?: ""
                    holder.binding.tvMeetingLocation.visibility=View.VISIBLE
                    holder.binding.tvMeetingLocation.setTextColor(ThemeColors.getAccentColor(context))
                }else{
                    // A missing location is reported in red, with the other party's name inserted
                    // into the message.
                    holder.binding.tvMeetingLocation.text =context.getString(R.string.NO_LOCATION_AVAILABLE_MSG, fullName)
                    holder.binding.tvMeetingLocation.setTextColor(ContextCompat.getColor(context,R.color.color_EF574C))
                    holder.binding.tvMeetingLocation.visibility=View.VISIBLE
                }



            }else{
                holder.binding.tvMeetingLocation.visibility=View.GONE
            }

        } else {
            // A pending request can only be withdrawn by its sender. The recipient can decline or
            // accept.
            if (meetingStatus == "PENDING") {

                holder.binding.tvMeetingLocation.visibility=View.GONE
                if (meeting.requestedBy.equals(loggedInUserId, true)) {
                    // Show the status as "Sent" and "Pending"
                    holder.binding.tvMeetingStatus.text = activity.resources.getString(R.string.SENT_) +
                            " - " + activity.resources.getString(R.string.PENDING)
                    holder.binding.llDecline.visibility = View.VISIBLE
                    holder.binding.llAccept.visibility = View.GONE
                    holder.binding.tvMeetingDecline.text = activity.getString(R.string.WITHDRAW)
                    holder.binding.tvMeetingAccept.text = ""
                } else {
                    // Show only the status as "Pending", with Decline and Accept
                    holder.binding.tvMeetingStatus.text = activity.resources.getString(R.string.PENDING)
                    holder.binding.llDecline.visibility = View.VISIBLE
                    holder.binding.llAccept.visibility = View.VISIBLE
                    holder.binding.tvMeetingDecline.text = activity.getString(R.string.DECLINE)
                    holder.binding.tvMeetingAccept.text = activity.getString(R.string.ACCEPT)

                }
                // The accept state follows the label. The recipient gets "Accept" and an enabled
                // button. The sender's label is cleared, so the hidden button is also disabled.
                if (holder.binding.tvMeetingAccept.text.isNotEmpty())
                {
                    setAcceptButtonEnabled(activity, holder.binding.llAccept, holder.binding.tvMeetingAccept, true)

                }
                else {
                    setAcceptButtonEnabled(activity, holder.binding.llAccept, holder.binding.tvMeetingAccept, false)
                }

                holder.binding.tvMeetingStatus.background = CommonUtils.createRoundedBackground(
                    ContextCompat.getColor(activity, R.color.color_20_f4be32),
                    ContextCompat.getColor(activity, R.color.color_20_f4be32),
                    0,
                    activity.resources.getDimension(R.dimen._3sdp),
                    0
                )
                holder.binding.tvMeetingStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_f4be32
                    )
                )
                holder.binding.tvMeetingLocation.visibility=View.GONE


            } else {
                holder.binding.tvMeetingLocation.visibility=View.GONE
                if (meeting.requestedBy.equals(loggedInUserId, true)) {
                    // Show the status as "Sent" and "Rejected"
                    holder.binding.tvMeetingStatus.text = activity.resources.getString(R.string.SENT_) +
                            " - " + activity.resources.getString(R.string.REJECTED)
                } else {
                    // Show only the status as "Rejected"
                    holder.binding.tvMeetingStatus.text = activity.resources.getString(R.string.REJECTED)
                }

                // Both actions are hidden, their labels cleared and accept disabled, so a recycled
                // approved or pending row shows no leftover buttons.
                holder.binding.llDecline.visibility = View.GONE
                holder.binding.llAccept.visibility = View.GONE
                holder.binding.tvMeetingDecline.text = ""
                holder.binding.tvMeetingAccept.text = ""
                holder.binding.tvMeetingStatus.background = CommonUtils.createRoundedBackground(
                    ContextCompat.getColor(activity, R.color.color_20_ef574c),
                    ContextCompat.getColor(activity, R.color.color_20_6cb851),
                    0,
                    activity.resources.getDimension(R.dimen._3sdp),
                    0
                )
                holder.binding.tvMeetingStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_ef574c
                    )
                )
                setAcceptButtonEnabled(activity, holder.binding.llAccept, holder.binding.tvMeetingAccept, false)



            }
        }



    }

    // The binding field is overwritten on every inflation and holds only the most recently created
    // row. Each holder keeps its own binding.
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        /** inflate item layout using layout Inflater **/
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_my_schedule_meeting_list, parent, false
        ) as ItemMyScheduleMeetingListBinding
        return MeetingViewHolder(
            binding!!
        )
    }

// This is an inner class, so each holder keeps a reference to the adapter.
inner class MeetingViewHolder(@JvmField val binding: ItemMyScheduleMeetingListBinding) : RecyclerView.ViewHolder(binding.root)

    // Only the label's isEnabled is toggled. The container view gets the matching background but
    // keeps its own enabled state.
    fun setAcceptButtonEnabled(context: Context, view: View, acceptBtn: TextView, enabled: Boolean) {
        acceptBtn.isEnabled = enabled

        if (enabled) {
            // Set the text color to the primary font color and set the background color
            acceptBtn.setTextColor(ThemeColors.getPrimaryFontColor(context, 0))
            view.background = CommonUtils.createRoundedBackground(
                ThemeColors.getAccentColor(context),
                Color.TRANSPARENT,
                0,
                context.resources.getDimension(R.dimen._500sdp),
                0
            )
        } else {
            // Set the text color and background color to a disabled state
            acceptBtn.setTextColor(ContextCompat.getColor(context, R.color.color_808080))
            view.background = CommonUtils.createRoundedBackground(
                ContextCompat.getColor(context, R.color.color_c0c0c0),
                Color.TRANSPARENT,
                0,
                context.resources.getDimension(R.dimen._500sdp),
                0
            )
        }
    }



    private fun sendMeetingInteraction(iHolder: ItemMyScheduleMeetingListBinding, activity: Activity, meetingId:String, participantsId: String, status: String, btnType: String, reason: String, cardAdapterPosition:Int) {
        // pendingBinding and pendingPosition are set before the network check, so an offline attempt
        // still replaces the row that an earlier request stored.
        pendingBinding=iHolder
        pendingPosition=cardAdapterPosition
        if (isNetworkConnected(context)) {
            // The requested status is kept in meetingStatus, separate from the local of the same
            // name in onBindViewHolder.
            meetingStatus = status
            val meetingInteractionRequest = MeetingInteractionRequest()
            meetingInteractionRequest.status = status
            meetingInteractionRequest.meetingId = meetingId
            meetingInteractionRequest.reason = ""
            meetingInteractionRequest.acceptAnyway = ""
            // The reason is sent only when non-empty. Otherwise it stays empty, and acceptAnyway
            // is always empty.
            if (reason.isNotEmpty()) {
                meetingInteractionRequest.reason = reason
            }
            val payload = Payload(meetingInteractionRequest)
            val request = Request(payload)

            meetingInteractionViewModel?.updateInteraction(
                isNetworkConnected(context),
                meetingId,
                participantsId,
                request
            )
            // The observer is registered only on the first online call. It keeps the activity
            // passed that first time and reads the row from pendingPosition, so each answer
            // reaches the row acted on. lifecycleOwner must be non-null by then, or the !! throws.
            if (!isLiveDataObserved) {
                isLiveDataObserved = true
                meetingInteractionViewModel?.listScheduleResponse?.observe(
                    lifecycleOwner!!,
                    ResponseHandler2(cardAdapterPosition, this,  activity)
                )
            }
        } else {
            // Offline, no request is sent and only a toast is shown, with 3000 passed as its
            // duration.
            CommonUtils.showToastDefault(
                activity,
                context.getString(R.string.NO_INTERNET_CONNECTION),
                activity.getWindow().getDecorView() as ViewGroup,
                3000
            )
        }
    }




    companion object {
        const val viewType = 0
    }
}
