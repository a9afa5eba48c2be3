package app.ui

import com.torritra.models.dorteRex.ProductFilesModel
import reflect.TypeCapture

/**
 * Subclassing keeps List<ProductFilesModel>? in the generic superclass signature, readable at
 * runtime.
 */
class ProductFilesToken : TypeCapture<List<ProductFilesModel>?>()
