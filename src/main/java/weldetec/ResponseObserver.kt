package weldetec

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TeamMemberAdapter
import app.schedule.MyScheduleMeetingsFragment
import app.schedule.MyScheduleSessionFragment
import app.ui.CommonUtils2
import com.torritra.common.AppFragmentState
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import com.torritra.models.error.Error
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.profile.WebSettings
import com.torritra.exin2022.R
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import schedule.ScheduleAdapter

/**
 * Results of the Exhibitor Central calls no other observer serves, one constructor per screen. An
 * Error, or a response carrying one, is shown to the user. Otherwise: edit profile keeps the
 * booth's data for its rows, banner and call-to-action go back to the console after a save,
 * engagement shows the saved switches, and the team list shows the members of the page. My
 * sessions and my meetings add the page's rows to their lists and note the next page.
 */
class ResponseObserver private constructor(private val kind: Int, private val owner: Fragment) : Observer<Any?> {

    constructor(fragment: WeldeTecEditProfileFragment) : this(EDIT_PROFILE, fragment)
    constructor(fragment: ExhibitorBannerImagesFragment) : this(BACK_TO_CONSOLE, fragment)
    constructor(fragment: ExhibitorInfoFragment) : this(ERRORS_ONLY, fragment)
    constructor(fragment: WeldeTecAddVideoFragment) : this(ERRORS_ONLY, fragment)
    constructor(fragment: CustomCtaFragment) : this(BACK_TO_CONSOLE, fragment)
    constructor(fragment: WeldeTecEngagementFragment) : this(ENGAGEMENT, fragment)

    /** The save of the switches (step 0) and its errors (step 1): only a failure is shown. */
    constructor(fragment: WeldeTecEngagementFragment, step: Int) : this(ERRORS_ONLY, fragment)
    constructor(fragment: ExhibitorTeamMemberFragment) : this(TEAM_MEMBERS, fragment)
    constructor(fragment: MyScheduleSessionFragment) : this(MY_SESSIONS, fragment)
    constructor(fragment: MyScheduleMeetingsFragment) : this(MY_MEETINGS, fragment)

    /** The profile home's settings: only a failure is shown. */
    constructor(fragment: app.profile.ProfileHomeFragment) : this(ERRORS_ONLY, fragment)

    /** The tickets and invoices screen's failed calls. */
    constructor(fragment: app.profile.TicketInvoicesFragment) : this(ERRORS_ONLY, fragment)

    /** The language and time zone tab's saved settings: the save button stops loading, the picked language and zone are kept as the app's, and the saved message shows. */
    constructor(fragment: app.profile.LanguageTimezoneFragment) : this(SETTINGS_SAVED, fragment)

