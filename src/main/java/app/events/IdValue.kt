/*
 * Holds a single nullable string in a read-only property.
 */
package app.events

class IdValue(val value: String?)
