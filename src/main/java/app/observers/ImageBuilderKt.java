package app.observers;

import androidx.databinding.b_2;

import com.torritra.utils.CircularImageView;

public final class ImageBuilderKt {
    /**
     * Each call returns a new, empty StringBuilder; imageView and type are only passed to b_2.r.
     */
    public static final StringBuilder createImageBuilder(CircularImageView imageView, String type) {
        b_2.r(imageView, type);
        return new StringBuilder();
    }
}
