package com.torritra.models.survey

import android.widget.TextView
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * errorView is transient because a TextView cannot be serialized, so it is skipped when this item
 * is serialized and comes back null afterwards. isRequired, hasOptions, isDisabledOptions and
 * isRating are kept as strings, not booleans. saveSurvey and isError carry no key annotation.
 */
data class SurveyQuestionsListItem(
    @Transient
    var errorView: TextView? = null,
    @b_2("_id")
    val _id: String? = null,
    @b_2("surveyFieldType")
    val surveyFieldType: Int? = null,
    @b_2("fieldName")
    val fieldName: String? = null,
    @b_2("initialState")
    val initialState: String? = null,
    @b_2("initialStateDesc")
    val initialStateDesc: String? = null,
    @b_2("fieldHelp")
    val fieldHelp: String? = null,
    @b_2("isRequired")
    val isRequired: String? = null,
    @b_2("hasOptions")
    val hasOptions: String? = null,
    @b_2("options")
    val options: ArrayList<Option>? = null,
    @b_2("isDisabledOptions")
    val isDisabledOptions: String? = null,
    @b_2("isRating")
    val isRating: String? = null,
    @b_2("ratingMin")
    val ratingMin: Int? = null,
    @b_2("ratingMax")
    val ratingMax: Int? = null,
    @b_2("selectedRatingIcon")
    val selectedRatingIcon: String? = null,
    @b_2("createdAtMilli")
    val createdAtMilli: Long? = null,
    @b_2("surveyId")
    val surveyId: String? = null,
    @b_2("properties")
    val properties: Properties? = null,
    @b_2("answerDetails")
    var answerDetails: AnswerDetails? = null,
    @b_2("selectedOptions")
    val selectedOptions: List<String>? = null,
    var saveSurvey:Boolean=false,
    var isError:Boolean=false,
    ) :
    Serializable
