/*
 * Routes RxJava Consumer emissions and NestedScrollView scroll events to one of many screens,
 * chosen by the integer kind fixed by whichever public constructor built the adapter. accept takes
 * its argument as a Boolean and, for most kinds, shows the SOMETHING_WENT_WRONG string over the
 * host window. onScrollChange checks for a downward scroll that reaches the end of the content and
 * then starts the next page load, or, for one kind, fades a title. The paging state (loading
 * flags, last-page flags, page counters and item counts) lives on the target, and this adapter
 * sets the loading flag before any load starts so that repeated scroll events cannot start a
 * second load.
 */
package app.dispatch2

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.bottomsheet.ViewActionRunnable
import com.torritra.exin2022.R
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.ui.activity.session.SessionDetailActivity
import app.lounge.ViewActionRunnable as DelayedActionRunnable
import app.lounge.SpeakersFragment
import app.lounge.ReceptionFragment
import app.lounge.ParticipantsFragment as PaginatedFragment
import app.lounge.QnaFragment
import app.lounge.LeaderBoardFragment
import app.lounge.PollFragment
import app.lounge.PeopleFragment
import weldetec.WeldeTecAnalyticsFragment
import weldetec.ExhibitorTeamMemberFragment as ItemListFragment
import app.schedule.MyScheduleMeetingsFragment
import app.notification.NotificationListBottomSheet
import dorterex.DorteRexFragment
import dorterex.ExhibitorTeamMemberFragment as DorteRexTeamMemberFragment
import app.dorterex.ExhibitorMembersDialog
import app.dorterex.UpVoteDialog
import app.tortetia.ContestDetailFragment
import network.NetworkUtils as LoadChecks
import app.dispatch2.ViewMetrics as ScrollHelper
import app.ui.CommonUtils2
import android.view.View

/**
 * Shared listener implementation; [kind] selects which [target] a callback is routed to.
 */
class SwitchListenerAdapter private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : io.reactivex.functions.Consumer<Any?>, NestedScrollView.OnScrollChangeListener {

    /**
     * Each public constructor pairs one target type with one kind code from 11 to 29, and the
     * primary constructor is private, so the cast in every when branch matches the type that was
     * stored with that code.
     */
    constructor(target: MainActivity) : this(11, target)
    constructor(target: SearchActivity) : this(12, target)
    constructor(target: SessionDetailActivity) : this(13, target)
    constructor(target: ExhibitorMembersDialog) : this(14, target)
    constructor(target: UpVoteDialog) : this(15, target)
    constructor(target: PeopleFragment) : this(16, target)
    constructor(target: LeaderBoardFragment) : this(17, target)
    constructor(target: SpeakersFragment) : this(18, target)
    constructor(target: ReceptionFragment) : this(19, target)
    constructor(target: PaginatedFragment) : this(20, target)
    constructor(target: QnaFragment) : this(21, target)
    constructor(target: PollFragment) : this(22, target)
    constructor(target: ContestDetailFragment) : this(23, target)
    constructor(target: WeldeTecAnalyticsFragment) : this(24, target)
    constructor(target: ItemListFragment) : this(25, target)
    constructor(target: MyScheduleMeetingsFragment) : this(26, target)
    constructor(target: NotificationListBottomSheet) : this(27, target)
    constructor(target: DorteRexFragment) : this(28, target)
    constructor(target: DorteRexTeamMemberFragment) : this(29, target)

