package app.events

/**
 * Posted on scroll lock changes; value is false while locked, true otherwise.
 */
class ScrollLockEvent {
    var value = true
}
