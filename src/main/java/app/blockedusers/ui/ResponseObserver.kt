/*
 * Delivers LiveData results to the screens that asked for them, with one Observer class serving
 * many activities, bottom sheets and fragments. Each constructor stores its screen as target
 * together with a fixed observerKind. When a value arrives, onChanged switches on observerKind,
 * casts target back to that screen type and casts the value to the shape that screen expects: a
 * plain list, an Error, or a CommonResponse whose success.data holds a typed payload. Paged
 * branches read the screen's page counter to decide whether to clear or append, so the screen must
 * set that counter before it makes the request.
 */
package app.blockedusers.ui

import app.lounge2.LikedByAdapter as InterestsAdapter
import app.lounge2.LeaderBoardAdapter as LeaderboardAdapter
import app.lounge2.LikedByAdapter2 as LikedByAdapter
import app.lounge2.ParticipantsAdapter as LiveUsersAdapter
import app.lounge2.MembersAdapter as RecommendationAdapter
import android.app.Activity
import android.content.Intent
import app.bottomsheet.FeedMoreDialogFragment
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bottomsheets.BottomSheetNavigateOptions
import app.bottomsheet.ContestInfoBottomSheet as ContestWinnerFeedBottomSheet
import bottomsheets.ContestWinnerNavigationBottomSheet
import bottomsheets.InteractionFeedBottomSheet
import bottomsheets.InteractionNotesBottomSheet
import app.bottomsheet.AttendeeReportSheet as InteractionSubscriptionBottomSheet
import app.bottomsheet.LikesBottomSheetFragment2 as InterestsBottomSheet
import app.bottomsheet.LikesBottomSheetFragment as LikedByBottomSheet
import bottomsheets.NoteFeedBottomSheet
import bottomsheets.ProfileFragment
import bottomsheets.ReportPostBottomSheet
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.enumeration.EventListType
import com.torritra.exin2022.R
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.chat.ChatUserResponse
import com.torritra.models.chat.UsersResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestFeedLikesResponse
import com.torritra.models.contest.CreateResponseContest
import com.torritra.models.contest.EntryContestResponse
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.event_list.EventListResponse
import com.torritra.models.feeds.FeedItem
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.InterestsResponse
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.leaderboard.LeaderBoardResponse
import com.torritra.models.login.LoginResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.people.RecommendationResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.survey.GeneralSurveyListItem
import com.torritra.models.survey.GeneralSurveyResponse
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProfilePicturesTeamMember
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.ui.activity.chat.MessageListActivity
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.activity.login.SetPasswordActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.ui.activity.splash.SplashScreenActivity
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import contest.ui.ContestFeedAdapter as ContestEntriesAdapter
import feed.ContestReplyFragment
import app.feed.presenter.FeedsFragment as FeedFragment
import app.lounge.ParticipantsFragment as GamifiedLiveRoomsFragment
import gamification.GamifiedPasscodeFragment
import app.lounge.LeaderBoardFragment as LeaderboardListFragment
import gamification.RecommendationActionListener
import app.lounge.PeopleFragment as RecommendationFragment
import helpers.ActivityUtils
import java.util.Locale
import passcode.PasscodeFragment
import screens.OopsDialogFragment
import app.lounge.SessionHappeningNowFragment as OopsFragment
import app.bottomsheet2.NewChatFragment as SearchFragment
import app.survey.SurveyListAdapter as GeneralSurveyAdapter
import survey.SurveyItemClickHandler as SurveyItemClickListener
import app.ui.CommonUtils2 as CommonUtils
import app.ui.AppPrefs as PreferenceStore
import dorterex.NetworkConnectionsBottomFragment
import app.dorterex.ExhibitorBoothDialog as DorteRexViewMoreFragment

/**
 * The observed type is Any? so that one class fits every screen's LiveData. Type safety rests
 * entirely on each constructor's kind matching the branch that handles it. Every branch uses
 * unchecked casts, which throw ClassCastException if a screen's LiveData emits a type other than
 * the one its branch expects.
 */
class ResponseObserver : Observer<Any?> {

    // Selects which screen's handler onChanged runs for the target.
    val observerKind: Int
    /**
     * Holds the screen passed to the constructor. It is typed Any, so each branch casts it back to
     * the class that its kind number stands for before reading or writing that screen's fields.
     */
    val target: Any

    /**
     * Every constructor follows the same pattern: store the screen and assign the kind number that
     * onChanged switches on. Kinds run from 0 to 30 with no repeats. Adding a screen therefore
     * takes a new constructor with an unused number and a matching branch in onChanged.
     */
    constructor(b1: BlockedUsersActivity) {
        this.target = b1
        observerKind = 0
    }

    constructor(b1: MessageListActivity) {
        this.target = b1
        observerKind = 1
    }

    constructor(b1: EventListActivity) {
        this.target = b1
        observerKind = 2
    }

    constructor(b1: SetPasswordActivity) {
        this.target = b1
        observerKind = 3
    }

    constructor(b1: MainActivity) {
        this.target = b1
        observerKind = 4
    }

    constructor(b1: ProfileSectionsActivity) {
        this.target = b1
        observerKind = 5
    }

    constructor(b1: SplashScreenActivity) {
        this.target = b1
        observerKind = 6
    }

    constructor(b1: GeneralSurveyActivity) {
        this.target = b1
        observerKind = 7
    }

    constructor(b1: InteractionNotesBottomSheet) {
        this.target = b1
        observerKind = 8
    }

    constructor(b1: InteractionSubscriptionBottomSheet) {
        this.target = b1
        observerKind = 9
    }

    constructor(b1: ContestWinnerFeedBottomSheet) {
        this.target = b1
        observerKind = 10
    }

    constructor(b1: BottomSheetNavigateOptions) {
        this.target = b1
        observerKind = 11
    }

    constructor(b1: InteractionFeedBottomSheet) {
        this.target = b1
        observerKind = 12
    }

    constructor(b1: ProfileFragment) {
        this.target = b1
        observerKind = 13
    }

    constructor(b1: InterestsBottomSheet) {
        this.target = b1
        observerKind = 14
    }

    constructor(b1: LikedByBottomSheet) {
        this.target = b1
        observerKind = 15
    }

    constructor(b1: ReportPostBottomSheet) {
        this.target = b1
        observerKind = 16
    }

    constructor(b1: ContestWinnerNavigationBottomSheet) {
        this.target = b1
        observerKind = 17
    }

    constructor(b1: NoteFeedBottomSheet) {
        this.target = b1
        observerKind = 18
    }

    constructor(b1: NetworkConnectionsBottomFragment) {
        this.target = b1
        observerKind = 19
    }

    constructor(b1: DorteRexViewMoreFragment) {
        this.target = b1
        observerKind = 20
    }

    constructor(b1: RecommendationFragment) {
        this.target = b1
        observerKind = 21
    }

    constructor(b1: LeaderboardListFragment) {
        this.target = b1
        observerKind = 22
    }

    constructor(b1: GamifiedLiveRoomsFragment) {
        this.target = b1
        observerKind = 23
    }

    constructor(b1: GamifiedPasscodeFragment) {
        this.target = b1
        observerKind = 24
    }

    constructor(b1: SearchFragment) {
        this.target = b1
        observerKind = 25
    }

    constructor(b1: ContestReplyFragment) {
        this.target = b1
        observerKind = 26
    }

    constructor(b1: PasscodeFragment) {
        this.target = b1
        observerKind = 27
    }

    constructor(b1: OopsFragment) {
        this.target = b1
        observerKind = 28
    }

    /**
     * Kind 29 has no branch of its own. onChanged reaches the final else branch for it, and that
     * branch casts target to OopsDialogFragment.
     */
    constructor(b1: OopsDialogFragment) {
        this.target = b1
        observerKind = 29
    }

    /**
     * Kind 30 is the highest number assigned, and it has its own branch ahead of the final else.
     */
    constructor(b1: FeedMoreDialogFragment) {
        this.target = b1
        observerKind = 30
    }

