/*
 * Binds a list of Attendees rows into a RecyclerView in one of three layouts, picked solely by the
 * cameFrom string: grid for PeopleFragment, session layout for SpeakersFragment, list for anything
 * else. onCreateViewHolder inflates the binding for the view type and wraps it in
 * AttendeeViewHolder, which keeps only the matching binding. onBindViewHolder fills the session
 * and list layouts itself and hands grid rows to bindAttendee. Every row gets a name, a
 * designation-at-organisation line and a profile image with a placeholder, built from the
 * Attendees fields and Store.baseUrl. The grid layout, and the list layout when cameFrom is
 * LoungeChatFragment, read the logged-in user's id from the AppPrefs singleton, creating it on
 * first use, to hide the meeting button on that user's own row.
 */
package app.lounge2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.chat.Attendees
import com.torritra.models.profile.AttendeeItem
import com.torritra.models.profile.SpeakerItem
import com.torritra.ui.activity.session.SessionDetailActivity
import com.google.android.exoplayer2.ui.RowClickListener
import app.clicks.ItemClickListener
import app.lounge.PeopleFragment
import app.lounge.SpeakersFragment
import app.lounge.LoungeChatFragment
import app.observers.ClickDispatcher
import app.observers.setTrimmedText
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import app.theme.ThemeColors
import app.bindings.AttendeeListItemBinding
import databinding.AttendeeGridItemBinding
import app.bindings.SessionAttendeeItemBinding

import java.util.ArrayList
import java.util.Locale

/**
 * attendees is read by position on every bind, so replacing or changing it needs a matching notify
 * call before the RecyclerView reads rows again.
 */
