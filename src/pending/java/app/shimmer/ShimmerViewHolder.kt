package app.shimmer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Builds a placeholder row whose item view is the shimmer layout, with the caller's layout placed
 * inside it.
 */
class ShimmerViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutRes: Int) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.viewholder_shimmer, parent, false)) {

    val shimmerLayout = itemView as ShimmerLayout

    init {
        // Runs after shimmerLayout is set, because that property is declared above this block.
        inflater.inflate(layoutRes, shimmerLayout, true)
    }
}