    /**
     * Runs once for each emitted value. Branches are independent, and each one reads only its own
     * target's fields. Several branches clear loading flags or hide shimmers before they look at
     * the response, so those indicators stop whatever the outcome. Branches that unwrap payloads
     * with !! throw on a response whose data is missing, so the LiveData feeding them must send
     * data on success.
     */
    override fun onChanged(`object`: Any?) {
        when (observerKind) {
            // Blocked users arrive as a nullable list, and null counts the same as empty. In that
            // case the screen only switches to its empty state, and the adapter's list is not
            // touched.
            0 -> {
                val activity = target as BlockedUsersActivity
                val blockedUsers = `object` as List<BlockedUsers>?
                if ((blockedUsers?.size ?: 0) > 0) {
                    activity.showBlockedUsers(true)
                    // The adapter's list is cleared and then refilled, so each emission replaces
                    // what is shown instead of appending to it. With 3 users on screen and 5
                    // received, the adapter ends with 5, and notifyDataSetChanged redraws them
                    // all.
                    val blockedUsersAdapter = activity.blockedUsersAdapter
                    blockedUsersAdapter?.blockedUsers?.clear()
                    if (blockedUsers != null) {
                        blockedUsersAdapter?.blockedUsers?.addAll(blockedUsers)
                    }
                    blockedUsersAdapter?.notifyDataSetChanged()
                } else {
                    activity.showBlockedUsers(false)
                }
            }

            // Chat list paging: currentPage 0 marks a first or refreshed load, so the stored chats
            // are cleared before the new page is appended. Any other page appends to what is
            // already there.
            1 -> {
                val activity = target as MessageListActivity
                val response = `object` as ChatUserResponse
                // totalPages is stored only when it is present and not zero, and the shimmer
                // placeholder is hidden in the same step. A response with totalPages 0 therefore
                // leaves the shimmer in place and keeps the previous total.
                if (response.totalPages != null && (response.totalPages!!.toInt() != 0)) {
                    activity.totalPages = response.totalPages!!
                    activity.getBinding().rvUserChats.hideShimmerAdapter()
                }
                if (activity.currentPage == 0) {
                    activity.userChats.clear()
                }
                activity.userChats.addAll(response.userChatList!!)
                // The adapter is built and attached on the first response only. Later responses
                // call notifyDataSetChanged on the existing adapter.
                if (activity.userChatAdapter == null) {
                    activity.userChatAdapter = activity.newChatAdapter()
                    activity.getBinding().rvUserChats.setAdapter(activity.userChatAdapter)
                } else {
                    activity.userChatAdapter!!.notifyDataSetChanged()
                }
                // The header text is built from the accumulated chat count, not the size of the
                // latest page. After pages of 20 and 7 chats it receives the formatted count of
                // 27.
                activity.getBinding().tvDirectMessages.text =
                    activity.resources.getString(
                        R.string.DIRECT_MESSAGES, CommonUtils.formatCount(
                            activity.userChats.size
                        )
                    )
                // The list is shown whenever any chats have accumulated. Otherwise the empty
                // layout takes its place.
                if (activity.userChats.isNotEmpty()) {
                    activity.getBinding().rvUserChats.visibility = View.VISIBLE
                    activity.getBinding().tvDirectMessages.visibility = View.GONE
                    activity.getBinding().emptyLayout.visibility = View.GONE
                } else {
                    activity.getBinding().emptyLayout.visibility = View.VISIBLE
                    activity.getBinding().rvUserChats.visibility = View.GONE
                    activity.getBinding().tvDirectMessages.visibility = View.GONE
                }
            }

            // All work in this branch is skipped when success or its data is null. In that case
            // isLoading, the refresh spinner and both shimmers stay as they were.
            2 -> {
                val activity = target as EventListActivity
                val commonResponse = `object` as CommonResponse<*>
                val success = commonResponse.success
                if (null != success) {
                    val eventListResponse = success.data as EventListResponse?
                    if (null != eventListResponse) {
                        // Loading and refresh state are cleared, and both shimmers hidden, before
                        // any data is applied. They therefore end even when the page holds no
                        // events.
                        activity.isLoading = false
                        activity.binding.swipeRefreshLayout.isRefreshing = false
                        activity.binding.allEventRecyclerView.hideShimmerAdapter()
                        activity.binding.ongoingEventRecyclerView.hideShimmerAdapter()
                        activity.binding.chipGroup.visibility = View.VISIBLE
                        // Event pages count from 1. hasMorePages turns false once currentPage
                        // reaches totalPage, and a missing totalPage counts as 0, which ends
                        // paging on the first page. With totalPage 4, loads at pages 1 to 3 leave
                        // it unchanged and page 4 sets it false.
                        if (activity.currentPage >= (eventListResponse.totalPage ?: 0)) {
                            activity.hasMorePages = false
                        }
                        // Page 1 starts a fresh list. The all-events adapter is cleared and
                        // refilled here, while later pages append in the branch below.
                        if (activity.currentPage == 1) {
                            if (null != activity.ongoingEventsAdapter) {
                                val ongoingEventList = eventListResponse.ongoingEventList
                                if (null != ongoingEventList) {
                                    // Ongoing events are appended on page 1 without clearing the
                                    // adapter's list first; onRefresh clears it, and a chip's
                                    // page 1 asks for no ongoing events.
                                    activity.ongoingEventsAdapter!!.events?.addAll(ongoingEventList)
                                    // notifyItemRangeInserted receives the start position and the size of the block just
                                    // appended. With 5 events already present and 3 received,
                                    // events holds 8 and the arguments are 5 and 3.
                                    activity.ongoingEventsAdapter!!.notifyItemRangeInserted(
                                        (activity.ongoingEventsAdapter!!.events?.size
                                            ?: 0) - ongoingEventList.size,
                                        ongoingEventList.size
                                    )
                                }
                            }
                            // eventListType is copied from the activity on every page before the
                            // refill, so the adapter always carries the same type as the activity.
                            if (null != activity.allEventsAdapter) {
                                activity.allEventsAdapter!!.events?.clear()
                                activity.allEventsAdapter!!.eventListType = activity.eventListType
                                val eventList = eventListResponse.eventList
                                if (null != eventList) {
                                    activity.allEventsAdapter!!.events?.addAll(eventList)
                                }
                                activity.allEventsAdapter!!.notifyDataSetChanged()
                            }
                            // The no-data text is set only on page 1, when the page has no events.
                            // With the ALL type it is the generic NO_EVENTS_HERE. Otherwise
                            // NO_EVENTS_LIST_HERE is formatted with the lower-cased, trimmed label
                            // of the current type, and past events fall to the else label.
                            if ((eventListResponse.eventList?.size ?: 0) > 0) {
                                activity.binding.allEventRecyclerView.visibility = View.VISIBLE
                                activity.binding.tvNoData.visibility = View.GONE
                            } else {
                                activity.binding.allEventRecyclerView.visibility = View.GONE
                                activity.binding.tvNoData.visibility = View.VISIBLE
                                if ((activity.eventListType.name == EventListType.ALL.name)) {
                                    activity.binding.tvNoData.text =
                                        activity.resources.getString(R.string.NO_EVENTS_HERE)
                                } else {
                                    activity.binding.tvNoData.text = activity.resources.getString(
                                        R.string.NO_EVENTS_LIST_HERE, when {
                                            (activity.eventListType.name == EventListType.ALL.name) -> activity.resources.getString(
                                                R.string.ALL
                                            )

                                            (activity.eventListType.name == EventListType.UPCOMING.name) -> activity.resources.getString(
                                                R.string.UPCOMING_MULTI_EVENT_LABEL
                                            ).lowercase(Locale.ROOT)
                                                .trim()

                                            (activity.eventListType.name == EventListType.ONGOING.name) -> activity.resources.getString(
                                                R.string.ONGOING_MULTI_EVENT_LABEL
                                            ).lowercase(Locale.ROOT)
                                                .trim()

                                            else -> activity.resources.getString(R.string.EVENT_TITLE_PAST)
                                                .lowercase(Locale.ROOT).trim()
                                        }
                                    )
                                }
                            }
                            // The chip counts are written only while isCountLoaded is false, and
                            // this block sets it true first. Later responses, including page 1 of
                            // another type, keep the counts from the first response that reached
                            // this block.
                            if (!activity.isCountLoaded) {
                                activity.isCountLoaded = true
                                val totalCount: Int = eventListResponse.totalCount ?: 0
                                val upcomingCount: Int = eventListResponse.upcomingCount ?: 0
                                val onGoingCount: Int = eventListResponse.ongoingCount ?: 0
                                val pastCount: Int = eventListResponse.endedcount ?: 0

                                // Each chip shows its label followed by the formatted count in
                                // parentheses. A missing count is formatted as 0.
                                activity.binding.chipAll.text =
                                    "${activity.resources.getString(R.string.ALL_MULTI_EVENT_LABEL)} (${
                                        CommonUtils.formatCount(totalCount)
                                    })"

                                activity.binding.chipPast.text =
                                    "${activity.resources.getString(R.string.EVENT_TITLE_PAST)} (${
                                        CommonUtils.formatCount(pastCount)
                                    })"

                                activity.binding.chipUpcoming.text =
                                    "${activity.resources.getString(R.string.UPCOMING_MULTI_EVENT_LABEL)} (${
                                        CommonUtils.formatCount(upcomingCount)
                                    })"

                                activity.binding.chipOngoing.text =
                                    "${activity.resources.getString(R.string.ONGOING_MULTI_EVENT_LABEL)} (${
                                        CommonUtils.formatCount(onGoingCount)
                                    })"

                                // The ongoing section is shown or hidden by ongoingCount inside
                                // the same once-only block, so its visibility is decided by the
                                // first counted response alone.
                                if ((eventListResponse.ongoingCount ?: 0) > 0) {
                                    activity.binding.ongoingEventRecyclerView.visibility = View.VISIBLE
                                    activity.binding.tvOngoingTag.visibility = View.VISIBLE
                                } else {
                                    activity.binding.ongoingEventRecyclerView.visibility = View.GONE
                                    activity.binding.tvOngoingTag.visibility = View.GONE
                                }
                            }
                        } else {
                            // Pages after the first append only to the all-events adapter. The
                            // ongoing list keeps what page 1 put in it.
                            if (null != activity.allEventsAdapter) {
                                activity.allEventsAdapter!!.eventListType = activity.eventListType
                                val eventList = eventListResponse.eventList
                                if (null != eventList) {
                                    activity.allEventsAdapter!!.events?.addAll(eventList)
                                    // Same arguments as for ongoing events: with 20 present and 10
                                    // received, the arguments are 20 and 10.
                                    activity.allEventsAdapter!!.notifyItemRangeInserted(
                                        (activity.allEventsAdapter!!.events?.size
                                            ?: 0) - eventList.size,
                                        eventList.size
                                    )
                                }
                            }
                        }

                        // Both lists from every page, page 1 included, are passed to the event
                        // repository after the views have been updated.
                        val ongoingEventList = eventListResponse.ongoingEventList
                        if (null != ongoingEventList) {
                            activity.getEventRepository().saveEvents(ongoingEventList)
                        }

                        val eventList = eventListResponse.eventList
                        if (null != eventList) {
                            activity.getEventRepository().saveEvents(eventList)
                        }
                    }
                }
            }

            // Handles the result of setting a password. A null error counts as success, whatever
            // success holds.
            3 -> {
                val activity = target as SetPasswordActivity
                val response = `object` as CommonResponse<*>
                if (response.error == null) {
                    // When previousScreen is exactly ChangePasswordActivity, RESULT_OK goes back
                    // to the caller and the screen closes. Any other value is treated as a sign-in
                    // that continues into MainActivity.
                    when {
                        activity.previousScreen == "ChangePasswordActivity" -> {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }

                        else -> {
                            // loginResponse!! requires the success data to be a LoginResponse, and
                            // a null payload throws here. The token and IsLoggedIn are written
                            // before MainActivity is started, so both are stored by the time the
                            // next screen opens.
                            val loginResponse =
                                response.success?.data as LoginResponse?
                            PreferenceStore.getInstance(activity)!!.putString(
                                "AccessToken", loginResponse!!.accessToken
                            )
                            PreferenceStore.getInstance(activity)!!
                                .putBoolean("IsLoggedIn", true)
                            activity.setResult(Activity.RESULT_OK, activity.intent)
                            activity.startActivity(
                                Intent(
                                    activity.applicationContext,
                                    MainActivity::class.java
                                )
                            )
                            activity.finish()
                        }
                    }
                } else {
                    // Errors appear as a 3000 ms snackbar on the activity's decor view. message!!
                    // requires the error to carry a message.
                    CommonUtils.showSnackbar(
                        activity,
                        response.error.message!!,
                        activity.window.decorView as ViewGroup,
                        3000
                    )
                }
                // The loader is hidden after both outcomes. On success, finish has already been
                // called by this point.
                activity.showLoader(false)
            }

            // Only a non-null Error opens a dialog, and only when ActivityUtils.isAlive returns
            // true for the activity. Otherwise the error is dropped.
            4 -> {
                val mainActivity = target as MainActivity
                val error = `object` as com.torritra.models.error.Error?
                if (error != null) {
                    if (ActivityUtils.isAlive(mainActivity)) {
                        CommonUtils.showErrorDialog(
                            mainActivity,
                            error,
                            "",
                            false
                        )
                    }
                }
            }

            // A briefcase download result opens its file through CommonUtils.openFile. A null
            // response or a null file does nothing.
            5 -> {
                val profileSectionsActivity = target as ProfileSectionsActivity
                val briefcaseFileDownloadResponse = `object` as BriefcaseFileDownloadResponse?
                if (null != briefcaseFileDownloadResponse) {
                    val file = briefcaseFileDownloadResponse.file
                    if (null != file) {
                        CommonUtils.openFile(
                            profileSectionsActivity,
                            file
                        )
                    }
                }
            }

            // Splash errors open the same error dialog as MainActivity, with an empty text and a
            // false flag, but without the isAlive check.
            6 -> {
                val splashScreenActivity = target as SplashScreenActivity
                val error = `object` as com.torritra.models.error.Error?
                if (null != error) {
                    CommonUtils.showErrorDialog(
                        splashScreenActivity,
                        error,
                        "",
                        false
                    )
                }
            }

            // Handles a page of general surveys.
            7 -> {
                val generalSurveyActivity = target as GeneralSurveyActivity
                val commonResponse = `object` as CommonResponse<*>
                // isLoading is cleared first, whatever the response holds, so the next page
                // request is not blocked by this one.
                generalSurveyActivity.isLoading = false
                // totalPages is updated, and the shimmer hidden, only when the success data is a
                // GeneralSurveyResponse with a non-null, non-zero totalPages. Otherwise the
                // previous total stays.
                if (null != commonResponse.success && null != (commonResponse.success?.data as GeneralSurveyResponse?) && (commonResponse.success?.data as GeneralSurveyResponse?)!!.totalPages != null && (commonResponse.success?.data as GeneralSurveyResponse?)!!.totalPages != 0) {
                    generalSurveyActivity.totalPages =
                        (commonResponse.success?.data as GeneralSurveyResponse?)!!.totalPages
                            ?: 0
                    generalSurveyActivity.getBinding().rvSurveys.hideShimmerAdapter()
                }
                // The current survey list is emptied before the new page is read, so surveyList
                // holds only the latest response's items when it is passed to updateItems.
                if (null != generalSurveyActivity.surveyList && generalSurveyActivity.surveyList!!.isNotEmpty()) {
                    generalSurveyActivity.surveyList!!.clear()
                }

                // A missing payload or a missing list becomes a new empty ArrayList, so the code
                // below always has a list to work with.
                val totalList: ArrayList<GeneralSurveyListItem>?
                if (commonResponse.success?.data == null || (commonResponse.success?.data as GeneralSurveyResponse?)!!.list == null) {
                    totalList = ArrayList()
                } else {
                    totalList = (commonResponse.success?.data as GeneralSurveyResponse?)!!.list
                }

                // On the first response, surveyList is replaced by the response's own list object,
                // so the activity and the response share one instance. Later responses copy the
                // items into the existing list instead. Either way, updateItems also receives
                // isRefresh.
                if (null == generalSurveyActivity.surveyAdapter) {
                    generalSurveyActivity.surveyList = ArrayList()
                    generalSurveyActivity.surveyList = totalList
                    val surveyClickListener = SurveyItemClickListener(generalSurveyActivity)
                    generalSurveyActivity.surveyAdapter =
                        GeneralSurveyAdapter(generalSurveyActivity, surveyClickListener)
                    generalSurveyActivity.surveyAdapter!!.updateItems(
                        generalSurveyActivity.surveyList!!, generalSurveyActivity.isRefresh
                    )
                    generalSurveyActivity.getBinding().rvSurveys.adapter = generalSurveyActivity.surveyAdapter
                } else {
                    generalSurveyActivity.surveyList?.clear()
                    generalSurveyActivity.surveyList?.addAll(totalList!!)
                    generalSurveyActivity.surveyAdapter?.updateItems(
                        generalSurveyActivity.surveyList!!, generalSurveyActivity.isRefresh
                    )
                }
                // isRefresh is reset after each response, so only the first response after it is
                // set true elsewhere passes true to updateItems.
                generalSurveyActivity.isRefresh = false
                // Paging stops once currentPage reaches totalPages; with totalPages 5, currentPage
                // 5 sets hasMorePages false. The progress bar is hidden either way.
                if (generalSurveyActivity.currentPage >= generalSurveyActivity.totalPages) {
                    generalSurveyActivity.hasMorePages = false
                }
                generalSurveyActivity.getBinding().progressBar.visibility = View.GONE
            }

            // Loads the notes saved for an interaction into the sheet's editor.
            8 -> {
                val interactionSubscriptionFragment = target as InteractionNotesBottomSheet
                val response = `object` as CommonResponse<*>
                // On success, the data must be a UserInteractionResponse, and the !! throws
                // otherwise. Non-empty notes are shown trimmed, hasNotes is set and the field is
                // locked. Empty or missing notes leave the field as it was.
                if (response.error == null) {
                    val userInteractionResponse =
                        (response.success?.data as UserInteractionResponse?)!!
                    if (null != userInteractionResponse.notes && userInteractionResponse.notes!!.length > 0) {
                        interactionSubscriptionFragment.layoutBottomSheetBinding.etNotes.setText(
                            userInteractionResponse.notes.toString().trim()
                        )
                        interactionSubscriptionFragment.hasNotes = true
                        interactionSubscriptionFragment.setEditable(false)
                    }
                } else {
                    // The failure snackbar is anchored to the host activity's decor view, not to
                    // the sheet.
                    CommonUtils.showSnackbar(
                        interactionSubscriptionFragment.requireActivity(),
                        response.error.message!!,
                        interactionSubscriptionFragment.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }

            // Every emission is handled as a failure: an Error, which may be null. The loading
            // state on tvPost is turned off, and a snackbar shows the error message, or
            // SOMETHING_WENT_WRONG when the error or its message is null.
            9 -> {
                val interactionSubscriptionFragment = target as InteractionSubscriptionBottomSheet
                val error = `object` as com.torritra.models.error.Error?
                CommonUtils.setLoading(
                    interactionSubscriptionFragment.requireContext(),
                    interactionSubscriptionFragment.binding.tvPost,
                    false
                )
                // The snackbar is attached to the decor view of the bottom sheet dialog's own
                // window. The cast to ViewGroup needs that window to exist.
                CommonUtils.showSnackbar(
                    interactionSubscriptionFragment.requireActivity(),
                    error?.message ?: interactionSubscriptionFragment.getString(R.string.SOMETHING_WENT_WRONG),
                    interactionSubscriptionFragment.getBottomSheetDialog().window?.decorView as ViewGroup,
                    3000
                )
            }

            // Handles a page of contest winners.
            10 -> {
                val contestWinnerFeedFragment = target as ContestWinnerFeedBottomSheet
                val commonResponse = `object` as CommonResponse<*>
                // isLoading is cleared for every response, error or not.
                contestWinnerFeedFragment.isLoading = false
                if (commonResponse.error == null) {
                    if (null != commonResponse.success && null != (commonResponse.success?.data as EntryContestResponse?)) {
                        // totalPages is converted with toInt and replaced only when the response
                        // carries it.
                        if (null != (commonResponse.success?.data as EntryContestResponse?)!!.totalPages) {
                            contestWinnerFeedFragment.totalPages =
                                (commonResponse.success?.data as EntryContestResponse?)!!.totalPages?.toInt()
                                    ?: 0
                        }

                        val winnerList =
                            (commonResponse.success?.data as EntryContestResponse?)?.list

                        // Winner pages count from 0. The header row is shown only when the first
                        // page has at least one winner, and this branch never hides it again.
                        if (contestWinnerFeedFragment.currentPage == 0) {
                            if ((winnerList != null) && winnerList.isNotEmpty()) {
                                contestWinnerFeedFragment.layoutBottomSheetBinding.headerLayout.visibility = View.VISIBLE
                            }
                        }

                        // The list is cast to ArrayList<ResponseContestItem>. The items are
                        // appended to entries after the adapter step below.
                        val winnerItems = winnerList as ArrayList<ResponseContestItem>

                        // Once the adapter exists, entries is cleared before adding only for the
                        // first page, so later pages append to the shown winners. On first
                        // creation entries is filled without clearing.
                        if (null == contestWinnerFeedFragment.entriesAdapter) {
                            contestWinnerFeedFragment.entriesAdapter =
                                ContestEntriesAdapter(
                                    contestWinnerFeedFragment.requireActivity(),
                                    contestWinnerFeedFragment.requireContext(),
                                    contestWinnerFeedFragment.feedHandler,
                                    contestWinnerFeedFragment,
                                    ContestWinnerFeedBottomSheet::class.java.simpleName
                                )
                            contestWinnerFeedFragment.layoutBottomSheetBinding.rvEntries.adapter =
                                contestWinnerFeedFragment.entriesAdapter
                        } else if (contestWinnerFeedFragment.currentPage == 0) {
                            contestWinnerFeedFragment.entries.clear()
                        }

                        // entries accumulates across pages and is handed to the adapter as
                        // contestFeedList on every response. Page 0 with 10 winners followed by
                        // page 1 with 4 leaves 14 entries.
                        contestWinnerFeedFragment.entries.addAll(winnerItems)
                        contestWinnerFeedFragment.entriesAdapter?.contestFeedList = contestWinnerFeedFragment.entries

                        contestWinnerFeedFragment.entriesAdapter?.notifyDataSetChanged()
                    }

                    // The page check runs whenever there is no error, even if the data was
                    // missing. With totalPages 2, currentPage 2 ends paging.
                    if (contestWinnerFeedFragment.currentPage >= contestWinnerFeedFragment.totalPages) {
                        contestWinnerFeedFragment.hasMorePages = false
                    }
                } else {
                    // Errors go to showErrorMessage with the error and its message as text.
                    // toString turns a null message into the text null.
                    CommonUtils.showErrorMessage(
                        contestWinnerFeedFragment.requireActivity(),
                        commonResponse.error,
                        commonResponse.error.message.toString()
                    )
                }
            }

            // A successful call stores its NavigateCallResponse on the sheet, and the !! requires
            // data in that case. Errors are ignored here.
            11 -> {
                val bottomSheetNavigateOptions = target as BottomSheetNavigateOptions
                val response = `object` as CommonResponse<*>
                if (response.error == null) {
                    bottomSheetNavigateOptions.navigateCallResponse =
                        (response.success?.data as NavigateCallResponse?)!!
                }
            }

            // Handles the result of liking a feed item from the interaction sheet.
            12 -> {
                val interactionFeedFragment = target as InteractionFeedBottomSheet
                val likeResponse = `object` as CommonResponse<*>
                // The progress dialog is dismissed before the outcome is checked, so it closes on
                // success and on error alike.
                interactionFeedFragment.getProgressDialog().dismiss()
                if (likeResponse.error == null) {
                    if (null != likeResponse.success) {
                        val feedLikeResponse =
                            likeResponse.success?.data as FeedLikeResponse?
                        if (null != feedLikeResponse) {
                            // The listener receives the sheet's position and the success message,
                            // and toString turns a null message into the text null. Nothing
                            // happens when feedLikeListener is null.
                            val likeListener = interactionFeedFragment.feedLikeListener
                            likeListener?.onLikeUpdated(
                                interactionFeedFragment.position,
                                likeResponse.success?.message.toString()
                            )
                        }
                    }
                } else {
                    // Errors are shown through activityToPass with an empty text, so only the
                    // error object is passed along.
                    CommonUtils.showErrorMessage(
                        interactionFeedFragment.activityToPass,
                        likeResponse.error,
                        ""
                    )
                }
            }

            // industryItems is cleared before the response is checked. A null, failed or empty
            // response therefore leaves it empty and shows nothing.
            13 -> {
                val profileFragment = target as ProfileFragment
                val commonResponse = `object` as CommonResponse<*>?
                profileFragment.industryItems.clear()
                if (null != commonResponse?.success && null != (commonResponse.success?.data as IndustryListResponse?) && null != (commonResponse.success?.data as IndustryListResponse?)?.industry && !(commonResponse.success?.data as IndustryListResponse?)!!.industry!!.isEmpty()) {
                    // listType is set before showIndustryList runs. The cast requires the industry
                    // list to be an ArrayList<IndustryItem>.
                    profileFragment.listType = "INDUSTRY_LIST"
                    profileFragment.showIndustryList(
                        commonResponse.success?.data?.let {
                            (it as IndustryListResponse).industry
                        } as ArrayList<IndustryItem>
                    )
                }
            }

            // Handles a page of interests shown in a bottom sheet.
            14 -> {
                val interestFragment = target as InterestsBottomSheet
                val commonResponse = `object` as CommonResponse<*>
                interestFragment.isLoading = false
                if (commonResponse.error == null) {
                    val interestsResponse =
                        commonResponse.success?.data as InterestsResponse?
                    if (null != interestsResponse) {
                        // totalPages is taken from every successful response, and a missing value
                        // is read as 0.
                        interestFragment.totalPages =
                            interestsResponse.totalPages ?: 0
                        // The first response decides whether the sheet stays open. An empty or
                        // missing list dismisses it. Otherwise the adapter is created, attached to
                        // rvList, and then filled with the first page.
                        if (null == interestFragment.interestsAdapter) {
                            interestFragment.interests = ArrayList()
                            interestFragment.interests = interestsResponse.interests
                            if (interestFragment.interests == null || interestFragment.interests!!.isEmpty()) {
                                interestFragment.getSheetDialog().dismiss()
                            } else {
                                interestFragment.interestsAdapter = InterestsAdapter(interestFragment.requireContext(), interestFragment, interestFragment.navigateCallResponse)
                                interestFragment.layoutBottomSheetBinding.rvList.adapter =
                                    interestFragment.interestsAdapter
                                interestFragment.interestsAdapter?.items?.addAll(interestFragment.interests ?: ArrayList())
                            }
                        } else {
                            // Later responses replace interests with just the new page, then
                            // append that page to the adapter's items. The adapter therefore
                            // accumulates while interests holds one page: pages of 10 and 6 leave
                            // interests at 6 and items at 16.
                            interestFragment.interests?.clear()
                            interestFragment.interests?.addAll(interestsResponse.interests ?: emptyList())
                            interestFragment.interestsAdapter?.items?.addAll(interestFragment.interests ?: ArrayList())
                            interestFragment.interestsAdapter?.notifyDataSetChanged()
                        }
                        // Paging ends once currentPage reaches totalPages. A missing total, read
                        // as 0, ends it on the first successful response.
                        if (interestFragment.currentPage >= interestFragment.totalPages) {
                            interestFragment.hasMorePages = false
                        }
                    }
                } else {
                    // Errors are shown with their message as text, and a null message becomes the
                    // text null.
                    CommonUtils.showErrorMessage(
                        interestFragment.requireActivity(),
                        commonResponse.error,
                        commonResponse.error.message.toString()
                    )
                }
            }

            // Handles a page of likes, following the same pattern as the interests sheet.
            15 -> {
                val likeByFragment = target as LikedByBottomSheet
                val commonResponse = `object` as CommonResponse<*>
                likeByFragment.isLoading = false
                if (commonResponse.error == null) {
                    val likeResponse = commonResponse.success?.data as ContestFeedLikesResponse?
                    if (null != likeResponse) {
                        // totalPages is replaced only when the response carries it, so a page
                        // without it keeps the earlier total.
                        if (null != likeResponse.totalPages) {
                            likeByFragment.totalPages =
                                likeResponse.totalPages ?: 0
                        }
                        // The first response dismisses the sheet when it has no likes. Otherwise
                        // it builds and attaches the adapter, then copies the likes into the
                        // adapter's likes.
                        if (null == likeByFragment.adapter) {
                            likeByFragment.likedByItems = ArrayList()
                            likeByFragment.likedByItems = likeResponse.likesList
                            if (likeByFragment.likedByItems == null || likeByFragment.likedByItems!!.isEmpty()) {
                                likeByFragment.bottomSheet.dismiss()
                            } else {
                                likeByFragment.adapter = LikedByAdapter(
                                    likeByFragment.requireActivity(),
                                    likeByFragment.requireContext(),
                                    likeByFragment,
                                    likeByFragment.navigateResponse
                                )
                                likeByFragment.layoutBottomSheetBinding.rvList.adapter =
                                    likeByFragment.adapter
                                likeByFragment.adapter?.likes?.addAll(likeByFragment.likedByItems ?: ArrayList())
                            }
                        } else {
                            // Later pages replace likedByItems with the new page and append it to
                            // the adapter's likes. With pages of 20 and 5, likedByItems holds 5
                            // and likes holds 25.
                            likeByFragment.likedByItems?.clear()
                            likeByFragment.likedByItems?.addAll(likeResponse.likesList ?: emptyList())
                            likeByFragment.adapter?.likes?.addAll(likeByFragment.likedByItems ?: ArrayList())
                            likeByFragment.adapter?.notifyDataSetChanged()
                        }

                        // hasMorePages turns false once currentPage reaches totalPages; with
                        // totalPages 3 that happens at currentPage 3.
                        if (likeByFragment.currentPage >= likeByFragment.totalPages) {
                            likeByFragment.hasMorePages = false
                        }
                    }
                } else {
                    CommonUtils.showErrorMessage(
                        likeByFragment.requireActivity(),
                        commonResponse.error,
                        commonResponse.error.message.toString()
                    )
                }
            }

            // Handles the result of reporting a post.
            16 -> {
                val reportFragment = target as ReportPostBottomSheet
                val reportResponse = `object` as CommonResponse<*>
                // The progress dialog closes before the outcome is checked.
                reportFragment.getProgressDialog().dismiss()
                if (reportResponse.error == null) {
                    // Success requires data that casts to FeedItem. Only then is the analytics
                    // event logged and the message shown. Missing data does nothing further.
                    if (null != reportResponse.success && null != reportResponse.success?.data as FeedItem?) {
                        // params stays an empty Bundle. The properties travel in jsonObject, which
                        // carries the action report, and withProperty adds the post id to it.
                        val params = Bundle()
                        val jsonObject = com.facebook.appevents.AnalyticsProperties.of("action", "report")
                        val am = com.google.android.exoplayer2.ui.AnalyticsEvent.withProperty(jsonObject, "post id", reportFragment.postId, 9)
                        // The event is logged under the AMPLITUDE mode name, with FeedFragment's
                        // simple class name passed alongside.
                        am.logEvent(
                            reportFragment.requireActivity(),
                            AnalyticsModeEnum.AMPLITUDE.toString(),
                            "enagage with post",
                            FeedFragment::class.java.simpleName,
                            params,
                            jsonObject
                        )
                        // The success message is passed to showErrorMessage together with the
                        // error, which is null in this branch. message!! requires a message to be
                        // present.
                        CommonUtils.showErrorMessage(
                            reportFragment.requireActivity(),
                            reportResponse.error, reportResponse.success?.message!!
                        )
                    }
                } else {
                    // On error, the error's own message is shown, and message!! requires that
                    // message to be present.
                    CommonUtils.showErrorMessage(
                        reportFragment.requireActivity(),
                        reportResponse.error, reportResponse.error.message!!
                    )
                }
            }

            // An Error emitted to this sheet opens an error dialog when it is non-null.
            17 -> {
                val contestWinnerNavigationFragment = target as ContestWinnerNavigationBottomSheet
                val error = `object` as com.torritra.models.error.Error?
                if (null != error) {
                    CommonUtils.showErrorDialog(
                        contestWinnerNavigationFragment.requireActivity(),
                        error, "", false
                    )
                }
                // Dismissal happens only while the sheet is resumed, so dismiss is never called on
                // a sheet that is stopped or has already been torn down. A sheet that is not
                // resumed stays as it is.
                if (contestWinnerNavigationFragment.isResumed) {
                    contestWinnerNavigationFragment.dismiss()
                }
            }

            // Handles the result of saving a note.
            18 -> {
                val noteFeedBottomSheet = target as NoteFeedBottomSheet

                val commonResponse = `object` as CommonResponse<*>
                if (null == commonResponse.error) {
                    // When the success message is null or empty, the text falls back to
                    // NOTE_SAVED_SUCCESSFULLY.
                    if ((null == commonResponse.success?.message ||
                                commonResponse.success?.message!!.isEmpty())
                    ) {
                        // activity is null once the sheet is detached. In that case the fallback
                        // is the success message's toString, which for a null message is the text
                        // null.
                        val message = noteFeedBottomSheet.activity?.resources
                            ?.getString(R.string.NOTE_SAVED_SUCCESSFULLY) ?: commonResponse.success?.message.toString()

                        // The sheet is dismissed before the snackbar appears. The snackbar is
                        // attached to the host activity's window, not to the sheet.
                        noteFeedBottomSheet.dismiss()
                        CommonUtils.showSnackbar(
                            noteFeedBottomSheet.getHostActivity(),
                            message, noteFeedBottomSheet.getHostActivity().window.decorView as ViewGroup, 3000
                        )
                    } else {
                        val message = commonResponse.success?.message.toString()

                        noteFeedBottomSheet.dismiss()
                        CommonUtils
                            .showSnackbar(
                                noteFeedBottomSheet.getHostActivity(),
                                message, noteFeedBottomSheet.getHostActivity().window.decorView as ViewGroup, 3000
                            )
                    }
                } else {
                    // Errors show their message, or an empty text when the message is null, and
                    // the sheet stays open.
                    CommonUtils.showSnackbar(
                        noteFeedBottomSheet.getHostActivity(),
                        commonResponse.error.message ?: "", noteFeedBottomSheet.getHostActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }

            // Only bookmark errors are handled. message!! requires the error to carry a message,
            // and success is silent here.
            19 -> {
                val networkConnectionsBottomFragment = target as NetworkConnectionsBottomFragment
                val bookmarkResponse = `object` as CommonResponse<*>
                if (bookmarkResponse.error != null) {
                    CommonUtils.showSnackbar(
                        networkConnectionsBottomFragment.requireActivity(), bookmarkResponse.error.message!!,
                        networkConnectionsBottomFragment.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }

            // Handles the result of adding a bookmark.
            20 -> {
                val dorteRexViewMoreFragment = target as DorteRexViewMoreFragment
                val dorteRexBookmarkAddResponse = `object` as CommonResponse<*>
                if (dorteRexBookmarkAddResponse.error == null) {
                    // On success, the listener is told the item is bookmarked and the icon
                    // switches to the selected drawable.
                    dorteRexViewMoreFragment.bookmarkListener.onBookmarkChanged(true)
                    dorteRexViewMoreFragment.fragmentDorteRexViewMoreBinding.ivBookmark.setImageResource(R.drawable.ic_bookmark_selected)
                } else {
                    CommonUtils.showSnackbar(
                        dorteRexViewMoreFragment.requireActivity(), dorteRexBookmarkAddResponse.error.message.toString(),
                        dorteRexViewMoreFragment.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
                // The bookmark button is re-enabled after either outcome.
                dorteRexViewMoreFragment.fragmentDorteRexViewMoreBinding.bookmarkButton.isEnabled = true
            }

            // Handles the list of recommended people.
            21 -> {
                val recommendationFragment = target as RecommendationFragment
                val response = `object` as CommonResponse<*>
                // The call on the shimmer layout runs before the error check, so it happens for
                // both outcomes. An error then returns without touching the list or notifying the
                // host activity.
                recommendationFragment.getShimmerBinding().shimmerLayout.c()
                if (null != response.error) {
                    return
                }
                // The rest runs only when the data is a RecommendationResponse. A non-empty list
                // shows the row and its title, laid out horizontally.
                if (null != response.success && null != response.success?.data as RecommendationResponse?) {
                    if (null != ((response.success?.data) as RecommendationResponse?)?.recommendation && !((response.success?.data) as RecommendationResponse?)?.recommendation!!.isEmpty()) {
                        recommendationFragment.getBinding().rvRecommendations.visibility = View.VISIBLE
                        recommendationFragment.getBinding().tvRecommendationsTitle.visibility = View.VISIBLE
                        recommendationFragment.getBinding().rvRecommendations.layoutManager =
                            LinearLayoutManager(recommendationFragment.requireActivity(), RecyclerView.HORIZONTAL, false)
                        // Each recommendation becomes a MembersItem. It takes its user's names,
                        // pictures, organisation and designation, plus the item's own id, userId,
                        // groups, accessType and isBookmark. isOnline is always false, and the
                        // unnamed positional arguments are null or an empty string.
                        for (k in 0 until ((response.success?.data) as RecommendationResponse?)!!.recommendation!!.size) {
                            val teamMembersItem = MembersItem(
                                lastName = ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.user?.lastName,
                                profilePictures = ProfilePicturesTeamMember(
                                    ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.user?.profilePictures?.thumb,
                                    ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.user?.profilePictures?.orignal
                                ),
                                groups = ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.groups,
                                isOnline = false,
                                organisationName = ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.user?.organisationName,
                                userId = ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.userId,
                                null,
                                accessType = ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.accessType,
                                firstName = ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.user?.firstName,
                                null,
                                id = ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.id,
                                null,
                                designation = ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.user?.designation,
                                "",
                                isBookmark = ((response.success?.data) as RecommendationResponse?)!!.recommendation!![k]?.isBookmark
                            )
                            // Items are appended to recommendedMembers without clearing it first,
                            // so a second response adds to the members already held.
                            recommendationFragment.recommendedMembers.add(teamMembersItem)
                        }

                        // A new adapter wrapping recommendedMembers is created and attached on
                        // every non-empty response.
                        recommendationFragment.recommendationAdapter = RecommendationAdapter(
                            recommendationFragment.recommendedMembers,
                            RecommendationFragment::class.java.simpleName,
                            recommendationFragment.requireActivity(),
                            recommendationFragment.requireContext(),
                            RecommendationActionListener(recommendationFragment)
                        )
                        recommendationFragment.getBinding().rvRecommendations.setAdapter(recommendationFragment.recommendationAdapter)
                    }
                    // onDataLoaded reaches the host whenever the data is present, even for an
                    // empty list. Hosts other than these two activities are not notified.
                    if (recommendationFragment.requireActivity() is MainActivity) {
                        (recommendationFragment.requireActivity() as MainActivity).onDataLoaded()
                    } else if (recommendationFragment.requireActivity() is ViewAllNavigationActivity) {
                        (recommendationFragment.requireActivity() as ViewAllNavigationActivity).onDataLoaded()
                    }
                }
            }

            // Handles a page of the leaderboard, including the podium for the top three and the
            // current user's row.
            22 -> {
                val gamefiedLeaderboard = target as LeaderboardListFragment
                val response = `object` as CommonResponse<*>

                // The load-more spinner and the shimmer are hidden before the checks, so they stop
                // for every outcome.
                gamefiedLeaderboard.fragmentLayoutBinding.progressLoadMore.visibility = View.GONE
                gamefiedLeaderboard.fragmentLayoutBinding.recyclerView.hideShimmerAdapter()
                // Success needs no error, plus non-null success and data. Anything else goes to
                // the error dialog branch further down.
                if (response.error == null && response.success != null && response.success?.data != null) {
                    val leaderBoardResponse = response.success?.data as LeaderBoardResponse?
                    if (leaderBoardResponse!!.leaderBoardUsers != null && !leaderBoardResponse.leaderBoardUsers.isEmpty()) {
                        // Leaderboard pages count from 0. On page 0, leadList is cleared and the
                        // content layout shown. Confetti plays only the first time, guarded by
                        // isTopUsersLoaded.
                        if (gamefiedLeaderboard.currentPage == 0) {
                            gamefiedLeaderboard.leadList.clear()
                            gamefiedLeaderboard.fragmentLayoutBinding.leaderBoardContentLayout.visibility = View.VISIBLE
                        }
                        if (gamefiedLeaderboard.currentPage == 0) {
                            if (!gamefiedLeaderboard.isTopUsersLoaded) {
                                gamefiedLeaderboard.isTopUsersLoaded = true
                                gamefiedLeaderboard.showConfetti()
                            }
                            // On page 0, the first three users fill the podium by position and the
                            // rest go to leadList. A page with 2 users shows first and second,
                            // with the third slot INVISIBLE, which keeps its space. A page with 5
                            // users fills the podium and adds 2 list rows.
                            for (k in 0 until leaderBoardResponse.leaderBoardUsers.size) {
                                when (k) {
                                    0 -> {
                                        // Each podium case sets the visibility of all three slots,
                                        // so the last index reached decides which slots show.
                                        gamefiedLeaderboard.fragmentLayoutBinding.firstUserLayout.visibility = View.VISIBLE
                                        gamefiedLeaderboard.fragmentLayoutBinding.secondUserLayout.visibility = View.INVISIBLE
                                        gamefiedLeaderboard.fragmentLayoutBinding.thirdUserLayout.visibility = View.INVISIBLE

                                        // toString() on a null name or picture URL yields the text
                                        // "null", and that text is what loadProfileImage receives.
                                        gamefiedLeaderboard.loadProfileImage(leaderBoardResponse.leaderBoardUsers[k]?.user?.firstName.toString(), leaderBoardResponse.leaderBoardUsers[k]?.user?.lastName.toString(), gamefiedLeaderboard.fragmentLayoutBinding.firstUserImage, leaderBoardResponse.leaderBoardUsers[k]?.user?.profilePictures?.thumb.toString(),
                                            leaderBoardResponse.leaderBoardUsers[k]?.user?.profilePictures?.orignal.toString())


                                        gamefiedLeaderboard.fragmentLayoutBinding.firstUserName.text = leaderBoardResponse.leaderBoardUsers[k]?.user?.firstName.toString() + " " +
                                                leaderBoardResponse.leaderBoardUsers[k]?.user?.lastName


                                        val firtsOrgName = leaderBoardResponse.leaderBoardUsers[k]?.user?.organisationName
                                        val firstDesignation = leaderBoardResponse.leaderBoardUsers[k]?.user?.designation

                                        // The subtitle prefers designation, AT, then organisation.
                                        // When only one of the two is non-empty, that one is shown
                                        // alone, and with neither the subtitle is blank. For
                                        // example, designation Engineer with an empty organisation
                                        // gives Engineer.
                                        if (firstDesignation != null && firstDesignation.isNotEmpty() && firtsOrgName != null && firtsOrgName.isNotEmpty()) {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvFirstUserDesignation.text =
                                                (firstDesignation + " " + gamefiedLeaderboard.context?.resources?.getString(R.string.AT) + " " + firtsOrgName).trim()
                                        } else if (firtsOrgName != null && firtsOrgName.isNotEmpty()) {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvFirstUserDesignation.text = firtsOrgName.trim()
                                        } else if (firstDesignation != null && firstDesignation.isNotEmpty()) {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvFirstUserDesignation.text = firstDesignation.trim()
                                        } else {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvFirstUserDesignation.text = ""
                                        }

                                        // A missing activityLevel shows as 0, followed by a space
                                        // and the PTS label. Without a context, the label becomes
                                        // the text null.
                                        gamefiedLeaderboard.fragmentLayoutBinding.firstUserScore.text = (leaderBoardResponse.leaderBoardUsers[k]?.activityLevel ?: "0") + " " + gamefiedLeaderboard.context?.resources?.getString(R.string.PTS)
                                        // getLeaderList collects the ids of the podium users and
                                        // of the current user. The id added is empty when the entry
                                        // or its user is missing.
                                        gamefiedLeaderboard.getLeaderList().add(leaderBoardResponse.leaderBoardUsers[k]?.userId ?: "")
                                    }
                                    // Second place repeats the first-place steps in the second
                                    // slot's views and makes the first two slots visible.
                                    1 -> {
                                        gamefiedLeaderboard.fragmentLayoutBinding.firstUserLayout.visibility = View.VISIBLE
                                        gamefiedLeaderboard.fragmentLayoutBinding.secondUserLayout.visibility = View.VISIBLE
                                        gamefiedLeaderboard.fragmentLayoutBinding.thirdUserLayout.visibility = View.INVISIBLE

                                        gamefiedLeaderboard.loadProfileImage(leaderBoardResponse.leaderBoardUsers[k]?.user?.firstName.toString(), leaderBoardResponse.leaderBoardUsers[k]?.user?.lastName.toString(), gamefiedLeaderboard.fragmentLayoutBinding.secondUserImage, leaderBoardResponse.leaderBoardUsers[k]?.user?.profilePictures?.thumb.toString(),
                                            leaderBoardResponse.leaderBoardUsers[k]?.user?.profilePictures?.orignal.toString())

                                        gamefiedLeaderboard.fragmentLayoutBinding.secondUserName.text = leaderBoardResponse.leaderBoardUsers[k]?.user?.firstName.toString() + " " +
                                                leaderBoardResponse.leaderBoardUsers[k]?.user?.lastName


                                        // The subtitle rules for second place match those for
                                        // first: both parts, then organisation alone, then
                                        // designation alone, then blank.
                                        val secondOrgName =
                                            leaderBoardResponse.leaderBoardUsers[k]?.user?.organisationName
                                        val secondDesignation =
                                            leaderBoardResponse.leaderBoardUsers[k]?.user?.designation

                                        if (secondDesignation != null && secondDesignation.isNotEmpty() && secondOrgName != null && secondOrgName.isNotEmpty()) {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvSecondUserDesignation.text =
                                                (secondDesignation + " " + gamefiedLeaderboard.context?.resources?.getString(R.string.AT) + " " + secondOrgName).trim()
                                        } else if (secondOrgName != null && secondOrgName.isNotEmpty()) {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvSecondUserDesignation.text = secondOrgName.trim()
                                        } else if (secondDesignation != null && secondDesignation.isNotEmpty()) {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvSecondUserDesignation.text = secondDesignation.trim()
                                        } else {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvSecondUserDesignation.text = ""
                                        }

                                        gamefiedLeaderboard.fragmentLayoutBinding.secondUserScore.text = (leaderBoardResponse.leaderBoardUsers[k]?.activityLevel ?: "0") + " " + gamefiedLeaderboard.context?.resources?.getString(R.string.PTS)

                                        gamefiedLeaderboard.getLeaderList().add(leaderBoardResponse.leaderBoardUsers[k]?.userId ?: "")
                                    }
                                    // Third place fills the third slot and is the only case that
                                    // makes all three slots visible.
                                    2 -> {
                                        gamefiedLeaderboard.fragmentLayoutBinding.firstUserLayout.visibility = View.VISIBLE
                                        gamefiedLeaderboard.fragmentLayoutBinding.secondUserLayout.visibility = View.VISIBLE
                                        gamefiedLeaderboard.fragmentLayoutBinding.thirdUserLayout.visibility = View.VISIBLE

                                        gamefiedLeaderboard.loadProfileImage(leaderBoardResponse.leaderBoardUsers[k]?.user?.firstName.toString(), leaderBoardResponse.leaderBoardUsers[k]?.user?.lastName.toString(), gamefiedLeaderboard.fragmentLayoutBinding.thirdUserImage, leaderBoardResponse.leaderBoardUsers[k]?.user?.profilePictures?.thumb.toString(),
                                            leaderBoardResponse.leaderBoardUsers[k]?.user?.profilePictures?.orignal.toString())

                                        gamefiedLeaderboard.fragmentLayoutBinding.thirdUserName.text = leaderBoardResponse.leaderBoardUsers[k]?.user?.firstName.toString() + " " +
                                                leaderBoardResponse.leaderBoardUsers[k]?.user?.lastName



                                        val thirdOrgName = leaderBoardResponse.leaderBoardUsers[k]?.user?.organisationName
                                        val thirdDesignation = leaderBoardResponse.leaderBoardUsers[k]?.user?.designation

                                        if (thirdDesignation != null && thirdDesignation.isNotEmpty() && thirdOrgName != null && thirdOrgName.isNotEmpty()) {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvThirdUserDesignation.text =
                                                (thirdDesignation + " " + gamefiedLeaderboard.context?.resources?.getString(R.string.AT) + " " + thirdOrgName).trim()
                                        } else if (thirdOrgName != null && thirdOrgName.isNotEmpty()) {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvThirdUserDesignation.text = thirdOrgName.trim()
                                        } else if (thirdDesignation != null && thirdDesignation.isNotEmpty()) {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvThirdUserDesignation.text = thirdDesignation.trim()
                                        } else {
                                            gamefiedLeaderboard.fragmentLayoutBinding.tvThirdUserDesignation.text = ""
                                        }

                                        gamefiedLeaderboard.fragmentLayoutBinding.thirdUserScore.text = (leaderBoardResponse.leaderBoardUsers[k]?.activityLevel ?: "0") + " " + gamefiedLeaderboard.context?.resources?.getString(R.string.PTS)

                                        gamefiedLeaderboard.getLeaderList().add(leaderBoardResponse.leaderBoardUsers[k]?.userId ?: "")
                                    }
                                    else -> {
                                        // Index 3 onward goes into leadList, which backs the
                                        // adapter's rows.
                                        gamefiedLeaderboard.leadList.add(leaderBoardResponse.leaderBoardUsers[k])
                                    }
                                }
                            }
                            // Page 0 attaches a new adapter built over leadList and the current
                            // user.
                            if (gamefiedLeaderboard.currentPage == 0) {
                                gamefiedLeaderboard.adapter = LeaderboardAdapter(
                                    emptyList(),
                                    LeaderboardListFragment::class.java.simpleName,
                                    gamefiedLeaderboard.requireActivity(),
                                    gamefiedLeaderboard.requireContext(),
                                    gamefiedLeaderboard.leadList, leaderBoardResponse.currentUser)
                                gamefiedLeaderboard.fragmentLayoutBinding.recyclerView.adapter = gamefiedLeaderboard.adapter
                            } else {
                                gamefiedLeaderboard.adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            // Later pages append every user to leadList with no podium handling
                            // and refresh the adapter. adapter!! requires that page 0 created it.
                            gamefiedLeaderboard.leadList.addAll(leaderBoardResponse.leaderBoardUsers)
                            gamefiedLeaderboard.adapter!!.notifyDataSetChanged()
                        }
                        // The current user's row is drawn after every successful non-empty page,
                        // with a white border.
                        if (leaderBoardResponse.currentUser != null) {
                            gamefiedLeaderboard.fragmentLayoutBinding.fourthUserImage.setBorderColor(
                                ContextCompat.getColor(
                                    gamefiedLeaderboard.requireContext(),
                                    R.color.white
                                ))
                            // applyDimension converts 2 dp to pixels for the border width; at a
                            // density of 3 that is 6.
                            gamefiedLeaderboard.fragmentLayoutBinding.fourthUserImage.borderWidth = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                2F, gamefiedLeaderboard.requireContext().resources.displayMetrics
                            ).toInt()
                            gamefiedLeaderboard.fragmentLayoutBinding.linFourthUser.visibility = View.VISIBLE

                            gamefiedLeaderboard.loadProfileImage(leaderBoardResponse.currentUser.user?.firstName.toString(),
                                leaderBoardResponse.currentUser.user?.lastName.toString(),
                                gamefiedLeaderboard.fragmentLayoutBinding.fourthUserImage, leaderBoardResponse.currentUser.user?.profilePictures?.thumb.toString(),
                                leaderBoardResponse.currentUser.user?.profilePictures?.orignal.toString())

                            gamefiedLeaderboard.fragmentLayoutBinding.fourthUserRank.text = leaderBoardResponse.currentUser.currentUserRank
                            // The name line adds the ME label in parentheses. toString turns
                            // missing names into the text null.
                            gamefiedLeaderboard.fragmentLayoutBinding.fourthUserName.text =
                                leaderBoardResponse.currentUser.user?.firstName.toString() + " " + leaderBoardResponse.currentUser.user?.lastName.toString() + " (" + gamefiedLeaderboard.context?.resources?.getString(R.string.ME) + ")"

                            // The subtitle for the current user follows the same four cases as the
                            // podium.
                            val currentDesignation = leaderBoardResponse.currentUser.user?.designation
                            val currentOrgName = leaderBoardResponse.currentUser.user?.organisationName
                            if (currentDesignation != null && currentDesignation.isNotEmpty() && currentOrgName != null && currentOrgName.isNotEmpty()) {
                                gamefiedLeaderboard.fragmentLayoutBinding.tvCurrentUserDesignation.text =
                                    (currentDesignation + " " + gamefiedLeaderboard.context?.resources?.getString(R.string.AT) + " " + currentOrgName).trim()
                            } else if (currentOrgName != null && currentOrgName.isNotEmpty()) {
                                gamefiedLeaderboard.fragmentLayoutBinding.tvCurrentUserDesignation.text = currentOrgName.trim()
                            } else if (currentDesignation != null && currentDesignation.isNotEmpty()) {
                                gamefiedLeaderboard.fragmentLayoutBinding.tvCurrentUserDesignation.text = currentDesignation.trim()
                            } else {
                                gamefiedLeaderboard.fragmentLayoutBinding.tvCurrentUserDesignation.text = ""
                            }
                            gamefiedLeaderboard.fragmentLayoutBinding.fourthUserScore.text =
                                leaderBoardResponse.currentUser.currentUserScore.toString() + " " + gamefiedLeaderboard.context?.resources?.getString(R.string.PTS)
                            // The current user's id is added to getLeaderList after the podium
                            // ids, or an empty text when the user is missing.
                            gamefiedLeaderboard.getLeaderList()
                                .add(leaderBoardResponse.currentUser.user?.userId ?: "")
                        }
                    }
                    // totalPages is reset and read only on page 0, so later pages keep the first
                    // value. A failure while reading it is swallowed and leaves 0.
                    if (gamefiedLeaderboard.currentPage == 0) {
                        gamefiedLeaderboard.totalPages = 0
                        try {
                            if ((null != ((response.success?.data) as LeaderBoardResponse?)?.totalPages)) {
                                gamefiedLeaderboard.totalPages =
                                    ((response.success?.data) as LeaderBoardResponse?)?.totalPages!!
                            }
                        } catch (e: Exception) {

                        }
                    }

                    // isLastPage is true when totalPages is 0 or 1, and otherwise when currentPage
                    // equals totalPages. currentPage advances after each load that is not the
                    // last: with totalPages 3, loads at 0, 1 and 2 advance it to 3, and the load
                    // at 3 is last.
                    gamefiedLeaderboard.isLastPage =
                        if (gamefiedLeaderboard.totalPages == 0 || gamefiedLeaderboard.totalPages == 1) {
                            true
                        } else
                            (gamefiedLeaderboard.totalPages != gamefiedLeaderboard.currentPage).not()
                    if (gamefiedLeaderboard.isLastPage.not()) {
                        ++gamefiedLeaderboard.currentPage
                    }

                    // The host activity is told that data loaded only on success, and only when it
                    // is MainActivity or ViewAllNavigationActivity.
                    if (gamefiedLeaderboard.requireActivity() is MainActivity) {
                        (gamefiedLeaderboard.requireActivity() as MainActivity).onDataLoaded()
                    } else if (gamefiedLeaderboard.requireActivity() is ViewAllNavigationActivity) {
                        (gamefiedLeaderboard.requireActivity() as ViewAllNavigationActivity).onDataLoaded()
                    }
                } else {
                    println("Error")
                    gamefiedLeaderboard.isLoading = false
                    // This branch also runs when error is null but success or data is missing.
                    // A missing message then falls back to SOMETHING_WENT_WRONG.
                    CommonUtils.showErrorDialog(
                        gamefiedLeaderboard.requireActivity(),
                        null, response.error?.message ?: gamefiedLeaderboard.getString(R.string.SOMETHING_WENT_WRONG), true
                    )
                }
                // isLoading is cleared and updateListVisibility runs after both outcomes.
                gamefiedLeaderboard.isLoading = false
                gamefiedLeaderboard.updateListVisibility()
            }

            // Handles a page of live room participants.
            23 -> {
                val gamefiedLiveRooms = target as GamifiedLiveRoomsFragment
                val commonResponse = `object` as CommonResponse<*>
                // The shimmer is hidden before the outcome is checked.
                gamefiedLiveRooms.binding.participantsRv.hideShimmerAdapter()
                if (commonResponse.error != null || commonResponse.success == null || commonResponse.success?.data as JoinRoomResponse? == null) {
                    println("Error Live room1")
                    // Entered also when error is null but success or data is missing, in which
                    // case the dialog shows SOMETHING_WENT_WRONG.
                    CommonUtils.showErrorDialog(
                        gamefiedLiveRooms.requireActivity(),
                        null,
                        commonResponse.error?.message ?: gamefiedLiveRooms.getString(R.string.SOMETHING_WENT_WRONG), true
                    )
                } else {
                    val joinRoomResponse = commonResponse.success?.data as JoinRoomResponse?
                    if (gamefiedLiveRooms.pageNumber == 0) {
                        // Page 0 clears participants before appending, so a reload replaces the
                        // list.
                        gamefiedLiveRooms.participants.clear()
                    }
                    // Whether or not the page holds users, an existing LiveUsersAdapter is
                    // notified, and otherwise a new one is created over participants. Only the
                    // append depends on the page being non-empty.
                    if (null != joinRoomResponse!!.liveUserData && !joinRoomResponse.liveUserData!!.isEmpty()) {
                        gamefiedLiveRooms.participants.addAll(joinRoomResponse.liveUserData!!)
                        if (null != gamefiedLiveRooms.binding.participantsRv.adapter && gamefiedLiveRooms.binding.participantsRv.adapter is LiveUsersAdapter) {
                            val exhibitorsListAdapter =
                                gamefiedLiveRooms.binding.participantsRv.adapter as LiveUsersAdapter?
                            exhibitorsListAdapter?.notifyDataSetChanged()
                        } else {
                            gamefiedLiveRooms.binding.participantsRv.adapter =
                                LiveUsersAdapter(
                                    gamefiedLiveRooms.cameFrom,
                                    gamefiedLiveRooms.activityToPass,
                                    gamefiedLiveRooms.requireContext(),
                                    gamefiedLiveRooms.isModerator,
                                    gamefiedLiveRooms.userInteractionViewModel,
                                    gamefiedLiveRooms,
                                    false,
                                    gamefiedLiveRooms.participants,
                                )
                        }
                    } else {
                        if (null != gamefiedLiveRooms.binding.participantsRv.adapter && gamefiedLiveRooms.binding.participantsRv.adapter is LiveUsersAdapter) {
                            val exhibitorsListAdapter =
                                gamefiedLiveRooms.binding.participantsRv.adapter as LiveUsersAdapter?
                            exhibitorsListAdapter?.notifyDataSetChanged()
                        } else {
                            gamefiedLiveRooms.binding.participantsRv.adapter =
                                LiveUsersAdapter(
                                    gamefiedLiveRooms.cameFrom,
                                    gamefiedLiveRooms.activityToPass,
                                    gamefiedLiveRooms.requireContext(),
                                    gamefiedLiveRooms.isModerator,
                                    gamefiedLiveRooms.userInteractionViewModel,
                                    gamefiedLiveRooms,
                                    false,
                                    gamefiedLiveRooms.participants,
                                )
                        }
                    }

                    // The adapter's flag follows bannedToggle only when cameFrom is Spectators,
                    // and any other source sets it false. The cast relies on the adapter attached
                    // just above.
                    if (gamefiedLiveRooms.cameFrom == "Spectators") {
                        (gamefiedLiveRooms.binding.participantsRv.adapter as LiveUsersAdapter).flag = gamefiedLiveRooms.binding.bannedToggle.isChecked
                    } else {
                        (gamefiedLiveRooms.binding.participantsRv.adapter as LiveUsersAdapter).flag = false
                    }

                    // totalPages is reset and read only on page 0, converted with toInt. Any
                    // exception while reading it leaves 0.
                    if (gamefiedLiveRooms.pageNumber == 0) {
                        gamefiedLiveRooms.totalPages = 0
                        try {
                            if (null != joinRoomResponse.totalPages) {
                                gamefiedLiveRooms.totalPages = joinRoomResponse.totalPages!!.toInt()
                            }
                        } catch (e: Exception) {

                        }
                    }

                    // Here the last page is the one where totalPages equals currentPage + 1. With
                    // totalPages 3, loads at currentPage 0 and 1 advance it to 2, and the
                    // load at 2 is last. A totalPages of 0 or 1 is last on the first load, which
                    // keeps currentPage at 0.
                    gamefiedLiveRooms.isLastPage = if (gamefiedLiveRooms.totalPages == 0 || gamefiedLiveRooms.totalPages == 1) {
                        true
                    } else {
                        (gamefiedLiveRooms.totalPages != gamefiedLiveRooms.pageNumber + 1).not()
                    }

                    // pageNumber advances only when this was not the last page, and the next
                    // request uses the advanced value.
                    if (gamefiedLiveRooms.isLastPage.not()) {
                        ++gamefiedLiveRooms.pageNumber
                    }
                }
                // loading is cleared for both outcomes.
                gamefiedLiveRooms.loading = false
                // The empty or list visibility is set only while pageNumber is still 0 after the
                // update above. That happens after a first-page error, or when the first page is
                // also the last.
                if (gamefiedLiveRooms.pageNumber == 0) {
                    if (gamefiedLiveRooms.participants.size == 0) {
                        gamefiedLiveRooms.binding.participantsRv.visibility = View.GONE
                        gamefiedLiveRooms.binding.noDataLayout.visibility = View.VISIBLE
                    } else {
                        gamefiedLiveRooms.binding.participantsRv.visibility = View.VISIBLE
                        gamefiedLiveRooms.binding.noDataLayout.visibility = View.GONE
                    }
                }
            }

            // A non-null Error opens an error dialog, with an empty text and a false flag.
            24 -> {
                val gamefiedPasscode = target as GamifiedPasscodeFragment

                val error = `object` as com.torritra.models.error.Error?
                if (null != error) {
                    CommonUtils.showErrorDialog(
                        gamefiedPasscode.requireActivity(),
                        error, "", false
                    )
                }
            }

            // Handles a page of user search results.
            25 -> {
                val searchFragment = target as SearchFragment
                val searchUsersResponse = `object` as UsersResponse
                // A totalPages of 0 leaves lastPage as it was. Otherwise it is stored, and the
                // shimmer is hidden on the first load only, guarded by isFirstLoad.
                if (searchUsersResponse.totalPages != 0) {
                    if (searchFragment.isFirstLoad) {
                        searchFragment.fragmentBinding.rvContacts.hideShimmerAdapter()
                        searchFragment.isFirstLoad = false
                    }
                    searchFragment.lastPage = searchUsersResponse.totalPages
                }

                // A new search clears the earlier results, while further pages of the same search
                // append.
                if (searchFragment.isNewSearch) {
                    searchFragment.users.clear()
                }
                // userList is appended directly, and the adapter already attached is refreshed.
                searchFragment.users.addAll(searchUsersResponse.userList)
                searchFragment.fragmentBinding.rvContacts.adapter?.notifyDataSetChanged()

                // With no results, the count is hidden and the empty screen shows its image, the
                // not-found title and a blank description.
                if (searchFragment.users.isEmpty()) {
                    searchFragment.fragmentBinding.tvResultCount.visibility = View.GONE
                    searchFragment.fragmentBinding.emptyContainer.visibility = View.VISIBLE
                    searchFragment.fragmentBinding.rvContacts.visibility = View.GONE
                    val emptyScreen = searchFragment.fragmentBinding.emptyScreen
                    val message = searchFragment.getString(R.string.SEARCH_RESULT_NOT_FOUND)
                    emptyScreen.ivEmpty.setImageResource(R.drawable.ic_empty_chat)
                    emptyScreen.tvEmptyTitle.text = message
                    emptyScreen.tvEmptyDescription.text = ""
                } else {
                    // The count line appears only when the search field has text. For 12 users and
                    // the keyword ann, it formats 12 and ann into RESULT_FOUND_FOR.
                    val keyword = searchFragment.fragmentBinding.searchLayout.edtTxtSearch.text.toString()
                    if (keyword.isNotEmpty()) {
                        searchFragment.fragmentBinding.tvResultCount.text = searchFragment.getString(
                            R.string.RESULT_FOUND_FOR,
                            CommonUtils.formatCount(searchFragment.users.size),
                            keyword
                        )
                        searchFragment.fragmentBinding.tvResultCount.visibility = View.VISIBLE
                    } else {
                        searchFragment.fragmentBinding.tvResultCount.visibility = View.GONE
                    }
                    searchFragment.fragmentBinding.emptyContainer.visibility = View.GONE
                    searchFragment.fragmentBinding.rvContacts.visibility = View.VISIBLE
                }
            }

            // Handles the result of posting a contest reply.
            26 -> {
                val reply = target as ContestReplyFragment
                val feedContestResponse = `object` as CommonResponse<*>

                if (null == feedContestResponse.error) {

                    if (null != feedContestResponse.success && null != feedContestResponse.success?.data) {

                        // Both success and data must be present to get here. code!! then requires
                        // a code.
                        val code = feedContestResponse.success!!.code

                        // A code containing WAIT_MODERATOR_APPROVE shows the success message,
                        // clears the reply field and finishes the host activity.
                        if (code!!.contains("WAIT_MODERATOR_APPROVE")) {
                            CommonUtils.showErrorMessage(
                                reply.requireActivity(),
                                null,
                                feedContestResponse.success!!.message.toString()
                            )
                            reply.binding?.etReply?.setText("")
                            reply.requireActivity().finish()
                        } else {
                            // Any other code broadcasts the created comment under
                            // CreateResponseContestFeed. It then calls onRefresh(true) on the
                            // parent, which must be a ContestNavigationActivity for the cast to
                            // succeed.
                            val intentNew = Intent(
                                "com.example.ACTION_SOMETHING"
                            )

                            val responseContestFeed =
                                feedContestResponse.success?.data as CreateResponseContest?

                            intentNew.putExtra(
                                "CreateResponseContestFeed",
                                responseContestFeed?.comment
                            )
                            // broadcast your intent
                            reply.parentActivity?.sendBroadcast(intentNew)

                            (reply.parentActivity as ContestNavigationActivity).refreshListener?.onRefresh(true)
                        }

                    }
                } else {
                    // Errors are shown with their message, and a null message becomes the text
                    // null.
                    CommonUtils.showErrorMessage(
                        reply.requireActivity(),
                        feedContestResponse.error, feedContestResponse.error.message.toString()
                    )
                }
            }

            // A non-null Error is shown with its message as text, or an empty text when there is
            // none.
            27 -> {
                val passcode = target as PasscodeFragment

                val error = `object` as com.torritra.models.error.Error?
                if (null != error) {
                    CommonUtils.showErrorMessage(passcode.requireActivity(), error, error.message ?: "")
                }
            }

            // A non-null Error is shown with an empty text.
            28 -> {
                val oops = target as OopsFragment

                val error = `object` as com.torritra.models.error.Error?
                if (null != error) {
                    CommonUtils.showErrorMessage(
                        oops.requireActivity(),
                        error, ""
                    )
                }
            }

            30 -> {
                // A feed post deleted from its more-actions sheet: the sheet closes, and the open
                // post (or else the feed list, by broadcast) is told.
                val sheet = target as FeedMoreDialogFragment
                val response = `object` as CommonResponse<*>
                // On success, the sheet is dismissed first. The two paths identify the post
                // differently: the listener receives feedId, while the broadcast carries the
                // sheet's position under DeleteFeedPosition, with the message under FeedMessage.
                if (response.error == null) {
                    sheet.dismiss()
                    val listener = sheet.feedActionListener
                    if (listener != null) {
                        listener.notifyFeedDeleted(sheet.feedId, response.success?.message)
                    } else {
                        val intent = Intent("com.example.ACTION_SOMETHING")
                        intent.putExtra("DeleteFeedPosition", sheet.position)
                        intent.putExtra("FeedMessage", response.success?.message)
                        sheet.requireActivity().sendBroadcast(intent)
                    }
                } else {
                    // Errors keep the sheet open and are shown with a false flag. A null message
                    // becomes the text null.
                    CommonUtils.showErrorMessage(sheet.requireActivity(), response.error, response.error?.message.toString(), false)
                }
            }
            else -> {
                // Only kind 29 reaches this branch, because every other kind from 0 to 30 has its
                // own case. A non-null Error is shown with an empty text.
                val oops = target as OopsDialogFragment

                val error = `object` as com.torritra.models.error.Error?
                if (null != error) {
                    CommonUtils.showErrorMessage(oops.requireActivity(), error, "")
                }
            }
        }
    }
}
