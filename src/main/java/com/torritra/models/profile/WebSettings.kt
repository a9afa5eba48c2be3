/*
 * Models a profile's settings as Gson-mapped JSON, with each field tied to one key. Fields in the
 * primary constructor take part in the data class's equals, hashCode, toString and copy, but the
 * properties declared in the body do not. So copy() of an object built by the first two secondary
 * constructors gives one with those switches back at null. Those two constructors start from
 * this(), where every primary field is null, and set only their own group. The language
 * constructor instead fills primary fields by name.
 */
package com.torritra.models.profile

import com.torritra.customview.ProgressButton
import com.google.gson.annotations.SerializedName

/**
 * The is_opt_out keys are typed Any?, so Gson yields whatever JSON type arrives, a number as a
 * Double, and callers must check the type. progressButton is marked transient, which Gson's
 * default exclusion skips when reading and writing, so it never comes from or goes into the JSON.
 */
data class WebSettings(
        @SerializedName("newMeeting") val newMeeting: Boolean? = null,
        @SerializedName("dailyMailer") val dailyMailer: Boolean? = null,
        @SerializedName("newPoll") val newPoll: Boolean? = null,
        @SerializedName("DESKTOP") val DESKTOP: DESKTOP? = null,
        @SerializedName("is_opt_out_meeting") val isOptOutMeeting: Any? = null,
        @SerializedName("scheduleReminder") val scheduleReminder: Boolean? = null,
        @SerializedName("notificationType") val notificationType: String? = null,
        @SerializedName("newChat") val newChat: Boolean? = null,
        @SerializedName("pushFromOrganiser") val pushFromOrganiser: Boolean? = null,
        @SerializedName("EMAIL") val EMAIL: EMAIL? = null,
        @SerializedName("newPostActivity") val newPostActivity: Boolean? = null,
        @SerializedName("is_opt_out_attendee") val isOptOutAttendee: Any? = null,
        @SerializedName("gdpr") val gdpr: Gdpr? = null,
        @SerializedName("newPost") val newPost: Boolean? = null,
        @SerializedName("organiserSetting") val organiserSetting: List<OrganiserSettingItem>? = null,
        @SerializedName("isDisabled") val isDisabled: Boolean? = null,
        @SerializedName("eventReminder") val eventReminder: Boolean? = null,
        @SerializedName("is_opt_out_chat") val isOptOutChat: Any? = null,
        @SerializedName("newProfileView") val newProfileView: Boolean? = null,
        @SerializedName("meetingReminder") val meetingReminder: Boolean? = null,
        @Transient var progressButton: ProgressButton? = null,
        @SerializedName("timeFormat") val timeFormat: String? = null,
        @SerializedName("languageId") val languageId: Int? = null,
        @SerializedName("timeZone") val timeZone: String? = null,
        @SerializedName("language") val language: String? = null
) {
    // The general settings tab's e-mail switches, sent on their own.
    @SerializedName("emailDigest") var emailDigest: Boolean? = null
    @SerializedName("linksInEmails") var linksInEmails: Boolean? = null
    @SerializedName("marketingNotifications") var marketingNotifications: Boolean? = null

    // A call with three positional Booleans resolves here rather than to the primary constructor,
    // because Kotlin prefers the candidate that needs no default values. With Gson's default of
    // omitting nulls, the resulting body carries only these three keys.
    constructor(emailDigest: Boolean?, linksInEmails: Boolean?, marketingNotifications: Boolean?) : this() {
        this.emailDigest = emailDigest
        this.linksInEmails = linksInEmails
        this.marketingNotifications = marketingNotifications
    }

    // The notifications tab's switches, saved for the mobile app (chatCallMessage "DESKTOP") or for
    // e-mail ("EMAIL") under these names.
    @SerializedName("isEmailPush") var isEmailPush: Boolean? = null
    @SerializedName("chatPush") var chatPush: Boolean? = null
    @SerializedName("archiveGroupChat") var archiveGroupChat: Boolean? = null
    // Any value other than exactly "DESKTOP", null included, makes isMobile false.
    @SerializedName("chatCallMessage") var chatCallMessage: String? = null
    @SerializedName("broadcastSessionPush") var broadcastSessionPush: Boolean? = null
    @SerializedName("archiveChatReaction") var archiveChatReaction: Boolean? = null
    @SerializedName("webChatPush") var webChatPush: Boolean? = null
    @SerializedName("archiveChatQa") var archiveChatQa: Boolean? = null
    @SerializedName("archivePrivateChat") var archivePrivateChat: Boolean? = null
    @SerializedName("archiveChatPrivateReaction") var archiveChatPrivateReaction: Boolean? = null

    /** Whether these are the mobile app's switches rather than e-mail's. */
    val isMobile: Boolean
        get() = chatCallMessage == "DESKTOP"

    // The first five arguments are required and the other five default to null, so a caller can
    // send a partial group. For example, passing only the first five leaves chatPush through
    // archiveChatQa out of the serialized body when nulls are omitted.
    constructor(
        isEmailPush: Boolean?, chatCallMessage: String?, broadcastSessionPush: Boolean?, archivePrivateChat: Boolean?,
        archiveChatPrivateReaction: Boolean?, chatPush: Boolean? = null, archiveGroupChat: Boolean? = null,
        archiveChatReaction: Boolean? = null, webChatPush: Boolean? = null, archiveChatQa: Boolean? = null
    ) : this() {
        this.isEmailPush = isEmailPush
        this.chatCallMessage = chatCallMessage
        this.broadcastSessionPush = broadcastSessionPush
        this.archivePrivateChat = archivePrivateChat
        this.archiveChatPrivateReaction = archiveChatPrivateReaction
        this.chatPush = chatPush
        this.archiveGroupChat = archiveGroupChat
        this.archiveChatReaction = archiveChatReaction
        this.webChatPush = webChatPush
        this.archiveChatQa = archiveChatQa
    }

    // The language and time zone tab's save: the time format, the language (its id and short code)
    // and the time zone's name.
    constructor(timeFormat: String?, languageId: Int?, timezone: String?, shortCode: String?) :
        this(timeFormat = timeFormat, languageId = languageId, timeZone = timezone, language = shortCode)
}
