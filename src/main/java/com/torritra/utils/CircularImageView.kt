/*
 * Draws its drawable, when that is a BitmapDrawable, as a circle over a slightly larger border
 * circle. onMeasure stores the inner size, the measured size less borderWidth on each side, and
 * onDraw takes the circle radius from it, so drawing depends on an earlier measure pass. Each draw
 * scales the bitmap to the full view size and paints it through a clamped BitmapShader. The border
 * circle is painted first and the image on top. Changing borderWidth or the border colour redraws
 * the view.
 */
package com.torritra.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CircularImageView : AppCompatImageView {
    /**
     * Space added on each side of the inner area; it also shifts the circle centres.
     */
    var borderWidth = 0
        set(borderWidth) {
            field = borderWidth
            invalidate()
        }
    private var innerWidth = 0
    private var innerHeight = 0
    private var bitmapPaint: Paint? = null
    private var borderPaint: Paint? = null
    private var bitmap: Bitmap? = null
    private var shader: BitmapShader? = null
    private fun initPaints() {
        bitmapPaint = Paint()
        bitmapPaint!!.isAntiAlias = true
        borderPaint = Paint()
        setBorderColor(-0x1)
        borderPaint!!.isAntiAlias = true
        setLayerType(LAYER_TYPE_SOFTWARE, borderPaint)
    }

    /**
     * Constructor of circular imageview.
     *
     * @param context Context from which it is called.
     */
    constructor(context: Context?) : super(context!!) {
        initPaints()
    }

    /**
     * Constructor of circular imageview.
     *
     * @param context Context from which it is called.
     * @param attrs AttributeSet
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initPaints()
    }

    /**
     * Constructor of circular imageview.
     *
     * @param context Context from which it is called.
     * @param attrs AttributeSet
     * @param defStyle style
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        initPaints()
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        try {
            if (drawable is BitmapDrawable) {
                bitmap = (drawable as BitmapDrawable?)!!.bitmap
            }
        } catch (iae: Exception) {
            iae.printStackTrace()
        }
        try {
            if (bitmap != null) {
                val bm_scale =
                    Bitmap.createScaledBitmap(bitmap!!, getWidth(), getHeight(), false)
                shader = BitmapShader(
                    bm_scale, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )
                bitmapPaint!!.shader = shader
                val strokewidth = 4f
                // Worked example: width 100 with borderWidth 5 gives innerWidth 90 and radius 45,
                // so the centre is 50, the border circle radius is 46 and the image radius is 41.
                val radius = innerWidth / 2
                canvas.drawCircle(
                    radius.toFloat() + borderWidth, radius.toFloat() + borderWidth, (
                            radius + borderWidth - strokewidth), borderPaint!!
                )

                canvas.drawCircle(
                    radius.toFloat() + borderWidth, radius.toFloat() + borderWidth, (
                            radius - strokewidth), bitmapPaint!!
                )
            }
        } catch (ex: Exception) {
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        if (widthMode != MeasureSpec.EXACTLY) {
            width = innerWidth + borderWidth * 2
        }
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode != MeasureSpec.EXACTLY) {
            // The 2 taken off here is added back below, so without an exact height the result is
            // innerHeight plus twice borderWidth.
            height = innerHeight + borderWidth * 2 - 2
        }
        // With an exact height of 100, the view measures 102 tall and innerHeight becomes 102
        // minus twice borderWidth.
        height += 2
        innerWidth = width - borderWidth * 2
        innerHeight = height - borderWidth * 2
        setMeasuredDimension(width, height)
    }

    /**
     * Border color
     *
     * @param color border color .
     */
    fun setBorderColor(color: Int) {
        if (borderPaint != null) {
            borderPaint!!.color = color
        }
        invalidate()
    }
}
