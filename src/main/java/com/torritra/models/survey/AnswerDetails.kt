/*
 * Serializable record pairing an _id with an answer of any JSON shape and optional answerOther
 * text.
 */
package com.torritra.models.survey

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

data class AnswerDetails(
    @JsonKey("_id")
    var _id: String? = null,
    @JsonKey("answer")
    var answer: Any? = null,
    @JsonKey("answerOther")
    var answerOther: String? = null
):Serializable