class AttendeeAdapter(
    @JvmField var attendees: ArrayList<Attendees>,
    val activity: Activity,
    @JvmField val context: Context,
    val cameFrom: String,
    @JvmField var listener: AttendeeActionListener,
    var showAll: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten by each onCreateViewHolder call, so this holds only the most recently inflated
     * session binding. Binding reads the holder's own fields, not these.
     */
    var sessionBinding: SessionAttendeeItemBinding? = null
    var gridBinding: AttendeeGridItemBinding? = null
    var listBinding: AttendeeListItemBinding? = null

    /**
     * Copied from listener once, at construction, so later assignments to listener do not change
     * it.
     */
    var secondaryListener: AttendeeActionListener = listener

    /**
     * These three values are what getItemViewType returns, and what onCreateViewHolder and the
     * holder's init switch on.
     */
    private val TYPE_SESSION = 0
    val gridViewType = 1
    val listViewType = 2


    override fun getItemCount(): Int = attendees.size

    /**
     * The type depends only on cameFrom, never on position, so every row in one adapter uses the
     * same layout. For example, cameFrom "SpeakersFragment" gives 0 for all rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cameFrom) {
            PeopleFragment::class.java.simpleName -> {
                return gridViewType
            }
            SpeakersFragment::class.java.simpleName -> {
                return TYPE_SESSION
            }
            else -> {
                return listViewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if the holder is not an AttendeeViewHolder. Every holder this
        // adapter creates is one.
        holder as AttendeeViewHolder
        if (getItemViewType(position) == TYPE_SESSION) {
            var attendees: Attendees = this.attendees[position]
            var firstName = if (attendees.firstName.isNotEmpty() && attendees.firstName != null)
                attendees.firstName else ""
            var lastName = if (attendees.lastName.isNotEmpty() && attendees.lastName != null)
                attendees.lastName else ""
            // When lastName is empty the text still ends with a space, e.g. "Ana ".
            holder.sessionBinding?.nameText?.text = "$firstName $lastName"
            var designation = if (!attendees.designation.isNullOrEmpty())
                attendees.designation else ""
            // organisation wins over organisationName, which is used only when organisation is
            // null or empty.
            var org = if (!attendees.organisation.isNullOrEmpty())
                attendees.organisation
            else if (!attendees.organisationName.isNullOrEmpty())
                attendees.organisationName else ""
            // With designation "Engineer" and org "Lab" the line reads "Engineer <AT string> Lab".
            // With only one of them set, that one is shown trimmed. With neither, the text is
            // cleared so a recycled row does not keep an old value.
            if (designation.isNotEmpty() && org.isNotEmpty()) {
                holder.sessionBinding?.designationText?.text =
                    "$designation ${context.resources.getString(R.string.AT)} $org".trim()
            } else if (org.isNotEmpty()) {
                holder.sessionBinding?.designationText?.let { setTrimmedText(org, it) }
            } else if (designation.isNotEmpty()) {
                holder.sessionBinding?.designationText?.let { setTrimmedText(designation, it) }
            } else holder.sessionBinding?.designationText?.text = ""


            // The image path is Store.baseUrl + "profile/" + thumb. With no thumb the URL is
            // empty, and the loader falls back to the placeholder.
            var profileUrl =
                if (attendees.profilePictures != null && attendees.profilePictures.thumb.isNotEmpty()) {
                    "${Store.baseUrl}profile/${attendees.profilePictures.thumb}"
                } else {
                    ""
                }
            // Placeholder is built from the upper-cased first letter of the trimmed first name
            val replacement: String
            if (firstName.trim() != "") {
                // Indexing [0] relies on the trimmed first name being non-blank, as checked above.
                val initial = "${firstName.trim()[0]}"
                if (initial.isNotEmpty() && "[A-Za-z]".toRegex()
                        .matches(if (initial.length > 1) "${initial[0]}" else initial)
                ) {
                    // The letter placeholder is used only when the first name starts with an
                    // ASCII letter. For example, first name " maria" gives initial "M".
                    replacement = CommonUtils.buildProfileImageUrl(
                        Store.baseUrl, "${firstName.trim()[0]}".uppercase(Locale.ROOT), true
                    )
                } else {
                    // Reached when the first character of the trimmed first name is a digit,
                    // symbol or non-ASCII letter, e.g. "Élodie".
                    replacement = CommonUtils.buildProfileImageUrl(Store.baseUrl, "", false)
                }
            } else {
                // A blank or whitespace-only first name also gets the letterless placeholder.
                replacement = CommonUtils.buildProfileImageUrl(Store.baseUrl, "", false)
            }
            holder.sessionBinding?.profileImage?.let {
                CommonUtils.loadImageDefault(
                    context,
                    it, null,
                    imageUrl = profileUrl,
                    placeHolderImageUrl = replacement
                )
            }
        } else if (getItemViewType(position) != gridViewType) {
            val listBinding = holder.listBinding
            var attendees: Attendees = this.attendees[position]
            var firstName =
                if (attendees.firstName.isNotEmpty()) attendees.firstName else ""
            var lastName = if (attendees.lastName.isNotEmpty()) attendees.lastName else ""
            listBinding?.nameText?.text = "$firstName $lastName"
            var designation =
                if (!attendees.designation.isNullOrEmpty()) attendees.designation else ""
            var org = if (!attendees.organisation.isNullOrEmpty()) attendees.organisation else if (!attendees.organisationName.isNullOrEmpty()) attendees.organisationName else ""

            if (designation?.isNotEmpty() == true && org?.isNotEmpty() == true) {
                listBinding?.designationText?.text =
                    "$designation ${context.resources.getString(R.string.AT)} $org".trim()
            } else if (org?.isNotEmpty() == true) {
                listBinding?.designationText?.let { setTrimmedText(org, it) }
            } else if (designation?.isNotEmpty() == true) {
                listBinding?.designationText?.let { setTrimmedText(designation, it) }
            } else listBinding?.designationText?.text = ""

            // Prefers the thumb file name and falls back to orignal. If both are missing or empty,
            // the URL is empty.
            val profileUrl =
                if (attendees.profilePictures.thumb?.isNotEmpty() == true) {
                    "${Store.baseUrl}profile/${attendees.profilePictures.thumb}"
                } else if (attendees.profilePictures.orignal?.isNotEmpty() == true) {
                    "${Store.baseUrl}profile/${attendees.profilePictures.orignal}"
                } else {
                    ""
                }


            if (firstName.trim() != "") {
                val baseInitial = "${Store.baseUrl.trim()[0]}"
                if (baseInitial.isNotEmpty() && "[A-Za-z]".toRegex()
                        .matches(if (baseInitial.length > 1) "${baseInitial[0]}" else baseInitial)
                ) {
                    CommonUtils.buildProfileImageUrl(
                        Store.baseUrl, "${firstName.trim()[0]}".uppercase(Locale.ROOT), true
                    )
                } else {
                    CommonUtils.buildProfileImageUrl(Store.baseUrl, "", false)
                }
            } else {
                CommonUtils.buildProfileImageUrl(Store.baseUrl, "", false)
            }

            listBinding?.separatorView?.setBackgroundColor(
                ThemeColors.resolveColorWithDefaults(
                    context,
                    context.getString(R.string.PRIMARY_FONT_COLOR), 30
                )
            )
            // In this layout the placeholder is what getInitialsFromFirstName returns, not a URL
            // from buildProfileImageUrl as in the session branch.
            val firstGlyph = CommonUtils.getInitialsFromFirstName(firstName)
            // Holders are recycled, so each bind resets visibility and background here rather than
            // relying on the layout's defaults.
            listBinding?.alternateImage?.visibility = View.GONE
            listBinding?.profileImage?.visibility = View.VISIBLE
            listBinding?.imageContainer?.setBackgroundResource(0)
            listBinding?.profileImage?.let {
                CommonUtils.loadImageDefault(
                    context, it, null,
                    imageUrl = profileUrl, placeHolderImageUrl = firstGlyph
                )
            }

            // Only rows shown from LoungeChatFragment get the meeting button. Any other list
            // source shows the arrow and hybrid icon instead.
            if (cameFrom == LoungeChatFragment::class.java.simpleName) {
                listBinding?.arrowIcon?.visibility = View.GONE
                // Inside this block the condition is always true, so the id compared is userId,
                // not _id.
                val attendeeId =
                    if (cameFrom == LoungeChatFragment::class.java.simpleName) attendees.userId else attendees._id
                // Shared preferences holder is created on first use
                if (AppPrefs.instance == null) {
                    // The preferences file name joins the app name and Store.prefsSuffix. Mode 0
                    // is Context.MODE_PRIVATE. Later AppPrefs users share this one instance.
                    AppPrefs.instance = AppPrefs()
                    AppPrefs.instance?.preferences = activity.getSharedPreferences(
                        "TORRITRA_APP_${activity.getString(io.agora.rtc.R.string.app_name)}_${Store.prefsSuffix}",
                        0
                    )
                }
                // The stored id defaults to "", so rows whose userId is not "" stay visible when
                // no user id is saved.
                if (AppPrefs.instance?.getString("LoggedInUSerMongoId", "") == attendeeId) {
                    listBinding?.meetingLayout?.visibility = View.GONE
                } else {
                    listBinding?.meetingLayout?.visibility = View.VISIBLE
                }

                // This check runs after the own-row check, so it can only hide the button, never
                // show it again. It hides it when countEnabledMeetings over the activity's
                // navigateCallResponse and the attendee's groups, with 3 as the last argument,
                // returns 0.
                if (activity is SessionDetailActivity)
                    if (CommonUtils.countEnabledMeetings(
                            (activity as SessionDetailActivity).navigateCallResponse, attendees.groups,
                            3
                        ) == 0
                    ) {
                        listBinding?.meetingLayout?.visibility = View.GONE
                    }

                // The button's rounded background uses PRIMARY_COLOR and PRIMARY_FONT_COLOR, with
                // 30 passed for the second. It is rebuilt on every bind.
                listBinding?.meetingLayout?.background = CommonUtils.createRoundedBackground(
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.PRIMARY_COLOR)
                    ),
                    ThemeColors.resolveColorWithDefaults(
                        context,
                        context.getString(R.string.PRIMARY_FONT_COLOR), 30
                    ),
                    2, context.resources.getDimension(R.dimen._500sdp), 1
                )

            } else {
                listBinding?.arrowIcon?.visibility = View.VISIBLE
                listBinding?.meetingLayout?.visibility = View.GONE
                CommonUtils.showHybridIcon(context, listBinding?.hybridLayout, listBinding?.hybridIcon, attendees.groups)
            }
            // The action icon's listener gets the bound Attendees object and this adapter. The
            // position is not passed.
            listBinding?.actionIcon?.setOnClickListener(
                RowClickListener(
                    attendees,
                    this
                )
            )


        } else {
            var attendees: Attendees = this.attendees.get(position)
            // Grid rows are filled entirely by the holder, which also reads showAll to decide
            // whether the optional icon appears.
            holder.bindAttendee(attendees, showAll)
        }
        // Set for all three layouts. The listener receives the position as it was at bind time,
        // along with the holder.
        holder.itemView.setOnClickListener(ItemClickListener(this, position, holder))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Session and list bindings are inflated with no parent and not attached. The grid binding
        // uses the single-argument inflate.
        return when (viewType) {
            TYPE_SESSION -> {
                sessionBinding = SessionAttendeeItemBinding.inflate(inflater, null, false)
                return sessionBinding?.let { item ->
                    AttendeeViewHolder(item, TYPE_SESSION)
                }!!
            }
            gridViewType -> {
                gridBinding = AttendeeGridItemBinding.inflate(inflater)
                return gridBinding?.let { item ->
                    AttendeeViewHolder(item, gridViewType)
                }!!
            }
            listViewType -> {
                listBinding = AttendeeListItemBinding.inflate(inflater, null, false)
                return listBinding?.let { item ->
                    AttendeeViewHolder(item, listViewType)
                }!!
            }
            else -> {
                // getItemViewType returns only 0, 1 or 2, so this branch runs only if another type
                // is passed in directly.
                throw NullPointerException()
            }

        }
    }


    /**
     * The binding is cast according to viewType, so a binding that doesn't match its type throws
     * ClassCastException. List holders keep their own listBinding, which the list branch of
     * onBindViewHolder reads.
     */
    inner class AttendeeViewHolder(itemView: ViewDataBinding, viewType: Int) :
        RecyclerView.ViewHolder(itemView.root) {

        /**
         * Only the binding for this holder's viewType is set. The other two stay null, so their ?.
         * calls in bind code do nothing.
         */
        var sessionBinding: SessionAttendeeItemBinding? = null
        var gridBinding: AttendeeGridItemBinding? = null
        var listBinding: AttendeeListItemBinding? = null

        init {
            when (viewType) {
                TYPE_SESSION -> {
                    this.sessionBinding = itemView as SessionAttendeeItemBinding
                }
                gridViewType -> {
                    this.gridBinding = itemView as AttendeeGridItemBinding
                }
                listViewType -> {
                    // This writes this holder's own listBinding.
                    listBinding = itemView as AttendeeListItemBinding
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindAttendee(attendee: Attendees, showAll: Boolean) {
            var fullName = if (attendee.firstName != null && attendee.firstName.isNotEmpty())
                attendee.firstName else ""

            if (attendee.lastName != null && attendee.lastName.isNotEmpty())
                // The last name is appended only when present. An empty first name with last name
                // "Lee" gives " Lee", with a leading space.
                fullName = "$fullName ${attendee.lastName}"
            gridBinding?.nameText?.text = fullName

            // Shared preferences holder is created on first use
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                // Same lazy setup as in the list branch, but built from the adapter's context
                // instead of the activity.
                AppPrefs.instance?.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_${context.getString(io.agora.rtc.R.string.app_name)}_${Store.prefsSuffix}",
                    0
                )
            }
            val loggedInUserId = AppPrefs.instance?.getString("LoggedInUSerMongoId", "")
            // The grid compares the attendee's _id, while the lounge list row compares userId. An
            // empty or null _id always leaves the button visible.
            if (attendee._id != null && attendee._id.isNotEmpty() && loggedInUserId == attendee._id) {
                gridBinding?.meetingLayout?.visibility = View.GONE
            } else {
                gridBinding?.meetingLayout?.visibility = View.VISIBLE
            }
            // showAll is passed in from onBindViewHolder, so toggling the adapter's field takes
            // effect only on rows bound afterwards.
            if (showAll) {
                gridBinding?.optionalIcon?.visibility = View.VISIBLE
            } else {
                gridBinding?.optionalIcon?.visibility = View.GONE
            }

            var designation = if (!attendee.designation.isNullOrEmpty())
                attendee.designation else ""
            var org = if (!attendee.organisation.isNullOrEmpty())
                attendee.organisation
            else if (!attendee.organisationName.isNullOrEmpty())
                attendee.organisationName else ""

            if (designation.isNotEmpty() && org.isNotEmpty()) {
                gridBinding?.designationText?.text =
                    "$designation ${context.resources.getString(R.string.AT)} $org".trim()
            } else if (org.isNotEmpty()) {
                gridBinding?.designationText?.let { setTrimmedText(org, it) }
            } else if (designation.isNotEmpty()) {
                gridBinding?.designationText?.let { setTrimmedText(designation, it) }
            } else gridBinding?.designationText?.text = ""

            // The icon state comes only from isBookmark at bind time. A change is reflected once
            // the row is bound again.
            if (attendee.isBookmark) {
                gridBinding?.bookmarkIcon?.setImageResource(R.drawable.ic_bookmark_selected)

            } else {
                gridBinding?.bookmarkIcon?.setImageResource(R.drawable.ic_bookmark)
            }
            // ClickDispatcher receives the adapter, the attendee and this holder, so it can reach
            // the listener and the row.
            gridBinding?.bookmarkIcon?.setOnClickListener(ClickDispatcher(this@AttendeeAdapter, attendee, this))

            // The grid uses only the orignal picture, never thumb. Without it the URL is empty,
            // and the loader falls back to firstGlyph.
            var profileUrl = if (attendee.profilePictures.orignal?.isNotEmpty() == true) {
                "${Store.baseUrl}profile/${attendee.profilePictures.orignal}"
            } else {
                ""
            }
            val firstName = attendee.firstName
            if (firstName.trim() != "") {
                val baseInitial = "${Store.baseUrl.trim()[0]}"
                if (baseInitial.isNotEmpty() && "[A-Za-z]".toRegex()
                        .matches(if (baseInitial.length > 1) "${baseInitial[0]}" else baseInitial)
                ) {
                    CommonUtils.buildProfileImageUrl(
                        Store.baseUrl, "${attendee.firstName.trim()[0]}".uppercase(Locale.ROOT), true
                    )
                } else {
                    CommonUtils.buildProfileImageUrl(Store.baseUrl, "", false)
                }
            } else {
                CommonUtils.buildProfileImageUrl(Store.baseUrl, "", false)
            }

            val firstGlyph = CommonUtils.getInitialsFromFirstName(attendee.firstName)

            gridBinding?.profileImage?.let { it ->
                CommonUtils.loadImageDefault(
                    context, it, null,
                    imageUrl = profileUrl, placeHolderImageUrl = firstGlyph
                )
            }
            // Shows or hides the hybrid marker from the attendee's groups, as the non-lounge list
            // rows do.
            CommonUtils.showHybridIcon(context, gridBinding?.hybridLayout, gridBinding?.hybridIcon, attendee.groups)

        }
    }

    interface AttendeeActionListener {
        /**
         * Receives a bookmark flag, an item id and a position, for bookmark actions from the rows.
         */
        fun onItemAction(isBookMark: Boolean, itemId: String, position: Int)

        // A bookmarked person's card tapped (AttendeeClickListener)
        fun onAttendeeClick(context: Context, attendee: AttendeeItem?, speaker: SpeakerItem?) {}
    }

    // What the bookmarked people's card listeners (AttendeeClickListener, SpeakerClickListener)
    // call: the card's person's id, and opening a speaker's profile
    @JvmField var onItemClick: (String?) -> Unit = {}
    /**
     * Both lambdas default to doing nothing, so callers that never assign them get silent clicks.
     */
    @JvmField var onSpeakerClick: (String?) -> Unit = {}
    /**
     * Null until assigned, so profile opening depends on a caller setting it.
     */
    @JvmField var profileOpener: ProfileOpener? = null

    /**
     * Either attendee or speaker may be null, so implementers decide which one to open.
     */
    interface ProfileOpener {
        fun openProfile(context: Context, attendee: AttendeeItem?, speaker: SpeakerItem?)
    }
}
