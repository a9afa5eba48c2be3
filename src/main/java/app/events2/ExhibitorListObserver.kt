package app.events2

import android.view.View
import androidx.lifecycle.Observer
import app.dorterex.adapter.DorteRexGroupsAdapter
import app.dorterex.adapter.ExhibitorsAdapter
import app.ui.CommonUtils2
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.models.dorteRex.ExhibitorsItemWrapper
import com.torritra.ui.activity.search.SearchActivity

/**
 * The search screen's booth results. A first page (resultPageOffset 0) replaces the booths found
 * so far, a later one adds to them; the last page ends the paging. Kind 1, the search in the
 * picked categories, lists them; kind 0, the search in all categories, lists them grouped by
 * category, and a group's See-all searches that category alone.
 */
class ExhibitorListObserver(private val activity: SearchActivity, private val kind: Int) :
    Observer<CommonResponse<ExhibitorListResponse>?>, DorteRexGroupsAdapter.GroupLabelListener {

    override fun onChanged(value: CommonResponse<ExhibitorListResponse>?) {
        activity.binding.loaderExhibitorSearch.visibility = View.GONE
        activity.binding.loadMoreProgress.visibility = View.GONE
        val response = value ?: return
        if (response.error != null) {
            CommonUtils2.handleError(activity, response.error, "")
            activity.isLoading = false
            return
        }
        val data = response.success?.data
        if (activity.resultPageOffset == 0) {
            activity.exhibitors.clear()
        }
        activity.exhibitors.addAll(data?.exhibitors.orEmpty())
        activity.exhibitorEndReached = activity.resultPageOffset + 1 >= (data?.totalPages ?: 0)
        activity.totalPages = data?.totalPages ?: 0
        activity.isLoading = false
        if (kind == 1) {
            activity.binding.rclExhibitors.adapter = ExhibitorsAdapter(activity.exhibitors, activity)
        } else {
            val groups = ArrayList<ExhibitorsItemWrapper>()
            for (exhibitor in activity.exhibitors) {
                val label = exhibitor.category.orEmpty()
                val group = groups.find { it.label == label } ?: ExhibitorsItemWrapper(label = label).also { groups.add(it) }
                group.list.add(exhibitor)
            }
            val adapter = DorteRexGroupsAdapter(groups, activity, this)
            activity.sessionFilterHolder = adapter
            activity.binding.rclExhibitor.adapter = adapter
        }
    }

    override fun onLabelClick(label: String) {
        activity.binding.layoutAllCategoryExhibitors.visibility = View.GONE
        activity.binding.layoutExhibitors.visibility = View.VISIBLE
        activity.resultPageOffset = 0
        activity.searchExhibitors(activity.binding.searchLayoutWithBack.edtTxtSearch.text.toString(), arrayListOf(label))
    }
}
