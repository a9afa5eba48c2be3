package app.events

/** An EventBus event the booth sheets subscribe to; it carries nothing. */
class DorteRexEvent
