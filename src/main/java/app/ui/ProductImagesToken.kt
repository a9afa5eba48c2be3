/*
 * Gson type token for deserializing a nullable list of ProductImagesModel.
 */
package app.ui

import com.torritra.models.dorteRex.ProductImagesModel
import com.google.gson.reflect.TypeToken

class ProductImagesToken : TypeToken<List<ProductImagesModel>?>()
