package alvivel

import android.content.Context

/**
 * The Giphy SDK starts its image pipeline (Fresco) here. The picker's stand-in shows no images, so
 * this build has no pipeline to start.
 */
internal suspend fun initializeSdk(metadata: HashMap<String, String>, context: Context) {
}
