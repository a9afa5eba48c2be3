/*
 * Mutable name and id pair for a member group, both non-null strings that default to empty.
 */
package com.torritra.models.people

data class MemberGroup(
    var name: String = "",
    var id: String = ""
)
