/*
 * Sets up process-wide SDK state in one blocking init call. It runs initializeSdk, creates the
 * shared ExoPlayer video cache once, and fills the request header map that the pingback registry
 * also receives. It then builds the pingback collector and API client from the API key, and reads
 * the ThemeLight and ThemeDefault palettes from color resources. State lives in this object and in
 * other singletons, so init must run before getRecents or anything that reads them. A second call
 * reassigns everything init sets, except that an existing cache is kept.
 */
package alvivel

import android.app.Service
import android.content.Context
import android.view.ContextThemeWrapper
import app.cache.CacheHolder
import com.giphy.sdk.core.network.api.GPHApiClient
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.torritra.exin2022.R
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.util.Util
import giphy.GiphyConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import pingback.PingbackRegistry
import theme.colors.ThemeColors
import theme.colors.ThemeDefault
import theme.colors.ThemeLight
import tracking.AnalyticsIdentity
import collector.PingbackCollector as PingbackSender

object GiphyInitializer {

    /**
     * Set from init's networkConfigurer on every call, so a later init without one resets it to
     * null.
     */
    var listener: NetworkConfigurer? = null

    /**
     * Starts as the ThemeDefault palette object, and init never changes it.
     */
    var theme: ThemeColors = ThemeDefault.instance
    var isInitialized = false

    /**
     * lateinit: reading it before init has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recents: Recents

    /**
     * cacheSize is the byte limit given to the LRU evictor, so the least recently used video
     * entries are dropped once it is exceeded. It only applies on the call that actually creates
     * the cache.
     */
    fun init(context: Context,
             apiKey: String,
             debug: Boolean = false,
             cacheSize: Long = 104857600L, // 100 MB
             metadata: HashMap<String, String> = hashMapOf(),
             networkConfigurer: NetworkConfigurer? = null
    ) {

        listener = networkConfigurer
        // runBlocking holds init, and its caller's thread, until initializeSdk finishes; only then
        // are the cache, headers and clients set up.
        runBlocking { initializeSdk(metadata, context) }

        // Only the first init creates the cache. ExoPlayer's SimpleCache allows one instance per
        // folder, so a second instance on video-cache would fail.
        if (CacheHolder.cache == null) {
            val cacheDir = File(context.filesDir, "video-cache")
            CacheHolder.cache = SimpleCache(cacheDir, LeastRecentlyUsedCacheEvictor(cacheSize), ExoDatabaseProvider(context))
            // Reads go to the cache first and fall back to a DefaultDataSourceFactory upstream
            // whose user agent is built from AlviVel. The factory is kept in
            // CacheHolder.cacheListener.
            val factory = CacheDataSource.Factory()
                    .setCache(CacheHolder.cache!!)
                    .setUpstreamDataSourceFactory(DefaultDataSourceFactory(context, Util.getUserAgent(context, "AlviVel")))
            CacheHolder.cacheListener = factory
            factory.createDataSource()
        }

        // Headers sent along with every API request
        val baseContext = if (context is ContextThemeWrapper) context.baseContext else context
        // Unwrapping a ContextThemeWrapper lets the Service check see the wrapped context, so the
        // extension header is "true" for a themed Service context too.
        GiphyConfig.params = hashMapOf(
                "X-GIPHY-SDK-VERSION" to GiphyConfig.sdkVersion,
                "X-GIPHY-SDK-NAME" to GiphyConfig.sdkName,
                "X-GIPHY-SDK-PLATFORM" to "Android",
                "X-GIPHY-UI-SDK-IS-EXTENSION" to Service::class.java.isInstance(baseContext).toString(),
                "Accept-Encoding" to "gzip,br"
        )
        PingbackRegistry.cache = GiphyConfig.params

        val applicationContext = context.applicationContext
        // Uses the application context, so the stored preferences reference does not keep the
        // passed Activity or Service alive.
        PingbackRegistry.prefs = applicationContext.getSharedPreferences("ACCOUNT_PREFS", Context.MODE_PRIVATE)
        // debug reaches the collector as verificationMode and is also passed to AnalyticsIdentity
        // for the API client.
        PingbackRegistry.pingbackCollector = PingbackSender(apiKey, true, verificationMode = debug)

        GiphyConfig.apiClient = GPHApiClient(apiKey, analyticsId = AnalyticsIdentity(apiKey, true, debug))

        recents = Recents(context.applicationContext, 1)

        // Palette colors are read once into plain int fields, so they stay fixed until init runs
        // again, even if the configuration changes.
        ThemeLight.lightGrey = ContextCompat.getColor(context, R.color.gph_channel_color_dark)
        ThemeLight.mediumGrey = ContextCompat.getColor(context, R.color.gph_handle_bar_dark)
        ThemeLight.slateGrey = ContextCompat.getColor(context, R.color.gph_background_dark)
        ThemeLight.silverGrey = ContextCompat.getColor(context, R.color.gph_text_color_dark)
        ContextCompat.getColor(context, R.color.gph_active_text_color_dark)
        ThemeLight.ashGrey = ContextCompat.getColor(context, R.color.gph_image_color_dark)
        ThemeLight.greenAccent = ContextCompat.getColor(context, R.color.gph_active_image_color_dark)
        ThemeLight.noColor = ContextCompat.getColor(context, R.color.gph_search_bar_background_dark)
        ThemeLight.graphite = ContextCompat.getColor(context, R.color.gph_search_query_dark)
        ThemeLight.nearBlack = ContextCompat.getColor(context, R.color.gph_suggestion_back_dark)
        ThemeLight.paleGrey = ContextCompat.getColor(context, R.color.gph_more_by_you_back_dark)
        ThemeLight.white = ContextCompat.getColor(context, R.color.gph_back_button_dark)
        ThemeLight.darkGrey = ContextCompat.getColor(context, R.color.gph_dialog_overlay_dark)

        // ThemeDefault is filled the same way, from the *_light color resources.
        ThemeDefault.lightSteel = ContextCompat.getColor(context, R.color.gph_channel_color_light)
        ThemeDefault.mediumSlate = ContextCompat.getColor(context, R.color.gph_handle_bar_light)
        ThemeDefault.paleWhite = ContextCompat.getColor(context, R.color.gph_background_light)
        ThemeDefault.silverGrey = ContextCompat.getColor(context, R.color.gph_text_color_light)
        ContextCompat.getColor(context, R.color.gph_active_text_color_light)
        ThemeDefault.ashGrey = ContextCompat.getColor(context, R.color.gph_image_color_light)
        ThemeDefault.greenAccent = ContextCompat.getColor(context, R.color.gph_active_image_color_light)
        ThemeDefault.noColor = ContextCompat.getColor(context, R.color.gph_search_bar_background_light)
        ThemeDefault.graphite = ContextCompat.getColor(context, R.color.gph_search_query_light)
        ThemeDefault.paleGrey = ContextCompat.getColor(context, R.color.gph_suggestion_back_light)
        ThemeDefault.paleGrey2 = ContextCompat.getColor(context, R.color.gph_more_by_you_back_light)
        ThemeDefault.blackText = ContextCompat.getColor(context, R.color.gph_back_button_light)
        ThemeDefault.mediumSlateCopy = ContextCompat.getColor(context, R.color.gph_dialog_overlay_light)
    }

    /**
     * Throws until init has run once; after that it returns the Recents built by the latest init.
     */
    fun getRecents(): Recents = recents

}
