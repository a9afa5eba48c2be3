/*
 * Routes clicks from many list rows, sheets and screens through one View.OnClickListener class.
 * Each constructor overload stores which call site built it as an integer actionId, together with
 * an owner object, a payload object and a list position. onClick switches on actionId, casts owner
 * and payload back to the types that constructor took, and then updates selection state, starts an
 * activity, opens a bottom sheet or sends a bookmark or poll request. Several branches first
 * disable the tapped view and then post a runnable holding the view holder to the main thread
 * after 200 or 500 ms.
 */
package app.clicks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.appcompat.widget.UiRefreshRunnable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.lounge.EmptyCallback as EngageProfileListener
import app.adapter.ExhibitorEngageAdapter
import app.adapter.ProductAndServiceAdapter
import app.adapter.ProductDeleteListener
import app.adapter.ProductVideoAdapter
import app.adapter.TeamMemberAdapter
import app.lounge.EmptyCallback as TeamMemberProfileListener
import app.adapter.VideoDeleteListener
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import app.feed.presenter.FeedLikeObserver
import app.bottomsheet.ItemActionObserver as BookmarkObserver
import app.bottomsheet.ItemSelectionObserver as BookmarkStateObserver
import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet.RoomParticipantsBottomSheet
import app.bottomsheet.SessionBottomSheet
import app.chat.ChatUsersAdapter
import app.dispatch.CallbackDispatcher as BookmarkStatusConsumer
import app.dispatch2.MultiCallback as BookmarkEventConsumer
import app.dispatch2.TaskRunnable
import app.lounge.LoungeChatFragment
import app.lounge.ReceptionFragment
import app.lounge2.AgendaAdapter
import app.lounge2.AttendeeAdapter
import app.lounge2.AttendeeProfileListener
import app.lounge2.CoverImageAdapter
import app.lounge2.FileAttachmentAdapter
import app.lounge2.GroupChatAdapter
import app.lounge.EmptyCallback as GroupChatProfileListener
import app.lounge2.IndustryAdapter
import app.lounge2.IntroThumbAdapter
import app.lounge2.LanguageAdapter
import app.lounge2.LeaderBoardAdapter
import app.lounge.EmptyCallback as LeaderBoardProfileListener
import app.lounge2.LikedByAdapter
import app.lounge2.LikedByAdapter2
import app.lounge2.MembersAdapter
import app.lounge2.MembersProfileListener
import app.lounge2.NavMenuAdapter
import app.lounge2.NotificationAdapter
import app.lounge.EmptyCallback as NotificationProfileListener
import app.lounge2.ProductFilesAdapter
import app.lounge2.QuestionsAdapter
import app.lounge2.SessionAgendaAdapter
import app.lounge2.TagsAdapter
import app.lounge2.VideoCallAdapter
import app.network.ViewFactory as HeaderUtils
import io.reactivex.rxkotlin.addTo
import app.theme.ThemeColors
import app.ui.AppPrefs
import analytics.AnalyticsHelper
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.di.Store
import com.torritra.enumeration.NoteType
import com.torritra.exin2022.R
import com.torritra.models.Tags
import com.torritra.models.chat.UserChat
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.LikedByItem
import com.torritra.models.feeds.TemplateVo
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.session.AgendaInfo
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SpeakersItem
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.chat.NewChatActivity
import com.torritra.ui.activity.feed.FeedDetailActivity
import contest.ui.TagAdapter
import exhibitor.sheets.DeleteProductSheet
import adapters.CityAdapter
import schedule.ScheduleAdapter
import org.json.JSONObject

/**
 * Each of the 30 constructors assigns a distinct actionId from 0 to 29. The casts in onClick
 * depend on that pairing: if owner or payload held any other type for a given actionId, the cast
 * would throw ClassCastException. Argument order is not uniform. Some overloads take the view
 * holder first and the adapter second, so owner is not always the adapter.
 */
class ItemClickListener : View.OnClickListener {
    /**
     * Chooses the onClick branch. It is fixed per constructor, so the constructor a call site
     * picks decides what the click does.
     */
    val actionId: Int
    /**
     * The first object given to the constructor. Depending on the overload it is an adapter, a
     * view holder, an activity or a data item; onClick casts it back to that type.
     */
    val owner: Any
    /**
     * The second object given to the constructor: a view holder, an adapter, a data item, a
     * display string or a PopupWindow, matching the overload.
     */
    val payload: Any
    /**
     * The row index captured when the listener was built. Most branches index lists with it
     * directly; cases 13, 15 and 19 also read the holder's current adapter position.
     */
    val position: Int

