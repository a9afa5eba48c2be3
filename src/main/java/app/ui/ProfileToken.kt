package app.ui

import com.torritra.models.navigate.Profile
import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * Subclassing keeps Profile? in the generic superclass signature, readable at runtime.
 */
class ProfileToken : TypeCapture<Profile?>()
