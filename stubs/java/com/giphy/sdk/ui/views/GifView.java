// Stand-in for the Giphy UI SDK's com.giphy.sdk.ui.views.GifView: an image view holding one GIF's
// media. It shows the media's title as its description; no image is fetched.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.giphy.sdk.core.models.Media;

public class GifView extends ImageView {
    private Media media;
    private boolean backgroundVisible = true;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
        setContentDescription(media == null ? null : media.getTitle());
    }

    public boolean getBackgroundVisible() {
        return backgroundVisible;
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
    }
}
