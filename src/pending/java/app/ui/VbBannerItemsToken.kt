package app.ui

import com.torritra.models.dorteRex.VbBannerItemModel
import reflect.TypeCapture

/**
 * Subclassing keeps List<VbBannerItemModel>? in the generic superclass signature, readable at
 * runtime.
 */
class VbBannerItemsToken : TypeCapture<List<VbBannerItemModel>?>()
