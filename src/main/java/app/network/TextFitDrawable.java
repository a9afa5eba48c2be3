/*
 * Draws a single text string as a Drawable, using a copy of a TextView's paint, and can scale the
 * text size so the text is exactly as wide as the view. Its bounds are rebuilt after every change:
 * the height comes from a reference glyph and the width from the measured text. As a TextWatcher
 * it picks up each new text, either refits it or only updates the bounds, and asks for a redraw. A
 * fit that cannot run yet because the view or text has zero width is marked dirty and tried again
 * on the next draw.
 */
package app.network;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class TextFitDrawable extends Drawable implements TextWatcher {

    /**
     * Held weakly, so the drawable does not keep its TextView alive.
     */
    public WeakReference<TextView> viewRef;

    public float scale = 0;
    public String text;
    /**
     * True while a fit is still pending; draw retries the fit until it succeeds.
     */
    public boolean dirty = false;
    /**
     * Decides whether text changes cause a refit or only a bounds update.
     */
    public boolean autoFit = false;

    public Paint paint;
    public Rect textBounds;

    public TextFitDrawable(TextView view, String text) {
        super();
        TextPaint viewPaint = view.getPaint();
        this.text = text;
        // A copied Paint, so changing the text size here leaves the view's own paint unchanged.
        paint = new Paint(viewPaint);
        textBounds = new Rect();
        updateBounds();
        viewRef = new WeakReference<>(view);
    }

    public final void fitTextToWidth() {
        TextView view = viewRef.get();
        float targetWidth = view.getWidth();
        float textWidth = paint.measureText(text);
        if (targetWidth <= 0 || textWidth <= 0) {
            // Nothing to fit against yet; keep the fit pending for a later draw.
            dirty = true;
            updateBounds();
            return;
        }
        // The new size is the old size times the width ratio; for a 300-pixel view, text that
        // measures 150 and size 14, the scale is 2 and the size becomes 28.
        float scale = targetWidth / textWidth;
        paint.setTextSize(paint.getTextSize() * scale);
        dirty = false;
        updateBounds();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
        // While a fit is pending, only the bounds are updated here; the next draw performs the
        // fit.
        if (autoFit && !dirty) {
            fitTextToWidth();
        } else {
            updateBounds();
        }
        invalidateSelf();
    }

    // Vertical extent is taken from the first reference glyph, width from the current text.
    public final void updateBounds() {
        Rect destBounds = getBounds();
        paint.getTextBounds("1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 0, 1, textBounds);
        float textWidth = paint.measureText(text);
        destBounds.top = textBounds.top;
        destBounds.bottom = textBounds.bottom;
        // The width is the measured text width cut to an int, with the left edge at 0.
        destBounds.right = (int)textWidth;
        destBounds.left = 0;
        setBounds(destBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) { fitTextToWidth(); }
        // Drawn at x 0 with the baseline at the bounds height.
        canvas.drawText(text, 0, getBounds().height(), paint);
    }

    @Override
    public void setAlpha(int alpha) { paint.setAlpha(alpha); }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        int alpha = paint.getAlpha();
        // A fully transparent paint reports TRANSPARENT, alpha 255 reports OPAQUE, and anything in
        // between reports TRANSLUCENT.
        if (alpha == 0) { return PixelFormat.TRANSPARENT; }
        else if (alpha == 255) { return PixelFormat.OPAQUE; }
        else { return PixelFormat.TRANSLUCENT; }
    }
}
