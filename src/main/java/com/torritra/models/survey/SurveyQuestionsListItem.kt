/*
 * Holds one survey question parsed from JSON by Gson, together with state the client sets later:
 * the answer in answerDetails, the saveSurvey and isError flags, and the TextView that shows an
 * error for it. It implements Serializable, so it can be written with Java serialization.
 */
package com.torritra.models.survey

import android.widget.TextView
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SurveyQuestionsListItem(
    @Transient
    var errorView: TextView? = null,
    @SerializedName("_id")
    val _id: String? = null,
    @SerializedName("surveyFieldType")
    val surveyFieldType: Int? = null,
    @SerializedName("fieldName")
    val fieldName: String? = null,
    @SerializedName("initialState")
    val initialState: String? = null,
    @SerializedName("initialStateDesc")
    val initialStateDesc: String? = null,
    @SerializedName("fieldHelp")
    val fieldHelp: String? = null,
    @SerializedName("isRequired")
    val isRequired: String? = null,
    @SerializedName("hasOptions")
    val hasOptions: String? = null,
    @SerializedName("options")
    val options: ArrayList<Option>? = null,
    @SerializedName("isDisabledOptions")
    val isDisabledOptions: String? = null,
    @SerializedName("isRating")
    val isRating: String? = null,
    @SerializedName("ratingMin")
    val ratingMin: Int? = null,
    @SerializedName("ratingMax")
    val ratingMax: Int? = null,
    @SerializedName("selectedRatingIcon")
    val selectedRatingIcon: String? = null,
    @SerializedName("createdAtMilli")
    val createdAtMilli: Long? = null,
    @SerializedName("surveyId")
    val surveyId: String? = null,
    @SerializedName("properties")
    val properties: Properties? = null,
    @SerializedName("answerDetails")
    var answerDetails: AnswerDetails? = null,
    @SerializedName("selectedOptions")
    val selectedOptions: List<String>? = null,
    var saveSurvey:Boolean=false,
    var isError:Boolean=false,
    ) :
    Serializable
