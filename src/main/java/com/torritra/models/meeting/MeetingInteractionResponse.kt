/*
 * Reply holding a status flag that defaults to false and a message that defaults to empty.
 */
package com.torritra.models.meeting

data class MeetingInteractionResponse(

    var status: Boolean =false,
    var message: String=""
)
