/*
 * Lets a caller adjust the OkHttp client builder and the image pipeline builder it is handed.
 */
package alvivel

import com.facebook.imagepipeline.core.ImagePipelineConfig
import okhttp3.OkHttpClient

interface NetworkConfigurer {
    fun configureHttpClient(builder: OkHttpClient.Builder)
    fun configureImagePipeline(builder: ImagePipelineConfig.Builder)
}
