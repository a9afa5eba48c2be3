package app.lounge2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.theme.ThemeColors
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torritra.exin2022.R
import com.torritra.models.feeds.FeedsItem
import databinding.FeedViewHolder

/**
 * Glide target that darkens the loaded image, uses it as the content background, then colours the
 * icon and like view by template.
 */
class OverlayBitmapTarget(
    val holder: FeedViewHolder?,
    val mItem: FeedsItem,
    val adapter: FeedsAdapter
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val their_bitmap = resource
        val paint = Paint()

        // Create Bitmap with Overlay Color
        val overlayBitmap = Bitmap.createBitmap(
            their_bitmap.width,
            their_bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        var canvas = Canvas(overlayBitmap)
        // Both passes use the same colour, one with OVERLAY and one with SRC_ATOP.
        val filter: ColorFilter = PorterDuffColorFilter(0x4D000000, PorterDuff.Mode.OVERLAY)
        paint.colorFilter = filter
        canvas.drawBitmap(their_bitmap, 0f, 0f, paint)

        // Create Bitmap with Transparent Color
        val bitmap = Bitmap.createBitmap(
            their_bitmap.width,
            their_bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        canvas = Canvas(bitmap)
        paint.colorFilter = PorterDuffColorFilter(0x4D000000, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(their_bitmap, 0f, 0f, paint)
        paint.colorFilter = null
        // With DST_ATOP the result takes overlayBitmap's alpha. The tinted pixels keep their
        // colour wherever they exist, and overlayBitmap shows only where the tinted image is
        // transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        canvas.drawBitmap(overlayBitmap, 0f, 0f, paint)
        // With no holder the bitmap is still built but never shown.
        if (holder != null) {
            holder!!.contentLayout?.background = BitmapDrawable(bitmap)
        }
        val defaultTemplate = "DEFAULT"
        // The comparison is case-sensitive, so only exactly "DEFAULT" gets the accent colour for
        // the like view. Any other value takes the else branch.
        if (mItem.isTemplateType.equals(defaultTemplate, ignoreCase = false)) {
            val accentColor =
                ThemeColors.resolveColorWithDefaults(
                    adapter.context,
                    adapter.context.getString(R.string.ACCENT_COLOR)
                )
            if (holder != null && holder!!.iconImageView != null) {
                holder!!.iconImageView!!.setColorFilter(
                    ThemeColors
                        .resolveColorWithDefaults(
                            adapter.context,
                            adapter.context.getString(R.string.ACCENT_COLOR)
                        ), PorterDuff.Mode.SRC_IN
                )
            }
            adapter.updateLikeView(
                holder, accentColor,
                mItem.isLiked == true
            )
        } else {
            // The like view uses the primary font colour here, but the icon still gets the accent
            // colour in both branches.
            val primaryFontColor =
                ThemeColors.resolveColorWithDefaults(
                    adapter.context,
                    adapter.context.getString(R.string.PRIMARY_FONT_COLOR)
                )
            if (holder != null && holder!!.iconImageView != null) holder!!.iconImageView!!.setColorFilter(
                ThemeColors.resolveColorWithDefaults(
                    adapter.context,
                    adapter.context.getString(R.string.ACCENT_COLOR)
                ), PorterDuff.Mode.SRC_IN
            )
            adapter.updateLikeView(
                holder, primaryFontColor,
                mItem.isLiked == true
            )
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
