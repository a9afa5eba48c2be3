/*
 * Pages the survey list. On a downward scroll that reaches the end, it shows the progress bar,
 * raises hasNextPage as a loading flag and loads the next page.
 */
package survey

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import databinding.GeneralSurveyBinding

class SurveyScrollListener(private val activity:GeneralSurveyActivity):RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            activity.totalItemCount = activity.layoutManager?.childCount!!
            activity.pastVisibleItems = activity.layoutManager?.itemCount!!
            activity.visibleItemCount = activity.layoutManager?.findFirstVisibleItemPosition()!!
            // Load the next page once the end of the list is reached
            if (!activity.hasNextPage) {
                // childCount plus the first visible position reaching itemCount means the last row
                // is on screen. For example, 10 children from position 40 in 50 items triggers a
                // load.
                if (activity.totalItemCount + activity.visibleItemCount >= activity.pastVisibleItems) {
                    if (activity.isFirstLoad && !activity.hasNextPage) {
                        activity.getBinding().progressBar.visibility = View.VISIBLE
                        // Raised before loading, so further scrolls do nothing while it stays
                        // true.
                        activity.hasNextPage = true

                        activity.currentPage = activity.currentPage + 1
                        activity.loadSurveys()
                    }
                }
            }
        }


    }

}
