package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * The names default to "" and the pictures to a new object built per instance, so only id starts
 * null.
 */
data class QnaQuestionUser(
    @b_2("firstName")
    var firstName: String? = "",
    @b_2("lastName")
    var lastName: String? = "",
    @b_2("profilePictures")
    var profilePictures: QNAQuestionProfilePictures? = QNAQuestionProfilePictures(),
    @b_2("_id")
    val id: String? = null
)
