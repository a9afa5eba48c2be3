// Stands in for com.bumptech.glide.load.engine.DiskCacheStrategy under the shrunk name R8 gave it
// (a = ALL, its first constant).
package com.bumptech.glide.load.engine;

public final class j_2 {
    /** ALL */
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;

    private j_2() {
    }
}
