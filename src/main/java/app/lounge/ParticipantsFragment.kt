/*
 * Shows a paged list of room users and keeps it updated from incoming ParticipantInfo objects. The
 * camefrom argument picks the kind of list: participants, spectators or raised hands.
 * onViewCreated reads the arguments and resets paging. loadParticipants sends a page request
 * through the room view model's repository and hands the results to observers. addParticipant and
 * removeParticipant change the participants list, which is the same object the adapter displays,
 * so each change is followed by a matching notify call. Becoming visible clears the list and
 * resets paging before a delayed refresh, and onDestroyView cancels pending requests.
 */
package app.lounge

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.CommonUtils2 as CommonUtils
import app.dispatch2.SwitchListenerAdapter
import app.lounge2.ParticipantsAdapter
import app.blockedusers.ui.ResponseObserver
import app.observers.ResponseObserver3
import app.observers.ResponseObserver2
import api.response.mapper.RoomRepository
import app.socket.ParticipantInfo
import app.socket.ProfilePictures2
import app.viewmodel.rx.StateObserver
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.LiveUserDataItem
import com.torritra.models.joinroom.ProfilePictures
import com.torritra.viewmodels.room.RoomViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import databinding.LayoutRoomParticipantsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import app.lounge.HiltFragmentWithListener as ProductFilesFragment

class ParticipantsFragment : ProductFilesFragment() {

    /**
     * Set in onCreateView; reading it earlier throws, which is why setMenuVisibility checks
     * isInitialized first.
     */
    lateinit var binding: LayoutRoomParticipantsBinding
    lateinit var activityToPass: Activity

    /**
     * Read from ROOM_IS_MODERATOR in onViewCreated and copied into the adapter only when
     * onParticipantAdded creates it, so later changes do not reach an existing adapter.
     */
    var isModerator: Boolean = false

    @JvmField var offset: Int = 0
    @JvmField var pageNumber: Int = 0
    var loading: Boolean = false
    @JvmField var scrolled: Boolean = false
    /**
     * viewModels() scopes both view models to this fragment, and onDestroyView clears their
     * disposables.
     */
    val roomViewModel: RoomViewModel by viewModels()
    val userInteractionViewModel: UserInteractionViewModel by viewModels()

    /**
     * Passed to ParticipantsAdapter as arrayList, so rows change only after the matching notify
     * call; entries are nullable and each lookup checks for null.
     */
    @JvmField val participants: ArrayList<LiveUserDataItem?> = ArrayList<LiveUserDataItem?>()
    /**
     * Chooses which role flag loadParticipants sets to YES ("Spectators", "Raise Hands" or
     * "Participants"); any other value leaves every flag at NO, and it also decides whether
     * bannedToggle is shown.
     */
    var cameFrom: String = ""
    var roomChannelId: String = ""
    var roomId: String = ""

    /**
     * Stays -1 until observeUserAction records the position acted on.
     */
    var selectedIndex: Int = -1

    /**
     * If the recycler view already holds a ParticipantsAdapter, only the insertion is announced.
     * Otherwise a new adapter is built over the shared list, which already contains the new item,
     * so no notify is needed. The empty state is updated in both cases.
     */
    fun onParticipantAdded(position: Int) {
        if (binding.participantsRv.adapter != null && binding.participantsRv.adapter is ParticipantsAdapter) {
            val adapter = binding.participantsRv.adapter
            adapter!!.notifyItemInserted(position)
        } else {
            binding.participantsRv.adapter = ParticipantsAdapter(
                cameFrom,
                activityToPass,
                requireContext(),
                isModerator,
                userInteractionViewModel,
                this,
                arrayList = participants
            )
        }
        if (participants.size == 0) {
            binding.participantsRv.visibility = View.GONE
            binding.noDataLayout.visibility = View.VISIBLE
        } else {
            binding.participantsRv.visibility = View.VISIBLE
            binding.noDataLayout.visibility = View.GONE
        }
    }

    fun observeSelection(position: Int) = observeUserAction(position)

    /**
     * The position is stored before observing because LiveData delivers its latest value to a new
     * observer once the lifecycle is active, so selectedIndex is already set for that first
     * delivery.
     */
    fun observeUserAction(position: Int) {
        selectedIndex = position
        userInteractionViewModel.userActionLiveData.observe(viewLifecycleOwner, ResponseObserver2(this))
    }

