/*
 * Reads the status page's answer as JSON. On the screen's first load only, a next_live_clip with
 * an id loads that clip's Vimeo player page. Any other answer hides the player's spinner.
 */
package listeners

import android.view.View
import com.android.volley.Response
import com.torritra.ui.activity.weldetec.ProductVideoActivity
import org.json.JSONException
import org.json.JSONObject

/** Plays a live event's next clip on the product video screen; without one the spinner goes. */
class LiveStatusListener(private val activity: ProductVideoActivity) : Response.Listener<String> {
    override fun onResponse(response: String) {
        try {
            val clip = JSONObject(response).optJSONObject("next_live_clip")
            // firstLoad is cleared before the page loads, so a later answer cannot load the clip
            // again.
            if (clip != null && clip.has("id") && activity.firstLoad) {
                activity.firstLoad = false
                activity.loadVimeoPage("https://player.vimeo.com/video/" + clip.getString("id"))
                return
            }
        } catch (e: JSONException) {
            // A body that is not JSON is logged and falls through to hiding the spinner.
            e.printStackTrace()
        }
        activity.runOnUiThread { activity.binding.webviewProgressVimeo.visibility = View.GONE }
    }
}
