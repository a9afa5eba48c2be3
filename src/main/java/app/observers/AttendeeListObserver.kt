/*
 * Feeds each page response into the lounge chat fragment's attendee list. It stops the loaders,
 * merges the page into fragment.attendees and moves the fragment's page counters. It builds the
 * adapter on first use and toggles the no-data view. The fragment's currentPage decides whether a
 * page replaces the list or extends it.
 */
package app.observers

import android.view.View
import androidx.lifecycle.Observer
import app.lounge.AttendeeNoOpListener
import app.lounge.LoungeChatFragment
import app.lounge2.AttendeeAdapter
import com.torritra.models.chat.AttendeeResponse

/**
 * Shows a page of a session's attendees: the first page replaces the list, later pages are
 * appended, and the next page is asked for only while pages remain.
 */
class AttendeeListObserver(private val fragment: LoungeChatFragment) : Observer<AttendeeResponse?> {
    override fun onChanged(value: AttendeeResponse?) {
        fragment.isScrollLoading = false
        fragment.binding.layoutLoader.visibility = View.GONE
        fragment.binding.rvParticipants.hideShimmerAdapter()
        if (value != null) {
            if (fragment.currentPage == 1) {
                fragment.attendees.clear()
            }
            fragment.attendees.addAll(value.attendees)
            // With totalPages 3, page 1 moves currentPage and page to 2. At page 3, currentPage
            // stays 3 and page becomes 4, past the last page.
            if (fragment.currentPage < value.totalPages) {
                fragment.currentPage++
                fragment.page = fragment.currentPage
            } else {
                fragment.page = fragment.currentPage + 1
            }
            if (fragment.adapter == null) {
                fragment.adapter = AttendeeAdapter(
                    fragment.attendees, fragment.requireActivity(), fragment.requireContext(),
                    LoungeChatFragment::class.java.simpleName, AttendeeNoOpListener()
                )
                fragment.binding.rvParticipants.adapter = fragment.adapter
            } else {
                fragment.adapter?.notifyDataSetChanged()
            }
        }
        // This also runs for a null response, so the empty view reflects whatever the list already
        // holds.
        val empty = fragment.attendees.isEmpty()
        fragment.binding.layoutNoData.visibility = if (empty) View.VISIBLE else View.GONE
        fragment.binding.rvParticipants.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