    override fun onChanged(value: Any?) {
        if (kind == SETTINGS_SAVED && value is WebSettings) {
            with(owner as app.profile.LanguageTimezoneFragment) {
                setButtonLoading(binding.saveButton, false)
                selectedLanguage?.let { CommonUtils2.updateLanguage(requireContext(), it) }
                selectedTimezone?.let { CommonUtils2.saveTimezone(requireContext(), it.name, it.description) }
                CommonUtils2.showToastDefault(
                    requireActivity(), getString(R.string.UPDATED_SUCCESSFULY_MSG), requireActivity().window.decorView as ViewGroup, 3000
                )
            }
            return
        }
        if (value is Error) {
            CommonUtils2.handleError(owner.requireActivity(), value, "")
            return
        }
        val response = value as? CommonResponse<*> ?: return
        if (response.error != null) {
            CommonUtils2.handleError(owner.requireActivity(), response.error, response.error?.message.toString())
            return
        }
        when (kind) {
            EDIT_PROFILE -> with(owner as WeldeTecEditProfileFragment) {
                exhibitorResponse = response.success?.data as ExhibitorResponse? ?: ExhibitorResponse()
                isExhibitorDataReady = true
            }
            BACK_TO_CONSOLE -> {
                val bundle = Bundle()
                bundle.putInt("EC_NAVIGATION_PAGE", 1)
                (owner.requireActivity() as WeldeTecActivity).navigator?.navigateTo(
                    AppFragmentState.EXHIBITOR_CENTRAL, bundle, false
                )
            }
            ENGAGEMENT -> with(owner as WeldeTecEngagementFragment) {
                val data = response.success?.data as ExhibitorResponse? ?: return
                exhibitorResponse = data
                liveChatEnabled = data.liveChat
                qnaEnabled = data.qna
                qnaModerationEnabled = data.qnaModeration
                livePollsEnabled = data.livePolls
                qnaAnonymousEnabled = data.qnaAnonymous
                binding.switchLiveChat.isChecked = data.liveChat == 1
                binding.switchQnA.isChecked = data.qna == 1
                binding.checkboxModerateTheQnA.isChecked = data.qnaModeration == 1
                binding.switchLivePoll.isChecked = data.livePolls == 1
                binding.checkboxAllowAnonymous.isChecked = data.qnaAnonymous == 1
                binding.moderationLayout.visibility = if (data.qna == 1) View.VISIBLE else View.GONE
                binding.anonymousLayout.visibility = if (data.qna == 1) View.VISIBLE else View.GONE
            }
            TEAM_MEMBERS -> with(owner as ExhibitorTeamMemberFragment) {
                val data = response.success?.data as ExhibitorTeamMemberResponse? ?: return
                isLoading = false
                canLoadMore = currentPage + 1 < (data.totalPages ?: 0)
                if (currentPage == ExhibitorTeamMemberFragment.INITIAL_PAGE) {
                    members.clear()
                }
                members.addAll(data.members.orEmpty())
                if (binding.recyclerViewTeamMember.adapter == null) {
                    teamMemberAdapter = TeamMemberAdapter(members, requireContext(), mActivity)
                    binding.recyclerViewTeamMember.layoutManager = LinearLayoutManager(requireContext())
                    binding.recyclerViewTeamMember.adapter = teamMemberAdapter
                } else {
                    binding.recyclerViewTeamMember.adapter?.notifyDataSetChanged()
                }
            }
            MY_SESSIONS -> with(owner as MyScheduleSessionFragment) {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.progressBar.visibility = View.GONE
                loading = false
                endReached = false
                val data = response.success?.data as MySessionResponse?
                // The first page replaces the list; later pages add to it.
                if (page == MyScheduleSessionFragment.INITIAL_PAGE) {
                    agendaItems.clear()
                }
                data?.scheduleAgenda?.let { agendaItems.addAll(it) }
                loadedCount = agendaItems.size
                val current = data?.currentPage ?: page
                nextPage = if (current + 1 < (data?.totalPages ?: 0)) current + 1 else null
                nextPage?.let { page = it }
                if (adapter == null) {
                    adapter = ScheduleAdapter(agendaItems, requireActivity(), requireContext())
                    binding.rvSessions.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvSessions.adapter = adapter
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }
            MY_MEETINGS -> with(owner as MyScheduleMeetingsFragment) {
                binding.swipeRefreshLayout.isRefreshing = false
                loading = false
                val meetings = (response.success?.data as MeetingResponse?)?.meetings
                // The first page replaces the list; later pages add to it.
                if (page == 1) {
                    schedules.clear()
                }
                meetings?.listitem?.let { schedules.addAll(it) }
                endReached = (meetings?.currentPage ?: 0) >= (meetings?.totalPages ?: 0)
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }
        }
    }

    private companion object {
        const val EDIT_PROFILE = 0
        const val BACK_TO_CONSOLE = 1
        const val ERRORS_ONLY = 2
        const val ENGAGEMENT = 3
        const val TEAM_MEMBERS = 4
        const val MY_SESSIONS = 5
        const val MY_MEETINGS = 6
        const val SETTINGS_SAVED = 7
    }
}
