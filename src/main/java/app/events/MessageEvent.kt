/*
 * Holds a nullable key; the boolean constructor argument is accepted but not kept as a property.
 */
package app.events

class MessageEvent(
    var key: String?,
    boolean: Boolean
)
