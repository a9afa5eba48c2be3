package app.ui

import reflect.TypeCapture

/**
 * Subclassing keeps List<String?>? in the generic superclass signature, readable at runtime.
 */
class StringListToken : TypeCapture<List<String?>?>()
