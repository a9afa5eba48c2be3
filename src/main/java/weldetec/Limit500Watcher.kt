/*
 * Keeps ExhibitorInfoFragment's short-description counter at the number of its 500 characters
 * still free, recomputed from the field length on each change: 120 typed shows 380.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class Limit500Watcher(private val fragment: ExhibitorInfoFragment) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        fragment.binding.tvShortDescriptionCount.text = CommonUtils2.formatIntNumber(500 - fragment.binding.etShortDescription.length())
    }

    override fun afterTextChanged(s: Editable?)
    {
    }
}
