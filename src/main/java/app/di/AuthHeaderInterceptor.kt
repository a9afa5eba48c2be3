/*
 * Prepares each outgoing OkHttp request with JSON accept and content-type headers, a language
 * header and an Authorization header carrying the stored AccessToken. The token comes from the
 * shared AppPrefs instance, which this interceptor creates on first use if it does not exist yet.
 */
package app.di

import analytics.AppPrefixHelper
import analytics.StringBuilderHelper
import android.content.Context
import android.support.v4.media.StringBuilderFactory
import com.torritra.di.Store
import io.agora.rtc.R
import okhttp3.Interceptor
import okhttp3.Response
import app.ui.AppPrefs
import app.ui.CommonUtils2

/**
 * Interceptor to add headers to the request
 */
class AuthHeaderInterceptor(
    val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Request customization: add request headers
        val requestBuilder = chain.request().newBuilder()
            .addHeader("accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .addHeader("language", CommonUtils2.getLanguageIdDefault(context, true))
        // Create the preferences holder on first use
        val prefs = synchronized(AppPrefs::class.java) {
            // The check runs under the class lock, so requests on parallel threads build only one
            // AppPrefs, and later calls go straight to returning it.
            if (AppPrefs.instance == null) {
                val newPrefs = AppPrefs()
                val nameBuilder = StringBuilderFactory.startingWith("TORRITRA_APP_")
                AppPrefixHelper.appendAppName(context, R.string.app_name, nameBuilder, '_')
                newPrefs.preferences =
                    StringBuilderHelper.openPreferences(nameBuilder, Store.preferenceSuffix, context, 0)
                AppPrefs.instance = newPrefs
            }
            AppPrefs.instance
        }
        // With no stored token the Authorization header is still sent, with an empty value.
        return chain.proceed(
            requestBuilder.addHeader(
                "Authorization",
                if (prefs != null) prefs.getString("AccessToken", "") ?: "" else ""
            ).build()
        )
    }
}
