package com.google.android.exoplayer2.ui

import android.view.View
import app.feed.presenter.FeedsFragment

/**
 * App click listener that R8 placed in this package: the cross in the feed search box empties the
 * search text, which the search watcher turns into a new load.
 */
class e_2(val fragment: FeedsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.fragmentLayoutBinding.siFeedFilter.etv.setText("")
    }
}
