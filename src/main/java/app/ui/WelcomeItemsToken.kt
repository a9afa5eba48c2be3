package app.ui

import com.torritra.models.welcomevideo.WelcomeItemModel
import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * Subclassing keeps List<WelcomeItemModel>? in the generic superclass signature, readable at
 * runtime.
 */
class WelcomeItemsToken : TypeCapture<List<WelcomeItemModel>?>()
