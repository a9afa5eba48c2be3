package app.lounge

/**
 * Asks the booth screen, over the event bus, to switch to the named tab (a poll went live).
 */
class TabChange(val tabName: String)
