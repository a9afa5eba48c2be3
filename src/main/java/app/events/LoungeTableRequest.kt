/*
 * Carries a lounge table id and a user id, both defaulting to empty strings.
 */
package app.events

class LoungeTableRequest (
    var loungeTableId: String = "",
    var userId: String = ""
)
