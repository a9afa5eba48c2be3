package listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Deletes group row `key` (its layout is tagged with the number) from a repeatable profile field,
 * keeping at least minRows rows, and shows the add button again.
 */
class GroupClickListener(val layout: LinearLayout, val minRows: Int, val addButton: TextView) : (Int) -> Unit {
    override fun invoke(key: Int) {
        if (layout.childCount > minRows) {
            layout.findViewWithTag<View>(key)?.let { layout.removeView(it) }
        }
        addButton.visibility = View.VISIBLE
    }
}
