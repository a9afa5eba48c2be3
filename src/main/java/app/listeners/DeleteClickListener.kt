package app.listeners

import android.view.View

/** Hands the group number to the group's delete callback. */
class DeleteClickListener(val onDelete: (Int) -> Unit, val key: Int, val type: Int = 0) : View.OnClickListener {
    override fun onClick(v: View?) {
        onDelete(key)
    }
}
