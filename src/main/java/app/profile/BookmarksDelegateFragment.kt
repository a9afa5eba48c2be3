/*
 * Lists the bookmarked attendees or speakers chosen by moduleType ("ATTENDEE" or "SPEAKER") in a
 * two-column grid, filling attendeeItems or speakerItems page by page. onViewCreated builds the
 * adapter, the paging scroll listener and the observers, then callBookmarksApi asks
 * BookmarksListViewModel for page currentPage at 10 items per page. Tapping an item opens a
 * profile sheet whose listener calls the companion's updateBookmarkList to add or remove that item
 * in place. The adapter's remove action goes through ExhibitorRemoveBookMarkViewModel. The lists
 * are shared with the adapter, so each change to them must be followed by an adapter notify.
 */
package app.profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.tortetia.ResponseObserver as BookmarkListResponseObserver
import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet.SpeakerProfileSheet
import app.chat.listeners.SwipeRefreshListener
import app.livedata.ErrorObserver
import weldetec.ResponseObserver2 as ResponseObserver
import app.lounge.EmptyCallback as RoomLayoutListener
import app.lounge.SpeakerSortListener as FilterFragment
import app.lounge2.AttendeeAdapter
import app.lounge2.BookmarksAdapter
import app.observers.getLocalizedString
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.AttendeeItem
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.SpeakerItem
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.profile.BookmarksListViewModel
import databinding.FragmentBookmarksSpeakerDelegateBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.AppPrefs
import app.profile.BaseFragment as BaseProfileFragment