    fun loadParticipants() {
        // Every flag starts at NO and at most one role flag is switched on below; the page comes
        // from pageNumber.
        val joinRoomRequest = JoinRoomRequest()
        joinRoomRequest.roomId = roomId
        joinRoomRequest.page = pageNumber
        joinRoomRequest.roomId = roomId
        joinRoomRequest.roomChannelId = roomChannelId
        joinRoomRequest.participant = "NO"
        joinRoomRequest.spectator = "NO"
        joinRoomRequest.ban = "NO"
        joinRoomRequest.raiseHand = "NO"
        // Example: "Spectators" with bannedToggle checked sends spectator=YES and ban=YES, with
        // participant and raiseHand left at NO; ban is only ever set in the spectator branch.
        when (cameFrom) {
            "Spectators" -> {
                joinRoomRequest.spectator = "YES"
                if (binding.bannedToggle.isChecked) {
                    joinRoomRequest.ban = "YES"
                }
            }
            "Raise Hands" -> joinRoomRequest.raiseHand = "YES"
            "Participants" -> joinRoomRequest.participant = "YES"
        }
        val payload = Payload(joinRoomRequest)
        val request = Request(payload)
        val model = roomViewModel
        CommonUtils.fromContext(requireContext())
        // Emits Loading first, then a Response, or a Failure value in place of a stream error via
        // onErrorReturn. The request runs on the io scheduler and results arrive on the main
        // thread. The subscription joins the view model's disposables, so onDestroyView can cancel
        // it.
        model.roomRepository.apiService.getRoomParticipants(request)
            .toObservable()
            .map<RoomRepository.JoinRoomResult> { RoomRepository.JoinRoomResult.Response(it) }
            .onErrorReturn { RoomRepository.JoinRoomResult.Failure(it) }
            .startWith(RoomRepository.JoinRoomResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StateObserver(model))
            .addTo(model.disposables)
        // Observers are registered only while the fragment is attached and are bound to
        // viewLifecycleOwner, so they stop receiving when the view is destroyed.
        if (isAdded) {
            roomViewModel.participantsLiveData.observe(viewLifecycleOwner, ResponseObserver(this))
            roomViewModel.joinRoomError.observe(viewLifecycleOwner, ResponseObserver3(this))
        }
    }

