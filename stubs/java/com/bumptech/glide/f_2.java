// Stands in for com.bumptech.glide.RequestBuilder under the shrunk name R8 gave it (E = load,
// y = error, d = diskCacheStrategy, C = into); each member hands on to RequestBuilder.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ViewTarget;

public final class f_2<T> {
    private final RequestBuilder<T> builder;

    f_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** load */
    public f_2<T> E(Object model) {
        return new f_2<>(builder.load(model));
    }

    /** error */
    public f_2<T> y(Object model) {
        return new f_2<>(builder.error(model));
    }

    /** diskCacheStrategy */
    public f_2<T> d(DiskCacheStrategy strategy) {
        return new f_2<>(builder.diskCacheStrategy(strategy));
    }

    /** into */
    public ViewTarget<ImageView, T> C(ImageView view) {
        return builder.into(view);
    }
}
