/*
 * Fetches the next live clip with a GET string request and, from Volley's parse step off the main
 * thread, posts the matching UI step to the activity. A clip id starts the Vimeo player on the
 * first load only, while a JSON null clip, a missing key and unparsable JSON each post a different
 * runnable.
 */
package app.session.detail

import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.ui.activity.session.VimeoPlayerSetup
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

// 0 is the GET request method
class NextLiveClipRequest(private val activity: SessionDetailActivity, url: String, listener: Response.Listener<String>,
                          errorListener: Response.ErrorListener) : StringRequest(0, url, listener, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
        // The base class's parsed result is discarded; this method builds its own from the raw
        // bytes.
        super.parseNetworkResponse(response)
        var parsed = ""

        try {
            parsed = String(response?.data!!, Charset.forName("UTF-8"))

        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            activity.runOnUiThread(SessionDetailFinishRunnable(activity, 4))
            val cache = HttpHeaderParser.parseCacheHeaders(response)
            return Response.success(parsed, cache)
        }

        try {
            val mJsonObject = JSONObject(parsed)
            // A JSON null is JSONObject.NULL, not Kotlin null, so "next_live_clip": null passes
            // this check and is mapped to a null clipObj below.
            if (mJsonObject.has("next_live_clip") && mJsonObject["next_live_clip"] != null) {

                // A non-object value such as a string makes getJSONObject throw, which lands in
                // the JSONException branch.
                val clipObj = if (mJsonObject.isNull("next_live_clip")) null else mJsonObject.getJSONObject("next_live_clip")

                if (clipObj != null) {
                    if (clipObj.has("id")) {
                        val ID: String = clipObj.getString("id")
                        val nextVimeoVideo= "https://player.vimeo.com/video/$ID"

                        // isFirstLoad is cleared before the setup is posted, so only the first
                        // response carrying an id builds the player. Later ids, or a clip without
                        // an id, post nothing.
                        if(activity.isFirstLoad) {
                            activity.isFirstLoad= false
                            activity.runOnUiThread(
                               VimeoPlayerSetup(
                                    activity,
                                    nextVimeoVideo
                                )
                            )
                        }
                    }

                } else {
                    activity.runOnUiThread(SessionDetailFinishRunnable(activity, 3))

                }
            } else {
                activity.runOnUiThread(SessionDetailViewRunnable(activity, 2))

            }
        } catch (e: JSONException) {
            e.printStackTrace()
            activity.runOnUiThread(HideControlsRunnable(activity, 1))
        }

        // Every path that doesn't throw returns the raw body as a success, so response listeners
        // still get it after any runnable above was posted.
        val cache = HttpHeaderParser.parseCacheHeaders(response)
        return Response.success(parsed, cache)
    }
}
