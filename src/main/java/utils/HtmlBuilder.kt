package utils

import android.content.Context
import java.io.IOException

/**
 * The embedded YouTube player page: the app's Youtube.html asset with the player settings for one
 * video id in place of its "%@" mark. Empty when the asset cannot be read.
 */
object HtmlBuilder {
    @JvmStatic
    fun buildHtml(context: Context, videoId: String): String {
        val safeVideoId = videoId.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003c")
        val playerVars = "{\"videoId\": \"" + safeVideoId + "\",\"width\": \"100%\",\"height\": \"100%\"," +
            "\"events\": {\"onReady\": \"onReady\",\"onStateChange\": \"onStateChange\"," +
            "\"onPlaybackQualityChange\": \"onPlaybackQualityChange\",\"onError\":\"onPlayerError\"}," +
            "\"playerVars\": {\"cc_load_policy\": 1,\"iv_load_policy\": 3,\"controls\": 0,\"playsinline\": 1," +
            "\"autohide\": 1,\"showinfo\": 0,\"rel\": 0,\"modestbranding\":1,\"start\":0  }}"
        return try {
            context.assets.open("Youtube.html").bufferedReader().use { it.readText() }.replace("%@", playerVars)
        } catch (e: IOException) {
            ""
        }
    }
}
