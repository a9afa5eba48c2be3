/*
 * Observes RoomsFragment LiveData, with kind choosing how each value is read: 0 as an error, 1 as
 * a room list response, and any other kind as an error. Kind 1 does the paging. Page 1 clears
 * fragment.rooms and builds a new RoomListAdapter, while later pages append and notify the
 * existing adapter. pageNumber advances unless the last known page has been reached. Every branch
 * calls updateEmptyState, and errors are shown through CommonUtils2.showErrorMessage.
 */
package app.lounge

import android.view.View
import androidx.lifecycle.Observer
import app.lounge2.RoomListAdapter
import app.ui.CommonUtils2
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity

class ViewModelObserver(private val fragment: RoomsFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                // Only kind 0 hides the host activity's loader, and only when the host is a
                // MainActivity or a ViewAllNavigationActivity.
                val error = any as Error?
                val parentActivity = fragment.hostActivity
                if (parentActivity is MainActivity) {
                    parentActivity.hideLoader()
                } else if (parentActivity is ViewAllNavigationActivity) {
                    parentActivity.hideLoader()
                }
                fragment.updateEmptyState()
                if (error != null) {
                    CommonUtils2.showErrorMessage(fragment.requireActivity(), error, "", false)
                }
            }
            1 -> {
                val commonResponse = any as CommonResponse<*>
                fragment.binding.progressLayout.setVisibility(View.GONE)
                // A response counts as usable only with no error and non-null success data;
                // otherwise the failure path shows the error's message and returns before the list
                // is touched.
                val hasSuccessData = commonResponse.error == null
                    && commonResponse.success?.data != null
                if (!hasSuccessData) {
                    println("Error room1")
                    fragment.sortReset = false
                    // With no data and a null error the message is empty.
                    val message = commonResponse.error?.message ?: ""
                    CommonUtils2.showErrorMessage(
                        fragment.requireActivity(), null,
                        message, true
                    )
                    fragment.sortReset = false
                    fragment.updateEmptyState()
                    return
                }
                val data = commonResponse.success?.data as RoomResponse
                // Page 1 means a fresh load, so earlier rooms are dropped before the new ones are
                // added.
                if (fragment.pageNumber == 1) {
                    fragment.rooms.clear()
                }
                if (data.rooms != null && !data.rooms.isEmpty()) {
                    println("Room List Size = " + data.rooms.size + "   page =" + fragment.pageNumber)
                    if (fragment.pageNumber == 1) {
                        fragment.binding.roomsLayout.setVisibility(View.VISIBLE)
                    }
                    fragment.rooms.addAll(data.rooms)
                    if (fragment.pageNumber == 1) {
                        fragment.roomsAdapter = RoomListAdapter(
                            fragment.rooms,
                            fragment.requireActivity(),
                            fragment.requireContext(),
                            RoomsFragment::class.java.simpleName
                        )
                        fragment.binding.rvRooms.adapter = fragment.roomsAdapter
                    } else {
                        // Later pages rely on page 1 having created roomsAdapter; the !! throws if
                        // it is still null.
                        fragment.roomsAdapter!!.notifyDataSetChanged()
                    }
                } else if (fragment.pageNumber == 1) {
                    // An empty first page hides the list but still attaches an adapter over the
                    // cleared list, so no earlier rows stay visible.
                    fragment.binding.roomsLayout.setVisibility(View.GONE)
                    fragment.roomsAdapter = RoomListAdapter(
                        fragment.rooms,
                        fragment.requireActivity(),
                        fragment.requireContext(),
                        RoomsFragment::class.java.simpleName
                    )
                    fragment.binding.rvRooms.adapter = fragment.roomsAdapter
                } else {
                    fragment.roomsAdapter!!.notifyDataSetChanged()
                }
                // The page total is read only from the first page's response and kept in
                // loadedCount for later pages.
                if (fragment.pageNumber == 1) {
                    fragment.loadedCount = 0
                    try {
                        if (data.totalPages != null) {
                            fragment.loadedCount = data.totalPages.toInt()
                        }
                    } catch (e: Exception) {
                        // a non-numeric page count leaves it at 0
                    }
                }
                // Example: totalPages 3 gives loadedCount 3. After pages 1 and 2 the flag is
                // false, so pageNumber moves to 2 and then 3. At page 3 loadedCount equals
                // pageNumber, the flag turns true and pageNumber stays at 3.
                fragment.hasMoreRooms = fragment.loadedCount == 0
                    || fragment.loadedCount == 1
                    || fragment.loadedCount == fragment.pageNumber
                if (!fragment.hasMoreRooms) {
                    ++fragment.pageNumber
                }
                fragment.sortReset = false
                fragment.updateEmptyState()
            }
            else -> {
                // Other kinds update the empty state and show the error without hiding any loader.
                val error = any as Error?
                fragment.updateEmptyState()
                if (error != null) {
                    println("Error Live room")
                    CommonUtils2.showErrorMessage(fragment.requireActivity(), error, "", false)
                }
            }
        }
    }
}
