/*
 * Shows a lounge's participant list and keeps it current from socket events delivered through
 * EventBus. The constructor's list is given to a ParticipantsAdapter in onViewCreated. The socket
 * handler then adds entries to or removes entries from that same list and notifies the adapter, so
 * the list and the adapter's data must stay the same object. The fragment listens only between
 * onStart and onStop, and acts only when cameFrom is "LOUNGE" and the message is addressed to this
 * lounge's channel. Joins arrive as type "join" with code "USERADDED", and leaves as "leave" with
 * "USERREMOVED", both matched ignoring case.
 */
package app.lounge

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.lounge2.ParticipantsAdapter
import app.socket.SocketEvent
import app.socket.SocketResponse
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.ProfilePictures
import config.EventIdProvider
import databinding.LoungeChatParticipateBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * channelUsersItem is changed in place by the socket handler. A list passed in by a caller that
 * also holds it will show those changes.
 */
class LoungeParticipateFragment(
    private val channelUsersItem: ArrayList<ChannelUsersItem?> = ArrayList(),
    private val cameFrom: String = "",
    private val loungeId: String = ""
) : Fragment() {
    /**
     * binding is assigned in onCreateView. As a lateinit property, any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoungeChatParticipateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_lounge_chat_participate, null, false
        )

        // The results are not kept. Both calls throw IllegalStateException if the fragment is not
        // attached to an activity.
        requireActivity()
        requireContext()
        // Only the participant list is visible in this screen. Chat messages, chat input and the
        // no-data view are hidden.
        binding!!.layoutChatMessages.visibility = View.GONE
        binding!!.layoutChatInput.visibility = View.GONE
        binding!!.rvParticipants.visibility = View.VISIBLE
        binding!!.layoutNoData.visibility = View.GONE
        return binding!!.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * MAIN thread mode delivers events on the main thread, which lets the handler change the list
     * and notify the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onSocketRecieveEvent(socketEvent: SocketEvent?) {
        // The payload is turned into a string and parsed by Gson into SocketResponse. Malformed
        // JSON makes fromJson throw, and nothing here catches that.
        if (socketEvent?.payload != null) {
            println("Socket response = ${socketEvent.payload}")
            val response =
                Gson().fromJson(socketEvent.payload.toString(), SocketResponse::class.java)

            response?.let {
                // The channel is rebuilt for every event. For example, event id E1 and loungeId L9
                // give "lounge_E1_L9".
                val eventChannel = "lounge_" + EventIdProvider.getEventId() + "_" + loungeId
                if (cameFrom == "LOUNGE") {
                    val to = response.to
                    if (to != null && to.equals(eventChannel)) {
                        response.data?.let { data ->

                            var joinLeave = ""
                            var joinLeaveCode = ""
                            val type = data.type
                            // Type and code default to empty strings when they are missing, so
                            // such events match neither the join branch nor the leave branch.
                            if (type.isNullOrEmpty().not()) {
                                joinLeave = type.toString()
                            }
                            val detail = data.detail
                            if (detail != null) {
                                val action = detail.code
                                if (!action.isNullOrEmpty()) {
                                    joinLeaveCode = action
                                }
                            }


                            if (joinLeave.equals("join", ignoreCase = true)) {
                                if (joinLeaveCode.equals(
                                        "USERADDED",
                                        ignoreCase = true
                                    )
                                ) {

                                    val usersAdded =
                                        data.detail?.user
                                    if (usersAdded != null) {
                                        var firstName: String?
                                        var lastName: String?
                                        var designation: String?
                                        var email: String?
                                        var userId: String
                                        var userType: Int
                                        var country: String?
                                        var city: String?
                                        var about: String?
                                        var website: String?
                                        var linkedinUrl: String?
                                        var twitterUrl: String?
                                        var organisation: String?
                                        var facebookUrl: String?
                                        var instagramUrl: String?
                                        var uid: String?

                                        val firstNameValue = usersAdded.firstName
                                        // Each text field is turned into an empty string when it
                                        // is null or empty, so the item built below never holds
                                        // null for these fields.
                                        firstName = if (firstNameValue.isNullOrEmpty()) "" else firstNameValue
                                        val lastNameValue = usersAdded.lastName
                                        lastName = if (lastNameValue.isNullOrEmpty()) "" else lastNameValue
                                        val designationValue = usersAdded.designation
                                        designation = if (designationValue.isNullOrEmpty()) "" else designationValue
                                        val organisationValue = usersAdded.organisation
                                        organisation = if (organisationValue.isNullOrEmpty()) "" else organisationValue
                                        val emailValue = usersAdded.email
                                        email = if (emailValue.isNullOrEmpty()) "" else emailValue

                                        val userIdValue = usersAdded.userId
                                        // toString() is applied to the raw value, so a null user
                                        // id would become the text "null", not an empty string.
                                        userId = if (userIdValue.toString().isEmpty()) "" else userIdValue.toString()

                                        // A fresh ProfilePictures is always created. The original
                                        // and thumb values are copied only when the user has
                                        // pictures; otherwise the object keeps its defaults.
                                        val pictures = usersAdded.profilePictures
                                        val profilePictures =
                                            ProfilePictures()
                                        if (pictures != null) {
                                            profilePictures.orignal = pictures.orignal
                                            profilePictures.thumb = pictures.thumb
                                        }

                                        val userTypeValue = usersAdded.userType
                                        // A missing user type becomes 0.
                                        userType = if (userTypeValue == null) 0 else userTypeValue

                                        val countryValue = usersAdded.country
                                        country = if (countryValue.isNullOrEmpty()) "" else countryValue

                                        val cityValue = usersAdded.city
                                        city = if (cityValue.isNullOrEmpty()) "" else cityValue

                                        val aboutValue = usersAdded.about
                                        about = if (aboutValue.isNullOrEmpty()) "" else aboutValue

                                        val websiteValue = usersAdded.website
                                        website = if (websiteValue.isNullOrEmpty()) "" else websiteValue

                                        val linkedinUrlValue = usersAdded.linkedinUrl
                                        linkedinUrl = if (linkedinUrlValue.isNullOrEmpty()) "" else linkedinUrlValue

                                        val twitterUrlValue = usersAdded.twitterUrl
                                        twitterUrl = if (twitterUrlValue.isNullOrEmpty()) "" else twitterUrlValue

                                        val facebookUrlValue = usersAdded.facebookUrl
                                        facebookUrl = if (facebookUrlValue.isNullOrEmpty()) "" else facebookUrlValue

                                        val instagramUrlValue = usersAdded.instagramUrl
                                        instagramUrl = if (instagramUrlValue.isNullOrEmpty()) "" else instagramUrlValue

                                        val uId = usersAdded.uid
                                        uid = if (uId.isNullOrEmpty()) "" else uId

                                        // The new list item takes the name, designation,
                                        // organisation (as organisationName), pictures and user id
                                        // of the joining user.
                                        val userAdded = ChannelUsersItem(
                                            firstName = firstName,
                                            lastName = lastName,
                                            designation = designation,
                                            organisationName = organisation,
                                            profilePictures = profilePictures,
                                            userId = userId
                                        )

                                        // Joins are checked against the current list, which may
                                        // be empty.
                                        run {

                                            // Matching keeps only entries where both user ids are
                                            // non-null and equal. If filtering throws, the
                                            // exception is swallowed and foundUser stays null, so
                                            // the user is treated as new.
                                            var foundUser: ChannelUsersItem? = null
                                            try {
                                                // Users are matched by userId. Any match counts as
                                                // found. Only no match is treated as a new user.
                                                val collect = channelUsersItem.filter { socketUser ->
                                                    socketUser != null &&
                                                            userAdded.userId != null &&
                                                            socketUser.userId != null &&
                                                            userAdded.userId == socketUser.userId
                                                }
                                                foundUser = collect.firstOrNull()
                                            } catch (e: Exception) {
                                            }
                                            // When no entry matches, the user is appended and only
                                            // that row is inserted. For example, a list of 4 gets
                                            // the user at index 4. A duplicate join leaves the
                                            // list unchanged and refreshes the whole adapter.
                                            if (foundUser == null) {
                                                channelUsersItem.add(channelUsersItem.size, userAdded)
                                                binding!!.rvParticipants.adapter?.notifyItemInserted(
                                                    channelUsersItem.size - 1
                                                )
                                            } else {
                                                binding!!.rvParticipants.adapter?.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            } else if (joinLeave.equals("leave", ignoreCase = true)) {
                                if (joinLeaveCode.equals("USERREMOVED", ignoreCase = true)) {
                                    val removedUser = data.detail?.user
                                    if (removedUser != null) {
                                        var userRemoved = ""
                                        val removedUserId = removedUser.userId
                                        // userRemoved stays empty only when the id's text is
                                        // empty, and an empty id then matches no entry.
                                        if (removedUserId.toString().isNotEmpty()) {
                                            userRemoved = removedUserId.toString()
                                        }

                                        // An empty list skips removal entirely.
                                        if (channelUsersItem.isNotEmpty()) {
                                            var foundUser: ChannelUsersItem? = null
                                            try {
                                                // An entry matches only when the entry and its
                                                // userId are non-null and userRemoved equals that
                                                // userId.
                                                val collect = channelUsersItem.filter { socketUser ->


                                                    socketUser?.let {
                                                        it.userId?.let { userId ->
                                                            userRemoved.equals(
                                                                userId
                                                            )
                                                        }
                                                    } == true

                                                }
                                                // Exactly one match is needed. Zero matches or
                                                // several matches leave foundUser null, and then
                                                // nothing is removed.
                                                foundUser =
                                                    if (collect.size == 1) collect[0] else null
                                            } catch (e: Exception) {
                                            }
                                            // When no single match is found, the shimmer is hidden
                                            // and a new adapter is built over the same list, so
                                            // the list's current contents are redrawn.
                                            if (foundUser == null) {
                                                binding!!.rvParticipants.hideShimmerAdapter()

                                                binding!!.rvParticipants.adapter =
                                                    ParticipantsAdapter(
                                                        "LOUNGE",
                                                        requireActivity(),
                                                        requireContext(),
                                                        false,
                                                        null,
                                                        null,
                                                        false,
                                                        ArrayList(),
                                                        channelUsersItem
                                                    )
                                            } else {
                                                // The position is looked up before removal, so
                                                // notifyItemRemoved gets the index the row held.
                                                // This lets the adapter drop just that row.
                                                val userItemPosition =
                                                    channelUsersItem.indexOf(foundUser)
                                                channelUsersItem.removeAt(userItemPosition)
                                                binding!!.rvParticipants.adapter?.notifyItemRemoved(
                                                    userItemPosition
                                                )
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is guarded because EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .register(this)
    }

    override fun onStop() {
        super.onStop()
        // After unregistering, join and leave events sent while the fragment is stopped are not
        // delivered, so the list can miss changes made during that time.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer placeholder is set up and shown, then hidden again straight away before the
        // real adapter is set.
        binding!!.rvParticipants.setDemoLayoutReference(R.layout.layout_participate_list_item_shimmer_item)
        binding!!.rvParticipants.showShimmerAdapter()

        val orientation = resources.configuration.orientation
        binding!!.rvParticipants.hideShimmerAdapter()
        // The adapter is handed channelUsersItem itself, which is the list the socket handler
        // later changes and notifies about.
        binding!!.rvParticipants.adapter = ParticipantsAdapter(
            "LOUNGE",
            requireActivity(),
            requireContext(),
            false,
            null,
            null,
            false,
            ArrayList(),
            channelUsersItem
        )

    }



}
