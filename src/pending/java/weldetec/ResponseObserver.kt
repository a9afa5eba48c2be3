package weldetec

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.observers.ErrorMessageTextKt.getErrorMessageText as getErrorMessage
import app.schedule.MyScheduleMeetingsFragment
import app.schedule.MyScheduleSessionFragment
import app.ui.CommonUtils2
import com.torritra.models.common.CommonResponse
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.mysession.MySessionResponse
import schedule.ScheduleAdapter

/**
 * The page a schedule screen asked for has come: its rows are added to the list and the next page,
 * if any, is noted. type is fixed by the constructor, one per screen.
 */
class ResponseObserver : Observer<Any?> {

    @JvmField
    val type: Int

    @JvmField
    val target: Any

    constructor(myScheduleSessionFragment: MyScheduleSessionFragment) {
        type = 0
        target = myScheduleSessionFragment
    }

    constructor(myScheduleMeetingsFragment: MyScheduleMeetingsFragment) {
        type = 1
        target = myScheduleMeetingsFragment
    }

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fragment = target as MyScheduleSessionFragment
                val response = value as CommonResponse<*>
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.progressBar.visibility = View.GONE
                fragment.loading = false
                fragment.endReached = false
                if (response.error == null) {
                    val data = response.success?.data as MySessionResponse?
                    // The first page replaces the list; later pages add to it.
                    if (fragment.page == MyScheduleSessionFragment.INITIAL_PAGE) {
                        fragment.agendaItems.clear()
                    }
                    data?.scheduleAgenda?.let { fragment.agendaItems.addAll(it) }
                    fragment.loadedCount = fragment.agendaItems.size
                    val current = data?.currentPage ?: fragment.page
                    fragment.nextPage = if (current + 1 < (data?.totalPages ?: 0)) current + 1 else null
                    fragment.nextPage?.let { fragment.page = it }
                    if (fragment.adapter == null) {
                        fragment.adapter = ScheduleAdapter(fragment.agendaItems, fragment.requireActivity(), fragment.requireContext())
                        fragment.binding.rvSessions.layoutManager = LinearLayoutManager(fragment.requireContext())
                        fragment.binding.rvSessions.adapter = fragment.adapter
                    } else {
                        fragment.adapter?.notifyDataSetChanged()
                    }
                } else {
                    CommonUtils2.showMessage(fragment.requireActivity(), getErrorMessage(response),
                        fragment.requireActivity().window.decorView as ViewGroup, 3000)
                }
            }

            else -> {
                val fragment = target as MyScheduleMeetingsFragment
                val response = value as CommonResponse<*>?
                fragment.fragmentMyScheduleMeetingsBinding.swipeRefreshLayout.isRefreshing = false
                fragment.loading = false
                if (response?.error == null) {
                    val meetings = (response?.success?.data as MeetingResponse?)?.meetings
                    // The first page replaces the list; later pages add to it.
                    if (fragment.page == 1) {
                        fragment.schedules.clear()
                    }
                    meetings?.listitem?.let { fragment.schedules.addAll(it) }
                    fragment.endReached = (meetings?.currentPage ?: 0) >= (meetings?.totalPages ?: 0)
                    fragment.adapter?.notifyDataSetChanged()
                    fragment.updateEmptyState()
                } else {
                    CommonUtils2.showMessage(fragment.requireActivity(), getErrorMessage(response),
                        fragment.requireActivity().window.decorView as ViewGroup, 3000)
                }
            }
        }
    }
}