    /**
     * Only kinds 11, 13, 14, 15, 18, 19, 21, 25 and 28 have their own branches here, and any other
     * kind goes to the else branch.
     */
    override fun accept(o: Any?) {
        when (kind) {
            11 -> {
                val activity = target as MainActivity
                // The cast works as a check: a null or non-Boolean emission throws before any
                // message is shown, and the Boolean value itself is never read.
                o as Boolean
                val string = activity.getString(R.string.SOMETHING_WENT_WRONG)
                // The message is attached to the activity's decor view, with 3000 passed as the
                // last argument to showMessage.
                CommonUtils2.showMessage(activity, string, activity.window.decorView as ViewGroup, 3000)
            }
            13 -> {
                val activity = target as SessionDetailActivity
                o as Boolean
                CommonUtils2.showMessage(activity, activity.getString(R.string.SOMETHING_WENT_WRONG), activity.window.decorView as ViewGroup, 3000)
            }
            18 -> {
                val fragment = target as SpeakersFragment
                o as Boolean
                // requireActivity is called only for its check: it throws IllegalStateException
                // when the fragment is not attached, and no message is shown for this kind.
                fragment.requireActivity()
            }
            19 -> {
                val fragment = target as ReceptionFragment
                o as Boolean
                // Same check as kind 18, for the reception screen.
                fragment.requireActivity()
            }
            14 -> {
                val fragment = target as ExhibitorMembersDialog
                o as Boolean
                // Both this activity and the decor view come from requireActivity, so a detached
                // dialog or fragment throws here before getString or showMessage run.
                val activity = fragment.requireActivity()
                val string = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                CommonUtils2.showMessage(activity, string, fragment.requireActivity().window.decorView as ViewGroup, 3000)
            }
            21 -> {
                val fragment = target as QnaFragment
                o as Boolean
                // Same message path as kind 14, for the Q&A fragment.
                val activity = fragment.requireActivity()
                val string = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                CommonUtils2.showMessage(activity, string, fragment.requireActivity().window.decorView as ViewGroup, 3000)
            }
            15 -> {
                val fragment = target as UpVoteDialog
                o as Boolean
                val activity = fragment.requireActivity()
                val string = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                CommonUtils2.showMessage(activity, string, fragment.requireActivity().window.decorView as ViewGroup, 3000)
            }
            25 -> {
                val fragment = target as ItemListFragment
                o as Boolean
                val activity = fragment.requireActivity()
                val string = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                CommonUtils2.showMessage(activity, string, fragment.requireActivity().window.decorView as ViewGroup, 3000)
            }
            28 -> {
                val fragment = target as DorteRexFragment
                o as Boolean
                val activity = fragment.requireActivity()
                val string = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                CommonUtils2.showMessage(activity, string, fragment.requireActivity().window.decorView as ViewGroup, 3000)
            }
            else -> {
                // Kind 29 reaches this branch, which shows the same message as kinds 14 to 28.
                val fragment = target as DorteRexTeamMemberFragment
                o as Boolean
                val activity = fragment.requireActivity()
                val string = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                CommonUtils2.showMessage(activity, string, fragment.requireActivity().window.decorView as ViewGroup, 3000)
            }
        }
    }

