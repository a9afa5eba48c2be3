package com.google.android.exoplayer2.ui

import android.view.View
import com.torritra.models.feeds.Tags
import contest.ui.ReportOptionsAdapter

/**
 * App click listener that R8 placed in this package: picking a report reason selects that option
 * alone, redraws the list and hands the title to the adapter's listener.
 */
class l_2(val adapter: ReportOptionsAdapter, val item: Tags) : View.OnClickListener {

    override fun onClick(v: View?) {
        for (option in adapter.options) {
            option.isSelected = option == item
        }
        adapter.notifyDataSetChanged()
        adapter.onValueSelected(item.title)
    }
}
