/*
 * Routes a swipe-to-refresh gesture to one of five screens. Each constructor stores its fragment
 * with a fixed kind from 0 to 4, and onRefresh casts target back to that kind's type. The
 * reception screen reloads only the sections whose tab has a label, then stops its own spinner.
 * Bookmarks, files and notes call their own loaders after resetting paging or re-reading a
 * control. The new-chat branch only stops the spinner and clears the search text.
 */
package app.lounge

import android.view.View
import android.widget.RadioButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bottomsheet2.NewChatFragment
import app.observers.BaseActivity as BaseBindingActivity
import app.profile.BookMarksBoothTabFragment as BookmarksBoothTabFragment
import app.profile.FileAndDocumentsFragment
import app.profile.NotesFragment
import com.torritra.ui.activity.main.MainActivity

class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
    // Selects which screen's refresh handling runs, set by the constructor used.
    val kind: Int

    /**
     * Held as Any: onRefresh casts it back to the fragment type that kind names, so one
     * constructor always sets the pair together.
     */
    val target: Any

    /**
     * Each constructor pairs its fragment type with a fixed kind, from 0 to 4 in declaration
     * order.
     */
    constructor(target: ReceptionFragment) {
        this.kind = 0
        this.target = target
    }

    constructor(target: NewChatFragment) {
        this.kind = 1
        this.target = target
    }

    constructor(target: BookmarksBoothTabFragment) {
        this.kind = 2
        this.target = target
    }

    constructor(target: FileAndDocumentsFragment) {
        this.kind = 3
        this.target = target
    }

    constructor(target: NotesFragment) {
        this.kind = 4
        this.target = target
    }

    /**
     * Each branch touches only the fragment that was stored for its kind.
     */
    override fun onRefresh() {
        when (this.kind) {
            0 -> {
                val i1 = target as ReceptionFragment
                val i2 = ReceptionFragment.DEFAULT_INDEX
                // Arriving from MainActivity skips every reload, so the refresh then only stops
                // the spinner below.
                val k = i1.cameFrom == "MainActivity"
                if (!k) {
                    i1.loadEventBanner()
                    // A section whose tab label is empty is hidden instead of loaded. The same
                    // check repeats for agenda, leaderboard, people and meetings. If the activity
                    // is not a BaseBindingActivity, the check is false and the section loads.
                    if (i1.requireActivity() is BaseBindingActivity<*> && (i1.requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("ROOMS")
                            .length == 0
                    ) {
                        val x = i1.binding
                        // binding may be null, so the layout is hidden only when it exists.
                        val layout1 = if (x == null) null else x.roomsLayout
                        layout1?.visibility = View.GONE
                    } else {
                        i1.loadRooms()
                    }
                    if (i1.requireActivity() is BaseBindingActivity<*> && (i1.requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("AGENDA")
                            .length == 0
                    ) {
                        val x = i1.binding
                        val layout1 = if (x == null) null else x.agendaLayout
                        layout1?.visibility = View.GONE
                        val x1 = i1.binding
                        val layout2 = if (x1 == null) null else x1.agendaHeaderLayout
                        layout2?.visibility = View.GONE
                    } else {
                        // Agenda covers two loads: scheduled sessions and live ones.
                        i1.loadSessionAgenda()
                        i1.loadLiveSessions()
                    }
                    if (i1.requireActivity() is BaseBindingActivity<*> && (i1.requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("LEADERBOARD")
                            .length == 0
                    ) {
                        val x = i1.binding
                        val layout1 = if (x == null) null else x.leaderboardLayout
                        layout1?.visibility = View.GONE
                    } else {
                        i1.loadLeaderboard()
                    }
                    if (i1.requireActivity() is BaseBindingActivity<*> && (i1.requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("PEOPLE")
                            .length == 0
                    ) {
                        val x = i1.binding
                        val layout1 = if (x == null) null else x.peopleLayout
                        layout1?.visibility = View.GONE
                    } else if (i1.requireActivity() is MainActivity) {
                        val w = i1.hostActivity
                        if ((w as MainActivity).subsectionMetaNames.size >= 2) {
                            i1.loadSpeakers()
                        } else {
                            val w1 = i1.hostActivity
                            val e0 = (w1 as MainActivity).subsectionMetaNames
                            if (e0.isNotEmpty()) {
                                val w2 = i1.hostActivity
                                if ((w2 as MainActivity).subsectionMetaNames[0] == "SPEAKERS") {
                                    i1.loadSpeakers()
                                }
                            }
                        }
                    }
                    if (i1.requireActivity() is BaseBindingActivity<*> && (i1.requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("MEETINGS").isEmpty()) {
                        val x = i1.binding
                        val layout1 = if (x == null) null else x.meetingsLayout
                        layout1?.visibility = View.GONE
                    } else {
                        i1.loadMeetings()
                    }
                    // Featured exhibitors have no tab check and reload on every refresh that gets
                    // past the MainActivity test.
                    i1.loadFeaturedExhibitors()
                }
                val x = i1.binding
                // The spinner stops here for both outcomes of the MainActivity test, but only if
                // binding exists.
                val layout = x?.swipeRefresh
                if (layout != null) {
                    layout.isRefreshing = false
                }
            }
            1 -> {
                val i1 = target as NewChatFragment
                val initialValue = NewChatFragment.INITIAL_VALUE
                // Stops the spinner at once and empties the search field. This branch calls no
                // loader.
                i1.binding.swipeRefresh.isRefreshing = false
                i1.binding.searchLayout.searchEditText.setText("")
            }
            2 -> {
                val i1 = target as BookmarksBoothTabFragment
                val i2 = BookmarksBoothTabFragment.START_PAGE
                // Every paging counter is reset and the list cleared before loadBookmarks(true)
                // runs, so the reload starts from initialPage with no earlier items kept. This
                // branch does not stop the spinner itself.
                i1.isViewCreated = true
                i1.currentPage = i1.initialPage
                i1.totalPages = 0
                i1.lastVisibleItem = 0
                i1.hasMore = true
                i1.isLoading = false
                i1.visibleItemCount = 0
                i1.bookmarkedItems.clear()
                i1.loadBookmarks(true)
            }
            3 -> {
                val i1 = target as FileAndDocumentsFragment
                val w = FileAndDocumentsFragment.INITIAL_OFFSET
                // Restarts from page 0 and passes the filter switch as the string YES or NO. The
                // two paths differ only in that argument.
                if (i1.binding.filterSwitch.isChecked) {
                    i1.page = 0
                    i1.fetchFiles("YES")
                } else {
                    i1.page = 0
                    i1.fetchFiles("NO")
                }
            }
            else -> {
                val i1 = target as NotesFragment
                val i2 = NotesFragment.INITIAL_TAB
                // Reselects the tab named by the checked radio button's text, passing true. A
                // button must be checked: with none, the id -1 finds no view and the cast to
                // RadioButton fails.
                val checkedRadioButtonId = i1.binding.radioGrpSelection.checkedRadioButtonId
                val view = i1.binding.radioGrpSelection.findViewById<View>(checkedRadioButtonId)
                i1.selectTab((view as RadioButton).text.toString(), true)
            }
        }
    }
}
