package shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A shape that can be drawn on a canvas.
 */
interface Shape {
    /**
     * Draws the shape within a `size x size` square at the canvas origin.
     *
     * @param paint the paint used when drawing.
     * @param size the drawn width and height.
     */
    fun draw(canvas: Canvas, paint: Paint, size: Float)

    /**
     * A shape drawn as a square filling the view bounds.
     */
    object SquareShape: Shape {
        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            canvas.drawRect(0f, 0f, size, size, paint)
        }
    }

    /**
     * A shape representing an oval filling view bounds.
     */
    object OvalShape: Shape {
        /**
         * One RectF is reset on every draw, so drawing allocates nothing, and all draws share this
         * instance.
         */
        val rect = RectF()

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            rect.set(0f, 0f, size, size)
            canvas.drawOval(rect, paint)
        }
    }

    /**
     * A shape backed by a [Drawable] instance, and the flag whether to color the drawable.
     */
    data class DrawableShape(val drawable: Drawable, val tint: Boolean) : Shape {

        /**
         * The ratio of the intrinsic height to the intrinsic width of the [drawable].
         */
        val aspectRatio: Float = when {
            // Without any intrinsic size, take an aspect ratio of 1x1
            drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1f
            // With both intrinsic sizes, aspect ratio is intrinsicHeight / intrinsicWidth
            drawable.intrinsicHeight != -1 && drawable.intrinsicWidth != -1 ->
                drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
            // Only one intrinsic size is known
            else -> 0f
        }

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            if (tint) {
                // SRC_IN replaces the drawable's colours with the paint colour inside its own
                // alpha shape. An untinted drawable takes only the paint's alpha.
                drawable.setColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
            } else {
                drawable.alpha = paint.alpha
            }
            // The height follows the aspect ratio, and the drawable is centred vertically. For
            // example, size 100 and ratio 0.5 give height 50 and top 25.
            val height = (aspectRatio * size).toInt()
            val top = ((size - height) * 0.5F).toInt()
            drawable.setBounds(0, top, size.toInt(), top + height)
            drawable.draw(canvas)
        }

    }
}
