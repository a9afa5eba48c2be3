/*
 * Mutable pair of a user name and a designation, both empty strings by default.
 */
package com.torritra.models.feeds

data class Likes(
    var userName: String = "",
    var designation: String = "",
)
