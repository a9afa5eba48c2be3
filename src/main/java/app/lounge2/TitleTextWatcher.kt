/*
 * Writes edited title text back into the TagsAdapter tag at a fixed position, but only while that
 * row's title input has focus.
 */
package app.lounge2

import android.text.Editable
import android.text.TextWatcher

class TitleTextWatcher constructor(val holder: TagsAdapter.TagViewHolder, val adapter: TagsAdapter, val position: Int): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Changes made while the field lacks focus, such as text set by code, leave the stored
        // title unchanged.
        if (holder.binding.titleInput.hasFocus()){
            adapter.tags[position].title = s.toString()
        }
    }
}
