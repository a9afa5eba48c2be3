/*
 * Wraps survey items read from the surveys key, exposed as list, plus a totalPages count.
 */
package com.torritra.models.survey

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonKey

data class GeneralSurveyResponse (

    @JsonKey("surveys")val list: ArrayList<GeneralSurveyListItem>? = null,
    @JsonKey("totalPages")val totalPages: Int? = null
)
