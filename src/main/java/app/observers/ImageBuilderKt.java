package app.observers;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.utils.CircularImageView;

public final class ImageBuilderKt {
    /**
     * Each call returns a new, empty StringBuilder; imageView and type are only passed to Intrinsics.checkNotNullExpressionValue.
     */
    public static final StringBuilder createImageBuilder(CircularImageView imageView, String type) {
        Intrinsics.checkNotNullExpressionValue(imageView, type);
        return new StringBuilder();
    }
}
