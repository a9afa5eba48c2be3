/*
 * Gives a RecyclerView a LinearLayoutManager built from the list's own context, with the given
 * orientation and reverse flag. configure makes the same call under a second name.
 */
package app.blockedusers.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Gives a list its linear layout manager (orientation 0 horizontal, 1 vertical). */
object ViewUtils {

    @JvmStatic
    fun setLinearLayoutManager(orientation: Int, reverseLayout: Boolean, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, reverseLayout)
    }

    @JvmStatic
    fun configure(orientation: Int, reverseLayout: Boolean, recyclerView: RecyclerView) =
        setLinearLayoutManager(orientation, reverseLayout, recyclerView)
}
