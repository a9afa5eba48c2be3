/*
 * Applies room results observed from the fragment to its views, and caseIndex picks which kind of
 * result this observer handles. Case 1 fills a horizontal pager with rooms and starts a Timer task
 * that repeats every spanCount seconds. Case 0 hides the host's loader, fills the paged room list
 * and moves pageNumber forward. Any other index treats the value as an error and sets
 * filterApplied. Everything read or written here (rooms, pageNumber, loadedCount, isLastPage,
 * timer, adapters) belongs to the fragment and is reached through with(fragment). Both response
 * cases end with updateEmptyState.
 */
package app.lounge

import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.lounge2.RoomListAdapter
import app.lounge2.RoomListAdapter2
import app.sponsor.MarginPageTransformer
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import java.util.Timer

internal class LiveRoomObserver(private val fragment: RoomsFragment, private val caseIndex: Int) :
        Observer<Any?> {
        override fun onChanged(result: Any?) {

            with(fragment) {
            // caseIndex is fixed when the observer is built, so one instance always takes the same
            // branch. The incoming value is cast to the type that branch expects, and a mismatch
            // throws ClassCastException.
            when (caseIndex) {
                1 -> {
                    val result = result as CommonResponse<*>

                    if (result.error == null) {
                        // The pager is shown only when the room list is non-null and non-empty.
                        // Otherwise it is set to GONE and no timer is started.
                        val roomResponse = result.success?.data as RoomResponse?
                        if (roomResponse!!.rooms != null && roomResponse.rooms!!.isNotEmpty()) {
                            layoutReceptionMainBinding.viewPagerRooms.setVisibility(View.VISIBLE)
                            val roomsAdapter =
                                RoomListAdapter2(
                                    requireActivity(),
                                    requireContext(),
                                    roomResponse.rooms!!,
                                    RoomsFragment::class.java.simpleName
                                )
                            layoutReceptionMainBinding.viewPagerRooms.adapter = roomsAdapter

                            layoutReceptionMainBinding.viewPagerRooms.orientation = ViewPager2.ORIENTATION_HORIZONTAL

                            // ViewPager2 keeps three pages built on each side of the current one,
                            // so neighbouring cards already exist when the transformer lays them
                            // out.
                            layoutReceptionMainBinding.viewPagerRooms.setOffscreenPageLimit(3)
                            // Both dimensions are read as pixel offsets and passed as floats to
                            // the transformer, along with the fragment.
                            var pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin).toFloat()
                            var offsetPx = resources.getDimensionPixelOffset(R.dimen.offset).toFloat()
                            layoutReceptionMainBinding.viewPagerRooms.setPageTransformer(MarginPageTransformer(
                                    offsetPx,
                                    pageMarginPx,
                                    fragment
                                ))
                            val sDelay: Long = 0

                            var spanCount = fragment.spanCount
                            // The period is spanCount seconds in milliseconds. For example, a
                            // spanCount of 3 gives a scroll step every 3000 ms, and the first run
                            // is immediate because sDelay is 0.
                            val sPeriod = spanCount * 1000.toLong()
                            val roomList = roomResponse.rooms

                            // A new Timer and task are stored on the fragment each time this
                            // branch runs. The task receives the activity, the room list and the
                            // pager.
                            timer = Timer()
                            autoScrollTask = RoomsFragment.AutoScrollTask(
                                requireActivity(),
                                0, roomList, layoutReceptionMainBinding.viewPagerRooms
                            )

                            // scheduleAtFixedRate runs the task on the Timer's own background
                            // thread, not on the main thread.
                            timer!!.scheduleAtFixedRate(autoScrollTask, sDelay, sPeriod)
                        } else {
                            layoutReceptionMainBinding.viewPagerRooms.setVisibility(View.GONE)
                        }

                    } else {
                        println("Error Live room1")
                        // The message is asserted non-null before it is shown as an error.
                        val error = result.error!!.message!!
                        CommonUtils2.showErrorMessage(requireActivity(), null, error, true)
                    }
                    // This runs after both success and error, so the empty state always reflects
                    // the latest result.
                    updateEmptyState()
                }
                0 -> {
                    val result = result as CommonResponse<*>
                    var roomResponse: RoomResponse? = null

                    // Only these two host activity types have their loader hidden. Any other host
                    // keeps its loader.
                    when (val activity = hostActivity) {
                        is MainActivity -> {
                            activity.hideLoader()
                        }
                        is ViewAllNavigationActivity -> {
                            activity.hideLoader()
                        }
                    }

                    if (result.error == null) {
                        if (result.success != null) roomResponse = result.success!!.data as RoomResponse?
                        if (pageNumber == 1) {
                            rooms.clear()
                            layoutReceptionMainBinding.rvRooms.adapter?.notifyDataSetChanged()
                        }
                        if (roomResponse!!.rooms != null && !roomResponse.rooms!!.isEmpty()) {
                            if (pageNumber == 1) {
                                layoutReceptionMainBinding.layoutAllRooms.setVisibility(View.VISIBLE)
                            }
                            // Items are appended to the fragment's rooms list. Page 1 creates a
                            // new adapter over that list, and later pages keep the existing
                            // adapter and only notify it.
                            rooms.addAll(roomResponse!!.rooms!!)
                            if (pageNumber == 1) {
                                roomsAdapter =
                                    RoomListAdapter(
                                        rooms,
                                        requireActivity(),
                                        requireContext(),
                                        RoomsFragment::class.java.simpleName
                                    )
                                layoutReceptionMainBinding.rvRooms.adapter = roomsAdapter



                            } else {
                                roomsAdapter!!.notifyDataSetChanged()


                            }

                        }

                        //Check For Load More
                        if (pageNumber == 1) {
                            // The page count is read only on the first page. If totalPages is null
                            // or its conversion throws, the exception is swallowed and loadedCount
                            // stays 0.
                            loadedCount = 0
                            try {
                                if (roomResponse.totalPages != null) loadedCount =
                                    roomResponse.totalPages!!.toInt()
                            } catch (ignored: Exception) {
                            }
                        }
                        var lastPage = true
                        // For example, with totalPages 5 and pageNumber 1, pageNumber becomes 2
                        // and isLastPage is false. Once pageNumber equals 5, lastPage stays true.
                        // A count of 0 or 1 always marks the last page.
                        if (loadedCount != 0 && loadedCount != 1 && loadedCount != pageNumber) {
                            pageNumber++
                            lastPage = false
                        }
                        isLastPage = lastPage
                    } else {
                        val error = result.error!!.message.toString()
                        CommonUtils2.showErrorMessage(requireActivity(), null, error, true)
                    }
                    // resetSort is cleared after both success and error.
                    resetSort = false
                    updateEmptyState()
                }
                else ->
                {
                    // filterApplied is set before the null check, so it becomes true even when the
                    // value is null and no message is shown.
                    filterApplied = true
                    val error = result as com.torritra.models.error.Error?
                    if (error != null) {
                        CommonUtils2.showErrorMessage(requireActivity(), error, "", false)
                    }
                }
            }
            }



        }
    }
