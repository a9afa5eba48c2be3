/*
 * Fetches the welcome data as a GET string request. While Volley parses the reply on its worker
 * thread, this request decides what the welcome screen shows. A next_live_clip object with an id
 * sets up the player once through VimeoSetupRunnable, and other outcomes post
 * WelcomeAnimationRunnable or WelcomeLayoutUpdater with a code of 1 or 2. All screen work is
 * posted through runOnUiThread, and the decoded body is returned as a success whichever JSON
 * branch ran.
 */
package app.observers

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import com.torritra.ui.activity.WelcomeVideoActivity
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

class WelcomeVideoRequest(private val activity: WelcomeVideoActivity,url: String,
                          listener: Response.Listener<String>,
                          errorListener: Response.ErrorListener?
) : StringRequest(Request.Method.GET, url, listener, errorListener){
    override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
        super.parseNetworkResponse(response)
        var responseString = ""
        try {
            // Decodes the body as UTF-8 whatever charset the headers declare.
            responseString = String(response!!.data, Charset.forName("UTF-8"))

            try {
                val json = JSONObject(responseString)

                if (json.has("next_live_clip") && json.get("next_live_clip") != null) {
                    if (json.getJSONObject("next_live_clip") != null) {
                        val jsonObject = json.getJSONObject("next_live_clip")
                        if (jsonObject.has("id")) {

                            // Builds the player URL from the clip's id string.
                            val url = "https://player.vimeo.com/video/" + jsonObject.getString("id")
                            // The flag is cleared before posting, so only the first response that
                            // carries a clip sets up the player, and later ones skip it.
                            if (activity.shouldLoadLiveClip) {
                                activity.shouldLoadLiveClip = false
                                activity.runOnUiThread(
                                    WelcomeVideoActivity.VimeoSetupRunnable(
                                        activity,
                                        url
                                    )
                                )
                            }

                        }
                    } else {
                        activity.runOnUiThread(WelcomeLayoutUpdater(activity, 1))
                    }
                } else {
                    // A body without next_live_clip runs WelcomeAnimationRunnable with 1.
                    activity.runOnUiThread(WelcomeAnimationRunnable(activity, 1))
                }
            }catch (e: JSONException) {
                e.printStackTrace()
                // A body that is not valid JSON runs WelcomeAnimationRunnable with 2.
                activity.runOnUiThread(WelcomeAnimationRunnable(activity,2))
            }
        }catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            // An encoding failure runs WelcomeLayoutUpdater with 2 and leaves the returned body
            // empty.
            activity.runOnUiThread(WelcomeLayoutUpdater(activity,2))
        }

        // Cache headers come from the raw response, which is passed with the decoded string.
        return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response))
    }
}
