package com.torritra.models.userinteraction

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are mutable and default to null, so an instance can be built empty and filled with
 * only the values one interaction needs. agendaId, sourceId and languageId are Int while the other
 * ids are String.
 */
data class UserInteractionRequest (

    @b_2("agendaId")
    var agendaId: Int? = null,

    @b_2("note_type")
    var note_type: String? = null,

    @b_2 ("noted_id")
    var noted_id: String? = null,
    @b_2 ("note")
    var note: String? = null,

    @b_2 ("input")
    var input : String? = null,
   @b_2 ("roomId")
    var roomId : String? = null,

    @b_2 ("roomChannelId")
    var roomChannelId : String? = null,
    @b_2 ("action")
    var action : String? = null,
    @b_2 ("targetId")
    var targetId : String? = null,
    @b_2 ("requestUserId")
    var requestUserId : String? = null,
    @b_2 ("accept")
    var accept : String? = null,
    @b_2 ("isdelete")
    var isdelete: Boolean? = null,
    @b_2("target")
    var target : String? = null,
    @b_2("loungeChannelId")
    var loungeChannelId : String? = null,
    @b_2("loungeChannelUserId")
    var loungeChannelUserId : String? = null,
    @b_2 ("sourceId")
    var sourceId: Int? = null,
    @b_2 ("webinarId")
    var webinarId: String? = null,
    @b_2 ("meeting_id")
    var meeting_id: String? = null,

    @b_2 ("timeFormat")
    var timeFormat: String? = null,
    @b_2 ("timeZone")
    var timeZone: String? = null,
    @b_2 ("languageId")
    var languageId: Int? = null,
    @b_2 ("language")
    var language: String? = null


) {
    /** Java callers write Kotlin's all-defaults call out in full: (null x 22, 4194303, null). */
    constructor(agendaId: Int?, note_type: String?, noted_id: String?, note: String?, input: String?, roomId: String?, roomChannelId: String?, action: String?, targetId: String?, requestUserId: String?, accept: String?, isdelete: Boolean?, target: String?, loungeChannelId: String?, loungeChannelUserId: String?, sourceId: Int?, webinarId: String?, meeting_id: String?, timeFormat: String?, timeZone: String?, languageId: Int?, language: String?, mask: Int, marker: Any?) : this(agendaId, note_type, noted_id, note, input, roomId, roomChannelId, action, targetId, requestUserId, accept, isdelete, target, loungeChannelId, loungeChannelUserId, sourceId, webinarId, meeting_id, timeFormat, timeZone, languageId, language)
}