    /**
     * actionId 22. Here owner is the chat item and payload is the adapter; markChatRead relies on
     * that order.
     */
    constructor(
        adapter: UserChat,
        holder: ChatUsersAdapter,
        position: Int
    ) {
        actionId = 22
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    /**
     * actionId 7. The LikedByItem is owner, and its bookmarked flag picks between removing and
     * adding a bookmark.
     */
    constructor(
        adapter: LikedByItem,
        holder: LikedByAdapter,
        position: Int
    ) {
        actionId = 7
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    /**
     * actionId 12. It mirrors actionId 7 but takes the second liked-by adapter type.
     */
    constructor(
        adapter: LikedByItem,
        holder: LikedByAdapter2,
        position: Int
    ) {
        actionId = 12
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    /**
     * actionId 0. Owner is the activity, which supplies the view model and observer flag; payload
     * is the post whose poll option was tapped.
     */
    constructor(
        adapter: FeedDetailActivity,
        holder: FeedsItem,
        position: Int
    ) {
        actionId = 0
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    constructor(
        adapter: FileAttachmentAdapter,
        position: Int,
        holder: FileAttachmentAdapter.ViewHolder
    ) {
        actionId = 1
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: QuestionsAdapter,
        position: Int,
        holder: PopupWindow
    ) {
        actionId = 17
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: VideoCallAdapter,
        position: Int,
        holder: VideoCallAdapter.VideoItemHolder
    ) {
        actionId = 21
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: IndustryAdapter,
        position: Int,
        holder: IndustryAdapter.IndustryViewHolder
    ) {
        actionId = 5
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: AttendeeAdapter,
        position: Int,
        holder: AttendeeAdapter.AttendeeViewHolder
    ) {
        actionId = 18
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    /**
     * actionId 6. The String payload becomes the CHAT_NAME extra of the chat intent.
     */
    constructor(
        adapter: LikedByAdapter,
        position: Int,
        holder: String
    ) {
        actionId = 6
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: IntroThumbAdapter,
        position: Int,
        holder: TemplateVo
    ) {
        actionId = 8
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: NotificationAdapter,
        position: Int,
        holder: NotificationAdapter.NotificationViewHolder
    ) {
        actionId = 14
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    /**
     * actionId 9. The holder comes first, so owner is the view holder and payload is the adapter.
     */
    constructor(
        adapter: LanguageAdapter.LanguageViewHolder,
        holder: LanguageAdapter,
        position: Int
    ) {
        actionId = 9
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    constructor(
        adapter: LeaderBoardAdapter,
        position: Int,
        holder: LeaderBoardAdapter.LeaderBoardViewHolder
    ) {
        actionId = 10
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: AgendaAdapter,
        holder: AgendaAdapter.AgendaViewHolder,
        position: Int
    ) {
        actionId = 15
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    constructor(
        adapter: ProductFilesAdapter,
        holder: ProductFilesAdapter.ProductFileViewHolder,
        position: Int
    ) {
        actionId = 19
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    constructor(
        adapter: NavMenuAdapter,
        position: Int,
        holder: NavMenuAdapter.NavMenuViewHolder
    ) {
        actionId = 2
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: LikedByAdapter2,
        position: Int,
        holder: String
    ) {
        actionId = 11
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: CoverImageAdapter,
        position: Int,
        holder: CoverImage
    ) {
        actionId = 3
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    /**
     * actionId 4. Owner is the view holder and payload is MembersAdapter, the reverse of most
     * overloads.
     */
    constructor(
        adapter: MembersAdapter.ViewHolder,
        holder: MembersAdapter,
        position: Int
    ) {
        actionId = 4
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    /**
     * actionId 16. Owner is the tag's view holder, used to clear focus, and payload is the adapter
     * whose list loses the tag.
     */
    constructor(adapter: TagsAdapter.TagViewHolder, holder: TagsAdapter, position: Int) {
        actionId = 16
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    constructor(
        adapter: SessionAgendaAdapter,
        position: Int,
        holder: SessionAgendaAdapter.AgendaViewHolder
    ) {
        actionId = 20
        this.owner = adapter
        this.position = position
        this.payload = holder
    }

    constructor(
        adapter: GroupChatAdapter,
        holder: GroupChatAdapter.MessageViewHolder,
        position: Int
    ) {
        actionId = 13
        this.owner = adapter
        this.payload = holder
        this.position = position
    }

    constructor(owner: TagAdapter, position: Int, payload: Tags) {
        actionId = 23
        this.owner = owner
        this.position = position
        this.payload = payload
    }

    constructor(
        owner: ExhibitorEngageAdapter,
        position: Int,
        payload: ExhibitorEngageAdapter.EngageViewHolder
    ) {
        actionId = 24
        this.owner = owner
        this.position = position
        this.payload = payload
    }

    constructor(
        owner: ProductAndServiceAdapter,
        payload: ProductAndServiceAdapter.ProductViewHolder,
        position: Int
    ) {
        actionId = 25
        this.owner = owner
        this.payload = payload
        this.position = position
    }

    constructor(
        owner: ProductVideoAdapter,
        payload: ProductVideoAdapter.VideoViewHolder,
        position: Int
    ) {
        actionId = 26
        this.owner = owner
        this.payload = payload
        this.position = position
    }

    constructor(
        owner: TeamMemberAdapter,
        position: Int,
        payload: TeamMemberAdapter.MemberViewHolder
    ) {
        actionId = 27
        this.owner = owner
        this.position = position
        this.payload = payload
    }

    constructor(
        owner: ScheduleAdapter,
        position: Int,
        payload: RecyclerView.ViewHolder
    ) {
        actionId = 28
        this.owner = owner
        this.position = position
        this.payload = payload
    }

    /**
     * actionId 29. It has no named branch in onClick and reaches selectCountry through the else
     * case.
     */
    constructor(
        owner: CityAdapter.CityViewHolder,
        payload: CityAdapter,
        position: Int
    ) {
        actionId = 29
        this.owner = owner
        this.payload = payload
        this.position = position
    }

    /**
     * Only one branch runs per click. The else branch receives every actionId above 28, and only
     * the CityAdapter constructor produces one (29).
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val adapter = owner as FeedDetailActivity
                val holder = payload as FeedsItem
                // With navigationResponse or communityFunctionality null this is null, and the
                // case-sensitive comparison below is false, so nothing happens. Only the exact
                // text "YES" enables voting, so "yes" does nothing.
                val communityFunctions =
                    adapter.navigationResponse?.communityFunctionality?.vote

                if (communityFunctions.equals("YES", ignoreCase = false)) {
                    val bundle = Bundle()
                    val jsonObject = JSONObject()
                    jsonObject.put("action", "poll option")
                    jsonObject.put("post id", holder.id)
                    // The analytics event is sent before the vote request. The Bundle stays empty;
                    // the post id and action travel in the JSON properties.
                    AnalyticsHelper(9).trackEvent(
                        adapter,
                        AnalyticsModeEnum.AMPLITUDE.toString(),
                        "enagage with post",
                        "FeedDetailActivity",
                        bundle,
                        jsonObject
                    )
                    // If option is null or has no entry at position, the safe call gives null and
                    // toString turns it into the text "null", which is then sent as optionId.
                    val responseId = holder.option?.get(position)?.id.toString()
                    val feed = FeedRequest()
                    feed.feedId = holder.id
                    feed.optionId = responseId
                    feed.pollType = holder.pollType
                    // The FeedRequest is wrapped twice, first in Payload and then in Request,
                    // which is the shape votePoll takes.
                    val payload = Payload(
                        feed
                    )
                    val feedRequest = Request(
                        payload
                    )
                    adapter.viewModel.votePoll(feedRequest)
                    // The activity-level flag makes the first vote click the only one that adds an
                    // observer, so repeated votes do not stack duplicate observers. The observer
                    // keeps the FeedsItem from that first click for later responses.
                    if (!adapter.pollObserverAdded) {
                        adapter.pollObserverAdded = true
                        adapter.viewModel.pollVoteResponse.observe(
                            adapter,
                            FeedLikeObserver(holder, adapter, 2)
                        )
                    }
                }
            }
            1 -> {
                val a = owner as FileAttachmentAdapter
                val b = payload as FileAttachmentAdapter.ViewHolder
                // Defaults to "NO". The attachment's own value replaces it only when non-null and
                // non-empty, so "" also yields "NO".
                var statusBrifcase = "NO"
                if (a.attachments[position].isInBrifcase != null && a.attachments[position]
                    .isInBrifcase!!.isNotEmpty()
                ) {
                    statusBrifcase = a.attachments[position].isInBrifcase!!
                }
                a.showPopup(b.rowItemFileAttachmentBinding!!.imgMore, position, statusBrifcase)
            }
            2 -> {
                val a = owner as NavMenuAdapter
                val b = payload as NavMenuAdapter.NavMenuViewHolder

                // -1 marks "nothing selected yet", so the first click skips the reset. Clicking
                // the already selected tab clears it and then marks the same index again, leaving
                // it selected.
                if (a.previousSelected != -1) {
                    a.arrayList[a.previousSelected].isSelected = false
                    a.notifyItemChanged(a.previousSelected)
                }
                a.previousSelected = position
                a.arrayList[a.previousSelected].isSelected = true

                // The accent colour is applied straight to the clicked holder's views here rather
                // than through notifyItemChanged for the new position. Only the previous row is
                // refreshed by the adapter.
                val color = ThemeColors.resolveColor(
                    a.context,
                    a.context.getString(R.string.ACCENT_COLOR)
                )

                b.binding!!.imgTab.setColorFilter(color)
                b.binding!!.txtTab.setTextColor(color)


                // The listener fires after the model and colours are updated, with the index and
                // item of the new selection.
                a.tabListener.onTabSelected(a.previousSelected, a.arrayList[a.previousSelected])
            }
            3 -> {
                val a = owner as CoverImageAdapter
                val b = payload as CoverImage
                // selectedPosition is set before onCoverClick and before the full rebind, so both
                // see the new choice.
                a.selectedPosition = position
                a.onCoverClick(b)
                a.notifyDataSetChanged()
            }
            4 -> {
                val b = owner as MembersAdapter.ViewHolder
                val a = payload as MembersAdapter
                // Disabling the row stops further taps on it from being handled while the profile
                // sheet opens. The holder is later passed to the runnable posted 500 ms after the
                // sheet is shown.
                b.itemView.isEnabled = false
                val bundle = Bundle()
                val userId: String

                // When the adapter was opened from PeopleProfileSheet the member's ids field
                // identifies the attendee; from any other source the userId field does. The same
                // value goes to analytics and to the sheet's AttendeeId argument.
                if (a.sourceName == PeopleProfileSheet::class.java.simpleName) {
                    userId = a.members[position].ids.toString()
                    bundle.putString("AttendeeId", a.members[position].ids)
                } else {
                    userId = a.members[position].userId.toString()
                    bundle.putString("AttendeeId", a.members[position].userId)
                }

                // Builds "First Last". With only a last name, e.g. lastName "Rao", the result is "
                // Rao" with a leading space. With neither name it stays "".
                var name = ""
                if ((a.members[position].firstName != null)
                    && (a.members[position].firstName?.isNotEmpty()!!)
                ) {
                    name = a.members[position].firstName.toString()
                }

                if ((a.members[position].lastName != null)
                    && (a.members[position].lastName?.isNotEmpty()!!)
                ) {
                    name = name + " " + a.members[position].lastName
                }

                val amPropList = Bundle()
                val jsonObject3 = JSONObject()
                jsonObject3.put("recipient attendee id", userId)
                jsonObject3.put("attendee name", name)

                // "exhibitor" is sent only when opened from
                // DorteRexViewProfileBottomSheetFragment; every other source reports "people".
                if (a.sourceName == DorteRexViewProfileBottomSheetFragment::class.java.simpleName) {
                    jsonObject3.put("source", "exhibitor")
                } else {
                    jsonObject3.put("source", "people")
                }
                AnalyticsHelper(9).trackEvent(
                    a.activity,
                    AnalyticsModeEnum.AMPLITUDE.toString(),
                    "view people profile",
                    MembersAdapter::class.java.simpleName,
                    amPropList,
                    jsonObject3
                )

                // The member's position and sourceName go to the sheet, and the listener holds the
                // adapter. The attendee id reaches the sheet through its arguments Bundle set on
                // the next line.
                val peopleProfileSheet = PeopleProfileSheet(
                    position,
                    a.sourceName,
                    MembersProfileListener(a)
                )
                peopleProfileSheet.arguments = bundle
                peopleProfileSheet.show(
                    (a.activity as FragmentActivity).supportFragmentManager,
                    PeopleProfileSheet.TAG
                )

                Handler(Looper.getMainLooper()).postDelayed(
                    TaskRunnable(b),
                    500
                )
            }
            5 -> {
                val a = owner as IndustryAdapter
                val b = payload as IndustryAdapter.IndustryViewHolder

                // Toggles only non-null entries, and a null isSelected counts as false, so it
                // becomes true. applyItemColors is called in either case, with the possibly null
                // flag and bindings.
                if (a.filteredItems[position] != null) {
                    a.filteredItems[position]?.isSelected = !(a.filteredItems[position]
                        ?.isSelected ?: false)
                }
                a.applyItemColors(
                    a.filteredItems[position]?.isSelected,
                    b.binding?.itemContainer,
                    b.binding?.itemText
                )
            }
            6 -> {
                val a = owner as LikedByAdapter
                val `object` = payload as String
                // The extras identify the chat for NewChatActivity: CHAT_ID is the logged-in
                // user's stored id (or "" when absent), TARGET_ID is the liker's id and CHAT_NAME
                // is the payload string.
                val intent = Intent(a.context, NewChatActivity::class.java)
                intent.putExtra("IsFromChatMessages", true)
                val context = a.context
                // Creates the shared AppPrefs on first use. The preferences file name joins
                // "TORRITRA_APP_", the app_name string and Store.prefsNameSuffix; changing any part
                // opens a different file with none of the stored values. After this block
                // AppPrefs.instance is non-null, so the !! below holds.
                if (AppPrefs.instance == null) {
                    AppPrefs.instance = AppPrefs()
                    val appPrefs = AppPrefs.instance
                    if (appPrefs != null) {
                        val appName = context.getString(io.agora.rtc.R.string.app_name)
                        appPrefs.preferences = context.getSharedPreferences(
                            "TORRITRA_APP_" + appName + "_" + Store.prefsNameSuffix,
                            Context.MODE_PRIVATE
                        )
                    }
                }
                val prefs = AppPrefs.instance!!
                intent.putExtra("CHAT_ID", prefs.getString("LoggedInUSerMongoId", ""))
                intent.putExtra("TARGET_ID", a.likes[position].id)
                intent.putExtra("CHAT_NAME", `object`)
                a.context.startActivity(intent)
            }
            7 -> {
                val b = owner as LikedByItem
                val a = payload as LikedByAdapter
                // A bookmarked item is removed, otherwise it is added. Both paths send the same
                // ATTENDEE request built from the liker's id and differ only in view model,
                // observer flag and observer arguments.
                if (b.bookmarked) {
                    val fragment = a.fragment
                    val moduleId = a.likes[position].id.toString()
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // so this branch needs a live fragment.
                    val context = fragment.requireContext()
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val appPrefs = AppPrefs.instance
                        if (appPrefs != null) {
                            val appName = context.getString(io.agora.rtc.R.string.app_name)
                            appPrefs.preferences = context.getSharedPreferences(
                                "TORRITRA_APP_" + appName + "_" + Store.prefsNameSuffix,
                                Context.MODE_PRIVATE
                            )
                        }
                    }
                    // The clicked position is stored in preferences before the request is sent, so
                    // it is already written when a response arrives.
                    AppPrefs.instance?.putInt("itemPosition", position)
                    val request = ExhibitorListRequest()
                    request.moduleId = moduleId
                    request.moduleType = NoteType.ATTENDEE.toString()
                    val payload = Payload(request)
                    val bookmarkRequest = Request(payload)
                    fragment.removeBookmarkViewModel.removeBookmark(
                        HeaderUtils.getHeaders(fragment.requireContext()),
                        bookmarkRequest
                    )
                    // The flag on the fragment limits the remove observer to one registration. The
                    // position captured here is the one from the first remove click.
                    if (!fragment.removeObserverAdded) {
                        fragment.removeObserverAdded = true
                        fragment.removeBookmarkViewModel.removeBookmarkResponse.observe(
                            fragment.requireActivity(),
                            BookmarkObserver(fragment, position, 0)
                        )
                    }
                } else {
                    val fragment = a.fragment
                    val moduleId = a.likes[position].id.toString()
                    val request = ExhibitorListRequest()
                    val context = fragment.requireContext()
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val appPrefs = AppPrefs.instance
                        if (appPrefs != null) {
                            val appName = context.getString(io.agora.rtc.R.string.app_name)
                            appPrefs.preferences = context.getSharedPreferences(
                                "TORRITRA_APP_" + appName + "_" + Store.prefsNameSuffix,
                                Context.MODE_PRIVATE
                            )
                        }
                    }
                    AppPrefs.instance?.putInt("itemPosition", position)
                    request.moduleId = moduleId
                    request.moduleType = NoteType.ATTENDEE.toString()
                    val payload = Payload(request)
                    val bookmarkRequest = Request(payload)
                    fragment.bookmarkViewModel.addBookmark(
                        HeaderUtils.getHeaders(fragment.requireContext()),
                        bookmarkRequest
                    )
                    // As with removal, only the first add click registers observers. It also
                    // subscribes to bookmarkEvents through hide(), which exposes the stream
                    // without its underlying subject type, and adds the subscription to
                    // fragment.disposables so it is disposed together with them.
                    if (!fragment.bookmarkObserverAdded) {
                        fragment.bookmarkObserverAdded = true
                        fragment.bookmarkViewModel.bookmarkResponse.observe(
                            fragment.requireActivity(),
                            BookmarkObserver(fragment, position, 1)
                        )
                            fragment.bookmarkViewModel.bookmarkEvents.hide().subscribe(BookmarkStatusConsumer(fragment)).addTo(fragment.disposables)
                    }
                }
            }
            8 -> {
                val b = owner as IntroThumbAdapter
                val a = payload as TemplateVo
                // Clears every template first so that exactly one stays selected after the full
                // rebind.
                for (t in b.templates.indices) {
                    b.templates[t].isSelected = false
                }
                b.templates[position].isSelected = true
                b.notifyDataSetChanged()

                // Position 0 reports an empty URL with the name "default". Any other position
                // builds a URL from the image base URL; for a template named "bg.png" it is
                // Store.imageBaseUrl + "feed/default/bg.png".
                if (position == 0) {
                    b.listener.onTemplateSelected("", "default")
                } else {
                    b.listener.onTemplateSelected(
                        Store.imageBaseUrl + "feed/default/" + a.name,
                        a.name.toString()
                    )
                }
            }

            9 -> {
                val b = owner as LanguageAdapter.LanguageViewHolder
                val a = payload as LanguageAdapter
                // Hides the soft keyboard using the row container's window token before the
                // selection changes.
                b.binding?.rlParent?.let { searchView ->
                    val imn = searchView.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imn.hideSoftInputFromWindow(
                        searchView.windowToken,
                        0
                    )
                }

                // The reset is skipped for a null or empty list, but the clicked index is still
                // marked below, so the list must hold position.
                if (!a.filteredLanguages.isNullOrEmpty()) {
                    val countSize = a.filteredLanguages.size
                    for (i in 0 until countSize) {
                        a.filteredLanguages[i].isSelected = false
                    }
                    a.notifyDataSetChanged()
                }
                // notifyDataSetChanged above redraws every row, and this call marks the clicked
                // row for rebinding after its flag changes.
                a.filteredLanguages[position].isSelected = true
                a.notifyItemChanged(position)
            }

            10 -> {
                val a = owner as LeaderBoardAdapter
                val b = payload as LeaderBoardAdapter.LeaderBoardViewHolder

                val bundle = Bundle()
                // From ReceptionFragment, the last row is the current user unless hideExtraItem is
                // set. With itemCount 6 and hideExtraItem false, position 5 opens the current user
                // and positions 0 to 4 read leaderBoardUsers.
                if (a.cameFrom == ReceptionFragment::class.java.simpleName) {
                    if (position == (a.itemCount - 1) && !a.hideExtraItem) {
                        // AttendeeId is added only when the id is non-empty. Otherwise the sheet
                        // still opens with a Bundle lacking that key.
                        if (a.currentUser?.user?.userId != null &&
                            a.currentUser?.user?.userId?.isNotEmpty()!!
                        ) {
                            bundle.putString("AttendeeId", a.currentUser?.user?.userId)
                        }
                    } else {
                        if (a.leaderBoardUsers[position]?.userId != null &&
                            a.leaderBoardUsers[position]?.userId?.isNotEmpty()!!
                        ) {
                            bundle.putString("AttendeeId", a.leaderBoardUsers[position]?.userId)
                        }
                    }
                } else {
                    if (a.leaderBoardUsers[position]?.userId != null &&
                        a.leaderBoardUsers[position]?.userId?.isNotEmpty()!!
                    ) {
                        bundle.putString("AttendeeId", a.leaderBoardUsers[position]?.userId)
                    }
                }

                val peopleProfileSheet = PeopleProfileSheet(
                    position,
                    a.cameFrom,
                    LeaderBoardProfileListener()
                )
                peopleProfileSheet.arguments = bundle
                peopleProfileSheet.show(
                    (a.activity as FragmentActivity).supportFragmentManager,
                    PeopleProfileSheet.TAG
                )

                // Here the row is disabled after the sheet is shown, not before as in case 4.
                b.itemView.isEnabled = false

                Handler(Looper.getMainLooper()).postDelayed(
                    UiRefreshRunnable(b),
                    500
                )
            }

            11 -> {
                val a = owner as LikedByAdapter2
                val `object` = payload as String
                val intent = Intent(a.context, NewChatActivity::class.java)
                intent.putExtra("IsFromChatMessages", true)
                // Unlike case 6, CHAT_ID is always empty here and preferences are not read.
                intent.putExtra("CHAT_ID", "")
                intent.putExtra("TARGET_ID", a.likes[position].id)
                intent.putExtra("CHAT_NAME", `object`)
                a.context.startActivity(intent)
            }
            12 -> {
                val b = owner as LikedByItem
                val a = payload as LikedByAdapter2
                // Same flow as case 7, with different observer and consumer types. The third
                // observer argument is 1 for removal and 0 for adding, the reverse of case 7.
                if (b.bookmarked) {
                    val fragment = a.fragment
                    val moduleId = a.likes[position].id.toString()
                    val context = fragment.requireContext()
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val appPrefs = AppPrefs.instance
                        if (appPrefs != null) {
                            val appName = context.getString(io.agora.rtc.R.string.app_name)
                            appPrefs.preferences = context.getSharedPreferences(
                                "TORRITRA_APP_" + appName + "_" + Store.prefsNameSuffix,
                                Context.MODE_PRIVATE
                            )
                        }
                    }
                    AppPrefs.instance?.putInt("itemPosition", position)
                    val request = ExhibitorListRequest()
                    request.moduleId = moduleId
                    request.moduleType = NoteType.ATTENDEE.toString()
                    val payload = Payload(request)
                    val bookmarkRequest = Request(payload)
                    fragment.removeBookmarkViewModel.removeBookmark(
                        HeaderUtils.getHeaders(fragment.requireContext()),
                        bookmarkRequest
                    )
                    // The remove observer is registered once per fragment via removeObserverAdded,
                    // using the position of the first click.
                    if (!fragment.removeObserverAdded) {
                        fragment.removeObserverAdded = true
                        fragment.removeBookmarkViewModel.removeBookmarkResponse.observe(
                            fragment.requireActivity(),
                            BookmarkStateObserver(fragment, position, 1)
                        )
                    }
                } else {
                    val fragment = a.fragment
                    val moduleId = a.likes[position].id.toString()
                    val request = ExhibitorListRequest()
                    val context = fragment.requireContext()
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val appPrefs = AppPrefs.instance
                        if (appPrefs != null) {
                            val appName = context.getString(io.agora.rtc.R.string.app_name)
                            appPrefs.preferences = context.getSharedPreferences(
                                "TORRITRA_APP_" + appName + "_" + Store.prefsNameSuffix,
                                Context.MODE_PRIVATE
                            )
                        }
                    }
                    AppPrefs.instance?.putInt("itemPosition", position)
                    request.moduleId = moduleId
                    request.moduleType = NoteType.ATTENDEE.toString()
                    val payload = Payload(request)
                    val bookmarkRequest = Request(payload)
                    fragment.bookmarkViewModel.addBookmark(
                        HeaderUtils.getHeaders(fragment.requireContext()),
                        bookmarkRequest
                    )
                    // Only the first add click registers the response observer and the
                    // bookmarkEvents subscription, which is added to fragment.disposables.
                    if (!fragment.bookmarkObserverAdded) {
                        fragment.bookmarkObserverAdded = true
                        fragment.bookmarkViewModel.bookmarkResponse.observe(
                            fragment.requireActivity(),
                            BookmarkStateObserver(fragment, position, 0)
                        )
                            fragment.bookmarkViewModel.bookmarkEvents.hide().subscribe(BookmarkEventConsumer(fragment)).addTo(fragment.disposables)
                    }
                }
            }
            13 -> {
                val a = owner as GroupChatAdapter
                val b = payload as GroupChatAdapter.MessageViewHolder

                val bundle = Bundle()

                // The message is looked up by the holder's current adapterPosition, while the
                // sheet receives the position captured at construction; the two differ if rows
                // shift after binding.
                bundle.putString("AttendeeId", a.messages[b.adapterPosition].userId)

                val peopleProfileSheet = PeopleProfileSheet(
                    position,
                    GroupChatAdapter::class.java.simpleName,
                    GroupChatProfileListener()
                )
                peopleProfileSheet.arguments = bundle
                peopleProfileSheet.show(
                    (a.activity as FragmentActivity).supportFragmentManager,
                    PeopleProfileSheet.TAG
                )
                // Only the user container is disabled, not the whole item, so other views in the
                // message row still respond.
                b.binding!!.userContainer.isEnabled = false

                Handler(Looper.getMainLooper()).postDelayed(
                    androidx.core.widget.PagingRunnable(b),
                    500
                )
            }
            14 -> {
                onContextItemClick(v)
            }
            15 -> {
                openAgendaDetails(v)
            }
            16 -> {
                val b = owner as TagsAdapter.TagViewHolder
                val a = payload as TagsAdapter
                /*Clear the focus before removing the tag*/
                b.binding.editTag.clearFocus()
                // remove(element) deletes the first element equal to the clicked tag, which can be
                // an earlier index if the list holds equal tags.
                a.tags.remove(a.tags[position])
                a.notifyDataSetChanged()
            }
            17 -> {
                val a = owner as QuestionsAdapter
                val dialog = payload as PopupWindow
                var id: String? = ""
                // Session comments take their id from commentItems. A missing entry or id becomes
                // the text "null" through toString. Other types use items[position].id and keep ""
                // when it is null.
                if (a.type != null && a.type == "SESSION_TYPE") {
                    id = a.commentItems?.get(position)?.id.toString()
                } else {
                    if (a.items[position].id != null) {
                        id = a.items[position].id
                    }
                }
                // The popup is dismissed whether or not callback is set, because the safe call
                // skips only onAction.
                a.callback?.onAction(3, "", id!!, "", position)
                dialog.dismiss()
            }
            18 -> {
                openPeopleProfile(v)
            }
            19 -> {
                showFileMenu(v)
            }
            20 -> {
                val a = owner as SessionAgendaAdapter
                val b = payload as SessionAgendaAdapter.AgendaViewHolder

                // The cast requires the list element to be an AgendaItemItem, and agendaId!!
                // throws if its id is null.
                val item = a.agendaItems[position] as AgendaItemItem
                val sessionBottomSheet = SessionBottomSheet.newInstance(
                    item.agendaId!!, item, a.sourceScreen
                )
                sessionBottomSheet.show(
                    (a.activity as FragmentActivity).supportFragmentManager,
                    SessionBottomSheet.TAG
                )
                // The item is disabled after the session sheet is shown; the runnable holding the
                // holder is posted 200 ms later.
                b.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    TaskRunnable(b),
                    200
                )
            }
            21 -> {
                openLoungeMembers(v)
            }
            22 -> {
                markChatRead(v)
            }
            23 -> {
                selectTag(v)
            }
            24 -> {
                openAnalyticsProfile(v)
            }
            25 -> {
                openProductVideoDeleteDialog(v)
            }
            26 -> {
                openVideoDeleteDialog(v)
            }
            27 -> {
                openAttendeeProfile(v)
            }
            28 -> {
                openScheduleAgenda(v)
            }
            else -> {
                selectCountry(v)
            }
        }
    }


    /**
     * Handles the click on a notification item based on its context.*/
    private fun onContextItemClick(v: View) {
        // Dispatches on the notification's context string by exact, case-sensitive match. Each
        // context has its own if, so at most one matches. An unknown or null context does nothing
        // except hide the action layout at the end.
        val a = owner as NotificationAdapter
        val b = payload as NotificationAdapter.NotificationViewHolder

        if (a.items[position]?.context != null) {

            val cameFrom = NotificationAdapter::class.java.simpleName

            if (a.items[position]?.context == "PROFILE_VIEW") {
                val bundle = Bundle()

                // contextId is the attendee id the profile sheet loads.
                bundle.putString("AttendeeId", a.items[position]?.contextId)

                val peopleProfileSheet = PeopleProfileSheet(
                    position, cameFrom, NotificationProfileListener()
                )
                peopleProfileSheet.arguments = bundle
                peopleProfileSheet.show(
                    (a.activity as FragmentActivity).supportFragmentManager,
                    PeopleProfileSheet.TAG
                )

                b.itemView.isEnabled = false

                Handler(Looper.getMainLooper()).postDelayed(
                    androidx.core.widget.PagingRunnable(b), 500
                )
            }

            if (a.items[position]?.context == "MEETING_SEND") {
                // Opens the navigation activity on its meetings screen, tagged with this adapter's
                // class name as camefrom.
                val intent = Intent(a.context, ViewAllNavigationActivity::class.java)
                intent.putExtra("camefrom", cameFrom)
                intent.putExtra("TITLE", a.context.resources.getString(R.string.MEETINGS) + "")
                intent.putExtra("LOAD_FRAGMENT", "MEETINGS")
                a.context.startActivity(intent)
            }

            if (a.items[position]?.context == "POLL_CREATED") {
                // Poll, post and comment notifications all go to loadFeedDetails with the
                // contextId and the context name. A null contextId becomes the text "null" through
                // toString.
                a.loadFeedDetails(a.items[position]?.contextId.toString(), "POLL_CREATED")
            }

            if (a.items[position]?.context == "POST_CREATED") {
                a.loadFeedDetails(a.items[position]?.contextId.toString(), "POST_CREATED")
            }

            if (a.items[position]?.context == "POST_COMMENT") {
                a.loadFeedDetails(a.items[position]?.contextId.toString(), "POST_COMMENT")
            }
        }
        // Runs for every notification click, whatever the context, so the action layout is always
        // hidden afterwards.
        b.binding?.layoutActions?.visibility = View.GONE
    }


    private fun openAgendaDetails(v: View) {
        val a = owner as AgendaAdapter
        val b = payload as AgendaAdapter.AgendaViewHolder

        // The agenda is read at the holder's current bindingAdapterPosition, while the sheet's
        // agendaId below is read at the captured position. Both must point at the same row for the
        // id and details to agree.
        val agendaItem = a.agendas[b.bindingAdapterPosition]

        // Copies the agenda row into an AgendaInfo. Some fields are fixed for this source:
        // atPosition "0", webinarHostId 0, userRating "", isFeatured "NO" and isRestricted 0. A
        // null isInMySchedule becomes the text "null" through toString.
        val info = AgendaInfo(
            id = agendaItem?.id?.toInt(),
            playerTypeId = agendaItem?.playerTypeId,
            isSelfHosted = agendaItem?.isSelfHosted,
            isInMySchedule = agendaItem?.isInMySchedule.toString(),
            streamTypeId = agendaItem?.streamTypeId?.toInt(),
            meetingId = agendaItem?.meetingId,
            isLetUnregister = agendaItem?.isLetUnregister,
            playerMetaTypeId = agendaItem?.playerMetaTypeId,
            isStream = agendaItem?.isStream,
            description = agendaItem?.description,
            isRegistrationStatusOpen = agendaItem?.isRegistrationStatusOpen?.toInt(),
            agendaTrackId = agendaItem?.agendaTrackId,
            isAttendeeRegistration = agendaItem?.isAttendeeRegistration,
            preRecordedIsReplayVideo = agendaItem?.preRecordedIsReplayVideo,
            atPosition = "0",
            endTimeMilli = agendaItem?.endTimeMilli,
            registrationStartTimeMilli = agendaItem?.registrationStartTimeMilli,
            startTimeMilli = agendaItem?.startTimeMilli,
            hostingProperties = agendaItem?.hostingProperties,
            webinarHostId = 0,
            trackName = agendaItem?.trackName,
            registrationLimit = agendaItem?.registrationLimit,
            streamLink = agendaItem?.streamLink,
            isWaitlistAfterLimit = agendaItem?.isWaitListAfterLimit,
            userRating = "",
            tags = agendaItem?.tags,
            registrationEndTimeMilli = agendaItem?.registrationEndTimeMilli,
            isWaitlistRegistration = agendaItem?.isWaitListRegistration,
            isFeatured = "NO",
            streamRecordingLink = agendaItem?.streamRecordingLink,
            agendaImage = agendaItem?.agendaImage,
            fileName = agendaItem?.fileName,
            isRestricted = 0,
            isModerateQna = agendaItem?.isModerateQna,
            customIframeBtnLabel = agendaItem?.customIframeBtnLabel,
            multipleFile = agendaItem?.multipleFile,
            preRecordedMuxUploadStatus = agendaItem?.preRecordedMuxUploadStatus,
            isRating = agendaItem?.isRating
        )

        /*Copy the session speakers*/
        val userList = java.util.ArrayList<SpeakersItem>()
        // Each speaker is copied into a new SpeakersItem, mapping name to sName. With speakers
        // null the list stays empty.
        agendaItem?.speakers?.size?.let { itemSize ->
            for (i in 0 until itemSize) {
                userList.add(
                    SpeakersItem(
                        profileImg = agendaItem.speakers?.get(i)?.profileImg,
                        shortDescription = agendaItem.speakers?.get(i)?.shortDescription,
                        sName = agendaItem.speakers?.get(i)?.name,
                        organiserId = agendaItem.speakers?.get(i)?.organiserId,
                        id = agendaItem.speakers?.get(i)?.id,
                        agendaId = agendaItem.speakers?.get(i)?.agendaId,
                        isBookmark = agendaItem.speakers?.get(i)?.isBookmark,
                        dominantColor = agendaItem.speakers?.get(i)?.dominantColor
                    )
                )
            }
        }

        val agendaItemItem = AgendaItemItem(
            registrationLimit = agendaItem?.registrationLimit,
            isRegistred = agendaItem?.isRegistered,
            agendaInfo = info,
            registrationStatus = agendaItem?.registrationStatus,
            speakers = userList,
            isRegistrationUnlimited = agendaItem?.isRegistrationUnlimited.toString(),
            exhibitors = agendaItem?.exhibitors,
            title = agendaItem?.name,
            agendaId = agendaItem?.id?.toInt()
        )

        // A null agenda id falls back to 0 for the sheet.
        val agendaId = a.agendas[position].id?.toInt() ?: 0
        val sessionBottomSheet = SessionBottomSheet.newInstance(
            agendaId, agendaItemItem, AgendaAdapter::class.java.simpleName
        )
        sessionBottomSheet.show(
            (a.activity as FragmentActivity).supportFragmentManager,
            SessionBottomSheet.TAG
        )

        // The agenda row is disabled after the sheet is shown and handed to the runnable posted
        // 200 ms later.
        b.itemView.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed(
            TaskRunnable(b), 200
        )
    }


    private fun openPeopleProfile(v: View) {
        val a = owner as AttendeeAdapter
        val b = payload as AttendeeAdapter.AttendeeViewHolder

        val bundle = Bundle()

        // Rows opened from LoungeChatFragment are identified by userId, all others by _id. The
        // same value goes to analytics and to the sheet.
        val attendeeId: String?
        if (a.cameFrom == LoungeChatFragment::class.java.simpleName) {
            attendeeId  = a.attendees[position].userId
            bundle.putString(
                "AttendeeId", a.attendees[position].userId
            )
        } else {
            attendeeId  = a.attendees[position]._id
            bundle.putString(
                "AttendeeId",  a.attendees[position]._id
            )
        }

        val item = a.attendees[position]
        var attendeeName: String? = ""
        // Null names count as empty. First "Ana" and last "Lee" give "Ana Lee"; only last "Lee"
        // gives " Lee".
        if ((item.firstName ?: "").isNotEmpty()) {
            attendeeName = item.firstName
        }

        if ((item.lastName ?: "").isNotEmpty()) {
            attendeeName = (attendeeName ?: "") + ' ' + (item.lastName ?: "")
        }

        val amPropList = Bundle()
        val jsonObject3 = JSONObject()
        jsonObject3.put("recipient attendee id", attendeeId)
        jsonObject3.put("attendee name", attendeeName)
        // The source is always "people" here, unlike case 4, which can report "exhibitor".
        jsonObject3.put("source", "people")
        AnalyticsHelper(9).trackEvent(
            a.activity,
            AnalyticsModeEnum.AMPLITUDE.toString(),
            "view people profile",
            AttendeeAdapter::class.java.simpleName,
            amPropList,
            jsonObject3
        )

        // The sheet gets the captured position, this adapter's class name and a listener holding
        // the adapter.
        val peopleProfileSheet = PeopleProfileSheet(
            position, AttendeeAdapter::class.java.simpleName, AttendeeProfileListener(a)
        )
        peopleProfileSheet.arguments = bundle
        peopleProfileSheet.show(
            (a.activity as FragmentActivity).supportFragmentManager,
            PeopleProfileSheet.TAG
        )

        b.itemView.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed(
            androidx.core.widget.PagingRunnable(b), 500
        )
    }


    private fun showFileMenu(v: View) {
        val a = owner as ProductFilesAdapter
        val b = payload as ProductFilesAdapter.ProductFileViewHolder

        // Reads the file only when the holder's current position is inside the list. Otherwise it
        // falls back to "NO". The popup itself receives the captured position, not
        // bindingAdapterPosition.
        if (a.files.size > b.bindingAdapterPosition) {
            // A null or empty briefcase status is shown as "NO".
            if (a.files[b.bindingAdapterPosition].isInBriefcase != null &&
                (a.files[b.bindingAdapterPosition].isInBriefcase ?: "").isNotEmpty()
            ) {
                a.showDownloadPopup(
                    b.layoutFilesBroucherItemBinding!!.imgMore, position, a.files[b.bindingAdapterPosition].isInBriefcase!!
                )
            } else {
                a.showDownloadPopup(b.layoutFilesBroucherItemBinding!!.imgMore, position, "NO")
            }
        } else {
            a.showDownloadPopup(b.layoutFilesBroucherItemBinding!!.imgMore, position, "NO")
        }
    }



    /**
     Opens the sheet listing all the users in the room*/
    private fun openLoungeMembers(v: View) {
        val a = owner as VideoCallAdapter
        val b = payload as VideoCallAdapter.VideoItemHolder

        // Only the fourth tile (position 3) opens the participants sheet, and only when more than
        // four users exist. With 6 channel users, tapping position 3 opens it and tapping position
        // 2 does nothing.
        if (a.cameFrom == "LOUNGE" || a.cameFrom == "MEETING_1_1") {
            if (position == 3 && a.channelUsers.size > 4) {
                // Lounge and one-to-one meetings count channelUsers but pass the full
                // allChannelUsers list, with null as the second argument. The other path passes
                // liveUsers.
                val roomParticipantsBottomSheet = RoomParticipantsBottomSheet(a.cameFrom, null, a.allChannelUsers)
                roomParticipantsBottomSheet.show(
                    (a.activity as FragmentActivity).supportFragmentManager, RoomParticipantsBottomSheet.TAG
                )

                // Disabled only when the sheet opened. The posted runnable type differs between
                // the two paths.
                b.itemView.isEnabled = false

                Handler(Looper.getMainLooper()).postDelayed(
                    TaskRunnable(b), 200
                )
            }
        } else {
            if (position == 3 && a.liveUsers.size > 4) {
                val roomParticipantsBottomSheet = RoomParticipantsBottomSheet(a.cameFrom, a.liveUsers)
                roomParticipantsBottomSheet.show(
                    (a.activity as FragmentActivity).supportFragmentManager, RoomParticipantsBottomSheet.TAG
                )

                b.itemView.isEnabled = false

                Handler(Looper.getMainLooper()).postDelayed(
                    UiRefreshRunnable(b), 200
                )
            }
        }
    }





    private fun markChatRead(v: View) {
        val a = owner as UserChat
        val b = payload as ChatUsersAdapter

        // The unread count is cleared before onChatClick runs, and the row is redrawn afterwards
        // so the cleared badge shows.
        a.setUnRead(0)
        b.onChatClick(position)
        b.notifyItemChanged(position)
    }


    private fun selectTag(v: View) {
        val a = owner as TagAdapter
        val b = payload as Tags

        /*Mark only the clicked tag as selected*/
        a.tags?.let { tagItems ->
            if (tagItems != null && tagItems.isNotEmpty()) {
                val countSize = tagItems.size
                for (i in 0 until countSize) {
                    // Sets selected to true only when the index equals the clicked position, so
                    // one pass both clears and selects.
                    tagItems[i].isSelected = position == i
                }
                a.notifyDataSetChanged()
            }
        }

        // The listener is called with the tag's id even when the tag list is null or empty and the
        // loop is skipped.
        a.listener.onTagSelected(b.id)
    }



    private fun openAnalyticsProfile(v: View) {
        val a = owner as ExhibitorEngageAdapter
        val b = payload as ExhibitorEngageAdapter.EngageViewHolder

        val bundle = Bundle()

        // AttendeeId is null when items is null or has no row at position.
        bundle.putString("AttendeeId", a.items?.get(position)?.userId)

        // The sheet is labelled with TeamMemberAdapter's class name even though the row comes from
        // ExhibitorEngageAdapter.
        val peopleProfileSheet = PeopleProfileSheet(
            position, TeamMemberAdapter::class.java.simpleName, EngageProfileListener()
        )
        peopleProfileSheet.arguments = bundle
        peopleProfileSheet.show(
            (a.activity as FragmentActivity).supportFragmentManager,
            PeopleProfileSheet.TAG
        )

        b.itemView.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed(
            androidx.core.widget.PagingRunnable(b), 500
        )
    }


    private fun openProductVideoDeleteDialog(v: View) {
        val a = owner as ProductAndServiceAdapter
        val b = payload as ProductAndServiceAdapter.ProductViewHolder

        val deleteProductSheet = DeleteProductSheet()
        // The adapter's context must be a FragmentActivity, or the cast throws. show commits a
        // fragment transaction that runs later, so assigning the listener on the next line still
        // happens before the sheet is on screen.
        deleteProductSheet.show(
            (a.context as FragmentActivity).supportFragmentManager, DeleteProductSheet.TAG
        )

        // The listener gets the adapter and captured position, so the delete acts on the row that
        // was tapped.
        deleteProductSheet.listener = ProductDeleteListener(a, position)

        // Only the delete button is disabled, not the row, and the holder goes to the runnable
        // posted 200 ms later.
        b.binding!!.btnDelete.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed(
            TaskRunnable(b), 200
        )
    }


    private fun openVideoDeleteDialog(v: View) {
        val a = owner as ProductVideoAdapter
        val b = payload as ProductVideoAdapter.VideoViewHolder

        // Same flow as the product sheet, but with a VideoDeleteListener and a different runnable
        // type.
        val deleteProductSheet = DeleteProductSheet()
        deleteProductSheet.show(
            (a.context as FragmentActivity).supportFragmentManager, DeleteProductSheet.TAG
        )

        deleteProductSheet.listener = VideoDeleteListener(a, position)

        b.binding!!.btnDelete.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed(
            UiRefreshRunnable(b), 200
        )
    }


    private fun openAttendeeProfile(v: View) {
        val a = owner as TeamMemberAdapter
        val b = payload as TeamMemberAdapter.MemberViewHolder

        val bundle = Bundle()
        // The team member's userId becomes the sheet's AttendeeId argument.
        bundle.putString("AttendeeId", a.members[position].userId)

        val peopleProfileSheet = PeopleProfileSheet(
            position, TeamMemberAdapter::class.java.simpleName, TeamMemberProfileListener()
        )
        peopleProfileSheet.arguments = bundle
        peopleProfileSheet.show(
            (a.activity as FragmentActivity).supportFragmentManager,
            PeopleProfileSheet.TAG
        )

        b.itemView.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed(
            androidx.core.widget.PagingRunnable(b), 500
        )
    }

    private fun openScheduleAgenda(v: View) {
        val a = owner as ScheduleAdapter
        val b = payload as RecyclerView.ViewHolder

        // A row without an id returns here before anything is disabled or shown.
        val agendaId: Int?
        if (a.scheduleList[position]?.id != null) {
            agendaId = a.scheduleList[position]?.id?.toInt()
        } else {
            return
        }

        var sessionDetailsBottomSheet: SessionBottomSheet? = null

        val item = a.scheduleList[position]
        if (item != null) {
            if (item.id != null) {

                // AgendaInfo is built positionally, so each argument's place must match the
                // constructor's parameter order. Inserting or moving a value shifts every field
                // after it. Empty strings and nulls fill fields this screen does not supply.
                val agendaInfo = AgendaInfo(
                    item.id,
                    item.playerTypeId,
                    item.isSelfHosted,
                    item.isInMySchedule,
                    item.streamTypeId,
                    item.meetingId,
                    item.isLetUnregister,
                    item.playerMetaTypeId,
                    item.isStream,
                    item.description,
                    item.isRegistrationStatusOpen,
                    "",
                    item.isAttendeeRegistration,
                    item.preRecordedIsReplayVideo,
                    "",
                    item.endTimeMilli,
                    item.registrationStartTimeMilli,
                    item.startTimeMilli,
                    item.hostingProperties,
                    null,
                    item.trackName,
                    item.registrationLimit,
                    item.streamLink,
                    item.isWaitlistAfterLimit,
                    item.rating,
                    item.tags,
                    item.registrationEndTimeMilli,
                    item.isWaitlistRegistration,
                    "",
                    item.streamRecordingLink,
                    item.agendaImage,
                    item.fileName,
                    null,
                    null,
                    "",
                    null,
                    null,
                    item.isRating,
                    null,
                    "",
                    null,
                    null,
                    "",
                    "",
                    item.realFileName,
                    null,
                    ""
                )

                // registrationLimit and isRegistrationUnlimited are turned into strings. A null
                // value becomes the text "null".
                val agendaItemItem = AgendaItemItem(
                    registrationLimit = item.registrationLimit.toString(),
                    isRegistred = item.isRegistred,
                    agendaInfo = agendaInfo,
                    registrationStatus = item.registrationStatus,
                    speakers = item.speakers,
                    isRegistrationUnlimited = item.isRegistrationUnlimited.toString(),
                    exhibitors = null,
                    title = item.name,
                    agendaId = item.id?.toInt()
                )


                // agendaId was set from the same non-null id above, so the !! holds here. The
                // source screen name is passed as "".
                sessionDetailsBottomSheet = SessionBottomSheet.newInstance(
                    agendaId!!, agendaItemItem, ""
                )
            }
        }

        val activity = a.activity as FragmentActivity
        // The sheet is null only if the row turned null or lost its id between the two reads. In
        // that case nothing is shown, but the row is still disabled below.
        sessionDetailsBottomSheet?.show(
            activity.supportFragmentManager,
            SessionBottomSheet.TAG
        )

        b.itemView.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed(
            UiRefreshRunnable(b), 200
        )
    }

    private fun selectCountry(v: View) {
        val b = owner as CityAdapter.CityViewHolder
        val a = payload as CityAdapter

        // countryItemViewBinding must be non-null, or !! throws before the keyboard is hidden.
        val searchView = b.countryItemViewBinding!!.rlParent
        val imm = searchView.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            searchView.windowToken,
            0
        )

        // Clears all cities, then marks the clicked one, so at most one stays selected. The
        // listener fires before the clicked row is rebound.
        if (!a.filteredCities.isNullOrEmpty()) {
            val countSize = a.filteredCities.size
            for (i in 0 until countSize) {
                a.filteredCities[i].isSelected = false
            }
            a.notifyDataSetChanged()
        }
        a.filteredCities[position].isSelected = true
        a.listener.onSelectionChanged()
        a.notifyItemChanged(position)
    }
}
