/*
 * Carries the body of a user interaction request as 22 nullable, mutable properties, each bound by
 * Gson's @SerializedName to a JSON key. Several keys are snake_case or all lowercase (note_type,
 * noted_id, meeting_id, isdelete), so the property spelling and the annotation string must stay in
 * step. Every property defaults to null, and each is a var, so an instance can be created empty
 * and filled in afterwards.
 */
package com.torritra.models.userinteraction

import com.google.gson.annotations.SerializedName

/**
 * The data class equals, hashCode, copy and componentN functions cover all 22 primary properties
 * in declaration order. The secondary constructor takes those 22 values plus an Int and an Any?
 * that it never reads, and hands the 22 through unchanged. Since every default is null, a call
 * with 22 nulls builds an object equal to the no-argument one.
 */
data class UserInteractionRequest (

    @SerializedName("agendaId")
    var agendaId: Int? = null,

    @SerializedName("note_type")
    var note_type: String? = null,

    @SerializedName ("noted_id")
    var noted_id: String? = null,
    @SerializedName ("note")
    var note: String? = null,

    @SerializedName ("input")
    var input : String? = null,
   @SerializedName ("roomId")
    var roomId : String? = null,

    @SerializedName ("roomChannelId")
    var roomChannelId : String? = null,
    @SerializedName ("action")
    var action : String? = null,
    @SerializedName ("targetId")
    var targetId : String? = null,
    @SerializedName ("requestUserId")
    var requestUserId : String? = null,
    @SerializedName ("accept")
    var accept : String? = null,
    @SerializedName ("isdelete")
    var isdelete: Boolean? = null,
    @SerializedName("target")
    var target : String? = null,
    @SerializedName("loungeChannelId")
    var loungeChannelId : String? = null,
    @SerializedName("loungeChannelUserId")
    var loungeChannelUserId : String? = null,
    @SerializedName ("sourceId")
    var sourceId: Int? = null,
    @SerializedName ("webinarId")
    var webinarId: String? = null,
    @SerializedName ("meeting_id")
    var meeting_id: String? = null,

    @SerializedName ("timeFormat")
    var timeFormat: String? = null,
    @SerializedName ("timeZone")
    var timeZone: String? = null,
    @SerializedName ("languageId")
    var languageId: Int? = null,
    @SerializedName ("language")
    var language: String? = null


) {
    /** Java callers write Kotlin's all-defaults call out in full: (null x 22, 4194303, null). */
    constructor(agendaId: Int?, note_type: String?, noted_id: String?, note: String?, input: String?, roomId: String?, roomChannelId: String?, action: String?, targetId: String?, requestUserId: String?, accept: String?, isdelete: Boolean?, target: String?, loungeChannelId: String?, loungeChannelUserId: String?, sourceId: Int?, webinarId: String?, meeting_id: String?, timeFormat: String?, timeZone: String?, languageId: Int?, language: String?, mask: Int, marker: Any?) : this(agendaId, note_type, noted_id, note, input, roomId, roomChannelId, action, targetId, requestUserId, accept, isdelete, target, loungeChannelId, loungeChannelUserId, sourceId, webinarId, meeting_id, timeFormat, timeZone, languageId, language)
}
