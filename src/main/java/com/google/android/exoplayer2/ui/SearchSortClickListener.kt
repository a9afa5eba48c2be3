package com.google.android.exoplayer2.ui

import android.view.View
import app.bottomsheet.SortBottomSheet
import app.feed.presenter.FeedsFragment
import app.lounge.AskQuestionStatusFragment
import app.lounge.SortOrderListener

/**
 * App click listeners that R8 placed in this package; [kind] tells which captured [owner] a click
 * belongs to. kind 0: the cross in the feed search box empties the search text, which the search
 * watcher turns into a new load. kind 1: the Q&A tab's sort label opens the sort sheet.
 */
class SearchSortClickListener private constructor(val kind: Int, val owner: Any) : View.OnClickListener {

    constructor(fragment: FeedsFragment) : this(0, fragment)

    constructor(fragment: AskQuestionStatusFragment) : this(1, fragment)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (owner as FeedsFragment).fragmentLayoutBinding.siFeedFilter.etv.setText("")
            else -> {
                val fragment = owner as AskQuestionStatusFragment
                SortBottomSheet(
                    AskQuestionStatusFragment::class.java.simpleName, fragment.sortType.toString(),
                    SortOrderListener(fragment)
                ).show(fragment.requireActivity().supportFragmentManager, SortBottomSheet.TAG)
            }
        }
    }
}