class BookmarksDelegateFragment(@JvmField val moduleType: String) : BaseProfileFragment(),
    View.OnClickListener {

    companion object {
        /**
         * Static so the sheets' listeners can reach a fragment's lists. Adding appends the item at
         * the end and redraws all rows, even when an item with the same id is already listed.
         * Removing drops only the first item with a matching id and animates that one row, and
         * does nothing when none matches. For example, with ids [a, b, c], removing b finds index
         * 1 and leaves [a, c]. A moduleType other than the two known ones changes nothing.
         */
        fun updateBookmarkList(
            bookmarksDelegateFragment: BookmarksDelegateFragment,
            user: AttendeeItem?,
            speaker: SpeakerItem?,
            moduleType: String,
            add: Boolean
        ) {
            if (moduleType == "ATTENDEE") {
                // Position of the first item whose id equals the user's id, or -1 when none
                // matches; a null user matches the first null-id item.
                val index = bookmarksDelegateFragment.attendeeItems.indexOfFirst { it?.id == user?.id }
                if (add) {
                    bookmarksDelegateFragment.attendeeItems.add(user)
                    bookmarksDelegateFragment.binding.bookmarksList.adapter?.notifyDataSetChanged()
                } else if (index >= 0) {
                    bookmarksDelegateFragment.attendeeItems.removeAt(index)
                    bookmarksDelegateFragment.binding.bookmarksList.adapter?.notifyItemRemoved(index)
                }
            } else if (moduleType == "SPEAKER") {
                val index = bookmarksDelegateFragment.speakerItems.indexOfFirst { it?.speakerId == speaker?.speakerId }
                if (add) {
                    bookmarksDelegateFragment.speakerItems.add(speaker)
                    bookmarksDelegateFragment.binding.bookmarksList.adapter?.notifyDataSetChanged()
                } else if (index >= 0) {
                    bookmarksDelegateFragment.speakerItems.removeAt(index)
                    bookmarksDelegateFragment.binding.bookmarksList.adapter?.notifyItemRemoved(index)
                }
            }
        }
    }

    /**
     * Fragment-scoped view model, created lazily on the first read of value and kept across
     * configuration changes of this fragment.
     */
    val bookmarksViewModelDelegate = viewModels<BookmarksListViewModel>()

    val removeBookmarkViewModelDelegate = viewModels<ExhibitorRemoveBookMarkViewModel>()

    lateinit var binding: FragmentBookmarksSpeakerDelegateBinding
    /**
     * The same list objects are handed to BookmarksAdapter, so changes here show in the grid once
     * the adapter is notified.
     */
    @JvmField
    val attendeeItems = arrayListOf<AttendeeItem?>()
    @JvmField
    val speakerItems = arrayListOf<SpeakerItem?>()
    val bookmarksViewModel: BookmarksListViewModel
        get() = bookmarksViewModelDelegate.value
    /**
     * Set when a next page is requested; while it is true, the scroll listener requests no further
     * page.
     */
    @JvmField
    var isLoadingMore = false
    @JvmField
    var firstVisiblePosition: Int = 0
    var visibleChildCount: Int = 0
    @JvmField
    var totalItemCount: Int = 0
    /**
     * Starts at 0, so no next page is requested until it is set above currentPage.
     */
    @JvmField
    var totalPages = 0
    /**
     * 1-based page number sent with each load; the scroll listener increments it before
     * requesting.
     */
    @JvmField
    var currentPage = 1
    /**
     * Cleared on a tap and set again 1000 ms later, so a quick second tap opens no second sheet.
     */
    @JvmField
    var isClickEnabled = true
    @JvmField
    var hasMorePages = true

    /**
     * The no-argument constructor lets the system recreate the fragment. With the empty module
     * type it then requests and lists no bookmarks.
     */
    constructor() : this("")

    // The names the bookmark list's observer reads the type, the lists and their redraw by.
    val bookmarkType: String
        get() = moduleType
    val attendeeList: ArrayList<AttendeeItem?>
        get() = attendeeItems
    val speakerList: ArrayList<SpeakerItem?>
        get() = speakerItems

    /**
     * Only refreshes the empty-state view; the adapter set in onViewCreated stays in place.
     */
    fun setAttendeeAdapter() = showAttendeesEmptyState()

    fun setSpeakerAdapter() = showSpeakersEmptyState()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with no parent and attachToRoot false, so the root is returned unattached for
        // the fragment manager to add to the container.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_bookmarks_speaker_delegate,
            null,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Placeholder row layout shown by showShimmerAdapter while a first load is running.
        binding.bookmarksList.setDemoLayoutReference(R.layout.delegates_list_item_shim_placeholder)
        binding.bookmarksList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.bookmarksList.adapter = BookmarksAdapter(attendeeItems,  speakerItems, requireActivity(), requireContext(), moduleType,
            { bookmarkId -> removeBookmarkViewModelDelegate.value.removeBookmark(true,  Request(Payload(ExhibitorListRequest().apply {
                        // The qualified this is needed, because inside apply the bare name would
                        // be the request's own moduleType.
                        this.moduleType = this@BookmarksDelegateFragment.moduleType
                        this.moduleId = bookmarkId
                    }))) },
            { moduleType, user, speaker ->
                if (isClickEnabled) {
                    // Blocks further taps until the runnable posted below re-enables them after
                    // 1000 ms.
                    isClickEnabled = false
                    if (moduleType == "ATTENDEE") {
                        val bundle = Bundle()
                        // The attendee id travels to the sheet in its arguments under the
                        // "AttendeeId" key.
                        bundle.putString("AttendeeId", user?.id)
                        val bottomSheet =
                            PeopleProfileSheet(
                                0,
                                AttendeeAdapter::class.java.simpleName, RoomLayoutListener()
                            )
                        bottomSheet.arguments = bundle
                        bottomSheet.show((activity as FragmentActivity).supportFragmentManager, PeopleProfileSheet.TAG)

                        // Bookmark changes made in the sheet come back through this listener,
                        // which updates attendeeItems via updateBookmarkList.
                        bottomSheet.setOptionsItemClickListener(
                            BookmarkOptionsClickListener(this,
                                user,
                                moduleType
                            )
                        )
                        Handler(Looper.getMainLooper()).postDelayed({ isClickEnabled = true }, 1000)

                    } else if(moduleType == "SPEAKER") {
                        // The speaker id is passed as a string, so a null speaker yields the text
                        // "null".
                        val bottomSheet = SpeakerProfileSheet(speaker?.speakerId.toString(), "", 0,FilterFragment())
                        bottomSheet.show((activity as FragmentActivity).supportFragmentManager, SpeakerProfileSheet.TAG)
                        bottomSheet.setOptionsItemClickListener(BookmarkCallback(
                                this,
                                speaker,
                                moduleType))
                        Handler(Looper.getMainLooper()).postDelayed({ isClickEnabled = true }, 1000)
                    }
                }
            })

        binding.bookmarksList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleChildCount = binding.bookmarksList.layoutManager?.childCount!!
                    totalItemCount = binding.bookmarksList.layoutManager?.itemCount!!
                    // The cast holds because GridLayoutManager extends LinearLayoutManager.
                    firstVisiblePosition = (binding.bookmarksList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    // Asks for the next page when the last visible row is within two items of the
                    // end. For example, 6 visible children starting at position 4 of 12 items
                    // gives 6 + 4 = 10 >= 12 - 2. The inner check also requires currentPage <
                    // totalPages.
                    if (!isLoadingMore && visibleChildCount + firstVisiblePosition >= (totalItemCount - 2) && hasMorePages) {
                        if (hasMorePages && (currentPage < totalPages) && !isLoadingMore) {
                            isLoadingMore = true
                            currentPage += 1
                            callBookmarksApi(false)

                        }
                    }
                }
            }
        })


        // The request is sent only after a 500 ms delay on the main thread, so the observers below
        // are registered before it goes out.
        callBookmarksApi(true)
        val animator = binding.bookmarksList.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false

        // Responses and errors reach the lists and the screen through these observers, each of
        // which receives this fragment.
        bookmarksViewModel.bookmarkListResponse.observe(viewLifecycleOwner, BookmarkListResponseObserver(this))
        bookmarksViewModel.error.observe(viewLifecycleOwner, ErrorObserver(this))
        removeBookmarkViewModelDelegate.value.response.observe(viewLifecycleOwner, ResponseObserver(this))

        // Pull-to-refresh is handled by SwipeRefreshListener, which receives this fragment.
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
    }


    fun callBookmarksApi(isLoaderRequired : Boolean) {

        binding.bookmarksList.visibility = View.VISIBLE
        if(isLoaderRequired)
            // onViewCreated passes true and the scroll listener passes false, so later pages load
            // without replacing the rows with the shimmer.
            binding.bookmarksList.showShimmerAdapter()

        // Both known module types send the same request of 10 items for currentPage, and any other
        // type sends nothing.
        GlobalScope.launch(Dispatchers.Main) {
            delay(500L)
            if (moduleType == "ATTENDEE") {
                bookmarksViewModel.loadBookmarks( Request(Payload(BookmarkListRequest(moduleType, 10, currentPage))))
            } else if (moduleType == "SPEAKER") {
                bookmarksViewModel.loadBookmarks( Request(Payload(BookmarkListRequest(moduleType, 10, currentPage))))
            }
        }
    }



    /**
     * Handles no view ids, so any click routed here does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

        }
    }

    fun showSpeakersEmptyState() {

        val emptyLayout = binding.emptyScreen
        // The localized title is looked up under "SPEAKERS", and a null or empty result falls back
        // to the bundled string.
        var screenName = AppPrefs.getInstance(requireContext())?.getLocalizedString("SPEAKERS", "")

        if (screenName.isNullOrEmpty()) {
            screenName = resources.getString(R.string.SPEAKERS)
        }
        // Lowercased with Locale.ROOT so the result does not depend on the device language; for
        // example, "Speakers" becomes "speakers" inside the subtitle.
        val description =
            getString(com.torritra.exin2022.R.string.EMPTY_BOOTH_SUB_TITLE, screenName.lowercase(Locale.ROOT))

        emptyLayout.image.setImageResource(R.drawable.ic_no_bookmarks)
        emptyLayout.title.text = screenName
        emptyLayout.description.text = description

        // Either the grid or the empty layout is shown, depending on whether speakerItems holds
        // any item.
        if (speakerItems.isEmpty()) {
            binding.bookmarksList.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.bookmarksList.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
    }

    fun showAttendeesEmptyState() {

        val emptyLayout = binding.emptyScreen
        // Works like the speaker version, but is keyed "ATTENDEES", falls back to the DELEGATES
        // string and checks attendeeItems.
        var screenName = AppPrefs.getInstance(requireContext())?.getLocalizedString("ATTENDEES", "")

        if (screenName.isNullOrEmpty()) {
            screenName = resources.getString(R.string.DELEGATES)
        }
        val description =
            getString(com.torritra.exin2022.R.string.EMPTY_BOOTH_SUB_TITLE, screenName.lowercase(Locale.ROOT))

        emptyLayout.image.setImageResource(R.drawable.ic_no_bookmarks)
        emptyLayout.title.text = screenName
        emptyLayout.description.text = description

        if (attendeeItems.isEmpty()) {
            binding.bookmarksList.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.bookmarksList.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }

    }

}
