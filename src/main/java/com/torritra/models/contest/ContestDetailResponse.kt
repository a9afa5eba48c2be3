/*
 * Holds one contest's details as Gson reads them from JSON, with each property tied to its JSON
 * key through the SerializedName annotation imported as JsonKey. Every property is nullable and
 * defaults to null, so a key missing from the response stays null rather than failing. The class
 * implements Serializable, but writing an instance also needs its nested values to be
 * serializable.
 */
package com.torritra.models.contest

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Yes/no flags such as isWinnerDeclared are kept as Int, and width and height as String, just as
 * the JSON gives them. Only myEntries is a var, so it alone can change after parsing.
 * customWebLink is Any?, so Gson chooses its runtime type from the JSON value.
 */
data class ContestDetailResponse(
    @JsonKey("video_duration")
    val videoDuration: Int? = null,
    @JsonKey("attachmentType")
    val attachmentType: String? = null,
    @JsonKey("isMultipleEntries")
    val isMultipleEntries: Int? = null,
    @JsonKey("startMili")
    val startMili: Long? = null,
    @JsonKey("caption")
    val caption: String? = null,
    @JsonKey("rules")
    val rules: String? = null,
    @JsonKey("content")
    val content: String? = null,
    @JsonKey("maxChar")
    val maxChar: Int? = null,
    @JsonKey("multipleFile")
    val multipleFile: List<MultipleFileItem>? = null,
    @JsonKey("feedId")
    val feedId: String? = null,
    @JsonKey("custom_web_link")
    val customWebLink: Any? = null,
    @JsonKey("isAttachmentMandatory")
    val isAttachmentMandatory: Int? = null,
    @JsonKey("height")
    val height: String? = null,
    @JsonKey("isWinnerDeclared")
    val isWinnerDeclared: Int? = null,
    @JsonKey("image")
    val image: Image? = null,
    @JsonKey("endMili")
    val endMili: Long? = null,
    @JsonKey("isAttendeeCanSee")
    val isAttendeeCanSee: Int? = null,
    @JsonKey("numberOfWinner")
    val numberOfWinner: Int? = null,
    @JsonKey("myEntries")
    var myEntries: Int? = null,
    @JsonKey("groups")
    val groups: List<String>? = null,
    @JsonKey("banner")
    val banner: String? = null,
    @JsonKey("minChar")
    val minChar: Int? = null,
    @JsonKey("contestName")
    val contestName: String? = null,
    @JsonKey("entries")
    val entries: Int? = null,
    @JsonKey("contestType")
    val contestType: String? = null,
    @JsonKey("width")
    val width: String? = null,
    @JsonKey("isAttendeeCanComment")
    val isAttendeeCanComment: Int? = null,
    @JsonKey("_id")
    val id: String? = null,
    @JsonKey("responseFeed")
    val responseFeed: ResponseFeed? = null
) : Serializable
