package app.events

/**
 * Posted on scroll lock changes; value is false while locked, true otherwise.
 */
class ScrollLockEvent {
    var value = true

    /** The names the posting screens give value. */
    var enabled: Boolean
        get() = value
        set(v) {
            value = v
        }

    var isEnabled: Boolean
        @JvmName("isEnabledValue") get() = value
        @JvmName("setEnabledValue") set(v) {
            value = v
        }
}
