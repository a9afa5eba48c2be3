package com.torritra.models.profile

import com.torritra.customview.ProgressButton
import com.google.gson.annotations.SerializedName as b_2

data class WebSettings(
        @b_2("newMeeting") val newMeeting: Boolean? = null,
        @b_2("dailyMailer") val dailyMailer: Boolean? = null,
        @b_2("newPoll") val newPoll: Boolean? = null,
        @b_2("DESKTOP") val DESKTOP: DESKTOP? = null,
        @b_2("is_opt_out_meeting") val isOptOutMeeting: Any? = null,
        @b_2("scheduleReminder") val scheduleReminder: Boolean? = null,
        @b_2("notificationType") val notificationType: String? = null,
        @b_2("newChat") val newChat: Boolean? = null,
        @b_2("pushFromOrganiser") val pushFromOrganiser: Boolean? = null,
        @b_2("EMAIL") val EMAIL: EMAIL? = null,
        @b_2("newPostActivity") val newPostActivity: Boolean? = null,
        @b_2("is_opt_out_attendee") val isOptOutAttendee: Any? = null,
        @b_2("gdpr") val gdpr: Gdpr? = null,
        @b_2("newPost") val newPost: Boolean? = null,
        @b_2("organiserSetting") val organiserSetting: List<OrganiserSettingItem>? = null,
        @b_2("isDisabled") val isDisabled: Boolean? = null,
        @b_2("eventReminder") val eventReminder: Boolean? = null,
        @b_2("is_opt_out_chat") val isOptOutChat: Any? = null,
        @b_2("newProfileView") val newProfileView: Boolean? = null,
        @b_2("meetingReminder") val meetingReminder: Boolean? = null,
        @Transient var progressButton: ProgressButton? = null,
        @b_2("timeFormat") val timeFormat: String? = null,
        @b_2("languageId") val languageId: Int? = null,
        @b_2("timeZone") val timeZone: String? = null,
        @b_2("language") val language: String? = null
) {
    // The general settings tab's e-mail switches, sent on their own.
    @b_2("emailDigest") var emailDigest: Boolean? = null
    @b_2("linksInEmails") var linksInEmails: Boolean? = null
    @b_2("marketingNotifications") var marketingNotifications: Boolean? = null

    constructor(emailDigest: Boolean?, linksInEmails: Boolean?, marketingNotifications: Boolean?) : this() {
        this.emailDigest = emailDigest
        this.linksInEmails = linksInEmails
        this.marketingNotifications = marketingNotifications
    }

    // The notifications tab's switches, saved for the mobile app (chatCallMessage "DESKTOP") or for
    // e-mail ("EMAIL") under these names.
    @b_2("isEmailPush") var isEmailPush: Boolean? = null
    @b_2("chatPush") var chatPush: Boolean? = null
    @b_2("archiveGroupChat") var archiveGroupChat: Boolean? = null
    @b_2("chatCallMessage") var chatCallMessage: String? = null
    @b_2("broadcastSessionPush") var broadcastSessionPush: Boolean? = null
    @b_2("archiveChatReaction") var archiveChatReaction: Boolean? = null
    @b_2("webChatPush") var webChatPush: Boolean? = null
    @b_2("archiveChatQa") var archiveChatQa: Boolean? = null
    @b_2("archivePrivateChat") var archivePrivateChat: Boolean? = null
    @b_2("archiveChatPrivateReaction") var archiveChatPrivateReaction: Boolean? = null

    /** Whether these are the mobile app's switches rather than e-mail's. */
    val isMobile: Boolean
        get() = chatCallMessage == "DESKTOP"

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
