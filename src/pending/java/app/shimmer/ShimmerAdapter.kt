package app.shimmer

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Displays shimmering placeholders in a [RecyclerView].
 *
 * The properties of the adapter match those of the underlying [ShimmerLayout][ShimmerLayout]. */
class ShimmerAdapter : RecyclerView.Adapter<ShimmerViewHolder>() {

    /** The layout resource to be displayed as a placeholder. */
    var layoutRes: Int = 0
    /** The number of placeholders to be displayed. */
    @JvmField
    var itemCount: Int = 0
    /** The angle of the shimmering effect. */
    var shimmerAngle: Int = 0
    /** The color of the shimmering effect. */
    var shimmerColor: Int = 0
    /** The duration of the shimmering effect. */
    var shimmerDuration: Int = 0
    /** The mask width value for the shimmering effect. */
    var maskWidth: Float = 0.toFloat()
    /** Whether the animation is reversed. */
    var animationReversed: Boolean = false
    /** The background of the shimmering effect. */
    var background: Drawable? = null

    /**
     * The placeholder count comes from itemCount alone, not from any data. 0 shows nothing.
     */
    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
        // Restarted on every bind, including rebinds of recycled holders.
        holder.shimmerLayout.startShimmerAnimation()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        val shimmerViewHolder = ShimmerViewHolder(LayoutInflater.from(parent.context), parent, layoutRes)
        // Settings are copied only when a holder is created. Later changes to these properties
        // reach only holders created after them.
        shimmerViewHolder.shimmerLayout.apply {
            setShimmerColor(shimmerColor)
            setShimmerAngle(shimmerAngle)
            setMaskWidth(maskWidth)
            // A null background leaves the layout's own background in place.
            this@ShimmerAdapter.background?.let { setBackground(it) }
            setShimmerAnimationDuration(shimmerDuration)
            setAnimationReversed(animationReversed)
        }
        return shimmerViewHolder
    }
}
