package app.ui

import com.torritra.models.dorteRex.VbBannerItemModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps List<VbBannerItemModel>? in the generic superclass signature, readable at
 * runtime.
 */
class VbBannerItemsToken : TypeToken<List<VbBannerItemModel>?>()
