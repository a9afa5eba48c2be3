/*
 * Wraps a nullable string in a private property, so nothing outside the class can read it.
 */
package app.events

class TextValue(
    private val value: String?)
