/*
 * Clips everything the children draw to a rounded rectangle that fills the view. Each corner has
 * its own radius, in pixels. Each setter stores its radius and invalidates the view. dispatchDraw
 * rebuilds the clip path from the current width, height and radii on every pass, so a resize or a
 * new radius takes effect on the next draw with no other step. The path and rectangle are reused
 * fields, so drawing allocates no path.
 */
package com.torritra.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that clips its children to a rectangle whose four corners each take their own radius
 * (px), as the chat bubbles and the chat input ask for.
 */
public class RoundedCornerLayout extends FrameLayout {
    private float topLeftCornerRadius;
    private float topRightCornerRadius;
    private float bottomRightCornerRadius;
    private float bottomLeftCornerRadius;
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    public RoundedCornerLayout(Context context) {
        this(context, null);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public float getTopLeftCornerRadius() { return topLeftCornerRadius; }
    public void setTopLeftCornerRadius(float radius) { topLeftCornerRadius = radius; invalidate(); }
    public float getTopRightCornerRadius() { return topRightCornerRadius; }
    public void setTopRightCornerRadius(float radius) { topRightCornerRadius = radius; invalidate(); }
    public float getBottomRightCornerRadius() { return bottomRightCornerRadius; }
    public void setBottomRightCornerRadius(float radius) { bottomRightCornerRadius = radius; invalidate(); }
    public float getBottomLeftCornerRadius() { return bottomLeftCornerRadius; }
    public void setBottomLeftCornerRadius(float radius) { bottomLeftCornerRadius = radius; invalidate(); }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Width and height are read at draw time, so the clip follows the latest layout. A view of
        // zero size gets an empty path and shows nothing.
        bounds.set(0f, 0f, getWidth(), getHeight());
        path.reset();
        // Each corner takes an x and a y radius, in clockwise order from the top left. For
        // example, radii 16, 16, 0, 0 round the two top corners and leave the bottom ones square.
        path.addRoundRect(bounds, new float[]{
                topLeftCornerRadius, topLeftCornerRadius,
                topRightCornerRadius, topRightCornerRadius,
                bottomRightCornerRadius, bottomRightCornerRadius,
                bottomLeftCornerRadius, bottomLeftCornerRadius}, Path.Direction.CW);
        // Saving before the clip and restoring to that count afterwards limits the clip to the
        // children's drawing. restoreToCount also undoes any save a child left unbalanced, so
        // later drawing on this canvas is unclipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
