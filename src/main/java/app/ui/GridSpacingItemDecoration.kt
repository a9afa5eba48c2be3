/*
 * Decorates RecyclerView items by choosing a layout mode once and then filling each item's
 * offsets. In every mode (horizontal, vertical or grid) all four sides are set to zero, so items
 * get no extra spacing. The mode is cached in mMode after the first call, so a later change of
 * layout manager keeps the first mode.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class GridSpacingItemDecoration(
    spanCount: Int,
    private var mMode: Int = -1
) :
    RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildViewHolder(view).layoutPosition
        val count = state.itemCount
        val layoutManager = parent.layoutManager

        // A value of -1 means the mode is not yet known. GridLayoutManager is checked before
        // scroll direction, so a grid always gets mode 2. Any other manager must be non-null here.
        if (mMode == -1) {
            mMode = when (layoutManager) {
                // mode 2 marks a grid layout
                is GridLayoutManager -> 2
                else -> if (layoutManager!!.canScrollVertically()) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
            }
        }
        when (mMode) {
            RecyclerView.HORIZONTAL -> {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            }

            RecyclerView.VERTICAL -> {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            }

            2 -> {
                when (layoutManager) {
                    is GridLayoutManager -> {
                        // The row and column come from the manager's own spanCount. For example,
                        // with span 3 and position 7, column is 7 % 3 = 1 and row is 7 / 3 = 2.
                        val spanCount = layoutManager.spanCount
                        // Rounds down, so 10 items in 3 spans give 3.
                        val columns = count / spanCount
                        val column = position % spanCount
                        val row = position / spanCount
                        outRect.left = 0
                        outRect.right = 0
                        outRect.top = 0
                        outRect.bottom = 0

                    }
                }
            }
        }
    }
}
