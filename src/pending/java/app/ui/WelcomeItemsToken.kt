package app.ui

import com.torritra.models.welcomevideo.WelcomeItemModel
import reflect.TypeCapture

/**
 * Subclassing keeps List<WelcomeItemModel>? in the generic superclass signature, readable at
 * runtime.
 */
class WelcomeItemsToken : TypeCapture<List<WelcomeItemModel>?>()
