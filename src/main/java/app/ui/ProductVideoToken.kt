/*
 * Gson type token for deserializing a nullable list of ProductVideoModel.
 */
package app.ui

import com.torritra.models.dorteRex.ProductVideoModel
import com.google.gson.reflect.TypeToken

class ProductVideoToken : TypeToken<List<ProductVideoModel>?>()
