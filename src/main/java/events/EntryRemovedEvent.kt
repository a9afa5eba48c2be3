package events

/** Posted when the user's own contest entry has been deleted; carries the entry's id. */
class EntryRemovedEvent(val entryId: String)
