/*
 * One voter row decoded from JSON, with name, picture, id, designation and organisation, plus
 * mutable upvote state declared in the class body.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

data class QNAVoteListItem(
    @JsonKey("firstName")
    val firstName: String? = null,
    @JsonKey("lastName")
    val lastName: String? = null,
    @JsonKey("profilePictures")
    val profilePictures: QNAVoteProfilePictures? = null,
    @JsonKey("_id")
    val id: String? = null,
    @JsonKey("designation")
    val designation: String? = null,
    @JsonKey("organisation_name")
    val organisationName: String? = null
) {
    /** Set and counted by the upvote dialog when a row's upvote changes. */
    var isUpVoted: Boolean = false
    /**
     * These two body properties stay out of equals, hashCode, toString and copy, so changing the
     * vote state never changes whether two rows compare equal.
     */
    var totalUpVote: Int = 0
}
