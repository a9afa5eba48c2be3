package com.torritra.survey

/** The survey question kinds, by the surveyFieldType number a question carries. */
object SurveyTypeEnum {
    enum class SurveyQuestionType(val value: Int) {
        TEXT(1),
        TEXT_AREA(2),
        DATE(3),
        DROPDOWN(4),
        CHECKBOX(5),
        RADIO(6),
        LINK(7),
        RATING(8),
        FILE(9)
    }
}
