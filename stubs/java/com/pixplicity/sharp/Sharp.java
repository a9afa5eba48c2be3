// Stand-in for Sharp (com.pixplicity.sharp.Sharp): turns SVG text into a drawable. It reads the
// viewBox (or width/height) and fills each <path d="..."> in black; the caller tints the result.
package com.pixplicity.sharp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import androidx.core.graphics.PathParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Sharp {
    private static final Pattern VIEW_BOX = Pattern.compile("viewBox\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern WIDTH = Pattern.compile("<svg[^>]*?\\swidth\\s*=\\s*\"([0-9.]+)");
    private static final Pattern HEIGHT = Pattern.compile("<svg[^>]*?\\sheight\\s*=\\s*\"([0-9.]+)");
    private static final Pattern PATH = Pattern.compile("<path[^>]*?\\sd\\s*=\\s*\"([^\"]*)\"");

    private final String svg;

    private Sharp(String svg) {
        this.svg = svg;
    }

    public static Sharp loadString(String svg) {
        return new Sharp(svg);
    }

    public Drawable getDrawable() {
        float[] box = {0, 0, number(WIDTH, 24), number(HEIGHT, 24)};
        Matcher viewBox = VIEW_BOX.matcher(svg);
        if (viewBox.find()) {
            String[] parts = viewBox.group(1).trim().split("[\\s,]+");
            for (int i = 0; i < 4 && i < parts.length; i++) {
                box[i] = Float.parseFloat(parts[i]);
            }
        }
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(Math.round(box[2]), Math.round(box[3]));
        canvas.translate(-box[0], -box[1]);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Matcher path = PATH.matcher(svg);
        // Only path elements are drawn, and their fill, stroke and transform attributes are
        // ignored; circles, rects, groups and style rules, which the Sharp library renders, give
        // nothing here.
        while (path.find()) {
            Path shape = PathParser.createPathFromPathData(path.group(1));
            if (shape != null) {
                canvas.drawPath(shape, paint);
            }
        }
        picture.endRecording();
        return new PictureDrawable(picture);
    }

    private float number(Pattern pattern, float otherwise) {
        Matcher m = pattern.matcher(svg);
        return m.find() ? Float.parseFloat(m.group(1)) : otherwise;
    }
}
