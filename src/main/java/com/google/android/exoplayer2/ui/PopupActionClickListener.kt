package com.google.android.exoplayer2.ui

import android.view.View
import app.bottomsheet.UserActionBottomSheet
import app.lounge.GroupChatFragment
import app.lounge.PeopleFragment
import app.lounge.TimeDateSelectionFragment

/**
 * App click listeners that R8 placed in this package; [kind] tells which captured [owner] a click
 * belongs to. kind 0: a click on one view of a popup is handed to the view that carries the action.
 * kind 1: the group chat's moderator options open the moderator's actions sheet. kind 2: the people
 * screen's delete button. kind 3: the date filter's start field opens the time sheet for the start
 * date.
 */
class PopupActionClickListener private constructor(val kind: Int, val owner: Any) : View.OnClickListener {

    constructor(target: View) : this(0, target)

    constructor(fragment: GroupChatFragment) : this(1, fragment)

    constructor(fragment: PeopleFragment) : this(2, fragment)

    constructor(fragment: TimeDateSelectionFragment) : this(3, fragment)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (owner as View).performClick()
            // The people screen never shows its delete button, so its click does nothing.
            2 -> {
            }
            3 -> (owner as TimeDateSelectionFragment).showTimeSheet("start date")
            else -> {
                val fragment = owner as GroupChatFragment
                UserActionBottomSheet("").show(fragment.requireActivity().supportFragmentManager, UserActionBottomSheet.TAG)
            }
        }
    }
}
