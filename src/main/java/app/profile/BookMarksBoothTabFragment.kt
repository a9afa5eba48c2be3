/*
 * Shows the user's bookmarked exhibitor booths in a two-column grid, loading them page by page
 * through BookmarksListViewModel and switching to an empty-state panel when nothing is bookmarked.
 * bookmarkedItems is the one list shared by ExhibitorAdapter, the observers and
 * updateBookmarkState, so each change to it needs an adapter notify call. Tapping a booth opens a
 * profile bottom sheet whose BookmarkOptionsListener passes add and remove events back into
 * updateBookmarkState. Scrolling down near the end moves to the next page, and isLoading blocks
 * overlapping requests.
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
import app.bottomsheet.ViewActionRunnable
import app.lounge.RefreshListener
import app.lounge2.ExhibitorAdapter
import app.observers.getLocalizedString
import app.ui.AppPrefs
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.ExhibitorItem
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.profile.BookmarksListViewModel
import databinding.FragmentBookmarksBoothTabBinding
import weldetec.ResponseObserver
import weldetec.ResponseObserver2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.profile.BaseFragment as BaseProfileFragment

class BookMarksBoothTabFragment : BaseProfileFragment() {
    companion object{
        const val START_PAGE = 0
        /**
         * Applies a bookmark change from the profile sheet to the shared list, matching by id; a
         * null item matches the first entry that is null or has a null id. Adding appends and
         * redraws the whole grid even if that id is already present, while removing with no match
         * does nothing.
         */
        fun updateBookmarkState(
            fragment: BookMarksBoothTabFragment,
            item: ExhibitorItem?, isAdd: Boolean,
        ) {
            // Position of the matching item, or -1 when none matches
            var index = -1
            for ((position, b) in fragment.bookmarkedItems.withIndex()) {
                if (b?.id == item?.id) {
                    index = position
                    break
                }
            }
            if (isAdd) {
                fragment.bookmarkedItems.add(item)
                fragment.binding.rvAllBookMarks.adapter?.notifyDataSetChanged()
            } else if (index >= 0) {
                // Only the removed position is notified, and the empty state is checked again
                // because this may have been the last item.
                fragment.bookmarkedItems.removeAt(index)
                fragment.binding.rvAllBookMarks.adapter?.notifyItemRemoved(index)
                fragment.updateEmptyState()
            }
        }
    }

    val bookmarksViewModel by viewModels<BookmarksListViewModel>()
    val removeBookmarkViewModel by viewModels<ExhibitorRemoveBookMarkViewModel>()
    /**
     * Entries may be null; the adapter gets this same instance, so it is changed in place and each
     * change is followed by a notify call.
     */
    val bookmarkedItems = ArrayList<ExhibitorItem?>()
    val initialPage = 1

    var isViewCreated = false
    lateinit var binding: FragmentBookmarksBoothTabBinding
    var isLoading = false
    var hasMore: Boolean = true
    var visibleItemCount: Int = 0
    var firstVisibleItem: Int = 0
    var lastVisibleItem: Int = 0
    /**
     * A next page is asked for only while currentPage is below totalPages and hasMore is true;
     * with totalPages at 0, no further page is requested.
     */
    var totalPages: Int = 0
    var currentPage: Int = 1
    var pageSize: Int = 10
    @JvmField
    var isFirstClick: Boolean = true

    // The names the bookmark removal's observer reads the list and the empty state by.
    val bookmarkList: ArrayList<ExhibitorItem?>
        get() = bookmarkedItems

    fun updateEmptyView() = updateEmptyState()

    fun updateEmptyState(){
        // To show empty state
        val context = requireContext()
        // Builds the preferences wrapper on first use, so the localized label can be read here.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.preferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(R.string.app_name) + "_" + Store.prefsSuffix, 0
            )
        }
        var boothTabName = AppPrefs.instance?.getLocalizedString("VIRTUAL_BOOTH", "")
        if(boothTabName.isNullOrEmpty()){
            boothTabName = resources.getString(R.string.BOOTH)
        }
        val emptyViewLyt = binding.emptyScreen
        // The label is lowercased for the sentence, so "Booth" appears as "booth".
        val emptySubTiltle =
            getString(R.string.EMPTY_BOOTH_SUB_TITLE, boothTabName.lowercase())
        emptyViewLyt.ivEmptyIcon.setImageResource(R.drawable.ic_no_bookmarks)
        emptyViewLyt.tvEmptyTitle.text = boothTabName
        emptyViewLyt.tvEmptyDescription.text = emptySubTiltle


        if (bookmarkedItems.isEmpty()) {
            binding.rvAllBookMarks.visibility = View.GONE
            binding.layoutEmptyState.visibility = View.VISIBLE
        } else {
            binding.rvAllBookMarks.visibility = View.VISIBLE
            binding.layoutEmptyState.visibility = View.GONE
        }

    }

    fun loadBookmarks(showLoading: Boolean) {
        binding.rvAllBookMarks.visibility = View.VISIBLE
        if (showLoading) {
            binding.rvAllBookMarks.r0()
        }

        // On the main thread after 500 ms, asks for pageSize items of page currentPage, e.g. page
        // 2 with size 10.
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            val request = BookmarkListRequest(
                "EXHIBITOR",
                pageSize,
                currentPage
            )
            bookmarksViewModel.loadBookmarks(Request(Payload(request)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_bookmarks_booth_tab, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        binding.rvAllBookMarks.setDemoLayoutReference(R.layout.item_bookmark_booth_shimmer)
        binding.rvAllBookMarks.layoutManager = GridLayoutManager(requireContext(), 2)
        // The first callback removes a bookmark by module id; the trailing lambda handles a tap on
        // a booth.
        binding.rvAllBookMarks.adapter = ExhibitorAdapter(
            bookmarkedItems as ArrayList<ExhibitorItem>,
            requireActivity(), requireContext(), { moduleId ->
                val request = ExhibitorListRequest()
                request.moduleType = "EXHIBITOR"
                request.moduleId = moduleId
                removeBookmarkViewModel.removeBookmark(true, Request
                    (Payload
                    (request)))
            }) {
            if (isFirstClick) {
                isFirstClick = false
                val boothCode = it?.id ?: 0
                val boothDetailDialog = DorteRexViewProfileBottomSheetFragment
                    .newInstance(boothCode)
                boothDetailDialog.show(
                    (activity as FragmentActivity).supportFragmentManager,
                    DorteRexViewProfileBottomSheetFragment.TAG
                )
                // Set after show(); it carries this fragment and the tapped item so the sheet's
                // events update this list.
                boothDetailDialog.eventListener =
                    BookmarkOptionsListener(this@BookMarksBoothTabFragment, it)
                Handler(Looper.getMainLooper()).postDelayed(
                    ViewActionRunnable(this), 1000
                )
            }
        }

        binding.rvAllBookMarks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //end of the items
                if (dy > 0) {
                    // Checked only on downward scrolls: child count plus first visible position is
                    // compared with item count minus two, e.g. 6 children from position 12 gives
                    // 18 >= 18, so the next page loads.
                    firstVisibleItem =
                        binding.rvAllBookMarks.layoutManager?.childCount!!
                    lastVisibleItem =
                        binding.rvAllBookMarks.layoutManager?.itemCount!!
                    visibleItemCount =
                        (binding.rvAllBookMarks.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    if (!isLoading && (firstVisibleItem + visibleItemCount >= lastVisibleItem - 2)) {
                        if (currentPage < totalPages && hasMore && !isLoading) {
                            isLoading = true
                            currentPage += 1
                            loadBookmarks(showLoading = false)
                        }
                    }
                }
            }

        })


        // Requested before the observers below are added; the 500 ms delay puts the view-model
        // call after them.
        loadBookmarks(showLoading = true)

        bookmarksViewModel.bookmarkListResponse.observe(
            viewLifecycleOwner,
            BoothBookmarksObserver(this),
        )

        bookmarksViewModel.error.observe(
            viewLifecycleOwner,
            ResponseObserver2(this),
        )

        removeBookmarkViewModel.response.observe(
            viewLifecycleOwner,
            app.tortetia.ResponseObserver(this)
        )

        binding.rvRefresh.setOnRefreshListener(RefreshListener(this))
    }
}
