// Stands in for com.bumptech.glide.Glide under the shrunk name R8 gave it, with the RequestManager and
// RequestManagerRetriever members the app calls under their shrunk names; each hands on to Glide.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {
    /** requestManagerRetriever */
    public final Retriever m;

    private b_2(Glide glide) {
        this.m = new Retriever(glide.getRequestManagerRetriever());
    }

    /** Glide.get */
    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    /** Glide.with */
    public static Manager e(Context context) {
        return new Manager(Glide.with(context));
    }

    /** RequestManagerRetriever */
    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        /** get */
        public Manager d(Activity activity) {
            return new Manager(retriever.get(activity));
        }
    }

    /** RequestManager */
    public static final class Manager {
        private final RequestManager requestManager;

        Manager(RequestManager requestManager) {
            this.requestManager = requestManager;
        }

        /** asBitmap */
        public f_2<Bitmap> j() {
            return new f_2<>(requestManager.asBitmap());
        }

        /** asDrawable */
        public f_2<Drawable> k() {
            return new f_2<>(requestManager.asDrawable());
        }

        /** load */
        public f_2<Drawable> o(String url) {
            return new f_2<>(requestManager.load(url));
        }
    }
}