    /**
     * Most paging kinds use the same end test: the scroll view has a last child, scrollY has
     * reached measureContent(view, 1) minus the view's measured height, and the scroll is moving
     * down. If measureContent gives 2000 and measuredHeight is 800, the test passes once scrollY
     * reaches 1200 while increasing.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val type = kind
        when (type) {
            16 -> {
                val fragment = target as PeopleFragment
                // The conditions short-circuit from left to right, so canLoad runs only when the
                // page is not the last. isLoading is set before the delayed post, so scroll events
                // during the 500 ms wait fail the final check and do not queue a second runnable.
                if (view.getChildAt(view.childCount - 1) != null && scrollY >= ScrollHelper.measureContent(view, 1) - view.measuredHeight && scrollY > oldScrollY && !fragment.isLastPage && LoadChecks.canLoad(fragment.hostContext) && !fragment.isLoading) {
                    fragment.isLoading = true
                    fragment.requireBinding().progressLoadMore.setVisibility(View.VISIBLE)
                    // The runnable is posted to the main looper and gets the fragment itself, so
                    // the work it does runs against the same isLoading and page state.
                    Handler(Looper.getMainLooper()).postDelayed(androidx.core.widget.PagingRunnable(fragment), 500L)
                }
            }
            17 -> {
                val fragment = target as LeaderBoardFragment
                // Same trigger and guards as kind 16, applied to the leaderboard fragment's
                // fields.
                if (view.getChildAt(view.childCount - 1) != null && scrollY >= ScrollHelper.measureContent(view, 1) - view.measuredHeight && scrollY > oldScrollY && !fragment.isLastPage && LoadChecks.canLoad(fragment.hostContext) && !fragment.isLoading) {
                    fragment.isLoading = true
                    fragment.requireBinding().progressLoadMore.setVisibility(View.VISIBLE)
                    Handler(Looper.getMainLooper()).postDelayed(androidx.core.widget.PagingRunnable(fragment), 500L)
                }
            }
            20 -> {
                val fragment = target as PaginatedFragment
                println("Scrolling event")
                // This kind uses activityToPass and the loading flag, and it shows no progress
                // view before the delayed post.
                if (view.getChildAt(view.childCount - 1) != null && scrollY >= ScrollHelper.measureContent(view, 1) - view.measuredHeight && scrollY > oldScrollY && !fragment.isLastPage && LoadChecks.canLoad(fragment.activityToPass) && !fragment.loading) {
                    fragment.loading = true
                    Handler(Looper.getMainLooper()).postDelayed(androidx.core.widget.PagingRunnable(fragment), 500L)
                }
            }
            22 -> {
                val fragment = target as PollFragment
                // This kind adds scrollY > 0, and instead of a last-page flag it uses the
                // RecyclerView layout manager's counts to decide.
                if (view.getChildAt(view.childCount - 1) != null && scrollY >= ScrollHelper.measureContent(view, 1) - view.measuredHeight && scrollY > oldScrollY && scrollY > 0) {
                    val manager = fragment.layoutManager
                    if (manager != null) {
                        // A load starts when the visible count plus the first visible position
                        // reaches the total. For example, 10 visible items with first position 40
                        // and 50 total give 50 >= 50, so the next page is requested.
                        fragment.visibleItemCount = manager.childCount
                        val manager2 = fragment.layoutManager
                        // The later !! reads rely on layoutManager still being the non-null value
                        // checked just above, since nothing in between changes it.
                        fragment.totalItemCount = manager2!!.itemCount
                        val manager3 = fragment.layoutManager
                        val firstVisible = manager3!!.findFirstVisibleItemPosition()
                        val loading = fragment.isLoading
                        // hasMorePages stops any request once the fragment reports that no pages
                        // remain.
                        if (!loading && fragment.visibleItemCount + firstVisible >= fragment.totalItemCount && !loading && fragment.hasMorePages) {
                            fragment.isLoading = true
                            // The page is incremented before loadPolls, so the request is for
                            // the following page.
                            fragment.currentPage++
                            fragment.loadPolls()
                        }
                    }
                }
            }
            23 -> {
                // Fades the title as the content scrolls.
                val fragment = target as ContestDetailFragment
                val host = fragment.hostActivity
                // alpha is scrollY divided by fadeDistance, capped at 1. With fadeDistance 400,
                // scrollY 100 gives 0.25 and any scrollY of 400 or more gives 1. hostActivity must
                // be a ContestNavigationActivity or the cast throws.
                val alpha = 1.0f.coerceAtMost(scrollY.toFloat() / (host as ContestNavigationActivity).fadeDistance)
                val host2 = fragment.hostActivity
                val binding = (host2 as ContestNavigationActivity).binding
                // When the host's binding is null, the title's alpha is left unchanged.
                binding?.titleText?.setAlpha(alpha)
            }
            24 -> {
                val fragment = target as WeldeTecAnalyticsFragment
                // Same layout-manager test as kind 22, driving the analytics fragment's own
                // counters.
                if (view.getChildAt(view.childCount - 1) != null && scrollY >= ScrollHelper.measureContent(view, 1) - view.measuredHeight && scrollY > oldScrollY && scrollY > 0) {
                    val manager = fragment.layoutManager
                    if (manager != null) {
                        fragment.visibleItemCount = manager.childCount
                        val manager2 = fragment.layoutManager
                        fragment.totalItemCount = manager2!!.itemCount
                        val manager3 = fragment.layoutManager
                        val firstVisible = manager3!!.findFirstVisibleItemPosition()
                        val loading = fragment.isLoading
                        if (!loading && fragment.visibleItemCount + firstVisible >= fragment.totalItemCount && !loading && fragment.hasMorePages) {
                            fragment.isLoading = true
                            // page is increased before loadNextPage, so that call asks for the
                            // page after the one already shown.
                            fragment.page++
                            fragment.loadNextPage()
                        }
                    }
                }
            }
            26 -> {
                val fragment = target as MyScheduleMeetingsFragment
                // This kind uses endReached and contextToPass as its guards, and binding here is
                // read without a null check.
                if (view.getChildAt(view.childCount - 1) != null && scrollY >= ScrollHelper.measureContent(view, 1) - view.measuredHeight && scrollY > oldScrollY && !fragment.endReached && LoadChecks.canLoad(fragment.contextToPass) && !fragment.loading) {
                    fragment.loading = true
                    fragment.binding.progressLoadMore.setVisibility(View.VISIBLE)
                    // DelayedActionRunnable is the app.lounge ViewActionRunnable under an import
                    // alias, not the app.bottomsheet one used for the notification sheet.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedActionRunnable(fragment), 500L)
                }
            }
            12 -> {
                val activity = target as SearchActivity
                // The search screen uses the same layout-manager test but has no more-pages flag,
                // and relies on totalPages further down.
                if (view.getChildAt(view.childCount - 1) != null && scrollY >= ScrollHelper.measureContent(view, 1) - view.measuredHeight && scrollY > oldScrollY && scrollY > 0) {
                    val manager = activity.layoutManager
                    if (manager != null) {
                        activity.visibleItemCount = manager.childCount
                        val manager2 = activity.layoutManager
                        activity.totalItemCount = manager2!!.itemCount
                        val manager3 = activity.layoutManager
                        val firstVisible = manager3!!.findFirstVisibleItemPosition()
                        if (!activity.isLoading && activity.visibleItemCount + firstVisible >= activity.totalItemCount) {
                            activity.isLoading = true
                            // The page is advanced and a request made only while the current page
                            // is before the last one (pages count from 0). isTypedSearch chooses
                            // the type filter over the default filter.
                            if (activity.page + 1 < activity.totalPages) {
                                // With totalPages 3, page 1 passes since 2 < 3 and moves to page
                                // 2, while page 2 fails since 3 < 3 is false.
                                activity.page++
                                if (activity.isTypedSearch) {
                                    // Both loaders get the same query, and only the filter
                                    // argument differs between the two paths.
                                    activity.loadTypedResults(activity.query, activity.typeFilter)
                                } else {
                                    activity.loadResults(activity.query, activity.defaultFilter)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Kind 27 reaches this branch. It applies the kind 16 guards to the notification
                // bottom sheet's own loading and last-page fields.
                val sheet = target as NotificationListBottomSheet
                if (view.getChildAt(view.childCount - 1) != null && scrollY >= ScrollHelper.measureContent(view, 1) - view.measuredHeight && scrollY > oldScrollY && !sheet.isLastPage && LoadChecks.canLoad(sheet.hostContext) && !sheet.isLoading) {
                    sheet.isLoading = true
                    val binding = sheet.layoutBottomSheetBinding
                    binding.progressLoadMore.setVisibility(View.VISIBLE)
                    // The posted runnable is the app.bottomsheet ViewActionRunnable, built with
                    // the sheet, and it runs 500 ms after the progress view becomes visible.
                    Handler(Looper.getMainLooper()).postDelayed(ViewActionRunnable(sheet), 500L)
                }
            }
        }
    }
}
