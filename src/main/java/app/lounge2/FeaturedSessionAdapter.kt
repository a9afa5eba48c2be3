/*
 * Shows featured-session rows whose card fills the full width with no right margin and a bottom
 * gap, with the details section hidden and the footer text shown. items only sets the row count,
 * and onBindViewHolder styles every row the same way without reading the list.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import databinding.FeaturedSessionRowBinding

class FeaturedSessionAdapter(
    val items: ArrayList<String>,
    activity: Activity,
    val context: Context
) : RecyclerView.Adapter<FeaturedSessionAdapter.SessionViewHolder>() {

    /**
     * The count is read from items on each call, so changes to the list show only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val b = holder.binding
        b.cardLayout.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        // The card's layout params must be margin-capable, or this cast throws ClassCastException.
        val margins = b.cardLayout.layoutParams as ViewGroup.MarginLayoutParams
        margins.rightMargin = 0
        margins.bottomMargin = context.resources.getDimension(R.dimen._16sdp).toInt()
        b.detailsLayout.visibility = View.GONE
        b.footerText.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with no parent leaves the row root's layout params to RecyclerView when the
        // row is attached.
        val binding: FeaturedSessionRowBinding = DataBindingUtil.inflate(inflater, R.layout.layout_reception_featured_session_row, null, false)
        return SessionViewHolder(binding)
    }

    inner class SessionViewHolder(val binding: FeaturedSessionRowBinding) : RecyclerView.ViewHolder(binding.root)
}
