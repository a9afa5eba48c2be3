package androidx.lifecycle

import android.content.Context
import api.ApiService
import app.di.AuthHeaderInterceptor
import app.di.RetrofitFactory
import com.google.gson.Gson
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedPostRequest
import com.torritra.models.feeds.FeedsItem
import io.reactivex.Single
import okhttp3.OkHttpClient

/**
 * The holder the repositories read: i is the ApiService, built by app/di/RetrofitFactory over an
 * OkHttp client whose AuthHeaderInterceptor adds the JSON, language and Authorization headers.
 * The shrinker merged this holder with a zxing Reed-Solomon coder and a Crashlytics logger under
 * one name; only the holder is reached from the app's jobs, so only it stands here.
 */
class ApiServiceHolder(@JvmField val i: Any?) {

    constructor(context: Context) : this(
        RetrofitFactory.createRetrofit(
            Gson(),
            OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(context)).build()
        ).create(ApiService::class.java)
    )

    /** The plain feed post; intro and poll posts have calls of their own. */
    fun h(request: Request<FeedPostRequest>): Single<CommonResponse<FeedsItem>> =
        (i as ApiService).postFeed(request)
}
