package app.ui

import com.torritra.models.welcomevideo.WelcomeItemModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps List<WelcomeItemModel>? in the generic superclass signature, readable at
 * runtime.
 */
class WelcomeItemsToken : TypeToken<List<WelcomeItemModel>?>()
