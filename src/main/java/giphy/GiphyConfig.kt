/*
 * Shared Giphy settings; apiClient is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package giphy

import com.giphy.sdk.core.network.api.GPHApiClient

object GiphyConfig {
    lateinit var apiClient: GPHApiClient
    var sdkVersion: String = "3.1.9"
    var sdkName: String = "CoreSDK"
    var clientsByKey = hashMapOf<String, GPHApiClient>()
    var params = hashMapOf<String, String>()

}
