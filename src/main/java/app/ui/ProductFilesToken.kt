/*
 * Gson type token for deserializing a nullable list of ProductFilesModel.
 */
package app.ui

import com.torritra.models.dorteRex.ProductFilesModel
import com.google.gson.reflect.TypeToken

class ProductFilesToken : TypeToken<List<ProductFilesModel>?>()
