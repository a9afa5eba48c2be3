package fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.models.roomresponse.RoomsItem

/** A paged list of live rooms (page 0 first) with an empty state. */
abstract class LiveRoomFragment : Fragment() {
    var isLoading = false
    var page = 0
    val rooms = ArrayList<RoomsItem>()

    /** The list and its empty state. */
    class Views(val rvRooms: ShimmerRecyclerView, val emptyLayout: View)

    abstract fun binding(): Views
}
