/*
 * Keeps ExhibitorInfoFragment's long-description counter at the number of its 5000 characters
 * still free, recomputed from the field length on each change: 1200 typed shows 3800.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class Limit5000Watcher(private val fragment: ExhibitorInfoFragment) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        fragment.binding.tvLongDescriptionCount.text = CommonUtils2.formatIntNumber(5000 - fragment.binding.etLongDescription.length())
    }

    override fun afterTextChanged(s: Editable?)
    {
    }
}
