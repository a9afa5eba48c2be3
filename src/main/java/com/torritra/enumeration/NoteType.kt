package com.torritra.enumeration

/**
 * Whom a note, bookmark or request is about; the name is sent as the module type.
 */
enum class NoteType {
    ATTENDEE,
    SPEAKER
}
