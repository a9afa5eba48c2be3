package com.torritra.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout that clips its children to a rectangle whose four corners each take their own radius
 * (px), as the chat bubbles and the chat input ask for.
 */
class RoundedCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var topLeftCornerRadius = 0f
        set(value) { field = value; invalidate() }
    var topRightCornerRadius = 0f
        set(value) { field = value; invalidate() }
    var bottomRightCornerRadius = 0f
        set(value) { field = value; invalidate() }
    var bottomLeftCornerRadius = 0f
        set(value) { field = value; invalidate() }

    private val path = Path()
    private val bounds = RectF()

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(
            bounds,
            floatArrayOf(
                topLeftCornerRadius, topLeftCornerRadius,
                topRightCornerRadius, topRightCornerRadius,
                bottomRightCornerRadius, bottomRightCornerRadius,
                bottomLeftCornerRadius, bottomLeftCornerRadius
            ),
            Path.Direction.CW
        )
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