    /**
     * Builds a LiveUserDataItem from the incoming info and appends it unless that user id is
     * already listed or its ban status does not match the toggle. A null argument adds nothing but
     * still hides the shimmer and updates the empty state.
     */
    fun addParticipant(participantInfo: ParticipantInfo?) {
        var profilePictures = ProfilePictures2()
        if (participantInfo != null) {
            // Each nullable or empty text field falls back to "" so the built item carries no null
            // strings.
            val roomChannelUserId = if (!participantInfo.roomChannelUserId.isNullOrEmpty()) participantInfo.roomChannelUserId else ""
            val userId = if (participantInfo.userId.toString().isNotEmpty()) participantInfo.userId.toString() else ""
            val participantRoomId = if (!participantInfo.roomId.isNullOrEmpty()) participantInfo.roomId else ""
            val channelId = if (!participantInfo.roomChannelId.isNullOrEmpty()) participantInfo.roomChannelId else ""
            val firstName = if (!participantInfo.firstName.isNullOrEmpty()) participantInfo.firstName else ""
            val lastName = if (!participantInfo.lastName.isNullOrEmpty()) participantInfo.lastName else ""
            // Without pictures, the empty ProfilePictures2 created above is kept and its original
            // and thumb are what get copied.
            participantInfo.profilePictures?.let { profilePictures = it }
            val organisation = if (!participantInfo.organisation.isNullOrEmpty()) {
                participantInfo.organisation
            } else {
                ""
            }
            val designation = if (!participantInfo.designation.isNullOrEmpty()) participantInfo.designation else ""
            val userJoinAs = if (!participantInfo.userJoinAs.isNullOrEmpty()) participantInfo.userJoinAs else ""
            val avStatus = if (!participantInfo.avStatus.isNullOrEmpty()) participantInfo.avStatus else ""
            val raiseHandStatus = if (!participantInfo.raiseHandStatus.isNullOrEmpty()) participantInfo.raiseHandStatus else ""
            val ban = if (!participantInfo.ban.isNullOrEmpty()) participantInfo.ban else ""
            val kickOff = if (!participantInfo.kickOff.isNullOrEmpty()) participantInfo.kickOff else ""
            val offAVByModerator = if (!participantInfo.offAVByModerator.isNullOrEmpty()) participantInfo.offAVByModerator else ""
            val channelUserToken = if (!participantInfo.channelUserToken.isNullOrEmpty()) participantInfo.channelUserToken else ""
            val tokenExpiry = if (!participantInfo.channelUserTokenExpiryMilli.isNullOrEmpty()) participantInfo.channelUserTokenExpiryMilli else ""
            val channelStartMilli = if (!participantInfo.channelStartMilli.isNullOrEmpty()) participantInfo.channelStartMilli else ""
            val channelExpiryMilli = if (!participantInfo.channelExpiryMilli.isNullOrEmpty()) participantInfo.channelExpiryMilli else ""
            val userType = if (!participantInfo.userType.isNullOrEmpty()) participantInfo.userType else ""
            val active = if (participantInfo.active.toString().isNotEmpty()) participantInfo.active.toString() else ""
            val agoraJoinId = if (!participantInfo.agoraJoinId.isNullOrEmpty()) participantInfo.agoraJoinId else ""
            val joinedAt = if (!participantInfo.joinedAt.isNullOrEmpty()) participantInfo.joinedAt else ""
            val channelName = if (!participantInfo.channelName.isNullOrEmpty()) participantInfo.channelName else ""

            val liveUserDataItem = LiveUserDataItem()
            liveUserDataItem.roomChannelId = channelId
            liveUserDataItem.roomChannelUserId = roomChannelUserId
            liveUserDataItem.roomId = participantRoomId
            liveUserDataItem.isActive = active
            liveUserDataItem.agoraJoinId = agoraJoinId
            liveUserDataItem.userId = userId
            liveUserDataItem.designation = designation
            liveUserDataItem.organisation = organisation
            // The same organisation value fills both organisation and organisationName.
            liveUserDataItem.organisationName = organisation
            liveUserDataItem.channelExipryMilli = channelExpiryMilli
            liveUserDataItem.channelStartMilli = channelStartMilli
            liveUserDataItem.channelUserTokenExpiryMilli = tokenExpiry
            liveUserDataItem.isOffAVByModerator = offAVByModerator
            liveUserDataItem.isKickOff = kickOff
            liveUserDataItem.channelUserToken = channelUserToken
            var existingItem: LiveUserDataItem? = null
            val pictures = ProfilePictures()
            pictures.orignal = profilePictures.original
            pictures.thumb = profilePictures.thumb
            liveUserDataItem.profilePictures = pictures
            liveUserDataItem.isBan = ban
            liveUserDataItem.avStatus = avStatus
            liveUserDataItem.raiseHandStatus = raiseHandStatus
            liveUserDataItem.firstName = firstName
            liveUserDataItem.lastName = lastName
            liveUserDataItem.userJoinAs = userJoinAs
            // An empty list has nothing to match against, so the branches below insert straight at
            // index 0.
            if (!participants.isNullOrEmpty()) {
                try {
                    // Only a single entry with the same user id counts as already present
                    existingItem = participants.singleOrNull {
                        it != null && liveUserDataItem.userId != null && it.userId != null &&
                            liveUserDataItem.userId == it.userId
                    }
                } catch (e: Exception) {
                }
                if (existingItem == null) {
                    // The list is non-empty here, so position is always participants.size and the
                    // item is appended; with 3 items it goes in at index 3 and
                    // onParticipantAdded(3) announces it.
                    val position = if (participants.isNotEmpty()) {
                        participants.size
                    } else {
                        0
                    }
                    // The ban status must match the toggle: checked accepts only "YES" and
                    // unchecked only "NO", so an item whose ban is "" or any other value is
                    // dropped in both states.
                    if (binding.bannedToggle.isChecked && liveUserDataItem.isBan == "YES") {
                        participants.add(position, liveUserDataItem)
                        onParticipantAdded(position)
                    } else if (!binding.bannedToggle.isChecked && liveUserDataItem.isBan == "NO") {
                        participants.add(position, liveUserDataItem)
                        onParticipantAdded(position)
                    }
                }
            } else if (binding.bannedToggle.isChecked && liveUserDataItem.isBan == "YES") {
                participants.add(0, liveUserDataItem)
                onParticipantAdded(0)
            } else if (!binding.bannedToggle.isChecked && liveUserDataItem.isBan == "NO") {
                participants.add(0, liveUserDataItem)
                onParticipantAdded(0)
            }
        }
        // Reached on every call, including a null argument or a skipped item, so the loading
        // placeholder is always replaced.
        binding.participantsRv.hideShimmerAdapter()
        // An empty list shows the no-data layout instead of the recycler view; any item brings the
        // list back.
        if (participants.size == 0) {
            binding.participantsRv.visibility = View.GONE
            binding.noDataLayout.visibility = View.VISIBLE
        } else {
            binding.participantsRv.visibility = View.VISIBLE
            binding.noDataLayout.visibility = View.GONE
        }
    }

