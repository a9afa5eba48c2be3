/*
 * Gson model for the user attached to a question: names, a nested picture object and the "_id"
 * key.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * Defaults give empty names and an empty picture object, but an explicit JSON null still yields
 * null.
 */
data class QnaQuestionUser(
    @SerializedName("firstName")
    var firstName: String? = "",
    @SerializedName("lastName")
    var lastName: String? = "",
    @SerializedName("profilePictures")
    var profilePictures: QNAQuestionProfilePictures? = QNAQuestionProfilePictures(),
    @SerializedName("_id")
    val id: String? = null
)
