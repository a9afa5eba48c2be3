package app.ui

import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * Subclassing keeps List<String?>? in the generic superclass signature, readable at runtime.
 */
class StringListToken : TypeCapture<List<String?>?>()