    /**
     * Removes the entry whose userId equals the incoming one. When no entry matches, the list is
     * empty or the argument is null, nothing is removed, but the shimmer and empty state are still
     * refreshed.
     */
    fun removeParticipant(participantInfo: ParticipantInfo?) {
        if (participantInfo != null) {
            if (!participants.isNullOrEmpty()) {
                var existingItem: LiveUserDataItem? = null
                try {
                    existingItem = participants.singleOrNull {
                        it != null && participantInfo.userId != null && it.userId != null &&
                            participantInfo.userId == it.userId
                    }
                } catch (e: Exception) {
                }
                if (existingItem != null) {
                    // The index is taken before removal so notifyItemRemoved gets the row's former
                    // position; the adapter is expected to exist by then.
                    val index = participants.indexOf(existingItem)
                    participants.removeAt(index)
                    val adapter = binding.participantsRv.adapter
                    adapter!!.notifyItemRemoved(index)
                }
            }
        }
        binding.participantsRv.hideShimmerAdapter()
        if (participants.size == 0) {
            binding.participantsRv.visibility = View.GONE
            binding.noDataLayout.visibility = View.VISIBLE
        } else {
            binding.participantsRv.visibility = View.VISIBLE
            binding.noDataLayout.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the returned root is attached by the
        // fragment machinery.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_room_participants,
            null,
            false
        )
        System.out.println("Called from page came from = onCreateView")
        // Kept for the adapter that onParticipantAdded builds later.
        activityToPass = requireActivity()
        val context = requireContext()

        // Starts with the recycler view shown and the count, spinner and room-not-created views
        // hidden.
        binding.apply {
            availableMembersCount.visibility = View.GONE
            spinnerLayout.visibility = View.GONE

            participantsRv.visibility = View.VISIBLE
            roomNotCreatedLayout.visibility = View.GONE
        }

        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing a CompositeDisposable cancels requests still running from loadParticipants and
        // keeps the container usable when the view is created again.
        roomViewModel.disposables.clear()
        userInteractionViewModel.disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        System.out.println("Called from page came from = onViewCreated")
        // A key that is missing or maps to null leaves its field at the current value.
        arguments?.let {

            if (it.containsKey("camefrom") && it["camefrom"]!=null) {
                cameFrom = it.getString("camefrom", "");
            }

            if (it.containsKey("ROOM_ID") && it["ROOM_ID"]!=null) {
                roomId = it.getString("ROOM_ID", "");
            }

            if (it.containsKey("ROOM_CHANNEL_ID") && it["ROOM_CHANNEL_ID"]!=null) {
                roomChannelId = it.getString("ROOM_CHANNEL_ID", "");
            }

            if (it.containsKey("ROOM_IS_MODERATOR") && it["ROOM_IS_MODERATOR"]!=null) {
                isModerator = it.getBoolean("ROOM_IS_MODERATOR", false)
            }
        }


        // A recreated view starts from an empty list at page 0 so no rows from an earlier view
        // remain.
        participants.clear()
        scrolled = false
        pageNumber = 0
        offset = 0
        // The toggle is hidden only for "Participants", but addParticipant still reads its checked
        // state there, so whatever state it holds keeps filtering by ban.
        if (cameFrom == "Participants") {
            binding.bannedToggle.visibility = View.GONE
        } else {
            binding.bannedToggle.visibility = View.VISIBLE
        }

        // The shimmer placeholder shows until addParticipant or removeParticipant calls
        // hideShimmerAdapter.
        binding.participantsRv.setDemoLayoutReference(R.layout.layout_participate_list_item_shimmer_item)
        binding.participantsRv.showShimmerAdapter()

        val configuration = resources.configuration
        val orientation = configuration.orientation

        binding.bannedToggle.setOnCheckedChangeListener(ToggleChangeListener(this))

        binding.participantsRvLayout.setOnScrollChangeListener(SwitchListenerAdapter(this))
    }

    override fun setMenuVisibility(isVisibleToUser: Boolean) {
        // Becoming visible resets paging and clears the list. The UiRefreshRunnable then runs on the
        // main thread 500 ms later.
        if (isVisibleToUser) {
            System.out.println("Called from page 0 came from = $cameFrom")
            participants.clear()
            // The adapter is told right after clearing so it keeps no rows for items that no
            // longer exist.
            if (::binding.isInitialized) binding.participantsRv.adapter?.notifyDataSetChanged()
            pageNumber = 0
            scrolled = false
            offset = 0
            // A new main-looper Handler is created per call, and nothing cancels the posted
            // refresh if visibility changes within the 500 ms.
            Handler(Looper.getMainLooper()).postDelayed(androidx.appcompat.widget.UiRefreshRunnable(this), 500)
        }
        super.setMenuVisibility(isVisibleToUser)
    }

    companion object {
        const val ZERO: Int = 0
    }

    // Paging state the participants observer (kind 23) and the scroll dispatcher read and set
    var totalPages: Int = 0
    var isLastPage: Boolean = false
}
