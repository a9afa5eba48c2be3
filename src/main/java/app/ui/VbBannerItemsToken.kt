package app.ui

import com.torritra.models.dorteRex.VbBannerItemModel
import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * Subclassing keeps List<VbBannerItemModel>? in the generic superclass signature, readable at
 * runtime.
 */
class VbBannerItemsToken : TypeCapture<List<VbBannerItemModel>?>()
