package app.lounge2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Sets the loaded bitmap directly on the given holder's ivThumb. Clearing the load does nothing,
 * so the last image stays in place.
 */
class ThumbBitmapTarget(val holder: IntroThumbAdapter.ThumbViewHolder) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        holder.binding.ivThumb.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
